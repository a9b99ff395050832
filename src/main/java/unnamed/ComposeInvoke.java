package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/**
 * Calls a composable content lambda that takes a scope (ColumnScope, RowScope ...) the way the Compose runtime does.
 * Kotlin's cast to a three-argument function type checks the lambda's arity and refuses ComposableLambdaImpl, which
 * reports the first FunctionN it implements (two); a Java cast has no such check.
 */
public final class ComposeInvoke {
    private ComposeInvoke() {
    }

    public static void withScope(Object content, Object scope, Composer composer, int changed) {
        ((Function3) content).invoke(scope, composer, changed);
    }
}
