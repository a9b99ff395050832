/*
 * Suspend block with three arguments that captures a float and passes it to a callback. invoke
 * makes a fresh continuation for each call and runs it at once.
 */
package unnamed;

public final class FloatSuspendContinuation extends SuspendBlock implements TriFunction {
    public final CaptureCallback2 callback;
    public float value;

    public FloatSuspendContinuation(CaptureCallback2 captureCallback2, ContinuationHandle continuation) {
        super(3, continuation);
        this.callback = captureCallback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the second argument is used. It must be a Number, and the first argument is
        // ignored.
        float floatValue = ((Number) obj2).floatValue();
        // A new instance per call keeps each float in its own continuation, so calls do not
        // overwrite a shared value field.
        FloatSuspendContinuation floatSuspendContinuation = new FloatSuspendContinuation(this.callback, (ContinuationHandle) obj3);
        floatSuspendContinuation.value = floatValue;
        return floatSuspendContinuation.invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure, before the callback runs.
        ResultUtils.throwOnFailure(obj);
        this.callback.invoke(new Float(this.value));
        return UnitResult.INSTANCE;
    }
}
