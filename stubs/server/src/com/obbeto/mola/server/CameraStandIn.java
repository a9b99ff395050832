package com.obbeto.mola.server;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.hardware.camera2.impl.CameraDeviceImpl;
import android.hardware.camera2.impl.CameraMetadataNative;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the phone's camera, a device no machine here has. Robolectric's camera2 shadows open a camera and
 * configure its session but deliver no frame; this one delivers frames the way a camera does, from the image a run
 * hands it ({@link #show}; a mid-grey scene until then). Each capture request, and every 100 ms the repeating one,
 * gets that image drawn into its target surfaces (lockCanvas / unlockCanvasAndPost), then its capture callbacks with
 * a result that carries the frame's timestamp, the request's modes and settled 3A states. An ImageReader's surface
 * keeps what was drawn into it and hands it out as the reader's next Image (JPEG bytes, YUV or RGBA planes), as the
 * camera's buffer queue does. Robolectric loads these shadows through src/test/resources/robolectric.properties.
 */
public final class CameraStandIn {
    private static volatile Bitmap scene;
    /** The scene's mean luma (0 to 255), metered once per image; -1 until then. */
    private static volatile float luma = -1;
    private static final AtomicLong clock = new AtomicLong(1_000_000_000L);
    private static final AtomicInteger frames = new AtomicInteger();
    private static final AtomicBoolean deadStream = new AtomicBoolean();
    private static final AtomicInteger sessionsConfigured = new AtomicInteger();
    private static volatile int stalledUpTo;
    private static final ScheduledExecutorService sensor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "camera stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private CameraStandIn() {
    }

    /** What the camera sees from now on. */
    public static void show(Bitmap image) {
        scene = image;
        luma = -1;
    }

    /**
     * The next capture session the camera configures comes up dead, as a HAL's stream sometimes does: it delivers no
     * frame and no result for as long as it lives (the preview stays black). Sessions configured after it deliver.
     */
    public static void deadNextSession() {
        deadStream.set(true);
    }

    /**
     * The sessions open now stall, as an ultra-wide lens's stream sometimes does: they deliver no more frames or results.
     * Sessions configured after it deliver.
     */
    public static void stallOpenSessions() {
        stalledUpTo = sessionsConfigured.get();
    }

    /** How many frames the camera has delivered so far. */
    public static int framesDelivered() {
        return frames.get();
    }

    private static Bitmap scene() {
        Bitmap image = scene;
        if (image == null) {
            image = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            image.eraseColor(Color.GRAY);
            scene = image;
        }
        return image;
    }

    /**
     * Auto exposure as a camera runs it: the exposure that brings the scene's mean luma to mid-grey (118), as exposure
     * time (ns) and ISO. Time goes first, from 1/100 s at ISO 100 up to the 30 fps frame interval, then the ISO, up to 6400.
     */
    private static long[] exposure() {
        if (luma < 0) {
            Bitmap image = scene();
            long sum = 0;
            int count = 0;
            for (int y = 0; y < image.getHeight(); y += 8) {
                for (int x = 0; x < image.getWidth(); x += 8) {
                    int pixel = image.getPixel(x, y);
                    sum += (299 * Color.red(pixel) + 587 * Color.green(pixel) + 114 * Color.blue(pixel)) / 1000;
                    count++;
                }
            }
            luma = (float) sum / Math.max(count, 1);
        }
        double gain = 118.0 / Math.max(luma, 1f);
        long time = (long) Math.min(10_000_000L * gain, 1_000_000_000L / 30);
        long iso = Math.max(100, Math.min(6400, Math.round(100 * gain * 10_000_000L / time)));
        return new long[] {time, iso};
    }

    /** The capture session of an open camera: it answers every request with a frame. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
    public static class Session {
        @RealObject
        private CameraCaptureSessionImpl real;
        private final AtomicInteger sequences = new AtomicInteger();
        private final boolean dead = deadStream.getAndSet(false);
        private final int number = sessionsConfigured.incrementAndGet();
        private ScheduledFuture<?> repeating;
        private volatile boolean closed;

        @Implementation
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            return submit(Collections.singletonList(request), executor(handler), callback);
        }

        @Implementation
        protected int captureSingleRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            return submit(Collections.singletonList(request), executor, callback);
        }

        @Implementation
        protected int captureBurst(List<CaptureRequest> requests, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            return submit(requests, executor(handler), callback);
        }

        @Implementation
        protected int captureBurstRequests(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            return submit(requests, executor, callback);
        }

        @Implementation
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            return repeat(Collections.singletonList(request), executor(handler), callback);
        }

        @Implementation
        protected int setSingleRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            return repeat(Collections.singletonList(request), executor, callback);
        }

        @Implementation
        protected int setRepeatingBurst(List<CaptureRequest> requests, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            return repeat(requests, executor(handler), callback);
        }

        @Implementation
        protected int setRepeatingBurstRequests(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            return repeat(requests, executor, callback);
        }

        @Implementation
        protected synchronized void stopRepeating() {
            if (repeating != null) repeating.cancel(false);
            repeating = null;
        }

        @Implementation
        protected void abortCaptures() {
        }

        @Implementation
        protected void close() {
            if (closed) return;
            closed = true;
            stopRepeating();
            CameraCaptureSession.StateCallback state = ReflectionHelpers.getField(real, "mStateCallback");
            state.onClosed(real);
        }

        private static Executor executor(Handler handler) {
            return handler == null ? Runnable::run : handler::post;
        }

        private synchronized int repeat(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            stopRepeating();
            int sequence = sequences.incrementAndGet();
            repeating = sensor.scheduleWithFixedDelay(() -> {
                if (deviceOpen()) for (CaptureRequest request : requests) frame(request, sequence, executor, callback);
            }, 0, 100, TimeUnit.MILLISECONDS);
            return sequence;
        }

        private int submit(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            int sequence = sequences.incrementAndGet();
            sensor.execute(() -> {
                if (!deviceOpen()) return;
                long last = 0;
                for (CaptureRequest request : requests) last = frame(request, sequence, executor, callback);
                long frameNumber = last;
                if (callback != null) executor.execute(() -> callback.onCaptureSequenceCompleted(real, sequence, frameNumber));
            });
            return sequence;
        }

        private boolean deviceOpen() {
            CameraDeviceImpl device = ReflectionHelpers.getField(real, "mDeviceImpl");
            return !closed && !dead && number > stalledUpTo && !(Boolean) ReflectionHelpers.getField(Shadow.extract(device), "closed");
        }

        /** One exposure: the scene is drawn into the request's surfaces, then the request's callbacks are told. */
        private long frame(CaptureRequest request, int sequence, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            long timestamp = clock.addAndGet(33_000_000L);
            long frameNumber = frames.incrementAndGet();
            Bitmap image = scene();
            for (Surface surface : request.getTargets()) {
                try {
                    if (surface instanceof FrameSurface) ((FrameSurface) surface).timestamp = timestamp;
                    Canvas canvas = surface.lockCanvas(null);
                    canvas.drawBitmap(image, null, new Rect(0, 0, Math.max(1, canvas.getWidth()), Math.max(1, canvas.getHeight())), null);
                    surface.unlockCanvasAndPost(canvas);
                } catch (RuntimeException released) {
                    // A surface released while the frame was on its way: that output misses the frame.
                }
            }
            if (callback == null) return frameNumber;
            TotalCaptureResult result = result(request, sequence, frameNumber, timestamp);
            executor.execute(() -> {
                callback.onCaptureStarted(real, request, timestamp, frameNumber);
                callback.onCaptureCompleted(real, request, result);
            });
            return frameNumber;
        }

        private TotalCaptureResult result(CaptureRequest request, int sequence, long frameNumber, long timestamp) {
            // The result's own metadata is filled in place (Robolectric's metadata does not move into a new result).
            TotalCaptureResult result = new TotalCaptureResult(new CameraMetadataNative(), sequence);
            CameraDeviceImpl device = ReflectionHelpers.getField(real, "mDeviceImpl");
            ReflectionHelpers.setField(CaptureResult.class, result, "mCameraId", device.getId());
            ReflectionHelpers.setField(CaptureResult.class, result, "mRequest", request);
            ReflectionHelpers.setField(CaptureResult.class, result, "mFrameNumber", frameNumber);
            CameraMetadataNative metadata = ReflectionHelpers.getField(result, "mResults");
            metadata.set(CaptureResult.SENSOR_TIMESTAMP, timestamp);
            Integer afMode = request.get(CaptureRequest.CONTROL_AF_MODE);
            metadata.set(CaptureResult.CONTROL_AF_MODE, afMode == null ? CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE : afMode);
            metadata.set(CaptureResult.CONTROL_AF_STATE, afMode != null && afMode == CameraMetadata.CONTROL_AF_MODE_OFF
                    ? CameraMetadata.CONTROL_AF_STATE_INACTIVE : CameraMetadata.CONTROL_AF_STATE_FOCUSED_LOCKED);
            Integer aeMode = request.get(CaptureRequest.CONTROL_AE_MODE);
            metadata.set(CaptureResult.CONTROL_AE_MODE, aeMode == null ? CameraMetadata.CONTROL_AE_MODE_ON : aeMode);
            metadata.set(CaptureResult.CONTROL_AE_STATE, CameraMetadata.CONTROL_AE_STATE_CONVERGED);
            Integer ev = request.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION);
            if (ev != null) metadata.set(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION, ev);
            long[] exposure = exposure();
            metadata.set(CaptureResult.SENSOR_EXPOSURE_TIME, exposure[0]);
            metadata.set(CaptureResult.SENSOR_SENSITIVITY, (int) exposure[1]);
            Integer awbMode = request.get(CaptureRequest.CONTROL_AWB_MODE);
            metadata.set(CaptureResult.CONTROL_AWB_MODE, awbMode == null ? CameraMetadata.CONTROL_AWB_MODE_AUTO : awbMode);
            metadata.set(CaptureResult.CONTROL_AWB_STATE, CameraMetadata.CONTROL_AWB_STATE_CONVERGED);
            Integer flash = request.get(CaptureRequest.FLASH_MODE);
            metadata.set(CaptureResult.FLASH_MODE, flash == null ? CameraMetadata.FLASH_MODE_OFF : flash);
            metadata.set(CaptureResult.FLASH_STATE, CameraMetadata.FLASH_STATE_UNAVAILABLE);
            Rect crop = request.get(CaptureRequest.SCALER_CROP_REGION);
            if (crop != null) metadata.set(CaptureResult.SCALER_CROP_REGION, crop);
            Float zoom = request.get(CaptureRequest.CONTROL_ZOOM_RATIO);
            if (zoom != null) metadata.set(CaptureResult.CONTROL_ZOOM_RATIO, zoom);
            return result;
        }
    }

    /** An ImageReader's surface: what is drawn into it becomes the reader's next image. */
    static final class FrameSurface extends Surface {
        private final ImageReader reader;
        private final ArrayDeque<Frame> queued = new ArrayDeque<>();
        private Bitmap drawing;
        volatile long timestamp;

        FrameSurface(ImageReader reader) {
            this.reader = reader;
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            drawing = Bitmap.createBitmap(reader.getWidth(), reader.getHeight(), Bitmap.Config.ARGB_8888);
            return new Canvas(drawing);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            synchronized (queued) {
                queued.add(new Frame(drawing, timestamp));
            }
            ImageReader.OnImageAvailableListener listener = ReflectionHelpers.getField(reader, "mListener");
            if (listener == null) return;
            Executor executor = ReflectionHelpers.getField(reader, "mListenerExecutor");
            if (executor != null) executor.execute(() -> listener.onImageAvailable(reader));
        }

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public void release() {
        }

        Frame next() {
            synchronized (queued) {
                return queued.poll();
            }
        }
    }

    static final class Frame {
        final Bitmap pixels;
        final long timestamp;

        Frame(Bitmap pixels, long timestamp) {
            this.pixels = pixels;
            this.timestamp = timestamp;
        }
    }

    /** The reader's side of the buffer queue: its surface, and each acquired image's frame. */
    @Implements(ImageReader.class)
    public static class Reader {
        @RealObject
        private ImageReader real;
        private FrameSurface surface;
        private int open;

        @Implementation
        protected static void nativeClassInit() {
        }

        @Implementation
        protected synchronized void nativeInit(Object weakSelf, int width, int height, int maxImages, long usage, int format, int dataSpace) {
        }

        @Implementation
        protected synchronized Surface nativeGetSurface() {
            if (surface == null) surface = new FrameSurface(real);
            return surface;
        }

        @Implementation
        protected synchronized int nativeImageSetup(Image image) {
            if (open >= real.getMaxImages()) return 2;
            Frame frame = surface == null ? null : surface.next();
            if (frame == null) return 1;
            open++;
            ReflectionHelpers.setField(image, "mTimestamp", frame.timestamp);
            ((Picture) Shadow.extract(image)).frame = frame;
            return 0;
        }

        @Implementation
        protected synchronized void nativeReleaseImage(Image image) {
            if (open > 0) open--;
        }

        @Implementation
        protected synchronized int nativeDetachImage(Image image, boolean throwISEOnly) {
            return 0;
        }

        @Implementation
        protected synchronized void nativeClose() {
        }

        @Implementation
        protected synchronized void nativeDiscardFreeBuffers() {
        }
    }

    /** An acquired image: the frame drawn into the reader's surface, in the reader's format. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class Picture {
        @RealObject
        private Image real;
        Frame frame;

        private ImageReader reader() {
            return ReflectionHelpers.getField(real, "this$0");
        }

        @Implementation
        protected int getFormat() {
            return reader().getImageFormat();
        }

        @Implementation
        protected int getWidth() {
            return reader().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return reader().getHeight();
        }

        @Implementation
        protected Image.Plane[] getPlanes() {
            Bitmap pixels = frame.pixels;
            int width = pixels.getWidth();
            int height = pixels.getHeight();
            int format = getFormat();
            if (format == ImageFormat.JPEG) {
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                pixels.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
                return new Image.Plane[] {new Plane(0, 0, jpeg.toByteArray())};
            }
            int[] argb = new int[width * height];
            pixels.getPixels(argb, 0, width, 0, 0, width, height);
            if (format == ImageFormat.YUV_420_888) {
                byte[] y = new byte[width * height];
                byte[] u = new byte[(width / 2) * (height / 2)];
                byte[] v = new byte[u.length];
                for (int row = 0; row < height; row++) {
                    for (int col = 0; col < width; col++) {
                        int c = argb[row * width + col];
                        int r = (c >> 16) & 0xff;
                        int g = (c >> 8) & 0xff;
                        int b = c & 0xff;
                        y[row * width + col] = (byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
                        if (row % 2 == 0 && col % 2 == 0 && row / 2 < height / 2 && col / 2 < width / 2) {
                            int i = (row / 2) * (width / 2) + col / 2;
                            u[i] = (byte) ((-38 * r - 74 * g + 112 * b + 128 >> 8) + 128);
                            v[i] = (byte) ((112 * r - 94 * g - 18 * b + 128 >> 8) + 128);
                        }
                    }
                }
                return new Image.Plane[] {new Plane(width, 1, y), new Plane(width / 2, 1, u), new Plane(width / 2, 1, v)};
            }
            if (format == ImageFormat.PRIVATE) return new Image.Plane[0];
            ByteBuffer rgba = ByteBuffer.allocateDirect(width * height * 4);
            for (int c : argb) rgba.put((byte) (c >> 16)).put((byte) (c >> 8)).put((byte) c).put((byte) (c >>> 24));
            rgba.rewind();
            return new Image.Plane[] {new Plane(width * 4, 4, rgba)};
        }
    }

    private static final class Plane extends Image.Plane {
        private final int rowStride;
        private final int pixelStride;
        private final ByteBuffer buffer;

        Plane(int rowStride, int pixelStride, byte[] bytes) {
            this(rowStride, pixelStride, (ByteBuffer) ByteBuffer.allocateDirect(bytes.length).put(bytes).rewind());
        }

        Plane(int rowStride, int pixelStride, ByteBuffer buffer) {
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
            this.buffer = buffer;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return pixelStride;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }
}
