package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

/**
 * Single-method callback that receives a SemanticsPropertyKey together with a value.
 */
public interface ResultCallback2 {
    void deliver(SemanticsPropertyKey debugTag, Object value);
}
