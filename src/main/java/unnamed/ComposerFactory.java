/*
 * Contract for building a ComposerHandle from a ContextWrapper and a ScaleProvider.
 */
package unnamed;

import android.content.ContextWrapper;

public interface ComposerFactory {
    ComposerHandle create(ContextWrapper contextWrapper, ScaleProvider scaleProvider);
}
