package unnamed;

/**
 * Something IndexedLambda kind 21 releases.
 */
public interface ReleasableHandle {
    void release();
}
