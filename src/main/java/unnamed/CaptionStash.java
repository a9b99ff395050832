package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The caption text generated for the latest photo and its load state.
 */
public final class CaptionStash {
    /** The caption text, empty while there is none. */
    public static final MutableState captionText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    /** Where loading the caption stands. */
    public static final MutableState captionLoadState = SnapshotStateKt.mutableStateOf(LoadState.Idle, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Generation of the caption: a shot keeps the value it saw, and a newer shot that changes it
     * makes the older one give up waiting for its caption.
     */
    public static volatile int captionGen;
    /** Place, date and device texts of the stashed frame, with the size it had before styling. */
    public static volatile FrameInfo frameInfo;
    private static volatile int width;
    private static volatile int height;
    /** Copy of the last photo before its frame style was drawn, to draw it again with a caption. */
    public static volatile Bitmap bitmap;

    private CaptionStash() {
    }

    public static int frameWidth() {
        return width;
    }

    public static int frameHeight() {
        return height;
    }

    public static void setContext(int frameWidth, int frameHeight, FrameInfo info) {
        width = frameWidth;
        height = frameHeight;
        frameInfo = info;
    }

    public static void stash(Bitmap source) {
        Bitmap copy = source.copy(Bitmap.Config.ARGB_8888, false);
        Bitmap old = bitmap;
        bitmap = copy;
        if (old != null && old != copy) {
            old.recycle();
        }
    }

    /** Drops the caption: no text, nothing loading. */
    public static void clear() {
        captionText.setValue("");
        captionLoadState.setValue(LoadState.Idle);
    }
}
