package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The media-store entry of the photo saved last; published again whenever that entry changes.
 */
public final class MediaStoreHolder {
    public static final MutableState latestUri = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.neverEqualPolicy());

    private MediaStoreHolder() {
    }
}
