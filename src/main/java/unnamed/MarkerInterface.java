/*
 * Adds no members; it only marks a subtype of ImageEngine.
 */
package unnamed;

public interface MarkerInterface extends ImageEngine {
}
