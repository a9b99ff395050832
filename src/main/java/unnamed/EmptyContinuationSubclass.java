/*
 * Final subclass of BaseContinuation that adds no fields or methods.
 */
package unnamed;

public final class EmptyContinuationSubclass extends BaseContinuation {}
