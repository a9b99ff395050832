/*
 * Listener whose default getDefaultFamily returns n6.M0 unless an implementer overrides it.
 */
package unnamed;

public interface FontFamilyProvider extends Listener {
    default n6 getDefaultFamily() {
        return n6.M0;
    }
}
