/*
 * Shared Consumer whose kind selects one of two behaviors over three stored objects. Kind 1 reacts
 * to CameraX recording events: on a Finalize event it clears the recording state of a
 * CameraController. It then saves, deletes or reports the output, depending on whether a discard
 * was requested and on the finalize error code, and calls onSaved or onError unless the recording
 * was discarded. Any other kind posts a task carrying the renderer, texture and surface to the GL
 * handler.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.video.VideoRecordEvent;
import androidx.core.util.Consumer;
import kotlin.jvm.functions.Function1;

public final class ValueConsumer implements Consumer {
    /**
     * kind selects the branch and how first, second and third are cast: 1 handles a recording
     * event, anything else posts to the GL renderer.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ValueConsumer(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        boolean z = true;
        switch (i) {
            case 1:
                VideoRecordEvent event = (VideoRecordEvent) obj;
                CameraController session = (CameraController) this.first;
                Function1 onSaved = (Function1) this.second;
                Function1 onError = (Function1) this.third;
                event.getClass();
                // Events other than Finalize, such as start or status events, only get a null
                // check on the session and are otherwise ignored.
                if (!(event instanceof VideoRecordEvent.Finalize)) {
                    session.getClass();
                    return;
                }
                // Teardown runs before any outcome branch, so every Finalize, whether success or
                // failure, leaves no active recording, marks recording as not live and removes the
                // progress and timeout tasks from the main handler.
                session.activeRecording = null;
                session.isRecordingLive.setValue(Boolean.FALSE);
                DrawTask tickRunnable = session.progressTask;
                if (tickRunnable != null) {
                    session.mainHandler.removeCallbacks(tickRunnable);
                }
                session.progressTask = null;
                DelayedPostTask limitRunnable = session.recordTimeoutTask;
                if (limitRunnable != null) {
                    session.mainHandler.removeCallbacks(limitRunnable);
                }
                session.recordTimeoutTask = null;
                androidx.lifecycle.LifecycleOwner binding = session.binding;
                if (binding != null) {
                    // Rebinds the camera with the stored lifecycle owner and a null second
                    // argument now that recording has ended.
                    session.rebind(binding, null);
                }
                // The discard flag is read and reset together, so a discard request applies only
                // to this recording.
                boolean z2 = session.discardRequested;
                session.discardRequested = false;
                VideoRecordEvent.Finalize finalizeEvent = (VideoRecordEvent.Finalize) event;
                Uri uri = finalizeEvent.getOutputResults().getOutputUri();
                // An empty Uri is treated the same as having no output.
                if (Uri.EMPTY.equals(uri)) {
                    uri = null;
                }
                int i2 = finalizeEvent.getError();
                // z marks a recording stopped by a limit: CameraX's ERROR_DURATION_LIMIT_REACHED
                // (9) or ERROR_FILE_SIZE_LIMIT_REACHED (2). Such recordings are kept like
                // successful ones.
                if (!(i2 == 9 || i2 == 2)) {
                    z = false;
                }
                // A discard overrides every error code: any output is deleted and neither callback
                // runs.
                if (z2) {
                    if (uri != null) {
                        session.deleteOutput(uri);
                    }
                    Log.i("MolaCamera", "\u5f55\u5236\u5df2\u4e22\u5f03");
                    return;
                } else if (i2 == 0 || z) {
                    if (uri != null) {
                        if (z) {
                            Log.i("MolaCamera", "\u5df2\u8fbe\u65f6\u957f/\u4f53\u79ef\u4e0a\u9650\uff0c\u81ea\u52a8\u6536\u5c3e\u5e76\u4fdd\u5b58");
                        }
                        Log.i("MolaCamera", "\u5f55\u5236\u5b8c\u6210 " + uri);
                        kotlinx.coroutines.CoroutineScope scope = AppLogger.crashSaveScope;
                        AppLogger.addBreadcrumb("\u5f55\u5236\u5b8c\u6210 \u65f6\u957f=" + session.elapsedState.getValue() + "ms \u4e0a\u9650\u6536\u5c3e=" + z);
                        // Follow-up work on the Uri runs on the camera executor, while onSaved is
                        // called directly on the thread that delivered the event.
                        session.cameraExecutor2.execute(new ActionRunnable(19, session, uri));
                        onSaved.invoke(uri);
                        return;
                    }
                    // A success with no Uri is reported and turned into an error callback; the
                    // catch swallows any failure of the report so that onError still runs.
                    try {
                        kotlinx.coroutines.CoroutineScope scope = AppLogger.crashSaveScope;
                        AppLogger.reportException(session.appContext, "video_saved_no_uri", "\u5f55\u5236 Finalize \u6210\u529f\u4f46 outputUri \u4e3a\u7a7a \u65f6\u957f=" + session.elapsedState.getValue() + "ms" + session.describeState2(), null);
                    } catch (Throwable unused) {
                    }
                    onError.invoke("\u89c6\u9891\u4fdd\u5b58\u5931\u8d25");
                    return;
                } else if (i2 == 8) {
                    if (uri != null) {
                        session.deleteOutput(uri);
                    }
                    onError.invoke("\u5f55\u5236\u65f6\u95f4\u592a\u77ed\uff0c\u8bf7\u591a\u5f55\u4e00\u4f1a\u513f");
                    return;
                } else if (i2 == 3) {
                    if (uri != null) {
                        session.deleteOutput(uri);
                    }
                    onError.invoke("\u5b58\u50a8\u7a7a\u95f4\u4e0d\u8db3\uff0c\u5f55\u5236\u5df2\u505c\u6b62");
                    return;
                } else if (i2 != 4) {
                    Log.w("MolaCamera", "\u5f55\u5236\u5931\u8d25 error=" + i2, finalizeEvent.getCause());
                    if (uri != null) {
                        session.deleteOutput(uri);
                    }
                    try {
                        kotlinx.coroutines.CoroutineScope scope = AppLogger.crashSaveScope;
                        Context context = session.appContext;
                        Object value = session.elapsedState.getValue();
                        String state = session.describeState2();
                        AppLogger.reportException(context, "video_record_failed", "\u5f55\u5236\u5931\u8d25 error=" + i2 + " \u65f6\u957f=" + value + "ms" + state, finalizeEvent.getCause());
                    } catch (Throwable unused2) {
                    }
                    onError.invoke("\u5f55\u5236\u5931\u8d25");
                    return;
                } else {
                    // ERROR_SOURCE_INACTIVE (4): the output is deleted and reported with the
                    // finalize cause before onError runs.
                    if (uri != null) {
                        session.deleteOutput(uri);
                    }
                    try {
                        kotlinx.coroutines.CoroutineScope scope = AppLogger.crashSaveScope;
                        Context context2 = session.appContext;
                        Object value2 = session.elapsedState.getValue();
                        String state2 = session.describeState2();
                        AppLogger.reportException(context2, "video_source_inactive", "\u5f55\u5236\u4e2d\u76f8\u673a\u6e90\u5931\u6d3b\uff0c\u5df2\u5f55\u7247\u6bb5\u88ab\u4e22\u5f03 \u65f6\u957f=" + value2 + "ms" + state2, finalizeEvent.getCause());
                    } catch (Throwable unused3) {
                    }
                    onError.invoke("\u5f55\u5236\u88ab\u4e2d\u65ad");
                    return;
                }
            default:
                // Posting moves the work onto the GL handler's thread instead of the thread that
                // delivered the result.
                SurfaceRequest.Result outcome2 = (SurfaceRequest.Result) obj;
                PreviewGlRenderer previewGlRenderer = (PreviewGlRenderer) this.first;
                SurfaceTexture surfaceTexture2 = (SurfaceTexture) this.second;
                Surface surface2 = (Surface) this.third;
                previewGlRenderer.glHandler.post(new DispatchTask(previewGlRenderer, surfaceTexture2, surface2, 25));
                return;
        }
    }
}
