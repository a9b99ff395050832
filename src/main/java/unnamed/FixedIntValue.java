/*
 * CodecInfoBase subclass that ignores its constructor argument and always passes 1 to the
 * superclass.
 */
package unnamed;

public final class FixedIntValue extends CodecInfoBase {

    public FixedIntValue(Object o) {
        super(1);
    }
}
