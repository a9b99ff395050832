/*
 * Packs several small coroutine bodies into one SuspendLambda, chosen by caseIndex, with receiver
 * holding the single input each body needs. invoke builds a fresh instance through create and runs
 * its invokeSuspend with Unit, and create casts receiver to the type that its case expects. The
 * bodies read an HTTP response as UTF-8 text, dismiss a tooltip, reset an int state while the
 * palette is not ready, use up a pending quota and fire a callback, clear a boolean state, compute
 * a video file's aspect ratio, or run an update check.
 */
package unnamed;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ConfigTaskContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * caseIndex picks both the cast in create and the body in invokeSuspend, and it is never
     * changed after construction.
     */
    public final int caseIndex;
    /**
     * Per-case input, which is an HttpURLConnection, TooltipState, MutableIntState, Function0,
     * MutableState, File or Double, cast back to that type where it is used.
     */
    public final Object receiver;

    public ConfigTaskContinuation(Object receiver, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    /**
     * Cases 0, 4, 6 and 7 hand back what l returns. The others drop it and return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every branch first makes a new instance, so each call runs on its own object with the
        // given continuation; p1 reaches create as obj, and create ignores it.
        switch (caseIndex) {
            case 0:
                return ((ConfigTaskContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                ((ConfigTaskContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((ConfigTaskContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((ConfigTaskContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                return ((ConfigTaskContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                ((ConfigTaskContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                return ((ConfigTaskContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((ConfigTaskContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                ((ConfigTaskContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only indexes 0, 1, 2, 3, 5 and 6 have their own branch; any other index, including 4, 7
        // and 8, yields a copy with index 8 and a Double receiver.
        switch (caseIndex) {
            case 0:
                return new ConfigTaskContinuation((HttpURLConnection) receiver, continuation, 0);
            case 1:
                return new ConfigTaskContinuation((TooltipState) receiver, continuation, 1);
            case 2:
                return new ConfigTaskContinuation((MutableIntState) receiver, continuation, 2);
            case 3:
                return new ConfigTaskContinuation((Function0) receiver, continuation, 3);
            case 5:
                return new ConfigTaskContinuation((MutableState) receiver, continuation, 5);
            case 6:
                return new ConfigTaskContinuation((File) receiver, continuation, 6);
            default:
                return new ConfigTaskContinuation((Double) receiver, continuation, 8);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object readAll;
            boolean z = true;
            switch (caseIndex) {
                case 0:
                    // If obj is a failed Result, its exception is rethrown before any work is
                    // done.
                    ResultKt.throwOnFailure(obj);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) receiver;
                    // Only status 200 counts as success; any other code, such as 304 or 500, is
                    // logged as a warning and this body returns null instead of text.
                    if (httpURLConnection.getResponseCode() != 200) {
                        Log.w("MolaAppConfig", "运营配置 HTTP " + httpURLConnection.getResponseCode() + "（保留本地缓存）");
                        readAll = null;
                    } else {
                        InputStream inputStream = httpURLConnection.getInputStream();
                        // This getClass() call only forces a NullPointerException when the stream
                        // is null.
                        inputStream.getClass();
                        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charsets.UTF_8);
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                        // The reader, and with it the stream, is closed on both paths:
                        // closeFinally closes it while th is rethrown, and the explicit close
                        // after the try covers success.
                        try {
                            readAll = TextStreamsKt.readText(bufferedReader);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                CloseableKt.closeFinally(bufferedReader, th);
                            }
                        }
                        bufferedReader.close();
                    }
                    return readAll;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    ((TooltipState) receiver).dismiss();
                    return Unit.INSTANCE;
                case 2:
                    ResultKt.throwOnFailure(obj);
                    EditorState editorState = EditorState.INSTANCE;
                    // The state is set to -1 only while EditorState says the palette is not ready;
                    // otherwise it keeps its value.
                    if (!EditorState.isPaletteReady()) {
                        ((MutableIntState) receiver).setIntValue(-1);
                    }
                    return Unit.INSTANCE;
                case 3:
                    ResultKt.throwOnFailure(obj);
                    FaceScanState faceScanState = FaceScanState.INSTANCE;
                    MutableIntState illustrateQuota = FaceScanState.pendingQuota;
                    // The quota is zeroed before the callback runs, so a positive quota fires the
                    // callback once, while zero or a negative quota does nothing.
                    if (illustrateQuota.getIntValue() > 0) {
                        illustrateQuota.setIntValue(0);
                        ((Function0) receiver).invoke();
                    }
                    return Unit.INSTANCE;
                case 5:
                    ResultKt.throwOnFailure(obj);
                    ((MutableState) receiver).setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                case 6:
                    ResultKt.throwOnFailure(obj);
                    Object metadataWriterConfig = MotionPhotoReader.MOTION_PHOTO_PATTERN;
                    File file = (File) receiver;
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    float f = 0.0f;
                    // Any exception from reading the file is swallowed, so an unreadable file also
                    // yields 0, and errors from release are ignored as well.
                    try {
                        try {
                            mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
                            // Keys 18, 19 and 24 are the retriever's video width, height and
                            // rotation; a missing or unparsable value falls back to 0.
                            String extractMetadata = mediaMetadataRetriever.extractMetadata(18);
                            Float width;
                            float floatValue = (extractMetadata != null && (width = StringsKt.toFloatOrNull(extractMetadata)) != null) ? width : 0.0f;
                            String extractMetadata2 = mediaMetadataRetriever.extractMetadata(19);
                            Float height;
                            float floatValue2 = (extractMetadata2 != null && (height = StringsKt.toFloatOrNull(extractMetadata2)) != null) ? height : 0.0f;
                            String extractMetadata3 = mediaMetadataRetriever.extractMetadata(24);
                            int rotation = 0;
                            if (extractMetadata3 != null) {
                                Integer parsedRotation = StringsKt.toIntOrNull(extractMetadata3);
                                if (parsedRotation != null) {
                                    rotation = parsedRotation;
                                }
                            }
                            // The ratio is width over height, swapped for rotation 90 or 270:
                            // 1920x1080 at rotation 90 gives 1080/1920 = 0.5625, and at rotation 0
                            // gives about 1.778; a zero or negative side leaves 0.
                            if (!(floatValue <= 0.0f) && !(floatValue2 <= 0.0f)) {
                                f = (rotation == 90 || rotation == 270) ? floatValue2 / floatValue : floatValue / floatValue2;
                            }
                        } finally {
                            try {
                                mediaMetadataRetriever.release();
                            } catch (Exception unused3) {
                            }
                        }
                    } catch (Exception unused4) {
                    }
                    return new Float(f);
                default:
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope scope = UpdateChecker.scope;
                    UpdateCheckResult checkLatestVersion = UpdateChecker.checkLatestVersion((Double) receiver);
                    // Three results are handled: an available update is published through
                    // updateState and logged, while NO_UPDATE and FAILED are only logged; any
                    // other result throws NoWhenBranchMatchedException.
                    if (checkLatestVersion instanceof UpdateAvailable) {
                        UpdateInfo versionInfo = ((UpdateAvailable) checkLatestVersion).info;
                        UpdateChecker.updateState.setValue(versionInfo);
                        Log.d("MolaUpdate", "需升级 最新=".concat(versionInfo.version));
                    } else if (checkLatestVersion.equals(SharedInstances.NO_UPDATE)) {
                        Log.d("MolaUpdate", "已是最新");
                    } else {
                        if (!checkLatestVersion.equals(SharedInstances.FAILED)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Log.w("MolaUpdate", "版本检查失败");
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves through sneakyThrow unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on the overridden method.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
