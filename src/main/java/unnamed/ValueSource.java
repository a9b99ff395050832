/*
 * An abstract type whose only member, getValueFlow, each subclass implements to supply a
 * ValueFlow.
 */
package unnamed;

public abstract class ValueSource {
    public abstract ValueFlow getValueFlow();
}
