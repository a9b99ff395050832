/*
 * Interface of four operations keyed by strings or objects. observe takes a key and a Function0
 * and returns a SaveableStateRegistry.Entry.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.saveable.SaveableStateRegistry;

public interface PendingStore {
    SaveableStateRegistry.Entry observe(String str, Function0 function0);

    boolean isTracked(Object obj);

    Map asMap();

    Object lookup(String str);
}
