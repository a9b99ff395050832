/*
 * Adds no behavior of its own; it only hands info and source to CoroutineScopeHolder.
 */
package unnamed;

public final class CachedSourceWrapper extends CoroutineScopeHolder {
    public CachedSourceWrapper(SourceInfo info, SourceHandle source) {
        super(info, source);
    }
}
