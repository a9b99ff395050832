package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * State of the image editor's compare view, as IndexedLambda reads and animates it: the edited
 * preview drawn right of the split line, where that line stands (a fraction of the width), and the
 * animated levels.
 */
public final class ImageEditorState {
    public static final ImageEditorState INSTANCE = new ImageEditorState();
    public static final MutableState previewBitmap = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableFloatState splitFraction = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.5f);
    public static final MutableFloatState mainLevel = PrimitiveSnapshotStateKt.mutableFloatStateOf(0f);
    public static final MutableFloatState sideLevel = PrimitiveSnapshotStateKt.mutableFloatStateOf(0f);
    public static final MutableFloatState upperLevel = PrimitiveSnapshotStateKt.mutableFloatStateOf(0f);
    public static final MutableFloatState lowerLevel = PrimitiveSnapshotStateKt.mutableFloatStateOf(0f);
    public static final MutableFloatState finalLevel = PrimitiveSnapshotStateKt.mutableFloatStateOf(0f);
    public static final MutableFloatState level = PrimitiveSnapshotStateKt.mutableFloatStateOf(0f);
    public static final MutableFloatState balance = PrimitiveSnapshotStateKt.mutableFloatStateOf(0f);

    private ImageEditorState() {
    }

    public static void updateLevel(float value) {
        level.setFloatValue(value);
    }

    public static void updateBalance(float value) {
        balance.setFloatValue(value);
    }
}
