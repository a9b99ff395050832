/*
 * Static one-call wrappers over the Android notification, autofill, bitmap decoding and view
 * structure APIs, plus java.nio file copying. Each one passes its arguments straight to the
 * platform call.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.view.ViewStructure;
import android.view.autofill.AutofillManager;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;

public abstract class PlatformCompat {

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // Looks up the channel by the same fixed id that createAvailabilityChannel uses.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        // The constant 4 is passed as the channel's importance.
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static AutofillManager.AutofillCallback asAutofillCallback(Object obj) {
        return (AutofillManager.AutofillCallback) obj;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace value) {
        options.inPreferredColorSpace = value;
    }

    public static void setPasswordInputType(ViewStructure viewStructure) {
        viewStructure.setInputType(129);
    }

    public static void copyFile(Path path, Path path2, CopyOption[] copyOptionArr) throws IOException {
        // The options array controls replacing and attribute copying, and any IOException reaches
        // the caller.
        Files.copy(path, path2, copyOptionArr);
    }
}
