/*
 * Base for elements that create a coordinator node and later update it.
 */
package unnamed;

public abstract class FocusModifierElement implements ModifierElement {
    public abstract LayoutNodeCoordinator create();

    public abstract void update(LayoutNodeCoordinator node);
}
