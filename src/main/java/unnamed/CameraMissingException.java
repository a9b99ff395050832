/*
 * Checked exception raised when a camera the device is expected to have is absent; it keeps an int
 * code in a and the causing IllegalArgumentException.
 */
package unnamed;

public final class CameraMissingException extends Exception {
    public final int a;

    public CameraMissingException(int i, IllegalArgumentException illegalArgumentException) {
        super("Expected camera missing from device.", illegalArgumentException);
        this.a = i;
    }
}
