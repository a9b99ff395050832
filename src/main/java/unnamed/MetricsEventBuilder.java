/*
 * Builder for a MetricsEvent held in zza, constructed from the default instance it is given, with
 * one setter per sub-event kind: status, quality, detection and timing. Each setter calls zzy()
 * before writing, then builds the given sub-builder with zzv() and stores the built message
 * through the matching MetricsEvent setter.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbef;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbel;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbft;

public final class MetricsEventBuilder extends zzbef implements zzbft {
    public final void setStatusEvent(StatusEventBuilder statusBuilder) {
        zzy();
        MetricsEvent.setStatus((MetricsEvent) this.zza, (StatusEvent) statusBuilder.zzv());
    }

    public final void setQualityEvent(QualityEventBuilder qualityBuilder) {
        zzy();
        MetricsEvent.setQuality((MetricsEvent) this.zza, (QualityEvent) qualityBuilder.zzv());
    }

    public final void setDetectionEvent(DetectionEventBuilder detectionBuilder) {
        zzy();
        MetricsEvent.setDetection((MetricsEvent) this.zza, (DetectionEvent) detectionBuilder.zzv());
    }

    public final void setTimingEvent(TimingEventBuilder timingBuilder) {
        zzy();
        MetricsEvent.setTiming((MetricsEvent) this.zza, (TimingEvent) timingBuilder.zzv());
    }

    public MetricsEventBuilder(zzbel defaultInstance) {
        super(defaultInstance);
    }
}
