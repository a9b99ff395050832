package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Main-thread failure callback of the save tasks: hands the error's message to onFailure.
 */
public final class ErrorCallbackRunnable implements Runnable {
    public final int switchIndex;
    public final Function1 onFailure;
    public final Throwable error;

    public ErrorCallbackRunnable(Function1 onFailure, Throwable error, int switchIndex) {
        this.switchIndex = switchIndex;
        this.onFailure = onFailure;
        this.error = error;
    }

    @Override
    public final void run() {
        String message = error.getMessage();
        onFailure.invoke(message != null ? message : error.toString());
    }
}
