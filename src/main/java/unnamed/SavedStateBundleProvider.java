/*
 * Produces the saved-state Bundle by merging pendingBundle, if it is set, into a new empty bundle,
 * then reads the lazily built handle registry. The registry is created from the ViewModelOwner on
 * the first getValue call, not in the constructor.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public final class SavedStateBundleProvider implements BundleStateProvider {
    public final LazyValue registry;
    public final SavedStateOwner owner;
    public Bundle pendingBundle;
    public boolean restored;

    public SavedStateBundleProvider(SavedStateOwner lifecycle, ViewModelOwner owner) {
        // getClass() throws NullPointerException when lifecycle is null, so a null owner fails at
        // construction.
        lifecycle.getClass();
        this.owner = lifecycle;
        ResetLambda initializer = new ResetLambda(owner, 24);
        // ResetLambda variant 24 is kept as the initializer; it runs on the first
        // registry.getValue() call.
        this.registry = new LazyValue(initializer);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = BundleUtils.bundleOf(Arrays.copyOf(new ParcelableEntry[0], 0));
        Bundle bundle1 = this.pendingBundle;
        if (bundle1 != null) {
            // The pending entries are copied into the new bundle; pendingBundle itself is left
            // unchanged.
            bundle.putAll(bundle1);
        }
        Iterator iterator = ((SavedStateHandlesHolder) this.registry.getValue()).handles.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            ((SavedStateProviderEntry) entry.getValue()).getClass();
            throw null;
        }
        // restored is reset each time a bundle is returned.
        this.restored = false;
        return bundle;
    }
}
