/*
 * Keeps the camera settings in two places: Compose snapshot state that UI code reads and observes,
 * and the private SharedPreferences file "mola_prefs". The constructor first applies start-up
 * resets and one-time migrations to the file, then reads the keys into the state fields, so the
 * states start from the corrected values. The setters update their state and then write the same
 * key with apply(); the plain getters read state only. The per-model key helpers build versioned
 * names for device cache entries that are read and written in the file directly, and one shared
 * instance is reached through getInstance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * 相机设置 — SharedPreferences 持久化 + 响应式状态。
 */
public final class CameraPrefs {

    /**
     * Shared by every setter and by isNightSupportEnabled, getExtNote and markScanDone, which use
     * it directly with the per-model keys rather than through a state field.
     */
    public final SharedPreferences prefs;

    // ── 状态字段（初始化时从 SharedPreferences 读取） ──

    public final MutableState aspectRatio;
    public final MutableIntState shutterCountdown;
    public final MutableState showGuideLines;
    public final MutableState showLevel;
    public final MutableState shutterSoundEnabled;
    public final MutableState multiFrameDenoiseEnabled;
    public final MutableState nightEnhanceEnabled;
    public final MutableState flashMode;
    public final MutableState nightModeEnabled;
    /**
     * Starts as "12" whenever the one-time migration runs; after that it holds whatever string is
     * stored under "resolution".
     */
    public final MutableState resolution;
    public final MutableState smartStyleMode;
    public final MutableState aiFinishMode;
    public final MutableState aiVoiceBroadcastEnabled;
    public final MutableState aiVoiceBroadcastStyle;
    /**
     * Always starts false: the constructor writes false to "lightTrailEnabled" before reading it,
     * and apply() updates the in-memory map at once, so the read sees false.
     */
    public final MutableState lightTrailEnabled;
    public final MutableState lightTrailMode;
    /**
     * Starts false on any construction where maxResGuardVer was below 3, because the guard clears
     * the key before this field is read.
     */
    public final MutableState maxResBroken;
    public final MutableState videoModeUnsupported;
    public final MutableIntState videoQuality;
    public final MutableIntState videoFps;
    public final MutableState momentsCaptionEnabled;
    /**
     * Kept false while frameStyle is "glass": the constructor clears it at start-up, and
     * setFrameStyle and setTimeWatermark each clear one side when the two would meet.
     */
    public final MutableState timeWatermarkEnabled;
    /**
     * Mirrors frameStyle == "brand" after each setFrameStyle, and is also the fallback source for
     * frameStyle when no "frameStyle" key exists.
     */
    public final MutableState brandFrameEnabled;
    public final MutableState frameStyle;
    /**
     * Colour positions per frame style, 0 when absent, reached through getFrameColor and
     * setFrameColor; each key is "frameColor" plus the style name with a capital first letter.
     */
    public final MutableIntState frameColorPolaroid;
    public final MutableIntState frameColorFilm;
    public final MutableIntState frameColorMinimal;
    public final MutableIntState frameColorOverlay;
    public final MutableState livePhotoEnabled;
    public final MutableState liveDurationMs;
    public final MutableState saveLocationEnabled;
    public final MutableState cameraFacingFront;
    public final MutableState privacyAgreed;
    public final MutableState usageTipsShown;
    public final MutableState photogLastGender;
    public final MutableState photogLastPoseIds;

    /** Tele HAL 镜检测缓存版本号，写入 key；bump → 旧缓存失效，重新检测。 */
    public final int teleHalVersion = 2;

    /** RAW 选镜缓存版本号，写入 key；bump → 旧缓存失效，重新检测。 */
    public final int rawHalVersion = 1;

    /** 隐藏 UW 状态版本号，写入 key；bump → 旧 key 全部失效，重新扫描。 */
    public final int hiddenUwVersion = 3;

    /** 扩展支持状态版本号，写入 key；bump → 旧缓存失效，重新探测。 */
    public final int extSupportVersion = 1;

    // ── 构造 ──

