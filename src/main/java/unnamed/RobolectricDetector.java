/*
 * Sets robolectricEnv once at class load: a TestEnvironment when the build fingerprint equals
 * robolectric in any letter case, otherwise null.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public abstract class RobolectricDetector {

   public static final TestEnvironment robolectricEnv;

   static {
      String fp = Build.FINGERPRINT;
      TestEnvironment env = null;
      if (fp != null) {
         // Locale.ROOT keeps the lowercasing independent of the device language.
         String lowerFp = fp.toLowerCase(Locale.ROOT);
         if (lowerFp.equals("robolectric")) {
            env = new TestEnvironment();
         }
      }

      robolectricEnv = env;
   }
}
