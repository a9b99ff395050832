package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared by an AI request and its caller; once cancelled is set, the request and its result
 * delivery stop.
 */
public final class CancelToken {
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
}