    public CameraPrefs(Context context) {
        // The context is used only here, to open the file; getInstance passes the application
        // context.
        SharedPreferences p = context.getSharedPreferences("mola_prefs", Context.MODE_PRIVATE);
        this.prefs = p;

        // 冷启动强制关闭光轨
        p.edit().putBoolean("lightTrailEnabled", false).apply();

        // maxResBroken 守卫：版本低于 3 时重置失败标记与计数
        int guardVer = this.prefs.getInt("maxResGuardVer", 0);
        // Example: a stored guard of 0 (absent) or 2 clears maxResBroken and maxResFailCount and
        // records 3 in one editor, so every later construction skips this block.
        if (guardVer < 3) {
            SharedPreferences.Editor ePrefs = this.prefs.edit();
            ePrefs.putBoolean("maxResBroken", false);
            ePrefs.putInt("maxResFailCount", 0);
            ePrefs.putInt("maxResGuardVer", 3);
            ePrefs.apply();
        }

        // 玻璃边框模式下关闭时间水印
        boolean glassBlocksTs = Intrinsics.areEqual(this.prefs.getString("frameStyle", null), "glass")
                && this.prefs.getBoolean("timeWatermarkEnabled", false);
        // Runs before the state fields are built, so timeWatermarkEnabled reads false whenever the
        // stored style is "glass"; a missing style makes areEqual false and leaves the flag alone.
        if (glassBlocksTs) {
            this.prefs.edit().putBoolean("timeWatermarkEnabled", false).apply();
        }

        // Every generic state here uses structural equality, so setting a value equal to the
        // current one is not treated as a change by snapshot observers.
        this.aspectRatio = SnapshotStateKt.mutableStateOf(this.prefs.getString("aspectRatio", "3:4") != null ? this.prefs.getString("aspectRatio", "3:4") : "3:4", SnapshotStateKt.structuralEqualityPolicy());
        this.shutterCountdown = SnapshotIntStateKt.mutableIntStateOf(this.prefs.getInt("shutterCountdown", 0));
        this.showGuideLines = SnapshotStateKt.mutableStateOf(this.prefs.getBoolean("showGuideLines", false), SnapshotStateKt.structuralEqualityPolicy());
        this.showLevel = SnapshotStateKt.mutableStateOf(this.prefs.getBoolean("showLevel", false), SnapshotStateKt.structuralEqualityPolicy());
        this.shutterSoundEnabled = SnapshotStateKt.mutableStateOf(this.prefs.getBoolean("shutterSoundEnabled", true), SnapshotStateKt.structuralEqualityPolicy());
        this.multiFrameDenoiseEnabled = SnapshotStateKt.mutableStateOf(this.prefs.getBoolean("multiFrameDenoiseEnabled", true), SnapshotStateKt.structuralEqualityPolicy());
        this.nightEnhanceEnabled = SnapshotStateKt.mutableStateOf(this.prefs.getBoolean("nightEnhanceEnabled", true), SnapshotStateKt.structuralEqualityPolicy());
        this.flashMode = SnapshotStateKt.mutableStateOf(this.prefs.getString("flashMode", "off") != null ? this.prefs.getString("flashMode", "off") : "off", SnapshotStateKt.structuralEqualityPolicy());
        this.nightModeEnabled = SnapshotStateKt.mutableStateOf(this.prefs.getBoolean("nightModeEnabled", false), SnapshotStateKt.structuralEqualityPolicy());
        String savedResolution = this.prefs.getString("resolution", "12") != null
                ? this.prefs.getString("resolution", "12") : "12";
        // Built before the migration check so the migration can read the pre-migration value for
        // its log line.
        this.resolution = SnapshotStateKt.mutableStateOf(savedResolution, SnapshotStateKt.structuralEqualityPolicy());

        // 一次性迁移：拍摄分辨率重置为 "12"，之后用户可自行修改
        if (!this.prefs.getBoolean("resolution_forced_low_v1", false)) {
            String oldR = (String) resolution.getValue();
            resolution.setValue("12");
            SharedPreferences.Editor ePrefs = this.prefs.edit();
            ePrefs.putString("resolution", "12");
            ePrefs.apply();
            SharedPreferences.Editor eLatch = this.prefs.edit();
            eLatch.putBoolean("resolution_forced_low_v1", true);
            eLatch.apply();
            Log.i("MolaPrefs", "一次性迁移：拍摄分辨率 " + oldR + " → 12（强制回低档，规避 50MP 成片 OOM；用户之后可自行改回）");
        }
        String storedStyle = this.prefs.getString("smartStyleMode", "manual");
        this.smartStyleMode = SnapshotStateKt.mutableStateOf(storedStyle != null ? storedStyle : "manual", SnapshotStateKt.structuralEqualityPolicy());
        String storedFinish = this.prefs.getString("aiFinishMode", "beauty");
        this.aiFinishMode = SnapshotStateKt.mutableStateOf(storedFinish != null ? storedFinish : "beauty", SnapshotStateKt.structuralEqualityPolicy());
        this.aiVoiceBroadcastEnabled = SnapshotStateKt.mutableStateOf(this.prefs.getBoolean("aiVoiceBroadcastEnabled", true), SnapshotStateKt.structuralEqualityPolicy());
        String storedVoice = this.prefs.getString("aiVoiceBroadcastStyle", "professional");
        this.aiVoiceBroadcastStyle = SnapshotStateKt.mutableStateOf(storedVoice != null ? storedVoice : "professional", SnapshotStateKt.structuralEqualityPolicy());
        SnapshotStateKt.mutableStateOf(this.prefs.getBoolean("aiFramingEnabled", true), SnapshotStateKt.structuralEqualityPolicy());
        this.lightTrailEnabled = SnapshotStateKt.mutableStateOf(this.prefs.getBoolean("lightTrailEnabled", false), SnapshotStateKt.structuralEqualityPolicy());
        String storedLightTrail = this.prefs.getString("lightTrailMode", "trail");
        this.lightTrailMode = SnapshotStateKt.mutableStateOf(storedLightTrail != null ? storedLightTrail : "trail", SnapshotStateKt.structuralEqualityPolicy());
        this.maxResBroken = SnapshotStateKt.mutableStateOf(this.prefs.getBoolean("maxResBroken", false), SnapshotStateKt.structuralEqualityPolicy());
        this.videoModeUnsupported = SnapshotStateKt.mutableStateOf(this.prefs.getBoolean("videoModeUnsupported", false), SnapshotStateKt.structuralEqualityPolicy());
        this.videoQuality = SnapshotIntStateKt.mutableIntStateOf(this.prefs.getInt("videoQuality", 1080));
        this.videoFps = SnapshotIntStateKt.mutableIntStateOf(this.prefs.getInt("videoFps", 30));

        this.momentsCaptionEnabled = SnapshotStateKt.mutableStateOf(this.prefs.getBoolean("momentsCaptionEnabled", false), SnapshotStateKt.structuralEqualityPolicy());
        this.timeWatermarkEnabled = SnapshotStateKt.mutableStateOf(this.prefs.getBoolean("timeWatermarkEnabled", false), SnapshotStateKt.structuralEqualityPolicy());
        this.brandFrameEnabled = SnapshotStateKt.mutableStateOf(this.prefs.getBoolean("brandFrameEnabled", false), SnapshotStateKt.structuralEqualityPolicy());
        // Fallback when no "frameStyle" key exists: a stored brandFrameEnabled of true gives
        // "brand"; false or absent gives "none".
        String savedFrame = this.prefs.getString("frameStyle", null);
        if (savedFrame == null) {
            savedFrame = this.prefs.getBoolean("brandFrameEnabled", false) ? "brand" : "none";
        }
        this.frameStyle = SnapshotStateKt.mutableStateOf(savedFrame, SnapshotStateKt.structuralEqualityPolicy());
        this.frameColorPolaroid = SnapshotIntStateKt.mutableIntStateOf(this.prefs.getInt("frameColorPolaroid", 0));
        this.frameColorFilm = SnapshotIntStateKt.mutableIntStateOf(this.prefs.getInt("frameColorFilm", 0));
        this.frameColorMinimal = SnapshotIntStateKt.mutableIntStateOf(this.prefs.getInt("frameColorMinimal", 0));
        this.frameColorOverlay = SnapshotIntStateKt.mutableIntStateOf(this.prefs.getInt("frameColorOverlay", 0));
        this.livePhotoEnabled = SnapshotStateKt.mutableStateOf(this.prefs.getBoolean("livePhotoEnabled", false), SnapshotStateKt.structuralEqualityPolicy());
        this.liveDurationMs = SnapshotStateKt.mutableStateOf(this.prefs.getInt("liveDurationMs", 1000), SnapshotStateKt.structuralEqualityPolicy());
        this.saveLocationEnabled = SnapshotStateKt.mutableStateOf(this.prefs.getBoolean("saveLocationEnabled", false), SnapshotStateKt.structuralEqualityPolicy());
        this.cameraFacingFront = SnapshotStateKt.mutableStateOf(this.prefs.getBoolean("cameraFacingFront", false), SnapshotStateKt.structuralEqualityPolicy());
        this.privacyAgreed = SnapshotStateKt.mutableStateOf(this.prefs.getBoolean("privacyAgreed", false), SnapshotStateKt.structuralEqualityPolicy());
        this.usageTipsShown = SnapshotStateKt.mutableStateOf(this.prefs.getBoolean("usageTipsShown", false), SnapshotStateKt.structuralEqualityPolicy());
        this.photogLastGender = SnapshotStateKt.mutableStateOf(this.prefs.getString("photogLastGender", "") != null ? this.prefs.getString("photogLastGender", "") : "", SnapshotStateKt.structuralEqualityPolicy());
        String lastPoseIdsRaw = this.prefs.getString("photogLastPoseIds", "");
        this.photogLastPoseIds = SnapshotStateKt.mutableStateOf(lastPoseIdsRaw != null ? lastPoseIdsRaw : "", SnapshotStateKt.structuralEqualityPolicy());
    }

