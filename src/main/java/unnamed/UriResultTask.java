/*
 * Completion step for a save: it runs callback first, then passes the Uri to onSuccess, or calls
 * onError when the Uri is null.
 */
package unnamed;

import android.net.Uri;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UriResultTask implements Runnable {
    /**
     * Every mode value, 0 or any other, takes the same steps in run.
     */
    public final int mode;
    public final Function0 callback;
    public final Uri uri;
    public final Function1 onSuccess;
    public final Function1 onError;

    public UriResultTask(Function0 completionCallback, Uri uri, Function1 onSuccess, Function1 onError, int i) {
        this.mode = i;
        this.callback = completionCallback;
        this.uri = uri;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default:
                // callback runs before either outcome, so it fires even when the Uri is null.
                this.callback.invoke();
                Uri uri = this.uri;
                if (uri != null) {
                    this.onSuccess.invoke(uri);
                    return;
                } else {
                    this.onError.invoke("");
                    return;
                }
            case 0:
                this.callback.invoke();
                Uri uri2 = this.uri;
                if (uri2 != null) {
                    this.onSuccess.invoke(uri2);
                    return;
                } else {
                    this.onError.invoke("");
                    return;
                }
        }
    }
}
