/*
 * Listener with a single method, onResult, which receives one a91 value.
 */
package unnamed;

public interface ResultHandler extends Listener {
    void onResult(a91 value);
}
