package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

/**
 * 相机设置 — SharedPreferences 持久化 + 响应式状态。
 */
public final class CameraPrefs {

    /**
     * The single SharedPreferences file that every key below is read from and written to.
     */
    public final SharedPreferences prefs;

    // ── 状态字段（初始化时从 SharedPreferences 读取） ──

    public final ConfigValue aspectRatio;
    public final IllustrateQuota shutterCountdown;
    public final ConfigValue showGuideLines;
    public final ConfigValue showLevel;
    public final ConfigValue shutterSoundEnabled;
    public final ConfigValue multiFrameDenoiseEnabled;
    public final ConfigValue nightEnhanceEnabled;
    public final ConfigValue flashMode;
    public final ConfigValue nightModeEnabled;
    public final ConfigValue resolution;
    public final ConfigValue smartStyleMode;
    public final ConfigValue aiFinishMode;
    public final ConfigValue aiVoiceBroadcastEnabled;
    public final ConfigValue aiVoiceBroadcastStyle;
    public final ConfigValue lightTrailEnabled;
    public final ConfigValue lightTrailMode;
    public final ConfigValue maxResBroken;
    public final ConfigValue videoModeUnsupported;
    public final IllustrateQuota videoQuality;
    public final IllustrateQuota videoFps;
    public final ConfigValue momentsCaptionEnabled;
    public final ConfigValue timeWatermarkEnabled;
    public final ConfigValue brandFrameEnabled;
    public final ConfigValue frameStyle;
    public final IllustrateQuota frameColorPolaroid;
    public final IllustrateQuota frameColorFilm;
    public final IllustrateQuota frameColorMinimal;
    public final IllustrateQuota frameColorOverlay;
    public final ConfigValue livePhotoEnabled;
    public final ConfigValue liveDurationMs;
    public final ConfigValue saveLocationEnabled;
    public final ConfigValue cameraFacingFront;
    public final ConfigValue privacyAgreed;
    public final ConfigValue usageTipsShown;
    public final ConfigValue photogLastGender;
    public final ConfigValue photogLastPoseIds;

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
        // Every key in this class, including the per-model cache keys, lives in this one private
        // file, so renaming it means starting again from defaults.
        SharedPreferences p = context.getSharedPreferences("mola_prefs", Context.MODE_PRIVATE);
        this.prefs = p;

        // 冷启动强制关闭光轨
        p.edit().putBoolean("lightTrailEnabled", false).apply();

        // maxResBroken 守卫：版本低于 3 时重置失败标记与计数
        int guardVer = this.prefs.getInt("maxResGuardVer", 0);
        // This runs only while the stored guard is below 3, and writing 3 in the same edit makes
        // it a one-time reset. It must come before maxResBroken is read below so the state starts
        // from false.
        if (guardVer < 3) {
            SharedPreferences.Editor ePrefs = this.prefs.edit();
            ePrefs.putBoolean("maxResBroken", false);
            ePrefs.putInt("maxResFailCount", 0);
            ePrefs.putInt("maxResGuardVer", 3);
            ePrefs.apply();
        }

        // 玻璃边框模式下关闭时间水印
        boolean glassBlocksTs = CameraIdMatcher.areEqual(this.prefs.getString("frameStyle", null), "glass")
                && this.prefs.getBoolean("timeWatermarkEnabled", false);
        // Glass frame and time watermark are kept mutually exclusive. This correction happens
        // before timeWatermarkEnabled is read below, so the state starts consistent.
        if (glassBlocksTs) {
            HashUtil.putBoolean(this.prefs, "timeWatermarkEnabled", false);
        }

