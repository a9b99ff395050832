/*
 * Carries an IOException as an unchecked exception; cause and the mutable lastCause both start as
 * it.
 */
package unnamed;

import java.io.IOException;

public final class IoWrapperException extends RuntimeException {
    public final IOException cause;
    public IOException lastCause;

    public IoWrapperException(IOException cause) {
        super(cause);
        this.cause = cause;
        this.lastCause = cause;
    }
}
