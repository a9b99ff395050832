/*
 * Picks an integer from a shared list of preferred values held in a state flow, preferring the key
 * when it parses to a listed integer.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class DefaultResolver {
    public static final MutableStateFlow preferredValues = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    public static final LinkedHashMap cache = new LinkedHashMap();
    public static final LinkedHashSet seen = new LinkedHashSet();

    public static Integer resolveDefault(String key) {
        // A null key throws NullPointerException here.
        key.getClass();
        List list = (List) preferredValues.getValue();
        // An empty list yields null whatever the key.
        if (list.isEmpty()) {
            return null;
        }
        Integer parsed = StringsKt.toIntOrNull(key);
        if (parsed != null && list.contains(parsed)) {
            return parsed;
        }
        // Example: with list [3, 5], key "5" gives 5, while key "7" or "abc" gives 3.
        return (Integer) CollectionsKt.first((Iterable) list);
    }
}
