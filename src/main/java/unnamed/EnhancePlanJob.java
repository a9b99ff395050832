/*
 * Holds two unrelated coroutine bodies in one SuspendLambda, picked by state. State 0 samples a
 * bitmap region and returns an EnhancePlan of tone settings and up to three tags. State 1 reacts
 * to an AI mode flag by saving or restoring a camera zoom ratio. invoke always builds a fresh
 * instance through create, which keeps the state, and then runs invokeSuspend on that instance.
 * Neither body suspends.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class EnhancePlanJob extends SuspendLambda implements Function2 {
    /**
     * 0 means the enhance-plan body built by the first constructor; 1 means the zoom body built by
     * the second constructor.
     */
    public final int state;
    /**
     * In state 0 these fields hold the Bitmap, a RectF given as fractions of the bitmap size, and
     * a Function0 that yields a Boolean. In state 1 they hold the CameraController, a Boolean
     * MutableState with the previous mode, and a Float MutableState with the saved zoom.
     */
    public final Object first;
    public final Object second;
    /**
     * softSkin in state 0, the newly requested mode in state 1.
     */
    public final boolean flag;
    public final Object third;

    public EnhancePlanJob(Bitmap bitmap, RectF rectF, boolean softSkin, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.state = 0;
        this.first = bitmap;
        this.second = rectF;
        this.flag = softSkin;
        this.third = function0;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object scope, Object completion) {
        int mode = this.state;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // Both branches run a new copy; only state 0 passes the body's result (the EnhancePlan)
        // back, and the other branch returns Unit.
        switch (mode) {
            case 0:
                return ((EnhancePlanJob) create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                ((EnhancePlanJob) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope value is ignored; the new instance only takes the continuation plus this
        // instance's fields, passed to the constructor that matches the state.
        switch (this.state) {
            case 0:
                return new EnhancePlanJob((Bitmap) this.first, (RectF) this.second, this.flag, (Function0) this.third, continuation);
            default:
                return new EnhancePlanJob(this.flag, (CameraController) this.first, (MutableState) this.second, (MutableState) this.third, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.state) {
            case 0:
                RectF region = (RectF) this.second;
                Bitmap bitmap = (Bitmap) this.first;
                // Rethrows if the coroutine was resumed with a failure.
                ResultUtils.throwOnFailure(result);
                if (EditorState.cropToRegion) {
                    // Crop to the region, at least 16 px on each side and kept inside the bitmap
                    int cropWidth = (int) (region.width() * bitmap.getWidth());
                    int cropHeight = 16;
                    if (cropWidth < 16) {
                        cropWidth = 16;
                    }
                    int regionHeight = (int) (region.height() * bitmap.getHeight());
                    if (regionHeight >= 16) {
                        cropHeight = regionHeight;
                    }
                    // Clamping keeps the crop inside the bitmap: with a 1000 px width, left 0.99
                    // and width 16 give 990, which is clamped to 984.
                    int cropLeft = CodecUtils.coerceInInt((int) (region.left * bitmap.getWidth()), 0, Math.max(0, bitmap.getWidth() - cropWidth));
                    int cropTop = CodecUtils.coerceInInt((int) (region.top * bitmap.getHeight()), 0, Math.max(0, bitmap.getHeight() - cropHeight));
                    try {
                        // If createBitmap throws, the uncropped bitmap is analysed instead.
                        bitmap = Bitmap.createBitmap(bitmap, cropLeft, cropTop, cropWidth, cropHeight);
                    } catch (Exception ignored) {
                    }
                }
                boolean softSkin = this.flag;
                // Decides only whether the denoise tag may be shown; the denoise strength reaches
                // the plan either way.
                boolean denoiseAllowed = ((Boolean) ((Function0) this.third).invoke()).booleanValue();
                // 64 × 64 = 4096, which is the pixel array size and the divisor of every mean
                // below.
                Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, 64, 64, true);
                int[] pixels = new int[4096];
                thumbnail.getPixels(pixels, 0, 64, 0, 0, 64, 64);
                // Recycling only a distinct thumbnail avoids recycling the input when the scaler
                // hands back the same object.
                if (thumbnail != bitmap) {
                    thumbnail.recycle();
                }
                float denoise = 0.0f;
                int darkCount = 0;
                int clippedCount = 0;
                float lumSum = 0.0f;
                float chromaSum = 0.0f;
                float darkLumSum = 0.0f;
                for (int index = 0; index < 4096; index++) {
                    int pixel = pixels[index];
                    // ARGB channels are scaled to 0–1; alpha is ignored.
                    float red = ((pixel >> 16) & 255) / 255.0f;
                    float green = ((pixel >> 8) & 255) / 255.0f;
                    float blue = (pixel & 255) / 255.0f;
                    // Rec. 601 luma
                    float luma = (0.114f * blue) + ((0.587f * green) + (0.299f * red));
                    lumSum += luma;
                    if (luma < 0.15f) {
                        darkCount++;
                        darkLumSum += luma;
                    }
                    float max = Math.max(red, Math.max(green, blue));
                    float min = Math.min(red, Math.min(green, blue));
                    if (max > 0.94f) {
                        clippedCount++;
                    }
                    // Saturation is (max − min) / max; pixels with max ≤ 0.01 count as 0 so
                    // near-black does not divide by almost zero.
                    chromaSum += max > 0.01f ? (max - min) / max : 0.0f;
                }
                float meanLum = lumSum / 4096.0f;
                float meanChroma = chromaSum / 4096.0f;
                float darkRatio = darkCount / 4096.0f;
                float darkMean = darkCount > 0 ? darkLumSum / darkCount : 0.0f;
                float clipRatio = clippedCount / 4096.0f;
                boolean bright = meanLum > 0.62f;
                // Exposure tiers: 0 when mean luma is above 0.62, 0.12 when it is above 0.42,
                // otherwise 0.28.
                float exposureBase = bright ? 0.0f : meanLum > 0.42f ? 0.12f : 0.28f;
                // Vivid colouring applies only to muted images (mean saturation under 0.22) and
                // never with softSkin.
                boolean vivid = meanChroma < 0.22f && !softSkin;
                ValueTriple baseTone = ToneDefaults.baseline();
                float blackPoint = ((Number) baseTone.first).floatValue();
                float gamma = ((Number) baseTone.second).floatValue();
                float saturation = ((Number) baseTone.third).floatValue();
                float color = 0.02f;
                float dimColor = 0.06f;
                // The mean luma of dark pixels is mapped from 0.02–0.08 to 0–1, and dimness runs
                // from 0 at mean luma 0.45 up to 0.2 at 0. Example: darkMean 0.05, meanLum 0.3 and
                // darkRatio 0.14 give 0.7 × (0.1 + 0.067) ≈ 0.117.
                float darkWeight = CodecUtils.coerceInFloat((darkMean - 0.02f) / 0.06f, 0.0f, 1.0f);
                float dimness = CodecUtils.coerceInFloat((0.45f - meanLum) / 0.45f, 0.0f, 1.0f) * 0.2f;
                float shadowLift = ((darkWeight * 0.6f) + 0.4f) * ((CodecUtils.coerceInFloat((darkRatio - 0.03f) / 0.22f, 0.0f, 1.0f) * 0.2f) + dimness);
                // Only lift is capped at 0.7; the uncapped shadowLift still feeds the tag test and
                // the noise estimate.
                float lift = CodecUtils.coerceInFloat(shadowLift, 0.0f, 0.7f);
                // A clipped share from 0.4% to 6% maps to 0–0.6.
                float highlights = CodecUtils.coerceInFloat((clipRatio - 0.004f) / 0.056f, 0.0f, 1.0f) * 0.6f;
                // Denoise is estimated only when the image is dim (mean below 0.3) or dark-heavy
                // (over 25% dark pixels), and it stays 0 below 0.25. Example: meanLum 0.2 and
                // shadowLift 0.15 give 0.12 + 0.29 ≈ 0.41.
                if (!(meanLum >= 0.3f) || !(darkRatio <= 0.25f)) {
                    float noise = CodecUtils.coerceInFloat((0.8f * shadowLift) + (CodecUtils.coerceInFloat((0.3f - meanLum) / 0.24f, 0.0f, 1.0f) * 0.7f), 0.0f, 1.0f);
                    if (!(noise < 0.25f)) {
                        denoise = noise;
                    }
                }
                // Insertion order sets priority, because only the first three tags are kept. A
                // fallback tag is added when no condition matched.
                ArrayList tags = new ArrayList();
                if (softSkin) {
                    tags.add("柔和肤色");
                }
                float tint = 0.05f;
                if (shadowLift >= 0.05f) {
                    tags.add("提亮暗部");
                }
                if (denoise >= 0.12f && denoiseAllowed) {
                    tags.add("智能降噪");
                }
                float toneOffset = 0.1f;
                if (highlights >= 0.1f) {
                    tags.add("保留层次");
                }
                if (vivid) {
                    tags.add("鲜活上色");
                }
                if (tags.isEmpty()) {
                    tags.add("保持自然");
                }
                List topTags = CollectionUtils.take(tags, 3);
                float intensity = 0.48f;
                float warmth = 0.08f;
                // The softSkin branch uses toneOffset 0.04 if bright or 0.12 otherwise, colour
                // 0.08 when not bright, intensity 0.42 when bright, and warmth 0.04. The other
                // branch uses toneOffset 0.02 if bright, colour 0.18 when dim or 0.06 when bright,
                // intensity 0.55 when dim, and tint 0.02.
                if (softSkin) {
                    toneOffset = bright ? 0.04f : 0.12f;
                    if (!bright) {
                        color = 0.08f;
                    }
                    if (bright) {
                        intensity = 0.42f;
                    }
                    warmth = 0.04f;
                } else {
                    if (bright) {
                        toneOffset = 0.02f;
                    }
                    if (!bright) {
                        dimColor = 0.18f;
                    }
                    if (!bright) {
                        intensity = 0.55f;
                    }
                    tint = 0.02f;
                    color = dimColor;
                }
                // Example: a dim, non-softSkin image with mean luma 0.5 gives 0.12 × 0.5 + 0.1 =
                // 0.16.
                float tone = CodecUtils.coerceInFloat((exposureBase * 0.5f) + toneOffset, -1.0f, 1.0f);
                if (vivid) {
                    color = CodecUtils.coerceInFloat(color + 0.16f, -1.0f, 1.0f);
                }
                ConfigHelper configHelper = ConfigHelper.INSTANCE;
                AdjustmentStore configValue = AdjustmentStore.INSTANCE;
                // Blend in the active filter's own settings
                if (ConfigHelper.isActive(AdjustmentStore.getLutId()) && !AdjustmentStore.isNeutral()) {
                    // The computed tone, colour, warmth and tint shrink to 35% and the store's
                    // values are added, clamped to ±1. Intensity is replaced by the stored value,
                    // clamped into 0.72–1.
                    tone = CodecUtils.coerceInFloat((tone * 0.35f) + AdjustmentStore.tone.getValue(), -1.0f, 1.0f);
                    color = CodecUtils.coerceInFloat((color * 0.35f) + AdjustmentStore.color.getValue(), -1.0f, 1.0f);
                    warmth = CodecUtils.coerceInFloat((warmth * 0.35f) + AdjustmentStore.warmth.getValue(), -1.0f, 1.0f);
                    tint = CodecUtils.coerceInFloat((tint * 0.35f) + AdjustmentStore.tint.getValue(), -1.0f, 1.0f);
                    intensity = CodecUtils.coerceInFloat(AdjustmentStore.intensity.getValue(), 0.72f, 1.0f);
                }
                Log.i("MolaEnhancePlan", String.format("lum=%.3f dark=%.2f/%.3f clip=%.3f chroma=%.3f → base(bp=%.3f γ=%.2f sat=%.2f) lift=%.2f hi=%.2f dn=%.2f %s", Arrays.copyOf(new Object[]{Float.valueOf(meanLum), Float.valueOf(darkRatio), Float.valueOf(darkMean), Float.valueOf(clipRatio), Float.valueOf(meanChroma), Float.valueOf(blackPoint), Float.valueOf(gamma), Float.valueOf(saturation), Float.valueOf(lift), Float.valueOf(highlights), Float.valueOf(denoise), topTags}, 12)));
                // The tags come first, then the adjustments in this order, then the baseline
                // gamma, black point and saturation.
                return new EnhancePlan(topTags, tone, color, warmth, tint, intensity, lift, highlights, denoise, gamma, blackPoint, saturation);
            default:
                ResultUtils.throwOnFailure(result);
                // On switching the mode on (previously false, now true), the current live zoom
                // ratio is saved so it can be restored later.
                if (!((Boolean) ((MutableState) this.second).getValue()).booleanValue() && this.flag) {
                    ((MutableState) this.third).setValue(((Number) ((CameraController) this.first).zoomRatioLive.getValue()).floatValue());
                }
                if (((Boolean) ((MutableState) this.second).getValue()).booleanValue() && !this.flag) {
                    // With saved edits present the zoom is left as it is; otherwise any running
                    // camera-control operation is cancelled and the saved zoom is applied.
                    if (EditorState.hasSavedEdits()) {
                        ComparatorFactory.consume(Log.i("MolaAiZoom", "AI退出但保留视频构图（armed）→ 不还原变焦"));
                    } else {
                        Log.i("MolaAiZoom", "退出AI构图→恢复变焦 → " + ((Number) ((MutableState) this.third).getValue()).floatValue());
                        CameraController cameraController = (CameraController) this.first;
                        try {
                            CameraInfo cameraInfo = cameraController.boundCamera;
                            if (cameraInfo != null) {
                                CameraControlImplementation cameraControl = cameraInfo.getCameraControl();
                                if (cameraControl != null) {
                                    ((Cancellable2) cameraControl).cancel();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        float savedZoom = ((Number) ((MutableState) this.third).getValue()).floatValue();
                        CameraController controller = (CameraController) this.first;
                        FloatUpdateLambda floatUpdateLambda = new FloatUpdateLambda(controller, savedZoom, 0);
                        // While the controller is released, the zoom update is stored in
                        // pendingSession instead of being run now.
                        if (controller.released) {
                            controller.pendingSession = floatUpdateLambda;
                        } else {
                            floatUpdateLambda.invoke();
                        }
                    }
                }
                ((MutableState) this.second).setValue(Boolean.valueOf(this.flag));
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the zoom-sync body (state 1) from the mode flag, the controller and the two states.
     */
    public EnhancePlanJob(boolean active, CameraController cameraController, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.state = 1;
        this.flag = active;
        this.first = cameraController;
        this.second = mutableState;
        this.third = mutableState2;
    }
}
