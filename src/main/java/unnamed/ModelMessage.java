/*
 * Protocol-buffer message class whose shared default instance is registered in the static block.
 * zzb answers the runtime's operation codes with the initialization byte, message info built by
 * zzO, a new instance, a builder or the default instance.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbel;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbet;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbft;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbqm;

public final class ModelMessage extends zzbel implements zzbft {
    private static final ModelMessage DEFAULT_INSTANCE = new ModelMessage();
    // field names are resolved reflectively by the protobuf runtime
    private Object zze;
    private int zzd = 0;
    /**
     * Starts at 2 and becomes 0 or 1 once the default branch of zzb stores a value.
     */
    private byte zzg = 2;
    private zzbet zzf = zzbel.zzL();

    static {
        zzbel.zzR(ModelMessage.class, DEFAULT_INSTANCE);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbel
    public final Object zzb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.zzg);
            case 2:
                return zzbel.zzO(DEFAULT_INSTANCE, "", new Object[]{"", "", "", zzbqm.class});
            case 3:
                return new ModelMessage();
            case 4:
                return new ModelMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Every other code lands here, including 2, and stores 0 when obj is null and 1
                // otherwise.
                this.zzg = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
