/*
 * State callbacks for the capture sessions a probe opens. The Size constructor always sets kind 2,
 * while the other constructor keeps the kind it is given. Only kind 1 is treated as the preview
 * session, and every other kind takes the JPEG path. Both paths write into the shared
 * UltraWideProbe (captureSession, stage, configMillis) and end it through finish with a
 * ProbeResult.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import android.util.Size;

/**
 * Sessions of an UltraWideProbe. Kind 1 is the YUV preview session: once configured it starts the
 * repeating probe request. Kind 2 (with jpegSize) is the YUV+JPEG dual-stream session: it keeps the
 * preview running and takes one JPEG; its failures keep the first-level result.
 */
public final class ProbeSessionCallback extends CameraCaptureSession.StateCallback {
    public final UltraWideProbe probe;
    public final int kind;
    public final Size jpegSize;

    public ProbeSessionCallback(UltraWideProbe probe, int kind) {
        this.probe = probe;
        this.kind = kind;
        this.jpegSize = null;
    }

    public ProbeSessionCallback(UltraWideProbe probe, Size jpegSize) {
        this.probe = probe;
        this.kind = 2;
        this.jpegSize = jpegSize;
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        UltraWideProbe p = this.probe;
        // A session that is configured after the probe has already finished, for example by a
        // watchdog, is closed and not kept, so it does not hold the camera.
        if (p.finished) {
            try {
                session.close();
            } catch (Throwable ignored) {
            }
            return;
        }
        p.captureSession = session;
        try {
            if (this.kind == 1) {
                // A non-negative configMillis is what the session watchdog (ProbeTask kind 0)
                // reads as configured, so it must be set before anything that can throw.
                p.configMillis = p.elapsedSinceStart();
                Log.i("MolaCamera", "隐藏" + p.probeKind.label + "探测：会话已配置 +" + p.configMillis + "ms → 等首帧");
                p.stage = "等首帧";
                // The image listener is set before the repeating request starts, so the first YUV
                // frame is not missed.
                p.yuvReader.setOnImageAvailableListener(p.deviceCallback, p.handler);
                session.setRepeatingRequest(UltraWideProbe.buildRequest(p), p.resultHandler, p.handler);
                return;
            }
            p.stage = "二级 JPEG";
            // The JPEG path keeps the YUV repeating request running without a result callback and
            // adds one still capture, which DeviceCallback kind 1 receives from jpegReader.
            p.jpegReader.setOnImageAvailableListener(new DeviceCallback(p, 1), p.handler);
            session.setRepeatingRequest(UltraWideProbe.buildRequest(p), null, p.handler);
            // Template 2 is the still-capture template.
            CaptureRequest.Builder builder = p.cameraDevice.createCaptureRequest(2);
            builder.addTarget(p.jpegReader.getSurface());
            session.capture(builder.build(), null, p.handler);
        } catch (Throwable th) {
            // A failure in the preview session is classified as a lens failure. A JPEG-stage error
            // finishes with usable and conclusive true and countable false, so it is never a
            // strike.
            if (this.kind == 1) {
                p.finish(UltraWideProbe.classifyFailure(th));
            } else {
                p.finish(new ProbeResult(true, true, "首帧到达（二级异常）", false));
            }
        }
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
        UltraWideProbe p = this.probe;
        if (this.kind == 1) {
            // countable true makes this failure one strike, and the reason records the stage where
            // the probe stopped.
            p.finish(new ProbeResult(false, true, "onConfigureFailed（停在" + p.stage + "）", true));
            return;
        }
        Log.i("MolaCamera", "隐藏" + p.probeKind.label + "探测：二级双流 " + this.jpegSize + " 配置失败 —— 不影响一级结论");
        p.finish(new ProbeResult(true, true, "首帧到达（二级双流不支持）", false));
    }
}
