/*
 * Subclass of OrdinalEntry that passes its string and int straight to the parent constructor.
 */
package unnamed;

public final class NamedOrdinalEntry extends OrdinalEntry {
    public NamedOrdinalEntry(String str, int i) {
        super(str, i);
    }
}
