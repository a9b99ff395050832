/*
 * Serves many unrelated callback and helper roles from one class, picked by kind and backed by one
 * untyped delegate field. Each constructor fixes kind and delegate: some wrap a given object,
 * while others build one, such as a header list for kind 19 or a camera device wrapper chosen by
 * SDK level for kind 5. Each interface method casts delegate to the type its role needs. Calling a
 * method on an adapter built for another role therefore fails with a ClassCastException, or with a
 * NullPointerException where delegate was never set. Among the instance methods, accept, onFailure
 * and toString branch on kind; the rest ignore it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.Log;
import android.view.View;
import android.view.autofill.AutofillManager;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.extensions.internal.compat.quirk.ExtensionDisabledQuirk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class MultiRoleAdapter implements DrawableReadyListener, ViewStateListener, PositionProvider, ActionListener, ValueListener, RetryPolicy, ChainAttacher, TimestampProvider, StateListener, CloseListener {

    /**
     * Role selector, read by accept, onFailure and toString, and by the int constructor to decide
     * what delegate to build.
     */
    public final int kind;
    /**
     * Not final, because its type depends on kind; the (int, boolean) constructor leaves it null.
     */
    public Object delegate;

    @Override
    public void accept(Object param) {
        // Kind 7 forwards the value to a Function1, and kind 11 completes a ResultListener with a
        // copy of the list. Kind 14 timestamps and submits a ReadRequest. Every other kind
        // forwards the value to the delegate's invoke.
        switch (kind) {
            case 7 -> ((Function1) delegate).invoke(param);
            case 11 -> {
                List list = (List) param;
                list.getClass();
                // The list is copied before it reaches the listener, so later changes to the
                // caller's list don't alter the result.
                ArrayList copy = new ArrayList<>(list);
                ((ResultListener) delegate).set(copy);
            }
            case 14 -> {
                ReadRequest request = (ReadRequest) param;
                BitmapSource bitmapSource = (BitmapSource) delegate;
                // The timestamp is written before the completed check, so it is set even when the
                // request is then rejected.
                request.setTimestamp(bitmapSource.clock.read());
                // A request that is already completed is reported as an illegal state instead of
                // being submitted. Otherwise it is marked submitted and finished, and a callback
                // is attached to its termination future on the source's executor.
                if (!request.completed.get()) {
                    request.submitted = true;
                    request.finish();
                    CoroutineScopes.addCallback(CoroutineScopes.wrap(request.terminationFuture), new r73(this, 15), bitmapSource.executor);
                } else {
                    ErrorReporter.reportIllegalState("The buffer is submitted or canceled.");
                }
            }
            default -> ((b41) delegate).invoke(param);
        }
    }

    /**
     * Kind 3 wraps the source in a ComponentHolderWrapper, which is the delegate shape
     * setDebugLogging and wrapKeyListener cast to.
     */
    public MultiRoleAdapter(ChainSource source) {
        kind = 3;
        this.delegate = new ComponentHolderWrapper(source);
    }

    @Override
    public ExtrasAnchor onCreateAnchor(ExtrasKey type) {
        return null;
    }

    public FragmentRef findFragmentByTag(int id) {
        return null;
    }

    public void onExtraNotify(int what, FragmentRef fragment, String type, Bundle args) {
    }

    @Override
    public void onBitmapReady(ExtrasKey type, Bitmap bitmap, Map attributes) {
        ((BitmapWriter) delegate).put(type, bitmap, attributes, BitmapUtils.sizeOf(bitmap));
    }

    @Override
    public void onPermissionsResult(Object param) {
        Map<String, Boolean> permissionMap = (Map<String, Boolean>) param;
        PermissionHolder holder = (PermissionHolder) delegate;
        // Keys and values come from the same map in iteration order, so permissions[i] pairs with
        // iResults[i]. A granted entry becomes 0 and a denied one becomes -1.
        String[] permissions = permissionMap.keySet().toArray(new String[0]);
        ArrayList<Boolean> results = new ArrayList<>(permissionMap.values());
        int[] iResults = new int[results.size()];
        for (int i = 0; i < results.size(); ++i) {
            iResults[i] = results.get(i) ? 0 : -1 /* PackageManager.PERMISSION_DENIED */;
        }
        // Pending requests are answered first in, first out, so the oldest request receives this
        // result. With none pending, the result is only logged. A request whose fragment can't be
        // found is reported instead of delivered.
        PendingRequest pendingFragmentRequest = (PendingRequest) holder.pendingRequests.pollFirst();
        if (pendingFragmentRequest == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
        } else {
            String who = pendingFragmentRequest.who;
            FragmentRef fragment = holder.fragmentStore.findByWho(who);
            if (fragment == null) {
                HashUtil.reportUnknownFragment("Permission request result delivered for unknown Fragment ", who, "FragmentManager");
            } else {
                fragment.onRequestPermissionsResult(pendingFragmentRequest.requestCode, permissions, iResults);
            }
        }
    }


    public void setDebugLogging(boolean enable) {
        FlagHolder config = (FlagHolder) ((CameraIdMatcher) ((ComponentHolderWrapper) delegate).wrapped).config;
        // Does nothing unless the flag actually changes. Any init callback is first removed from
        // the shared registry, then the new flag is stored. Enabling also pushes the registry's
        // current load state to the target.
        if (config.enabled != enable) {
            if (config.initCallback != null) {
                LogRegistry registry = LogRegistry.get();
                InitListener callback = config.initCallback;
                registry.getClass();
                cw2.g(callback, "initCallback cannot be null");
                // The write lock guards the registry's callback list, and the unlock sits in
                // finally so a failing removal can't leave it locked.
                ReentrantReadWriteLock lock = registry.lock;
                ((ReadWriteLock) lock).writeLock().lock();
                try {
                    registry.callbacks.remove(callback);
                } finally {
                    ((ReadWriteLock) lock).writeLock().unlock();
                }
            }
            config.enabled = enable;
            if (enable) {
                FlagHolder.update(config.target, LogRegistry.get().getLoadState());
            }
        }
    }

    //HeadersBuilder
    public HeaderSet buildHeaders() {
        // Headers are stored flat as name, value, name, value. The array passed on has even length
        // as long as entries are added through appendHeader.
        return new HeaderSet((String[]) ((ArrayList) delegate).toArray(new String[0]));
    }

    /**
     * Rejects an empty name and any name character outside '!' through '~', so spaces and control
     * characters fail. For example, "X Y" fails at index 1 with 0x20. On failure the error is
     * reported and nothing is appended; the value is not checked here.
     */
    public void addHeaderChecked(String key, String value) {
        key.getClass();
        value.getClass();
        if (!(key.length() > 0)) {
            ErrorReporter.report("name is empty");
            return;
        }
        int length = key.length();
        int i;
        char c;
        for (i = 0; i < length; i++) {
            c = key.charAt(i);
            if (!('!' <= c && c < '\u007f')) {
                ErrorReporter.reportIllegalArgument(ArrayUtils.format("Unexpected char %#04x at %d in header name: %s", (int) c, i, key));
                return;
            }
        }
        appendHeader(key, value);
    }

    public void addValidatedHeader(String key, String value) {
        value.getClass();
        ArrayUtils3.validateName(key);
        ArrayUtils3.validateValue(value, key);

        appendHeader(key, value);
    }

    public void appendHeader(String key, String value) {
        key.getClass();
        value.getClass();
        ArrayList<String> headers = (ArrayList<String>) delegate;
        headers.add(key);
        // Only the value is normalized; the name is stored as given. Each call adds exactly two
        // entries, which keeps names at even indices.
        headers.add(StringUtils.normalize(value).toString());
    }

    public void removeHeader(String key) {
        ArrayList<String> headers = (ArrayList<String>) delegate;
        // Names at even indices are matched case-insensitively. Removing twice at i drops both the
        // name and its value, and stepping i back by 2 re-examines whatever slid into index i.
        // With [a,1,A,2] and key "a", the first pair goes at i=0, i returns to 0, and the second
        // pair goes too.
        for (int i = 0; i < headers.size(); i += 2) {
            if (key.equalsIgnoreCase(headers.get(i))) {
                headers.remove(i);
                headers.remove(i);
                i -= 2;
            }
        }
    }

    public boolean handleCommand(int what, int what2, Bundle bundle) {
        return false;
    }

    @Override
    public CallbackTarget getCallbackTarget() {
        return (TargetAdapter) delegate;
    }

    @Override
    public String chainResult(ResultListener completer) {
        ChainResult chainResult = (ChainResult) delegate;
        // The completer is stored only after checking that none was set before. The returned
        // string is a label built from the chain's own text form.
        cw2.h(chainResult.completer == null, "The result can only set once!");
        chainResult.completer = completer;
        return "FutureChain[" + chainResult + "]";
    }

    @Override
    public void onFailure(Throwable th) {
        switch (kind) {
            // For kind 11 a timeout fails the listener, while any other failure completes it with
            // an empty list. All other kinds report the error to a BitmapSource with code 0.
            case 11 -> {
                if (th instanceof TimeoutException) {
                    ((ResultListener) delegate).setException(th);
                } else {
                    ((ResultListener) delegate).set(Collections.emptyList());
                }
            }
            default -> ((BitmapSource) delegate).reportError(0, "Unable to acquire InputBuffer.", th);
        }
    }

    public MultiRoleAdapter(int kind, boolean useFlashQuirk) {
        // Sets only kind; delegate stays null.
        this.kind = kind;
    }

    @Override
    public void onLevelChanged(int level) {
    }

    @Override
    public void onDrawableReady(Drawable drawable) {
        ChainHolder chainHolder = (ChainHolder) delegate;
        // A null drawable produces a ChainItem holding null instead of a wrapped drawable.
        chainHolder.setState(new ChainItem(drawable != null ? chainHolder.wrapDrawable(drawable) : null));
    }

    public MultiRoleAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public MultiRoleAdapter(HeaderSource headers) {
        kind = 23;
        Map initParam = headers.entries;
        initParam.getClass();
        // Kind 23 copies the entries into a new LinkedHashMap, so their order is kept and later
        // changes to the source map aren't seen.
        delegate = new LinkedHashMap<>(initParam);
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        // Number key listeners and existing FilterKeyListeners are returned unchanged, and null
        // stays null. Any other listener is wrapped in a new FilterKeyListener.
        if (!(keyListener instanceof NumberKeyListener)) {
            ((CameraIdMatcher) ((ComponentHolderWrapper) delegate).wrapped).getClass();
            if (keyListener instanceof FilterKeyListener) {
                return keyListener;
            }
            return keyListener == null ? null : (keyListener instanceof NumberKeyListener ? keyListener : new FilterKeyListener(keyListener));
        }
        return keyListener;
    }

    public void notifyAutofillVisibility(View host, int childId, boolean true_for_appeared) {
        // Below API 27 the visibility change is not reported.
        if (Build.VERSION.SDK_INT >= 27)
            ((AutofillManager) delegate).notifyViewVisibilityChanged(host, childId, true_for_appeared);
    }

    @Override
    public Object get() {
        // Each call builds a new database helper, using the context supplied by the delegate, the
        // helper's own VERSION constant and a fixed database name.
        Context context = (Context) ((mz2) delegate).get();
        Integer id = Integer.valueOf(EventsDatabaseHelper.VERSION);
        return new EventsDatabaseHelper(context, id, "com.google.android.datatransport.events");
    }

    public MultiRoleAdapter(CameraDevice cameraDevice, Handler handler) {
        kind = 5;
        // API 28 and above use DeviceHolder with a null-checked device; older levels pair the
        // device with a wrapper around the handler.
        if (Build.VERSION.SDK_INT >= 28) {
            delegate = new DeviceHolder(Objects.requireNonNull(cameraDevice), null);
        }
        else {
            delegate = new CameraIdMatcher(cameraDevice, new DeviceHandler(handler));
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0: {
                // Kind 0 is the resolved feature group that resolveFeatureGroupByPriority creates
                // with the feature set as delegate.
                return "ResolvedFeatureGroup(features=" + (LinkedHashSet) delegate + ")";
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override
    public long computeOffset(PixelRect anchorBounds, long windowSize, av1 layoutDirection, long popupSize) {
        // The supplied value and both sizes pack two ints into a long, with the high 32 bits
        // horizontal and the low 32 bits vertical. For example, popupSize 0x0000006400000032 means
        // width 100 and height 50.
        long contentScale = ((CachedLong) ((Function0) delegate).invoke()).packedValue;
        int hbw = (int) (popupSize >> 32);
        int startPadding = anchorBounds.left;
        int extra = startPadding + (int) (contentScale >> 32);
        // Horizontal fitting depends on layout direction, while vertical fitting passes true
        // unconditionally. The y result is masked before packing so a negative y can't spill into
        // the x half.
        int iT = ObjectsUtil.fitOffset(layoutDirection == av1.Ltr, extra, hbw, (int) (windowSize >> 32));
        int vbw = (int) (popupSize & 0xffffffffL);
        int topPadding = anchorBounds.top;
        int extra2 = topPadding + (int) (contentScale & 0xffffffffL);
        long iT2 = ObjectsUtil.fitOffset(true, extra2, vbw, (int) (windowSize & 0xffffffffL));

        return ((long) iT << 32) | iT2 & 0xffffffffL;
    }

    /**
     * Returns a label naming the unmet use-case requirement, or null when the requirement is met.
     * The first scan is true when any element is an nm1; the second is true when an element is a
     * yw2 or passes isVideoCaptureUseCase. Feature type ordinals 0 to 2 need the second flag and
     * ordinal 3 needs the first. Any other ordinal is reported and returns null.
     */
    public static GroupLabel resolveFeatureGroupLabel(FeatureSpec featureSpec, List list) {
        boolean isImageCaptureUseCaseAvailable;
        boolean isPreviewUseCaseAvailable;
        boolean isCollection = list instanceof Collection;
        if (isCollection && ((Collection) list).isEmpty()) {
            isImageCaptureUseCaseAvailable = false;
        } else {
            Iterator it = list.iterator();
            isImageCaptureUseCaseAvailable = true;
            do {
                if (!it.hasNext()) {
                    isImageCaptureUseCaseAvailable = false;
                    break;
                }
            } while (!(((o14) it.next()) instanceof nm1));
        }
        if (!isCollection || !((Collection) list).isEmpty()) {
            Iterator it2 = list.iterator();
            isPreviewUseCaseAvailable = true;
            do {
                if (!it2.hasNext()) {
                    isPreviewUseCaseAvailable = false;
                    break;
                }
                o14 useCase = (o14) it2.next();
                if (useCase instanceof yw2) {
                    isPreviewUseCaseAvailable = true;
                    break;
                }
            } while (!QuirkChecks.isVideoCaptureUseCase(useCase));
        } else {
            isPreviewUseCaseAvailable = false;
        }

        int ordinal = featureSpec.getType().ordinal();
        String unsatisfiedRequirement = null;
        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
            if (!isPreviewUseCaseAvailable) {
                unsatisfiedRequirement = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE;
            }
        } else {
            if (ordinal == 3) {
                if (!isImageCaptureUseCaseAvailable) {
                    unsatisfiedRequirement = UseCaseType.IMAGE_CAPTURE.toString();
                }
            } else {
                ErrorReporter.reportUnknownOrdinal();
                return null;
            }
        }
        if (unsatisfiedRequirement != null) {
            return new GroupLabel(unsatisfiedRequirement, featureSpec);
        }
        return null;
    }

    public FragmentRef findFragmentById(int i) {
        return null;
    }

    /**
     * Recursive include-or-skip search over the optional features in list, in priority order. At
     * index i it first tries adding list[i] to the chosen features and falls back to skipping it
     * only if that branch fails. At the end, the required features are unioned with the choices
     * and accepted when every feature reports support and the group check doesn't throw. With
     * optional [A, B] the order tried is {A,B}, {A}, {B}, {}, which is up to 2^n checks for n
     * features.
     */
    public FeatureGroupResult resolveFeatureGroupByPriority(FeatureSnapshot featureSnapshot, List list, int i, List list2) {
        if (i >= list.size()) {
            Set set = SetFactory.union((Set) featureSnapshot.requiredFeatures, (Iterable) list2);
            AppLog.debug("DefaultFeatureGroupResolver", "getFeatureListResolvedByPriority: features = " + set + ", useCases = " + ((List) featureSnapshot.useCases));
            CameraDetails cameraInfo = (CameraDetails) delegate;
            MultiRoleAdapter resolvedGroup = new MultiRoleAdapter(set, 0);
            Iterator iterator = set.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    try {
                        TlsNames.checkFeatureGroupSupported(cameraInfo, featureSnapshot, resolvedGroup);
                    } catch (IllegalArgumentException | CameraAccessFailure e) {
                        AppLog.warn("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e);
                        break;
                    }
                    // Returns a fresh kind 0 adapter over the same set, not the instance that was
                    // checked.
                    return new ResolvedGroup(new MultiRoleAdapter(set, 0));
                }
                FeatureSpec next = (FeatureSpec) iterator.next();
                if (!next.isSupported(featureSnapshot, cameraInfo)) {
                    AppLog.debug("CameraInfoInternal", next + " is not supported.");
                    break;
                }
            }
            return UnsupportedGroup.INSTANCE;
        } else {
            int i10 = i + 1;
            Collection collection = (Collection) list2;
            FeatureGroupResult resolveFeatureGroupByPriority = resolveFeatureGroupByPriority(featureSnapshot, list, i10, ListFactory.append(list.get(i), collection));
            return resolveFeatureGroupByPriority instanceof ResolvedGroup ? resolveFeatureGroupByPriority : resolveFeatureGroupByPriority(featureSnapshot, list, i10, list2);
        }
    }

    public boolean needsDeviceWorkaround(String str) {
        // Returns false whenever the delegate quirk is absent. Otherwise, certain brand and device
        // combinations qualify depending on extension version checks. On one device model the
        // answer depends on the camera id.
        if ((ExtensionDisabledQuirk) delegate != null) {
            String str2 = Build.BRAND;
            if ("google".equalsIgnoreCase(str2) && "redfin".equalsIgnoreCase(Build.DEVICE)
                    && (!ArrayUtils3.isMinimumVersion(uq.g) || !ArrayUtils3.getExtensionVersion().supportsAdvanced())
                    || "motorola".equalsIgnoreCase(str2) && ArrayUtils3.isVersionSupported(uq.f)
                    || "realme".equalsIgnoreCase(str2) && ArrayUtils3.isVersionSupported(uq.f)) {
                return true;
            }
            // On this Samsung model only camera "0" is affected.
            if ("samsung".equalsIgnoreCase(str2) && "a52sxq".equalsIgnoreCase(Build.DEVICE)) {
                return str.equals("0");
            }
        }
        return false;
    }

    public MultiRoleAdapter(int i) {
        this.kind = i;
        // Builds the delegate by kind: a timed entry store for 8, quirk lookups for 15 and 22, an
        // empty header list with capacity 20 for 19, and a store entered into composition for 21.
        // Every other kind gets a node provider bridge chosen by SDK level.
        switch (i) {
            case 8: {
                TimeUnit minutes = TimeUnit.MINUTES;
                minutes.getClass();
                TimedEntryStore store = new TimedEntryStore(ClockSource.DEFAULT_CLOCK);
                delegate = store;
                return;
            }
            case 15:
                delegate = (ExtensionDisabledQuirk) ExtensionQuirks.quirks.get(ExtensionDisabledQuirk.class);
                return;
            case 19:
                delegate = new ArrayList<String>(20);
                return;
            case 21: {
                ProbeResult probeResult = new ProbeResult();
                delegate = probeResult;
                // A released store is left as is. A store already in composition is reported
                // through RuntimeChecks.fail; the flag is set only after enterComposition returns.
                if (!probeResult.released) {
                    if (probeResult.inComposition) {
                        RuntimeChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    probeResult.enterComposition();
                    probeResult.inComposition = true;
                }
                return;
            }
            case 22: {
                ExtraCroppingQuirk extraCroppingQuirk = (ExtraCroppingQuirk) CameraQuirks.quirks.get(ExtraCroppingQuirk.class);
                delegate = extraCroppingQuirk;
                return;
            }
            default:
                if (Build.VERSION.SDK_INT >= 26) {
                    // API 26 and above get NodeProviderBridge26, older levels the plain bridge;
                    // both receive this adapter.
                    delegate = new NodeProviderBridge26(this);
                } else {
                    delegate = new NodeProviderBridge(this);
                }
                return;
        }
    }
}
