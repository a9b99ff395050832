/*
 * Keeps one shared default instance and registers it through zzbel.zzR when the class loads. zzb
 * picks its answer from its first argument: 1 gives the byte 1, 3 gives zzO over the default
 * instance, 4 gives a new instance, 5 gives a DetectorOptionsBuilder over the default, 6 gives the
 * default itself, and every other value gives null.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbel;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbft;

public final class DetectorOptions2 extends zzbel implements zzbft {
   private static final DetectorOptions2 DEFAULT_INSTANCE;
   private int flags;
   private boolean enabled;

   static {
      DetectorOptions2 instance = new DetectorOptions2();
      DEFAULT_INSTANCE = instance;
      zzbel.zzR(DetectorOptions2.class, instance);
   }

   @Override
   public final Object zzb(int method, Object arg, Object extra) {
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] objects = new Object[]{"", ""};
         return zzbel.zzO(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new DetectorOptions2();
      case 4:
         return new DetectorOptionsBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }
}
