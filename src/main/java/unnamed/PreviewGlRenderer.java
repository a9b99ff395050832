package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * The camera screen's GL renderer (CameraController.getPreviewRenderer). Its input is the
 * SurfaceTexture of the camera stream (surfaceTexture), drawn from the OES texture oesTextureId;
 * all EGL and GL work runs on glHandler's thread. The release task (TaskRunnable kind 5) calls
 * releaseInput and releaseOutput, then deletes program, textures, pbuffer and context.
 */
public final class PreviewGlRenderer {
    public final HandlerThread glThread;
    public final Handler glHandler;
    public EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    public EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    public EGLConfig config;
    /** A 1x1 pbuffer that keeps the context current while no output surface is attached. */
    public EGLSurface pbufferSurface = EGL14.EGL_NO_SURFACE;
    /** The window surface frames are drawn to, or EGL_NO_SURFACE. */
    public EGLSurface outputSurface = EGL14.EGL_NO_SURFACE;
    public int program;
    public int oesTextureId;
    public int lutTextureId;
    public volatile SurfaceTexture surfaceTexture;

    public PreviewGlRenderer() {
        HandlerThread thread = new HandlerThread("MolaPreviewGl");
        thread.start();
        this.glThread = thread;
        this.glHandler = new Handler(thread.getLooper());
    }

    /**
     * Runs on the GL thread: attaches the current input texture to this renderer's context as the
     * OES texture (creating the context and the texture when missing), and latches each new frame
     * into it.
     */
    public final void attachSurface() {
        SurfaceTexture texture = this.surfaceTexture;
        if (texture == null) {
            return;
        }
        if (this.eglContext == EGL14.EGL_NO_CONTEXT) {
            this.display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            EGL14.eglInitialize(this.display, new int[2], 0, new int[2], 1);
            EGLConfig[] configs = new EGLConfig[1];
            EGL14.eglChooseConfig(this.display, new int[]{
                    EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT | EGL14.EGL_PBUFFER_BIT,
                    EGL14.EGL_RED_SIZE, 8,
                    EGL14.EGL_GREEN_SIZE, 8,
                    EGL14.EGL_BLUE_SIZE, 8,
                    EGL14.EGL_ALPHA_SIZE, 8,
                    EGL14.EGL_NONE
            }, 0, configs, 0, 1, new int[1], 0);
            this.config = configs[0];
            this.eglContext = EGL14.eglCreateContext(this.display, this.config, EGL14.EGL_NO_CONTEXT, new int[]{
                    EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE
            }, 0);
            this.pbufferSurface = EGL14.eglCreatePbufferSurface(this.display, this.config, new int[]{
                    EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE
            }, 0);
        }
        EGL14.eglMakeCurrent(this.display, this.pbufferSurface, this.pbufferSurface, this.eglContext);
        if (this.oesTextureId == 0) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, ids[0]);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            this.oesTextureId = ids[0];
        }
        try {
            texture.detachFromGLContext();
        } catch (RuntimeException notAttached) {
        }
        texture.attachToGLContext(this.oesTextureId);
        texture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture frameTexture) {
                if (frameTexture == PreviewGlRenderer.this.surfaceTexture) {
                    EGL14.eglMakeCurrent(display, pbufferSurface, pbufferSurface, eglContext);
                    frameTexture.updateTexImage();
                }
            }
        }, this.glHandler);
    }

    /** Runs on the GL thread: drops the input texture and releases it. */
    public final void releaseInput() {
        SurfaceTexture texture = this.surfaceTexture;
        this.surfaceTexture = null;
        if (texture != null) {
            texture.setOnFrameAvailableListener(null);
            texture.release();
        }
    }

    /** Runs on the GL thread: destroys the output window surface, if any. */
    public final void releaseOutput() {
        EGLSurface surface = this.outputSurface;
        this.outputSurface = EGL14.EGL_NO_SURFACE;
        if (surface != EGL14.EGL_NO_SURFACE && this.display != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(this.display, this.pbufferSurface, this.pbufferSurface, this.eglContext);
            EGL14.eglDestroySurface(this.display, surface);
        }
    }

    /** The stream feeding the renderer (its texture and latest frame time), or null without one. */
    public final String describeParentStream() {
        SurfaceTexture texture = this.surfaceTexture;
        if (texture == null) {
            return null;
        }
        return "oes#" + this.oesTextureId + " ts=" + texture.getTimestamp();
    }
}
