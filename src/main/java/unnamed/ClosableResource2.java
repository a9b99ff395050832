/*
 * Abstract Closeable base with no members, so subclasses must supply close().
 */
package unnamed;

import java.io.Closeable;

public abstract class ClosableResource2 implements Closeable {
}
