/*
 * Pairs a camera2 output configuration with an optional image reader so the two can be passed and
 * closed as one value. Closing releases only the reader. Equality, hashing and the text form are
 * all derived from both fields.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.media.ImageReader;
import kotlin.jvm.internal.Intrinsics;

public final class CloseableOutputConfiguration implements AutoCloseable {
    public final ImageReader imageReader;
    public final OutputConfiguration outputConfiguration;

    public CloseableOutputConfiguration(OutputConfiguration outputConfiguration, ImageReader imageReader) {
        this.outputConfiguration = outputConfiguration;
        this.imageReader = imageReader;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CloseableOutputConfiguration) {
                CloseableOutputConfiguration other = (CloseableOutputConfiguration) o;
                if (outputConfiguration.equals(other.outputConfiguration) && Intrinsics.areEqual(imageReader, other.imageReader)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the configuration's hash plus the reader's hash, with 0 for a null
        // reader, matching the fields compared in equals.
        int i2 = this.outputConfiguration.hashCode() * 31;
        ImageReader imageReader2 = this.imageReader;
        return i2 + (imageReader2 != null ? imageReader2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CloseableOutputConfiguration(value=" + this.outputConfiguration + ", backingImageReader=" + this.imageReader + ')';
    }

    @Override
    public final void close() {
        // The output configuration has nothing to release here, and with a null reader close does
        // nothing.
        ImageReader imageReader2 = this.imageReader;
        if (imageReader2 != null) {
            imageReader2.close();
        }
    }
}
