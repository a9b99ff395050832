/*
 * One Function1 writes one camera setting, chosen by kind, into CameraPrefs. Most kinds set the
 * in-memory state holder and then persist the same value under a matching SharedPreferences key
 * with apply, which commits asynchronously; a few delegate to a CameraPrefs setter instead.
 * Numeric settings arrive as strings and are parsed and limited to an allowed set before being
 * stored. The argument type is fixed per kind (String, Boolean or Integer), so a wrong type fails
 * with a ClassCastException, and every branch returns Unit.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SettingsWriter implements Function1 {
    /**
     * Picks the setting to write; any value without a case of its own, negatives included, takes
     * the flashMode branch.
     */
    public final int kind;
    public final CameraPrefs settings;

    public SettingsWriter(CameraPrefs settings, int kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String it = (String) obj;
                CameraPrefs settings = this.settings;
                // Unparsable text or a number outside 720, 1080 and 2160 is stored as 1080; for
                // example "4K" parses to null and becomes 1080, while "2160" is kept.
                Integer parsed = StringsKt.toIntOrNull(it);
                int quality = parsed != null ? parsed : 1080;
                if (!Arrays.asList(new Integer[]{720, 1080, 2160}).contains(quality)) {
                    quality = 1080;
                }
                // The holder is updated before the preference, and both always receive the same
                // checked value.
                settings.videoQuality.setIntValue(quality);
                SharedPreferences.Editor editor = settings.prefs.edit();
                editor.putInt("videoQuality", quality);
                editor.apply();
                return Unit.INSTANCE;
            }
            case 1: {
                String it2 = (String) obj;
                CameraPrefs settings2 = this.settings;
                Integer parsed = StringsKt.toIntOrNull(it2);
                // Only exactly 60 gives 60; anything else, such as "24" or unparsable text, stores
                // 30.
                int fps = (parsed != null ? parsed : 30) == 60 ? 60 : 30;
                settings2.videoFps.setIntValue(fps);
                SharedPreferences.Editor editor2 = settings2.prefs.edit();
                editor2.putInt("videoFps", fps);
                editor2.apply();
                return Unit.INSTANCE;
            }
            case 2: {
                String it3 = (String) obj;
                CameraPrefs settings3 = this.settings;
                // The string is stored as given, with none of the checks the numeric kinds apply.
                settings3.smartStyleMode.setValue(it3);
                SharedPreferences.Editor editor = settings3.prefs.edit();
                editor.putString("smartStyleMode", it3);
                editor.apply();
                return Unit.INSTANCE;
            }
            case 3:
                // True maps to the frame style "glass" and false to "none".
                this.settings.setFrameStyle(((Boolean) obj).booleanValue() ? "glass" : "none");
                return Unit.INSTANCE;
            case 4:
                this.settings.setSaveLocation(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 5: {
                boolean enabled = ((Boolean) obj).booleanValue();
                CameraPrefs settings4 = this.settings;
                settings4.aiVoiceBroadcastEnabled.setValue(Boolean.valueOf(enabled));
                // The chained edit, put and apply persist the value just as the separate-editor
                // form does.
                settings4.prefs.edit().putBoolean("aiVoiceBroadcastEnabled", enabled).apply();
                return Unit.INSTANCE;
            }
            case 6: {
                String it4 = (String) obj;
                CameraPrefs settings5 = this.settings;
                // The confirmed flag is cleared only when the new style differs from
                // getAiVoiceBroadcastStyle(); an equal value leaves it as it was.
                if (!it4.equals(settings5.getAiVoiceBroadcastStyle())) {
                    Telemetry.styleConfirmed = false;
                }
                settings5.aiVoiceBroadcastStyle.setValue(it4);
                SharedPreferences.Editor editor = settings5.prefs.edit();
                editor.putString("aiVoiceBroadcastStyle", it4);
                editor.apply();
                return Unit.INSTANCE;
            }
            case 7: {
                String it5 = (String) obj;
                CameraPrefs settings6 = this.settings;
                // The resolution string is stored unchecked.
                settings6.resolution.setValue(it5);
                SharedPreferences.Editor editor = settings6.prefs.edit();
                editor.putString("resolution", it5);
                editor.apply();
                return Unit.INSTANCE;
            }
            case 8: {
                boolean enabled2 = ((Boolean) obj).booleanValue();
                CameraPrefs settings7 = this.settings;
                settings7.lightTrailEnabled.setValue(Boolean.valueOf(enabled2));
                settings7.prefs.edit().putBoolean("lightTrailEnabled", enabled2).apply();
                return Unit.INSTANCE;
            }
            case 9: {
                String it6 = (String) obj;
                CameraPrefs settings8 = this.settings;
                settings8.lightTrailMode.setValue(it6);
                SharedPreferences.Editor editor = settings8.prefs.edit();
                editor.putString("lightTrailMode", it6);
                editor.apply();
                return Unit.INSTANCE;
            }
            case 10: {
                String it7 = (String) obj;
                CameraPrefs settings9 = this.settings;
                Integer parsed = StringsKt.toIntOrNull(it7);
                // Unparsable text or a value outside 1000, 1500, 2000 and 3000 falls back to 1000;
                // for example "2500" becomes 1000.
                int durationMs = parsed != null ? parsed : 1000;
                if (!Arrays.asList(new Integer[]{1000, 1500, 2000, 3000}).contains(durationMs)) {
                    durationMs = 1000;
                }
                // Unlike kind 0, the holder takes a boxed Integer through setValue rather than
                // setIntValue.
                settings9.liveDurationMs.setValue(Integer.valueOf(durationMs));
                SharedPreferences.Editor editor3 = settings9.prefs.edit();
                editor3.putInt("liveDurationMs", durationMs);
                editor3.apply();
                return Unit.INSTANCE;
            }
            case 11: {
                boolean enabled3 = ((Boolean) obj).booleanValue();
                CameraPrefs settings10 = this.settings;
                settings10.momentsCaptionEnabled.setValue(Boolean.valueOf(enabled3));
                settings10.prefs.edit().putBoolean("momentsCaptionEnabled", enabled3).apply();
                return Unit.INSTANCE;
            }
            case 12:
                this.settings.setTimeWatermark(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 13:
                // Kinds 13 to 16 each pass the Integer straight to setShutterCountdown.
                this.settings.setShutterCountdown(((Integer) obj).intValue());
                return Unit.INSTANCE;
            case 14:
                this.settings.setShutterCountdown(((Integer) obj).intValue());
                return Unit.INSTANCE;
            case 15:
                this.settings.setShutterCountdown(((Integer) obj).intValue());
                return Unit.INSTANCE;
            case 16:
                this.settings.setShutterCountdown(((Integer) obj).intValue());
                return Unit.INSTANCE;
            case 17: {
                boolean enabled4 = ((Boolean) obj).booleanValue();
                CameraPrefs settings11 = this.settings;
                settings11.showGuideLines.setValue(Boolean.valueOf(enabled4));
                settings11.prefs.edit().putBoolean("showGuideLines", enabled4).apply();
                return Unit.INSTANCE;
            }
            case 18: {
                boolean enabled5 = ((Boolean) obj).booleanValue();
                CameraPrefs settings12 = this.settings;
                settings12.showLevel.setValue(Boolean.valueOf(enabled5));
                settings12.prefs.edit().putBoolean("showLevel", enabled5).apply();
                return Unit.INSTANCE;
            }
            case 19: {
                boolean enabled6 = ((Boolean) obj).booleanValue();
                CameraPrefs settings13 = this.settings;
                settings13.shutterSoundEnabled.setValue(Boolean.valueOf(enabled6));
                settings13.prefs.edit().putBoolean("shutterSoundEnabled", enabled6).apply();
                return Unit.INSTANCE;
            }
            case 20: {
                boolean enabled7 = ((Boolean) obj).booleanValue();
                CameraPrefs settings14 = this.settings;
                // Enabling night mode also turns night enhance off, but only when
                // isNightSupportEnabled returns true; disabling it leaves night enhance as it was.
                settings14.setNightMode(enabled7);
                if (enabled7 && settings14.isNightSupportEnabled()) {
                    settings14.nightEnhanceEnabled.setValue(Boolean.FALSE);
                    settings14.prefs.edit().putBoolean("nightEnhanceEnabled", false).apply();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                boolean enabled8 = ((Boolean) obj).booleanValue();
                CameraPrefs settings15 = this.settings;
                settings15.multiFrameDenoiseEnabled.setValue(Boolean.valueOf(enabled8));
                settings15.prefs.edit().putBoolean("multiFrameDenoiseEnabled", enabled8).apply();
                return Unit.INSTANCE;
            }
            case 22: {
                boolean enabled9 = ((Boolean) obj).booleanValue();
                CameraPrefs settings16 = this.settings;
                settings16.nightEnhanceEnabled.setValue(Boolean.valueOf(enabled9));
                settings16.prefs.edit().putBoolean("nightEnhanceEnabled", enabled9).apply();
                // Enabling night enhance turns night mode off with no support check, the
                // counterpart of kind 20.
                if (enabled9) {
                    settings16.setNightMode(false);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                String finish = (String) obj;
                CameraPrefs settings18 = this.settings;
                // The finish mode string is stored as given.
                settings18.aiFinishMode.setValue(finish);
                SharedPreferences.Editor editor = settings18.prefs.edit();
                editor.putString("aiFinishMode", finish);
                editor.apply();
                return Unit.INSTANCE;
            }
            // Every kind not listed above (the flash rows give 23 and 24) writes flashMode and
            // expects a String.
            default: {
                String it8 = (String) obj;
                CameraPrefs settings17 = this.settings;
                // A Boolean or Integer argument reaching this branch fails the String cast.
                settings17.flashMode.setValue(it8);
                SharedPreferences.Editor editor = settings17.prefs.edit();
                editor.putString("flashMode", it8);
                editor.apply();
                return Unit.INSTANCE;
            }
        }
    }
}
