/*
 * Describes a layout by its width, height, extra map, optional overlay and prepare step.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public interface LayoutSpec {

    int getWidth();

    int getHeight();

    Map getExtras();

    /**
     * Implementations without an overlay get null.
     */
    default Function1 getOverlay() { return null; }

    void prepare();
}
