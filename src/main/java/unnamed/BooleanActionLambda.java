/*
 * Zero-argument action that asks a pager to move one page: kinds 0 and 2 go back, while kind 1 and
 * any other kind go forward. It returns true when a scroll coroutine was launched and false when
 * there is no page in that direction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class BooleanActionLambda implements Function0 {
    public final int kind;
    public final PagerState state;
    public final CoroutineScope scope;

    public BooleanActionLambda(PagerState state, CoroutineScope scope, int kind) {
        this.kind = kind;
        this.state = state;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // The neighbor check runs first, so no coroutine is launched at the first or last page.
        // PagerNeighborScroll gets 0 when paired with the previous-page check and 1 when paired
        // with the next-page check.
        switch (kind) {
            case 0:
                if (state.hasPreviousPage()) {
                    AppUtils.launchCoroutine(scope, null, new PagerNeighborScroll(state, null, 0), 3);
                    return true;
                }
                return false;
            case 1:
                if (state.hasNextPage()) {
                    AppUtils.launchCoroutine(scope, null, new PagerNeighborScroll(state, null, 1), 3);
                    return true;
                }
                return false;
            case 2:
                if (state.hasPreviousPage()) {
                    AppUtils.launchCoroutine(scope, null, new PagerNeighborScroll(state, null, 0), 3);
                    return true;
                }
                return false;
            default:
                if (state.hasNextPage()) {
                    AppUtils.launchCoroutine(scope, null, new PagerNeighborScroll(state, null, 1), 3);
                    return true;
                }
                return false;
        }
    }
}
