/*
 * Focus-change callback that, when caseId is 0, moves focus into the View found for the target. If
 * that view does not yet hold focus, it asks the view to take focus in the converted direction. It
 * passes along the focused node's bounds, translated into the view's screen offset. Any other
 * caseId only looks the view up.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollIntoFocusLambda extends Lambda implements Function1 {
    public final int caseId;
    public final FocusTarget view;

    public ScrollIntoFocusLambda(FocusTarget view, int caseId) {
        super(1);
        this.caseId = caseId;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        FocusTarget target = this.view;
        switch (caseId) {
            case 0: {
                FocusChangeScope scope = (FocusChangeScope) obj;
                View embeddedView = ViewLookup.findView(target);
                // Nothing to do if the view or one of its descendants already has focus.
                if (!embeddedView.isFocused() && !embeddedView.hasFocus()) {
                    FocusOwner focusOwner = ((OwnerView) NodeUtils.requireOwner(target)).getFocusOwner();
                    View ownerView = AppUtils.requireView(target);
                    // The converted direction may be null; it is passed on as is.
                    Integer direction = FocusUtils.toAndroidDirection(scope.level);
                    int[] ownerLocation = new int[2];
                    ownerView.getLocationOnScreen(ownerLocation);
                    int[] viewLocation = new int[2];
                    embeddedView.getLocationOnScreen(viewLocation);
                    FocusedNode focused = ListFactory.findFocused(((FocusOwnerImpl) focusOwner).focusState);
                    // Example for the offset below: left 100 with the owner at screen x 50 and the
                    // view at x 30 gives 100 + 50 − 30 = 120. The int casts truncate fractions,
                    // and no focused node gives a null rect.
                    RectBounds bounds = focused != null ? ListFactory.toBounds(focused) : null;
                    // Focused bounds moved from the owner's screen position into the embedded view's
                    Rect rect = bounds != null
                            ? new Rect((int) bounds.left + ownerLocation[0] - viewLocation[0],
                                    (int) bounds.top + ownerLocation[1] - viewLocation[1],
                                    (int) bounds.right + ownerLocation[0] - viewLocation[0],
                                    (int) bounds.bottom + ownerLocation[1] - viewLocation[1])
                            : null;
                    // Only a refused request sets enabled; a successful one leaves the scope as it
                    // was.
                    if (!FocusUtils.requestFocusInDirection(embeddedView, direction, rect)) {
                        scope.enabled = true;
                    }
                }
                return unit;
            }
            default: {
                ViewLookup.findView(target);
                return unit;
            }
        }
    }
}
