package unnamed;

/**
 * Per-run state of the light-trail frame stream: the mode, the frame, sample and drop counters
 * and the events in flight. A run start resets all of it while holding lock.
 */
public final class LightTrailEventListener {
    public final Object lock = new Object();
    public LightTrailMode mode = LightTrailMode.TRAIL;
    public int frameCount;
    public int sampleCount;
    public int dropCount;
    public Object pendingEvent;
    public Object lastEvent;
    public Object cachedEvent;
    public Object resultCache;
}
