/*
 * Supplies, as a Function0, the largest value among the builder's items. Kind 0 compares each
 * ChildEntry's item.primaryValue(), and any other kind compares item.secondary.value(). Both
 * branches walk builder.items once and keep the entry with the greatest value, then read that
 * value again from the winning entry. An empty list yields 0.0f.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.functions.Function0;

public final class MaxValueGetter implements Function0 {

    /**
     * Selects the branch in invoke: 0 compares primary values, and any other number compares
     * secondary values.
     */
    public final int kind;

    public final ComponentBuilder builder;

    public MaxValueGetter(ComponentBuilder builder, int i) {
        this.kind = i;
        this.builder = builder;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Iterator it = ((ArrayList) this.builder.items).iterator();
                if (!it.hasNext()) {
                    return Float.valueOf(0.0f);
                }
                Object next = it.next();
                float primary = ((ChildEntry) next).item.primaryValue();
                while (it.hasNext()) {
                    Object next2 = it.next();
                    float primary2 = ((ChildEntry) next2).item.primaryValue();
                    // Float.compare treats NaN as greater than every other value, so a NaN entry
                    // wins. A strict less-than means a later equal value never replaces an earlier
                    // one: for values 2, 5, 5 the first 5 is kept.
                    if (Float.compare(primary, primary2) < 0) {
                        next = next2;
                        primary = primary2;
                    }
                }
                ChildEntry entry = (ChildEntry) next;
                if (entry != null) {
                    // The winner's value is read a second time instead of reusing the cached
                    // float, so primaryValue() runs twice on that entry.
                    return Float.valueOf(entry.item.primaryValue());
                }
                return Float.valueOf(0.0f);
            default:
                Iterator it2 = ((ArrayList) this.builder.items).iterator();
                if (!it2.hasNext()) {
                    return Float.valueOf(0.0f);
                }
                Object next3 = it2.next();
                float secondary = ((ChildEntry) next3).item.secondary.value();
                while (it2.hasNext()) {
                    Object next4 = it2.next();
                    float secondary2 = ((ChildEntry) next4).item.secondary.value();
                    if (Float.compare(secondary, secondary2) < 0) {
                        next3 = next4;
                        secondary = secondary2;
                    }
                }
                ChildEntry entry2 = (ChildEntry) next3;
                if (entry2 != null) {
                    return Float.valueOf(entry2.item.secondary.value());
                }
                return Float.valueOf(0.0f);
        }
    }
}