    // ── 按机型生成的缓存 key ──

    /** Tele HAL 镜检测缓存 —— probed 标志 */
    public final String teleHalSatProbedKey() {
        // Example: with Build.MODEL "M" this returns "tele_hal_sat_probed_v2_M_20"; raising
        // teleHalVersion to 3 yields a new name, and the v2 entry stays in the file but is no
        // longer read.
        String m = Build.MODEL;
        return "tele_hal_sat_probed_v" + this.teleHalVersion + "_" + m + "_20";
    }

    /** Tele HAL 镜检测缓存 —— works 标志 */
    public final String teleHalSatWorksKey() {
        String m = Build.MODEL;
        // Same model, version and suffix as the probed key, differing only in "works", so each
        // probed key has exactly one matching works key.
        return "tele_hal_sat_works_v" + this.teleHalVersion + "_" + m + "_20";
    }

    /** RAW 选镜缓存 —— probed 标志 */
    public final String rawHalProbedKey() {
        String m = Build.MODEL;
        // Same layout under the "raw_hal_sat" prefix with rawHalVersion 1: model "M" gives
        // "raw_hal_sat_probed_v1_M_20".
        return "raw_hal_sat_probed_v" + this.rawHalVersion + "_" + m + "_20";
    }

    /** RAW 选镜缓存 —— works 标志 */
    public final String rawHalWorksKey() {
        String m = Build.MODEL;
        return "raw_hal_sat_works_v" + this.rawHalVersion + "_" + m + "_20";
    }

