/*
 * On API levels 26 and 27 only, passes a coroutine exception to the thread's uncaught-exception
 * pre-handler, which it finds by reflection on Thread. The reflective lookup runs on the first
 * call that passes the version check. Its outcome, a Method or null, is stored in the volatile
 * _preHandler field, so later calls skip the lookup.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class AndroidExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Holding this instance means the lookup has not run yet; afterwards the field holds either
     * the found Method or null.
     */
    private volatile Object _preHandler = this;

    public AndroidExceptionHandler() {
        super(CoroutineKeys.EXCEPTION_HANDLER);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) throws IllegalAccessException, InvocationTargetException {
        Method method;
        // Only SDK 26 and 27 go on; every other level returns without reporting anything.
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT >= 28) {
            return;
        }
        Object preHandler = this._preHandler;
        if (preHandler != this) {
            method = (Method) preHandler;
        } else {
            // Looked up once; the result (or null) is cached in _preHandler.
            try {
                method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", (Class<?>[]) null);
                // invoke(null, ...) below needs a static method, so a non-public or non-static
                // match counts as absent.
                if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                    method = null;
                }
            } catch (Throwable th) {
                method = null;
            }
            this._preHandler = method;
        }
        if (method == null) {
            return;
        }
        Object handler = method.invoke(null, (Object[]) null);
        // A result that is not an UncaughtExceptionHandler, including null, is ignored silently.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = handler instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) handler : null;
        if (uncaughtExceptionHandler == null) {
            return;
        }
        // The pre-handler receives the current thread, not the thread where the coroutine failed.
        uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable);
    }
}
