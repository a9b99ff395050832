/*
 * Holds the result of a fetch: an int error kind, a cause, and the elapsed time. One constructor
 * sorts an exception into kind 2, 1 or 0. The other records a URL with a given kind and duration.
 */
package unnamed;

import android.os.SystemClock;

import java.io.Serializable;
import java.net.URL;

public final class FetchOutcome {
    public final int errorKind;
    public final Serializable cause;
    public final long elapsedMillis;

    public FetchOutcome(long j, Exception exc) {
        Throwable th;
        // j must be a start time from SystemClock.elapsedRealtime for this difference to make
        // sense.
        this.elapsedMillis = SystemClock.elapsedRealtime() - j;
        // A missing camera is given kind 2, the same kind as a connection failure.
        if (exc instanceof CameraMissingException) {
            this.errorKind = 2;
            this.cause = exc;
            return;
        }
        if (exc instanceof FetchException) {
            // The wrapped cause decides the error kind.
            Throwable cause = exc.getCause();
            if (cause == null) {
                // A FetchException with no cause is classified, and stored, as itself.
                th = exc;
            } else {
                th = cause;
            }
            this.cause = th;
            if (th instanceof ConnectionException) {
                this.errorKind = 2;
                return;
            } else if (th instanceof IllegalArgumentException) {
                this.errorKind = 1;
                return;
            } else {
                this.errorKind = 0;
                return;
            }
        }
        // Every other exception, including any subclass not matched above, is kind 0.
        this.errorKind = 0;
        this.cause = exc;
    }

    public FetchOutcome(int errorKind, URL url, long elapsedMillis) {
        this.errorKind = errorKind;
        // The URL is stored in the same cause field that the other constructor uses for the
        // exception.
        this.cause = url;
        this.elapsedMillis = elapsedMillis;
    }
}
