/*
 * Turns capture-lifecycle callbacks into coroutine launches. Start, capture and error each launch
 * a block on the stored scope instead of doing the work inline, while stop calls onFinish
 * directly.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineCallbacks extends BaseCallbacks {
    public final CoroutineScope scope;
    public final AnimatedValueHolder sink;
    public final Finisher onFinish;

    public CoroutineCallbacks(boolean enabled, CoroutineScope scope, AnimatedValueHolder sink, Finisher onFinish) {
        super(enabled);
        this.scope = scope;
        this.sink = sink;
        this.onFinish = onFinish;
    }

    @Override
    public final void onStart() {
        CoroutineBlock2 block = new CoroutineBlock2(this, null, 11);
        CoroutineLauncher.launch(this.scope, null, block, 3);
    }

    /**
     * Stop is the only callback handled without launching a coroutine.
     */
    @Override
    public final void onStop() {
        this.onFinish.invoke();
    }

    @Override
    public final void onCapture(CaptureResult2 result) {
        // Capture and error share CaptureEventBlock and differ only in its last argument.
        CaptureEventBlock block = new CaptureEventBlock(this, result, null, 0);
        CoroutineLauncher.launch(this.scope, null, block, 3);
    }

    @Override
    public final void onError(CaptureResult2 error) {
        CaptureEventBlock block = new CaptureEventBlock(this, error, null, 1);
        CoroutineLauncher.launch(this.scope, null, block, 3);
    }
}
