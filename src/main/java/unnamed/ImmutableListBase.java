/*
 * Random-access list base that passes false to the ProtoListBase constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableListBase extends ProtoListBase implements RandomAccess {

    protected ImmutableListBase() {
        super(false);
    }
}
