package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Illustration-collage switches: whether collage mode is on, and the chosen illustration style id
 * ("none" when no style is chosen).
 */
public final class FeatureFlags {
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
}
