/*
 * Turns one captured Bitmap into the finished photo inside a single invoke call, running a fixed
 * chain of steps. The chain is an optional digital-zoom upscale, then either a gap rescale,
 * off-centre shift and tag crop or a selection crop, then face-driven retouching on a copy of the
 * face region. After that come a control-based or parameter-based enhancement, optional denoise
 * and sharpen, and a resize back when zoom was applied. The constructor only stores settings in
 * final fields, so each instance describes one shot. With a caption Style, a generated preview is
 * stacked under a 4:3 master and posted through the Handler; otherwise the timestamp, caption
 * style and caption stash steps run.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.RectF;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.FaceDetector;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.IntStream;
import kotlin.jvm.functions.Function1;

// 成片处理：变焦补裁与画幅裁切、人脸智能美颜、滤镜或增强、降噪、风格生成与水印。
public final class BeautyPipeline implements Function1 {
    /**
     * When set and the caption branch did not produce a stacked result, drawTimestamp is applied
     * to the final bitmap.
     */
    public final boolean $flip;
    /**
     * Passed to buildPhotoInfo and, when true, sends the finished bitmap and its caption context
     * to CaptionStash.
     */
    public final boolean $stashCaption;
    public final long $timestamp;
    public final Context $context;
    public final Handler $handler;
    public final boolean $beautyEnabled;
    public final Set<BeautyItem> $beautyItems;
    /**
     * When non-null, colour goes through ControlRenderer and the later sharpen gain comes from
     * PhotoEnhancer's adjusted params; when null, enhanceWithParams runs and the gain stays zero.
     */
    public final CameraControl $filter;
    public final float $strength;
    public final float $denoiseLevel;
    /**
     * Extra digital zoom: above 1.001 the input is upscaled first and the result resized at the
     * end, so 1.0005 counts as no zoom.
     */
    public final float $zoomScale;
    public final boolean $cropToFace;
    /**
     * Shared controller: brightness and measuredZoom drive the gap rescale, conflictState feeds
     * enhancement and logging, and its ready flag is held true only while the caption-style branch
     * runs.
     */
    public final CameraController $zoomParams;
    /**
     * Off-centre fractions of the scaled width and height, read only in the cropToFace branch,
     * where magnitudes up to 0.002 on both axes are ignored.
     */
    public final float $offsetX;
    public final float $offsetY;
    /**
     * Normalised selection; null skips the selection crop in the non-cropToFace branch and is
     * logged as 无.
     */
    public final RectF $selectionRect;
    public final String $tag;
    public final int $rotation;
    public final float $angle;
    /**
     * A non-null $captionStyle switches to the generated-preview branch, and its prompt is handed
     * to applyFilter.
     */
    public final Style $captionStyle;
    /**
     * Any value other than CaptionStyle.NONE makes CaptionRenderer build photo info and apply this
     * style to the result.
     */
    public final CaptionStyle $filterType;
    public final Location $location;
    public final CameraParams $overlayOptions;

    /**
     * Stores each capture setting in a final field; no image work happens until invoke is called.
     */
    public BeautyPipeline(float zoomScale, boolean cropToFace, CameraController cameraParams, float offsetX, float offsetY, RectF selectionRect, String tag, int rotation,
                          float angle, Context context, String ignoredText, int ignoredValue, boolean beautyEnabled, Set<BeautyItem> beautyItems,
                          CameraControl filter, float strength, float denoiseLevel, Style style, Handler handler, boolean flip,
                          CaptionStyle filterType, Location location, CameraParams overlayOptions, long timestamp, boolean stashCaption) {
        this.$zoomScale = zoomScale;
        this.$cropToFace = cropToFace;
        this.$zoomParams = cameraParams;
        this.$offsetX = offsetX;
        this.$offsetY = offsetY;
        this.$selectionRect = selectionRect;
        this.$tag = tag;
        this.$rotation = rotation;
        this.$angle = angle;
        this.$context = context;
        this.$beautyEnabled = beautyEnabled;
        this.$beautyItems = beautyItems;
        this.$filter = filter;
        this.$strength = strength;
        this.$denoiseLevel = denoiseLevel;
        this.$captionStyle = style;
        this.$handler = handler;
        this.$flip = flip;
        this.$filterType = filterType;
        this.$location = location;
        this.$overlayOptions = overlayOptions;
        this.$timestamp = timestamp;
        this.$stashCaption = stashCaption;
    }

    /**
     * Runs the whole chain on the Bitmap argument and returns the finished Bitmap. Each stage
     * assigns a new local only when it produced a new image, so later identity checks (!=) decide
     * which intermediates can be recycled while the input and the cropped stage are kept. Any
     * other argument type fails the cast with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Bitmap original = (Bitmap) obj;
        PhotoEnhancer photoEnhancer = PhotoEnhancer.INSTANCE;
        Bitmap scaled;
        // The 1.001 threshold treats float noise around 1.0 as no zoom; the same test near the end
        // decides whether to resize back.
        if ($zoomScale > 1.001f) {
            scaled = CameraOverlays.scaleBitmap(original, $zoomScale);
        } else {
            scaled = original;
        }
        Bitmap cropped;
        if ($cropToFace) {
            float brightness = $zoomParams.brightness;
            float gapRatio = 1.0f;
            // The gap ratio is brightness over measuredZoom, used only when both are meaningful
            // and the ratio exceeds 1.05. Example: brightness 2.0 and measuredZoom 1.6 give 1.25,
            // so the image is upscaled 1.25x below; a ratio of 1.04 leaves gapRatio at 1.0.
            if (brightness > 1.001f && $zoomParams.measuredZoom > 0.0f) {
                float ratio = brightness / $zoomParams.measuredZoom;
                if (ratio > 1.05f) {
                    gapRatio = ratio;
                }
            }
            float measuredZoom = $zoomParams.measuredZoom;
            Log.i("MolaAiZoom", "成片: 补裁缺口=" + gapRatio + " (抓拍实测变焦=" + measuredZoom + ") 偏心=(" + $offsetX + ", " + $offsetY + ")");
            // Width, height and aspect here come from the original bitmap, not the scaled one, so
            // the log shows the capture size.
            int width = original.getWidth();
            int height = original.getHeight();
            String aspect = String.format("%.4f", Arrays.copyOf(new Object[]{Float.valueOf((float) original.getWidth() / original.getHeight())}, 1));
            String selectionInfo = $selectionRect != null ? String.format("%.4f x %.4f", Arrays.copyOf(new Object[]{Float.valueOf($selectionRect.width()), Float.valueOf($selectionRect.height())}, 2)) : "无";
            StringBuilder sb = StringOutlines.sizeBuilder(width, height, "成片尺寸链: 抓拍=", "x", "(");
            BuilderOutlines.appendAll(sb, aspect, ") 选区=", selectionInfo, " 画幅=");
            Log.i("MolaAiZoom", sb.append($tag).append(" extra=").append($zoomScale).toString());
            // gapRatio is either 1.0 or above 1.05 at this point, so this test only separates
            // those two cases.
            if (gapRatio > 1.02f) {
                scaled = CameraOverlays.scaleBitmap(scaled, gapRatio);
            }
            Bitmap shifted;
            // When both offsets are within 0.002, the shift crop is skipped and the scaled bitmap
            // is used as is.
            if (!(Math.abs($offsetX) > 0.002f) && !(Math.abs($offsetY) > 0.002f)) {
                shifted = scaled;
            } else {
                int fullW = scaled.getWidth();
                int fullH = scaled.getHeight();
                // The window moves opposite to the offset and shrinks by twice the shift so it
                // stays inside the image. Example: width 4000 and offsetX 0.05 give shiftX -200,
                // cropW 3600 and spare 400, so x = clamp(200 - 200, 0, 400) = 0, the left-most
                // window.
                int shiftX = (int) ((-$offsetX) * fullW);
                int shiftY = (int) ((-$offsetY) * fullH);
                int cropW = fullW - (Math.abs(shiftX) * 2);
                // A 16 px floor keeps createBitmap from receiving a zero or negative size when an
                // offset nears 0.5; the clamp on x and y still keeps the window inside the image.
                if (cropW < 16) {
                    cropW = 16;
                }
                int cropH = fullH - (Math.abs(shiftY) * 2);
                if (cropH < 16) {
                    cropH = 16;
                }
                int spareW = fullW - cropW;
                int x = CodecUtils.coerceInInt(spareW / 2 + shiftX, 0, spareW);
                int spareH = fullH - cropH;
                shifted = Bitmap.createBitmap(scaled, x, CodecUtils.coerceInInt(spareH / 2 + shiftY, 0, spareH), cropW, cropH);
            }
            // applyTag works with $tag on the shifted image; its output is the cropped stage that
            // retouching and the recycle checks refer to, and the log below records it as the
            // frame-crop size.
            cropped = CameraOverlays.applyTag($tag, shifted);
            String croppedAspect = String.format("%.4f", Arrays.copyOf(new Object[]{Float.valueOf((float) cropped.getWidth() / cropped.getHeight())}, 1));
            Log.i("MolaAiZoom", StringOutlines.sizeBuilder(scaled.getWidth(), scaled.getHeight(), "成片尺寸链: 缺口后=", "x", " 平移后=")
                    .append(shifted.getWidth()).append("x").append(shifted.getHeight())
                    .append(" 画幅裁后=").append(cropped.getWidth()).append("x").append(cropped.getHeight())
                    .append("(").append(croppedAspect).append(")").toString());
        } else {
            if ($selectionRect != null) {
                // Only landscape bitmaps take the manual path, with the selection first rotated by
                // $rotation; portrait or square ones go to EditorState.cropBitmap together with
                // the tag.
                if (scaled.getWidth() > scaled.getHeight()) {
                    EditorState editorState = EditorState.INSTANCE;
                    RectF rotateRect = EditorState.rotateRect($selectionRect, $rotation, true);
                    float left = rotateRect.left;
                    float top = rotateRect.top;
                    float right = rotateRect.right;
                    float bottom = rotateRect.bottom;
                    // Edges are clamped to 0..1 and sizes to at least 5% before being converted to
                    // pixels, then trimmed so the rectangle ends inside the bitmap. Example: width
                    // 4000, left 0.9 and right 1.2 give x2 3600 and w 1200, which is trimmed to
                    // the remaining 400.
                    int x2 = (int) (((float) scaled.getWidth()) * CodecUtils.coerceInFloat(left, 0.0f, 1.0f));
                    int y2 = (int) (((float) scaled.getHeight()) * CodecUtils.coerceInFloat(top, 0.0f, 1.0f));
                    int w = (int) (((float) scaled.getWidth()) * CodecUtils.coerceInFloat(right - left, 0.05f, 1.0f));
                    int w2 = scaled.getWidth() - x2;
                    if (w > w2) {
                        w = w2;
                    }
                    int h = (int) (((float) scaled.getHeight()) * CodecUtils.coerceInFloat(bottom - top, 0.05f, 1.0f));
                    int h2 = scaled.getHeight() - y2;
                    if (h > h2) {
                        h = h2;
                    }
                    // A crop under 16 px on either side is skipped, and the uncropped bitmap is
                    // kept.
                    if (w >= 16 && h >= 16) {
                        scaled = Bitmap.createBitmap(scaled, x2, y2, w, h);
                    }
                } else {
                    EditorState editorState2 = EditorState.INSTANCE;
                    scaled = EditorState.cropBitmap(scaled, $selectionRect, $tag);
                }
            }
            cropped = scaled;
        }
        Math.abs($angle);
        Bitmap beautified;
        // Retouching needs both the switch and at least one item; otherwise the cropped bitmap
        // goes straight to the filter step.
        if ($beautyEnabled && !$beautyItems.isEmpty()) {
            FaceBeautyUtil faceBeautyUtil = FaceBeautyUtil.INSTANCE;
            // Detection runs on a smaller bitmap. The layout it yields is later multiplied by the
            // cropped width, so its values are fractions of image width that fit either size.
            Bitmap small = FaceBeautyUtil.scaleDownBitmap(cropped);
            FaceBeautyResult layout = null;
            if (small != null) {
                try {
                    // Blocks this thread on the detector task. The latch goes to both listeners,
                    // and the wait gives up after 1500 ms, so a stalled detector only skips
                    // retouching.
                    CountDownLatch latch = new CountDownLatch(1);
                    ResultHolder detected = new ResultHolder(0);
                    detected.value = pz0.a;
                    boolean finished = false;
                    try {
                        nr3 faces = ((FaceDetector) FaceBeautyUtil.fastDetectorLazy.getValue()).process(InputImage.fromBitmap(small, 0));
                        FaceCallback onFaces = new FaceCallback(12, detected, latch);
                        TaskListener successListener = new TaskListener(onFaces, 15);
                        xp4 task = (xp4) faces;
                        task.c(qr3.a, successListener);
                        task.h(new TaskListener(latch, 16));
                        // finished becomes true only when the latch was released in time; a
                        // timeout or an exception leaves layout null, and beautified stays as
                        // cropped.
                        if (!latch.await(1500L, TimeUnit.MILLISECONDS)) {
                            Log.w("MolaBeautyFace", "人脸检测超时 1500ms，本次不做美颜");
                        } else {
                            finished = true;
                        }
                    } catch (Exception e) {
                        Log.w("MolaBeautyFace", "人脸检测异常，本次不做美颜", e);
                    }
                    if (finished) {
                        layout = FaceBeautyUtil.detectFaceLayout((List) detected.value, small);
                    }
                } finally {
                    // The small copy is recycled even when detection fails, but not when
                    // scaleDownBitmap returned the cropped bitmap itself.
                    if (small != cropped) {
                        small.recycle();
                    }
                }
            }
            beautified = cropped;
            if (layout != null) {
                Set itemSet = BeautyItemSet.ITEMS;
                if ($beautyItems.isEmpty()) {
                    Log.i("MolaBeauty", "美颜项为空（本地分析没选中任何一项），原样返回");
                } else {
                    int w3 = cropped.getWidth();
                    int h3 = cropped.getHeight();
                    if (w3 > 0 && h3 > 0) {
                        float imageW = w3;
                        FaceShape shape = layout.shape;
                        FaceRect box = layout.box;
                        // Slimming needs the SLIM item and a push amount above 1e-5. thin is that
                        // amount in pixels; for example, 0.02 on a 3000 px wide image gives 60 px.
                        boolean slim = $beautyItems.contains(BeautyItem.SLIM) && shape.amount > 1.0E-5f;
                        float thin = slim ? shape.amount * imageW : 0.0f;
                        float eyeX = shape.eyeX;
                        float eyeY = shape.eyeY;
                        float jawX = shape.jawX;
                        float jawY = shape.jawY;
                        // Every layout value is a fraction of image width, so y values are also
                        // multiplied by imageW, matching the width-unit label in the geometry log.
                        float sl = shape.radiusC * imageW;
                        float boxWFull = box.halfWidth;
                        float boxCenterY = box.centerY;
                        float boxCenterX = box.centerX;
                        float boxHFull = box.halfHeight;
                        // A degenerate face box, with either half-size at or below 1e-4, ends
                        // retouching and keeps the unmodified bitmap.
                        if (!(boxWFull <= 1.0E-4f) && !(boxHFull <= 1.0E-4f)) {
                            // denBase is the full face width in pixels (half-width times two), and
                            // the padding is the larger of the slim push and 10% of that width,
                            // plus 2 px. Example: half-width 0.1 on 3000 px gives denBase 600 and,
                            // without slim, pad 62.
                            float denBase = boxWFull * 2.0f * imageW;
                            float pad = Math.max(thin, denBase * 0.1f) + 2.0f;
                            float centerXPx = boxCenterX * imageW;
                            float halfWPx = boxWFull * imageW;
                            float left2 = centerXPx - halfWPx;
                            float centerYPx = boxCenterY * imageW;
                            float halfHPx = boxHFull * imageW;
                            float top2 = centerYPx - halfHPx;
                            float right2 = halfWPx + centerXPx;
                            float bottom2 = halfHPx + centerYPx;
                            // When slimming, the box grows to cover the slim ellipse, whose centre
                            // is (eyeX, eyeY) and whose half-axes are (jawX, jawY) as SlimWarpTask
                            // receives them, so warped pixels stay inside the processed region.
                            if (slim) {
                                float leX = eyeX * imageW;
                                float reX = jawX * imageW;
                                left2 = Math.min(left2, leX - reX);
                                float reY = jawY * imageW;
                                float leY = eyeY * imageW;
                                top2 = Math.min(top2, leY - reY);
                                right2 = Math.max(right2, reX + leX);
                                bottom2 = Math.max(bottom2, reY + leY);
                            }
                            float top3 = top2 - pad;
                            float bottom3 = bottom2 + pad;
                            float right3 = right2 + pad;
                            // The clamps keep the region at least 1 px wide and tall and inside
                            // the bitmap; right and bottom are rounded up so the padded box is
                            // fully covered.
                            int x3 = CodecUtils.coerceInInt((int) (left2 - pad), 0, w3 - 1);
                            int y3 = CodecUtils.coerceInInt((int) top3, 0, h3 - 1);
                            int right4 = CodecUtils.coerceInInt(MathUtils.ceilToInt(right3), x3 + 1, w3);
                            int bottom4 = CodecUtils.coerceInInt(MathUtils.ceilToInt(bottom3), y3 + 1, h3);
                            int cw = right4 - x3;
                            int ch = bottom4 - y3;
                            // A region under 4 px on a side, or one that fails the memory check,
                            // leaves the photo unretouched; the check asks for 13 instead of 9
                            // when slimming.
                            if (cw >= 4 && ch >= 4 && PhotoEnhancer.hasMemoryFor(cw, ch, slim ? 13 : 9, "智能美颜")) {
                                Bitmap head;
                                try {
                                    // A mutable full copy keeps every pixel outside the region
                                    // unchanged, since only the region is overwritten later. An
                                    // OutOfMemoryError here skips retouching instead of failing
                                    // the photo.
                                    head = cropped.copy(Bitmap.Config.ARGB_8888, true);
                                } catch (OutOfMemoryError oom) {
                                    Log.w("MolaBeauty", "复制位图 OOM，跳过美颜", oom);
                                    head = null;
                                }
                                if (head != null) {
                                    int area = cw * ch;
                                    int[] px = new int[area];
                                    // px holds just the region with row stride cw, read from the
                                    // untouched cropped bitmap.
                                    cropped.getPixels(px, 0, cw, x3, y3, cw, ch);
                                    int[] resolution;
                                    // Slimming warps px into a separate buffer, one row per
                                    // parallel task, with the jaw point lists mapped into region
                                    // coordinates; without slimming, the later stages read px
                                    // directly.
                                    if (slim) {
                                        resolution = new int[area];
                                        float[] txp = Checks2.mapCoords(imageW, x3, y3, shape.xs);
                                        float[] typ = Checks2.mapCoords(imageW, x3, y3, shape.ys);
                                        IntStream.range(0, ch).parallel().forEach(new SlimWarpTask(cw, txp, typ, sl, thin,
                                                eyeX * imageW - x3, eyeY * imageW - y3, jawX * imageW, jawY * imageW,
                                                resolution, px, ch));
                                    } else {
                                        resolution = px;
                                    }
                                    byte[] skinMask = new byte[area];
                                    // The skin mask has one byte per region pixel and is computed
                                    // from the warped pixels, so it lines up with what the filter
                                    // stage reads.
                                    IntStream.range(0, ch).parallel().forEach(new SkinMaskTask(resolution, cw, 0, skinMask));
                                    // The step is 1% of the face width and at least 1; a 600 px
                                    // face gives 6.
                                    int sp = Math.max(1, (int) (denBase * 0.01f));
                                    float originX = x3;
                                    float ccx = centerXPx - originX;
                                    float originY = y3;
                                    float ccy = centerYPx - originY;
                                    boolean doSmooth = $beautyItems.contains(BeautyItem.SMOOTH);
                                    boolean doWhiten = $beautyItems.contains(BeautyItem.WHITEN);
                                    boolean doFill = $beautyItems.contains(BeautyItem.FILL);
                                    boolean doEye = $beautyItems.contains(BeautyItem.EYE);
                                    boolean doLip = $beautyItems.contains(BeautyItem.LIP);
                                    boolean doBlemish = $beautyItems.contains(BeautyItem.BLEMISH);
                                    // Blur strength adds up per item: SMOOTH gives 0.45, BLEMISH
                                    // gives 0.25, and both together give 0.7. BLEMISH also raises
                                    // the sharpen factor from 1.0 to 2.2.
                                    float blurSigma = (doSmooth ? 0.45f : 0.0f) + (doBlemish ? 0.25f : 0.0f);
                                    float sharpK = doBlemish ? 2.2f : 1.0f;
                                    // 各区域换算为处理区内像素坐标：[中心x, 中心y, 半宽, 半高]
                                    FaceRect rectC = layout.rectC;
                                    // A missing region stays null so the filter task can leave
                                    // that feature alone; the log reports the first two as eyes
                                    // and the third as lip.
                                    float[] g = rectC == null ? null : new float[]{rectC.centerX * imageW - originX, rectC.centerY * imageW - originY, rectC.halfWidth * imageW, rectC.halfHeight * imageW};
                                    FaceRect rectD = layout.rectD;
                                    float[] lz = rectD == null ? null : new float[]{rectD.centerX * imageW - originX, rectD.centerY * imageW - originY, rectD.halfWidth * imageW, rectD.halfHeight * imageW};
                                    FaceRect rectE = layout.rectE;
                                    float[] ez = rectE == null ? null : new float[]{rectE.centerX * imageW - originX, rectE.centerY * imageW - originY, rectE.halfWidth * imageW, rectE.halfHeight * imageW};
                                    int[] smoothed = new int[area];
                                    // Region rows are filtered in parallel into smoothed, which is
                                    // then written back into head at (x3, y3); resolution and
                                    // skinMask are only read.
                                    IntStream.range(0, ch).parallel().forEach(new BeautyFilterTask(cw, resolution, ccx, ccy, halfWPx, halfHPx,
                                            doEye, doSmooth, doBlemish, g, lz, doLip, ez, smoothed, blurSigma, skinMask, sp, ch,
                                            sharpK, doWhiten, doFill));
                                    head.setPixels(smoothed, 0, cw, x3, y3, cw, ch);
                                    // The rest of this block only builds log text and does not
                                    // change head.
                                    String items = CollectionUtils.joinToString($beautyItems, "+", null, null, null, 62);
                                    String slimInfo;
                                    if (slim) {
                                        slimInfo = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(thin)}, 1)) + "px/r="
                                                + String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(sl)}, 1)) + "px";
                                    } else {
                                        slimInfo = "关";
                                    }
                                    boolean hasLeftEye = g != null;
                                    boolean hasRightEye = lz != null;
                                    boolean hasLip = ez != null;
                                    StringBuilder sb3 = StringOutlines.sizeBuilder(w3, h3, "智能美颜：图 ", "x", " 处理区 ");
                                    sb3.append(cw);
                                    sb3.append("x");
                                    sb3.append(ch);
                                    sb3.append("@(");
                                    sb3.append(x3);
                                    sb3.append(",");
                                    sb3.append(y3);
                                    sb3.append(") 项=");
                                    BuilderOutlines.appendAll(sb3, items, " 瘦脸=", slimInfo, " 平滑=");
                                    BuilderOutlines.appendFloats(sb3, blurSigma, "(σ×", sharpK, ") 眼=");
                                    Log.i("MolaBeauty", sb3.append(hasLeftEye).append("/").append(hasRightEye).append(" 唇=")
                                            .append(hasLip).append(" step=").append(sp).toString());
                                    if (slim) {
                                        String jawLeft = ArrayUtils.joinArray(shape.xs, ",", new FloatFormatter(19), 30);
                                        String jawRight = ArrayUtils.joinArray(shape.ys, ",", new FloatFormatter(20), 30);
                                        String radiusText = String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(shape.radiusC)}, 1));
                                        String pushText = String.format("%.4f", Arrays.copyOf(new Object[]{Float.valueOf(shape.amount)}, 1));
                                        String eyeXText = String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(eyeX)}, 1));
                                        String eyeYText = String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(eyeY)}, 1));
                                        String jawXText = String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(jawX)}, 1));
                                        String jawYText = String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(jawY)}, 1));
                                        String boxXText = String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(boxCenterX)}, 1));
                                        String boxYText = String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(boxCenterY)}, 1));
                                        String boxWText = String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(boxWFull)}, 1));
                                        String boxHText = String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(boxHFull)}, 1));
                                        StringBuilder sb4 = StringOutlines.concatBuilder("智能美颜几何(图宽单位)：下颌L段=(",
                                                jawLeft, ") 下颌R段=(", jawRight, ") r=");
                                        BuilderOutlines.appendAll(sb4, radiusText, " push=", pushText, " 瘦脸椭圆=(");
                                        BuilderOutlines.appendAll(sb4, eyeXText, ",", eyeYText, ",");
                                        BuilderOutlines.appendAll(sb4, jawXText, ",", jawYText, ") 人脸椭圆=(");
                                        BuilderOutlines.appendAll(sb4, boxXText, ",", boxYText, ",");
                                        Log.i("MolaBeauty", BuilderOutlines.appendAllToString(sb4, boxWText, ",", boxHText, ")"));
                                    }
                                    // Only this assignment makes the retouched copy the output;
                                    // every early exit above leaves beautified as cropped.
                                    beautified = head;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            beautified = cropped;
        }
        // A non-null control renders through ControlRenderer; otherwise enhanceWithParams uses the
        // controller's conflictState, $angle and $strength.
        CameraControl prog = this.$filter;
        Bitmap gainBitmap;
        if (prog != null) {
            gainBitmap = ControlRenderer.applyControl(prog, beautified, true);
        } else {
            gainBitmap = photoEnhancer.enhanceWithParams(beautified, this.$zoomParams.conflictState, null, 1.0f, this.$angle, this.$strength);
        }
        // Once filtering has returned a different bitmap, the retouched copy is only an
        // intermediate and is recycled; the cropped stage itself is kept.
        if (beautified != cropped && beautified != gainBitmap) {
            beautified.recycle();
        }
        float f;
        // f is the sharpen gain used later by denoise and by enhancePhoto, and it is zero when no
        // control is set.
        if (prog != null) {
            f = PhotoEnhancer.getAdjustedParams(false).gain * 1.0f;
        } else {
            f = 0.0f;
        }
        Bitmap result;
        // Denoise runs only for levels above 0.01, clamped to at most 1. Images smaller than 8x8,
        // or ones that fail the memory check, pass through unchanged.
        if (this.$denoiseLevel > 0.01f) {
            float denoise = CodecUtils.coerceInFloat(this.$denoiseLevel, 0.0f, 1.0f);
            int width = gainBitmap.getWidth();
            int height = gainBitmap.getHeight();
            Bitmap denoised;
            if (!(denoise <= 0.01f) && width >= 8 && height >= 8
                    && PhotoEnhancer.hasMemoryFor(width, height, 7, "AI 智能降噪")) {
                long t0 = System.currentTimeMillis();
                Bitmap argb;
                // The byte-buffer path needs ARGB_8888 pixels, so other configs are copied first,
                // and that copy is recycled after use.
                if (gainBitmap.getConfig() == Bitmap.Config.ARGB_8888) {
                    argb = gainBitmap;
                } else {
                    argb = gainBitmap.copy(Bitmap.Config.ARGB_8888, false);
                }
                // The buffer holds 4 bytes per pixel; ByteBuffer.allocate gives a heap buffer, so
                // array() exposes the pixels for in-place processing.
                ByteBuffer buf = ByteBuffer.allocate(width * height * 4);
                argb.copyPixelsToBuffer(buf);
                byte[] px = buf.array();
                // useHalfRes needs a strength of at least 0.35 and no more than 20 million pixels.
                // At 0.5, a 4000x3000 image (12 M) qualifies and a 6000x4000 one (24 M) does not.
                boolean useHalfRes = denoise >= 0.35f && ((long) height) * width <= 20000000L;
                float sharpAuto = PhotoEnhancer.computeSharpenFactor($angle, denoise);
                PhotoEnhancer.sharpenPixels(photoEnhancer, px, width, height, f * sharpAuto, denoise, useHalfRes, sharpAuto,
                        PhotoEnhancer.computeEdgeMode($angle, denoise), 0, 576);
                ColorSpace colorSpace = argb.getColorSpace();
                Bitmap out;
                // On API 26 and above with a known colour space, the output keeps that space;
                // otherwise a default ARGB_8888 bitmap is created.
                if (colorSpace != null && Build.VERSION.SDK_INT >= 26) {
                    out = GraphicsCompat.createArgb8888Bitmap(width, height, argb.hasAlpha(), colorSpace);
                } else {
                    out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                }
                out.copyPixelsFromBuffer(ByteBuffer.wrap(px));
                if (argb != gainBitmap) {
                    argb.recycle();
                }
                Log.i("MolaPhotoEnhance",
                        String.format(StringOutlines.sizeBuilder(width, height, "智能降噪 ", "x", " 强度=%.2f 色度=")
                                .append(useHalfRes).append(" 锐化=%.2f").toString(),
                                Arrays.copyOf(new Object[]{Float.valueOf(denoise), Float.valueOf(f)}, 2))
                                + " 清晰度\u8d9f=" + PhotoEnhancer.formatStepInfo(width, height) + " 耗时="
                                + (System.currentTimeMillis() - t0) + "ms");
                denoised = out;
            } else {
                denoised = gainBitmap;
            }
            // gainBitmap is recycled only when denoise replaced it and it is neither the cropped
            // stage nor the input.
            if (denoised != gainBitmap) {
                if (gainBitmap != cropped && gainBitmap != original) {
                    gainBitmap.recycle();
                }
            }
            result = denoised;
        } else if (prog != null) {
            result = PhotoEnhancer.enhancePhoto(gainBitmap, f, null, this.$angle, this.$strength, 4);
            if (result != gainBitmap) {
                if (gainBitmap != cropped && gainBitmap != original) {
                    gainBitmap.recycle();
                }
            }
        } else {
            result = gainBitmap;
        }
        // After a zoom upscale, the result is resized with the input's longer side passed along,
        // for example 4000 for a 4000x3000 capture.
        if (this.$zoomScale > 1.001f) {
            Bitmap resized = PhotoEnhancer.resizeBitmap(result, this.$zoomScale, Math.max(original.getWidth(), original.getHeight()));
            if (resized != result) {
                if (result != cropped && result != original) {
                    result.recycle();
                }
                result = resized;
            }
        }
        boolean captionHandled;
        Style style = this.$captionStyle;
        if (style != null) {
            // ready is true only during this branch, and finally resets it even if a step throws.
            this.$zoomParams.ready = true;
            try {
                // A 4:3 master is posted first. The preview is then built from it with
                // style.prompt and a DispatchFunction bound to the handler; a null preview skips
                // stacking.
                Bitmap master = CameraHelper.centerCrop43(result);
                this.$handler.post(new FilterUpdateTask(master, 0));
                this.$handler.post(new NoOpRunnable(4));
                Bitmap preview169 = MathUtils.applyFilter(master, style.prompt, new DispatchFunction(this.$handler, 10));
                Bitmap preview;
                if (preview169 != null) {
                    preview = CameraHelper.stampDate(preview169, this.$timestamp);
                } else {
                    preview = null;
                }
                if (preview == null) {
                    result = null;
                } else {
                    Object stacked;
                    try {
                        // 拼接前把原图长边限制在 2048 以内
                        int longSide = Math.max(master.getWidth(), master.getHeight());
                        Bitmap base;
                        if (longSide <= 2048) {
                            base = master;
                        } else {
                            // Scaling keeps the aspect ratio: 3000x4000 gives a ratio of 0.512 and
                            // a size of 1536x2048, with each side floored at 1 px.
                            float ratio = 2048.0f / longSide;
                            int scaledW = (int) (master.getWidth() * ratio);
                            int targetW = scaledW < 1 ? 1 : scaledW;
                            int scaledH = (int) (master.getHeight() * ratio);
                            base = Bitmap.createScaledBitmap(master, targetW, scaledH < 1 ? 1 : scaledH, true);
                        }
                        stacked = CameraHelper.stackBitmaps(base, preview);
                        if (base != master) {
                            base.recycle();
                        }
                    } catch (Throwable e) {
                        stacked = new f63(e);
                    }
                    result = (Bitmap) (stacked instanceof f63 ? null : stacked);
                }
                // On success the preview is posted and the caption counts as handled, so the
                // timestamp and caption steps are skipped; a toast is also posted when
                // DailyQuota2.canUse() is false.
                if (result != null) {
                    this.$handler.post(new FilterUpdateTask(preview, 1));
                    if (!DailyQuota2.canUse()) {
                        this.$handler.post(new ToastRunnable(this.$context, 0));
                    }
                    captionHandled = true;
                } else {
                    // On failure, a quota toast carrying the memory and debug flags is posted and
                    // the 4:3 master becomes the result, so the normal caption steps then run on
                    // it.
                    boolean lowMemory = MathUtils.lowMemory;
                    boolean debugMode = MathUtils.debugMode;
                    this.$handler.post(new DrawQuotaToast(lowMemory, this.$context, debugMode));
                    result = master;
                    captionHandled = false;
                }
            } finally {
                this.$zoomParams.ready = false;
            }
        } else {
            captionHandled = false;
        }
        // Reached when no Style was given or when the styled stack failed.
        if (!captionHandled) {
            if (this.$flip) {
                CaptionRenderer captionRenderer = CaptionRenderer.INSTANCE;
                result = CaptionRenderer.drawTimestamp(result);
            }
            int captionWidth;
            int captionHeight;
            FrameInfo captionInfo;
            if (this.$filterType != CaptionStyle.NONE) {
                CaptionRenderer captionRenderer2 = CaptionRenderer.INSTANCE;
                // Photo info is built and the pre-style size recorded before applyStyle, so the
                // stash context below describes the bitmap as it was before styling.
                captionInfo = CaptionRenderer.buildPhotoInfo(this.$context, this.$location, this.$overlayOptions, this.$timestamp, this.$stashCaption);
                captionWidth = result.getWidth();
                captionHeight = result.getHeight();
                result = CaptionRenderer.applyStyle(this.$context, result, this.$filterType, captionInfo, false);
            } else {
                captionHeight = 0;
                captionWidth = 0;
                captionInfo = null;
            }
            // Stashing stores the final bitmap and, when info exists, the pre-style size and info;
            // a 0x0 size is logged when no style was applied.
            if (this.$stashCaption) {
                if (captionInfo != null) {
                    CaptionStash.setContext(captionWidth, captionHeight, captionInfo);
                }
                boolean hasInfo = captionInfo != null;
                boolean live = this.$zoomParams.conflictState;
                Log.d("CaptionBake", StringOutlines.sizeBuilder(captionWidth, captionHeight, "stash[main] setCtx capW=", " capH=", " info=")
                        .append(hasInfo).append(" live=").append(live).toString());
                try {
                    CaptionStash.stash(result);
                } catch (Exception e5) {
                    // 暂存失败不影响成片
                }
            }
        }
        // Returns the finished bitmap, which is the stacked image when the caption-style branch
        // succeeded.
        return result;
    }
}
