/*
 * Runs one encoder loop on the recorder's shared running flag. Kind 0 drains the video encoder
 * until the flag clears, then makes one last drain call with true as its final argument. Any other
 * kind reads microphone data into audio input buffers and stamps each with microseconds since the
 * loop began. After the loop it queues an empty end-of-stream buffer and drains. Last, it sets
 * audioEnded under the recorder's lock.
 */
package unnamed;

import android.media.AudioRecord;
import android.media.MediaCodec;
import android.util.Log;

import java.nio.ByteBuffer;

/**
 * Worker threads of an AudioVideoRecorder: kind 0 drains the video encoder, kind 1 feeds the
 * microphone into the audio encoder and drains it. Both run while the recorder is running and
 * then drain to end of stream.
 */
public final class RecorderWorker implements Runnable {
    public final AudioVideoRecorder recorder;
    public final int kind;

    public RecorderWorker(AudioVideoRecorder recorder, int kind) {
        this.recorder = recorder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AudioVideoRecorder rec = this.recorder;
        if (this.kind == 0) {
            try {
                MediaCodec codec = rec.videoEncoder;
                while (rec.running.get()) {
                    rec.drain(codec, true, false);
                }
                rec.drain(codec, true, true);
            } catch (Throwable th) {
                Log.w("MolaRawCam", "视频编码线程结束", th);
            }
            return;
        }
        try {
            MediaCodec codec = rec.audioEncoder;
            AudioRecord record = rec.audioRecord;
            long startNanos = System.nanoTime();
            while (rec.running.get()) {
                // Waits up to 10,000 µs for a free input buffer. A negative index skips the read,
                // so that pass only drains.
                int index = codec.dequeueInputBuffer(10000L);
                if (index >= 0) {
                    ByteBuffer buffer = codec.getInputBuffer(index);
                    buffer.clear();
                    int read = record.read(buffer, buffer.remaining());
                    // Example: 25,000,000 ns after the start gives ptsUs 25,000.
                    long ptsUs = (System.nanoTime() - startNanos) / 1000L;
                    // A read of zero or less still queues the buffer with size 0, so every
                    // dequeued buffer goes back to the codec.
                    codec.queueInputBuffer(index, 0, read > 0 ? read : 0, ptsUs, 0);
                }
                rec.drain(codec, false, false);
            }
            int index = codec.dequeueInputBuffer(10000L);
            if (index >= 0) {
                codec.queueInputBuffer(index, 0, 0, (System.nanoTime() - startNanos) / 1000L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                rec.drain(codec, false, true);
            }
        } catch (Throwable th) {
            Log.w("MolaRawCam", "音频编码线程结束", th);
        }
        // This runs even after an exception, so the muxer check still sees the audio side as
        // ended.
        synchronized (rec.lock) {
            rec.audioEnded = true;
            rec.startMuxerIfReady();
        }
    }
}
