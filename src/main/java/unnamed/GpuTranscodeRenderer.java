/*
 * Renders decoded video frames into an encoder's input Surface through an EGL context that
 * initialize makes current on its calling thread. initialize builds the colour shader, an external
 * OES texture wrapped by a SurfaceTexture, and the decoderSurface a decoder renders into. When an
 * overlay bitmap is given it also builds a copy shader and texture, and it composes the
 * crop-rotate transformMatrix. Each drawFrame latches the newest frame, clears the full
 * sourceWidth by sourceHeight target, paints the overlay over it, draws the adjusted video into an
 * outputWidth by outputHeight viewport, stamps the time and swaps. release tears down in roughly
 * reverse order.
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
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import java.nio.FloatBuffer;

import kotlin.jvm.internal.Intrinsics;

/**
 * 把解码器输出的 OES 纹理经调色 shader 绘制到编码器输入 Surface；
 * 有 overlay 时先整屏铺 overlay 位图，再把视频画进 overlay 留出的矩形。
 * @noinspection EmptyCatchBlock
 */
public final class GpuTranscodeRenderer {
    /**
     * Encoder input surface; initialize wraps it as the EGL window surface, so every
     * eglSwapBuffers in drawFrame hands one frame to it.
     */
    public final Surface outputSurface;
    public final TranscodeConfig config;
    /**
     * 视频裁剪范围：[0]/[1] 为 x 起止，[2]/[3] 为 y 起止
     */
    public final float[] cropRect;
    /**
     * Size of the viewport the video is drawn into: at the overlay's left and top when there is
     * one, otherwise at the top-left corner of the target.
     */
    public final int outputWidth;
    public final int outputHeight;

    /**
     * Optional; when non-null its left and top place the video viewport and its bitmap becomes
     * overlayTexture, drawn across the whole target before the video.
     */
    public final BarInfo overlay;
    /**
     * Degrees by which initialize turns texture coordinates about their centre; it is passed
     * negated to Matrix.rotateM.
     */
    public final int rotation;
    /**
     * Full target size: drawFrame uses it for the clear and overlay viewport, and to turn the
     * overlay's top-down top into GL's bottom-up y.
     */
    public final int sourceWidth;
    public final int sourceHeight;
    /**
     * release compares display with EGL_NO_DISPLAY to decide whether any EGL teardown is needed,
     * so these start as the NO_ values.
     */
    public EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    public EGLContext context = EGL14.EGL_NO_CONTEXT;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    /**
     * Filled by initialize; copyProgram stays 0 without an overlay, and drawFrame checks it to
     * skip the copy pass.
     */
    public int program;
    public int copyProgram;
    public int positionAttrib;
    public int texCoordAttrib;
    public int copyPositionAttrib;
    public int copyTexCoordAttrib;
    public int copyTextureUniform;
    public int texMatrixUniform;
    public int textureUniform;
    public int lutUniform;
    public int lutActiveUniform;
    public int saturationUniform;
    public int blackUniform;
    public int gammaUniform;
    public int contrastUniform;
    public int shoulderUniform;
    public int whiteUniform;
    public int whiteBalanceUniform;
    /**
     * externalTexture is the OES texture surfaceTexture writes into, and decoderSurface wraps
     * surfaceTexture as the producer end.
     */
    public int externalTexture;
    public SurfaceTexture surfaceTexture;
    public int overlayTexture;
    public Surface decoderSurface;
    /**
     * surfaceTexture 当前帧的变换矩阵
     */
    public final float[] textureMatrix = new float[16];
    /**
     * 传给 uTexMatrix 的最终矩阵
     */
    public final float[] mvpMatrix = new float[16];
    /**
     * 裁剪 + 旋转(可选镜像)矩阵
     */
    public final float[] transformMatrix = new float[16];
    public final HandlerThread thread;
    public final Handler handler;
    /**
     * Handed to buildEnhanceFloats as baselineBaked, so when true the saturation lift and black
     * push are left out.
     */
    public final boolean hdrEnabled;
    public final FloatBuffer vertexCoords;
    public final FloatBuffer textureCoords;
    public final FloatBuffer overlayTexCoords;
    public final Object lock = new Object();
    public boolean ready;

