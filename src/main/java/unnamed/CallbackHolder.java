/*
 * Holds one mutable Callback reference in a public field.
 */
package unnamed;

public final class CallbackHolder {
    public Callback callback;
}
