package unnamed;

import java.util.concurrent.Executor;

/**
 * Pairs a task with its executor. c can point to another entry, so entries can form a chain.
 */
public final class tm4 {
    // Shared marker entry without task or executor
    public static final tm4 d = new tm4(null, null);
    public tm4 c;
    public final Runnable a;
    public final Executor b;

    public tm4(Runnable a, Executor b) {
        this.a = a;
        this.b = b;
    }
}
