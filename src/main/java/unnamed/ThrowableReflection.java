/*
 * Finds Throwable's public addSuppressed and getSuppressed methods once, when the class loads, and
 * keeps them for reflective calls; a field stays null when no method matches, so callers must
 * check it before invoking.
 */
package unnamed;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableReflection {

    public static final Method addSuppressedMethod;

    public static final Method getSuppressedMethod;

    static {
        Method candidateAdd = null;
        Method candidateGet = null;

        Method[] methods = Throwable.class.getMethods();
        methods.getClass();
        int length = methods.length;
        int i = 0;
        while (i < length) {
            Method method = methods[i];
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] params = method.getParameterTypes();
                params.getClass();
                // addSuppressed matches only with exactly one parameter of type Throwable; any
                // other overload is passed over.
                Class<?> firstParam = params.length == 1 ? params[0] : null;
                if (Intrinsics.areEqual(firstParam, Throwable.class)) {
                    candidateAdd = method;
                    break;
                }
            }
            i++;
        }

        // getSuppressed is matched by name alone, taking the first such method in the array.
        for (Method method : methods) {
            if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
                candidateGet = method;
                break;
            }
        }

        addSuppressedMethod = candidateAdd;
        getSuppressedMethod = candidateGet;
    }
}
