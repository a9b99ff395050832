/*
 * Runs one action on a single target object, chosen by an integer opcode fixed at construction,
 * and casts the target to the type that opcode expects. Opcodes 1 and 2 invoke a callback, and 3
 * passes a fixed message string to a Function1. Opcode 5 tears down a preview GL renderer's GL
 * objects and EGL state and stops its GL thread. Opcode 11 closes an ImageReader, 13 shows the
 * soft keyboard for a View, and 17 passes FAILED to a face callback. Any other opcode returns
 * without doing anything.
 */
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

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run. If the target's type does not match what that branch casts to, run
     * throws ClassCastException.
     */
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
            case 1:
                ((MultiTaskRunnable) obj).invoke();
                return;
            case 2:
                ((DeferredAction) obj).invoke();
                return;
            case 3:
                ((Function1) obj).invoke("拍照失败");
                return;
            case 5: {
                PreviewGlRenderer previewGlRenderer = (PreviewGlRenderer) obj;
                // Input and output resources are released before the program, textures and EGL
                // objects below are deleted.
                previewGlRenderer.releaseInput();
                previewGlRenderer.releaseOutput();
                // Zero means no program exists. Resetting the field to zero means a second
                // teardown skips the delete.
                if (previewGlRenderer.program != 0) {
                    GLES20.glDeleteProgram(previewGlRenderer.program);
                    previewGlRenderer.program = 0;
                }
                // Each texture is deleted through a one-element id array, and its field is reset
                // to zero so it is never deleted twice.
                if (previewGlRenderer.oesTextureId != 0) {
                    GLES20.glDeleteTextures(1, new int[]{previewGlRenderer.oesTextureId}, 0);
                    previewGlRenderer.oesTextureId = 0;
                }
                if (previewGlRenderer.lutTextureId != 0) {
                    GLES20.glDeleteTextures(1, new int[]{previewGlRenderer.lutTextureId}, 0);
                    previewGlRenderer.lutTextureId = 0;
                }
                // The EGL teardown runs only when a display was set up. Otherwise it is skipped
                // entirely.
                if (!Intrinsics.areEqual(previewGlRenderer.display, EGL14.EGL_NO_DISPLAY)) {
                    EGLDisplay eGLDisplay = previewGlRenderer.display;
                    EGLSurface eGLSurface = EGL14.EGL_NO_SURFACE;
                    // Unbinding the context and surfaces from this thread first lets the surface
                    // and context below be destroyed instead of staying current.
                    EGL14.eglMakeCurrent(eGLDisplay, eGLSurface, eGLSurface, EGL14.EGL_NO_CONTEXT);
                    if (!Intrinsics.areEqual(previewGlRenderer.pbufferSurface, EGL14.EGL_NO_SURFACE)) {
                        // Any Throwable is swallowed so the remaining teardown still runs. The
                        // field is reset to its sentinel either way.
                        try {
                            EGL14.eglDestroySurface(previewGlRenderer.display, previewGlRenderer.pbufferSurface);
                        } catch (Throwable unused) {
                        }
                        EGLSurface eGLSurface2 = EGL14.EGL_NO_SURFACE;
                        previewGlRenderer.pbufferSurface = eGLSurface2;
                    }
                    if (!Intrinsics.areEqual(previewGlRenderer.eglContext, EGL14.EGL_NO_CONTEXT)) {
                        try {
                            EGL14.eglDestroyContext(previewGlRenderer.display, previewGlRenderer.eglContext);
                        } catch (Throwable unused2) {
                        }
                        EGLContext eGLContext = EGL14.EGL_NO_CONTEXT;
                        previewGlRenderer.eglContext = eGLContext;
                    }
                    // The display is terminated last, after the surface and context that belong to
                    // it.
                    try {
                        EGL14.eglTerminate(previewGlRenderer.display);
                    } catch (Throwable unused3) {
                    }
                    EGLDisplay eGLDisplay2 = EGL14.EGL_NO_DISPLAY;
                    previewGlRenderer.display = eGLDisplay2;
                }
                // quitSafely lets messages already queued on the GL thread run before its looper
                // stops.
                previewGlRenderer.glThread.quitSafely();
                return;
            }
            case 11:
                ((ImageReader) obj).close();
                return;
            case 13: {
                View view = (View) obj;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            }
            case 17:
                ((FaceCallback) obj).invoke(ResultStatus.FAILED);
                return;
        }
    }
}
