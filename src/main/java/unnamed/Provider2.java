/*
 * Contract for anything that can supply its current StateSnapshot.
 */
package unnamed;

public interface Provider2 {
    StateSnapshot getState();
}
