package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One labelled line of the palette read-out (DispatchFunction kind 9): extractor reads a value
 * from the store, formatter turns it into the text shown after the label.
 */
public final class PaletteEntry {
    public final String label;
    public final Function1 extractor;
    public final Function1 formatter;

    public PaletteEntry(String label, Function1 extractor, Function1 formatter) {
        this.label = label;
        this.extractor = extractor;
        this.formatter = formatter;
    }
}
