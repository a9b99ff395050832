/*
 * Observable record for one inset type, where index is a bit mask. update copies the matching
 * padding and visibility from window insets into two mutable states. Each of the four
 * IntrinsicSizer methods returns one component of the current aq1 value, so readers see updates
 * through that state. Equality and hash use only index, and name plays no part in them.
 */
package unnamed;

public final class PaddingValuesState implements IntrinsicSizer {
    public final int index;
    public final String name;
    public final ConfigValue paddingValues;
    public final ConfigValue visible;

    public PaddingValuesState(int index, String name) {
        this.index = index;
        this.name = name;
        // Starts as aq1.e with visible TRUE until update first applies.
        this.paddingValues = CodecUtils.createMutableState(aq1.e);
        this.visible = CodecUtils.createMutableState(Boolean.TRUE);
    }

    @Override
    public final int minIntrinsicWidth(LayoutModifier2 measurable) {
        // minIntrinsicWidth returns b, measureWidth returns c, minIntrinsicHeight returns d and
        // measureHeight returns a. toString prints them in the order a, b, c, d.
        return getValues().b;
    }

    @Override
    public final int measureWidth(LayoutModifier2 measurable, av1 direction) {
        return getValues().c;
    }

    @Override
    public final int minIntrinsicHeight(LayoutModifier2 measurable) {
        return getValues().d;
    }

    @Override
    public final int measureHeight(LayoutModifier2 measurable, av1 direction) {
        return getValues().a;
    }

    public final aq1 getValues() {
        return (aq1) this.paddingValues.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaddingValuesState)) return false;
        return this.index == ((PaddingValuesState) other).index;
    }

    public final void setVisible(boolean visible) {
        this.visible.setValue(Boolean.valueOf(visible));
    }

    public final void update(f74 windowInsets, int type) {
        int i = this.index;
        // Type 0 always applies. Otherwise the type must share a bit with index: index 2 with type
        // 6 updates, but with type 1 it is skipped.
        if (type == 0 || (type & i) != 0) {
            aq1 padding = windowInsets.a.g(i);
            this.paddingValues.setValue(padding);
            // Visibility is read for the same index as the padding, so the two states stay in
            // step.
            setVisible(windowInsets.a.q(i));
        }
    }

    @Override
    public final int hashCode() {
        return this.index;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        sb.append('(');
        sb.append(getValues().a);
        sb.append(", ");
        sb.append(getValues().b);
        sb.append(", ");
        sb.append(getValues().c);
        sb.append(", ");
        return AudioSourceState.appendEnd(sb, getValues().d, ')');
    }
}
