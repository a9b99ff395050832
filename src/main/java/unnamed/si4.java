/*
 * A Future extended with a, which takes a Runnable and an Executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface si4 extends Future {
    void a(Runnable runnable, Executor executor);
}
