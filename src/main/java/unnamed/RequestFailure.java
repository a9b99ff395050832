/*
 * Records a failed request as a kind code, a payload and an elapsed time. From an exception, kind
 * is 2 for a TransportException or a wrapped ProcessingException, 1 for a wrapped
 * IllegalArgumentException and 0 otherwise. A WrappedRequestException is replaced by its cause
 * when it has one. The second constructor stores a URL with the given kind and time.
 */
package unnamed;

import android.os.SystemClock;

import java.io.Serializable;
import java.net.URL;

public final class RequestFailure {

    public final int kind;
    public final Serializable payload;
    public final long elapsedMillis;

    public RequestFailure(long elapsedStart, Exception exception) {
        Throwable error = exception;
        // elapsedStart must come from SystemClock.elapsedRealtime; for example, a start of 1000
        // and a current reading of 1450 store 450 ms.
        elapsedMillis = SystemClock.elapsedRealtime() - elapsedStart;

        if (exception instanceof TransportException) {
            kind = 2;
            this.payload = exception;
            return;
        }

        if (exception instanceof WrappedRequestException) {
            Throwable cause = exception.getCause();
            if (cause != null) {
                error = cause;
            }
            this.payload = error;

            if (error instanceof ProcessingException) {
                kind = 2;
            } else if (error instanceof IllegalArgumentException) {
                kind = 1;
            } else {
                kind = 0;
            }
        } else {
            kind = 0;
            this.payload = exception;
        }
    }

    public RequestFailure(int kind, URL url, long elapsedMillis) {
        this.kind = kind;
        this.payload = url;
        this.elapsedMillis = elapsedMillis;
    }
}
