/*
 * Sets matched once deliver receives the exact target instance; the comparison is by identity, the
 * key is ignored, and matched never resets.
 */
package unnamed;

public final class TargetMatcher implements ResultCallback2 {
    public boolean matched;
    public final xf3 target;

    public TargetMatcher(xf3 target) {
        this.target = target;
    }

    @Override
    public final void deliver(DebugTag key, Object result) {
        if (result == this.target) {
            this.matched = true;
        }
    }
}
