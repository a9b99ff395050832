package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.semantics.Role;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

/**
 * Keeps the newest location fix for photo tagging. startLocationPrewarm asks the network and GPS
 * providers for updates while the camera screen is in front, so a fix is ready at the shutter;
 * stopLocationUpdates ends them. Without the location permission nothing is requested.
 */
public final class LocationHub {
    /** Newest fix delivered by the prewarm listener, or null before the first one. */
    public static volatile Location lastLocation;

    /** Cache of the Filled.AddPhotoAlternate icon PhotoAdjustPanel.ImagePickerPlaceholder builds on first use. */
    public static ImageVector cachedAddPhotoIcon;

    /**
     * Modifier.clickable(interactionSource, indication, enabled, role, onClick) with the Kotlin
     * default mask (outlined call of the settings and calibration composables).
     */
    public static Modifier clickable(Modifier modifier, MutableInteractionSource interactionSource, Indication indication,
            boolean enabled, Role role, Function0 onClick, int mask) {
        return ql1.y(modifier, interactionSource, indication, enabled, role, onClick, mask);
    }

    /**
     * Modifier.clickable(enabled, onClickLabel, onClick) with the Kotlin default mask.
     */
    public static Modifier clickableWithDefaults(int mask, Function0 onClick, Modifier modifier, String onClickLabel, boolean enabled) {
        return ql1.z(mask, onClick, modifier, onClickLabel, enabled);
    }

    /** Color.White, the tint of the voice-tone icons. */
    public static long iconTint() {
        return of0.e;
    }

    private static final LocationListener listener = location -> lastLocation = location;

    public static LocationManager getLocationManager(Context context) {
        return (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last-known fix over all enabled providers, or null. */
    public static Location getLastKnownLocation(LocationManager manager) {
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return newest;
    }

    public static void startLocationPrewarm(Context context) {
        LocationManager manager = getLocationManager(context);
        if (manager == null) {
            return;
        }
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            try {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestLocationUpdates(provider, 5000L, 10.0f, listener, Looper.getMainLooper());
                }
            } catch (SecurityException | IllegalArgumentException e) {
                Log.d("LocationHub", "定位预热未启动：" + provider + " " + e.getMessage());
            }
        }
    }

    public static void stopLocationUpdates(Context context) {
        LocationManager manager = getLocationManager(context);
        if (manager != null) {
            manager.removeUpdates(listener);
        }
    }

    public static void PhotoPreview(int changed, Composer composer) {
        CameraPanelPartsKt.PhotoPreview(composer, changed);
    }
}
