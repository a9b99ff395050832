/*
 * Keyboard options that keep only a keyboard type; every other option is reported as unspecified
 * or null.
 */
package unnamed;

public final class KeyboardOptions {

    public static final KeyboardOptions Default = new KeyboardOptions(0, 127);

    public final int keyboardType;

    public KeyboardOptions(int keyboardType, int mask) {
        // Bit 4 of the mask means the keyboard type was left at its default
        this.keyboardType = (mask & 4) != 0 ? 0 : keyboardType;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof KeyboardOptions)) {
            return false;
        }
        if (this.keyboardType == ((KeyboardOptions)object).keyboardType) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        // Only keyboardType varies the hash, because the other inputs are constants; this matches
        // equals, which compares keyboardType alone.
        int hash = Integer.hashCode(-1) * 961;
        return HashCodes.mix(-1, HashCodes.mix(this.keyboardType, hash, 31), 29791);
    }

    @Override
    public final String toString() {
        return "KeyboardOptions(capitalization=Unspecified, autoCorrectEnabled=null, keyboardType=" + KeyboardTypes.nameOf(this.keyboardType)
                + ", imeAction=Unspecified, platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)";
    }
}
