/*
 * Immutable value holding a named palette choice with a dot position, an optional intensity and an
 * optional reason, whose equality, hash and text form cover all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PaletteChoice {
    public final String name;
    public final float dotX;
    public final float dotY;
    /**
     * intensity and reason may be null, and equals, hashCode and toString each handle null for
     * both. hashCode calls name.hashCode() directly, so it expects name to be non-null.
     */
    public final Float intensity;
    public final String reason;

    public PaletteChoice(String name, float dotX, float dotY, Float f, String str) {
        this.name = name;
        this.dotX = dotX;
        this.dotY = dotY;
        this.intensity = f;
        this.reason = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaletteChoice)) {
            return false;
        }
        PaletteChoice paletteChoice = (PaletteChoice) obj;
        // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // which is consistent with Float.hashCode.
        return Intrinsics.areEqual(this.name, paletteChoice.name) && Float.compare(this.dotX, paletteChoice.dotX) == 0 && Float.compare(this.dotY, paletteChoice.dotY) == 0 && Intrinsics.areEqual(this.intensity, paletteChoice.intensity) && Intrinsics.areEqual(this.reason, paletteChoice.reason);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        // Fields are folded in declaration order with multiplier 31: name, dotX, dotY, intensity,
        // then reason, with null counting as 0.
        int combineFloat = (Float.hashCode(this.dotY) + (Float.hashCode(this.dotX) + hashCode) * 31) * 31;
        Float f = this.intensity;

        return ((combineFloat + (f == null ? 0 : f.hashCode())) * 31) + (this.reason != null ? this.reason.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaletteChoice(name=");
        sb.append(this.name);
        sb.append(", dotX=");
        sb.append(this.dotX);
        sb.append(", dotY=");
        sb.append(this.dotY);
        sb.append(", intensity=");
        sb.append(this.intensity);
        sb.append(", reason=");

        return sb.append(this.reason).append(")").toString();
    }
}
