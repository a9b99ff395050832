/*
 * Continuation carrying an animation run's target, lock, state, interaction, event and progress.
 * invokeSuspend stores the resumed value, sets label's sign bit and re-enters
 * AnimationRunner.runAnimation with itself.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class FlowContinuation extends Continuation2 {
    public Function2 target;
    public Pointer lock;
    public State state;
    public Gesture interaction;
    public Frame event;
    public float progress;
    public Object result;
    public int label;

    public FlowContinuation(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AnimationRunner.runAnimation(null, 0L, 0, null, this);
    }
}
