package unnamed;

/**
 * Steps and watchdogs of an UltraWideProbe. Kind 3 (main thread, at start) registers the probe as
 * running; kind 4 (probe thread) starts it and turns any failure into a result; kind 2 (main
 * thread, after the result) clears the running flag. The watchdogs end a probe that is still
 * waiting: kind 6 for the open callback (1.5 s), kind 0 for the preview session (1.5 s), kind 5
 * for the whole probe (3 s), and kind 1 for the JPEG stage, which keeps the first-level result.
 */
public final class ProbeTask implements Runnable {
    public final UltraWideProbe probe;
    public final int kind;

    public ProbeTask(UltraWideProbe probe, int kind) {
        this.probe = probe;
        this.kind = kind;
    }

    @Override
    public final void run() {
        UltraWideProbe p = this.probe;
        switch (this.kind) {
            case 0:
                if (!p.finished && p.configMillis < 0L) {
                    p.finish(new ProbeResult(false, true, "会话配置 1500ms 无回调（停在" + p.stage + "）", true));
                }
                return;
            case 1:
                if (!p.finished) {
                    p.finish(new ProbeResult(true, true, "首帧到达（二级超时）", false));
                }
                return;
            case 2:
                CameraProbe.probing = false;
                return;
            case 3:
                CameraProbe.probing = true;
                CameraProbe.cachedProbe = p;
                return;
            case 4:
                try {
                    p.startProbe();
                } catch (Throwable th) {
                    p.finish(UltraWideProbe.classifyFailure(th));
                }
                return;
            case 5:
                if (!p.finished) {
                    p.finish(new ProbeResult(false, true, "探测 3s 超时（停在" + p.stage + "）", true));
                }
                return;
            default:
                if (!p.finished && p.cameraDevice == null) {
                    p.finish(new ProbeResult(false, true, "openCamera 1500ms 无回调", true));
                }
                return;
        }
    }
}
