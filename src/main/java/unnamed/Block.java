package unnamed;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument lambdas chosen by kind. Kind 11 is the drag step of the onboarding poster
 * (PointerInputHandler case 4, horizontal drag): target is the page index; a step to the left
 * moves to the next page and a step to the right to the previous one, within the page list.
 */
public final class Block implements Function2 {
    public final Object target;
    public final int kind;

    public Block(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 11: {
                MutableIntState pageIndex = (MutableIntState) target;
                float dragAmount = ((Number) p2).floatValue();
                int current = pageIndex.getIntValue();
                if (dragAmount < 0.0F && current < OnboardingScreens.pages.size() - 1) {
                    pageIndex.setIntValue(current + 1);
                } else if (dragAmount > 0.0F && current > 0) {
                    pageIndex.setIntValue(current - 1);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("Block " + kind);
        }
    }
}
