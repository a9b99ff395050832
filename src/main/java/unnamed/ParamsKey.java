/*
 * Modifier element that carries a ParamValue and a flag into a FocusNode. create builds a node
 * holding both values, and update overwrites them on an existing node. equals and hashCode use
 * both fields, so an element with unchanged values compares equal.
 */
package unnamed;

public final class ParamsKey extends FocusModifierElement {
    public final ParamValue value;
    public final boolean flag;

    public ParamsKey(ParamValue value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ParamsKey && ObjectsUtil.equal(this.value, ((ParamsKey) other).value) && this.flag == ((ParamsKey) other).flag;
    }

    @Override
    public final LayoutNodeCoordinator create() {
        FocusNode node = new FocusNode();
        node.value = this.value;
        node.flag = this.flag;
        return node;
    }

    @Override
    public final void update(LayoutNodeCoordinator node) {
        // Unchecked cast: a node not built by create throws ClassCastException.
        FocusNode focusNode = (FocusNode) node;
        focusNode.value = this.value;
        focusNode.flag = this.flag;
    }

    @Override
    public final int hashCode() {
        // Calls value.hashCode() directly, so a null value throws here.
        return Boolean.hashCode(this.flag)
                + HashUtils.combine(this.value.hashCode() * 31, 31, false);
    }
}
