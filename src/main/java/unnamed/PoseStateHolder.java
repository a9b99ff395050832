package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The latest PoseState (null before any reading), read by AppUtils.PoseIndicator.
 */
public final class PoseStateHolder {
	public static final MutableState current = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

	private PoseStateHolder() {
	}
}
