package unnamed;

import java.util.List;

/**
 * A list of entries read by position (DispatchFunction kind 24 maps an index to its entry).
 */
public final class YieldState {
    public final List entries;

    public YieldState(List entries) {
        this.entries = entries;
    }

    public Object entryAt(int index, List entries) {
        return entries.get(index);
    }
}
