/*
 * Attaches a listener to the future field and turns a result state into bytes by mode.
 * startListening registers an ErrorReporter2 built from this handler, passing the stored executor
 * along with it. toBytes maps mode 6 to a marshalled item list and every other mode to
 * WorkManagerBinder.EMPTY_BYTES.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

public final class ListenableHandler {

    public final int mode;
    public final Executor executor;
    public final IResultCallback resultCodec;
    public final a22 future;

    public ListenableHandler(WorkTaskExecutor executor, IResultCallback resultCodec, a22 future, int i) {
        this.mode = i;
        this.executor = executor;
        this.resultCodec = resultCodec;
        this.future = future;
    }

    public final void startListening() {
        Runnable listener = new ErrorReporter2(this);
        future.addListener(listener, executor);
    }

    public final byte[] toBytes(Object state) {
        // Every mode except 6 only casts the state and returns EMPTY_BYTES; a state of the wrong
        // type throws ClassCastException, while null passes.
        int mode = this.mode;
        if (mode == 0) {
            SuccessState successState = (SuccessState) state;
            return WorkManagerBinder.EMPTY_BYTES;
        }

        if (mode == 1) {
            SuccessState successState = (SuccessState) state;
            return WorkManagerBinder.EMPTY_BYTES;
        }

        if (mode == 2) {
            SuccessState successState = (SuccessState) state;
            return WorkManagerBinder.EMPTY_BYTES;
        }

        if (mode == 3) {
            SuccessState successState = (SuccessState) state;
            return WorkManagerBinder.EMPTY_BYTES;
        }

        if (mode == 4) {
            SuccessState successState = (SuccessState) state;
            return WorkManagerBinder.EMPTY_BYTES;
        }

        if (mode == 5) {
            SuccessState successState = (SuccessState) state;
            return WorkManagerBinder.EMPTY_BYTES;
        }

        if (mode == 6) {
            // Only mode 6 carries data: the state must be a List, wrapped in ItemListParcelable
            // before marshalling.
            return AppUtils.marshallParcelable(new ItemListParcelable((List) state));
        }

        Void v = (Void) state;
        return WorkManagerBinder.EMPTY_BYTES;
    }
}
