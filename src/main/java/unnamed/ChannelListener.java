/*
 * Receives frames through onFrame and must implement closeStream, which onClose and onCancel both
 * call by default. getPositionUs returns Clock2.position, and isReady defaults to false.
 */
package unnamed;

public interface ChannelListener extends Listener {
    default void onStart() {}

    @Override
    default void onClose() {
        closeStream();
    }

    void onFrame(Buffer2 channel, Metadata metadata, long pts);

    default long getPositionUs() {
        int flags = Clock2.flags;
        return Clock2.position;
    }

    default boolean isReady() {
        return false;
    }

    default void onCancel() {
        closeStream();
    }

    void closeStream();
}
