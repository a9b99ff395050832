/*
 * Read-only property reference: get and invoke both return the current value of the receiver,
 * which must be a MutableState. computeReflected null-checks the reflection factory and returns
 * this.
 */
package unnamed;

public final class PropertyReferenceImpl extends PropertyReference implements KProperty0 {
    public PropertyReferenceImpl(final Object receiver, final Class owner,
            final String name, final String signature, final int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final KProperty computeReflected() {
        Reflection.factory.getClass();
        return this;
    }

    @Override
    public final Object get() {
        return ((MutableState) this.receiver).getValue();
    }

    @Override
    public final Object invoke() {
        return this.get();
    }
}
