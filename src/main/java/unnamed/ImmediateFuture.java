/*
 * Scheduled future for a value that is already available: getDelay reports zero and compareTo
 * ranks it before any other Delayed, whatever that one's delay.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ImmediateFuture extends ValueHoldingFuture implements ScheduledFuture {

	public ImmediateFuture(Object object, int l) {
		super(object, l);
	}

	@Override
	public final int compareTo(Object object) {
		Delayed delayed = (Delayed) object;
		return -1;
	}

	@Override
	public final long getDelay(TimeUnit timeUnit) {
		return 0;
	}
}
