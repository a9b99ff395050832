/*
 * Deferred draw action taking no arguments. It captures a renderer, a coordinator, a membership
 * plan and drawing values, and on invoke resizes the coordinator to the plan's size through
 * ColorValues.withSize before handing everything to renderer.drawItem.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemCellDraw extends Lambda implements Function0 {
    public final CellRenderer renderer;
    public final LayoutNodeCoordinator coordinator;
    public final MembershipPlanParser plan;
    public final long offset;
    public final OkioBuffer buffer;
    public final int index;
    public final boolean flag;
    public final float alpha;

    public ItemCellDraw(CellRenderer renderer, LayoutNodeCoordinator coordinator, MembershipPlanParser plan, long offset, OkioBuffer buffer, int index, boolean flag, float alpha) {
        super(0);
        this.renderer = renderer;
        this.coordinator = coordinator;
        this.plan = plan;
        this.offset = offset;
        this.buffer = buffer;
        this.index = index;
        this.flag = flag;
        this.alpha = alpha;
    }

    @Override
    public final Object invoke() {
        // The size is read when invoke runs, not at construction, so a plan that changes in
        // between draws at its current size.
        int size = this.plan.size();
        LayoutNodeCoordinator sizedCoordinator = ColorValues.withSize(this.coordinator, size);
        float alpha = this.alpha;
        this.renderer.drawItem(sizedCoordinator, this.plan, this.offset, this.buffer, this.index, this.flag, alpha, false);
        return Unit.INSTANCE;
    }
}
