/*
 * Declares a contract for placing an array of items between start and end indices into position
 * arrays, packing a flag and three ints into a long, and per-item hints.
 */
package unnamed;

public interface CameraDeviceBridge {
    LayoutSpec placeChildren(ms2[] items, p62 scope, int alignment, int[] positions, int mainSize, int crossSize, int[] offsets, int lineIndex, int start, int end);

    long packConstraints(boolean strict, int first, int second, int third);

    int getFormatHint(ms2 item);

    void configure(int total, int[] sizes, int[] positions, p62 scope);

    int getModeHint(ms2 item);
}
