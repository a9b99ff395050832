/*
 * Runs the camera start-up step as a coroutine body. When enabled, it copies user settings from
 * CameraPrefs onto the CameraController. While DefaultResolver's tier list is empty, it probes the
 * back camera's JPEG sizes to build shared megapixel tiers. It then looks in saved preferences for
 * a hidden ultra-wide candidate, falling back to a telephoto one. With a candidate it starts an
 * UltraWideProbe and posts a 3.5 s timeout instead of binding; without one it binds directly and
 * posts follow-up ControllerTasks on the controller's main handler. The body has no suspension
 * point and ends by returning Unit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Log;
import android.util.Size;
import android.view.OrientationEventListener;

import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * 相机初始化协程：应用设置 → 探测分辨率档位 → 启动隐藏镜头探测，或直接绑定。
 */
public final class CameraSetupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives every setting; all binding, probing and scheduling below goes through this
     * controller.
     */
    public final CameraController controller;
    public final CameraPrefs settings;
    public final Context context;
    /**
     * Passed as the LifecycleOwner to bindCamera, ProbeTimeout and UltraWideProbe; the
     * BitmapSource stored in lifecycleOwner travels alongside it.
     */
    public final LifecycleOwner dispatcher;
    public final BitmapSource lifecycleOwner;
    /**
     * Read once at the start of invokeSuspend; when false the task does nothing.
     */
    public final MutableState enabledFlow;
    /**
     * Wrapped in a StateSetter and handed to binding or to the probe timeout as the state
     * callback.
     */
    public final MutableState stateFlow;

    public CameraSetupTask(CameraController controller, CameraPrefs settings, Context context, LifecycleOwner dispatcher, BitmapSource owner, MutableState enabledFlow, MutableState stateFlow, Continuation completion) {
        super(2, completion);
        this.controller = controller;
        this.settings = settings;
        this.context = context;
        this.dispatcher = dispatcher;
        this.lifecycleOwner = owner;
        this.enabledFlow = enabledFlow;
        this.stateFlow = stateFlow;
    }

    /**
     * Builds a fresh task bound to the given continuation via create and runs its body directly;
     * because the body never suspends, returning Unit here matches what the body produces.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        CameraSetupTask task = (CameraSetupTask) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    /**
     * Copies every captured reference into a new instance so each launch has its own continuation;
     * the receiver scope itself is not stored.
     */
    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new CameraSetupTask(this.controller, this.settings, this.context, this.dispatcher, this.lifecycleOwner, this.enabledFlow, this.stateFlow, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CameraFacing teleFacing = CameraFacing.TELE;
        CameraFacing uwFacing = CameraFacing.UW;
        // A failed resumed result is rethrown before any setting is applied.
        ResultKt.throwOnFailure(result);
        // When the enabled state is false, the whole setup is skipped and the controller is left
        // untouched.
        if ((Boolean) this.enabledFlow.getValue()) {
            this.controller.setFlashMode(this.settings.getFlashMode());
            CameraController cameraController = this.controller;
            String v = (String) this.settings.resolution.getValue();
            cameraController.resolution = v;
            // Night mode is turned off in the settings when night support, night enhance and night
            // mode are all enabled. The following read of isNightModeEnabled then decides auto
            // brightness.
            if (this.settings.isNightSupportEnabled() && this.settings.isNightEnhanceEnabled() && this.settings.isNightModeEnabled()) {
                this.settings.setNightMode(false);
            }
            CameraController cameraController2 = this.controller;
            boolean isNightModeEnabled = this.settings.isNightModeEnabled();
            cameraController2.autoBrightnessEnabled = isNightModeEnabled;
            cameraController2.nightBoostDisabled = false;
            // With night mode off, the controller's exposure bias is reset as well.
            if (!isNightModeEnabled) {
                cameraController2.resetExposureBias();
            }
            this.controller.featureSupported = this.settings.isMultiFrameDenoise();
            this.controller.conflictState = this.settings.isLivePhotoEnabled();
            // audioEnabled is true only when live photo is on and RECORD_AUDIO is granted;
            // checkSelfPermission returns 0 for PERMISSION_GRANTED.
            this.controller.audioEnabled = this.settings.isLivePhotoEnabled() && ContextCompat.checkSelfPermission(this.context, "android.permission.RECORD_AUDIO") == 0;
            this.controller.closing = this.settings.isLightTrailEnabled();
            CameraController cameraController3 = this.controller;
            String lightTrailMode = this.settings.getLightTrailMode();
            cameraController3.lightTrailMode = lightTrailMode;
            CameraController cameraController4 = this.controller;
            // The stored quality is mapped to a profile id; when toProfileId returns null, the raw
            // stored value is used as the profile instead.
            Integer targetProfileId = CameraSizeUtil.toProfileId(this.settings.videoQuality.getIntValue());
            int targetProfile = targetProfileId != null ? targetProfileId.intValue() : this.settings.videoQuality.getIntValue();
            int frameRate = CameraSizeUtil.toFrameRate(this.settings.videoFps.getIntValue());
            cameraController4.setResolution(targetProfile, frameRate);
            // The front-facing flag is copied into autoExposureLock. In the direct-bind branch, a
            // true value there stops the hidden-lens scan from being scheduled.
            MutableStateFlow exposureLock = this.controller.autoExposureLock;
            Boolean frontFacing = (Boolean) this.settings.cameraFacingFront.getValue();
            exposureLock.setValue(frontFacing);
            CameraController cameraController5 = this.controller;
            LifecycleOwner dispatcher = this.dispatcher;
            BitmapSource owner = this.lifecycleOwner;
            StateSetter stateCallback = new StateSetter(this.stateFlow, 17);
            CameraPrefs.Companion prefsProvider = CameraPrefs.Companion;
            // The retry counter restarts for this setup pass.
            cameraController5.retryCount = 0;
            // Resolution tiers are probed only while the shared tier list is empty, so later runs
            // reuse DefaultResolver's cache. If no back camera is found, no 4:3 size exists or an
            // exception is thrown, the list stays empty and the next run tries again.
            if (((Collection) DefaultResolver.preferredValues.getValue()).isEmpty()) {
                try {
                    Object systemService = cameraController5.appContext.getSystemService("camera");
                    CameraManager manager = (CameraManager) systemService;
                    String[] cameraIdList = manager.getCameraIdList();
                    int length = cameraIdList.length;
                    int idx = 0;
                    String cameraId;
                    // 取第一个后置镜头
                    while (true) {
                        // Running out of ids without a match leaves cameraId null, which skips the
                        // size probe entirely.
                        if (idx >= length) {
                            cameraId = null;
                            break;
                        }
                        cameraId = cameraIdList[idx];
                        Integer lensFacing = manager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.LENS_FACING);
                        // LENS_FACING value 1 is LENS_FACING_BACK; the first back-facing id in
                        // list order wins.
                        if (lensFacing != null && lensFacing.intValue() == 1) {
                            break;
                        }
                        idx++;
                    }
                    if (cameraId != null) {
                        CameraCharacteristics chars = manager.getCameraCharacteristics(cameraId);
                        ArrayList photoSizes = new ArrayList();
                        ArrayList privateSizes = new ArrayList();
                        StreamConfigurationMap streamMap = chars.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                        if (streamMap != null) {
                            // Format 256 is ImageFormat.JPEG; both regular and high-resolution
                            // JPEG sizes count as available in normal mode.
                            Size[] sizes = streamMap.getOutputSizes(256);
                            if (sizes != null) {
                                CollectionsKt.addAll(photoSizes, sizes);
                            }
                            Size[] highRes = streamMap.getHighResolutionOutputSizes(256);
                            if (highRes != null) {
                                CollectionsKt.addAll(photoSizes, highRes);
                            }
                        }
                        // On API 31 and above, sizes from the maximum-resolution stream map are
                        // collected separately from the regular ones.
                        if (Build.VERSION.SDK_INT >= 31) {
                            StreamConfigurationMap maxResMap = chars.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP_MAXIMUM_RESOLUTION);
                            if (maxResMap != null) {
                                Size[] sizes = maxResMap.getOutputSizes(256);
                                if (sizes != null) {
                                    CollectionsKt.addAll(privateSizes, sizes);
                                }
                            }
                        }
                        List merged = CollectionsKt.plus((Collection) photoSizes, (Iterable) privateSizes);
                        // 仅保留 4:3 的尺寸
                        List individualPixel = new ArrayList();
                        int mergedCount = merged.size();
                        int i3 = 0;
                        while (i3 < mergedCount) {
                            Object next = merged.get(i3);
                            i3++;
                            Size it2 = (Size) next;
                            // The height check avoids dividing by zero. Worked cases: 4000x3000
                            // gives 12000/12000 = 1.0 and passes, while 1920x1080 gives 5760/4320
                            // ≈ 1.33 and is dropped.
                            if (it2.getHeight() > 0 && Math.abs(it2.getWidth() * 3.0F / (it2.getHeight() * 4.0F) - 1.0F) < 0.03F) {
                                individualPixel.add(next);
                            }
                        }
                        // Without any 4:3 size, no tiers are produced and the shared list stays
                        // empty.
                        if (!individualPixel.isEmpty()) {
                            List arrayList2 = new ArrayList();
                            int photoCount = photoSizes.size();
                            int i4 = 0;
                            while (i4 < photoCount) {
                                Object element = photoSizes.get(i4);
                                i4++;
                                Size it3 = (Size) element;
                                if (it3.getHeight() > 0 && Math.abs(it3.getWidth() * 3.0F / (it3.getHeight() * 4.0F) - 1.0F) < 0.03F) {
                                    arrayList2.add(element);
                                }
                            }
                            // Holds the 4:3 sizes offered by the regular map; membership later
                            // tells whether a size is reachable without the maximum-resolution
                            // map.
                            Set individualPro = CollectionsKt.toSet(arrayList2);
                            // 面积最大的 4:3 尺寸
                            Iterator it4 = individualPixel.iterator();
                            Object maxElem;
                            if (!it4.hasNext()) {
                                maxElem = null;
                            } else {
                                maxElem = it4.next();
                                if (it4.hasNext()) {
                                    Size it5 = (Size) maxElem;
                                    // Areas are multiplied as long so the product of two ints
                                    // cannot overflow; on equal areas the earlier size is kept
                                    // because the comparison is strict.
                                    long maxValue = (long) it5.getHeight() * it5.getWidth();
                                    do {
                                        Object e = it4.next();
                                        Size it6 = (Size) e;
                                        long area = (long) it6.getHeight() * it6.getWidth();
                                        if (maxValue < area) {
                                            maxElem = e;
                                            maxValue = area;
                                        }
                                    } while (it4.hasNext());
                                }
                            }
                            // This is non-null here because individualPixel was checked to be
                            // non-empty.
                            Size individualSuperPixel = (Size) maxElem;
                            // Rounded megapixels of the largest size, clamped to at least 1 so
                            // even a very small sensor gets a valid tier key.
                            int maxMp = (int) Math.round(CameraController.megapixels(individualSuperPixel));
                            if (maxMp < 1) {
                                maxMp = 1;
                            }
                            // A false result means the largest size appears only in the
                            // maximum-resolution map.
                            boolean containsPro = individualPro.contains(individualSuperPixel);
                            List arrayList3 = new ArrayList();
                            int pixelCount = individualPixel.size();
                            int i6 = 0;
                            while (i6 < pixelCount) {
                                Object element2 = individualPixel.get(i6);
                                i6++;
                                double mp = CameraController.megapixels((Size) element2);
                                // The band bounds are inclusive at both ends.
                                if (8.0 <= mp && mp <= 13.4) {
                                    arrayList3.add(element2);
                                }
                            }
                            // 8～13.4MP 区间内面积最大的尺寸
                            Iterator it8 = arrayList3.iterator();
                            Object maxElem2;
                            if (!it8.hasNext()) {
                                maxElem2 = null;
                            } else {
                                maxElem2 = it8.next();
                                if (it8.hasNext()) {
                                    Size it9 = (Size) maxElem2;
                                    long maxValue2 = (long) it9.getHeight() * it9.getWidth();
                                    do {
                                        Object e2 = it8.next();
                                        Size it10 = (Size) e2;
                                        long area2 = (long) it10.getHeight() * it10.getWidth();
                                        if (maxValue2 < area2) {
                                            maxElem2 = e2;
                                            maxValue2 = area2;
                                        }
                                    } while (it8.hasNext());
                                }
                            }
                            Size pixel8M = (Size) maxElem2;
                            LinkedHashMap map = new LinkedHashMap();
                            if (pixel8M != null) {
                                // The band tier is inserted first, keyed by its rounded
                                // megapixels.
                                map.put((int) Math.round(CameraController.megapixels(pixel8M)), pixel8M);
                            }
                            // The largest size gets its own tier only when there is no band size
                            // or its megapixels are at least 1.6 times the band's. Example: a 12
                            // MP band with a 50 MP maximum gives 50 ≥ 19.2, so the tiers are 12
                            // and 50; a 16 MP maximum gives 16 < 19.2, so only 12 remains.
                            if (pixel8M == null || maxMp >= Math.round(CameraController.megapixels(pixel8M)) * 1.6) {
                                map.put(maxMp, individualSuperPixel);
                            }
                            if (map.isEmpty()) {
                                map.put(maxMp, individualSuperPixel);
                            }
                            if (!map.isEmpty()) {
                                LinkedHashMap mapping = DefaultResolver.cache;
                                // The shared cache and the set of tiers needing maximum-resolution
                                // mode are cleared before refilling, and the controller's target
                                // size and camera id are reset, so values from an earlier run do
                                // not carry over.
                                mapping.clear();
                                mapping.putAll(map);
                                LinkedHashSet fullTiers = DefaultResolver.seen;
                                fullTiers.clear();
                                cameraController5.targetSize = null;
                                cameraController5.activeCameraId2 = null;
                                // The largest size is recorded in seen, together with its size and
                                // the back camera id, only when it is absent from the regular map
                                // and has its own tier.
                                if (!containsPro && map.containsKey(maxMp)) {
                                    fullTiers.add(maxMp);
                                    cameraController5.targetSize = individualSuperPixel;
                                    cameraController5.activeCameraId2 = cameraId;
                                }
                                MutableStateFlow cameraConfig = DefaultResolver.preferredValues;
                                Set tiers = map.keySet();
                                List tierList = CollectionsKt.toList((Iterable) tiers);
                                // Publishing the tier keys in insertion order (band tier first)
                                // also makes the list non-empty, which skips this probe on later
                                // runs.
                                cameraConfig.setValue(tierList);
                                List arrayList4 = new ArrayList(map.size());
                                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                    Object w = entry.getKey();
                                    Object sz = entry.getValue();
                                    arrayList4.add(w + "MP=" + sz);
                                }
                                Log.d("MolaCamera", "分辨率档位：" + arrayList4 + " 需满血模式档=" + DefaultResolver.seen);
                            }
                        }
                    }
                } catch (Exception e3) {
                    // An exception anywhere in the probe is logged and leaves the tier list
                    // unchanged.
                    Log.w("MolaCamera", "分辨率探测失败", e3);
                }
            }
            // evRange holds an OrientationEventListener; it is enabled only when the device can
            // report orientation.
            if (((OrientationEventListener) cameraController5.evRange.getValue()).canDetectOrientation()) {
                ((OrientationEventListener) cameraController5.evRange.getValue()).enable();
            }
            // delayPosted makes this a one-time post. The task runs immediately if the color-range
            // probe flag is already saved, and after 4 s otherwise.
            if (!cameraController5.delayPosted) {
                CameraPrefs prefs = prefsProvider.getInstance(cameraController5.appContext);
                cameraController5.delayPosted = true;
                cameraController5.mainHandler.postDelayed(new ControllerTask(cameraController5, 14), prefs.prefs.getBoolean(prefs.encColorRangeProbedKey(), false) ? 0L : 4000L);
            }
            // Stays empty unless a non-null saved tele id is read.
            String teleId = "";
            Context context2 = cameraController5.appContext;
            CameraCandidate candidate;
            // Loads the saved ultra-wide candidate. A missing id or any non-positive focal value
            // yields null, and any Throwable becomes a Result.Failure and then null.
            uwLoad: {
                Object loaded;
                try {
                    // CameraProbe.probe decides whether this facing is looked up at all.
                    if (!CameraProbe.probe(context2, uwFacing)) {
                        candidate = null;
                        break uwLoad;
                    }
                    CameraPrefs prefs2 = prefsProvider.getInstance(context2);
                    SharedPreferences sp = prefs2.prefs;
                    String str3 = sp.getString(prefs2.hiddenUwKey("cand_id"), "");
                    if (str3 == null) {
                        str3 = "";
                    }
                    if (str3.length() == 0) {
                        candidate = null;
                        break uwLoad;
                    }
                    float f = sp.getFloat(prefs2.hiddenUwKey("cand_ef"), 0.0F);
                    Float effectiveFocalFloat = f;
                    // A stored 0 (the default when the key is absent) or a negative value counts
                    // as missing; the negated comparison also treats NaN as missing.
                    if (!(f > 0.0F)) {
                        effectiveFocalFloat = null;
                    }
                    if (effectiveFocalFloat == null) {
                        candidate = null;
                        break uwLoad;
                    }
                    float effectiveFocal = effectiveFocalFloat;
                    float f2 = sp.getFloat(prefs2.hiddenUwKey("cand_main_ef"), 0.0F);
                    Float mainEffectiveFocalFloat = f2;
                    if (!(f2 > 0.0F)) {
                        mainEffectiveFocalFloat = null;
                    }
                    if (mainEffectiveFocalFloat == null) {
                        candidate = null;
                        break uwLoad;
                    }
                    float mainEffectiveFocal = mainEffectiveFocalFloat;
                    loaded = new CameraCandidate(str3, effectiveFocal, mainEffectiveFocal);
                } catch (Throwable th) {
                    loaded = new Result.Failure(th);
                }
                candidate = (CameraCandidate) (loaded instanceof Result.Failure ? null : loaded);
            }
            Pair selection;
            // The ultra-wide candidate takes priority; the telephoto keys are read only when no
            // ultra-wide candidate is found.
            if (candidate != null) {
                selection = new Pair(candidate, uwFacing);
            } else {
                CameraCandidate teleCandidate;
                teleLoad: {
                    Object loaded;
                    try {
                        if (!CameraProbe.probe(context2, teleFacing)) {
                            teleCandidate = null;
                            break teleLoad;
                        }
                        CameraPrefs prefs3 = prefsProvider.getInstance(context2);
                        SharedPreferences sp2 = prefs3.prefs;
                        String str5 = sp2.getString(prefs3.hiddenUwKey("tele_cand_id"), "");
                        if (str5 != null) {
                            teleId = str5;
                        }
                        if (teleId.length() == 0) {
                            teleCandidate = null;
                            break teleLoad;
                        }
                        float f = sp2.getFloat(prefs3.hiddenUwKey("tele_cand_ef"), 0.0F);
                        Float effectiveFocalFloat2 = f;
                        if (!(f > 0.0F)) {
                            effectiveFocalFloat2 = null;
                        }
                        if (effectiveFocalFloat2 == null) {
                            teleCandidate = null;
                            break teleLoad;
                        }
                        float effectiveFocal2 = effectiveFocalFloat2;
                        float f2 = sp2.getFloat(prefs3.hiddenUwKey("tele_cand_main_ef"), 0.0F);
                        Float mainEffectiveFocalFloat2 = f2;
                        if (!(f2 > 0.0F)) {
                            mainEffectiveFocalFloat2 = null;
                        }
                        if (mainEffectiveFocalFloat2 == null) {
                            teleCandidate = null;
                            break teleLoad;
                        }
                        float mainEffectiveFocal2 = mainEffectiveFocalFloat2;
                        loaded = new CameraCandidate(teleId, effectiveFocal2, mainEffectiveFocal2);
                    } catch (Throwable th) {
                        loaded = new Result.Failure(th);
                    }
                    teleCandidate = (CameraCandidate) (loaded instanceof Result.Failure ? null : loaded);
                }
                if (teleCandidate != null) {
                    selection = new Pair(teleCandidate, teleFacing);
                } else {
                    // With neither candidate, both halves are null, which selects the direct-bind
                    // branch.
                    selection = new Pair(null, null);
                }
            }
            CameraCandidate probeCandidate = (CameraCandidate) selection.getFirst();
            CameraFacing probeFacing = (CameraFacing) selection.getSecond();
            // On the candidate path, bindCamera is not called here; binding is left to the probe
            // and its timeout.
            if (probeCandidate != null && probeFacing != null) {
                AtomicBoolean guard = new AtomicBoolean();
                // This same ProbeTimeout instance is wrapped by the result handler and also posted
                // on the main handler.
                ProbeTimeout timeout = new ProbeTimeout(guard, cameraController5, dispatcher, owner, stateCallback, 3);
                Context context6 = cameraController5.appContext;
                ProbeResultHandler resultHandler = new ProbeResultHandler(3, cameraController5, timeout);
                ProbeCallback probeCallback = new ProbeCallback();
                probeCallback.callback = resultHandler;
                try {
                    // When a probe is already cached, no new probe starts and the callback is
                    // released at once.
                    if (CameraProbe.cachedProbe != null) {
                        probeCallback.release();
                    } else {
                        // The probing flag is set before the probe is created and started, and the
                        // probe receives the application context rather than the given one.
                        CameraProbe.probing = true;
                        Context applicationContext = context6.getApplicationContext();
                        (CameraProbe.cachedProbe = new UltraWideProbe(applicationContext, dispatcher, probeCandidate, probeFacing, probeCallback)).start();
                    }
                } catch (Throwable th2) {
                    // A start failure is logged, the cached probe is cleared so a later run can
                    // start one, and the callback is released.
                    Log.w("MolaCamera", "隐藏" + probeFacing.label + "探测：【无结论·不落盘】启动阶段异常 " + th2.getClass().getSimpleName() + ":" + th2.getMessage(), th2);
                    CameraProbe.cachedProbe = null;
                    probeCallback.release();
                }
                // The timeout is posted after 3.5 s in every case, including when start failed or
                // a probe was already cached.
                cameraController5.mainHandler.postDelayed(timeout, 3500L);
            } else {
                // With no candidate, the camera is bound immediately.
                cameraController5.bindCamera(dispatcher, owner, stateCallback);
                // The hidden-lens scan is posted only when autoExposureLock is false and the prefs
                // hold neither scan_done nor probed; setting probeScheduled keeps later runs from
                // posting it again.
                if (!(Boolean) cameraController5.autoExposureLock.getValue() && !cameraController5.probeScheduled) {
                    CameraPrefs prefs5 = prefsProvider.getInstance(cameraController5.appContext);
                    if (!prefs5.prefs.getBoolean(prefs5.hiddenUwKey("scan_done"), false) && !prefs5.prefs.getBoolean(prefs5.hiddenUwKey("probed"), false)) {
                        cameraController5.probeScheduled = true;
                        cameraController5.mainHandler.postDelayed(new ControllerTask(cameraController5, 13), 4000L);
                    }
                }
                // This follow-up task is posted on every direct-bind run, with no one-time flag.
                cameraController5.mainHandler.postDelayed(new ControllerTask(cameraController5, 11), 4000L);
            }
        }
        return Unit.INSTANCE;
    }
}
