/*
 * Message type with one shared default instance, which is created and registered with zzbel when
 * the class loads. zzb answers requests by number: 1 gives the byte 1, 3 builds schema info from
 * the default instance and ModeVerifier, 4 gives a new empty instance, 5 a DefaultsBuilder on the
 * default, 6 the default itself, and anything else null.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbel;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbft;

// Field names are resolved by name through the schema handed to zzO.
public final class MessageDefaults extends zzbel implements zzbft {
    private static final MessageDefaults zzb;
    private int zzd;
    private String zzg = "";
    private int zzf = 2;
    private int zze;

    static {
        MessageDefaults messageDefaults = new MessageDefaults();
        zzb = messageDefaults;
        zzbel.zzR(MessageDefaults.class, messageDefaults);
    }

    @Override
    public final Object zzb(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", ModeVerifier.instance, "", ""};
            return zzbel.zzO(zzb, "", objArr);
        }
        if (i2 == 3) {
            return new MessageDefaults();
        }
        if (i2 == 4) {
            return new DefaultsBuilder(zzb);
        }
        if (i2 != 5) {
            return null;
        }
        return zzb;
    }
}
