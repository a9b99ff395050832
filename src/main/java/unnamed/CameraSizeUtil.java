package unnamed;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Process-wide video size state shared by the camera and the settings sheet. recordingFps is the
 * frame rate the last video binding actually got (null until one binds), recordingSize the size
 * it records at (null until known). The size lists (the video heights, and the frame rates the
 * bound camera offers) and these two feed the settings sheet's video section; primarySelection and
 * secondarySelection are the names that section read the last size and frame rate under.
 */
public final class CameraSizeUtil {
    public static final MutableStateFlow recordingFps = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow recordingSize = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow config = StateFlowKt.MutableStateFlow(null);
    /** The video heights the section names (4K, 1080P, 720P); a bind steps down from one the camera can't record. */
    public static final MutableStateFlow primarySizes = StateFlowKt.MutableStateFlow(CollectionsKt.listOf(2160, 1080, 720));
    public static final MutableStateFlow secondarySizes = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    public static final MutableStateFlow primarySelection = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow secondarySelection = StateFlowKt.MutableStateFlow(null);

    private CameraSizeUtil() {
    }

    /** The video height a quality setting stands for (2160, 1080 or 720), or null for any other value. */
    public static Integer toProfileId(int quality) {
        return quality == 2160 || quality == 1080 || quality == 720 ? Integer.valueOf(quality) : null;
    }

    /** The frame rate a frame-rate setting stands for: 60 from 60 up, else 30. */
    public static int toFrameRate(int fps) {
        return fps >= 60 ? 60 : 30;
    }
}
