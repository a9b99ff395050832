package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;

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

    public static boolean isCollageMode() {
        return (Boolean) collageMode.getValue();
    }

    public static String getPaintMode() {
        return (String) paintMode.getValue();
    }

    public static BitmapPhase currentPhase() {
        return (BitmapPhase) phase.getValue();
    }

    public static OverlayMode currentMode() {
        return (OverlayMode) modeState.getValue();
    }
}