    /** 隐藏 UW 专属版本化 key。 */
    public final String hiddenUwKey(String suffix) {
        // The suffix comes before the version here: suffix "scan_done" on model "M" gives
        // "hidden_uw_scan_done_v3_M_20", the key markScanDone writes.
        return new StringBuilder("hidden_uw_").append(suffix).append("_v").append(this.hiddenUwVersion).append("_").append(Build.MODEL).append("_20").toString();
    }

    /** 扩展支持状态版本化 key。 */
    public final String extSupportKey(String suffix) {
        // Suffix "night" on model "M" gives "ext_support_night_v1_M_20", read by
        // isNightSupportEnabled; suffix "note" gives the key getExtNote reads.
        return new StringBuilder("ext_support_").append(suffix).append("_v").append(this.extSupportVersion).append("_").append(Build.MODEL).append("_20").toString();
    }

    /** 编码颜色范围能力缓存版本号，写入 key。 */
    public final int encColorVersion = 1;

    /** 编码颜色范围缓存 —— probed 标志。 */
    public final String encColorRangeProbedKey() {
        String m = Build.MODEL;
        // Model "M" gives "enc_color_range_probed_v1_M_20"; encColorRangeFullKey uses "full" in
        // place of "probed".
        return "enc_color_range_probed_v" + this.encColorVersion + "_" + m + "_20";
    }

