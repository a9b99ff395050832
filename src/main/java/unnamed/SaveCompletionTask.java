package unnamed;

import android.net.Uri;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * End of a plain photo (kind 8), on the main thread: the shot's cleanup runs, then onSaved gets
 * the new entry, or onError a message when the save failed.
 */
public final class SaveCompletionTask implements Runnable {
    public final Function0 cleanup;
    public final Uri savedUri;
    public final Function1 onSaved;
    public final Function1 onError;
    public final int kind;

    public SaveCompletionTask(Function0 cleanup, Uri savedUri, Function1 onSaved, Function1 onError, int kind) {
        this.cleanup = cleanup;
        this.savedUri = savedUri;
        this.onSaved = onSaved;
        this.onError = onError;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.cleanup.invoke();
        if (this.savedUri != null) {
            this.onSaved.invoke(this.savedUri);
        } else {
            this.onError.invoke("保存失败");
        }
    }
}
