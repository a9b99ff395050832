/*
 * Decides whether a one-time probe of a hidden camera lens should start, and formats the stored
 * probe results for logging. The two volatile static fields are shared across threads, and either
 * a run in progress or a cached UltraWideProbe suppresses a new probe. Past results live in
 * SharedPreferences under keys built by CameraPrefs.hiddenUwKey: plain names for the UW target and
 * a tele_ prefix for any other target.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import kotlin.Result;

public abstract class CameraProbe {

    public static volatile boolean probing = false;
    public static volatile UltraWideProbe cachedProbe = null;

    /**
     * Handler bound to the main thread's Looper, created once when the class loads.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 判断是否需要跑一次隐藏镜头探测：正在探测、已有结果或本机型本版本已有结论时返回 false，出错也返回 false。
    public static boolean probe(Context context, CameraFacing target) {

        // Holds either Boolean.TRUE or a Result.Failure that wraps whatever was thrown.
        Object outcome;
        try {
            if (probing || cachedProbe != null) {
                return false;
            }
            var prefs = CameraPrefs.Companion.getInstance(context);
            SharedPreferences preferences = prefs.prefs;

            boolean probed;
            // UW reads the probed flag, and every other CameraFacing value reads tele_probed; both
            // default to false when the key is absent.
            if (target == CameraFacing.UW) {
                probed = preferences.getBoolean(prefs.hiddenUwKey("probed"), false);
            } else {
                probed = preferences.getBoolean(prefs.hiddenUwKey("tele_probed"), false);
            }
            if (probed) {
                Log.i("MolaCamera", "隐藏" + target.label + "探测：跳过 —— 本机型本版本已有结论（"
                        + describeProbe(prefs, target) + "）");
                return false;
            }
            if (probed) {
                Log.i("MolaCamera", "隐藏" + target.label
                        + "探测：已有结论但 HIDDEN_UW_PROBE_FORCE=true → 忽略旧结论，重探一次");
            }

            outcome = Boolean.TRUE;
        } catch (Throwable t) {
            outcome = new Result.Failure(t);
        }
        // Any throwable from the checks collapses to false, so callers only ever see a Boolean.
        if (outcome instanceof Result.Failure) outcome = false;
        return (Boolean) outcome;
    }

    /**
     * Builds a one-line summary of the stored results for the target. Missing keys show as usable
     * false, an empty id, focal 0.0, first frame -1 and JPEG false.
     */
    public static String describeProbe(CameraPrefs prefs, CameraFacing target) {
        SharedPreferences preferences = prefs.prefs;
        String reason = "";
        if (target == CameraFacing.UW) {
            boolean usable = preferences.getBoolean(prefs.hiddenUwKey("usable"), false);
            String id = preferences.getString(prefs.hiddenUwKey("id"), "");
            // Guards against getString returning null, so the summary never prints null for the
            // id.
            if (id == null) {
                id = "";
            }
            float equivFocal = preferences.getFloat(prefs.hiddenUwKey("equiv_focal"), 0.0F);
            int firstFrameMs = preferences.getInt(prefs.hiddenUwKey("first_frame_ms"), -1);
            boolean jpegOk = preferences.getBoolean(prefs.hiddenUwKey("jpeg_ok"), false);
            // The fail reason is appended only when usable is false. A missing fail_reason still
            // appends the label, followed by empty text.
            if (!preferences.getBoolean(prefs.hiddenUwKey("usable"), false)) {
                String failReason = preferences.getString(prefs.hiddenUwKey("fail_reason"), "");
                if (failReason != null) {
                    reason = failReason;
                }
                reason = " 原因=".concat(reason);
            }
            return "可用=" + usable + " id=" + id + " 等效=" + equivFocal + "mm 首帧=" + firstFrameMs + "ms JPEG="
                    + jpegOk + reason;
        }
        // Same layout as the UW branch, but every key carries the tele_ prefix.
        boolean usable = preferences.getBoolean(prefs.hiddenUwKey("tele_usable"), false);
        String id = preferences.getString(prefs.hiddenUwKey("tele_id"), "");
        if (id == null) {
            id = "";
        }
        float equivFocal = preferences.getFloat(prefs.hiddenUwKey("tele_equiv_focal"), 0.0F);
        int firstFrameMs = preferences.getInt(prefs.hiddenUwKey("tele_first_frame_ms"), -1);
        boolean jpegOk = preferences.getBoolean(prefs.hiddenUwKey("tele_jpeg_ok"), false);
        if (!preferences.getBoolean(prefs.hiddenUwKey("tele_usable"), false)) {
            String failReason = preferences.getString(prefs.hiddenUwKey("tele_fail_reason"), "");
            if (failReason != null) {
                reason = failReason;
            }
            reason = " 原因=".concat(reason);
        }
        return "可用=" + usable + " id=" + id + " 等效=" + equivFocal + "mm 首帧=" + firstFrameMs + "ms JPEG=" + jpegOk
                + reason;
    }
}