        // The fallback to the default keeps string states from holding null.
        this.aspectRatio = CodecUtils.createMutableState(this.prefs.getString("aspectRatio", "3:4") != null ? this.prefs.getString("aspectRatio", "3:4") : "3:4");
        this.shutterCountdown = new IllustrateQuota(this.prefs.getInt("shutterCountdown", 0));
        this.showGuideLines = CodecUtils.createMutableState(this.prefs.getBoolean("showGuideLines", false));
        this.showLevel = CodecUtils.createMutableState(this.prefs.getBoolean("showLevel", false));
        this.shutterSoundEnabled = CodecUtils.createMutableState(this.prefs.getBoolean("shutterSoundEnabled", true));
        this.multiFrameDenoiseEnabled = CodecUtils.createMutableState(this.prefs.getBoolean("multiFrameDenoiseEnabled", true));
        this.nightEnhanceEnabled = CodecUtils.createMutableState(this.prefs.getBoolean("nightEnhanceEnabled", true));
        this.flashMode = CodecUtils.createMutableState(this.prefs.getString("flashMode", "off") != null ? this.prefs.getString("flashMode", "off") : "off");
        this.nightModeEnabled = CodecUtils.createMutableState(this.prefs.getBoolean("nightModeEnabled", false));
        String savedResolution = this.prefs.getString("resolution", "12") != null
                ? this.prefs.getString("resolution", "12") : "12";
        this.resolution = CodecUtils.createMutableState(savedResolution);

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
        this.smartStyleMode = CodecUtils.createMutableState(storedStyle != null ? storedStyle : "manual");
        String storedFinish = this.prefs.getString("aiFinishMode", "beauty");
        this.aiFinishMode = CodecUtils.createMutableState(storedFinish != null ? storedFinish : "beauty");
        this.aiVoiceBroadcastEnabled = CodecUtils.createMutableState(this.prefs.getBoolean("aiVoiceBroadcastEnabled", true));
        String storedVoice = this.prefs.getString("aiVoiceBroadcastStyle", "professional");
        this.aiVoiceBroadcastStyle = CodecUtils.createMutableState(storedVoice != null ? storedVoice : "professional");
        CodecUtils.createMutableState(this.prefs.getBoolean("aiFramingEnabled", true));
        this.lightTrailEnabled = CodecUtils.createMutableState(this.prefs.getBoolean("lightTrailEnabled", false));
        String storedLightTrail = this.prefs.getString("lightTrailMode", "trail");
        this.lightTrailMode = CodecUtils.createMutableState(storedLightTrail != null ? storedLightTrail : "trail");
        this.maxResBroken = CodecUtils.createMutableState(this.prefs.getBoolean("maxResBroken", false));
        this.videoModeUnsupported = CodecUtils.createMutableState(this.prefs.getBoolean("videoModeUnsupported", false));
        this.videoQuality = new IllustrateQuota(this.prefs.getInt("videoQuality", 1080));
        this.videoFps = new IllustrateQuota(this.prefs.getInt("videoFps", 30));

