/*
 * An atomic slot for one job reference, holding null at the start.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class JobSlot {
    public final AtomicReference jobRef = new AtomicReference(null);
}
