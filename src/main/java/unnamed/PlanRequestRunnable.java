package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import kotlin.jvm.functions.Function1;

/**
 * The plan request CameraStartupTask2 starts on its own thread: asks the vision service for a shot
 * plan for the frame and the user's wish, spoken in the given voice style (null when voice
 * broadcast is off), and hands the plan, or null on failure, to the callback unless the request
 * was cancelled meanwhile.
 */
public final class PlanRequestRunnable implements Runnable {
    public final CancelToken request;
    public final Context context;
    public final Bitmap bitmap;
    public final String styleHint;
    public final String voiceStyle;
    public final Function1 callback;
    public final int kind;

    public PlanRequestRunnable(CancelToken request, Context context, Bitmap bitmap, String styleHint, String voiceStyle,
            Function1 callback, int kind) {
        this.request = request;
        this.context = context;
        this.bitmap = bitmap;
        this.styleHint = styleHint;
        this.voiceStyle = voiceStyle;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ShotPlan plan = null;
        try {
            plan = AiComposeService.requestShotPlan(context, bitmap, styleHint, request, voiceStyle);
        } catch (Exception e) {
            Log.w("MolaAI", "plan request failed: " + e.getMessage());
        }
        if (!request.cancelled.get()) {
            callback.invoke(plan);
        }
    }
}
