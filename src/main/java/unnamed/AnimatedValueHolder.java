/*
 * Holds one animated value that a TwoWayConverter turns into and back from an AnimationVector,
 * with an AnimationState as the live store. runAnimation and snapTo both hand their work to
 * MutatorMutex.mutate on the same mutatorMutex instance. Bounds are kept as vectors: the full
 * range comes from ColorValues by vector dimension, and clampToBounds coerces each component into
 * the target range. stop resets the state's vector and sets isRunning to false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class AnimatedValueHolder {
    public final AnimationState animationState;
    public final ConfigValue currentValue;
    public final Object defaultValue;
    public final AnimationVector lowerBound;
    /**
     * Starts as the same vector object as lowerBound, as targetUpperBound does with upperBound, so
     * clampToBounds returns its input unchanged until the target range differs from the full
     * range.
     */
    public final AnimationVector targetLowerBound;
    public final AnimationVector targetUpperBound;
    public final AnimationVector upperBound;
    public final TwoWayConverter converter;
    public final MutatorMutex mutatorMutex;
    public final VelocityState velocityState;
    public final ConfigValue isRunning;

    public AnimatedValueHolder(Object obj, TwoWayConverter twoWayConverter, Object obj2) {
        this.converter = twoWayConverter;
        this.defaultValue = obj2;
        // The initial obj seeds both this AnimationState and currentValue, but getCurrentValue
        // reads the AnimationState, not currentValue.
        AnimationState animationState = new AnimationState(twoWayConverter, obj, null, 60);
        this.animationState = animationState;
        this.isRunning = CodecUtils.createMutableState(Boolean.FALSE);
        this.currentValue = CodecUtils.createMutableState(obj);
        this.mutatorMutex = new MutatorMutex();
        this.velocityState = new VelocityState(obj2);
        AnimationVector animationVector = animationState.vector;
        // The dimension comes from the vector's runtime type: FloatVector gives the 1D constant,
        // Vector2D the 2D one and Vector3D the 3D one, and any other type falls through to 4D.
        AnimationVector animationVector2 = animationVector instanceof FloatVector ? ColorValues.MIN_1D : animationVector instanceof Vector2D ? ColorValues.MIN_2D : animationVector instanceof Vector3D ? ColorValues.MIN_3D : ColorValues.MIN_4D;
        this.lowerBound = animationVector2;
        AnimationVector animationVector3 = animationVector instanceof FloatVector ? ColorValues.MAX_1D : animationVector instanceof Vector2D ? ColorValues.MAX_2D : animationVector instanceof Vector3D ? ColorValues.MAX_3D : ColorValues.MAX_4D;
        this.upperBound = animationVector3;
        this.targetLowerBound = animationVector2;
        this.targetUpperBound = animationVector3;
    }

    public static final Object clampToBounds(AnimatedValueHolder animatedValueHolder, Object obj) {
        AnimationVector animationVector;
        TwoWayConverter twoWayConverter = animatedValueHolder.converter;
        AnimationVector animationVector2 = animatedValueHolder.targetUpperBound;
        AnimationVector animationVector3 = animatedValueHolder.targetLowerBound;
        // When both target bounds equal the full bounds, the value is returned as is and no vector
        // conversion is done.
        if (ObjectsUtil.equal(animationVector3, animatedValueHolder.lowerBound) && ObjectsUtil.equal(animationVector2, animatedValueHolder.upperBound)) {
            return obj;
        }
        // The vector from toVector is changed in place below and is converted back only if some
        // component changed.
        AnimationVector animationVector4 = (AnimationVector) twoWayConverter.toVector.invoke(obj);
        boolean z = false;
        int size = animationVector4.getSize();
        for (int i = 0; i < size; i++) {
            // Example: target lower (0, 0), upper (1, 1), vector (1.5, 0.3); component 0 exceeds 1
            // and is replaced by coerceInFloat(1.5, 0, 1), component 1 is kept, and z becomes
            // true.
            if (animationVector4.get(i) < animationVector3.get(i) || animationVector4.get(i) > animationVector2.get(i)) {
                animationVector4.set(i, CodecUtils.coerceInFloat(animationVector4.get(i), animationVector3.get(i), animationVector2.get(i)));
                z = true;
            }
        }
        if (z) {
            animationVector = animationVector4;
        } else {
            animationVector = null;
        }
        // If no component was out of range, the caller gets back the very object it passed in, not
        // a fresh conversion.
        return animationVector != null ? twoWayConverter.fromVector.invoke(animationVector) : obj;
    }

    public static final void stop(AnimatedValueHolder animatedValueHolder) {
        AnimationState animationState = animatedValueHolder.animationState;
        // The frame time set here is what runAnimation passes to AnimationRunLambda as
        // lastFrameTimeNanos on the next run.
        animationState.vector.reset();
        animationState.lastFrameTimeNanos = Long.MIN_VALUE;
        animatedValueHolder.isRunning.setValue(Boolean.FALSE);
    }

    public static Object runAnimation(AnimatedValueHolder animatedValueHolder, Object obj, AnimationSpec animationSpec, Function1 function1, Continuation continuation, int i) {
        // i is a mask of defaulted arguments. Bit 2 replaces animationSpec with velocityState,
        // which is built from defaultValue, and bit 8 replaces function1 with null, so i = 10
        // applies both.
        if ((i & 2) != 0) {
            animationSpec = animatedValueHolder.velocityState;
        }
        AnimationState animationState = animatedValueHolder.animationState;
        TwoWayConverter twoWayConverter = animatedValueHolder.converter;
        // The state's vector becomes a value here and then a vector again. AnimationRun gets the
        // spec, the converter, getCurrentValue(), obj and that vector, in that order.
        Object invoke = twoWayConverter.fromVector.invoke(animationState.vector);
        if ((i & 8) != 0) {
            function1 = null;
        }
        Function1 function12 = function1;
        // The result is whatever mutate returns, which may be a suspension marker.
        return MutatorMutex.mutate(animatedValueHolder.mutatorMutex, new AnimationRunLambda(animatedValueHolder, invoke, new AnimationRun(animationSpec, twoWayConverter, animatedValueHolder.getCurrentValue(), obj, (AnimationVector) twoWayConverter.toVector.invoke(invoke)), animationState.lastFrameTimeNanos, function12, null), continuation);
    }

    public final Object getCurrentValue() {
        // Reads valueState of the AnimationState rather than the currentValue field.
        return this.animationState.valueState.getValue();
    }

    public final Object snapTo(Continuation continuation, Object obj) {
        // The continuation comes first and the value second. The snap runs as SnapLambda on the
        // same mutatorMutex that runAnimation uses.
        Object mutate = MutatorMutex.mutate(this.mutatorMutex, new SnapLambda(this, obj, null), continuation);
        // The suspension marker must be passed back unchanged so the coroutine can resume later. A
        // call that completes reports Unit.
        if (mutate == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return mutate;
        }
        return Unit.INSTANCE;
    }

    public AnimatedValueHolder(Object obj, TwoWayConverter twoWayConverter, Object obj2, int i) {
        // Bit 4 of i marks the third argument as defaulted and makes defaultValue null, so i = 4
        // ignores obj2.
        this(obj, twoWayConverter, (i & 4) != 0 ? null : obj2);
    }
}
