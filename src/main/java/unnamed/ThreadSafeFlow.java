/*
 * Wraps an upstream Flow. Each collect seeds a fresh holder with MathUtils.UNSET, wraps the
 * subscriber in a ThreadSafeCollector, collects upstream through it, and returns
 * COROUTINE_SUSPENDED or Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ThreadSafeFlow implements Flow {
	public final Flow upstream;

	public ThreadSafeFlow(Flow upstream) {
		this.upstream = upstream;
	}

	@Override
	public final Object collect(FlowCollector subscriber, Continuation continuation) {
		FaceResultHolder lastValue = new FaceResultHolder(0);
		lastValue.value = MathUtils.UNSET;
		ThreadSafeCollector threadSafe = new ThreadSafeCollector(this, lastValue, subscriber);
		Object result = this.upstream.collect(threadSafe, continuation);
		if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return result;
		}
		return Unit.INSTANCE;
	}
}
