/*
 * Flow operator step that collects its upstream ValueStream straight into the given sink; create
 * rebuilds it over the same source with another context, int argument and overflow policy.
 */
package unnamed;

public final class CollectorStep extends FlowOperatorBase {

    @Override
    public final FlowOperatorBase create(ExecutionContext context, int i, OverflowPolicy overflow) {
        return new CollectorStep(this.source, context, i, overflow);
    }

    @Override
    public final ValueStream upstream() {
        return this.source;
    }

    @Override
    public final Object collectTo(ValueSink collector, ContinuationRef continuation) {
        Object obj = this.source.collect(collector, continuation);
        // A suspension marker is passed up unchanged so the caller suspends; any finished result
        // becomes the unit value.
        if (obj == SuspendMarker.COROUTINE_SUSPENDED) {
            return obj;
        }
        return UnitValue.INSTANCE;
    }

    public CollectorStep(ValueStream flow, ExecutionContext context, int i, OverflowPolicy overflow) {
        super(flow, context, i, overflow);
    }
}
