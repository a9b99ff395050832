/*
 * Binds an OpenGL ES 2 context to a Surface through EGL14, so GL draws on the calling thread land
 * in that surface. surface must be set before setup. setup initializes the display, picks an 8-bit
 * RGBA recordable config, creates the context and window surface, and makes them current. It
 * throws IllegalStateException at the first step that fails. release undoes this and resets all
 * three handles.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * EGL display, context and window surface on an encoder's input surface, so plain GL draws become
 * encoder frames. Fields start as the EGL14 "none" values and setup fills them; release tears them
 * down in reverse order.
 */
public final class EncoderEglSurface {
    public Surface surface;
    public EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    public EGLContext context = EGL14.EGL_NO_CONTEXT;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    public void setup() {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        // The two int arrays receive the EGL major and minor version, which are never read.
        if (display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, new int[2], 0, new int[2], 1)) {
            throw new IllegalStateException("eglInitialize failed");
        }
        EGLConfig[] config = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // 12610 is EGL_RECORDABLE_ANDROID, needed for an encoder's input surface.
        EGL14.eglChooseConfig(display, new int[]{
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                12610, 1,
                EGL14.EGL_NONE
        }, 0, config, 0, 1, numConfigs, 0);
        if (numConfigs[0] <= 0 || config[0] == null) {
            throw new IllegalStateException("eglChooseConfig found no config");
        }
        // The context shares with no other and asks for client version 2, matching the ES2
        // renderable bit above. The result is not checked, so a failure shows up at
        // eglMakeCurrent.
        context = EGL14.eglCreateContext(display, config[0], EGL14.EGL_NO_CONTEXT, new int[]{
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE
        }, 0);
        eglSurface = EGL14.eglCreateWindowSurface(display, config[0], surface, new int[]{EGL14.EGL_NONE}, 0);
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new IllegalStateException("eglCreateWindowSurface failed");
        }
        if (!EGL14.eglMakeCurrent(display, eglSurface, eglSurface, context)) {
            throw new IllegalStateException("eglMakeCurrent failed");
        }
    }

    public void release() {
        // Without a display, setup got no further, so nothing is released. The checks below skip
        // objects that setup did not reach.
        if (display != EGL14.EGL_NO_DISPLAY) {
            // Unbinding first lets the surface and context be destroyed at once instead of
            // lingering while current.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (eglSurface != EGL14.EGL_NO_SURFACE) EGL14.eglDestroySurface(display, eglSurface);
            if (context != EGL14.EGL_NO_CONTEXT) EGL14.eglDestroyContext(display, context);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(display);
        }
        display = EGL14.EGL_NO_DISPLAY;
        context = EGL14.EGL_NO_CONTEXT;
        eglSurface = EGL14.EGL_NO_SURFACE;
    }
}
