/*
 * Owns one EGL context on its own HandlerThread and turns camera frames into window output.
 * createInputSurface makes the OES SurfaceTexture and Surface the camera writes to. Each arriving
 * frame triggers drawFrame on the GL thread, which latches the frame, stores its transform in
 * texMatrix and draws it through drawScene to the preview output and, while previewEnabled is set,
 * to the record output. setOutput attaches or detaches either output at any time and destroys the
 * surface it replaces. The context is created lazily by createInputSurface and setOutput; release
 * tears everything down, after which drawFrame and setOutput do nothing.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import java.nio.FloatBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function0;

/**
 * GL side of the raw camera engine. The camera draws into an OES texture behind inputSurface;
 * every frame is drawn to the preview window surface (encoderSurface, encodeWidth x encodeHeight)
 * and, while previewEnabled is set, also to the recorder's surface. All EGL and GL calls run on
 * glHandler's thread.
 */
public final class RawGlRenderer {
    public final HandlerThread glThread;
    public final Handler glHandler;
    public EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    public EGLContext context = EGL14.EGL_NO_CONTEXT;
    public EGLConfig config;
    public EGLSurface idleSurface = EGL14.EGL_NO_SURFACE;
    /** The preview window surface that frames are shown on and read back from. */
    public EGLSurface encoderSurface = EGL14.EGL_NO_SURFACE;
    /**
     * The viewport size used when drawing to encoderSurface; setOutput sets it together with that
     * surface.
     */
    public int encodeWidth;
    public int encodeHeight;
    public EGLSurface recordSurface = EGL14.EGL_NO_SURFACE;
    public int recordWidth;
    public int recordHeight;
    /** Frames also go to the recorder's surface while this is set. */
    public volatile boolean previewEnabled;
    /**
     * Set first by release; drawFrame and setOutput check it so no new work starts after teardown.
     */
    public volatile boolean released;
    /**
     * Cleared by createInputSurface and set by drawFrame once texMatrix holds the transform of a
     * frame from the current input.
     */
    public volatile boolean matrixReady;
    /**
     * Incremented once for each frame that drawFrame latches.
     */
    public volatile int frameCount;
    /**
     * Only the record output uses this, because drawScene gets rotate true only on that path.
     */
    public volatile int rotationDegrees;
    /** Digital crop applied on top of the hardware zoom, at least 1. */
    public volatile float softZoom = 1.0F;
    public int program;
    public int positionAttrib;
    public int texCoordAttrib;
    public int texMatrixUniform;
    public int oesTexture;
    public SurfaceTexture surfaceTexture;
    public Surface inputSurface;
    /**
     * Starts as identity and is then overwritten with each latched frame's SurfaceTexture
     * transform.
     */
    public final float[] texMatrix = new float[16];
    /**
     * A full-viewport quad drawn as a triangle strip: four clip-space corners of two floats each,
     * read with an 8-byte stride. texCoords lists the matching 0..1 corners in the same order.
     */
    public final FloatBuffer vertices = CameraHelper.toFloatBuffer(new float[]{-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F});
    public final FloatBuffer texCoords = CameraHelper.toFloatBuffer(new float[]{0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F});

    public RawGlRenderer() {
        HandlerThread thread = new HandlerThread("MolaRawGl");
        thread.start();
        this.glThread = thread;
        this.glHandler = new Handler(thread.getLooper());
        Matrix.setIdentityM(this.texMatrix, 0);
    }

