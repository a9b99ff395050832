/*
 * Takes one still at a fixed size through Camera2, switching to the sensor's maximum-resolution
 * pixel mode when the size needs it. The steps run in order: open, then openSession on the opened
 * device, then captureStill once the session is configured; the reader's image then reaches
 * deliver. Every step runs on the capture handler. deliver and fail share the finished flag: the
 * first to set it releases everything and posts the only report, and any later result is dropped.
 */
package unnamed;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.util.Size;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One full-resolution still through Camera2 while CameraX is released (API 31+). The caller sets
 * the fields, gives it a HandlerThread and posts the first open on its handler. The camera is
 * opened with a CameraStateCallbackRouter in mode 3; busy errors are retried by the router. The
 * JPEG bytes go to saveAction, any failure message goes to callback, both on the main thread,
 * after the camera and the thread are released.
 */
public final class MaxResCapture {
    public final Context context;
    public final String cameraId;
    public final Size size;
    /** JPEG_ORIENTATION of the still, in degrees. */
    public int jpegOrientation;
    /** "on", "auto" or anything else for no flash, as in the raw engine. */
    public String flashMode;
    /** Zoom ratio to apply, or null for none. */
    public Float zoomRatio;
    /** Gets the JPEG bytes. */
    public Function1 saveAction;
    /** Gets the failure message. */
    public Function1 callback;
    /**
     * Thread and handler that run the open, session, capture and reader callbacks; release quits
     * the thread and clears this field.
     */
    public HandlerThread handlerThread;
    public Handler handler;
    /**
     * Opened camera, session and reader; release closes each and resets it to null.
     */
    public CameraDevice device;
    public CameraCaptureSession session;
    public ImageReader reader;
    /**
     * Attempt number passed to the latest open call.
     */
    public int retryCount;
    /**
     * Volatile, because it is read by open and set by deliver and fail, which run on different
     * callback paths.
     */
    public volatile boolean finished;
    /**
     * One router is created per capture and passed to every open attempt.
     */
    public final CameraStateCallbackRouter stateCallback = new CameraStateCallbackRouter(this, 3);

    public MaxResCapture(Context context, String cameraId, Size size) {
        this.context = context;
        this.cameraId = cameraId;
        this.size = size;
    }

    // Opens the camera; attempt counts the busy retries.
    public final void open(int attempt) {
        // Once a result has been reported, a later retry does nothing.
        if (this.finished) {
            return;
        }
        this.retryCount = attempt;
        try {
            ((CameraManager) this.context.getSystemService("camera")).openCamera(this.cameraId, this.stateCallback, this.handler);
        } catch (Exception e) {
            // openCamera throws at once for a missing permission, an unknown id or an unavailable
            // service, and fail ends the capture.
            fail("满血相机打开失败", e);
        }
    }

