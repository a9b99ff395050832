/*
 * Exposes a codec's video capabilities for one MIME type through VideoCapabilityQuery. The
 * superclass sets up codecCapabilities from the codec info and MIME type, and the constructor then
 * takes the video part. Most queries forward straight to MediaCodecInfo.VideoCapabilities. The two
 * size-dependent range queries turn any failure into IllegalArgumentException, so callers need to
 * catch just one type.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.util.Range;

import java.util.Objects;

public final class VideoCapabilitiesWrapper extends CodecInfoBase
        implements VideoCapabilityQuery {

    public static final VideoCapabilitiesFactory factory =
            new VideoCapabilitiesFactory();

    public final MediaCodecInfo.VideoCapabilities videoCapabilities;

    public VideoCapabilitiesWrapper(
            MediaCodecInfo mediaCodecInfo,
            String mimeType) throws CodecInfoException {

        super(mediaCodecInfo, mimeType);

        MediaCodecInfo.VideoCapabilities caps =
                ((MediaCodecInfo.CodecCapabilities) this.codecCapabilities).getVideoCapabilities();

        // A codec with no video capabilities for this MIME type, such as an audio codec, fails
        // here with NullPointerException rather than on a later query.
        Objects.requireNonNull(caps);
        videoCapabilities = caps;
    }

    @Override
    public final boolean isSupported() {
        // Always true, since an instance exists only when video capabilities were found at
        // construction.
        return true;
    }

    @Override
    public final int getWidthAlignment() {
        return videoCapabilities.getWidthAlignment();
    }

    @Override
    public final int getHeightAlignment() {
        return videoCapabilities.getHeightAlignment();
    }

    @Override
    public final Range<Integer> getBitrateRange() {
        return videoCapabilities.getBitrateRange();
    }

    @Override
    public final Range<Integer> getSupportedWidths() {
        return videoCapabilities.getSupportedWidths();
    }

    @Override
    public final Range<Integer> getSupportedHeights() {
        return videoCapabilities.getSupportedHeights();
    }

    @Override
    public final boolean isSizeSupported(int width, int height) {
        return videoCapabilities.isSizeSupported(width, height);
    }

    @Override
    public final Range<Integer> getSupportedWidthsFor(int height) {
        try {
            return videoCapabilities.getSupportedWidthsFor(height);
        } catch (Throwable e) {
            // An IllegalArgumentException, which the platform throws for an unsupported height,
            // passes through as is. Any other throwable is wrapped as the cause of a new one.
            throw (e instanceof IllegalArgumentException)
                    ? (IllegalArgumentException) e
                    : new IllegalArgumentException(e);
        }
    }

    @Override
    public final Range<Integer> getSupportedHeightsFor(int width) {
        try {
            return videoCapabilities.getSupportedHeightsFor(width);
        } catch (Throwable e) {
            // Same normalization as getSupportedWidthsFor, here for an unsupported width.
            throw (e instanceof IllegalArgumentException)
                    ? (IllegalArgumentException) e
                    : new IllegalArgumentException(e);
        }
    }
}
