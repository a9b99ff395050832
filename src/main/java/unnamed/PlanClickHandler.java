/*
 * Handles a tap on one membership plan card, using the sold-out flag, the plan and the shared
 * selection state captured when the card was built.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plan card tap: a sold-out plan only shows a toast, any other plan becomes the selected one.
 */
public final class PlanClickHandler implements Function0 {
    public final boolean soldOut;
    public final Context context;
    public final MembershipPlan plan;
    public final MutableState planState;

    public PlanClickHandler(boolean soldOut, Context context, MembershipPlan plan, MutableState planState) {
        this.soldOut = soldOut;
        this.context = context;
        this.plan = plan;
        this.planState = planState;
    }

    @Override
    public final Object invoke() {
        if (soldOut) {
            // Length 0 is the short toast duration. The selection state is left untouched here, so
            // this handler cannot make a sold-out plan selected.
            Toast.makeText(context, "名额补仓中，暂无法购买", 0).show();
        } else {
            planState.setValue(plan);
        }
        return Unit.INSTANCE;
    }
}
