/*
 * A function called once per step with a StepScope whose value holds the current float. It moves
 * the shared FloatRef state toward that value and reports the movement, and mode selects how. In
 * mode 0 each delta goes through StepSupport.applyDelta with spec and onStep. Any other mode
 * passes the delta through spec.transfer, gives the result to onStep and commits the scope when
 * the step falls short. state keeps its value between calls, so each delta is measured from where
 * the previous step ended.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatStepper implements Function1 {
    @Override
    public final Object invoke(Object scopeArg) {
        float duringStep;
        final StepScope stepScope = (StepScope) scopeArg;
        switch (this.mode) {
            case 0: {
                StepScope stepScope2 = stepScope;
                final float animateColor = target;
                final FloatRef state2;
                final StepTransfer modeA;
                final Function1 onStep2;
                // Magnitudes are compared, so a value of -120 against a target of 100 takes this
                // branch.
                if (Math.abs(((Number) stepScope2.value.getValue()).floatValue()) >= Math.abs(animateColor)) {
                    float animateColor3 = StepSupport.clamp(((Number) stepScope2.value.getValue()).floatValue(), animateColor);
                    state2 = state;
                    modeA = spec;
                    onStep2 = onStep;
                    // The delta is measured from state: for state 40 and a clamp result of 100 it
                    // is 60, and state is then set to the clamp result.
                    StepSupport.applyDelta(
                            stepScope2,
                            modeA,
                            onStep2,
                            animateColor3 - state2.value
                    );
                    stepScope2.commit();
                    state2.value = animateColor3;
                } else {
                    state2 = state;
                    modeA = spec;
                    onStep2 = onStep;
                    // Below the target's magnitude the raw value is followed: state 0 and value 30
                    // apply 30 and store 30, with no commit.
                    float delta = ((Number) stepScope2.value.getValue()).floatValue() - state2.value;
                    FloatRef value = state2;
                    StepSupport.applyDelta(stepScope2, modeA, onStep2, delta);
                    value.value = ((Number) stepScope2.value.getValue()).floatValue();
                }
                return Unit.INSTANCE;
            }
            default: {
                float floatValue = StepSupport.clamp(((Number) stepScope.value.getValue()).floatValue(), target);
                final float f = floatValue - state.value;
                try {
                    // A cancelled transfer commits the scope and counts as no movement.
                    duringStep = spec.transfer(f);
                } catch (CancellationException unused) {
                    stepScope.commit();
                    duringStep = 0.0f;
                }
                onStep.invoke(
                        duringStep
                );
                // The scope commits when the transfer fell more than 0.5 short, for example f 10
                // with a result of 9, or when the scope value changed during the step. f 10 with a
                // result of 10 and an unchanged value skips the commit.
                if (!(Math.abs(f - duringStep) > 0.5f) && floatValue == ((Number) stepScope.value.getValue()).floatValue()) {
                } else {
                    stepScope.commit();
                }
                // state moves by the amount actually transferred, not by f, so the next call
                // starts from the shortfall.
                state.value += duringStep;
                return Unit.INSTANCE;
            }
        }
    }

    public FloatStepper(float target, FloatRef state, StepTransfer spec, Function1 onStep, int mode) {
        this.mode = mode;
        this.target = target;
        this.state = state;
        this.spec = spec;
        this.onStep = onStep;
    }

    public final int mode;
    public final float target;
    public final FloatRef state;
    public final StepTransfer spec;
    public final Function1 onStep;
}
