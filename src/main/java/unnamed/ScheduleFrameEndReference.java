/*
 * Bound reference to a FrameScheduler's scheduleFrameEndCallback, exposed as a FrameEndFunction.
 * getState builds a new FunctionReference describing that method and receiver on each call. equals
 * and hashCode both delegate to it, so wrappers compare by that descriptor rather than by
 * identity.
 */
package unnamed;

public final class ScheduleFrameEndReference implements FrameEndFunction, Provider2 {
    public final FrameScheduler receiver;

    public ScheduleFrameEndReference(FrameScheduler frameScheduler) {
        this.receiver = frameScheduler;
    }

    @Override
    public final FunctionBase getState() {
        return new FunctionReference(1, 0, FrameScheduler.class, this.receiver, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;");
    }

    @Override
    public final boolean equals(Object obj) {
        // Only objects implementing both interfaces are compared; anything else is unequal.
        if ((obj instanceof FrameEndFunction) && (obj instanceof Provider2)) {
            return getState().equals(((Provider2) obj).getState());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getState().hashCode();
    }
}