    /** 编码颜色范围缓存 —— FULL 可用标志。 */
    public final String encColorRangeFullKey() {
        String m = Build.MODEL;
        return "enc_color_range_full_v" + this.encColorVersion + "_" + m + "_20";
    }

    // ── 框色获取 ──

    public final int getFrameColor(String frameStyle) {
        // Styles other than the four listed, such as "none", "brand" or "glass", give 0, the same
        // value as an unset colour; a null style throws NullPointerException from the string
        // switch.
        switch (frameStyle) {
            case "polaroid": return this.frameColorPolaroid.getIntValue();
            case "film": return this.frameColorFilm.getIntValue();
            case "minimal": return this.frameColorMinimal.getIntValue();
            case "overlay": return this.frameColorOverlay.getIntValue();
            default: return 0;
        }
    }

    /** Stores the colour position of a frame style, in memory and in the prefs; other styles keep no colour. */
    public final void setFrameColor(String frameStyle, int position) {
        MutableIntState color;
        switch (frameStyle) {
            case "polaroid": color = this.frameColorPolaroid; break;
            case "film": color = this.frameColorFilm; break;
            case "minimal": color = this.frameColorMinimal; break;
            case "overlay": color = this.frameColorOverlay; break;
            // Unknown styles return here before any write, so neither state nor file changes.
            default: return;
        }
        color.setIntValue(position);
        // The key is rebuilt by capitalising the first letter, e.g. "film" → "frameColorFilm",
        // which matches the key the constructor reads for that style.
        this.prefs.edit().putInt("frameColor" + Character.toUpperCase(frameStyle.charAt(0)) + frameStyle.substring(1), position).apply();
    }

    // ── 偏好 getter ──

    /** AI 语音播报风格（aiVoiceBroadcastStyle）。 */
    public final String getAiVoiceBroadcastStyle() { return (String) this.aiVoiceBroadcastStyle.getValue(); }

    /** 当前机型是否已记录夜景扩展支持。 */
    public final boolean isNightSupportEnabled() {
        // Reads the file, not a state field, so a change to this entry is not observable as
        // snapshot state; false until some writer stores true under the current model's key.
        return this.prefs.getBoolean(extSupportKey("night"), false);
    }

    /** 扩展支持的说明文字，未记录时为空串。 */
    public final String getExtNote() {
        String noteText = this.prefs.getString(extSupportKey("note"), "");
        return noteText != null ? noteText : "";
    }

    public final String getFlashMode() {
        // These getters read the snapshot state, so a read during composition is tracked and
        // setter updates show up at once.
        return (String) this.flashMode.getValue();
    }

    public final boolean isLightTrailEnabled() {
        return ((Boolean) this.lightTrailEnabled.getValue()).booleanValue();
    }

    public final String getLightTrailMode() {
        return (String) this.lightTrailMode.getValue();
    }

    public final boolean isLivePhotoEnabled() {
        return ((Boolean) this.livePhotoEnabled.getValue()).booleanValue();
    }

    public final boolean isMomentsCaptionActive() {
        // True only when the stored flag is on and a user is signed in.
        return ((Boolean) this.momentsCaptionEnabled.getValue()).booleanValue() && SessionManager.isLoggedIn();
    }

    public final boolean isMultiFrameDenoise() {
        return ((Boolean) this.multiFrameDenoiseEnabled.getValue()).booleanValue();
    }

    public final boolean isNightEnhanceEnabled() {
        return ((Boolean) this.nightEnhanceEnabled.getValue()).booleanValue();
    }

    public final boolean isNightModeEnabled() {
        return ((Boolean) this.nightModeEnabled.getValue()).booleanValue();
    }

    public final boolean isSaveLocationEnabled() {
        return ((Boolean) this.saveLocationEnabled.getValue()).booleanValue();
    }

    public final String getFrameStyle() {
        return (String) this.frameStyle.getValue();
    }

    // ── 通用偏好设置（setter 方法） ──

