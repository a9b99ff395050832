/*
 * Unchecked exception carrying a message; a null message throws NullPointerException during
 * construction.
 */
package unnamed;

public final class InvalidStateException extends RuntimeException {
    public InvalidStateException(String message) {
        super(message.toString());
    }
}
