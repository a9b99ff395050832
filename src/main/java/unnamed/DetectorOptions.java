/*
 * Holds a class-wide DEFAULT_INSTANCE and registers it with zzbel.zzR when the class loads. zzb
 * answers requests by the number in its first argument and never reads the other two.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbel;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbft;

public final class DetectorOptions extends zzbel implements zzbft {
    /**
     * Field initializers run before the static block below, so zzR receives a non-null instance.
     */
    private static final DetectorOptions DEFAULT_INSTANCE = new DetectorOptions();
    private int bitField;
    private int state = 1;
    private int level = 5;

    static {
        zzbel.zzR(DetectorOptions.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object zzb(int method, Object obj, Object obj2) {
        // Method 1 returns the byte 1, 3 the zzO result for the default instance, 4 a new
        // instance, 5 a ParserProvider over the default, and 6 the default itself; any other
        // number, including 2, returns null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ParserProvider(DEFAULT_INSTANCE);
                }
                return new DetectorOptions();
            }
            return zzbel.zzO(DEFAULT_INSTANCE, "", new Object[]{"", "", ColorSpaceCheck.VARIANT_4, ""});
        }
        return (byte) 1;
    }
}
