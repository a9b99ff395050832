/*
 * An IteratorBase subclass that adds no members of its own.
 */
package unnamed;

public final class EmptyListIterator extends IteratorBase {}
