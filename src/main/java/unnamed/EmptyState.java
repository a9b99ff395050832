/*
 * Implements ActivityState with a fixed active flag and no state source; toString reports Empty
 * with Active or New.
 */
package unnamed;

public final class EmptyState implements ActivityState {
    public final boolean isActive;

    public EmptyState(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public final boolean isActive() {
        return this.isActive;
    }

    @Override
    public final StateSource getStateSource() {
        return null;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("Empty{"), this.isActive ? "Active" : "New", '}');
    }
}
