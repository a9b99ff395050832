/*
 * A one-argument callback whose invoke runs one of two focus searches, chosen by kind, on a
 * BoundsScope event. Both branches first compare the owner's active focus node with focusedChild
 * and return TRUE without searching if it is a different object; otherwise kind 0 calls
 * ComparatorFactory.searchChildren and any other kind calls RectFocusSearch.searchFromRect. The
 * search result is returned when it is true or the scope reports no more content; a false result
 * while hasMoreContent() is true returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FocusLambda extends Lambda implements Function1 {

    public final FocusNode focusedChild;
    public final FocusNode current;
    /**
     * Kind 0 casts this to FocusNode and every other kind casts it to RectBounds, so the value
     * passed must match kind.
     */
    public final Object focusedRect;
    public final int focusedRouteRect;
    public final FocusFilter filter;
    public final int kind;

    public FocusLambda(FocusNode focusedChild, FocusNode current, Object focusedRect, int focusedRouteRect, FocusFilter filter, int kind) {
        super(1);
        this.kind = kind;
        this.focusedChild = focusedChild;
        this.current = current;
        this.focusedRect = focusedRect;
        this.focusedRouteRect = focusedRouteRect;
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object event) {
        final int i = this.kind;
        FocusFilter filter = this.filter;
        int focusedRouteRect = this.focusedRouteRect;
        Object focusedRect = this.focusedRect;
        FocusNode current = this.current;
        FocusNode focusedChild = this.focusedChild;
        switch (i) {
            case 0:
                BoundsScope focus = (BoundsScope) event;
                FocusNode rawFocusedChild = ((FocusController) ((AndroidComposeView) Checks2.requireOwner(current)).getFocusOwner()).getActiveNode();
                if (focusedChild != rawFocusedChild) {
                    return Boolean.TRUE;
                }
                Boolean found = Boolean.valueOf(ComparatorFactory.searchChildren(current, (FocusNode) focusedRect, focusedRouteRect, filter));
                if (found.booleanValue() || !focus.hasMoreContent()) {
                    return found;
                }
                break;
            default:
                BoundsScope focus2 = (BoundsScope) event;
                FocusNode rawFocusedChild2 = ((FocusController) ((AndroidComposeView) Checks2.requireOwner(current)).getFocusOwner()).getActiveNode();
                if (focusedChild != rawFocusedChild2) {
                    return Boolean.TRUE;
                }
                Boolean found2 = Boolean.valueOf(RectFocusSearch.searchFromRect(focusedRouteRect, filter, current, (RectBounds) focusedRect));
                if (found2.booleanValue() || !focus2.hasMoreContent()) {
                    return found2;
                }
                break;
        }
        return null;
    }
}
