/*
 * MutableState that also exposes a SnapshotMutationPolicy through getSnapshot.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;

public interface StateProvider extends MutableState {
    SnapshotMutationPolicy getSnapshot();
}