    // JPEG reader plus a session; the size is taken in maximum-resolution mode when the default
    // stream map does not list it.
    public static final void openSession(MaxResCapture capture, CameraDevice device) throws CameraAccessException {
        CameraCharacteristics chars = ((CameraManager) capture.context.getSystemService("camera")).getCameraCharacteristics(capture.cameraId);
        StreamConfigurationMap map = chars.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] sizes = map != null ? map.getOutputSizes(ImageFormat.JPEG) : null;
        // Example: if the default map lists 4000x3000 for JPEG and that is the size, regular mode
        // is used. A size missing from that list, or no map at all, sets maxRes.
        boolean maxRes = sizes == null || !Arrays.asList(sizes).contains(capture.size);
        // Holds a single image, since exactly one still is requested.
        ImageReader reader = ImageReader.newInstance(capture.size.getWidth(), capture.size.getHeight(), ImageFormat.JPEG, 1);
        capture.reader = reader;
        reader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader imageReader) {
                capture.deliver(imageReader);
            }
        }, capture.handler);
        OutputConfiguration output = new OutputConfiguration(reader.getSurface());
        if (maxRes) {
            // The output must declare maximum-resolution mode, or the request's SENSOR_PIXEL_MODE
            // set in captureStill would not match it.
            output.addSensorPixelModeUsed(CameraMetadata.SENSOR_PIXEL_MODE_MAXIMUM_RESOLUTION);
        }
        Handler handler = capture.handler;
        // handler::post acts as the session's executor, so session callbacks also run on the
        // capture thread.
        SessionConfiguration config = new SessionConfiguration(SessionConfiguration.SESSION_REGULAR, Collections.singletonList(output), handler::post, new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(CameraCaptureSession session) {
                // Kept so release can close it.
                capture.session = session;
                try {
                    // maxRes is passed on so the request's pixel mode matches the output
                    // configuration.
                    capture.captureStill(device, session, maxRes);
                } catch (Exception e) {
                    capture.fail("满血拍摄请求失败", e);
                }
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession session) {
                capture.fail("满血会话配置失败", null);
            }
        });
        device.createCaptureSession(config);
    }

    public final void captureStill(CameraDevice device, CameraCaptureSession session, boolean maxRes) throws CameraAccessException {
        // Template 2 is the still-capture template.
        CaptureRequest.Builder builder = device.createCaptureRequest(2);
        builder.addTarget(this.reader.getSurface());
        if (maxRes) {
            builder.set(CaptureRequest.SENSOR_PIXEL_MODE, CameraMetadata.SENSOR_PIXEL_MODE_MAXIMUM_RESOLUTION);
        }
        // 4 is CONTROL_AF_MODE_CONTINUOUS_PICTURE.
        builder.set(CaptureRequest.CONTROL_AF_MODE, 4);
        // "on" maps to 3 (ON_ALWAYS_FLASH), "auto" to 2 (ON_AUTO_FLASH), and null or anything else
        // to 1 (ON, no flash).
        builder.set(CaptureRequest.CONTROL_AE_MODE, Integer.valueOf(Intrinsics.areEqual(this.flashMode, "on") ? 3 : Intrinsics.areEqual(this.flashMode, "auto") ? 2 : 1));
        Float zoom = this.zoomRatio;
        // CONTROL_ZOOM_RATIO exists only from API 30; a null ratio leaves zoom unset.
        if (zoom != null && Build.VERSION.SDK_INT >= 30) {
            builder.set(CaptureRequest.CONTROL_ZOOM_RATIO, zoom);
        }
        // JPEG_QUALITY is a byte from 1 to 100.
        builder.set(CaptureRequest.JPEG_QUALITY, (byte) 98);
        builder.set(CaptureRequest.JPEG_ORIENTATION, Integer.valueOf(this.jpegOrientation));
        // Only failure is handled here; a successful frame arrives through the reader listener
        // instead.
        session.capture(builder.build(), new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureFailed(CameraCaptureSession s, CaptureRequest request, CaptureFailure failure) {
                fail("满血拍摄失败 reason=" + failure.getReason(), null);
            }
        }, this.handler);
    }

    public final void deliver(ImageReader imageReader) {
        byte[] bytes;
        // try-with-resources closes the image after the copy, freeing the reader's single slot.
        try (Image image = imageReader.acquireLatestImage()) {
            if (image == null) {
                // A null image returns without any report, so the capture stays open until another
                // image or a failure comes.
                return;
            }
            // A JPEG image has one plane holding the compressed file, and it is copied out before
            // the image closes.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
        } catch (Exception e) {
            fail("满血取图失败", e);
            return;
        }
        // Checked after the copy: if fail already reported, these bytes are dropped.
        if (this.finished) {
            return;
        }
        this.finished = true;
        Log.d("MolaCamera", "满血拍照：取得 " + this.size + " JPEG " + bytes.length + " 字节");
        // Release comes before the post, so the camera is closed when saveAction runs.
        release();
        // A handler on the main looper puts saveAction on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> this.saveAction.invoke(bytes));
    }

    // Reports once, after the camera is released.
    public final void fail(String message, Throwable error) {
        // Only the first outcome is reported; errors after a delivery or an earlier failure are
        // ignored.
        if (this.finished) {
            return;
        }
        this.finished = true;
        Log.w("MolaCamera", message, error);
        release();
        new Handler(Looper.getMainLooper()).post(() -> this.callback.invoke(message));
    }

    public final void release() {
        // Each close has its own try, so a throwing close does not stop the ones after it.
        try {
            if (this.session != null) {
                this.session.close();
            }
        } catch (Throwable ignored) {
        }
        try {
            if (this.device != null) {
                this.device.close();
            }
        } catch (Throwable ignored) {
        }
        try {
            if (this.reader != null) {
                this.reader.close();
            }
        } catch (Throwable ignored) {
        }
        this.session = null;
        this.device = null;
        this.reader = null;
        // The field is cleared before quitting, so a second release does not touch the thread
        // again. quitSafely still runs messages that are already due.
        HandlerThread thread = this.handlerThread;
        this.handlerThread = null;
        if (thread != null) {
            thread.quitSafely();
        }
    }
}
