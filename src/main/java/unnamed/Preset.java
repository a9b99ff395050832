package unnamed;

/**
 * One palette preset of ThemePresets: its base tone, color, warmth and tint, the four colours its
 * swatch is drawn with, and an optional effect with its strength and amount.
 */
public final class Preset {
    public final String name;
    public final float tone;
    public final float color;
    public final float warmth;
    public final float tint;
    public final long startColor;
    public final long endColor;
    public final long accentStartColor;
    public final long accentEndColor;
    public final float effectStrength;
    public final float effectAmount;
    public final PresetEffect effect;

    public Preset(String name, float tone, float color, float warmth, float tint, long startColor, long endColor,
                  long accentStartColor, long accentEndColor, float effectStrength, float effectAmount,
                  PresetEffect effect) {
        this.name = name;
        this.tone = tone;
        this.color = color;
        this.warmth = warmth;
        this.tint = tint;
        this.startColor = startColor;
        this.endColor = endColor;
        this.accentStartColor = accentStartColor;
        this.accentEndColor = accentEndColor;
        this.effectStrength = effectStrength;
        this.effectAmount = effectAmount;
        this.effect = effect;
    }

    /**
     * A preset without an effect: strength and amount 0.
     */
    public Preset(String name, float tone, float color, float warmth, float tint, long startColor, long endColor,
                  long accentStartColor, long accentEndColor) {
        this(name, tone, color, warmth, tint, startColor, endColor, accentStartColor, accentEndColor, 0.0f, 0.0f,
                PresetEffect.NONE);
    }
}
