/*
 * Holds an int index and a Function2 payload in final fields set by the constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class TaggedValue {
    public final int index;
    public final Function2 payload;

    public TaggedValue(int index, Function2 payload) {
        this.index = index;
        this.payload = payload;
    }
}
