package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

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

    /**
     * Maps a tap on a width x height preview to where the focus mark goes. The preview is the
     * frame scaled by the software crop zoomScale about its centre; when scaledLayer is set the
     * mark is drawn inside that scaled layer, so the tap is taken back by 1/zoomScale about the
     * centre to land under the finger; otherwise the tap stays as it is.
     */
    public static ScaleOffsetMapper createMapper(int width, int height, float zoomScale, boolean scaledLayer) {
        return new ScaleOffsetMapper(scaledLayer && zoomScale > 0.0f ? 1.0f / zoomScale : 1.0f, 0.0f, 0.0f);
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

    public static void SectionLabel(String text, boolean favorite, boolean selected, Function0 onClick, Composer composer, int changed) {
        CameraPanelPartsKt.SectionLabel(text, favorite, selected, onClick, composer, changed);
    }

    public static void renderList(List items, Function0 onLocked, Composer composer, int changed) {
        CameraPanelPartsKt.FilterCardRow(items, onLocked, composer, changed);
    }

    public static void closeButton(Function0 onClick, Modifier modifier, Composer composer, int changed) {
        CameraPanelPartsKt.CloseButton(onClick, modifier, composer, changed);
    }

    /** The AI assist overlay's parts (PhotoAdviceContent kind 0): CropComposer.kt holds the first four, AssistOverlayParts.kt the rest. */
    public static void hintText(String text, Modifier modifier, boolean compact, Composer composer, int changed, int defaults) {
        CropComposerKt.StatusPill(text, modifier, compact, composer, changed, defaults);
    }

    public static void pillButton(String label, boolean active, Function0 onClick, Modifier modifier, Composer composer, int changed) {
        CropComposerKt.PillButton(label, active, onClick, modifier, composer, changed);
    }

    public static void reasonCard(String title, List lines, Modifier modifier, Composer composer, int changed) {
        CropComposerKt.AdviceCard(title, lines, modifier, composer, changed);
    }

    public static void targetRing(Modifier modifier, Composer composer, int changed) {
        CropComposerKt.TargetRing(modifier, composer, changed);
    }

    public static void scanIndicator(Modifier modifier, Composer composer, int changed) {
        AssistOverlayPartsKt.AssistScanIndicator(modifier, composer, changed);
    }

    public static void selectionOverlay(Modifier modifier, Composer composer, int changed) {
        AssistOverlayPartsKt.AssistSelectionLayer(modifier, composer, changed);
    }

    public static void captureFlash(Modifier modifier, Composer composer, int changed) {
        AssistOverlayPartsKt.AssistCaptureFlash(modifier, composer, changed);
    }

    public static void frozenPreview(Modifier modifier, Composer composer, int changed) {
        AssistOverlayPartsKt.AssistFrozenFrame(modifier, composer, changed);
    }

    /** The name of a composition rule as the assist overlay titles it (the labels CropComposer.kt gives the rules). */
    public static String describeComposition(CompositionRule rule) {
        switch (rule) {
            case RULE_OF_THIRDS: return "三分构图";
            case CENTER: return "居中构图";
            case LEADING_LINES: return "引导线构图";
            case FRAME_WITHIN: return "框架构图";
            case DIAGONAL: return "对角线构图";
            case SYMMETRY: return "对称构图";
            case S_CURVE: return "S 曲线构图";
            case NEGATIVE_SPACE: return "留白构图";
            case FOREGROUND: return "前景构图";
            case TRIANGLE: return "三角形构图";
            case GOLDEN_RATIO: return "黄金分割构图";
            case RADIAL: return "放射式构图";
            case PATTERN: return "重复构图";
            default: return "平衡构图";
        }
    }

    /**
     * The shot a finished countdown takes (CountdownJob, at zero): the host's capture. The screen's other states and
     * the preview ride along in the countdown's call; the shot reads none of them.
     */
    public static void startCapture(CameraPrefs prefs, CoroutineScope scope, CoroutineScope uiScope, CaptureHost host, CameraController controller,
            MutableState a, MutableState b, MutableState c, MutableState d, MutableState e, MutableState f, MutableState g,
            MutableState h, MutableState i, BitmapSource preview, Context context) {
        host.capture();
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
     * Runs an AI action once the user is signed in, through guardAiQuota. Signed out, the WeChat login runs first
     * (WeChatAuthAction; loginBusy holds TRUE meanwhile, and a second call is ignored): its success goes on to
     * guardAiQuota, an authorization that did not complete keeps the action and its quota flag in pendingAction/pendingFlag
     * with its message in loginError, and a failure's message is shown as a toast.
     */
    public static void requireLoginForAi(Context context, CoroutineScope scope, MutableState loginBusy, MutableState quotaNotice, MutableState quotaLoading,
            MutableState pendingAction, MutableState pendingFlag, MutableState loginError, boolean enforced, Function0 action) {
        if (SessionManager.isLoggedIn()) {
            guardAiQuota(context, quotaNotice, quotaLoading, action, enforced);
            return;
        }
        Function1 login = continuation -> new WeChatAuthAction(context, action, enforced, quotaNotice, quotaLoading, pendingAction, pendingFlag,
                loginError).run((Continuation) continuation);
        // run() itself handles every outcome and answers Unit, so launchExclusive has no success to hand on.
        ProfileScreen.launchExclusive(scope, loginBusy, context, loginError, () -> kotlin.Unit.INSTANCE, login);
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
