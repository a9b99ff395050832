/*
 * Runs as a child scope that hands most composition work (running and preparing content, updates,
 * invalidation, registration, binding and observation) to the parentScope of its gj0 parent, while
 * keeping its own creation time, daemon and flag values. It also tracks child gj0 objects and a
 * lazily created set of observed sets. enter and leave move the parent's depth counter up and
 * down, so calls must come in pairs. Removing children also strips each child's key from every
 * observed set, so those sets stop referring to removed children.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.functions.Function2;

public final class ChildScope extends ScopeBase {
    public final gj0 parent;
    public final long createdAt;
    public final boolean daemon;
    public final boolean flag;
    /**
     * Insertion-ordered, and adding a child already present leaves it unchanged.
     */
    public final LinkedHashSet children;
    public final ConfigValue lazyState;
    /**
     * Stays null until the first addObservedSet, so removeChild and clearChildren check for null
     * first.
     */
    public HashSet observedSets;

    public ChildScope(gj0 parent, long createdAt, boolean daemon, boolean flag, HashSetHolder setHolder) {
        this.parent = parent;
        this.createdAt = createdAt;
        this.daemon = daemon;
        this.flag = flag;
        this.children = new LinkedHashSet();
        // getLayer casts this holder's value to Layer, and it is built from Layer.EMPTY.
        this.lazyState = new ConfigValue(Layer.EMPTY, PhotoEnhancer.SHARED);
    }

    @Override
    public final void runContent(ComposerScopeHolderBase holder, Function2 content) {
        parent.parentScope.runContent(holder, content);
    }

    @Override
    public final gd2 prepare(ComposerScopeHolderBase holder, qg3 state, Function2 content) {
        return parent.parentScope.prepare(holder, state, content);
    }

    @Override
    public final void leave() {
        // Undoes enter's increment on the shared parent depth; a leave without a matching enter
        // leaves depth one lower.
        parent.depth--;
    }

    @Override
    public final boolean isEnabled() {
        return parent.parentScope.isEnabled();
    }

    @Override
    public final boolean isDaemon() {
        return daemon;
    }

    @Override
    public final boolean hasFlag() {
        return flag;
    }

    @Override
    public final long getCreatedAt() {
        return createdAt;
    }

    @Override
    public final ScopeContext getRootContext() {
        return parent.rootContext;
    }

    @Override
    public final Layer getLayer() {
        return (Layer) lazyState.getValue();
    }

    @Override
    public final en0 getContext() {
        return parent.parentScope.getContext();
    }

    @Override
    public final boolean isReady() {
        return parent.parentScope.isReady();
    }

    @Override
    public final void invalidate(ComposerScopeHolderBase holder) {
        gj0 composer = parent;
        // The parent's root context is invalidated first, and the given holder after it.
        composer.parentScope.invalidate(composer.rootContext);
        composer.parentScope.invalidate(holder);
    }

    @Override
    public final ObserverHandle observe(ScopeHandle handle) {
        return parent.parentScope.observe(handle);
    }

    @Override
    public final gd2 update(ComposerScopeHolderBase holder, qg3 state, gd2 result) {
        return parent.parentScope.update(holder, state, result);
    }

    @Override
    public final void addObservedSet(Set set) {
        HashSet hashSet = observedSets;
        // Creates the set on first use so scopes that never observe anything allocate nothing.
        if (hashSet == null) {
            hashSet = new HashSet();
            observedSets = hashSet;
        }
        // Held in a HashSet, so a set equal to one already stored is not added a second time.
        hashSet.add(set);
    }

    @Override
    public final void addChild(gj0 child) {
        children.add(child);
    }

    @Override
    public final void applyUpdate(ScopeUpdate update) {
        parent.parentScope.applyUpdate(update);
    }

    @Override
    public final void register(ComposerScopeHolderBase holder) {
        parent.parentScope.register(holder);
    }

    @Override
    public final BindingResult bind(BindingCallback callback) {
        return parent.parentScope.bind(callback);
    }

    @Override
    public final void enter() {
        parent.depth++;
    }

    @Override
    public final void removeChild(gj0 child) {
        HashSet<Set> hashSet = observedSets;
        if (hashSet != null) {
            // Drops the child's key from every observed set before dropping the child itself.
            for (Set set : hashSet) {
                set.remove(child.key());
            }
        }

        Collection collection = children;
        collection.remove(child);
    }

    @Override
    public final void unregister(ComposerScopeHolderBase holder) {
        parent.parentScope.unregister(holder);
    }

    public final void clearChildren() {
        LinkedHashSet<gj0> linkedHashSet = children;
        // Nothing to do for an empty child set, so the observed sets are not walked at all.
        if (!linkedHashSet.isEmpty()) {
            HashSet<Set> hashSet = observedSets;
            if (hashSet != null) {
                // Each child's key is removed from each observed set, which takes children times
                // sets removals.
                for (gj0 child : linkedHashSet) {
                    for (Set set : hashSet) {
                        set.remove(child.key());
                    }
                }
            }
            // The set is cleared only after the keys are gone, so each child is still reachable
            // while its key is removed.
            linkedHashSet.clear();
        }
    }
}
