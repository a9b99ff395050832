/*
 * Runs one of sixteen background jobs in a single suspend-lambda type, chosen by the stage number
 * and fed by two untyped inputs. A caller builds an instance with its inputs. The coroutine
 * machinery then calls create to copy those inputs into a fresh instance bound to a continuation,
 * and invoke runs that instance's invokeSuspend body. The jobs include speech prompts for camera
 * states, phone login and purchase verification over HTTP, crash-log upload, replacing a job held
 * in an atomic slot, payment, asset decoding and an update check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

import com.alipay.sdk.app.PayTask;
import com.android.billingclient.api.Purchase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.InterruptibleKt;
import kotlinx.coroutines.Job;

/**
 * One suspend lambda class shared by several background tasks; {@link #stage} selects the task.
 */
public final class AppTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the task body in invoke, create and invokeSuspend. Values 0 to 14 have their own
     * cases, and any other value falls to the update check, which create always rebuilds as stage
     * 15.
     */
    public final int stage;
    /**
     * First input of the stage, such as a Context, a phone number or a plan. For stages 5 to 7 it
     * is left empty at construction and create fills it with the value it receives, which is the
     * coroutine scope when create is called from invoke.
     */
    public Object L$0;
    /**
     * Second input of the stage, such as a verification code, a Purchase or a callback. For stage
     * 4 create puts the received value here, and the stage body never reads it.
     */
    public Object L$1;

    /**
     * Stores both inputs as given. The casts in create and invokeSuspend assume they match the
     * types the stage expects, and a mismatch fails there with ClassCastException.
     */
    public AppTaskCoroutine(Object first, Object second, Continuation continuation, int stage) {
        super(2, continuation);
        this.stage = stage;
        L$0 = first;
        L$1 = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        // Stages 0, 2, 3, 4 and 11, and any unlisted stage, discard the body's return value and
        // yield Unit. Stages 1, 5 to 10 and 12 to 14 pass the body's value back, such as a login
        // outcome, a Boolean, a payment result or a decoded image.
        switch (stage) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 11:
                ((AppTaskCoroutine) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            case 1:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
            case 13:
            case 14:
                // For stage 6 this value may also be the coroutine suspension marker, which has to
                // reach the caller unchanged so the coroutine can suspend.
                return ((AppTaskCoroutine) create(scope, continuation)).invokeSuspend(unit);
            default:
                ((AppTaskCoroutine) create(scope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a new instance bound to the given continuation and copies the inputs with
        // stage-specific casts. For stages 4 to 7 the received value is stored in one input slot
        // instead of being discarded.
        switch (stage) {
            case 0:
                return new AppTaskCoroutine((Context) L$0, (CameraStage) L$1, continuation, 0);
            case 1:
                return new AppTaskCoroutine((String) L$0, (String) L$1, continuation, 1);
            case 2:
                return new AppTaskCoroutine((CameraPrefs) L$0, (MutableState) L$1, continuation, 2);
            case 3:
                return new AppTaskCoroutine((CameraController) L$0, (MutableState) L$1, continuation, 3);
            case 4:
                {
                    // The two-argument constructor fixes stage 4 and sets only the Context.
                    AppTaskCoroutine task = new AppTaskCoroutine((Context) L$0, continuation);
                    task.L$1 = value;
                    return task;
                }
            case 5:
                {
                    // The three-argument constructor leaves L$0 empty so the received scope can be
                    // stored there next; stage 5 launches its new job in that scope.
                    AppTaskCoroutine task = new AppTaskCoroutine((JobSlot) L$1, continuation, 5);
                    task.L$0 = value;
                    return task;
                }
            case 6:
                {
                    AppTaskCoroutine task = new AppTaskCoroutine((Function0) L$1, continuation, 6);
                    task.L$0 = value;
                    return task;
                }
            case 7:
                {
                    AppTaskCoroutine task = new AppTaskCoroutine((Function0) L$1, continuation, 7);
                    task.L$0 = value;
                    return task;
                }
            case 8:
                return new AppTaskCoroutine((Activity) L$0, (String) L$1, continuation, 8);
            case 9:
                return new AppTaskCoroutine((Context) L$0, (Bitmap) L$1, continuation, 9);
            case 10:
                return new AppTaskCoroutine((ScanPhase) L$0, (Function0) L$1, continuation, 10);
            case 11:
                return new AppTaskCoroutine((Context) L$0, (Function0) L$1, continuation, 11);
            case 12:
                return new AppTaskCoroutine((MembershipPlan) L$0, (Purchase) L$1, continuation, 12);
            case 13:
                return new AppTaskCoroutine((Context) L$0, (AssetSpec) L$1, continuation, 13);
            case 14:
                return new AppTaskCoroutine((Context) L$0, (PersonPose) L$1, continuation, 14);
            // Any stage outside 0 to 14 is rebuilt as stage 15, so its inputs must be a Double and
            // a FaceCallback.
            default:
                return new AppTaskCoroutine((Double) L$0, (FaceCallback) L$1, continuation, 15);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Each case first calls ResultKt.throwOnFailure, which rethrows a failure passed in by the
        // resuming caller before any work is done.
        try {
            switch (stage) {
                // Speaks a prompt only when TtsConfig reports that speech is available. Ordinals
                // 3, 4 and 7 of CameraStage each pick one of three lines by the stored voice
                // style. "gentle" and "humorous" are matched exactly, and any other style,
                // including null, takes the third line. Every other ordinal speaks nothing.
                case 0:
                    {
                        Unit unit = Unit.INSTANCE;
                        ResultKt.throwOnFailure($result);
                        Context context = (Context) L$0;
                        if (TtsConfig.isAvailable(context)) {
                            String voiceStyle = CameraPrefs.Companion.getInstance(context).getAiVoiceBroadcastStyle();
                            int ordinal = ((CameraStage) L$1).ordinal();
                            if (ordinal == 3) {
                                TtsConfig.speak(context, Intrinsics.areEqual(voiceStyle, "gentle")
                                        ? "\u8ba9\u6211\u5148\u597d\u597d\u770b\u770b\u8fd9\u4e2a\u753b\u9762\uff0c\u9a6c\u4e0a\u5c31\u597d\uff5e"
                                        : Intrinsics.areEqual(voiceStyle, "humorous")
                                        ? "\u8ba9\u6211\u7785\u4e00\u773c\u554a\uff0c\u9a6c\u4e0a\u7ed9\u4f60\u6574\u4e2a\u65b9\u6848\uff01"
                                        : "\u6b63\u5728\u4e3a\u4f60\u5206\u6790\u753b\u9762\uff0c\u8bf7\u7a0d\u5019\u3002");
                            } else if (ordinal == 4) {
                                // For ordinal 4 the chosen prefix is followed by the current plan
                                // text. With no plan, or a null text, the prefix is spoken alone.
                                String prefix = Intrinsics.areEqual(voiceStyle, "gentle")
                                        ? "\u65b9\u6848\u597d\u5566\uff5e\u8fd9\u6b21\u6211\u4eec\u8fd9\u6837\u62cd\uff1a"
                                        : Intrinsics.areEqual(voiceStyle, "humorous")
                                        ? "\u65b9\u6848\u65b0\u9c9c\u51fa\u7089\uff01\u77a7\u597d\u4e86\uff1a"
                                        : "\u65b9\u6848\u5df2\u751f\u6210\uff1a";
                                ShotPlan plan = Telemetry.current();
                                String planText = plan != null ? plan.text : null;
                                TtsConfig.speak(context, prefix.concat(planText != null ? planText : ""));
                            } else if (ordinal == 7) {
                                TtsConfig.speak(context, Intrinsics.areEqual(voiceStyle, "gentle")
                                        ? "\u6765\uff0c\u770b\u955c\u5934\uff0c\u653e\u8f7b\u677e\uff5e"
                                        : Intrinsics.areEqual(voiceStyle, "humorous")
                                        ? "\u4e09\u3001\u4e8c\u3001\u4e00\uff0c\u7b11\u4e00\u4e2a\uff01"
                                        : "\u51c6\u5907\uff0c\u770b\u955c\u5934\u3002");
                            }
                        }
                        return unit;
                    }
                // Posts the phone number and code as JSON and maps the reply to a login outcome. A
                // null reply from AuthClient returns null, so callers get one of three results: an
                // error, a success or null.
                case 1:
                    {
                        ResultKt.throwOnFailure($result);
                        String body = new JSONObject().put("phone", (String) L$0).put("code", (String) L$1)
                                .toString();
                        JSONObject response = AuthClient.postJson("/auth/sms/verify", body);
                        Object outcome = null;
                        if (response != null) {
                            // A false or missing success flag yields an error carrying the server
                            // message. The built-in message is used only when the message key is
                            // absent.
                            if (!response.optBoolean("success", false)) {
                                outcome = new PhoneLoginError(response.optString("message",
                                        "\u767b\u5f55\u5931\u8d25"));
                            } else {
                                // optString returns an empty string for a missing key, so a
                                // missing or blank openid is treated as a failed login even when
                                // success was true.
                                String openId = response.optString("openid");
                                if (StringsKt.isBlank(openId)) {
                                    openId = null;
                                }
                                if (openId == null) {
                                    outcome = new PhoneLoginError("\u767b\u5f55\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                                } else {
                                    // Example: a reply with success true, openid "u1", nickname "
                                    // " and no avatarUrl or token yields a user with the default
                                    // nickname, a null avatar and a null token.
                                    String nickname = "\u624b\u673a\u7528\u6237";
                                    String receivedNickname = response.optString("nickname", "\u624b\u673a\u7528\u6237");
                                    if (!StringsKt.isBlank(receivedNickname)) {
                                        nickname = receivedNickname;
                                    }
                                    String avatarUrl = response.optString("avatarUrl", "");
                                    if (StringsKt.isBlank(avatarUrl)) {
                                        avatarUrl = null;
                                    }
                                    String token = response.optString("token", "");
                                    if (StringsKt.isBlank(token)) {
                                        token = null;
                                    }
                                    UserInfo userInfo = new UserInfo(openId, nickname, avatarUrl, token);
                                    outcome = new PhoneLoginOk(userInfo);
                                }
                            }
                        }
                        return outcome;
                    }
                // Sets the tips flag to true only when the tips have not been shown yet; it never
                // sets the flag back to false.
                case 2:
                    ResultKt.throwOnFailure($result);
                    if (!(Boolean) ((CameraPrefs) L$0).usageTipsShown.getValue()) {
                        ((MutableState) L$1).setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                case 3:
                    {
                        ResultKt.throwOnFailure($result);
                        // Outside the Ready phase, clears the shared flag and the controller's
                        // awaitingReady marker. In Ready, both are left as they are.
                        if (EditorState.getState() != CropPhase.Ready) {
                            ((MutableState) L$1).setValue(Boolean.FALSE);
                            ((CameraController) L$0).awaitingReady = false;
                        }
                        return Unit.INSTANCE;
                    }
                case 4:
                    {
                        // Uploads saved crash logs one at a time, in the order IndexedComparator
                        // gives. It deletes each file that was uploaded or that turned out
                        // unreadable or blank.
                        Unit unit = Unit.INSTANCE;
                        ResultKt.throwOnFailure($result);
                        Context context = (Context) L$0;
                        Object[] files = AppLogger.crashDirectory(context).listFiles();
                        // listFiles returns null when the directory is missing or cannot be
                        // listed, and then the stage does nothing.
                        if (files != null) {
                            IndexedComparator comparator = new IndexedComparator(12);
                            if (files.length != 0) {
                                // Sorting works on a copy of the array, and the sort is skipped
                                // when there is only one file.
                                files = Arrays.copyOf(files, files.length);
                                if (files.length > 1) {
                                    Arrays.sort(files, comparator);
                                }
                            }
                            List list = Arrays.asList(files);
                            if (!list.isEmpty()) {
                                // Only the last 20 crash logs in sort order are kept
                                if (list.size() > 20) {
                                    // Example: with 25 files, the first 5 in sort order are
                                    // deleted unread and the remaining 20 are processed. Failed
                                    // deletions are ignored.
                                    for (File file : (List<File>) CollectionsKt.take((Iterable) list, list.size() - 20)) {
                                        try {
                                            file.delete();
                                        } catch (Throwable ignored) {}
                                    }
                                    list = CollectionsKt.takeLast(list, 20);
                                }
                                for (File file : (List<File>) list) {
                                    Object text;
                                    try {
                                        // Reads the whole file as UTF-8. Any read error becomes a
                                        // failure value and then null, so the file is handled like
                                        // a blank one.
                                        InputStreamReader reader = new InputStreamReader(new FileInputStream(file), Charsets.UTF_8);
                                        try {
                                            text = TextStreamsKt.readText(reader);
                                        } catch (Throwable e) {
                                            CloseableKt.closeFinally(reader, e);
                                            throw e;
                                        }
                                        reader.close();
                                    } catch (Throwable e) {
                                        text = new Result.Failure(e);
                                    }
                                    if (text instanceof Result.Failure) {
                                        text = null;
                                    }
                                    String content = (String) text;
                                    if (content != null && !StringsKt.isBlank(content)) {
                                        if (AppLogger.uploadReport(content)) {
                                            try {
                                                file.delete();
                                            } catch (Throwable ignored) {}
                                            Log.d("MolaCrash",
                                                    "\u5d29\u6e83\u65e5\u5fd7\u5df2\u4e0a\u62a5\u5e76\u6e05\u7406: "
                                                    + file.getName());
                                            continue;
                                        }
                                        // A failed upload keeps the file and stops until the next run
                                        LogHelper.logAppended("\u5d29\u6e83\u65e5\u5fd7\u4e0a\u62a5\u5931\u8d25\uff0c\u4fdd\u7559\u5f85\u4e0b\u6b21: ",
                                                file.getName(), "MolaCrash");
                                        return unit;
                                    }
                                    // Reached only for null or blank content, so such files are
                                    // deleted without being uploaded.
                                    try {
                                        file.delete();
                                    } catch (Throwable ignored) {}
                                }
                                return unit;
                            }
                        }
                        return unit;
                    }
                case 5:
                    {
                        // Replaces the job held in the slot. It takes the old job out, launches a
                        // LaunchTask that receives the old job, then tries to store the new job,
                        // and returns true when the store succeeds.
                        ResultKt.throwOnFailure($result);
                        CoroutineScope scope = (CoroutineScope) L$0;
                        JobSlot slot = (JobSlot) L$1;
                        Job previous = (Job) slot.jobRef.getAndSet(null);
                        AtomicReference jobRef = slot.jobRef;
                        Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchTask(previous, slot, null, 16));
                        boolean stored = true;
                        // The compare-and-set succeeds only while the slot is empty. If another
                        // caller has stored a job first, the new job is cancelled and false is
                        // returned. If the slot is empty again by the time get runs, the loop
                        // retries.
                        while (!jobRef.compareAndSet(null, job)) {
                            if (jobRef.get() != null) {
                                stored = false;
                                job.cancel((CancellationException) null);
                                break;
                            }
                        }
                        return stored;
                    }
                case 6:
                    {
                        // Runs the blocking function on the scope's context so that coroutine
                        // cancellation interrupts its thread. This instance is passed as the
                        // continuation, so a suspension marker is returned as is.
                        ResultKt.throwOnFailure($result);
                        CoroutineContext context = ((CoroutineScope) L$0).getCoroutineContext();
                        Function0 finisher = (Function0) L$1;
                        return InterruptibleKt.runInterruptible(context, finisher, this);
                    }
                case 7:
                    {
                        // Runs the preparation function and returns its value. Anything it throws
                        // is logged as a warning and gives null, so callers see null both for a
                        // failure and for a function that returned null.
                        ResultKt.throwOnFailure($result);
                        Function0 prepare = (Function0) L$1;
                        Object prepared;
                        try {
                            prepared = prepare.invoke();
                        } catch (Throwable e) {
                            prepared = new Result.Failure(e);
                        }
                        Throwable failure = prepared instanceof Result.Failure ? ((Result.Failure) prepared).exception : null;
                        if (failure == null) {
                            return prepared;
                        }
                        Log.w("MolaShare", "\u5206\u4eab\u7269\u6599\u51c6\u5907\u5931\u8d25", failure);
                        return null;
                    }
                case 8:
                    // Hands the order string to the payment SDK with its loading indicator enabled
                    // and returns the SDK's result. The call is synchronous and returns only when
                    // the payment flow ends.
                    ResultKt.throwOnFailure($result);
                    return new PayTask((Activity) L$0).payV2((String) L$1, true);
                case 9:
                    {
                        Bitmap bitmap = (Bitmap) L$1;
                        // Runs the bitmap through StillGrader only when AdjustmentStore reports
                        // changes. Otherwise the same bitmap object is returned.
                        ResultKt.throwOnFailure($result);
                        return AdjustmentStore.isModified() ? StillGrader.applyFilter((Context) L$0, bitmap) : bitmap;
                    }
                case 10:
                    {
                        Unit unit = Unit.INSTANCE;
                        // Invokes the callback only while the scan phase is Composing; any other
                        // phase does nothing.
                        ResultKt.throwOnFailure($result);
                        if ((ScanPhase) L$0 == ScanPhase.Composing) {
                            ((Function0) L$1).invoke();
                        }
                        return unit;
                    }
                case 11:
                    {
                        // Asks the function for a Boolean and passes it to the field-of-view
                        // lookup. The lookup's return value is discarded.
                        ResultKt.throwOnFailure($result);
                        CameraFovResolver.getCameraFov((Context) L$0, (Boolean) ((Function0) L$1).invoke());
                        return Unit.INSTANCE;
                    }
                case 12:
                    {
                        // Sends the purchase to the server for verification. It returns true only
                        // when the reply is HTTP 200 with a JSON success flag of true. Connection,
                        // write, read and parse exceptions are logged and give false.
                        ResultKt.throwOnFailure($result);
                        MembershipPlan plan = (MembershipPlan) L$0;
                        Purchase purchase = (Purchase) L$1;
                        JSONObject request = new JSONObject().put("planId", plan.planId);
                        // Uses the purchase's first product as productId, falling back to the plan
                        // id when the product list is empty. A null or empty order id is sent as
                        // an empty string.
                        String productId = CollectionsKt.firstOrNull(purchase.getProducts());
                        JSONObject payload = request.put("productId", productId == null ? plan.planId : productId).put("purchaseToken", purchase.getPurchaseToken());
                        String orderId = purchase.getOrderId();
                        String body = payload.put("orderId", !TextUtils.isEmpty(orderId) ? orderId : "").toString();
                        boolean verified = false;
                        HttpURLConnection connection;
                        try {
                            URLConnection urlConnection = new URL(ServerConfig.baseUrl + "/play/verify").openConnection();
                            connection = (HttpURLConnection) urlConnection;
                            connection.setRequestMethod("POST");
                            // Waits up to 10 seconds to connect and up to 15 seconds while
                            // reading.
                            connection.setConnectTimeout(10000);
                            connection.setReadTimeout(15000);
                            connection.setDoOutput(true);
                            connection.setRequestProperty("Content-Type", "application/json");
                            // The bearer header is added only when a session token exists; without
                            // one the request is still sent.
                            String token = SessionManager.currentToken();
                            if (token != null) {
                                connection.setRequestProperty("Authorization", "Bearer ".concat(token));
                            }
                        } catch (Exception e) {
                            Log.w("MolaPlayBilling", "\u9a8c\u771f\u8fde\u63a5\u5931\u8d25", e);
                            return verified;
                        }
                        try {
                            OutputStream outputStream = connection.getOutputStream();
                            Charset charset = Charsets.UTF_8;
                            try {
                                byte[] bytes = body.getBytes(charset);
                                outputStream.write(bytes);
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(outputStream, e);
                                throw e;
                            }
                            outputStream.close();
                            // Any status other than 200, including other 2xx codes, is logged and
                            // leaves the result false.
                            if (connection.getResponseCode() != 200) {
                                Log.w("MolaPlayBilling",
                                        "\u9a8c\u771f HTTP " + connection.getResponseCode());
                            } else {
                                InputStream inputStream = connection.getInputStream();
                                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
                                String response;
                                try {
                                    response = TextStreamsKt.readText(reader);
                                } catch (Throwable e) {
                                    CloseableKt.closeFinally(reader, e);
                                    throw e;
                                }
                                reader.close();
                                verified = new JSONObject(response).optBoolean("success", false);
                            }
                        } catch (Exception e) {
                            Log.w("MolaPlayBilling", "\u9a8c\u771f\u5931\u8d25", e);
                        } finally {
                            // Runs after every write or read attempt, even a failed one, and
                            // ignores any error from disconnect itself.
                            try {
                                connection.disconnect();
                            } catch (Throwable ignored) {}
                        }
                        return verified;
                    }
                case 13:
                    {
                        // Decodes an image asset at full size into a Compose ImageBitmap. A
                        // missing asset, an I/O failure or undecodable data gives null. Throwables
                        // that are not Exceptions, such as running out of memory, still propagate.
                        ResultKt.throwOnFailure($result);
                        ImageBitmap image = null;
                        try {
                            InputStream stream = ((Context) L$0).getAssets().open(((AssetSpec) L$1).path);
                            ImageBitmap decoded;
                            try {
                                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                                decoded = bitmap != null ? AndroidImageBitmap_androidKt.asImageBitmap(bitmap) : null;
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(stream, e);
                                throw e;
                            }
                            CloseableKt.closeFinally(stream, null);
                            image = decoded;
                        } catch (Exception e) {
                            // A missing or unreadable asset yields no image
                        }
                        return image;
                    }
                case 14:
                    {
                        ResultKt.throwOnFailure($result);
                        ImageBitmap image = null;
                        try {
                            InputStream stream = ((Context) L$0).getAssets().open(((PersonPose) L$1).assetName);
                            ImageBitmap decoded;
                            try {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // A sample size of 2 halves each dimension, so a 1200 by 800 image
                                // decodes as 600 by 400 and needs about a quarter of the memory.
                                options.inSampleSize = 2;
                                Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
                                decoded = bitmap != null ? AndroidImageBitmap_androidKt.asImageBitmap(bitmap) : null;
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(stream, e);
                                throw e;
                            }
                            CloseableKt.closeFinally(stream, null);
                            image = decoded;
                        } catch (Exception e) {
                            // A missing or unreadable asset yields no image
                        }
                        return image;
                    }
                default:
                    {
                        // Checks for a version newer than the given one and stores any update info
                        // in UpdateChecker.updateState. It then posts the resulting status with
                        // the callback to UpdateChecker.mainHandler. A result of any other kind
                        // throws NoWhenBranchMatchedException.
                        ResultKt.throwOnFailure($result);
                        UpdateCheckResult latest = UpdateChecker.checkLatestVersion((Double) L$0);
                        ResultStatus status;
                        if (latest instanceof UpdateAvailable) {
                            UpdateInfo info = ((UpdateAvailable) latest).info;
                            UpdateChecker.updateState.setValue(info);
                            status = ResultStatus.UPDATE_AVAILABLE;
                        } else if (latest.equals(SharedInstances.NO_UPDATE)) {
                            status = ResultStatus.UP_TO_DATE;
                        } else {
                            if (!latest.equals(SharedInstances.FAILED)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            status = ResultStatus.FAILED;
                        }
                        Handler handler = UpdateChecker.mainHandler;
                        FaceCallback callback = (FaceCallback) L$1;
                        // The callback does not run on this coroutine's thread; it runs later on
                        // the handler's thread.
                        handler.post(new IndexedRunnable(18, callback, status));
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // Exceptions from any stage reach the coroutine exactly as thrown, with no wrapping.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Used by create for stages 5 to 7, which set L$0 right after construction.
     */
    public AppTaskCoroutine(Object second, Continuation continuation, int stage) {
        super(2, continuation);
        this.stage = stage;
        L$1 = second;
    }

    /**
     * Used by create for stage 4. The stage number is fixed here, so this constructor builds no
     * other task.
     */
    public AppTaskCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        stage = 4;
        L$0 = context;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
