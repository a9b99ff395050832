/*
 * Singleton WeightModifiers implementation that adds no members of its own.
 */
package unnamed;

public final class NoOpStore implements WeightModifiers {
    public static final NoOpStore INSTANCE = new NoOpStore();
}
