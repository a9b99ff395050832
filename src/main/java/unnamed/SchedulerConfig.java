/*
 * Scheduling settings that pair a clock with per-key backoff values; equality and hashing use both
 * fields.
 */
package unnamed;

import java.util.HashMap;

public final class SchedulerConfig {
    public final ClockSource clock;
    public final HashMap values;

    public SchedulerConfig(ClockSource clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    // Exponential backoff, at least the time left until nextRun and at most the configured maximum.
    public final long computeBackoff(BackoffKey key, long nextRun, int runAttemptCount) {
        long minDelay = nextRun - this.clock.currentTime();
        // The key must be present in values, or reading the delta below fails.
        BackoffValues config = (BackoffValues) values.get(key);
        long delayTarget = config.delta;
        int attempts = runAttemptCount - 1;
        long logBase = delayTarget > 1L ? delayTarget : 2L;
        // Example with delta 1000 and runAttemptCount 3: attempts is 2, the factor is ln 10000 /
        // ln 2000 ≈ 1.21, and 9 × 1000 × 1.21 gives about 10905 before clamping. On the first
        // attempt the log of 0 keeps the ratio below 1, so the factor is 1 and the result starts
        // from delta.
        double delayIncrease = Math.max(1.0d, Math.log(10000.0d) / Math.log(logBase * attempts));
        return Math.min(Math.max((long) (Math.pow(3.0d, attempts) * delayTarget * delayIncrease), minDelay), config.maxAllowedDelay);
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof SchedulerConfig) {
                SchedulerConfig other = (SchedulerConfig) o;
                if (clock.equals(other.clock) && values.equals(other.values)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = (clock.hashCode() ^ 0xf4243) * 1000003;
        return values.hashCode() ^ h;
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + clock + ", values=" + values + "}";
    }
}
