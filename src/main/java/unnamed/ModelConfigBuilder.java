/*
 * Mutable builder over a ModelConfig message. The constructor hands the message to the zzbeg base.
 * Each setter first calls the inherited zzy() and then passes its argument to a matching static
 * ModelConfig method, applied to this.zza cast to ModelConfig. Every method in the class keeps
 * that zzy-first order, including clear.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbeg;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbeh;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbhx;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zziv;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zziy;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzjy;

public final class ModelConfigBuilder extends zzbeg {
    public ModelConfigBuilder(zzbeh message) {
        super(message);
    }

    /**
     * The nested settings, options and details builders go in built form: zzv() is called on each
     * one and the result is cast to the type ModelConfig expects, which is zziy here.
     */
    public final void setSettings(zziv settings) {
        zzy();
        ModelConfig.setSettings((ModelConfig) this.zza, (zziy) settings.zzv());
    }

    public final void setOptions(OptionsBuilder options) {
        zzy();
        ModelConfig.setOptions((ModelConfig) this.zza, (Options) options.zzv());
    }

    public final void setSource(zzbhx source) {
        zzy();
        ModelConfig.setSource((ModelConfig) this.zza, source);
    }

    public final void setName(String name) {
        zzy();
        ModelConfig.setName((ModelConfig) this.zza, name);
    }

    public final void setTag(String tag) {
        zzy();
        ModelConfig.setTag((ModelConfig) this.zza, tag);
    }

    public final void clear() {
        zzy();
        ModelConfig.clear((ModelConfig) this.zza);
    }

    public final void setDetails(DetailsBuilder details) {
        zzy();
        ModelConfig.setDetails((ModelConfig) this.zza, (Details) details.zzv());
    }

    public final void setPayload(Payload payload) {
        zzy();
        ModelConfig.setPayload((ModelConfig) this.zza, payload);
    }

    public final void setFormat(zzjy format) {
        zzy();
        ModelConfig.setFormat((ModelConfig) this.zza, format);
    }

    public final void setVersion(int version) {
        zzy();
        ModelConfig.setVersion((ModelConfig) this.zza, version);
    }
}