    /**
     * Runs the task on the GL thread and waits for it (at most 3 s), so results the task stores
     * can be read as soon as this returns.
     */
    public final void runOnGlThread(final Function0 task) {
        // On the GL thread itself, waiting on the latch would block forever because the posted
        // task could never run, so the task runs inline.
        if (Looper.myLooper() == this.glThread.getLooper()) {
            task.invoke();
            return;
        }
        final CountDownLatch latch = new CountDownLatch(1);
        boolean posted = this.glHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    task.invoke();
                } catch (Throwable th) {
                    Log.w("MolaRawCam", "GL 任务异常", th);
                } finally {
                    latch.countDown();
                }
            }
        });
        // post returns false once the looper has quit, for example after release; nothing is then
        // run or waited for.
        if (!posted) {
            return;
        }
        try {
            // The boolean from await is ignored, so a timeout and a finished task return the same
            // way.
            latch.await(3000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that await cleared when it threw.
            Thread.currentThread().interrupt();
        }
    }

    public final void ensureContext() {
        // An existing context is reused, which lets every surface operation call this first.
        if (this.context != EGL14.EGL_NO_CONTEXT) {
            return;
        }
        this.display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        EGL14.eglInitialize(this.display, new int[2], 0, new int[2], 1);
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // 12610 is EGL_RECORDABLE_ANDROID, needed for the encoder's input surface.
        EGL14.eglChooseConfig(this.display, new int[]{
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT | EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                12610, 1,
                EGL14.EGL_NONE
        }, 0, configs, 0, 1, numConfigs, 0);
        this.config = configs[0];
        this.context = EGL14.eglCreateContext(this.display, this.config, EGL14.EGL_NO_CONTEXT, new int[]{
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE
        }, 0);
        // A 1x1 pbuffer keeps the context current while no window surface is attached.
        this.idleSurface = EGL14.eglCreatePbufferSurface(this.display, this.config, new int[]{
                EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE
        }, 0);
        // The shader program and its locations below need a current context, and the pbuffer
        // supplies one before any window surface exists.
        makeCurrent(this.idleSurface);
        String vertex = "uniform mat4 uTexMatrix;\n"
                + "attribute vec2 aPosition;\n"
                + "attribute vec2 aTexCoord;\n"
                + "varying vec2 vTexCoord;\n"
                + "void main() {\n"
                + "    gl_Position = vec4(aPosition, 0.0, 1.0);\n"
                + "    vTexCoord = (uTexMatrix * vec4(aTexCoord, 0.0, 1.0)).xy;\n"
                + "}";
        String fragment = "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "varying vec2 vTexCoord;\n"
                + "void main() { gl_FragColor = texture2D(sTexture, vTexCoord); }";
        int vsId = GpuTranscodeRenderer.compileShader(GLES20.GL_VERTEX_SHADER, vertex);
        int fsId = GpuTranscodeRenderer.compileShader(GLES20.GL_FRAGMENT_SHADER, fragment);
        this.program = GLES20.glCreateProgram();
        GLES20.glAttachShader(this.program, vsId);
        GLES20.glAttachShader(this.program, fsId);
        GLES20.glLinkProgram(this.program);
        // The shaders are deleted right after linking; the linked program keeps them until it is
        // itself deleted in release.
        GLES20.glDeleteShader(vsId);
        GLES20.glDeleteShader(fsId);
        // The locations are looked up once here and reused by every drawScene call.
        this.positionAttrib = GLES20.glGetAttribLocation(this.program, "aPosition");
        this.texCoordAttrib = GLES20.glGetAttribLocation(this.program, "aTexCoord");
        this.texMatrixUniform = GLES20.glGetUniformLocation(this.program, "uTexMatrix");
    }

    public final boolean makeCurrent(EGLSurface surface) {
        if (this.display == EGL14.EGL_NO_DISPLAY || surface == EGL14.EGL_NO_SURFACE) {
            return false;
        }
        return EGL14.eglMakeCurrent(this.display, surface, surface, this.context);
    }

    /**
     * Creates (or replaces) the camera's input surface at the given buffer size.
     */
    public final Surface createInputSurface(int width, int height) {
        // The context is ensured first because releaseInput deletes a GL texture and the new
        // texture is created in the same context.
        ensureContext();
        // Replacing the input drops the old SurfaceTexture's listener before releasing it, so a
        // late frame from it cannot reach drawFrame.
        releaseInput();
        this.oesTexture = GpuTranscodeRenderer.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        SurfaceTexture texture = new SurfaceTexture(this.oesTexture);
        texture.setDefaultBufferSize(width, height);
        texture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                drawFrame();
            }
        }, this.glHandler);
        this.surfaceTexture = texture;
        // Until this texture's first frame is latched, texMatrix still holds the previous input's
        // transform.
        this.matrixReady = false;
        this.inputSurface = new Surface(texture);
        return this.inputSurface;
    }

    public final void drawFrame() {
        SurfaceTexture texture = this.surfaceTexture;
        if (this.released || texture == null) {
            return;
        }
        try {
            // updateTexImage needs a current context; the pbuffer provides one even when no window
            // output is attached.
            makeCurrent(this.idleSurface);
            texture.updateTexImage();
            texture.getTransformMatrix(this.texMatrix);
            this.matrixReady = true;
            this.frameCount++;
            // makeCurrent returns false for EGL_NO_SURFACE, and that is how a detached output is
            // skipped.
            if (makeCurrent(this.encoderSurface)) {
                drawScene(this.encodeWidth, this.encodeHeight, false, false);
                EGL14.eglSwapBuffers(this.display, this.encoderSurface);
            }
            // The record output is drawn rotated and gets the camera frame's timestamp as its
            // presentation time before the swap.
            if (this.previewEnabled && makeCurrent(this.recordSurface)) {
                drawScene(this.recordWidth, this.recordHeight, true, false);
                EGLExt.eglPresentationTimeANDROID(this.display, this.recordSurface, texture.getTimestamp());
                EGL14.eglSwapBuffers(this.display, this.recordSurface);
            }
        } catch (Throwable th) {
            // The catch keeps an exception from one frame from escaping into the GL thread's
            // looper.
            Log.w("MolaRawCam", "GL 出帧异常", th);
        }
    }

    /**
     * Draws the latest camera frame into the current surface, cropped by softZoom around the
     * centre. rotate turns it by rotationDegrees; mirror flips it horizontally.
     */
    public final void drawScene(int width, int height, boolean rotate, boolean mirror) {
        // The matrix works around the texture centre: it moves the centre to the origin, scales by
        // 1/crop, optionally mirrors and rotates, then moves back. For example, softZoom 2 maps
        // coordinate 0 to 0.25 and 1 to 0.75, so the middle half fills the output.
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        Matrix.translateM(matrix, 0, 0.5F, 0.5F, 0.0F);
        if (rotate && this.rotationDegrees != 0) {
            Matrix.rotateM(matrix, 0, -this.rotationDegrees, 0.0F, 0.0F, 1.0F);
        }
        if (mirror) {
            Matrix.scaleM(matrix, 0, -1.0F, 1.0F, 1.0F);
        }
        // Values below 1 are clamped to 1, so the crop never samples outside the frame.
        float crop = this.softZoom < 1.0F ? 1.0F : this.softZoom;
        Matrix.scaleM(matrix, 0, 1.0F / crop, 1.0F / crop, 1.0F);
        Matrix.translateM(matrix, 0, -0.5F, -0.5F, 0.0F);
        float[] combined = new float[16];
        // A coordinate is cropped first and then mapped into the buffer by the SurfaceTexture
        // transform, because combined is texMatrix times matrix.
        Matrix.multiplyMM(combined, 0, this.texMatrix, 0, matrix, 0);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(this.program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, this.oesTexture);
        GLES20.glUniformMatrix4fv(this.texMatrixUniform, 1, false, combined, 0);
        GLES20.glEnableVertexAttribArray(this.positionAttrib);
        GLES20.glVertexAttribPointer(this.positionAttrib, 2, GLES20.GL_FLOAT, false, 8, this.vertices);
        GLES20.glEnableVertexAttribArray(this.texCoordAttrib);
        GLES20.glVertexAttribPointer(this.texCoordAttrib, 2, GLES20.GL_FLOAT, false, 8, this.texCoords);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(this.positionAttrib);
        GLES20.glDisableVertexAttribArray(this.texCoordAttrib);
    }

    /**
     * Points the preview output (record false) or the recorder output (record true) at a window
     * surface; a null surface detaches it.
     */
    public final void setOutput(Surface surface, int width, int height, boolean record) {
        // After release there is no context, so no new surface is created.
        if (this.released) {
            return;
        }
        ensureContext();
        EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
        // A null or invalid Surface leaves EGL_NO_SURFACE here, which detaches that output.
        if (surface != null && surface.isValid()) {
            eglSurface = EGL14.eglCreateWindowSurface(this.display, this.config, surface, new int[]{EGL14.EGL_NONE}, 0);
        }
        if (record) {
            releaseSurface(this.recordSurface);
            this.recordSurface = eglSurface;
            this.recordWidth = width;
            this.recordHeight = height;
            // previewEnabled follows whether a record surface is attached, so drawFrame draws to
            // it only while one exists.
            this.previewEnabled = eglSurface != EGL14.EGL_NO_SURFACE;
        } else {
            releaseSurface(this.encoderSurface);
            this.encoderSurface = eglSurface;
            this.encodeWidth = width;
            this.encodeHeight = height;
        }
    }

    public final void releaseSurface(EGLSurface surface) {
        if (surface != EGL14.EGL_NO_SURFACE) {
            // The pbuffer is made current first so the surface being destroyed is not the current
            // draw surface.
            makeCurrent(this.idleSurface);
            EGL14.eglDestroySurface(this.display, surface);
        }
    }

    public final void releaseInput() {
        SurfaceTexture texture = this.surfaceTexture;
        // The field is cleared before the release so that drawFrame, which reads surfaceTexture,
        // stops using the old texture.
        this.surfaceTexture = null;
        if (texture != null) {
            texture.setOnFrameAvailableListener(null);
            texture.release();
        }
        Surface surface = this.inputSurface;
        this.inputSurface = null;
        if (surface != null) {
            surface.release();
        }
        if (this.oesTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{this.oesTexture}, 0);
            this.oesTexture = 0;
        }
    }

    /**
     * Tears down every surface and the context, then quits the GL thread.
     */
    public final void release() {
        // released is set first so frames arriving during teardown return early in drawFrame.
        this.released = true;
        this.previewEnabled = false;
        try {
            if (this.display != EGL14.EGL_NO_DISPLAY) {
                releaseInput();
                releaseSurface(this.recordSurface);
                releaseSurface(this.encoderSurface);
                // The fields are reset after the surfaces are destroyed so a later call cannot
                // destroy them a second time.
                this.recordSurface = EGL14.EGL_NO_SURFACE;
                this.encoderSurface = EGL14.EGL_NO_SURFACE;
                if (this.program != 0) {
                    GLES20.glDeleteProgram(this.program);
                }
                // The context is unbound before it and the pbuffer are destroyed.
                EGL14.eglMakeCurrent(this.display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
                EGL14.eglDestroySurface(this.display, this.idleSurface);
                EGL14.eglDestroyContext(this.display, this.context);
                EGL14.eglTerminate(this.display);
            }
        } catch (Throwable th) {
            Log.w("MolaRawCam", "GL 释放异常", th);
        }
        // These are reset even when teardown threw, so makeCurrent returns false for any surface
        // afterwards.
        this.display = EGL14.EGL_NO_DISPLAY;
        this.context = EGL14.EGL_NO_CONTEXT;
        // quitSafely lets messages that are already due run and then stops the looper; later posts
        // fail, and runOnGlThread handles that by returning.
        this.glThread.quitSafely();
    }
}
