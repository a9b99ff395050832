/*
 * Routes zoom requests across several capture paths and keeps the shared zoom, crop and mode state
 * in step with whichever path is active. setZoomRatio is the central router. Depending on the
 * requested ratio it enters or leaves an ultra-wide or tele standalone lens, enters or leaves a
 * hidden logical multi-camera on the raw engine, or drives CameraX zoom plus a digital crop. Every
 * entry disables and unbinds CameraX, then posts a starter task 150 ms later. Every exit
 * re-enables CameraX, stores pendingZoomRatio for the rebind, resets the crop, and arms an 800 ms
 * rebind timeout. startRawCamera derives the zoom range and presets from the lens list, then
 * starts a RawCameraEngine and registers it through setRawEngine.
 */
package unnamed;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Range;
import android.util.Rational;
import android.view.Surface;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraController {
    /**
     * Set when a tele SAT probe is posted. While it is true, setZoomRatio starts no second probe
     * and does not force a tele rebind.
     */
    public volatile boolean teleSatProbing;
    public boolean rawFeatureAvailable;
    public String activeCameraId;
    public FocusTarget teleInfo;
    public boolean teleSwitched;
    /**
     * Written just before every rebind or CameraX re-enable, so the requested ratio survives the
     * switch.
     */
    public Float pendingZoomRatio;
    public volatile long lastCaptureTime;
    public long lastFocusTime;
    public boolean focusLocked;
    public boolean exposureLocked;
    public int captureCount;
    public boolean liveUltraWideDetached;
    public boolean ultraWideFallbackPending;
    public int retryCount;
    public volatile long ultraWideFallbackTime;
    public boolean previewStarted;
    public volatile long lastZoomTime;
    public ImageCaptureBinding ultraWideTier;
    public volatile boolean ultraWideStandaloneActive;
    public boolean ultraWideStandaloneEntering;
    public boolean ultraWideStandaloneSettled;
    public long ultraWideStandaloneEnterTime;
    public int flashMode;
    public float ultraWideStandaloneRatio;
    public boolean macroPinned;
    public CameraControlImpl cameraControl;
    public int lensFacing;
    public long sessionStartTime;
    public ImageCaptureBinding teleTier;
    public BoundCamera camera;
    public volatile int sessionState;
    public long lastZoomActivityTime;
    public volatile boolean teleStandaloneActive;
    /**
     * Captured by the probe and rebind-timeout tasks when they are created.
     */
    public int bindGeneration;
    public PreviewBinding previewBinding;
    public RawCameraEngine rawEngine;
    public boolean teleStandaloneEntering;
    public RawSetup logicalCamera;
    public boolean teleStandaloneSettled;
    public long teleStandaloneEnterTime;
    public volatile boolean closing;
    public float teleStandaloneRatio;
    public volatile boolean capturing;
    public Surface previewSurface;
    public int previewWidth;
    public int previewHeight;
    public CameraDevice3 teleLens;
    public CameraDevice3 ultraWideLens;
    public volatile boolean released;
    public boolean hiddenMultiCamActive;
    public boolean hiddenMultiCamUltraWide;
    public volatile boolean videoRecording;
    public boolean hiddenMultiCamEntering;
    public boolean nightMode;
    public boolean cameraXFeatureAvailable;
    public float exposureCompensationStep;
    public boolean burstActive;
    public Range exposureCompensationRange;
    public volatile boolean previewReady;
    public boolean mirrorFront;
    public String ultraWideCameraId;
    public float mainMinFocusDistance;
    public volatile FrameListener frameListener;
    public final Context context;
    public final AtomicBoolean bindingInProgress;
    public final Handler mainHandler;
    public final ExecutorService executor;
    public final CameraConfig videoMode;
    public final CameraConfig zoomRatio;
    public final CameraConfig zoomPresets;
    public final CameraConfig minZoom;
    public final CameraConfig maxZoom;
    public final CameraConfig digitalZoom;
    public final CameraConfig rawZoomHint;
    public boolean teleAutoSwitchDisabled;
    public boolean ultraWideFallbackDisabled;
    public float cameraXMinZoom;
    public float cameraXMaxZoom;
    public final CameraConfig flashState;
    public final CameraConfig macroMode;
    public final CameraConfig rawModeActive;
    public float hiddenMultiCamRatio;
    public final CameraConfig rawPreviewActive;
    public final CameraConfig liveUltraWideState;
    public final CameraConfig hdrState;
    public final CameraConfig teleStandaloneState;
    public final CameraConfig focusState;
    public final CameraConfig exposureState;
    public int aspectMode;
    public boolean featureSupported;
    public final CameraConfig gridState;
    /**
     * Threshold at or above which isRawTeleZoom reports a tele-range raw zoom.
     */
    public final float rawSwitchRatio;

    /**
     * Does nothing without a tele tier, or while a tele switch is already active or entering, so
     * repeated calls during the 150 ms delay are ignored. Only the entering flag is set here.
     */
    public final void enterTeleStandalone(float ratio) {
        ImageCaptureBinding tier = this.teleTier;
        if (tier != null && !teleStandaloneActive && !teleStandaloneEntering) {
            teleStandaloneEntering = true;
            teleStandaloneSettled = false;
            teleStandaloneEnterTime = SystemClock.elapsedRealtime();
            // The stored target is clamped into the tier's range. For example, with a tier
            // spanning 3.0 to 6.0, a request of 10 becomes 6.0 and a request of 2 becomes 3.0.
            float target = teleStandaloneRatio = CodecUtils.coerceInFloat(ratio, tier.minRatio, tier.maxRatio());
            String cameraId = tier.cameraId;
            String targetText = String.format("%.2f", target);
            String minText = String.format("%.2f", tier.minRatio);
            String maxText = String.format("%.2f", tier.maxRatio());
            Log.i("MolaCamera",
                    StringBuilders.appendToString(Strings.builderOf("\u72ec\u7acb\u957f\u7126\u6863\uff1a\u8fdb\u5165 \u2014\u2014 \u91ca\u653e CameraX\uff0c\u6539\u7528\u72ec\u7acb\u76f8\u673a id=",
                    cameraId, "\uff08\u76ee\u6807 ", targetText, "\u00d7 \u8be5\u6863\u533a\u95f4 "), minText, "~", maxText, "\u00d7\uff09"));
            // CameraX is switched off before unbinding. A failing unbind is swallowed, so the
            // switch still goes ahead.
            setCameraXEnabled(false);
            try {
                CameraControlImpl control = this.cameraControl;
                if (control != null) {
                    control.unbindAll();
                }
            } catch (Throwable e) {
                // Releasing CameraX is best effort.
            }
            // The starter runs 150 ms later with argument 0. The ultra-wide entry passes 1 to the
            // same task type.
            mainHandler.postDelayed(new StandaloneLensStarter(this, tier, 0), 150L);
        }
    }

    /**
     * Mirrors whether an engine exists into PhotoEnhancer.sessionActive. The generation counter is
     * bumped only when that flag actually changes, so replacing one engine with another, or
     * passing null twice, leaves the generation unchanged.
     */
    public final void setRawEngine(RawCameraEngine engine) {
        this.rawEngine = engine;
        boolean active;
        if (engine != null) {
            active = true;
        } else {
            active = false;
        }
        if (active == PhotoEnhancer.sessionActive) {
            return;
        }
        PhotoEnhancer.sessionActive = active;
        PhotoEnhancer.sessionGeneration++;
    }

    /**
     * Needs both a lens and a logical camera setup, and ignores calls while hidden multi-cam is
     * already active or entering.
     */
    public final void enterHiddenMultiCam(float ratio, CameraDevice3 lens, boolean ultraWide) {
        if (lens != null) {
            RawSetup setup = this.logicalCamera;
            if (setup != null && !hiddenMultiCamActive && !hiddenMultiCamEntering) {
                hiddenMultiCamEntering = true;
                this.hiddenMultiCamUltraWide = ultraWide;
                float lensRatio = lens.zoomRatio;
                // Ultra-wide targets are held between the lens ratio and 0.999, so they stay below
                // 1x; for example 0.3 with a 0.6 lens becomes 0.6. Tele targets are only raised to
                // the lens ratio (2.5 with a 3.0 lens becomes 3.0) and have no upper cap here.
                if (ultraWide) {
                    ratio = CodecUtils.coerceInFloat(ratio, lensRatio, 0.999F);
                } else if (ratio < lensRatio) {
                    ratio = lensRatio;
                }
                this.hiddenMultiCamRatio = ratio;
                String label = ultraWide ? "\u8d85\u5e7f\u89d2" : "\u957f\u7126";
                String logicalId = setup.cameraId;
                String physicalId = lens.cameraId;
                String ratioText = String.format("%.2f", ratio);
                Log.i("MolaCamera",
                        StringBuilders.appendToString(Strings.builderOf("\u6309\u9700", label,
                        "\u6863\uff1a\u8fdb\u5165 \u2014\u2014 \u91ca\u653e CameraX\uff0c\u6539\u7528\u9690\u85cf\u903b\u8f91\u591a\u6444 id=",
                        logicalId, " \u7269\u7406\u955c\u5934="), physicalId, "\uff08\u76ee\u6807 ", ratioText, "\u00d7\uff09"));
                setCameraXEnabled(false);
                // Unlike the standalone entries, the active flag is set immediately, while the
                // entering flag also remains set.
                hiddenMultiCamActive = true;
                try {
                    CameraControlImpl control = this.cameraControl;
                    if (control != null) {
                        control.unbindAll();
                    }
                } catch (Throwable e) {
                    // Releasing CameraX is best effort.
                }
                // The starter receives the logical setup and the ultra-wide flag, and runs 150 ms
                // later, as in the standalone entries.
                HiddenMultiCamStarter starter = new HiddenMultiCamStarter(this, setup, ultraWide);
                mainHandler.postDelayed(starter, 150L);
            }
        }
    }

    /**
     * Size and surface are always stored first, so startRawCamera can attach them later. With an
     * engine present, a new surface is attached at once.
     */
    public final void setPreviewSurface(Surface surface, int width, int height) {
        this.previewSurface = surface;
        this.previewWidth = width;
        this.previewHeight = height;
        RawCameraEngine engine = this.rawEngine;
        if (surface != null) {
            if (engine != null) {
                engine.attachSurface(surface, width, height);
                return;
            }
        } else if (engine != null) {
            PreviewRenderer renderer = engine.previewRenderer;
            renderer.handler.post(new PreviewRendererTask(renderer, 0));
        }
    }

    /**
     * Same sequence as the tele standalone entry, using the ultra-wide tier and starter argument
     * 1.
     */
    public final void enterUltraWideStandalone(float ratio) {
        ImageCaptureBinding tier = ultraWideTier;
        if (tier != null && !ultraWideStandaloneActive && !ultraWideStandaloneEntering) {
            ultraWideStandaloneEntering = true;
            ultraWideStandaloneSettled = false;
            ultraWideStandaloneEnterTime = SystemClock.elapsedRealtime();
            float target = ultraWideStandaloneRatio = CodecUtils.coerceInFloat(ratio, tier.minRatio, tier.maxRatio());
            String cameraId = tier.cameraId;
            String targetText = String.format("%.2f", target);
            String minText = String.format("%.2f", tier.minRatio);
            String maxText = String.format("%.2f", tier.maxRatio());
            Log.i("MolaCamera",
                    StringBuilders.appendToString(Strings.builderOf("\u8d85\u5e7f\u89d2\u6863\uff1a\u8fdb\u5165 \u2014\u2014 \u91ca\u653e CameraX\uff0c\u6539\u7528\u72ec\u7acb\u76f8\u673a id=",
                    cameraId, "\uff08\u76ee\u6807 ", targetText, "\u00d7 \u8be5\u6863\u533a\u95f4 "), minText, "~", maxText, "\u00d7\uff09"));
            setCameraXEnabled(false);
            try {
                CameraControlImpl control = this.cameraControl;
                if (control != null) {
                    control.unbindAll();
                }
            } catch (Throwable e) {
                // Releasing CameraX is best effort.
            }
            mainHandler.postDelayed(new StandaloneLensStarter(this, tier, 1), 150L);
        }
    }

    /**
     * The checks run in a fixed priority: ultra-wide standalone, tele standalone, pending entries,
     * hidden multi-cam, then CameraX or the raw engine. The first branch that handles the ratio
     * returns.
     */
    public final void setZoomRatio(float ratio) {
        boolean ultraWideActive = ultraWideStandaloneActive;
        float one = 1.0F;
        // An active ultra-wide standalone lens is left as soon as the request reaches 1x.
        if (ultraWideActive && ratio >= 1.0F) {
            exitUltraWideStandalone(ratio);
            return;
        }
        ImageCaptureBinding ultraWide = ultraWideTier;
        Float teleLensRatio = null;
        // Below 0.995 the clamped target is published immediately. Entry is started only if none
        // is pending; while entering, only the target is refreshed and the method ends.
        if (ultraWide != null && !ultraWideStandaloneActive && ratio < 0.995F) {
            float target = ultraWideStandaloneRatio = CodecUtils.coerceInFloat(ratio, ultraWide.minRatio, ultraWide.maxRatio());
            zoomRatio.updateState(null, target);
            if (!ultraWideStandaloneEntering) {
                enterUltraWideStandalone(ultraWideStandaloneRatio);
                return;
            }
        } else {
            // While the ultra-wide switch is still entering, later requests only replace the
            // target, so the starter uses the latest value.
            if (ultraWideStandaloneEntering) {
                ultraWideStandaloneRatio = ratio;
                return;
            }
            ImageCaptureBinding teleTierInfo = this.teleTier;
            if (teleTierInfo != null) {
                // Exit uses a 0.05 margin: with a tier minimum of 3.0, tele standalone is left
                // only below 2.95. Entry happens at 3.0 or above.
                if (this.teleStandaloneActive && ratio < teleTierInfo.minRatio - 0.05F) {
                    exitTeleStandalone(ratio);
                    return;
                }
                if (!this.teleStandaloneActive && !teleStandaloneEntering) {
                    float minRatio = teleTierInfo.minRatio;
                    if (ratio >= minRatio) {
                        // The target is clamped into the tier; for example, 12 with a tier
                        // spanning 3.0 to 10.0 becomes 10.0.
                        float target = teleStandaloneRatio = CodecUtils.coerceInFloat(ratio, minRatio, teleTierInfo.maxRatio());
                        zoomRatio.updateState(null, target);
                        enterTeleStandalone(teleStandaloneRatio);
                        return;
                    }
                }
            }
            // As with the ultra-wide case, pending entries only absorb newer targets.
            if (teleStandaloneEntering) {
                teleStandaloneRatio = ratio;
                return;
            }
            // Hidden multi-cam entry is still pending, so the ratio is only recorded and
            // published.
            if (hiddenMultiCamEntering) {
                hiddenMultiCamRatio = ratio;
                zoomRatio.updateState(null, ratio);
                return;
            }
            if (hiddenMultiCamActive) {
                // Hidden ultra-wide is left at 1x. Hidden tele is left below 90% of the tele lens
                // ratio, so a 3.0 lens exits below 2.7. Without a tele lens there is no exit, and
                // the ratio goes straight to the raw engine.
                if (hiddenMultiCamUltraWide) {
                    if (ratio >= 1.0F) {
                        exitHiddenMultiCam(ratio);
                        return;
                    }
                } else {
                    CameraDevice3 teleLensInfo = this.teleLens;
                    if (teleLensInfo != null) {
                        teleLensRatio = teleLensInfo.zoomRatio;
                    }
                    if (teleLensRatio != null && ratio < teleLensRatio * 0.9F) {
                        exitHiddenMultiCam(ratio);
                        return;
                    }
                }
                RawCameraEngine engine = this.rawEngine;
                if (engine != null) {
                    engine.setZoom(ratio);
                    return;
                }
            } else {
                CameraDevice3 teleCandidate = this.teleLens;
                boolean ultraWideDetach = false;
                // Hidden tele entry needs at least 1.8x and at least 95% of the lens ratio. A 3.0
                // lens enters at 2.85, which with the 0.9 exit gives hysteresis. For a 1.5 lens
                // the 1.8 floor governs.
                if (teleCandidate != null) {
                    float candidateRatio = teleCandidate.zoomRatio;
                    if (ratio >= 1.8F && ratio >= candidateRatio * 0.95F) {
                        zoomRatio.updateState(null, ratio);
                        enterHiddenMultiCam(ratio, this.teleLens, false);
                        return;
                    }
                }
                CameraDevice3 wideLens = this.ultraWideLens;
                if (wideLens != null && ratio < 0.95F) {
                    float lensRatio = wideLens.zoomRatio;
                    // The published ratio never goes below the lens ratio: a request of 0.4 with a
                    // 0.6 lens shows 0.6, although the unclamped 0.4 is passed on.
                    Float shown = !(ratio < lensRatio) ? ratio : lensRatio;
                    zoomRatio.updateState(null, shown);
                    enterHiddenMultiCam(ratio, wideLens, true);
                    return;
                }
                // The hidden multi-cam checks above run in both modes. This branch is the CameraX
                // path; raw mode falls through to the engine at the end.
                if (!isRawMode()) {
                    if (!this.macroPinned) {
                        this.lastZoomActivityTime = SystemClock.elapsedRealtime();
                    }
                    // Example: a request of 2.0 sets optical zoom 0.96 and a crop of 2.0 / 0.96 ≈
                    // 2.083, and the displayed ratio stays 2.0. Outside 1 to 3.5, macro is
                    // switched off and normal zoom continues.
                    if ((Boolean) macroMode.getValue() && !this.macroPinned) {
                        // Macro keeps the optical zoom just under 1x and crops digitally.
                        if (1.0F <= ratio && ratio <= 3.5F) {
                            BoundCamera boundCamera = this.camera;
                            if (boundCamera != null) {
                                CameraControlHandle control = boundCamera.getControl();
                                if (control != null) {
                                    ((ZoomCameraControl) control).setZoomRatio(0.96F);
                                }
                            }
                            float crop = ratio / 0.96F;
                            Float cropValue = !(crop < 1.0F) ? crop : one;
                            digitalZoom.updateState(null, cropValue);
                            zoomRatio.updateState(null, ratio);
                            return;
                        }
                        macroMode.updateState(null, Boolean.FALSE);
                        Log.d("MolaCamera",
                                "\u5fae\u8ddd\uff1a\u53d8\u7126\u6ed1\u51fa 1~3.5\u00d7 \u533a\u95f4\uff0c\u9000\u51fa\u5fae\u8ddd");
                    }
                    FocusTarget teleTarget = teleInfo;
                    // Auto tele switching needs a tele camera id that is not yet bound, video mode
                    // off, and the switch not disabled.
                    if (!teleAutoSwitchDisabled && (teleTarget != null ? teleTarget.cameraId : null) != null
                            && teleTarget.boundCameraId == null && !(Boolean) videoMode.getValue()) {
                        // The switch point is 0.05 below switchRatio. With no stored probe result
                        // and no probe running, a probe is started and the call continues zooming
                        // on the current camera. Once the result is stored, a rebind to tele
                        // happens only if halHandlesTele says the HAL does not switch itself.
                        if (!teleSwitched && ratio >= teleTarget.switchRatio - 0.05F) {
                            AppSettings settings = AppSettings.Companion.get(context);
                            if (!settings.prefs.getBoolean(settings.teleSatProbeKey(), false) && !teleSatProbing) {
                                String teleId = teleTarget.cameraId;
                                if (teleId != null) {
                                    // Wait to see whether the HAL switches to the tele lens on its own.
                                    teleSatProbing = true;
                                    // The generation and start time are captured so the probe,
                                    // posted 100 ms later, carries the bind state from when it
                                    // began.
                                    int generation = this.bindGeneration;
                                    long startTime = SystemClock.elapsedRealtime();
                                    Log.i("MolaCamera",
                                            "\u957f\u7126 SAT \u63a2\u6d4b\u5f00\u59cb\uff1a\u672c\u6b21\u4e0d\u7ed1\u5b9a\uff0c\u6700\u591a 1500ms \u5185\u770b HAL \u662f\u5426\u81ea\u5df1\u5207\u5230 id="
                                            + teleId + "\uff08\u76ee\u6807\u500d\u7387=" + ratio + " \u5f53\u524d\u6d3b\u8dc3="
                                            + activeCameraId + "\uff09");
                                    TeleSatProbe probe = new TeleSatProbe(this, startTime, generation, teleTarget, teleId);
                                    mainHandler.postDelayed(probe, 100L);
                                }
                            } else if (!teleSatProbing && !halHandlesTele(teleTarget)) {
                                teleSwitched = true;
                                pendingZoomRatio = ratio;
                                rebindCameraX();
                                return;
                            }
                        }
                        // Switching back needs a larger drop than switching in: with switchRatio
                        // 3.0, the switch happens at 2.95 and reverts below 2.6.
                        if (teleSwitched && ratio < teleTarget.switchRatio - 0.4F) {
                            teleSwitched = false;
                            pendingZoomRatio = ratio;
                            rebindCameraX();
                            return;
                        }
                    }
                    // The request is held within the published minZoom to maxZoom range before any
                    // CameraX math.
                    float clamped = CodecUtils.coerceInFloat(ratio, ((Number) minZoom.getValue()).floatValue(), ((Number) maxZoom.getValue()).floatValue());
                    // In live photo mode, outside video, crossing 0.95 toggles the recording
                    // stream. A rebind happens only when the detach state actually changes, so
                    // repeated zooms on the same side cost nothing.
                    if (!(Boolean) videoMode.getValue() && livePhotoEnabled()) {
                        if (clamped < 0.95F) {
                            ultraWideDetach = true;
                        }
                        if (ultraWideDetach != liveUltraWideDetached) {
                            liveUltraWideDetached = ultraWideDetach;
                            liveUltraWideState.updateState(null, ultraWideDetach);
                            pendingZoomRatio = ratio;
                            Log.d("MolaCamera",
                                    "\u5b9e\u51b5+\u8d85\u5e7f\u89d2\uff1a" + (ultraWideDetach ? "\u6458" : "\u6062\u590d")
                                    + "\u5f55\u50cf\u6d41\u91cd\u7ed1 ratio=" + ratio);
                            rebindCameraX();
                            return;
                        }
                    }
                    // CameraX receives the ratio relative to its base, clamped to its own limits.
                    // For example, with base 1, a request of 15 and a CameraX maximum of 10,
                    // CameraX gets 10.
                    float cameraXRatio = CodecUtils.coerceInFloat(clamped / cameraXBaseRatio(), cameraXMinZoom, cameraXMaxZoom);
                    BoundCamera boundCamera = this.camera;
                    if (boundCamera != null) {
                        CameraControlHandle control = boundCamera.getControl();
                        if (control != null) {
                            ((ZoomCameraControl) control).setZoomRatio(cameraXRatio);
                        }
                    }
                    // A single fallback task is posted 1500 ms later while the pending flag is
                    // set, and only for sub-0.95 CameraX ratios outside video mode.
                    if (!(Boolean) videoMode.getValue() && !ultraWideFallbackDisabled && !ultraWideFallbackPending && cameraXRatio < 0.95F) {
                        ultraWideFallbackPending = true;
                        ultraWideFallbackTime = SystemClock.elapsedRealtime();
                        BoundCamera fallbackCamera = this.camera;
                        UltraWideFallbackTask task = new UltraWideFallbackTask(fallbackCamera, this);
                        mainHandler.postDelayed(task, 1500L);
                    }
                    // Whatever CameraX cannot reach becomes digital crop, never below 1. In the
                    // example above, 15 / 10 = 1.5.
                    float crop = clamped / (cameraXBaseRatio() * cameraXRatio);
                    Float cropValue = !(crop < 1.0F) ? crop : one;
                    digitalZoom.updateState(null, cropValue);
                    float opticalRatio = cameraXBaseRatio() * cameraXRatio;
                    // The displayed ratio is the published crop times the optical ratio, which is
                    // 1.5 × 10 = 15 in the same example.
                    Float shownRatio = ((Number) digitalZoom.getValue()).floatValue() * opticalRatio;
                    zoomRatio.updateState(null, shownRatio);
                    return;
                }
                // In raw mode the ratio reaches the engine unchanged, without the CameraX clamps.
                RawCameraEngine engine = this.rawEngine;
                if (engine != null) {
                    engine.setZoom(ratio);
                }
            }
        }
    }

    /**
     * Live photo, burst, video recording or a busy state disable the feature in any mode.
     * Otherwise the flag for the current path decides.
     */
    public final boolean isFeatureAvailable() {
        if (!featureSupported || isBusy() || livePhotoEnabled() || burstActive || videoRecording) {
            return false;
        }
        if (isRawMode()) {
            return rawFeatureAvailable;
        }
        return cameraXFeatureAvailable;
    }

    public final void exitTeleStandalone(float ratio) {
        // Does nothing unless tele standalone is active.
        if (!teleStandaloneActive) {
            return;
        }
        Log.i("MolaCamera",
                "\u72ec\u7acb\u957f\u7126\u6863\uff1a\u9000\u51fa \u2192 \u76ee\u6807 "
                + String.format("%.2f", ratio)
                + "\u00d7\uff0c\u91ca\u653e\u72ec\u7acb\u76f8\u673a\u540e\u91cd\u7ed1 CameraX");
        teleStandaloneActive = false;
        teleStandaloneState.updateState(null, Boolean.FALSE);
        // CameraX is re-enabled, and the crop is reset to 1 because the restored ratio arrives
        // through pendingZoomRatio.
        setCameraXEnabled(true);
        pendingZoomRatio = ratio;
        Float noCrop = 1.0F;
        digitalZoom.updateState(null, noCrop);
        RebindGuard guard = new RebindGuard(0);
        int generation = this.bindGeneration;
        // The same timeout object is given to the bind listener and posted after 800 ms. It
        // carries the bind generation current at exit time.
        RebindTimeout timeout = new RebindTimeout(guard, generation, this, 2);
        setBindListener(new RebindListener(4, this, timeout));
        mainHandler.postDelayed(timeout, 800L);
    }

    /**
     * For example, with rawSwitchRatio 3.0, a raw zoom of exactly 3.0 counts, while any standalone
     * lens makes the result false.
     */
    public final boolean isRawTeleZoom() {
        return isRawMode() && !ultraWideStandaloneActive && !teleStandaloneActive
                && ((Number) zoomRatio.getValue()).floatValue() >= rawSwitchRatio;
    }

    public final void exitHiddenMultiCam(float ratio) {
        // Follows the same exit sequence as exitTeleStandalone, but also clears the ultra-wide
        // flag and uses its own timeout and listener arguments.
        if (!hiddenMultiCamActive) {
            return;
        }
        Log.i("MolaCamera",
                Strings.concat("\u6309\u9700", hiddenMultiCamUltraWide ? "\u8d85\u5e7f\u89d2" : "\u957f\u7126",
                "\u6863\uff1a\u9000\u51fa \u2192 \u76ee\u6807 ",
                String.format("%.2f", ratio),
                "\u00d7\uff0c\u91ca\u653e\u9690\u85cf\u903b\u8f91\u591a\u6444\u540e\u91cd\u7ed1 CameraX\uff08\u4e3b\u6444\u6863\u56de\u5230 CameraX = \u62ff\u56de\u5382\u5546\u591a\u5e27\u964d\u566a\uff09"));
        hiddenMultiCamActive = false;
        hiddenMultiCamUltraWide = false;
        setCameraXEnabled(true);
        pendingZoomRatio = ratio;
        Float noCrop = 1.0F;
        digitalZoom.updateState(null, noCrop);
        RebindGuard guard = new RebindGuard(0);
        int generation = this.bindGeneration;
        RebindTimeout timeout = new RebindTimeout(guard, generation, this, 4);
        setBindListener(new RebindListener(6, this, timeout));
        mainHandler.postDelayed(timeout, 800L);
    }

    public final void startRawCamera(RawSetup setup) {
        Log.i("MolaCamera", "\u542f\u52a8\u88f8 Camera2 \u8def\u5f84");
        // The lens list is treated as ordered from widest to longest: the first lens gives the
        // minimum ratio, and the last gives the reach when no tele lens exists.
        float minRatio = ((CameraDevice3) Lists.first(setup.lenses)).zoomRatio;
        List lenses = setup.lenses;
        boolean hasTele = false;
        for (Object item : lenses) {
            // Any lens at 1.8x or more counts as tele, which raises the maximum to 120.
            if (((CameraDevice3) item).zoomRatio >= 1.8F) {
                hasTele = true;
                break;
            }
        }
        float maxRatio;
        if (hasTele) {
            maxRatio = 120.0F;
        } else {
            // Without a tele lens the reach is the longest lens times its digital zoom, capped at 20x.
            CameraDevice3 longest = (CameraDevice3) Lists.last(setup.lenses);
            // Example: a longest lens of 2.0 with digital zoom 15 reaches 30, so 20 is used; 1.0
            // with 8 gives 8.
            float reach = longest.zoomRatio * longest.maxDigitalZoom;
            maxRatio = 20.0F;
            if (!(reach > 20.0F)) {
                maxRatio = reach;
            }
        }
        minZoom.updateState(null, minRatio);
        maxZoom.updateState(null, maxRatio);
        rawZoomHint.updateState(null, setup.zoomHint);
        try {
            CameraManager manager = (CameraManager) context.getSystemService("camera");
            // A missing compensation step becomes 0. Any failure leaves both exposure values as
            // they were.
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(setup.cameraId);
            Rational step = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
            this.exposureCompensationStep = step != null ? step.floatValue() : 0.0F;
            exposureCompensationRange = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        } catch (Throwable e) {
            // Exposure compensation stays at its previous values.
        }
        CameraDevice3 ultraWide = null;
        // The first lens under 0.95 is taken as the ultra-wide; with none, the id is cleared to
        // null.
        for (Object item : lenses) {
            if (((CameraDevice3) item).zoomRatio < 0.95F) {
                ultraWide = (CameraDevice3) item;
                break;
            }
        }
        this.ultraWideCameraId = ultraWide != null ? ultraWide.cameraId : null;
        CameraDevice3 teleCandidate = null;
        ListIterator backwards = lenses.listIterator(lenses.size());
        while (backwards.hasPrevious()) {
            CameraDevice3 lens = (CameraDevice3) backwards.previous();
            if (lens.zoomRatio > 1.5F) {
                teleCandidate = lens;
                break;
            }
        }
        Object focusResult;
        try {
            CameraManager manager = (CameraManager) context.getSystemService("camera");
            // The main lens is the one whose ratio is closest to 1x.
            CameraDevice3 mainLens = null;
            float bestDistance = 0.0F;
            // Strict comparison keeps the earlier lens on ties. For lenses at 0.6, 1.0 and 3.0,
            // the 1.0 lens is chosen.
            for (Object item : lenses) {
                CameraDevice3 lens = (CameraDevice3) item;
                float distance = Math.abs(lens.zoomRatio - 1.0F);
                if (mainLens == null || Float.compare(bestDistance, distance) > 0) {
                    mainLens = lens;
                    bestDistance = distance;
                }
            }
            String mainId;
            if (mainLens != null) {
                mainId = mainLens.cameraId;
            } else {
                mainId = null;
            }
            // Without any lens, the logical camera id is queried instead. A missing value becomes
            // 0.
            Float minFocus = manager.getCameraCharacteristics(mainId == null ? setup.cameraId : mainId)
                    .get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
            focusResult = minFocus != null ? minFocus.floatValue() : 0.0F;
        } catch (Throwable e) {
            focusResult = new Failure(e);
        }
        Float noFocus = 0.0F;
        // Any failure while reading the focus distance leaves a minimum focus distance of 0.
        mainMinFocusDistance = ((Number) (focusResult instanceof Failure ? noFocus : focusResult)).floatValue();
        Log.d("MolaCamera",
                "\u88f8\u5fae\u8ddd\uff1a\u4e3b\u6444\u6700\u8fd1\u5bf9\u7126="
                + mainMinFocusDistance + "\u5c48\u5149\u5ea6");
        ArrayList ratios = new ArrayList<>(Iterables.sizeOrDefault(lenses));
        for (Object item : lenses) {
            ratios.add(Float.valueOf(((CameraDevice3) item).zoomRatio));
        }
        // Presets are the lens ratios plus 2.0, kept only within the minimum and maximum ratio.
        // For lenses at 0.6, 1.0, 2.0 and 5.0 with a maximum of 120, the candidates are 0.6, 1, 2,
        // 5 and 2.
        ArrayList candidates = Lists.plus(ratios, (Iterable) ListFactory.listOf(2.0F));
        ArrayList inRange = new ArrayList<>();
        int candidateCount = candidates.size();
        for (int i = 0; i < candidateCount; i++) {
            Object value = candidates.get(i);
            float candidate = ((Number) value).floatValue();
            if (minRatio <= candidate && candidate <= maxRatio) {
                inRange.add(value);
            }
        }
        // Drop presets that are equal to two decimal places.
        HashSet seen = new HashSet<>();
        ArrayList unique = new ArrayList<>();
        int inRangeCount = inRange.size();
        for (int i = 0; i < inRangeCount; i++) {
            Object value = inRange.get(i);
            // Keys are truncated hundredths, so 2.0 and 2.004 both map to 200 and only the first
            // one is kept.
            if (seen.add((int) (((Number) value).floatValue() * 100.0F))) {
                unique.add(value);
            }
        }
        List presets = Lists.sorted(unique);
        zoomPresets.updateState(null, presets);
        Float initialRatio = 1.0F;
        // Zoom is reset to 1x before the engine, which shares this zoomRatio state, is created.
        zoomRatio.updateState(null, initialRatio);
        RawCameraEngine engine = new RawCameraEngine(context, setup.cameraId, setup.lenses, setup.capabilities, this.zoomRatio,
                new RawEngineCallback(this, 10), new RawEngineCallback(this, 11), new RawEngineCallback(this, 12),
                new RawEngineStateCallback(this, 1), new RawEngineEventCallback(this, 4), 0.0F,
                new RawEngineErrorCallback(this, 2), new RawEngineEventCallback(this, 5), 1024);
        // Registering the engine updates the PhotoEnhancer session flag before the engine starts.
        setRawEngine(engine);
        applyRawSettings();
        // The maximum is given to the engine after construction, since the constructor is not
        // passed it.
        engine.maxZoom = maxRatio;
        rawModeActive.updateState(null, Boolean.TRUE);
        rawPreviewActive.updateState(null, Boolean.TRUE);
        engine.start();
        // When called while hidden multi-cam is active, the engine and the published zoom jump to
        // the stored hidden ratio instead of staying at 1x.
        if (hiddenMultiCamActive) {
            engine.setZoom(hiddenMultiCamRatio);
            Float restoredRatio = hiddenMultiCamRatio;
            zoomRatio.updateState(null, restoredRatio);
        }
        Surface surface = this.previewSurface;
        // A surface stored earlier is attached now; otherwise setPreviewSurface attaches it when
        // one arrives.
        if (surface != null) {
            engine.attachSurface(surface, previewWidth, previewHeight);
        }
        engine.setFrameListener(frameListener);
    }
}