        this.momentsCaptionEnabled = CodecUtils.createMutableState(this.prefs.getBoolean("momentsCaptionEnabled", false));
        this.timeWatermarkEnabled = CodecUtils.createMutableState(this.prefs.getBoolean("timeWatermarkEnabled", false));
        this.brandFrameEnabled = CodecUtils.createMutableState(this.prefs.getBoolean("brandFrameEnabled", false));
        String savedFrame = this.prefs.getString("frameStyle", null);
        // Older data may lack frameStyle; it is then derived from the brandFrameEnabled flag, true
        // giving "brand" and false "none".
        if (savedFrame == null) {
            savedFrame = this.prefs.getBoolean("brandFrameEnabled", false) ? "brand" : "none";
        }
        this.frameStyle = CodecUtils.createMutableState(savedFrame);
        this.frameColorPolaroid = new IllustrateQuota(this.prefs.getInt("frameColorPolaroid", 0));
        this.frameColorFilm = new IllustrateQuota(this.prefs.getInt("frameColorFilm", 0));
        this.frameColorMinimal = new IllustrateQuota(this.prefs.getInt("frameColorMinimal", 0));
        this.frameColorOverlay = new IllustrateQuota(this.prefs.getInt("frameColorOverlay", 0));
        this.livePhotoEnabled = CodecUtils.createMutableState(this.prefs.getBoolean("livePhotoEnabled", false));
        this.liveDurationMs = CodecUtils.createMutableState(this.prefs.getInt("liveDurationMs", 1000));
        this.saveLocationEnabled = CodecUtils.createMutableState(this.prefs.getBoolean("saveLocationEnabled", false));
        this.cameraFacingFront = CodecUtils.createMutableState(this.prefs.getBoolean("cameraFacingFront", false));
        this.privacyAgreed = CodecUtils.createMutableState(this.prefs.getBoolean("privacyAgreed", false));
        this.usageTipsShown = CodecUtils.createMutableState(this.prefs.getBoolean("usageTipsShown", false));
        this.photogLastGender = CodecUtils.createMutableState(this.prefs.getString("photogLastGender", "") != null ? this.prefs.getString("photogLastGender", "") : "");
        String lastPoseIdsRaw = this.prefs.getString("photogLastPoseIds", "");
        this.photogLastPoseIds = CodecUtils.createMutableState(lastPoseIdsRaw != null ? lastPoseIdsRaw : "");
    }

    // ── 按机型生成的缓存 key ──

    /** Tele HAL 镜检测缓存 —— probed 标志 */
    public final String teleHalSatProbedKey() {
        // Keys embed Build.MODEL and the version field, so results are cached per device model and
        // bumping the version orphans the old entries. For example, version 2 gives
        // "tele_hal_sat_probed_v2_<model>_20".
        String m = Build.MODEL;
        return "tele_hal_sat_probed_v" + this.teleHalVersion + "_" + m + "_20";
    }

    /** Tele HAL 镜检测缓存 —— works 标志 */
    public final String teleHalSatWorksKey() {
        String m = Build.MODEL;
        return "tele_hal_sat_works_v" + this.teleHalVersion + "_" + m + "_20";
    }

    /** RAW 选镜缓存 —— probed 标志 */
    public final String rawHalProbedKey() {
        String m = Build.MODEL;
        return "raw_hal_sat_probed_v" + this.rawHalVersion + "_" + m + "_20";
    }

    /** RAW 选镜缓存 —— works 标志 */
    public final String rawHalWorksKey() {
        String m = Build.MODEL;
        return "raw_hal_sat_works_v" + this.rawHalVersion + "_" + m + "_20";
    }

    /** 隐藏 UW 专属版本化 key。 */
    public final String hiddenUwKey(String suffix) {
        // The suffix comes before the version, so suffix "scan_done" with version 3 starts
        // "hidden_uw_scan_done_v3_".
        return HashUtil.appendAndBuild(Build.MODEL, "_20", new StringBuilder("hidden_uw_").append(suffix).append("_v").append(this.hiddenUwVersion).append("_"));
    }

    /** 扩展支持状态版本化 key。 */
    public final String extSupportKey(String suffix) {
        return HashUtil.appendAndBuild(Build.MODEL, "_20", new StringBuilder("ext_support_").append(suffix).append("_v").append(this.extSupportVersion).append("_"));
    }

    /** 编码颜色范围能力缓存版本号，写入 key。 */
    public final int encColorVersion = 1;

    /** 编码颜色范围缓存 —— probed 标志。 */
    public final String encColorRangeProbedKey() {
        String m = Build.MODEL;
        return "enc_color_range_probed_v" + this.encColorVersion + "_" + m + "_20";
    }

    /** 编码颜色范围缓存 —— FULL 可用标志。 */
    public final String encColorRangeFullKey() {
        String m = Build.MODEL;
        return "enc_color_range_full_v" + this.encColorVersion + "_" + m + "_20";
    }

    // ── 框色获取 ──

    public final int getFrameColor(String frameStyle) {
        // An unknown style and a colour never stored both yield 0. A null style throws
        // NullPointerException from the string switch.
        switch (frameStyle) {
            case "polaroid": return this.frameColorPolaroid.getIntValue();
            case "film": return this.frameColorFilm.getIntValue();
            case "minimal": return this.frameColorMinimal.getIntValue();
            case "overlay": return this.frameColorOverlay.getIntValue();
            default: return 0;
        }
    }

    // ── 偏好 getter ──

    /** AI 语音播报风格（aiVoiceBroadcastStyle）。 */
    public final String getAiFinishMode() { return (String) this.aiVoiceBroadcastStyle.getValue(); }

    /** 当前机型是否已记录夜景扩展支持。 */
    public final boolean isNightSupportEnabled() {
        return this.prefs.getBoolean(extSupportKey("night"), false);
    }

    /** 扩展支持的说明文字，未记录时为空串。 */
    public final String getExtNote() {
        String noteText = this.prefs.getString(extSupportKey("note"), "");
        return noteText != null ? noteText : "";
    }

    public final String getFlashMode() {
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
        // True only when the stored flag is on and AuthTokenStore also reports enabled.
        return ((Boolean) this.momentsCaptionEnabled.getValue()).booleanValue() && AuthTokenStore.isEnabled();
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
        // brandFrameEnabled always equals style being "brand", both in memory and on disk. A null
        // style throws at equals.
        this.frameStyle.setValue(style);
        this.brandFrameEnabled.setValue(Boolean.valueOf(style.equals("brand")));
        SharedPreferences.Editor ePrefs = this.prefs.edit();
        ePrefs.putString("frameStyle", style);
        ePrefs.putBoolean("brandFrameEnabled", style.equals("brand"));
        ePrefs.apply();
        // This is the other half of the glass/watermark exclusion. setTimeWatermark(false) never
        // calls back into setFrameStyle, so there is no recursion.
        if (style.equals("glass") && ((Boolean) this.timeWatermarkEnabled.getValue()).booleanValue()) {
            setTimeWatermark(false);
        }
    }

    /** 标记隐藏 UW 扫描已完成。 */
    public final void markScanDone() {
        SharedPreferences.Editor ePrefs = this.prefs.edit();
        ePrefs.putBoolean(hiddenUwKey("scan_done"), true);
        ePrefs.apply();
    }

    /** 设置夜景模式开/关。 */
    public final void setNightMode(boolean enabled) {
        this.nightModeEnabled.setValue(Boolean.valueOf(enabled));
        HashUtil.putBoolean(this.prefs, "nightModeEnabled", enabled);
    }

    /** 设置保存位置开关。 */
    public final void setSaveLocation(boolean enabled) {
        this.saveLocationEnabled.setValue(Boolean.valueOf(enabled));
        HashUtil.putBoolean(this.prefs, "saveLocationEnabled", enabled);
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
        HashUtil.putBoolean(this.prefs, "timeWatermarkEnabled", enabled);
        // Enabling the watermark drops the glass frame. setFrameStyle("none") does not re-enter
        // here because "none" is not glass.
        if (enabled && CameraIdMatcher.areEqual(getFrameStyle(), "glass")) {
            setFrameStyle("none");
        }
    }

    /** 全局单例。 */
    public static volatile CameraPrefs instance;

    public static final SettingsProvider defaultInstance = new SettingsProvider(9);
}
