/*
 * Runs one of several coroutine bodies chosen by variant: tone-curve enhancement of a bitmap,
 * estimating calibration parameters from two images, switching off live photo when the device
 * reports no support, dropping a selected image from a map, saving a colour-graded photo with its
 * motion video embedded when it has one, and swapping the shoot-state animation on an ImageView.
 * invoke asks create for a fresh instance carrying the same arguments, then runs invokeSuspend on
 * that instance. For variants 0 and 5, create also stores the launching scope in captured. The
 * save path shares per-item motion videos with later saves through a "live" folder under the app
 * files directory, with files named by media id.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.obbeto.mola.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each instance holds one body; the meaning and type of firstArg, secondArg and captured depend on
 * variant and are restored by casts in create and invokeSuspend.
 */
public final class CollectFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body: 0, 1, 2, 3 and 5 have their own branches, and any other value runs the
     * default shoot-animation branch.
     */
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Not final because create assigns the coroutine scope here after construction for variants 0
     * and 5; for the other variants it carries a third input.
     */
    public Object captured;

    /**
     * Only variant 3 uses this overload, and it puts counter in firstArg and selected in
     * secondArg, which is why create case 3 passes secondArg before firstArg.
     */
    public CollectFlow(SnapshotStateMap images, MutableState selected, MutableState counter, Continuation completion) {
        super(2, completion);
        this.variant = 3;
        this.captured = images;
        this.secondArg = selected;
        this.firstArg = counter;
    }

    public CollectFlow(Object first, Object second, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.firstArg = first;
        this.secondArg = second;
    }

    public CollectFlow(Object capturedValue, Object first, Object second, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.captured = capturedValue;
        this.firstArg = first;
        this.secondArg = second;
    }

    /**
     * Variants 2, 3 and the default always return Unit to the caller whatever their body returns;
     * the others pass the body's result through.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (variant) {
            case 0:
                return ((CollectFlow) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 1:
                return ((CollectFlow) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 2: {
                ((CollectFlow) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ((CollectFlow) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 4:
                return ((CollectFlow) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 5:
                return ((CollectFlow) create(continuation, coroutineScope)).invokeSuspend(unit);
            default: {
                ((CollectFlow) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Delegates with the arguments swapped so that invoke and this override share one factory.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }

    /**
     * The casts fail fast with ClassCastException if an instance was built with arguments of the
     * wrong type for its variant.
     */
    public final Continuation create(Continuation completion, Object value) {
        int variant = this.variant;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (variant) {
            case 0: {
                CollectFlow collectFlow = new CollectFlow((Bitmap) firstArg, (MutableState) secondArg, completion, 0);
                collectFlow.captured = value;
                return collectFlow;
            }
            case 1:
                return new CollectFlow((ImageSource) this.captured, (ImageSource) firstArg, (MutableState) secondArg, completion, 1);
            case 2:
                return new CollectFlow((CameraPrefs) this.captured, (Context) firstArg, (MutableState) secondArg, completion, 2);
            case 3:
                return new CollectFlow((SnapshotStateMap) this.captured, (MutableState) secondArg, (MutableState) firstArg, completion);
            case 5: {
                CollectFlow collectFlow = new CollectFlow((Context) firstArg, (Uri) secondArg, completion, 5);
                collectFlow.captured = value;
                return collectFlow;
            }
            default:
                return new CollectFlow((ShootState) this.captured, (Context) firstArg, (ImageView) secondArg, completion, 6);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int variant = this.variant;
            Unit unit = Unit.INSTANCE;
            int playOnce = 0;
            boolean saved = true;
            Object secondArg = this.secondArg;
            Object firstArg = this.firstArg;
            switch (variant) {
                case 0: {
                    // Unused in this body; it only holds the scope set by create.
                    CoroutineScope scope = (CoroutineScope) this.captured;
                    ResultKt.throwOnFailure(result);
                    Bitmap bitmap = (Bitmap) firstArg;
                    State paramsState = (MutableState) secondArg;
                    Object enhanced;
                    try {
                        PhotoEnhance enhancer = PhotoEnhance.INSTANCE;
                        enhanced = enhancer.applyToneCurve(bitmap, (CalibrationParams) paramsState.getValue(), true);
                    } catch (Throwable t) {
                        // Any failure in the enhancer, including errors, is caught here and
                        // reported to the caller as a null result instead of an exception.
                        enhanced = new Result.Failure(t);
                    }
                    return enhanced instanceof Result.Failure ? null : enhanced;
                }
                case 1: {
                    // Estimates calibration parameters from the tone and colour statistics of two images.
                    ResultKt.throwOnFailure(result);
                    // captured holds the target image whose look is matched and firstArg holds the
                    // source image that the parameters will later adjust.
                    int[] targetPixels = PhotoAdjustPanel.toPixelArray(((ImageSource) this.captured).bitmap);
                    int[] sourcePixels = PhotoAdjustPanel.toPixelArray(((ImageSource) firstArg).bitmap);
                    CalibrationParams value = (CalibrationParams) ((MutableState) secondArg).getValue();
                    value.getClass();
                    // If either image yields no pixels, the current parameters are returned
                    // unchanged.
                    if (targetPixels.length != 0 && sourcePixels.length != 0) {
                        ColorStats targetStats = AppLog.computeStats(targetPixels);
                        float targetMin = targetStats.min;
                        float targetMean = targetStats.mean;
                        ColorStats sourceStats = AppLog.computeStats(sourcePixels);
                        float sourceMean = sourceStats.mean;
                        float targetMeanNorm = targetMean / 255.0F;
                        // Exposure is the log2 ratio of the two mean levels, each raised to 2.2,
                        // clamped to plus or minus 1.5 and stepped to one decimal; for example
                        // target mean 128 and source mean 112 give log2((128/112)^2.2) ≈ 0.424,
                        // stored as 0.4.
                        float exposure = MathUtils.roundToInt(RangesKt.coerceIn((float) (Math.log(Math.pow(RangesKt.coerceIn(targetMeanNorm, 0.0001F, 1.0F), 2.2)
                                / Math.pow(RangesKt.coerceIn(sourceMean / 255.0F, 0.0001F, 1.0F), 2.2)) / Math.log(2.0)), -1.5F, 1.5F)
                                * 10.0F) / 10.0F;
                        // Gain spreads the exposure over the 2.2 power, so 0.4 gives 2^(0.4/2.2) ≈
                        // 1.134, and the source min, mean and max are scaled by it and kept within
                        // 0 to 255.
                        float gain = (float) Math.pow(2.0, exposure / 2.2);
                        float scaledMin = RangesKt.coerceIn(sourceStats.min * gain, 0.0F, 255.0F);
                        float scaledMean = RangesKt.coerceIn(sourceMean * gain, 0.0F, 255.0F);
                        float scaledMax = RangesKt.coerceIn(sourceStats.max * gain, 0.0F, 255.0F);
                        float targetMax = targetStats.max;
                        float black;
                        float white;
                        // When both images reach the top of the range, white stays at 255 and only
                        // black is solved by stretching the scaled minimum against the target
                        // minimum; a target minimum of 254 or more would make that division near
                        // zero, so black is set to 0.
                        if (targetMax >= 253.0F && scaledMax >= 253.0F) {
                            if (targetMin >= 254.0F) {
                                black = 0.0F;
                            } else {
                                black = (scaledMin - targetMin) * 255.0F / (255.0F - targetMin);
                            }
                            white = 255.0F;
                        } else {
                            float targetRange = targetMax - targetMin;
                            float scaledRange = scaledMax - scaledMin;
                            // Both ranges are floored at 8 to avoid huge ratios from flat images;
                            // for target 10..240 and scaled 20..200 the ratio is 230/180 ≈ 1.278,
                            // black ≈ 20 − 10/1.278 ≈ 12.17 and white ≈ 255/1.278 + 12.17 ≈ 211.7.
                            float rangeRatio = (targetRange < 8.0F ? 8.0F : targetRange) / (!(scaledRange < 8.0F) ? scaledRange : 8.0F);
                            black = scaledMin - targetMin / rangeRatio;
                            white = 255.0F / rangeRatio + black;
                        }
                        int blackPoint = RangesKt.coerceIn(MathUtils.roundToInt(black), -20, 30);
                        // Continuing that example, black rounds to 12 and white − 255 ≈ −43.3
                        // clamps to −40; both points are offsets from 0 and 255.
                        int whitePoint = RangesKt.coerceIn(MathUtils.roundToInt(white - 255.0F), -40, 40);
                        float blackLevel = blackPoint;
                        // Places the scaled mean inside the new black-to-white span as a fraction
                        // kept away from 0 and 1 so the logarithm below stays finite and non-zero.
                        float midPosition = RangesKt.coerceIn((scaledMean - blackLevel) / (whitePoint + 255 - blackLevel), 0.02F, 0.98F);
                        // Gamma is the exponent that sends that fraction to the target's
                        // normalised mean, since midPosition^gamma = targetMean/255, clamped to
                        // 0.7..1.4.
                        float gamma = RangesKt.coerceIn((float) (Math.log(RangesKt.coerceIn(targetMeanNorm, 0.02F, 0.98F)) / Math.log(midPosition)), 0.7F, 1.4F);
                        double sourceGamma = sourceStats.gamma;
                        // The ratio is computed only when the source gamma exceeds 1; otherwise it
                        // stays neutral at 1.
                        float gammaRatio = sourceGamma > 1.0 ? RangesKt.coerceIn((float) (targetStats.gamma / sourceGamma), 0.5F, 1.6F) : 1.0F;
                        double sourceGreen = sourceStats.greenLevel;
                        double targetGreen;
                        double sourceRed;
                        double sourceBlue;
                        float temperature;
                        float tint;
                        // Colour balance is estimated only when all four source and target channel
                        // levels checked here exceed 1, avoiding division by near-zero values;
                        // otherwise temperature and tint stay 0.
                        if (sourceGreen > 1.0 && (targetGreen = targetStats.greenLevel) > 1.0 && (sourceRed = sourceStats.redRatio) > 1.0
                                && (sourceBlue = sourceStats.blueLevel) > 1.0) {
                            double redShift = targetStats.redRatio / targetGreen / (sourceRed / sourceGreen);
                            double blueShift = targetStats.blueLevel / targetGreen / (sourceBlue / sourceGreen);
                            double redBlueRatio = redShift / blueShift;
                            // Temperature compares the red and blue shifts relative to green; a
                            // red-to-blue shift ratio of 1.02 gives 0.02/(2.02 × 0.1) ≈ 0.099.
                            temperature = RangesKt.coerceIn((float) ((redBlueRatio - 1.0) / ((redBlueRatio + 1.0) * 0.1)), -1.0F, 1.0F);
                            double inverseShift = 1.0 / Math.sqrt(redShift * blueShift);
                            double temperatureValue = temperature;
                            // The remainder is floored at 0.01 before the square root so it never
                            // goes negative; tint measures how far the combined red and blue shift
                            // departs from 1, scaled by 1/0.08.
                            double remainder = 1.0 - temperatureValue * 0.01 * temperatureValue;
                            tint = RangesKt.coerceIn((float) ((1.0 - Math.sqrt(!(remainder < 0.01) ? remainder : 0.01) * inverseShift) / 0.08), -1.0F,
                                    1.0F);
                        } else {
                            temperature = 0.0F;
                            tint = 0.0F;
                        }
                        float roundedGamma = MathUtils.roundToInt(gamma * 100.0F) / 100.0F;
                        float roundedGammaRatio = MathUtils.roundToInt(gammaRatio * 100.0F) / 100.0F;
                        float roundedTemperature = MathUtils.roundToInt(temperature * 100.0F) / 100.0F;
                        // After stepping to two decimals, temperature and tint below 0.03 in size
                        // are treated as zero so tiny differences produce no cast.
                        float finalTemperature = Math.abs(roundedTemperature) < 0.03F ? 0.0F : roundedTemperature;
                        float roundedTint = MathUtils.roundToInt(tint * 100.0F) / 100.0F;
                        // Only the fields computed above are replaced; the remaining fields come
                        // from the current parameters as handled by copy$default.
                        value = CalibrationParams.copy$default(value, exposure, blackPoint, whitePoint, roundedGamma, 0.0F, roundedGammaRatio, 0.0F, finalTemperature,
                                Math.abs(roundedTint) < 0.03F ? 0.0F : roundedTint, 80);
                    }
                    return value;
                }
                case 2: {
                    CameraPrefs appState = (CameraPrefs) this.captured;
                    ResultKt.throwOnFailure(result);
                    Boolean supported = (Boolean) ((MutableState) secondArg).getValue();
                    Boolean disabled = Boolean.FALSE;
                    // A null support value never matches FALSE, so nothing changes until support
                    // has been reported as absent.
                    if (Intrinsics.areEqual(supported, disabled) && appState.isLivePhotoEnabled()) {
                        appState.livePhotoEnabled.setValue(disabled);
                        // Both the in-memory state and the stored preference are cleared so the
                        // setting stays off after restart.
                        appState.prefs.edit().putBoolean("livePhotoEnabled", false).apply();
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText((Context) firstArg,
                                "\u8be5\u673a\u578b\u4e0d\u652f\u6301\u5b9e\u51b5\u62cd\u6444", 0).show();
                    }
                    return unit;
                }
                case 3: {
                    MutableState counter = (MutableState) firstArg;
                    ResultKt.throwOnFailure(result);
                    Uri selectedImage = (Uri) ((MutableState) secondArg).getValue();
                    // With no selection nothing is removed and the counter stays, so observers of
                    // the counter see a change only after a real removal.
                    if (selectedImage != null) {
                        ((SnapshotStateMap) this.captured).remove(selectedImage);
                        counter.setValue(((Number) counter.getValue()).intValue() + 1);
                    }
                    return unit;
                }
                case 5: {
                    // Saves the graded photo; for a live photo the motion part is graded and embedded as well.
                    Uri uri = (Uri) secondArg;
                    Context context = (Context) firstArg;
                    CoroutineScope scope = (CoroutineScope) this.captured;
                    ResultKt.throwOnFailure(result);
                    try {
                        // A null grade means no grade is active; the photo is then saved without
                        // colour changes.
                        ColorGrade grade = ComparatorFactory.loadActiveGrade(context);
                        // A failed decode ends the save with FALSE before anything is written.
                        Bitmap bitmap = AppUtils.decodeSampledBitmap(context, uri, 0);
                        if (bitmap == null) {
                            return Boolean.FALSE;
                        }
                        if (grade != null) {
                            bitmap = ComparatorFactory.applyToBitmap(grade, bitmap, true);
                        }
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        byte[] jpeg;
                        try {
                            // JPEG at quality 100; if compression throws, the stream is closed
                            // with the error attached before it propagates.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            jpeg = stream.toByteArray();
                        } catch (Throwable t) {
                            CloseableKt.closeFinally(stream, t);
                            throw t;
                        }
                        stream.close();
                        jpeg.getClass();
                        byte[] exifJpeg = AppUtils.rewriteExifOrientation(context, uri, jpeg);
                        Object cachedVideo;
                        try {
                            // Looks for a motion video kept from an earlier save of this item; a
                            // missing or empty file, or a uri without a numeric id, leaves no
                            // stored video.
                            long parseId = ContentUris.parseId(uri);
                            File liveDir = new File(context.getFilesDir(), "live");
                            if (!liveDir.exists()) {
                                liveDir.mkdirs();
                            }
                            File videoCandidate = new File(liveDir, parseId + ".mp4");
                            cachedVideo = videoCandidate;
                            if (!videoCandidate.isFile() || videoCandidate.length() <= 0L) {
                                cachedVideo = null;
                            }
                        } catch (Throwable t) {
                            cachedVideo = new Result.Failure(t);
                        }
                        File storedVideo = (File) (cachedVideo instanceof Result.Failure ? null : cachedVideo);
                        File videoFile;
                        if (storedVideo == null) {
                            // Without a stored copy the motion part is pulled out of the image
                            // itself, which may give null for a plain photo.
                            videoFile = MotionPhotoReader.extractMotionVideo(context, uri);
                        } else {
                            videoFile = storedVideo;
                        }
                        // Grading the motion part needs both an active grade and a video;
                        // otherwise the branch below saves the still image alone.
                        if (grade != null && videoFile != null) {
                            File gradedFile = new File(context.getCacheDir(), "grade_" + System.currentTimeMillis() + ".mp4");
                            byte[] videoBytes;
                            try {
                                try {
                                    EncoderConfig config = new EncoderConfig(grade, 1);
                                    // If transcoding reports failure or throws, the original video
                                    // bytes are used, so the save still goes ahead with ungraded
                                    // motion.
                                    if (CodecUtils.transcodeVideo(videoFile, gradedFile, config, false, -1, false)) {
                                        videoBytes = FilesKt.readBytes(gradedFile);
                                    } else {
                                        videoBytes = FilesKt.readBytes(videoFile);
                                    }
                                } catch (Exception e) {
                                    Log.w("PhotoPaletteEditor",
                                            "\u5b9e\u51b5\u52a8\u6001\u90e8\u5206\u8f6c\u7801\u5931\u8d25\uff0c\u56de\u9000\u539f\u89c6\u9891",
                                            e);
                                    videoBytes = FilesKt.readBytes(videoFile);
                                }
                            } finally {
                                // An extracted video is temporary; a stored one is kept.
                                if (storedVideo == null) {
                                    try {
                                        videoFile.delete();
                                    } catch (Throwable ignored) {}
                                }
                                try {
                                    gradedFile.delete();
                                } catch (Throwable ignored) {}
                            }
                            // Reads the duration from the in-memory video bytes, since the source
                            // files are already deleted at this point.
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            long coverTimeUs;
                            try {
                                retriever.setDataSource(new ByteArrayMediaSource(videoBytes));
                                // Key 9 is MediaMetadataRetriever.METADATA_KEY_DURATION, given in
                                // milliseconds.
                                String durationText = retriever.extractMetadata(9);
                                Long parsedDuration;
                                long durationMs;
                                if (durationText != null && (parsedDuration = StringsKt.toLongOrNull(durationText)) != null) {
                                    durationMs = parsedDuration;
                                } else {
                                    durationMs = 0L;
                                }
                                // The cover frame is taken 50 ms before the end: 3000 ms gives
                                // 2,950,000 µs, while a missing or unparsable duration gives
                                // −50,000, clamped to 0.
                                long timeUs = durationMs * 1000L - 50000L;
                                coverTimeUs = timeUs < 0L ? 0L : timeUs;
                            } catch (Exception e) {
                                coverTimeUs = 0L;
                            } finally {
                                try {
                                    retriever.release();
                                } catch (Throwable ignored) {}
                            }
                            File liveFile = new File(context.getCacheDir(), "grade_live_" + System.currentTimeMillis() + ".mp4");
                            Uri savedUri;
                            try {
                                // The same cover time is passed twice to the live-photo encoder;
                                // if writing or inserting throws, the temporary file is removed
                                // and the error goes to the outer handler.
                                FilesKt.writeBytes(liveFile, videoBytes);
                                savedUri = AppLog.insertImage(context,
                                        MediaUtils.encodeLivePhoto((Context) firstArg, exifJpeg, liveFile, videoBytes, coverTimeUs, coverTimeUs));
                            } catch (Throwable t) {
                                liveFile.delete();
                                throw t;
                            }
                            // Keeping a copy under live/<new id>.mp4 lets a later save of the new
                            // item find its motion video directly; an existing file is not
                            // overwritten and copy failures are ignored.
                            if (savedUri != null) {
                                try {
                                    long savedId = ContentUris.parseId(savedUri);
                                    File liveDir = new File(context.getFilesDir(), "live");
                                    if (!liveDir.exists()) {
                                        liveDir.mkdirs();
                                    }
                                    FilesKt.copyTo(liveFile, new File(liveDir, savedId + ".mp4"), false, 8192);
                                } catch (Throwable ignored) {}
                            }
                            liveFile.delete();
                            // The result is true only when the media insert returned a uri.
                            return savedUri == null ? false : saved;
                        }
                        // An extracted video is no longer needed on this path, while a stored one
                        // is left in place.
                        if (storedVideo == null && videoFile != null) {
                            try {
                                videoFile.delete();
                            } catch (Throwable ignored) {}
                        }
                        // Success depends only on whether the still image was inserted.
                        return AppLog.insertImage(context, exifJpeg) != null;
                    } catch (Exception e) {
                        // Any exception during the save is logged and reported as false instead of
                        // being thrown.
                        Log.e("PhotoPaletteEditor", "\u4fdd\u5b58\u8c03\u8272\u7167\u7247\u5931\u8d25", e);
                        return false;
                    }
                }
                default: {
                    // Shows the animation for the shoot state; the shoot animation plays once.
                    ImageView view = (ImageView) secondArg;
                    ResultKt.throwOnFailure(result);
                    ShootState state = (ShootState) this.captured;
                    int ordinal = state.ordinal();
                    int resId;
                    // Each of the four ShootState ordinals picks a raw animation resource; any
                    // other ordinal throws.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                resId = R.raw.photog_shoot;
                            } else {
                                resId = R.raw.photog_ready;
                            }
                        } else {
                            resId = R.raw.photog_aiming;
                        }
                    } else {
                        resId = R.raw.photog_idle;
                    }
                    // A resource that fails to decode leaves drawable null, and the view is then
                    // cleared below.
                    Drawable drawable = null;
                    try {
                        drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(((Context) firstArg)
                                .getResources(), resId));
                    } catch (Exception ignored) {}
                    Drawable currentDrawable = view.getDrawable();
                    AnimatedImageDrawable currentAnimation;
                    if (currentDrawable instanceof AnimatedImageDrawable) {
                        currentAnimation = (AnimatedImageDrawable) currentDrawable;
                    } else {
                        currentAnimation = null;
                    }
                    // Stops the animation currently shown before replacing it so it does not keep
                    // running off-screen.
                    if (currentAnimation != null) {
                        currentAnimation.stop();
                    }
                    // −1 repeats forever for every state except Shoot, whose repeat count of 0
                    // plays the animation through a single time.
                    if (drawable instanceof AnimatedImageDrawable) {
                        ((AnimatedImageDrawable) drawable).setRepeatCount(state != ShootState.Shoot ? -1 : playOnce);
                        view.setImageDrawable(drawable);
                        ((AnimatedImageDrawable) drawable).start();
                    } else {
                        view.setImageDrawable(null);
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions leave invokeSuspend as they are, without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
