package unnamed;

/**
 * One shooting idea of FilterPresets: an emoji, a title and a subtitle.
 */
public final class FilterPreset {
    public final String emoji;
    public final String primaryText;
    public final String secondaryText;

    public FilterPreset(String emoji, String primaryText, String secondaryText) {
        this.emoji = emoji;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
