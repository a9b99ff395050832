package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/**
 * What ComposeLambda's default body draws after its content, inside the box whose position it records:
 * render(action, composer, changed). No implementation is in the sources, only this call, so this is the type alone.
 */
public interface ScrollContent {
    void render(Function0 action, Composer composer, int changed);
}
