/*
 * Restart callback for PlanCard: when its recompose scope is invalidated, it calls PlanCard again
 * with the stored plan.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart of ProfileScreen.PlanCard (kind 8) with the plan it was composed with.
 */
public final class lb implements Function2 {
    public final MembershipPlan plan;
    public final int changed;
    public final int kind;

    public lb(MembershipPlan plan, int changed, int kind) {
        this.plan = plan;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The int Compose passes in is ignored. The stored changed bits, with the force bit added,
        // go in instead.
        ProfileScreen.PlanCard(this.plan, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
