/*
 * Holds a ComposeOwnerView parent and a mutable handler slot that the constructor leaves null.
 */
package unnamed;

public final class ChildRegistrar implements ChildRegistrarListener {
    public final ComposeOwnerView parent;
    public ChildRegistrarHandler handler;

    public ChildRegistrar(ComposeOwnerView parent) {
        this.parent = parent;
        ChildRegistrarHandler.Companion.getClass();
    }

}
