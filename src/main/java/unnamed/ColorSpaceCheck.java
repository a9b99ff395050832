/*
 * An integer predicate for the zzbep interface: each of the ten shared instances carries a variant
 * number, and zza reports whether an int is in that variant's accepted set.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbep;

public final class ColorSpaceCheck implements zzbep {
    public static final ColorSpaceCheck VARIANT_0 = new ColorSpaceCheck(0);
    public static final ColorSpaceCheck VARIANT_1 = new ColorSpaceCheck(1);
    public static final ColorSpaceCheck VARIANT_2 = new ColorSpaceCheck(2);
    public static final ColorSpaceCheck VARIANT_3 = new ColorSpaceCheck(3);
    public static final ColorSpaceCheck VARIANT_4 = new ColorSpaceCheck(4);
    public static final ColorSpaceCheck VARIANT_5 = new ColorSpaceCheck(5);
    public static final ColorSpaceCheck VARIANT_6 = new ColorSpaceCheck(6);
    public static final ColorSpaceCheck VARIANT_7 = new ColorSpaceCheck(7);
    public static final ColorSpaceCheck VARIANT_8 = new ColorSpaceCheck(8);
    public static final ColorSpaceCheck VARIANT_9 = new ColorSpaceCheck(9);
    /**
     * Picks the accepted set in zza. Any value above 8 takes the default branch, as VARIANT_9
     * does.
     */
    public final int variant;

    public ColorSpaceCheck(int i) {
        this.variant = i;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbep
    public final boolean zza(int i) {
        // Accepted sets: variants 0, 2 and 7 take 0–2; 1, 5, 8 and the default take 0–1; 3 and 4
        // take 0–4; 6 takes 0 and 2 but not 1. Every branch rejects negative input, so
        // VARIANT_6.zza(1) is false.
        switch (this.variant) {
            case 0:
                return i == 0 || i == 1 || i == 2;
            case 1:
                return i == 0 || i == 1;
            case 2:
                return i == 0 || i == 1 || i == 2;
            case 3:
                return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
            case 4:
                return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
            case 5:
                return i == 0 || i == 1;
            case 6:
                return i == 0 || i == 2;
            case 7:
                return i == 0 || i == 1 || i == 2;
            case 8:
                return i == 0 || i == 1;
            default:
                return i == 0 || i == 1;
        }
    }
}
