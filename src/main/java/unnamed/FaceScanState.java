package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/**
 * State of the face scan of the AI photographer.
 */
public final class FaceScanState {
    public static final FaceScanState INSTANCE = new FaceScanState();

    /** Above 0 while a callback waits for the scan; cleared before that callback runs. */
    public static final MutableIntState pendingQuota = SnapshotIntStateKt.mutableIntStateOf(0);

    private FaceScanState() {
    }
}