    public GpuTranscodeRenderer(Surface outputSurface, int rotation, TranscodeConfig config,
                                float[] cropRect, int outputWidth, int outputHeight,
                                BarInfo overlay, int sourceWidth, int sourceHeight,
                                boolean hdrEnabled) {
        this.config = config;
        this.outputSurface = outputSurface;
        this.rotation = rotation;
        this.cropRect = cropRect;
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        this.overlay = overlay;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.hdrEnabled = hdrEnabled;

        // The thread's looper receives the frame-available callbacks registered in initialize;
        // getLooper waits until the started thread has a looper.
        this.thread = new HandlerThread("GpuTranscodeStx");
        this.thread.start();
        this.handler = new Handler(thread.getLooper());

        // 固定顶点坐标(NDC)
        this.vertexCoords = CameraHelper.toFloatBuffer(new float[]{
                -1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f
        });
        // Paired with the vertex strip corner by corner; the vertex shader multiplies them by
        // uTexMatrix, so crop, rotation and the SurfaceTexture transform all act on these
        // coordinates, not on positions.
        this.textureCoords = CameraHelper.toFloatBuffer(new float[]{
                0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f
        });
        // overlay 纹理坐标，Y 方向翻转(位图行序自上而下、GL 纹理自下而上)
        this.overlayTexCoords = CameraHelper.toFloatBuffer(new float[]{
                0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f
        });
    }

    /**
     * Compiles one shader and returns its id; a failed compile is only logged together with the
     * info log, and the id is returned either way.
     */
    public static int compileShader(int type, String source) {
        int id = GLES20.glCreateShader(type);
        GLES20.glShaderSource(id, source);
        GLES20.glCompileShader(id);
        int[] status = new int[1];
        GLES20.glGetShaderiv(id, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e("SampleGpuTranscode", "shader 编译失败: " + GLES20.glGetShaderInfoLog(id));
        }
        return id;
    }

    /**
     * Creates one texture, leaves it bound to target on the active unit, and sets linear filtering
     * with clamp-to-edge wrapping; clamp-to-edge is also the only wrap mode external OES textures
     * accept.
     */
    public static int createTexture(int target) {
        int[] tex = new int[1];
        GLES20.glGenTextures(1, tex, 0);
        GLES20.glBindTexture(target, tex[0]);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return tex[0];
    }

    /**
     * 取 surfaceTexture 新帧，先画 overlay 整屏，再把视频画进 overlay 留出的区域，eglSwap 写入输出 surface。
     */
    public final void drawFrame(long presentationTimeUs) {
        // Returns without drawing until initialize has created surfaceTexture.
        SurfaceTexture texture = surfaceTexture;
        if (texture == null) return;

        // Latches the newest decoded frame into externalTexture; the matrix read next belongs to
        // that frame, so it must follow this call.
        texture.updateTexImage();
        texture.getTransformMatrix(textureMatrix);
        // multiplyMM gives textureMatrix times transformMatrix, so each coordinate goes through
        // crop and rotation first and the SurfaceTexture transform last.
        Matrix.multiplyMM(mvpMatrix, 0, textureMatrix, 0, transformMatrix, 0);

        // 1) 整屏清空
        GLES20.glViewport(0, 0, sourceWidth, sourceHeight);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // 2) overlay 位图铺满整屏
        BarInfo ov = overlay;
        // Both checks are needed because copyProgram stays 0 whenever initialize did not build the
        // copy program.
        if (ov != null && copyProgram != 0) {
            GLES20.glUseProgram(copyProgram);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, overlayTexture);
            GLES20.glUniform1i(copyTextureUniform, 0);
            GLES20.glEnableVertexAttribArray(copyPositionAttrib);
            GLES20.glVertexAttribPointer(copyPositionAttrib, 2, GLES20.GL_FLOAT, false, 0, vertexCoords);
            GLES20.glEnableVertexAttribArray(copyTexCoordAttrib);
            // Uses the Y-flipped coordinates so the bitmap's first row lands at the top of the
            // frame.
            GLES20.glVertexAttribPointer(copyTexCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, overlayTexCoords);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GLES20.glDisableVertexAttribArray(copyPositionAttrib);
            GLES20.glDisableVertexAttribArray(copyTexCoordAttrib);
        }

