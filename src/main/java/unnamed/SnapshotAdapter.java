/*
 * Provides local values in two ways, chosen by the constructor. The Function0 constructor sets
 * kind 1 and keeps PhotoEnhancer.DEFAULT. The Function1 constructor sets kind 0, gives the super a
 * DetectorOptions3(4) and keeps a ComputedValueHolder over the function.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SnapshotAdapter extends ProvidableLocal {
    public SnapshotAdapter(Function0 function0) {
        super(function0);
        this.kind = 1;
        this.delegate = PhotoEnhancer.DEFAULT;
    }

    public SnapshotAdapter(Function1 function1) {
        super(new DetectorOptions3(4));
        this.kind = 0;
        this.delegate = new ComputedValueHolder(function1);
    }

    @Override
    public final ProvidedLocalValue provides(Object obj) {
        switch (this.kind) {
            case 0: {
                // Both kinds flag a null value in the third argument; kind 0 passes no delegate,
                // and the other kind passes its PhotoEnhancer.
                return new ProvidedLocalValue(this, obj, obj == null, null, true);
            }
            default: {
                return new ProvidedLocalValue(this, obj, obj == null, (PhotoEnhancer) this.delegate, true);
            }
        }
    }

    @Override
    public ValueHolder3 getDefaultValueHolder() {
        switch (this.kind) {
            case 0: {
                // Kind 0 returns its own ComputedValueHolder in place of the super's holder.
                return (ComputedValueHolder) this.delegate;
            }
            default:
                return super.getDefaultValueHolder();
        }
    }

    public final int kind;
    public final Object delegate;
}
