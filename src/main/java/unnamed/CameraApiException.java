/*
 * Wraps camera failures in a checked exception that carries an integer errorCode: a
 * CameraAccessException hands over its reason, while the other two constructors set the fixed
 * codes 10001 and 10002.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CameraApiException extends Exception {
   public static final Set knownErrorCodes = Collections.unmodifiableSet(new HashSet(Arrays.asList(4, 5, 1, 2, 3)));
   public final int errorCode;

   static {
      Collections.unmodifiableSet(new HashSet(Arrays.asList(10001, 10002)));
   }

   public CameraApiException(RuntimeException cause) {
      super("Some API 28 devices cannot access the camera when the device is in \"Do Not Disturb\" mode. The camera will not be accessible until \"Do Not Disturb\" mode is disabled.", cause);
      this.errorCode = 10001;
      if (knownErrorCodes.contains(10001)) {
         new CameraAccessException(this.errorCode, (String)null, cause);
      }
   }

   public CameraApiException(CameraAccessException cause) {
      // Keeps the access exception's message and its cause, not the exception itself, and stores
      // its reason as errorCode.
      super(cause.getMessage(), cause.getCause());
      this.errorCode = cause.getReason();
   }

   public CameraApiException(String message, AssertionError cause) {
      // For message "x" the text becomes "CAMERA_CHARACTERISTICS_CREATION_ERROR (10002): x".
      super(String.format("%s (%d): %s", "CAMERA_CHARACTERISTICS_CREATION_ERROR", 10002, message), cause);
      int code = 10002;
      this.errorCode = code;
      if (knownErrorCodes.contains(code)) {
         new CameraAccessException(this.errorCode, message, cause);
      }

   }
}
