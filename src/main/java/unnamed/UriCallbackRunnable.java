/*
 * A Runnable that, when run, passes the stored Uri to one of two callbacks. A non-null Uri goes to
 * onSuccess, and a null Uri goes to onFailure with a fixed message.
 */
package unnamed;

import android.net.Uri;
import kotlin.jvm.functions.Function1;

/**
 * 主线程回调包装：uri 非 null→onSuccess(uri)，null→onFailure("保存失败")。
 */
public final class UriCallbackRunnable implements Runnable {
    public final int switchIndex;
    public final Uri uri;
    public final Function1 onSuccess;
    public final Function1 onFailure;

    public UriCallbackRunnable(Uri uri, Function1 onSuccess, Function1 onFailure, int switchIndex) {
        this.switchIndex = switchIndex;
        this.uri = uri;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void run() {
        int switchIndex = this.switchIndex;
        Function1 onFailure = this.onFailure;
        Function1 onSuccess = this.onSuccess;
        Uri uri = this.uri;
        // All three branches run the same code, so switchIndex does not change the result.
        switch (switchIndex) {
            case 0: {
                if (uri != null) {
                    onSuccess.invoke(uri);
                } else {
                    // onFailure receives only this fixed text; no exception or further detail is
                    // passed on.
                    onFailure.invoke("保存失败");
                }
                return;
            }
            case 1: {
                if (uri != null) {
                    onSuccess.invoke(uri);
                } else {
                    onFailure.invoke("保存失败");
                }
                return;
            }
            default: {
                if (uri != null) {
                    onSuccess.invoke(uri);
                } else {
                    onFailure.invoke("保存失败");
                }
                return;
            }
        }
    }
}
