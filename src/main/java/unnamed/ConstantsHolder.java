/*
 * Holds a zero constant and reads SentinelHolder.instance while this class initializes.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final int zero;

    static {
        zero = 0;
        SentinelHolder instance = SentinelHolder.instance;
    }
}
