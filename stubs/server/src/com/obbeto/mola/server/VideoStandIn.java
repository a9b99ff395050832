package com.obbeto.mola.server;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.CamcorderProfile;
import android.media.EncoderProfiles;
import android.media.MediaCodecInfo;
import android.media.MediaRecorder;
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
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowCamcorderProfile;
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
 * file type, the media data, then the movie header with its duration; no sample index, since no player here reads
 * one), to a path or to the file whose
 * descriptor a MediaStore item hands out (Robolectric's own muxer writes bare samples, and to paths only); and the back
 * camera's media profiles, through which CameraX picks a video quality. Robolectric loads the encoder, muxer and
 * profile shadows through src/test/resources/robolectric.properties.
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
        // H.264 high profile at level 5.1, as a phone's encoder reports it (the level bounds the bit rates it takes).
        MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
        level.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        level.level = MediaCodecInfo.CodecProfileLevel.AVCLevel51;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.standin.avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(avc).setIsEncoder(true)
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface})
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[] {level}).build()).build());
        DefaultSurfaceProcessor.Factory.setSupplier(range -> new Relay());
        Encoder.configured = null;
        // The back camera's media profiles: H.264 in an MP4 at 720p and 1080p (the encoder's largest), 30 fps.
        int[][] profiles = {{CamcorderProfile.QUALITY_720P, 1280, 720, 12000000}, {CamcorderProfile.QUALITY_1080P, 1920, 1080, 20000000}};
        for (int[] p : profiles) {
            CamcorderProfile profile = ShadowCamcorderProfile.createProfile(30, p[0], MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                    p[3], 30, p[1], p[2], MediaRecorder.AudioEncoder.AAC, 128000, 48000, 2);
            ShadowCamcorderProfile.addProfile(0, p[0], profile);
            if (p[0] == CamcorderProfile.QUALITY_720P) ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW, profile);
            if (p[0] == CamcorderProfile.QUALITY_1080P) ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, profile);
        }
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
        /** The format the last encoder that took a camera frame was configured with (the recorder's size, bit rate). */
        public static volatile MediaFormat configured;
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
            configured = getInputFormat();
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

    /** The media profiles as EncoderProfiles (what CameraX reads on Android 12 and later), from the camcorder profiles listed. */
    @Implements(CamcorderProfile.class)
    public static class Profiles extends ShadowCamcorderProfile {
        /** A test's profiles go with it, as Robolectric's own shadow's do. */
        @Resetter
        public static void reset() {
            ShadowCamcorderProfile.reset();
        }

        @Implementation
        protected static EncoderProfiles native_get_camcorder_profiles(int cameraId, int quality, boolean advanced) {
            if (!hasProfile(cameraId, quality)) return null;
            CamcorderProfile p = get(cameraId, quality);
            Class<?> videoClass = EncoderProfiles.VideoProfile.class;
            Class<?> audioClass = EncoderProfiles.AudioProfile.class;
            Object video = ReflectionHelpers.callConstructor(videoClass, from(int.class, p.videoCodec), from(int.class, p.videoFrameWidth),
                    from(int.class, p.videoFrameHeight), from(int.class, p.videoFrameRate), from(int.class, p.videoBitRate),
                    from(int.class, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline));
            Object audio = ReflectionHelpers.callConstructor(audioClass, from(int.class, p.audioCodec), from(int.class, p.audioChannels),
                    from(int.class, p.audioSampleRate), from(int.class, p.audioBitRate), from(int.class, MediaCodecInfo.CodecProfileLevel.AACObjectLC));
            Object videos = java.lang.reflect.Array.newInstance(videoClass, 1);
            java.lang.reflect.Array.set(videos, 0, video);
            Object audios = java.lang.reflect.Array.newInstance(audioClass, 1);
            java.lang.reflect.Array.set(audios, 0, audio);
            return ReflectionHelpers.callConstructor(EncoderProfiles.class, from(int.class, p.duration), from(int.class, p.fileFormat),
                    ReflectionHelpers.ClassParameter.from((Class) videos.getClass(), videos), ReflectionHelpers.ClassParameter.from((Class) audios.getClass(), audios));
        }
    }

    /**
     * The muxer: an MP4's file-type box, a media-data box holding the samples and the movie header, also for a file given
     * by descriptor.
     */
    @Implements(MediaMuxer.class)
    public static class Muxer extends ShadowMediaMuxer {
        private static final Map<Long, java.io.ByteArrayOutputStream> SAMPLES = new ConcurrentHashMap<>();
        /**
         * When each muxer wrote its first and its last sample, on the app's clock (ms): Robolectric's clock, on which the app
         * times a clip, runs apart from the wall clock that stamps the samples.
         */
        private static final Map<Long, long[]> SPANS = new ConcurrentHashMap<>();

        @Implementation
        protected static long nativeSetup(FileDescriptor fd, int format) throws IOException {
            Map<FileDescriptor, FileOutputStream> streams = ReflectionHelpers.getStaticField(ShadowMediaMuxer.class, "fdToStream");
            // The caller closes its descriptor once the muxer has it, as a device's muxer keeps a copy: the file is
            // opened again through the descriptor's link.
            int number = ReflectionHelpers.getField(fd, "fd");
            streams.putIfAbsent(fd, new FileOutputStream("/proc/self/fd/" + number));
            long muxer = ShadowMediaMuxer.nativeSetup(fd, format);
            SAMPLES.put(muxer, new java.io.ByteArrayOutputStream());
            SPANS.put(muxer, new long[] {Long.MAX_VALUE, Long.MIN_VALUE});
            return muxer;
        }

        @Implementation
        protected static void nativeWriteSampleData(long muxer, int track, ByteBuffer data, int offset, int size, long presentationTimeUs, int flags) {
            byte[] bytes = new byte[size];
            ByteBuffer sample = data.duplicate();
            sample.position(offset);
            sample.get(bytes);
            SAMPLES.get(muxer).write(bytes, 0, size);
            long[] span = SPANS.get(muxer);
            long now = android.os.SystemClock.uptimeMillis();
            span[0] = Math.min(span[0], now);
            span[1] = Math.max(span[1], now);
        }

        @Implementation
        protected static void nativeStop(long muxer) {
            Map<Long, FileOutputStream> streams = ReflectionHelpers.getStaticField(ShadowMediaMuxer.class, "outputStreams");
            byte[] samples = SAMPLES.remove(muxer).toByteArray();
            long[] span = SPANS.remove(muxer);
            ByteBuffer boxes = ByteBuffer.allocate(24 + 8);
            boxes.putInt(24).put("ftypisom".getBytes(java.nio.charset.StandardCharsets.US_ASCII)).putInt(0x200)
                    .put("isommp42".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
            boxes.putInt(8 + samples.length).put("mdat".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
            // The movie header: its time scale (ms) and duration, from the first sample to the last.
            ByteBuffer moov = ByteBuffer.allocate(8 + 108);
            moov.putInt(8 + 108).put("moov".getBytes(java.nio.charset.StandardCharsets.US_ASCII)).putInt(108)
                    .put("mvhd".getBytes(java.nio.charset.StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0).putInt(1000)
                    .putInt((int) Math.max(0, span[1] - span[0])).putInt(0x10000).putShort((short) 0x100).position(52);
            moov.putInt(0x10000).putInt(0).putInt(0).putInt(0).putInt(0x10000).putInt(0).putInt(0).putInt(0).putInt(0x40000000);
            moov.putInt(112, 2);
            try {
                streams.get(muxer).write(boxes.array());
                streams.get(muxer).write(samples);
                streams.get(muxer).write(moov.array());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            ShadowMediaMuxer.nativeStop(muxer);
        }
    }
}
