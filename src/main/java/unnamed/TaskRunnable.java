package unnamed;

import android.media.ImageReader;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * $opcode selects what run does with target. The target must have the type that branch casts to,
 * or run fails with ClassCastException.
 */
public final class TaskRunnable implements Runnable {
    public final int $opcode;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.$opcode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.$opcode;
        Boolean bool = null;
        Object obj = this.target;
        switch (i) {
            case 0: {
                RegistryClient client = (RegistryClient) obj;
                client.prepare();
                ComponentBuilder componentBuilder = client.registry;
                Set set = client.keys;
                // The lock is held for the whole walk, so entries cannot change mid-iteration.
                // Null keys means every entry. Keys missing from entries are skipped.
                synchronized (componentBuilder.lock) {
                    Iterator it = (set == null ? ((HashMap) componentBuilder.entries).keySet() : set).iterator();
                    while (it.hasNext()) {
                        EntryKey key = (EntryKey) it.next();
                        if (((HashMap) componentBuilder.entries).containsKey(key)) {
                            componentBuilder.handle((RegistryEntry) ((HashMap) componentBuilder.entries).get(key));
                        }
                    }
                }
                return;
            }
            case 1:
                ((MultiTaskRunnable) obj).invoke();
                return;
            case 2:
                ((DeferredAction) obj).invoke();
                return;
            case 3:
                ((MessageCallback) obj).invoke("拍照失败");
                return;
            case 4:
                ((CameraControlImpl) obj).update();
                return;
            case 5: {
                PreviewGlRenderer previewGlRenderer = (PreviewGlRenderer) obj;
                previewGlRenderer.releaseInput();
                previewGlRenderer.releaseOutput();
                // GL objects are deleted while the context may still be current, before EGL
                // teardown. Each handle is deleted only when nonzero and then reset to 0, so a
                // second run deletes nothing twice.
                if (previewGlRenderer.program != 0) {
                    GLES20.glDeleteProgram(previewGlRenderer.program);
                    previewGlRenderer.program = 0;
                }
                if (previewGlRenderer.oesTextureId != 0) {
                    GLES20.glDeleteTextures(1, new int[]{previewGlRenderer.oesTextureId}, 0);
                    previewGlRenderer.oesTextureId = 0;
                }
                if (previewGlRenderer.lutTextureId != 0) {
                    GLES20.glDeleteTextures(1, new int[]{previewGlRenderer.lutTextureId}, 0);
                    previewGlRenderer.lutTextureId = 0;
                }
                if (!ObjectsUtil.equal(previewGlRenderer.display, EGL14.EGL_NO_DISPLAY)) {
                    EGLDisplay eGLDisplay = previewGlRenderer.display;
                    EGLSurface eGLSurface = EGL14.EGL_NO_SURFACE;
                    // The context is unbound before the surface and context are destroyed.
                    EGL14.eglMakeCurrent(eGLDisplay, eGLSurface, eGLSurface, EGL14.EGL_NO_CONTEXT);
                    if (!ObjectsUtil.equal(previewGlRenderer.pbufferSurface, EGL14.EGL_NO_SURFACE)) {
                        // EGL failures are swallowed so teardown continues and the handles are
                        // still reset.
                        try {
                            EGL14.eglDestroySurface(previewGlRenderer.display, previewGlRenderer.pbufferSurface);
                        } catch (Throwable unused) {
                        }
                        EGLSurface eGLSurface2 = EGL14.EGL_NO_SURFACE;
                        previewGlRenderer.pbufferSurface = eGLSurface2;
                    }
                    if (!ObjectsUtil.equal(previewGlRenderer.eglContext, EGL14.EGL_NO_CONTEXT)) {
                        try {
                            EGL14.eglDestroyContext(previewGlRenderer.display, previewGlRenderer.eglContext);
                        } catch (Throwable unused2) {
                        }
                        EGLContext eGLContext = EGL14.EGL_NO_CONTEXT;
                        previewGlRenderer.eglContext = eGLContext;
                    }
                    try {
                        EGL14.eglTerminate(previewGlRenderer.display);
                    } catch (Throwable unused3) {
                    }
                    EGLDisplay eGLDisplay2 = EGL14.EGL_NO_DISPLAY;
                    previewGlRenderer.display = eGLDisplay2;
                }
                // The thread is quit last. Messages already due still run, and later ones are
                // dropped.
                previewGlRenderer.glThread.quitSafely();
                return;
            }
            case 6: {
                AppLifecycleTracker tracker = (AppLifecycleTracker) obj;
                LifecycleStateRegistry registry = tracker.registry;
                int resumed = tracker.resumedCount;
                // ON_PAUSE is sent only when nothing is resumed. ON_STOP needs both no started
                // count and a pause already sent, so it never comes before ON_PAUSE.
                if (resumed == 0) {
                    tracker.pauseSent = true;
                    registry.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    registry.handleEvent(LifecycleEvent.ON_STOP);
                    tracker.stopSent = true;
                    return;
                }
                return;
            }
            case 7: {
                ProcessingSession session = (ProcessingSession) obj;
                AppLog.debug("ProcessingCaptureSession", "== deInitSession (id=" + session.sessionId + ")");
                session.processor.deInitSession();
                return;
            }
            case 8: {
                VideoSetupRetry retry = (VideoSetupRetry) ((LifecycleEventType) obj).state;
                // A cancelled retry does nothing. Otherwise setup is dispatched only after reset
                // completes, on the recorder's executor.
                if (!retry.cancelled) {
                    AppLog.debug("Recorder", "Retry setupVideo #" + retry.attempt);
                    CameraSurfaceRequest surfaceRequest = retry.request;
                    TimebaseInfo timebase = retry.timebase;
                    VideoRecorder recorder = retry.recorder;
                    recorder.reset().addListener(new DispatchTask(retry, surfaceRequest, timebase, 27), recorder.executor);
                    return;
                }
                return;
            }
            case 9:
                ScheduledWork.execute((ScheduledWork) obj);
                return;
            case 10:
                ((ReleasableResource) obj).release();
                return;
            case 11:
                ((ImageReader) obj).close();
                return;
            case 12: {
                AudioSourceHolder audioSourceHolder = ((AudioSourceCallback) obj).owner;
                // The flag is set either way. Release happens here only in state 2.
                audioSourceHolder.releaseRequested = true;
                if (audioSourceHolder.state == 2) {
                    audioSourceHolder.release();
                    return;
                }
                return;
            }
            case 13: {
                View view = (View) obj;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            }
            case 14: {
                AbstractMap map = (MapHolder) ((ComponentHolder) obj).cache;
                // With a null cache nothing is closed.
                if (map != null) {
                    for (ClosableEntry closableEntry : (Collection<ClosableEntry>) map.values()) {
                        closableEntry.close();
                    }
                    return;
                }
                return;
            }
            case 15:
                ((CompletionSignal) obj).complete();
                return;
            case 16: {
                KeyboardInputHandler handler = (KeyboardInputHandler) obj;
                InputMethodAccess inputMethods = handler.inputMethods;
                handler.pendingCallback = null;
                WeakRefList weakRefList = handler.commandQueue;
                View view = handler.view;
                // The queue is processed only when this view has focus, or when focus is not on
                // another text editor.
                if (!view.isFocused()) {
                    View findFocus = view.getRootView().findFocus();
                    // Another text editor holds the focus: drop the queued commands
                    if (findFocus != null && findFocus.onCheckIsTextEditor()) {
                        weakRefList.clear();
                        return;
                    }
                }
                Object[] objArr = weakRefList.items;
                int size = weakRefList.size;
                Boolean keyboardVisible = null;
                int index = 0;
                // bool holds the last ordinal-0 or ordinal-1 command. Ordinals 2 and 3 set
                // visibility unless a hide came earlier. For example, [ordinal 1, ShowKeyboard]
                // leaves the keyboard hidden. An unknown ordinal throws before the queue is
                // cleared.
                while (true) {
                    if (index < size) {
                        InputCommand command = (InputCommand) objArr[index];
                        int ordinal = command.ordinal();
                        if (ordinal == 0) {
                            bool = Boolean.TRUE;
                            keyboardVisible = bool;
                        } else if (ordinal == 1) {
                            bool = Boolean.FALSE;
                            keyboardVisible = bool;
                        } else if (ordinal == 2 || ordinal == 3) {
                            if (!ObjectsUtil.equal(bool, Boolean.FALSE)) {
                                keyboardVisible = command == InputCommand.ShowKeyboard;
                            }
                        } else {
                            ThrowHelper2.throwUnsupported();
                            break;
                        }
                        index++;
                    } else {
                        weakRefList.clear();
                        // The input is restarted before showing when bool is TRUE, and after
                        // hiding when bool is FALSE.
                        if (ObjectsUtil.equal(bool, Boolean.TRUE)) {
                            ((InputMethodManager) ((LazyValue) inputMethods.inputMethodManager).getValue()).restartInput((View) inputMethods.view);
                        }
                        if (keyboardVisible != null) {
                            if (keyboardVisible.booleanValue()) {
                                ((SoftKeyboardControl) ((KeyboardControllerHolder) inputMethods.keyboardController).impl).show();
                            } else {
                                ((SoftKeyboardControl) ((KeyboardControllerHolder) inputMethods.keyboardController).impl).hide();
                            }
                        }
                        if (ObjectsUtil.equal(bool, Boolean.FALSE)) {
                            ((InputMethodManager) ((LazyValue) inputMethods.inputMethodManager).getValue()).restartInput((View) inputMethods.view);
                        }
                        break;
                    }
                }
                return;
            }
            case 17:
                ((FaceCallback) obj).invoke(ResultStatus.FAILED);
                return;
            case 18:
                ((SessionConfigurator) obj).refresh();
                return;
            case 19:
                ((Cancellable) ((PendingRequest) obj).completer).complete(null);
                return;
            default: {
                CameraParams cameraParams = (CameraParams) obj;
                ((TaskQueue) cameraParams.queue).post(new ZslImageListener(cameraParams));
                return;
            }
        }
    }
}
