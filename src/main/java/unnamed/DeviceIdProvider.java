/*
 * Produces an identifier whose prefix shows its source: "a:" for the system ANDROID_ID, or "u:"
 * for a random value kept in app-private SharedPreferences. The preference path is taken when the
 * system value is unreadable, blank, shorter than eight characters or listed in INVALID_IDS. A new
 * value is generated and stored only when none is stored yet.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

/**
 * Provides a stable device identifier.
 * Uses ANDROID_ID when available; falls back to a persisted random UUID if missing/invalid.
 */
public final class DeviceIdProvider {
    public static volatile String cachedDeviceId;

    public static final DeviceIdProvider INSTANCE = new DeviceIdProvider();

    public static final Set<String> INVALID_IDS = SetsKt.setOf(new String[]{
            "9774d56d682e549c",
            "0000000000000000",
            "unknown",
            "null"
    });

    public static String getDeviceId(Context context) {
        String deviceId = null;
        try {
            // Any exception from the lookup leaves deviceId null, which sends the call to the
            // stored fallback.
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }

        if (deviceId != null && !StringsKt.isBlank(deviceId)) {
            String normalized = deviceId.toLowerCase(Locale.ROOT);
            // Only the blocklist test uses the lowercased copy. For example, "Unknown" is
            // rejected, while an accepted ID is returned in its original case.
            if (!INVALID_IDS.contains(normalized) && deviceId.length() >= 8) {
                return "a:" + deviceId;
            }
        }

        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences("mola_device", Context.MODE_PRIVATE);
        String cached = prefs.getString("fallback_id", null);
        if (cached != null && !StringsKt.isBlank(cached)) {
            return cached;
        }

        String generated = UUID.randomUUID()
                .toString();
        // A 36-character UUID string loses its four dashes, so the stored fallback is "u:" plus 32
        // hex characters.
        generated = StringsKt.replace(generated, "-", "", false);
        String fallback = "u:" + generated;
        prefs.edit()
                .putString("fallback_id", fallback)
                .apply();
        return fallback;
    }
}
