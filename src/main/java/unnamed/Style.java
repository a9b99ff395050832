/*
 * Immutable value holding a style's id, label, prompt, cover file and enabled flag, with equals,
 * hashCode and toString over all five fields.
 */
package unnamed;

public final class Style {
    public final String coverFile;
    public final boolean enabled;
    public final String label;
    public final String prompt;
    public final String styleId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Style)) {
            return false;
        }
        Style style = (Style) obj;
        // This object's string fields are dereferenced, so a null one makes equals throw; the same
        // holds for hashCode.
        return this.styleId.equals(style.styleId) && this.label.equals(style.label) && this.prompt.equals(style.prompt) && this.coverFile.equals(style.coverFile) && this.enabled == style.enabled;
    }

    @Override
    public final int hashCode() {
        // Folds styleId, label, prompt and coverFile with multiplier 31, then adds the enabled
        // hash unscaled, so equal styles hash equally.
        return Boolean.hashCode(this.enabled) + (((this.styleId.hashCode() * 31 + this.label.hashCode()) * 31 + this.prompt.hashCode()) * 31 + this.coverFile.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Style(id=").append(this.styleId).append(", label=").append(this.label).append(", prompt=");
        builder.append(this.prompt).append(", coverFile=").append(this.coverFile).append(", enabled=");
        builder.append(this.enabled);
        builder.append(")");
        return builder.toString();
    }

    // bits of defaults: 4 empties the prompt, 8 empties the cover file, 16 enables the style
    public Style(String styleId, String label, String prompt, String coverFile, int defaults) {
        String promptValue = (defaults & 4) != 0 ? "" : prompt;
        String coverFileValue = (defaults & 8) != 0 ? "" : coverFile;
        // No parameter sets enabled, so bit 16 alone decides it: defaults 12 gives an empty
        // prompt, an empty cover file and a disabled style.
        boolean enabledValue = (defaults & 16) != 0;
        this.styleId = styleId;
        this.label = label;
        this.prompt = promptValue;
        this.coverFile = coverFileValue;
        this.enabled = enabledValue;
    }
}
