package unnamed;

/**
 * The extra effect a palette preset carries on top of its colour values. NONE for the presets
 * built without one.
 */
public enum PresetEffect {
    NONE,
    BLOSSOM
}
