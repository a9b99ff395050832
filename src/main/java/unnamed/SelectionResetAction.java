package unnamed;

/**
 * Both kinds set the state to FALSE first and then clear the list.
 */
public final class SelectionResetAction implements pc1 {
    public final int kind;
    public final SelectionList list;
    public final ld2 state;

    public SelectionResetAction(SelectionList selectionList, ld2 state, int i) {
        this.kind = i;
        this.list = selectionList;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        s04 unit = s04.a;
        ld2 state = this.state;
        SelectionList selectionList = this.list;
        switch (i) {
            case 0:
                state.setValue(Boolean.FALSE);
                selectionList.clear();
                return unit;
            default:
                state.setValue(Boolean.FALSE);
                selectionList.clear();
                return unit;
        }
    }
}
