/*
 * Captures every argument of one planCard call so that single card can be recomposed on its own
 * when its scope is invalidated. These are the plan, its selected and sold-out state, the five
 * display strings and the tap handler.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of MembershipScreen.planCard: runs it again with the same arguments, the changed
 * flags marked as forced.
 */
public final class PlanCardUpdate implements Function2 {
    public final MembershipPlan plan;
    public final boolean selected;
    public final boolean soldOut;
    public final String priceText;
    public final String periodText;
    public final String originalPrice;
    public final String unlockText;
    public final String badgeText;
    public final Function0 onClick;
    /**
     * This is the bitmask from the original call; invoke ORs in bit 0 and passes the result
     * through updateChangedFlags rather than reusing the mask unchanged.
     */
    public final int changed;

    public PlanCardUpdate(MembershipPlan plan, boolean selected, boolean soldOut, String priceText, String periodText,
                          String originalPrice, String unlockText, String badgeText, Function0 onClick, int changed) {
        this.plan = plan;
        this.selected = selected;
        this.soldOut = soldOut;
        this.priceText = priceText;
        this.periodText = periodText;
        this.originalPrice = originalPrice;
        this.unlockText = unlockText;
        this.badgeText = badgeText;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The argument order must match planCard's parameters exactly, and the Composer arrives as
        // invoke's first argument.
        MembershipScreen.planCard(plan, selected, soldOut, priceText, periodText, originalPrice, unlockText, badgeText, onClick,
                (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
