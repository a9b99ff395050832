package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public abstract class CameraOverlays {
    public static ImageVector defaultIconCache;

    /**
     * The icon MediaUtils.renderAnimatedBanner shows when its caller gives none: the filled
     * information icon, built on first use with a 24×24 viewport and kept in defaultIconCache.
     */
    public static final ImageVector defaultIcon() {
        ImageVector cached = defaultIconCache;
        if (cached != null) {
            return cached;
        }
        ImageVector.Builder builder = ImageVectorBuilder.create("Filled.Info", 24.0f, 24.0f, 24.0f, 24.0f, false);
        SolidColor fill = ImageVectorBuilder.solidColor(0xFF000000);
        PathBuilder path = new PathBuilder().moveTo(12.0f, 2.0f);
        path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
        path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
        path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
        path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
        path.close();
        path.moveTo(13.0f, 17.0f);
        path.horizontalLineToRelative(-2.0f);
        path.verticalLineToRelative(-6.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineToRelative(6.0f);
        path.close();
        path.moveTo(13.0f, 9.0f);
        path.horizontalLineToRelative(-2.0f);
        path.lineTo(11.0f, 7.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineToRelative(2.0f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
        return defaultIconCache = builder.build();
    }

    /** Stores a flag in a Boolean state. */
    public static void setFlagValue(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /** The same step as setFlagValue under the other name its callers use. */
    public static void writeBooleanState(MutableState state, boolean value) {
        setFlagValue(state, value);
    }

    /** Reads a Boolean state; it must hold a non-null value. */
    public static boolean readFlag(State state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /** The filter panel's parts the sources call with (changed, composer); CameraPanelParts.kt holds them. */
    public static void OriginalPreviewButton(int changed, Composer composer) {
        CameraPanelPartsKt.OriginalPreviewButton(composer, changed);
    }

    public static void StarHintBanner(int changed, Composer composer) {
        CameraPanelPartsKt.StarHintBanner(composer, changed);
    }

    public static void VipPaletteScreen(Function0 onUnlock, Modifier modifier, Function0 onDismiss, Composer composer, int changed, int defaults) {
        CameraPanelPartsKt.VipPaletteScreen(onUnlock, modifier, onDismiss, composer, changed, defaults);
    }

    /**
     * After a recording is saved or fails: the recording flag the screen shows goes back to off and
     * the zoom the user had chosen is applied again.
     */
    public static void endCaptureAndRestoreZoom(CameraController controller, MutableState recordingFlag) {
        recordingFlag.setValue(Boolean.FALSE);
        controller.setZoomRatio(((Number) controller.zoomRatio.getValue()).floatValue());
    }

    /**
     * Runs an AI action if the user may: always with membership or when the quota isn't enforced;
     * otherwise it spends one of today's free uses, and with none left it raises the quota notice
     * (quotaNotice true) instead.
     */
    public static void guardAiQuota(Context context, MutableState quotaNotice, MutableState quotaLoading, Function0 action, Boolean enforced) {
        if (ActivePlanStore.hasActivePlan() || !Boolean.TRUE.equals(enforced)) {
            action.invoke();
            return;
        }
        DailyQuota.resetIfNewDay();
        if (DailyQuota.counter.getIntValue() == -1 || DailyQuota.counter.getIntValue() > 0) {
            DailyQuota.consumeOne();
            action.invoke();
        } else {
            quotaLoading.setValue(Boolean.FALSE);
            quotaNotice.setValue(Boolean.TRUE);
        }
    }
}
