/*
 * Interface that exposes the Defaults4Companion singleton as its Companion constant.
 */
package unnamed;

public interface Defaults4 {
    public static final Defaults4Companion Companion = Defaults4Companion.INSTANCE;

}
