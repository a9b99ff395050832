/*
 * Four load states; nothing here enforces an order or transitions between them.
 */
package unnamed;

public enum LoadState {
    Idle,
    Loading,
    Done,
    Failed
}
