package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The request thread of AiComposeService.submitAnalysis: encodes the frame, asks for the
 * composition and hands it to the callback unless the token was cancelled meanwhile.
 */
public final class AnalysisTask implements Runnable {
    public final Bitmap bitmap;
    public final CancelToken cancelToken;
    public final Context context;
    public final ComposeMode mode;
    public final boolean skipSubjectDetect;
    public final boolean skipReflection;
    public final String mainSubjectName;
    public final AnalysisCallback callback;

    public AnalysisTask(Bitmap bitmap, CancelToken cancelToken, Context context, ComposeMode mode,
            boolean skipSubjectDetect, boolean skipReflection, String mainSubjectName, AnalysisCallback callback) {
        this.bitmap = bitmap;
        this.cancelToken = cancelToken;
        this.context = context;
        this.mode = mode;
        this.skipSubjectDetect = skipSubjectDetect;
        this.skipReflection = skipReflection;
        this.mainSubjectName = mainSubjectName;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String dataUri = AiComposeService.toJpegDataUri(bitmap, 1024.0f, 80);
        LandscapeComposition result = dataUri == null ? null
                : AiComposeService.analyzeComposition(dataUri, cancelToken, context, mode, skipSubjectDetect,
                        skipReflection, mainSubjectName);
        if (!cancelToken.cancelled.get()) {
            callback.onResult(result);
        }
    }
}
