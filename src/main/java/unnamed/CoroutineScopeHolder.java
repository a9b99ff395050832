/*
 * Holds the coroutine scope passed at construction so subclasses can use it.
 */
package unnamed;

public abstract class CoroutineScopeHolder {
    public final CodecInfoBase scope;

    public CoroutineScopeHolder(CodecInfoBase coroutineScope, StateRegistry saveableStateRegistry) {
        this.scope = coroutineScope;
    }
}
