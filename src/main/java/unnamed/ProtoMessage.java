/*
 * Message type built on zzbel with a single shared default instance. The static block creates that
 * instance and registers it with zzR. zzb returns the stored initialization byte, message info,
 * new instances, a builder or the default instance, and records the initialization state.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbel;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbet;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbft;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbqm;

public final class ProtoMessage extends zzbel implements zzbft {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int flags = 0;
    private Object payload;
    /**
     * Begins as 2. It becomes 1 or 0 once the default case of zzb stores a result.
     */
    private byte initialized = 2;
    private zzbet fieldList = zzL();

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        zzR(ProtoMessage.class, protoMessage);
    }

    // Dispatches the generated message operations by their index.
    @Override
    public final Object zzb(int i, Object obj, Object obj2) {
        // The index is shifted down by one. For example, i of 1 reaches case 0 and returns the
        // stored byte.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.initialized);
            case 2:
                // Builds the message info from the default instance and its descriptor array,
                // which includes the zzbqm class.
                return zzO(DEFAULT_INSTANCE, "", new Object[]{"", "", "", zzbqm.class});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Every index not listed, including i of 2, stores 1 when obj is non-null and 0
                // otherwise, and returns null.
                this.initialized = obj != null ? (byte) 1 : (byte) 0;
                return null;
        }
    }
}
