package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Illustration-collage switches: whether collage mode is on, and the chosen illustration style id
 * ("none" when no style is chosen).
 */
public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();
    /** The illustration pipeline: its input bitmap, its output, progress 0..1 and phase. */
    public static final MutableState inputBitmap = SnapshotStateKt.mutableStateOf(null,
            SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState outputBitmap = SnapshotStateKt.mutableStateOf(null,
            SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableFloatState progress = PrimitiveSnapshotStateKt.mutableFloatStateOf(0f);
    public static final MutableState phase = SnapshotStateKt.mutableStateOf(BitmapPhase.Idle,
            SnapshotStateKt.structuralEqualityPolicy());
    /** The overlay shown over the camera preview. */
    public static final MutableState modeState = SnapshotStateKt.mutableStateOf(OverlayMode.None,
            SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState collageMode = SnapshotStateKt.mutableStateOf(Boolean.FALSE,
            SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState paintMode = SnapshotStateKt.mutableStateOf("none",
            SnapshotStateKt.structuralEqualityPolicy());

    /** The action the next vision request is billed as (X-Mola-Action); null or blank sends none. */
    public static volatile String currentAction;
    /** Whether the composition suffix prompt is appended to the analysis prompt. */
    public static volatile boolean useCompositionSuffix;

    /**
     * The illustration styles the collage style picker lists. The sources define no style (no Style is built
     * anywhere), so the list starts empty.
     */
    public static final List styles = new ArrayList();

    /** Where the collage intro stands; None until the first collage tap starts it. */
    public static final MutableState collageStep = SnapshotStateKt.mutableStateOf(CollageStep.None,
            SnapshotStateKt.structuralEqualityPolicy());

    public static CollageStep getCollageStep() {
        return (CollageStep) collageStep.getValue();
    }

    public static void setCollageMode(boolean on) {
        collageMode.setValue(on);
    }

    public static boolean isCollageMode() {
        return (Boolean) collageMode.getValue();
    }

    public static String getPaintMode() {
        return (String) paintMode.getValue();
    }

    public static BitmapPhase currentPhase() {
        return (BitmapPhase) phase.getValue();
    }

    /** The label of the illustration style with this id; the id itself when the list holds no such style. */
    public static String styleLabel(String styleId) {
        for (Object item : styles) {
            Style style = (Style) item;
            if (style.styleId.equals(styleId)) {
                return style.label;
            }
        }
        return styleId;
    }

    public static OverlayMode currentMode() {
        return (OverlayMode) modeState.getValue();
    }
}
