/*
 * Abstract configuration base whose DEFAULT_MODE constant is set to zero once, when the class
 * loads.
 */
package unnamed;

public abstract class AbstractBaseConfig extends ConfigBase implements ConfigSpec {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }
}