    public final void setFrameStyle(String style) {
        // Order: both states first, then one editor writing "frameStyle" and "brandFrameEnabled"
        // together, then the glass rule. Example: "brand" sets brandFrameEnabled true; any other
        // style sets it false.
        this.frameStyle.setValue(style);
        this.brandFrameEnabled.setValue(Boolean.valueOf(style.equals("brand")));
        SharedPreferences.Editor ePrefs = this.prefs.edit();
        ePrefs.putString("frameStyle", style);
        ePrefs.putBoolean("brandFrameEnabled", style.equals("brand"));
        ePrefs.apply();
        // Choosing "glass" with the watermark on calls setTimeWatermark(false), which changes the
        // style only when enabling, so the two setters don't call each other in a loop.
        if (style.equals("glass") && ((Boolean) this.timeWatermarkEnabled.getValue()).booleanValue()) {
            setTimeWatermark(false);
        }
    }

    /** 标记隐藏 UW 扫描已完成。 */
    public final void markScanDone() {
        SharedPreferences.Editor ePrefs = this.prefs.edit();
        // The key comes from hiddenUwKey, so the flag is tied to the current model and
        // hiddenUwVersion; a version bump leaves it under the old name.
        ePrefs.putBoolean(hiddenUwKey("scan_done"), true);
        ePrefs.apply();
    }

    /** 设置夜景模式开/关。 */
    public final void setNightMode(boolean enabled) {
        this.nightModeEnabled.setValue(Boolean.valueOf(enabled));
        // Same pattern in each setter: state first, so observers update at once, then apply(),
        // which writes to disk asynchronously.
        this.prefs.edit().putBoolean("nightModeEnabled", enabled).apply();
    }

    /** 设置保存位置开关。 */
    public final void setSaveLocation(boolean enabled) {
        this.saveLocationEnabled.setValue(Boolean.valueOf(enabled));
        this.prefs.edit().putBoolean("saveLocationEnabled", enabled).apply();
    }

    /** Saves the frame ratio ("3:4", "1:1", "9:16") the capture crops to. */
    public final void setAspectRatio(String ratio) {
        this.aspectRatio.setValue(ratio);
        // Any string is stored as given; only an absent key falls back to "3:4" in the
        // constructor.
        this.prefs.edit().putString("aspectRatio", ratio).apply();
    }

    /** 设置快门倒计时秒数。 */
    public final void setShutterCountdown(int seconds) {
        this.shutterCountdown.setIntValue(seconds);
        SharedPreferences.Editor ePrefs = this.prefs.edit();
        ePrefs.putInt("shutterCountdown", seconds);
        ePrefs.apply();
    }

    /** 设置时间水印开关；开启时退出玻璃边框。 */
    public final void setTimeWatermark(boolean enabled) {
        this.timeWatermarkEnabled.setValue(Boolean.valueOf(enabled));
        this.prefs.edit().putBoolean("timeWatermarkEnabled", enabled).apply();
        // Turning the watermark on while the style is "glass" switches the style to "none" through
        // setFrameStyle, which also clears brandFrameEnabled and, as "none" is not "glass", does
        // not call back here. Turning it off leaves the style unchanged.
        if (enabled && Intrinsics.areEqual(getFrameStyle(), "glass")) {
            setFrameStyle("none");
        }
    }

    /** 全局单例。 */
    public static volatile CameraPrefs instance;

    public static final Companion Companion = new Companion();

    /** Companion.getInstance under the name Kotlin callers use (CameraPrefs.getInstance). */
    public static CameraPrefs getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {
        /**
         * The one instance, built on first use from the application context. Static, so Kotlin
         * (which reads CameraPrefs.Companion as this class) and Java (which reads it as the field)
         * reach the same method.
         */
        public static CameraPrefs getInstance(Context context) {
            // Double-checked locking: the volatile instance lets the unlocked read see a fully
            // built object, and the second read under the lock stops two threads that both saw
            // null from each building one.
            CameraPrefs prefs = instance;
            if (prefs == null) {
                synchronized (Companion.class) {
                    prefs = instance;
                    if (prefs == null) {
                        // The application context is kept rather than the caller's, so the shared
                        // instance does not hold on to a short-lived context such as an Activity.
                        prefs = new CameraPrefs(context.getApplicationContext());
                        instance = prefs;
                    }
                }
            }
            return prefs;
        }
    }
}