        // 3) 视频只画进 overlay 留出的矩形(overlay 的 top 自上计，GL 的 y 自下计)
        int vx = ov != null ? ov.left : 0;
        // Example: sourceHeight 1920, overlay top 200 and outputHeight 1080 give glY = 1920 - 200
        // - 1080 = 640, so the video's top edge sits 200 pixels below the frame's top; without an
        // overlay glY is sourceHeight - outputHeight.
        int glY = sourceHeight - (ov != null ? ov.top : 0) - outputHeight;
        GLES20.glViewport(vx, glY, outputWidth, outputHeight);

        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, externalTexture);
        GLES20.glUniform1i(textureUniform, 0);
        // Unit 1 gets texture 0 because uLut is still a declared sampler; with uLutActive 0 the
        // fragment shader returns before sampling it.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUniform1i(lutUniform, 1);
        // shader 内 LUT 关闭，只走 boost 调色
        GLES20.glUniform1i(lutActiveUniform, 0);

        // Recomputed every frame from MediaUtils.sharedState, so a calibration change there
        // reaches the next drawn frame.
        float[] enh = buildEnhanceFloats(hdrEnabled, true);
        GLES20.glUniform1f(saturationUniform, enh[0]);
        GLES20.glUniform1f(blackUniform, enh[1]);
        GLES20.glUniform1f(gammaUniform, enh[2]);
        GLES20.glUniform1f(contrastUniform, enh[3]);
        // uShoulder is an int uniform, so the float flag is split at 0.5: 1.0 becomes 1 and 0.0
        // becomes 0.
        GLES20.glUniform1i(shoulderUniform, enh[4] > 0.5f ? 1 : 0);
        // 白点归一化；缺则 1.0=不变
        GLES20.glUniform1f(whiteUniform, enh.length > 5 ? enh[5] : 1.0f);
        // 白平衡三通道增益；缺则 1,1,1=不变
        if (enh.length > 8) {
            GLES20.glUniform3f(whiteBalanceUniform, enh[6], enh[7], enh[8]);
        } else {
            GLES20.glUniform3f(whiteBalanceUniform, 1.0f, 1.0f, 1.0f);
        }
        GLES20.glUniformMatrix4fv(texMatrixUniform, 1, false, mvpMatrix, 0);
        GLES20.glEnableVertexAttribArray(positionAttrib);
        GLES20.glVertexAttribPointer(positionAttrib, 2, GLES20.GL_FLOAT, false, 0, vertexCoords);
        GLES20.glEnableVertexAttribArray(texCoordAttrib);
        GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, textureCoords);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionAttrib);
        GLES20.glDisableVertexAttribArray(texCoordAttrib);

        // eglPresentationTimeANDROID takes nanoseconds, hence the factor 1000 (33366 us becomes
        // 33366000 ns); it stamps the buffer of the following swap, so it must come before
        // eglSwapBuffers.
        EGLExt.eglPresentationTimeANDROID(display, eglSurface, 1000 * presentationTimeUs);
        EGL14.eglSwapBuffers(display, eglSurface);
    }

    /**
     * Order: stop frame callbacks, release the decoder's Surface, then the SurfaceTexture, then
     * unbind and destroy the EGL surface and context and terminate the display, and finally quit
     * the thread. Each step is wrapped so that one failure does not stop the rest.
     */
    public final void release() {
        try {
            SurfaceTexture texture = surfaceTexture;
            if (texture != null) texture.setOnFrameAvailableListener(null);
        } catch (Throwable ignored) {
        }
        try {
            Surface surface = decoderSurface;
            // Before initialize decoderSurface is null; the uninitialized-property exception
            // thrown here is swallowed by the catch, so this step is simply skipped.
            if (surface == null) {
                Intrinsics.throwUninitializedPropertyAccessException("decoderSurface");
                throw null;
            }
            surface.release();
        } catch (Throwable ignored) {
        }
        try {
            SurfaceTexture texture = surfaceTexture;
            if (texture != null) texture.release();
        } catch (Throwable ignored) {
        }
        // EGL teardown runs only if initialize got as far as assigning a display; unbinding first
        // releases the surface and context from the calling thread before they are destroyed.
        if (!Intrinsics.areEqual(display, EGL14.EGL_NO_DISPLAY)) {
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            try {
                EGL14.eglDestroySurface(display, eglSurface);
            } catch (Throwable ignored) {
            }
            try {
                EGL14.eglDestroyContext(display, context);
            } catch (Throwable ignored) {
            }
            try {
                EGL14.eglTerminate(display);
            } catch (Throwable ignored) {
            }
        }
        try {
            // quitSafely lets messages already due on the looper run, then stops the thread.
            thread.quitSafely();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Must run before drawFrame, and on the thread that later calls drawFrame, because
     * eglMakeCurrent binds the context only to the calling thread.
     */
    public final void initialize() {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        EGL14.eglInitialize(display, new int[2], 0, new int[2], 1);
        EGLConfig[] config = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // Requests one ES 2, window-capable RGBA8888 config; config[0] is used for both the
        // context and the window surface.
        EGL14.eglChooseConfig(display, new int[]{
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT,
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_NONE
        }, 0, config, 0, 1, numConfigs, 0);
        context = EGL14.eglCreateContext(display, config[0], EGL14.EGL_NO_CONTEXT, new int[]{
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE
        }, 0);
        // The window surface wraps outputSurface, so what is drawn here goes straight to the
        // encoder.
        eglSurface = EGL14.eglCreateWindowSurface(display, config[0], outputSurface, new int[]{
                EGL14.EGL_NONE
        }, 0);
        EGL14.eglMakeCurrent(display, eglSurface, eglSurface, context);

        // ─── 主 shader：OES 视频纹理 + 调色 ───
        String vertex = "uniform mat4 uTexMatrix;\n"
                + "attribute vec2 aPosition;\n"
                + "attribute vec2 aTexCoord;\n"
                + "varying vec2 vTexCoord;\n"
                + "void main() {\n"
                + "    gl_Position = vec4(aPosition, 0.0, 1.0);\n"
                + "    vTexCoord = (uTexMatrix * vec4(aTexCoord, 0.0, 1.0)).xy;\n"
                + "}";
        // boost divides by max(uWhite - uBlack, 0.004) so a white point at or below black cannot
        // divide by zero; black 0.02 with white 1.0 maps 0.02 to 0 and 0.51 to 0.5. With
        // uLutActive 1 the LUT is read as uN slices of uN by uN laid side by side, uN*uN texels
        // wide. Blue picks two neighbouring slices mixed by its fraction; red and green pick the
        // texel in a slice with a half-texel offset. Example uN 16: blue 0.5 gives b = 7.5, slices
        // 7 and 8, mix 0.5.
        String fragment = "#extension GL_OES_EGL_image_external : require\n"
                + "precision highp float;\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "uniform sampler2D uLut;\n"
                + "uniform float uN;\n"
                + "uniform int uLutActive;\n"
                + "uniform float uSat;      // 动态补偿：饱和(逼近静态 P3 增艳；1.0=不变)\n"
                + "uniform float uBlack;    // 动态补偿：黑点下压(0.0=不变)\n"
                + "uniform float uGamma;    // 用户校准：中间调(1.0=不变)\n"
                + "uniform float uContrast; // 用户校准：对比(1.0=不变)\n"
                + "uniform int uShoulder;   // 1=启用高光肩部（>200/255 软压、255→250，与 buildToneLut 一致）\n"
                + "uniform float uWhite;    // 白点归一化(1.0=不变；<1 把偏灰白位拉纯白，与 buildToneLut 一致)\n"
                + "uniform vec3 uWb;        // 用户校准：白平衡三通道增益(1,1,1=不变)\n"
                + "varying vec2 vTexCoord;\n"
                + "// 轻度增强：黑点下压 + 饱和。让实况【动态视频】追平【静态照片】的 P3 增艳观感\n"
                + "// （静态经 toDisplayP3 增艳、动态是普通 SDR 视频不增艳→动态偏浅，此处补回）\n"
                + "//\n"
                + "// uGamma/uContrast 是「对齐原相机」的用户校准增量，与静态帧吃到的是同一组\n"
                + "// （PhotoEnhance.calibrationDelta）。顺序与 PhotoEnhance.buildToneLut 一致：\n"
                + "// 黑点 → gamma → 对比 → 饱和。未校准时两者恒为 1.0，分支跳过 → 与改动前逐像素相同。\n"
                + "vec3 boost(vec3 c) {\n"
                + "    if (abs(uWb.r - 1.0) > 0.001 || abs(uWb.g - 1.0) > 0.001 || abs(uWb.b - 1.0) > 0.001)\n"
                + "        c = clamp(c * uWb, 0.0, 1.0);\n"
                + "    c = clamp((c - uBlack) / max(uWhite - uBlack, 0.004), 0.0, 1.0);\n"
                + "    if (abs(uGamma - 1.0) > 0.001) c = pow(c, vec3(uGamma));\n"
                + "    if (abs(uContrast - 1.0) > 0.001) c = clamp((c - 0.5) * uContrast + 0.5, 0.0, 1.0);\n"
                + "    if (uShoulder == 1) {            // 高光肩部：>0.784(=200/255) 软压，缓出到 0.98(=250/255)\n"
                + "        vec3 hi = step(vec3(0.784), c);\n"
                + "        vec3 t = clamp((c - 0.784) / 0.216, 0.0, 1.0);\n"
                + "        vec3 sh = 0.784 + 0.196 * (1.0 - (1.0 - t) * (1.0 - t));\n"
                + "        c = mix(c, sh, hi);\n"
                + "    }\n"
                + "    float l = dot(c, vec3(0.299, 0.587, 0.114));\n"
                + "    return clamp(mix(vec3(l), c, uSat), 0.0, 1.0);\n"
                + "}\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTexCoord);\n"
                + "    // ★ 补偿必须在 LUT【之前】——它是把「动态流」校正成「抓拍流」，校正完再套 LUT，\n"
                + "    //   两条路输入相同 → 输出相同。放在 LUT 之后是错的：调色 LUT 乘性放大动静差距，\n"
                + "    //   之后补固定比例补不回来（真机：不开调色还行、开调色动图明显偏浅）。\n"
                + "    //   与 Camera2GlRenderer 的着色器保持同一顺序，两条路不能各写一套。\n"
                + "    vec3 src = boost(c.rgb);\n"
                + "    if (uLutActive == 0) { gl_FragColor = vec4(src, c.a); return; }\n"
                + "    vec3 rgb = clamp(src, 0.0, 1.0);\n"
                + "    float m = uN - 1.0;\n"
                + "    float b = rgb.b * m;\n"
                + "    float b0 = floor(b);\n"
                + "    float fb = b - b0;\n"
                + "    float b1 = min(b0 + 1.0, m);\n"
                + "    float x = rgb.r * m + 0.5;\n"
                + "    float y = rgb.g * m + 0.5;\n"
                + "    float texW = uN * uN;\n"
                + "    vec2 uv0 = vec2((x + b0 * uN) / texW, y / uN);\n"
                + "    vec2 uv1 = vec2((x + b1 * uN) / texW, y / uN);\n"
                + "    vec3 col0 = texture2D(uLut, uv0).rgb;\n"
                + "    vec3 col1 = texture2D(uLut, uv1).rgb;\n"
                + "    gl_FragColor = vec4(mix(col0, col1, fb), c.a);\n"
                + "}";
        // Shaders are deleted right after linking; GL keeps them alive while they are attached, so
        // only the program id has to persist.
        int vsId = compileShader(GLES20.GL_VERTEX_SHADER, vertex);
        int fsId = compileShader(GLES20.GL_FRAGMENT_SHADER, fragment);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vsId);
        GLES20.glAttachShader(program, fsId);
        GLES20.glLinkProgram(program);
        GLES20.glDeleteShader(vsId);
        GLES20.glDeleteShader(fsId);

        positionAttrib = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordAttrib = GLES20.glGetAttribLocation(program, "aTexCoord");
        texMatrixUniform = GLES20.glGetUniformLocation(program, "uTexMatrix");
        textureUniform = GLES20.glGetUniformLocation(program, "sTexture");
        lutUniform = GLES20.glGetUniformLocation(program, "uLut");
        GLES20.glGetUniformLocation(program, "uN");
        lutActiveUniform = GLES20.glGetUniformLocation(program, "uLutActive");
        saturationUniform = GLES20.glGetUniformLocation(program, "uSat");
        blackUniform = GLES20.glGetUniformLocation(program, "uBlack");
        gammaUniform = GLES20.glGetUniformLocation(program, "uGamma");
        contrastUniform = GLES20.glGetUniformLocation(program, "uContrast");
        shoulderUniform = GLES20.glGetUniformLocation(program, "uShoulder");
        whiteUniform = GLES20.glGetUniformLocation(program, "uWhite");
        whiteBalanceUniform = GLES20.glGetUniformLocation(program, "uWb");

        // Sampler units are fixed once here, OES video on unit 0 and LUT on unit 1; drawFrame sets
        // the same values again each frame.
        GLES20.glUseProgram(program);
        GLES20.glUniform1i(textureUniform, 0);
        GLES20.glUniform1i(lutUniform, 1);
        GLES20.glUseProgram(0);

        // The SurfaceTexture fills externalTexture with decoded frames, its frame-available
        // callbacks run on handler's thread, and decoderSurface is the producer end a decoder
        // renders into.
        externalTexture = createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        surfaceTexture = new SurfaceTexture(externalTexture);
        surfaceTexture.setOnFrameAvailableListener(new FrameAvailableListener(this, 1), handler);
        decoderSurface = new Surface(surfaceTexture);
        // ─── 复制 shader (overlay 位图直拷到 EGL surface) ───
        BarInfo overlay = this.overlay;
        // The copy program and overlay texture exist only with an overlay; without one copyProgram
        // stays 0 and drawFrame skips the overlay pass.
        if (overlay != null) {
            String copyVert = "attribute vec2 aPosition;\n"
                    + "attribute vec2 aTexCoord;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "    gl_Position = vec4(aPosition, 0.0, 1.0);\n"
                    + "    vTexCoord = aTexCoord;\n"
                    + "}";
            String copyFrag = "precision mediump float;\n"
                    + "uniform sampler2D sTexture;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() { gl_FragColor = texture2D(sTexture, vTexCoord); }";
            int copyVsId = compileShader(GLES20.GL_VERTEX_SHADER, copyVert);
            int copyFsId = compileShader(GLES20.GL_FRAGMENT_SHADER, copyFrag);
            copyProgram = GLES20.glCreateProgram();
            GLES20.glAttachShader(copyProgram, copyVsId);
            GLES20.glAttachShader(copyProgram, copyFsId);
            GLES20.glLinkProgram(copyProgram);
            GLES20.glDeleteShader(copyVsId);
            GLES20.glDeleteShader(copyFsId);
            copyPositionAttrib = GLES20.glGetAttribLocation(copyProgram, "aPosition");
            copyTexCoordAttrib = GLES20.glGetAttribLocation(copyProgram, "aTexCoord");
            copyTextureUniform = GLES20.glGetUniformLocation(copyProgram, "sTexture");

            overlayTexture = createTexture(GLES20.GL_TEXTURE_2D);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, overlayTexture);
            // Uploads the bitmap at its own size; the full-target quad in drawFrame stretches it
            // over sourceWidth by sourceHeight.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, overlay.bitmap, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }

        // ─── transformMatrix 合成：先裁剪，再绕中心旋转(+可选镜像) ───
        // 裁剪矩阵 M
        float[] cropMatrix = new float[16];
        Matrix.setIdentityM(cropMatrix, 0);
        float[] crop = this.cropRect;
        // M maps texture coordinate u in 0..1 to crop[0] + u*(crop[1]-crop[0]), and v likewise
        // into crop[2]..crop[3]; crop {0.1, 0.9, 0, 1} sends u 0 to 0.1 and u 1 to 0.9.
        Matrix.translateM(cropMatrix, 0, crop[0], crop[2], 0.0f);
        Matrix.scaleM(cropMatrix, 0, crop[1] - crop[0], crop[3] - crop[2], 1.0f);

        // rotation(+可选镜像)R
        float[] rotation = new float[16];
        Matrix.setIdentityM(rotation, 0);
        // Translate to the centre, rotate, optionally mirror, then translate back, so the turn is
        // about (0.5, 0.5) and not the origin. This local array shadows the field, which is read
        // as this.rotation. With mirror and rotation 0, u 0.2 becomes 0.8.
        Matrix.translateM(rotation, 0, 0.5f, 0.5f, 0.0f);
        Matrix.rotateM(rotation, 0, -this.rotation, 0.0f, 0.0f, 1.0f);
        if (this.config.mirror) {
            Matrix.scaleM(rotation, 0, -1.0f, 1.0f, 1.0f);
        }
        Matrix.translateM(rotation, 0, -0.5f, -0.5f, 0.0f);
        // transformMatrix = R · M
        Matrix.multiplyMM(transformMatrix, 0, rotation, 0, cropMatrix, 0);
    }

    /**
     * The float uniforms of the live-photo video's enhance shader (GpuTranscodeRenderer's boost):
     * 0 saturation, 1 black point, 2 gamma, 3 contrast, 4 shoulder flag (1 = on), 5 white point,
     * 6..8 white-balance gains r, g, b. Saturation and black carry the video's compensation toward
     * the still's Display P3 look (a saturation lift and a slight black push) unless baselineBaked
     * says the recording stream already has it; the user's calibration against the stock camera
     * (MediaUtils.sharedState) is always applied, as on the still. Levels are in 255ths: black
     * -20..30, white an offset from 255. The gains are the ones CollectFlow's estimate measures:
     * warmth w gives r 1 + 0.1w and b 1 - 0.1w, tint t gives g 1 - 0.08t.
     */
    public static float[] buildEnhanceFloats(boolean baselineBaked, boolean shoulder) {
        CalibrationParams params = MediaUtils.sharedState;
        // 1.24 is about the chroma gain sRGB bytes get when read as Display P3; 0.02 is about 5/255.
        float saturation = (baselineBaked ? 1.0f : 1.24f) * params.sat;
        // With baselineBaked false and calibration sat 1, black 0, white 0, this gives saturation
        // 1.24, black 0.02 and white 1.0; a white offset of -10 gives 245/255, about 0.961.
        float black = (baselineBaked ? 0.0f : 0.02f) + params.black / 255.0f;
        float white = (255 + params.white) / 255.0f;
        // Warmth 1 and tint 0 give gains 1.1, 1.0, 0.9 in r, g, b order; the shoulder slot holds
        // 1.0 or 0.0.
        return new float[]{saturation, black, params.gamma, params.contrast, shoulder ? 1.0f : 0.0f, white,
                1.0f + 0.1f * params.warmth, 1.0f - 0.08f * params.tint, 1.0f - 0.1f * params.warmth};
    }
}
