package unnamed;

/**
 * A two-way choice StateSetterAction kind 2 stores: whenTrue when flag is set, whenFalse otherwise.
 */
public final class ChoiceResult {
    public final boolean flag;
    public final Object whenTrue;
    public final Object whenFalse;

    public ChoiceResult(boolean flag, Object whenTrue, Object whenFalse) {
        this.flag = flag;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }
}
