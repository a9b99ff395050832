/*
 * Runs one of eight context-bound tasks as a coroutine body, chosen by caseId: saving or restoring
 * AdjustmentStore, loading the active grade, listing device images or videos newest first,
 * speaking a one-time greeting, setting a stored login flag, and decoding a downsampled avatar
 * bitmap. create copies context and caseId into a new instance for the given continuation, and
 * invoke calls create and then invokeSuspend on that copy. No body takes a continuation-passing
 * call, so each one finishes within a single invokeSuspend call. Before any work, throwOnFailure
 * rethrows a failed incoming result.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.obbeto.mola.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

public final class MapStartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the task; create maps any value outside 0–6 to 7, which invokeSuspend handles in its
     * default branch.
     */
    public final int caseId;
    public final Context context;

    public MapStartupCoroutine(Context context, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.context = context;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope2 = (CoroutineScope) coroutineScope;
        Continuation continuation2 = (Continuation) continuation;
        // Cases 0, 1, 5 and 6 drop the body's result and return Unit; the other cases return what
        // invokeSuspend produced, such as a media list, the grade result or the avatar bitmap.
        switch (caseId) {
            case 0: {
                ((MapStartupCoroutine) create(coroutineScope2, continuation2)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ((MapStartupCoroutine) create(coroutineScope2, continuation2)).invokeSuspend(unit);
                return unit;
            }
            case 2:
                return ((MapStartupCoroutine) create(coroutineScope2, continuation2)).invokeSuspend(unit);
            case 3:
                return ((MapStartupCoroutine) create(coroutineScope2, continuation2)).invokeSuspend(unit);
            case 4:
                return ((MapStartupCoroutine) create(coroutineScope2, continuation2)).invokeSuspend(unit);
            case 5: {
                ((MapStartupCoroutine) create(coroutineScope2, continuation2)).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                ((MapStartupCoroutine) create(coroutineScope2, continuation2)).invokeSuspend(unit);
                return unit;
            }
            default:
                return ((MapStartupCoroutine) create(coroutineScope2, continuation2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseId) {
            case 0: return new MapStartupCoroutine(this.context, continuation, 0);
            case 1: return new MapStartupCoroutine(this.context, continuation, 1);
            case 2: return new MapStartupCoroutine(this.context, continuation, 2);
            case 3: return new MapStartupCoroutine(this.context, continuation, 3);
            case 4: return new MapStartupCoroutine(this.context, continuation, 4);
            case 5: return new MapStartupCoroutine(this.context, continuation, 5);
            case 6: return new MapStartupCoroutine(this.context, continuation, 6);
            default: return new MapStartupCoroutine(this.context, continuation, 7);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int caseId = this.caseId;
        // Null result, returned when case 2 finds nothing modified and when the avatar decode
        // yields nothing or throws.
        Object empty = null;
        int sampleSize = 1;
        switch (caseId) {
            case 0: {
                // Rethrows the exception if the coroutine was resumed with a failed Result, before
                // any work is done.
                ResultKt.throwOnFailure(obj);
                AdjustmentStore lutState = AdjustmentStore.INSTANCE;
                AdjustmentStore.save(this.context);
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                AdjustmentStore lutState = AdjustmentStore.INSTANCE;
                Context context = this.context;
                float[] fArr = AdjustmentStore.paletteIntensities;
                // Mode 0 opens the file as private to the app; each missing key falls back to the
                // default given in its getter.
                SharedPreferences sharedPreferences = context.getSharedPreferences("mola_filter", 0);
                String string = sharedPreferences.getString("lutId", "original");
                String lutId = string != null ? string : "original";
                AdjustmentStore.lutId.setValue(lutId);
                AdjustmentStore.setPaletteIndex(sharedPreferences.getInt("paletteIndex", 0));
                AdjustmentStore.setDotX(sharedPreferences.getFloat("dotX", 0.5f));
                AdjustmentStore.setDotY(sharedPreferences.getFloat("dotY", 0.5f));
                AdjustmentStore.setTone(sharedPreferences.getFloat("tone", 0.0f));
                AdjustmentStore.setColor(sharedPreferences.getFloat("color", 0.0f));
                AdjustmentStore.setWarmth(sharedPreferences.getFloat("warmth", 0.0f));
                AdjustmentStore.setTint(sharedPreferences.getFloat("tint", 0.0f));
                AdjustmentStore.setIntensity(sharedPreferences.getFloat("intensity", 0.0f));
                String string2 = sharedPreferences.getString("favorites", "");
                String favorites = string2 != null ? string2 : "";
                AdjustmentStore.favorites.setValue(favorites);
                String string3 = sharedPreferences.getString("paletteIntensities2", null);
                // The stored value is a comma-separated list; when it is absent the list is empty
                // and every slot below gets 0.8.
                List intensities = string3 != null ? StringsKt.split(string3, new String[]{","}, false, 0) : EmptyList.INSTANCE;
                int length = fArr.length;
                // Only fArr.length slots are filled, and extra entries are ignored. Example with
                // four slots and "0.5, 1.7,abc": 0.5, then " 1.7" trimmed and clamped to 1.0, then
                // 0.8 for the unparsable entry and 0.8 for the missing fourth.
                for (int i = 0; i < length; i++) {
                    String str = (String) CollectionsKt.getOrNull(intensities, i);
                    Float parsed = str != null ? StringsKt.toFloatOrNull(StringsKt.trim((CharSequence) str).toString()) : null;
                    // Missing or unparsable entries fall back to 0.8
                    fArr[i] = (parsed != null && !Float.isNaN(parsed.floatValue())) ? RangesKt.coerceIn(parsed.floatValue(), 0.0f, 1.0f) : 0.8f;
                }
                // These values are not read from preferences: each load resets vignette, fade and
                // shadows to 0, sets brightness and saturation to 1, and turns the filter off.
                AdjustmentStore.setVignette(0.0f);
                AdjustmentStore.setFade(0.0f);
                AdjustmentStore.setBrightness(1.0f);
                AdjustmentStore.setShadows(0.0f);
                AdjustmentStore.setSaturation(1.0f);
                AdjustmentStore.setFilterEnabled(false);
                ConfigHelper.INSTANCE.load(context);
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                AdjustmentStore lutState = AdjustmentStore.INSTANCE;
                // Loads the grade only when the store reports a change; otherwise returns null.
                return AdjustmentStore.isModified() ? ComparatorFactory.loadActiveGrade(this.context) : empty;
            }
            case 3: {
                ResultKt.throwOnFailure(obj);
                Context context = this.context;
                ArrayList list = new ArrayList<>();
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] strArr = {"_id", "date_added"};
                try {
                    // Only _id and date_added are read, newest first. A query that throws is
                    // caught below and yields the empty list.
                    Cursor cursor = context.getContentResolver().query(contentUri, strArr, null, null, "date_added DESC");
                    if (cursor == null) {
                        return list;
                    }
                    try {
                        // _id is required: a missing column throws before the loop, and the outer
                        // catch returns the empty list. date_added is optional and reads as 0 when
                        // absent.
                        int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_id");
                        int columnIndex = cursor.getColumnIndex("date_added");
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(columnIndexOrThrow);
                            long dateAdded = columnIndex >= 0 ? cursor.getLong(columnIndex) : 0L;
                            // Each row's content Uri is the collection Uri with the row id
                            // appended as its last path segment. The false flag and 0 duration set
                            // these rows apart from video rows.
                            list.add(new MediaItem(ContentUris.withAppendedId(contentUri, id), dateAdded, false, 0L));
                        }
                    } catch (Throwable th) {
                        // On a failure inside the loop the cursor is closed and the error
                        // rethrown. The outer handler then catches any Exception and returns the
                        // rows collected so far; an Error propagates.
                        CloseableKt.closeFinally(cursor, th);
                        throw th;
                    }
                    cursor.close();
                } catch (Exception e) {
                    return list;
                }
                return list;
            }
            case 4: {
                ResultKt.throwOnFailure(obj);
                Context context = this.context;
                ArrayList list = new ArrayList<>();
                Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                String[] strArr = {"_id", "date_added", "duration"};
                try {
                    // Same query as the image case with duration added; the failure paths behave
                    // the same way.
                    Cursor cursor = context.getContentResolver().query(contentUri, strArr, null, null, "date_added DESC");
                    if (cursor == null) {
                        return list;
                    }
                    try {
                        int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_id");
                        int columnIndex = cursor.getColumnIndex("date_added");
                        int durationIndex = cursor.getColumnIndex("duration");
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(columnIndexOrThrow);
                            long dateAdded = columnIndex >= 0 ? cursor.getLong(columnIndex) : 0L;
                            // A missing duration column gives 0, as a missing date does.
                            long duration = durationIndex >= 0 ? cursor.getLong(durationIndex) : 0L;
                            // Marked with true and the row's duration, unlike image rows.
                            list.add(new MediaItem(ContentUris.withAppendedId(contentUri, id), dateAdded, true, duration));
                        }
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(cursor, th);
                        throw th;
                    }
                    cursor.close();
                } catch (Exception e) {
                    return list;
                }
                return list;
            }
            case 5: {
                ResultKt.throwOnFailure(obj);
                TalkingPhotographer aiCamera = TalkingPhotographer.INSTANCE;
                // greetingSent is set before speaking, so later runs skip the greeting while the
                // flag stays true. If TTS is unavailable the flag stays false, and a later run can
                // try again.
                if (!TalkingPhotographer.greetingSent) {
                    TtsConfig tts = TtsConfig.INSTANCE;
                    if (TtsConfig.isAvailable(this.context)) {
                        TalkingPhotographer.greetingSent = true;
                        String persona = CameraPrefs.Companion.getInstance(this.context).getAiVoiceBroadcastStyle();
                        // Picks one of three fixed greetings by the stored persona: "gentle",
                        // "humorous", or any other value for the default text.
                        String greeting = Intrinsics.areEqual(persona, "gentle")
                                ? "\u55e8\uff0c\u6b22\u8fce\u6765\u5230 AI \u6444\u5f71\u5e08\uff5e\u6162\u6162\u6765\uff0c\u544a\u8bc9\u6211\u4f60\u60f3\u62cd\u4ec0\u4e48\u5c31\u597d\u3002"
                                : Intrinsics.areEqual(persona, "humorous")
                                ? "AI \u6444\u5f71\u5e08\u95ea\u4eae\u767b\u573a\uff01\u8bf4\u5427\uff0c\u4eca\u5929\u60f3\u62cd\u70b9\u4ec0\u4e48\u5927\u7247\uff1f"
                                : "\u6b22\u8fce\u6765\u5230 AI \u6444\u5f71\u5e08\uff0c\u544a\u8bc9\u6211\u4f60\u60f3\u62cd\u4ec0\u4e48\uff0c\u6211\u6765\u5e2e\u4f60\u62cd\u597d\u3002";
                        TtsConfig.speak(this.context, greeting);
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ResultKt.throwOnFailure(obj);
                SharedPreferences currentPrefs = LoginRouteStore.prefs;
                Context context = this.context;
                // Opens the preferences through the application context on first use only, and
                // seeds loggedIn from the stored flag, which is false when unset.
                if (LoginRouteStore.prefs == null) {
                    boolean phoneOnly = (LoginRouteStore.prefs = context.getApplicationContext().getSharedPreferences("mola_login_route", 0))
                            .getBoolean("phone_only_after_wechat", false);
                    LoginRouteStore.loggedIn.setValue(phoneOnly);
                }
                // When isLoggedIn() is false, sets loggedIn to true and persists the flag with
                // apply, which writes in the background. The null checks skip the write if prefs
                // or any step of the editor chain is null.
                if (!LoginRouteStore.isLoggedIn()) {
                    LoginRouteStore.loggedIn.setValue(Boolean.TRUE);
                    SharedPreferences sharedPreferences = LoginRouteStore.prefs;
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        if (edit != null) {
                            SharedPreferences.Editor putBoolean = edit.putBoolean("phone_only_after_wechat", true);
                            if (putBoolean != null) {
                                putBoolean.apply();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Context context = this.context;
                ResultKt.throwOnFailure(obj);
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first pass decodes only the bounds, filling outWidth without allocating
                    // pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeResource(context.getResources(), R.drawable.photog_avatar, options);
                    // Largest power-of-two sample size that keeps the width at 160px or more
                    while (true) {
                        // Example: outWidth 1000 tries 1000/2 = 500 (sample 2), then 1000/4 = 250
                        // (sample 4), then 1000/8 = 125 < 160, which stops, so the decode is about
                        // 250 wide; any width under 320 keeps sample 1.
                        int outWidth = options.outWidth;
                        int doubled = sampleSize * 2;
                        if (outWidth / doubled < 160) {
                            break;
                        }
                        sampleSize = doubled;
                    }
                    Resources resources = context.getResources();
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    options2.inSampleSize = sampleSize;
                    // The second pass decodes pixels at that sample size; a null bitmap or any
                    // Exception leaves the result null.
                    Bitmap decodeResource = BitmapFactory.decodeResource(resources, R.drawable.photog_avatar, options2);
                    if (decodeResource != null) {
                        empty = AndroidImageBitmap_androidKt.asImageBitmap(decodeResource);
                    }
                    return empty;
                } catch (Exception e) {
                }
                return empty;
            }
        }
    }
}
