package unnamed;

/**
 * A MutableState that also reports its SnapshotPolicy through getSnapshot.
 */
public interface StateProvider extends MutableState {
    SnapshotPolicy getSnapshot();
}
