package com.obbeto.mola.server;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.SurfaceProcessorInternal;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaMuxer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Stand-in for the phone's video path below CameraX, which no machine here has: the device's H.264 encoder as the
 * codec list reports it; in place of CameraX's OpenGL surface processor (no GL here), a relay that hands each frame
 * the camera draws into its input surface on to its output surfaces (the recorder's) as it was drawn; and the
 * encoder's input surface (Robolectric's MediaCodec shadow takes byte buffers only): each frame that reaches it
 * becomes one key-frame sample of the codec's output, the frame scaled down to fit the codec's buffer, and the end
 * of the input stream its last, empty sample; and the muxer, which writes the samples into an MP4 file's boxes (the
 * file type, then the media data; no index, since no player here reads one), to a path or to the file whose
 * descriptor a MediaStore item hands out (Robolectric's own muxer writes bare samples, and to paths only).
 * Robolectric loads the encoder and muxer shadows through src/test/resources/robolectric.properties.
 */
public final class VideoStandIn {
    private VideoStandIn() {
    }

    /** The cameras' frames carry the time base the recorder asks for (the sensor's own clock). */
    private static void timestamps() {
        android.hardware.camera2.CameraManager manager = (android.hardware.camera2.CameraManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                org.robolectric.shadows.ShadowCameraCharacteristics shadow = org.robolectric.shadow.api.Shadow.extract(manager.getCameraCharacteristics(id));
                shadow.set(android.hardware.camera2.CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE,
                        android.hardware.camera2.CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_UNKNOWN);
            }
        } catch (android.hardware.camera2.CameraAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts the device's encoder in the codec list and the relay in CameraX's place. */
    public static void install() {
        MediaFormat avc = new MediaFormat();
        avc.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        avc.setInteger(MediaFormat.KEY_WIDTH, 1920);
        avc.setInteger(MediaFormat.KEY_HEIGHT, 1920);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.standin.avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(avc).setIsEncoder(true)
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface})
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0]).build()).build());
        DefaultSurfaceProcessor.Factory.setSupplier(range -> new Relay());
        timestamps();
    }

    /** The surface processor: what is drawn into its input goes to each output. */
    static final class Relay implements SurfaceProcessorInternal {
        private final List<Surface> outputs = new CopyOnWriteArrayList<>();
        private final Executor direct = Runnable::run;

        @Override
        public void onInputSurface(SurfaceRequest request) {
            request.provideSurface(new Input(request.getResolution(), outputs), direct, result -> { });
        }

        @Override
        public void onOutputSurface(SurfaceOutput output) {
            outputs.add(output.getSurface(direct, event -> {
                outputs.clear();
                output.close();
            }));
        }

        @Override
        public void release() {
            outputs.clear();
        }
    }

    static final class Input extends Surface {
        private final Size size;
        private final List<Surface> outputs;
        private Bitmap drawing;

        Input(Size size, List<Surface> outputs) {
            this.size = size;
            this.outputs = outputs;
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            drawing = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
            return new Canvas(drawing);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            for (Surface output : outputs) {
                try {
                    Encoder encoder = Encoder.BY_SURFACE.get(output);
                    if (encoder != null) {
                        encoder.frame(drawing);
                        continue;
                    }
                    Canvas target = output.lockCanvas(null);
                    target.drawBitmap(drawing, null, new Rect(0, 0, Math.max(1, target.getWidth()), Math.max(1, target.getHeight())), null);
                    output.unlockCanvasAndPost(target);
                } catch (RuntimeException released) {
                    // An output released while the frame was on its way misses it.
                }
            }
        }

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public void release() {
        }
    }

    /** The encoder's input surface: frames drawn into it are queued as the codec's input, one sample each. */
    @Implements(MediaCodec.class)
    public static class Encoder extends ShadowMediaCodec {
        static final Map<Surface, Encoder> BY_SURFACE = new ConcurrentHashMap<>();
        @RealObject private MediaCodec real;
        private Surface input;

        @Implementation
        protected static Surface native_createPersistentInputSurface() {
            return (Surface) ReflectionHelpers.callConstructor((Class<?>) ReflectionHelpers.loadClass(MediaCodec.class.getClassLoader(), "android.media.MediaCodec$PersistentSurface"));
        }

        @Implementation
        protected static void native_releasePersistentInputSurface(Surface surface) {
            BY_SURFACE.remove(surface);
        }

        @Implementation
        protected void native_setInputSurface(Surface surface) {
            input = surface;
            BY_SURFACE.put(surface, this);
        }

        @Implementation
        protected Surface createInputSurface() {
            Surface surface = native_createPersistentInputSurface();
            native_setInputSurface(surface);
            return surface;
        }

        /** One frame in: the frame scaled down to what one buffer holds, as a key frame stamped now. */
        synchronized void frame(Bitmap pixels) {
            Bitmap small = Bitmap.createScaledBitmap(pixels, 8, 8, true);
            ByteBuffer sample = ByteBuffer.allocate(8 * 8 * 3);
            for (int y = 0; y < 8; y++) {
                for (int x = 0; x < 8; x++) {
                    int color = small.getPixel(x, y);
                    sample.put((byte) (color >> 16)).put((byte) (color >> 8)).put((byte) color);
                }
            }
            queue(sample.array(), MediaCodec.BUFFER_FLAG_KEY_FRAME);
        }

        @Implementation
        protected synchronized void signalEndOfInputStream() {
            queue(new byte[0], MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            if (input != null) BY_SURFACE.remove(input);
        }

        /** Queues the bytes into a free input buffer, as the codec's surface does with each frame; none free drops it. */
        private void queue(byte[] bytes, int flags) {
            List<Integer> free = ReflectionHelpers.getField(this, "inputBuffersPendingQueuing");
            Integer index;
            synchronized (free) {
                if (free.isEmpty()) return;
                index = free.get(0);
            }
            ByteBuffer buffer = getBuffer(true, index);
            buffer.clear();
            buffer.put(bytes);
            native_queueInputBuffer(index, 0, bytes.length, System.nanoTime() / 1000, flags);
        }
    }

    /** The muxer: an MP4's file-type box, then a media-data box holding the samples, also for a file given by descriptor. */
    @Implements(MediaMuxer.class)
    public static class Muxer extends ShadowMediaMuxer {
        private static final Map<Long, java.io.ByteArrayOutputStream> SAMPLES = new ConcurrentHashMap<>();

        @Implementation
        protected static long nativeSetup(FileDescriptor fd, int format) throws IOException {
            Map<FileDescriptor, FileOutputStream> streams = ReflectionHelpers.getStaticField(ShadowMediaMuxer.class, "fdToStream");
            // The caller closes its descriptor once the muxer has it, as a device's muxer keeps a copy: the file is
            // opened again through the descriptor's link.
            int number = ReflectionHelpers.getField(fd, "fd");
            streams.putIfAbsent(fd, new FileOutputStream("/proc/self/fd/" + number));
            long muxer = ShadowMediaMuxer.nativeSetup(fd, format);
            SAMPLES.put(muxer, new java.io.ByteArrayOutputStream());
            return muxer;
        }

        @Implementation
        protected static void nativeWriteSampleData(long muxer, int track, ByteBuffer data, int offset, int size, long presentationTimeUs, int flags) {
            byte[] bytes = new byte[size];
            ByteBuffer sample = data.duplicate();
            sample.position(offset);
            sample.get(bytes);
            SAMPLES.get(muxer).write(bytes, 0, size);
        }

        @Implementation
        protected static void nativeStop(long muxer) {
            Map<Long, FileOutputStream> streams = ReflectionHelpers.getStaticField(ShadowMediaMuxer.class, "outputStreams");
            byte[] samples = SAMPLES.remove(muxer).toByteArray();
            ByteBuffer boxes = ByteBuffer.allocate(24 + 8);
            boxes.putInt(24).put("ftypisom".getBytes(java.nio.charset.StandardCharsets.US_ASCII)).putInt(0x200)
                    .put("isommp42".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
            boxes.putInt(8 + samples.length).put("mdat".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
            try {
                streams.get(muxer).write(boxes.array());
                streams.get(muxer).write(samples);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            ShadowMediaMuxer.nativeStop(muxer);
        }
    }
}
