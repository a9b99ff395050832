package unnamed;

public final class StateHolder {
    public final StateCell stateHolder = new StateCell();

    /**
     * Clears the held state by updating the target with null.
     */
    public final void reset() {
        this.stateHolder.target.update(null);
    }
}
