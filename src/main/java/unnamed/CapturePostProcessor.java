/*
 * Turns a captured Bitmap into the finished photo through a fixed chain of stages in pipeline. The
 * stages are optional pre-scaling, then either zoom-gap upscaling with an off-centre shift and
 * aspect crop or a plain selection crop, then face-aware retouching, a filter or exposure pass,
 * denoising or post-filter sharpening, a capped digital-zoom upscale, and finally either a caption
 * overlay or colour correction with aspect baking and stashing. All settings are final fields set
 * by the constructor and only read by pipeline. Each stage takes the previous bitmap and passes on
 * its result, and replaced intermediates are recycled behind identity checks against bitmaps still
 * in use. While the caption stage runs it posts work to the given Handler and holds
 * zoomInfo.aborted at true.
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
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.IntStream;

// 成片后处理:变焦补足 / 偏心 / 选区裁剪、智能美颜、滤镜、降噪、数码放大、字印与画幅标签烘焙。
public final class CapturePostProcessor implements CaptureCallback2 {
    /**
     * When true, pipeline takes the zoom-compensation path (gap upscale, off-centre shift, crop to
     * label) and cropRect is only logged; when false, a non-null cropRect drives a plain selection
     * crop instead.
     */
    public final boolean zoomCrop;
    public final ZoomInfo zoomInfo;
    /**
     * Off-centre shift as a fraction of the current width (offsetY likewise of the height);
     * magnitudes up to 0.002 count as no shift, and the crop window moves opposite to the sign.
     */
    public final float offsetX;
    public final float offsetY;
    /**
     * Selection in normalised 0..1 coordinates, clamped before use on the landscape path; null
     * skips the selection crop.
     */
    public final RectF cropRect;
    /**
     * Aspect label handed to the crop helpers and appended to the size-chain log lines.
     */
    public final String label;
    /**
     * Rotation used to map cropRect onto landscape bitmaps before pixel cropping.
     */
    public final int rotation;
    /**
     * Forwarded to the exposure filter, the denoise sigma and strength helpers and the
     * post-filter.
     */
    public final float param;
    public final Context context;
    public final boolean faceEnabled;
    /**
     * Raw Set of BeautyOption values; an empty set disables retouching even when faceEnabled is
     * true.
     */
    public final Set beautyOptions;
    /**
     * Non-null routes colour through FilterApplier and enables a sharpening gain; null uses the
     * exposure filter with no sharpening gain.
     */
    public final FilterConfig filter;
    public final float gain;
    /**
     * Denoise strength; above 0.01 it enables denoising and is clamped to 0..1 before use.
     */
    public final float denoise;
    /**
     * Null skips the caption stage entirely.
     */
    public final CameraScope captionConfig;
    /**
     * Receives the preview, toast and broadcast tasks posted during the caption stage.
     */
    public final Handler handler;
    /**
     * Supplies the colour-correction and caption-stash switches read at the end of pipeline.
     */
    public final CameraPrefs debug;
    /**
     * Digital zoom factor; above 1.001 it scales the input at the start and again near the end,
     * where the result is capped to the input's long side.
     */
    public final float extraZoom;
    /**
     * AspectInfo.NONE skips the aspect bake and leaves the stash size at 0x0.
     */
    public final AspectInfo aspect;
    public final Location location;
    public final HdrOption hdr;
    /**
     * Passed to caption rendering and to the bake context.
     */
    public final long captureTime;

    /**
     * Only assigns fields; nothing is checked here, so every range or null rule applies when
     * pipeline reads the value.
     */
    public CapturePostProcessor(float extraZoom, boolean zoomCrop, ZoomInfo zoomInfo,
                                float offsetX, float offsetY, RectF cropRect,
                                String label, int rotation, float param, Context context,
                                String jpegQuality, int exposureLevel, boolean faceEnabled,
                                Set beautyOptions, FilterConfig filter, float gain, float denoise,
                                CameraScope captionConfig, Handler handler, CameraPrefs debug,
                                AspectInfo aspect, Location location, HdrOption hdr,
                                long captureTime) {
        this.extraZoom = extraZoom;
        this.zoomCrop = zoomCrop;
        this.zoomInfo = zoomInfo;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.cropRect = cropRect;
        this.label = label;
        this.rotation = rotation;
        this.param = param;
        this.context = context;
        this.faceEnabled = faceEnabled;
        this.beautyOptions = beautyOptions;
        this.filter = filter;
        this.gain = gain;
        this.denoise = denoise;
        this.captionConfig = captionConfig;
        this.handler = handler;
        this.debug = debug;
        this.aspect = aspect;
        this.location = location;
        this.hdr = hdr;
        this.captureTime = captureTime;
    }

    /**
     * Callback entry point: the argument is cast to Bitmap, so any other type fails with
     * ClassCastException, and pipeline's bitmap is returned as Object.
     */
    @Override
    public final Object invoke(Object o) {
        return pipeline((Bitmap) o);
    }

    /**
     * Each stage reassigns a working variable while bitmap keeps the input; the input is never
     * recycled here and its long side later caps the final upscale.
     */
    private Bitmap pipeline(Bitmap bitmap) {
        ExposureStats exposureStats = ExposureStats.INSTANCE;
        Bitmap processed;
        // The 1.001 threshold treats factors within rounding noise of 1 as no zoom, sparing a
        // full-image rescale.
        if (extraZoom > 1.001F) {
            processed = BitmapScaler.scale(bitmap, extraZoom);
        } else {
            processed = bitmap;
        }

        // ===== 变焦补足裁剪 =====
        if (zoomCrop) {
            // 请求变焦超出抓拍实测变焦的部分靠数码补足(比值不超过 1.05 时不补)
            float requestedZoom = zoomInfo.currentZoom3;
            float currentZoom = zoomInfo.currentZoom;

            // Example: requested 5.0 with measured 4.0 gives ratio 1.25, so upscale is 1.25; a
            // ratio of 1.04 keeps 1.0. A measured zoom of 0 or less, or a requested zoom at most
            // 1.001, also keeps 1.0, which avoids dividing by zero.
            float upscale = 1.0F;
            if (requestedZoom > 1.001F && currentZoom > 0.0F) {
                float ratio = requestedZoom / currentZoom;
                if (ratio > 1.05F) upscale = ratio;
            }

            Log.i("DemoAiZoom", "\u6210\u7247: \u8865\u88c1\u7f3a\u53e3=" + upscale
                    + " (\u6293\u62cd\u5b9e\u6d4b\u53d8\u7126=" + currentZoom
                    + ") \u504f\u5fc3=(" + offsetX + ", " + offsetY + ")");

            // Raw size and ratio feed only the size-chain log; the crops below use the current
            // processed size.
            int rawW = bitmap.getWidth();
            int rawH = bitmap.getHeight();
            String rawRatio = String.format("%.4f",
                    Float.valueOf((float) bitmap.getWidth() / bitmap.getHeight()));

            String rectDesc;
            if (cropRect != null) {
                rectDesc = String.format("%.4f x %.4f",
                        Float.valueOf(cropRect.width()),
                        Float.valueOf(cropRect.height()));
            } else {
                rectDesc = "\u65e0";
            }

            StringBuilder builder = Texts.sized(rawW, rawH,
                    "\u6210\u7247\u5c3a\u5bf8\u94fe: \u6293\u62cd=", "x", "(");
            TextAppend.appendAll(builder, rawRatio, ") \u9009\u533a=", rectDesc, " \u753b\u5e45=");
            Log.i("DemoAiZoom", builder.append(label).append(" extra=").append(extraZoom).toString());

            // upscale is either exactly 1.0 or above 1.05 here, so this test only skips scaling
            // when no gap was found.
            if (upscale > 1.02F) {
                processed = BitmapScaler.scale(processed, upscale);
            }

            // 偏心:按偏移量反向平移裁剪窗口,窗口两边各让出偏移量
            boolean shiftX = Math.abs(offsetX) > 0.002F;
            boolean shiftY = Math.abs(offsetY) > 0.002F;

            Bitmap shifted;
            if (shiftX || shiftY) {
                int curW = processed.getWidth();
                int curH = processed.getHeight();
                // Example: curW 4000 and offsetX 0.05 give half_x -200, fixedW 3600, maxX 400 and
                // aligned_x 200 - 200 = 0, so the window sits at the left edge; offsetX -0.05
                // gives aligned_x 400, the right edge.
                int half_x = (int) (-offsetX * curW);
                int half_y = (int) (-offsetY * curH);

                int fixedW = curW - Math.abs(half_x) * 2;
                // The 16-pixel floor keeps createBitmap valid when the offset would eat almost the
                // whole frame.
                if (fixedW < 16) fixedW = 16;
                int fixedH = curH - Math.abs(half_y) * 2;
                if (fixedH < 16) fixedH = 16;

                int maxX = curW - fixedW;
                // The clamp matters once fixedW was raised to 16: maxX is then smaller than twice
                // |half_x| and the shifted origin could fall outside 0..maxX.
                int aligned_x = ClampUtils.clampInt(maxX / 2 + half_x, 0, maxX);
                int maxY = curH - fixedH;
                int aligned_y = ClampUtils.clampInt(maxY / 2 + half_y, 0, maxY);

                shifted = Bitmap.createBitmap(processed, aligned_x, aligned_y, fixedW, fixedH);
            } else {
                shifted = processed;
            }

            // The aspect crop runs after the shift, so the final ratio follows label whatever the
            // shift removed.
            Bitmap framed = BitmapScaler.cropToAspect(label, shifted);
            String framedRatio = String.format("%.4f",
                    Float.valueOf((float) framed.getWidth() / framed.getHeight()));
            // Logs the size after the gap upscale, after the shift and after the aspect crop, with
            // the final ratio.
            Log.i("DemoAiZoom",
                    Texts.sized(processed.getWidth(), processed.getHeight(),
                            "\u6210\u7247\u5c3a\u5bf8\u94fe: \u7f3a\u53e3\u540e=", "x", " \u5e73\u79fb\u540e=")
                            .append(shifted.getWidth()).append("x").append(shifted.getHeight())
                            .append(" \u753b\u5e45\u88c1\u540e=").append(framed.getWidth()).append("x")
                            .append(framed.getHeight()).append("(").append(framedRatio).append(")").toString());
            processed = framed;

        } else if (cropRect != null) {
            // 选区 -> 像素裁剪(横幅先按旋转换算选区)
            if (processed.getWidth() > processed.getHeight()) {
                RectF rotated = CameraState.rotateRect(cropRect, rotation, true);
                float xLeft = rotated.left;
                float yTop = rotated.top;
                float xRight = rotated.right;
                float yBottom = rotated.bottom;

                // Example: width 4000, left 0.9, selection width 0.2 gives x_int 3600 and fix_w
                // 800, trimmed to the remaining 400. Selection sizes under 0.05 are raised to 0.05
                // of the side.
                int x_int = (int) (ClampUtils.clampFloat(xLeft, 0.0F, 1.0F) * processed.getWidth());
                int y_int = (int) (ClampUtils.clampFloat(yTop, 0.0F, 1.0F) * processed.getHeight());
                int fix_w = (int) (ClampUtils.clampFloat(xRight - xLeft, 0.05F, 1.0F) * processed.getWidth());
                int rem_w = processed.getWidth() - x_int;
                if (fix_w > rem_w) fix_w = rem_w;
                int fix_h = (int) (ClampUtils.clampFloat(yBottom - yTop, 0.05F, 1.0F) * processed.getHeight());
                int rem_h = processed.getHeight() - y_int;
                if (fix_h > rem_h) fix_h = rem_h;

                // A crop under 16 pixels on either side is dropped and the uncropped bitmap
                // continues.
                if (fix_w >= 16 && fix_h >= 16) {
                    processed = Bitmap.createBitmap(processed, x_int, y_int, fix_w, fix_h);
                }
            } else {
                processed = CameraState.cropToRect(processed, cropRect, label);
            }
        }

        // ===== 智能美颜 =====
        Bitmap beforeBeauty = processed;
        if (faceEnabled && !beautyOptions.isEmpty()) {
            // Detection runs on the helper's detection-sized bitmap; the geometry in analysis is
            // later scaled by the processed width, so it does not depend on that size.
            Bitmap detectInput = FaceDetectorHolder.downscaleForDetection(processed);
            FaceAnalysis analysis = null;
            if (detectInput != null) {
                try {
                    // One count: either listener releases it. faces starts as EmptyFaces and is
                    // handed to the success callback together with the latch.
                    CountDownLatch latch = new CountDownLatch(1);
                    ValueHolder faces = new ValueHolder(0);
                    faces.value = EmptyFaces.INSTANCE;
                    boolean finished = false;
                    try {
                        PendingTask task = ((FaceDetector) FaceDetectorHolder.detector.getValue())
                                .process(InputImage.fromBitmap(detectInput, 0));
                        TaskListener successListener = new TaskListener(new FaceResultCallback(14, faces, latch), 13);
                        PendingTaskImpl taskImpl = (PendingTaskImpl) task;
                        taskImpl.addSuccessListener(TaskExecutorHolder.executor, successListener);
                        taskImpl.addFailureListener(new TaskListener(latch, 14));
                        // Waits at most 1500 ms; on timeout finished stays false, no analysis is
                        // made and retouching is skipped for this photo.
                        if (!latch.await(1500L, TimeUnit.MILLISECONDS)) {
                            Log.w("DemoBeautyFace",
                                    "\u4eba\u8138\u68c0\u6d4b\u8d85\u65f6 1500ms\uff0c\u672c\u6b21\u4e0d\u505a\u7f8e\u989c");
                        } else {
                            finished = true;
                        }
                    } catch (Exception e) {
                        Log.w("DemoBeautyFace",
                                "\u4eba\u8138\u68c0\u6d4b\u5f02\u5e38\uff0c\u672c\u6b21\u4e0d\u505a\u7f8e\u989c", e);
                    }
                    // The failure listener also releases the latch, so finished can be true after
                    // a failed detection, and analyze then receives whatever faces holds, starting
                    // with EmptyFaces.
                    if (finished) {
                        analysis = FaceDetectorHolder.analyze((List) faces.value, detectInput);
                    }
                } finally {
                    // Runs even after an exception; the detection bitmap is recycled only when it
                    // is a separate bitmap from processed.
                    if (detectInput != processed) {
                        detectInput.recycle();
                    }
                }
            }

            if (analysis != null) {
                if (beautyOptions.isEmpty()) {
                    Log.i("DemoBeauty",
                            "\u7f8e\u989c\u9879\u4e3a\u7a7a\uff08\u672c\u5730\u5206\u6790\u6ca1\u9009\u4e2d\u4efb\u4f55\u4e00\u9879\uff09\uff0c\u539f\u6837\u8fd4\u56de");
                } else {
                    int width = processed.getWidth();
                    int height = processed.getHeight();
                    if (width > 0 && height > 0) {
                        // 人脸几何均以图宽为单位归一
                        float widthF = width;
                        SlimGeometry slim = analysis.slim;
                        Ellipse face = analysis.face;
                        // Slimming needs the SLIM option and a push above 1e-05 of the image
                        // width; otherwise push is 0 for margins and logs.
                        boolean slimOn = beautyOptions.contains(BeautyOption.SLIM) && slim.push > 1e-05F;
                        float slimPush = slimOn ? slim.push * widthF : 0.0F;
                        float slimRadius = slim.radius * widthF;
                        // A face ellipse with either radius at most 0.0001 of the width is treated
                        // as degenerate and skips all retouching.
                        if (!(face.radiusX <= 0.0001F) && !(face.radiusY <= 0.0001F)) {
                            float faceWidth = face.radiusX * 2.0F * widthF;
                            // Example: width 1000 and face.radiusX 0.1 give faceWidth 200 and
                            // margin max(slimPush, 20) + 2, so 22 px when the push is 10 px.
                            float margin = Math.max(slimPush, faceWidth * 0.1F) + 2.0F;
                            float faceCenterX = face.centerX * widthF;
                            float faceRadiusX = face.radiusX * widthF;
                            float left = faceCenterX - faceRadiusX;
                            float faceCenterY = face.centerY * widthF;
                            float faceRadiusY = face.radiusY * widthF;
                            float top = faceCenterY - faceRadiusY;
                            float right = faceRadiusX + faceCenterX;
                            float bottom = faceRadiusY + faceCenterY;
                            if (slimOn) {
                                // 处理区同时覆盖瘦脸椭圆
                                float slimCenterX = slim.centerX * widthF;
                                float slimRadiusX = slim.radiusX * widthF;
                                left = Math.min(left, slimCenterX - slimRadiusX);
                                float slimRadiusY = slim.radiusY * widthF;
                                float slimCenterY = slim.centerY * widthF;
                                top = Math.min(top, slimCenterY - slimRadiusY);
                                right = Math.max(right, slimRadiusX + slimCenterX);
                                bottom = Math.max(bottom, slimRadiusY + slimCenterY);
                            }
                            // The clamps keep the region non-empty and inside the image: left
                            // 0..width-1, right left+1..width. Example: left - margin = -15
                            // becomes 0, and right + margin = 1040 on a 1000-wide image becomes
                            // 1000.
                            int regionLeft = ClampUtils.clampInt((int) (left - margin), 0, width - 1);
                            int regionTop = ClampUtils.clampInt((int) (top - margin), 0, height - 1);
                            int regionRight = ClampUtils.clampInt(Rounding.roundToInt(right + margin), regionLeft + 1, width);
                            int regionBottom = ClampUtils.clampInt(Rounding.roundToInt(bottom + margin), regionTop + 1, height);
                            int regionW = regionRight - regionLeft;
                            int regionH = regionBottom - regionTop;
                            // Regions under 4x4 are skipped, and ExposureStats.canAllocate is
                            // asked before any buffer is made; a refusal also skips retouching.
                            if (regionW >= 4 && regionH >= 4
                                    && ExposureStats.canAllocate(regionW, regionH, slimOn ? 13 : 9,
                                    "\u667a\u80fd\u7f8e\u989c")) {
                                Bitmap beautified;
                                try {
                                    // The whole image is copied as mutable ARGB_8888 and only the
                                    // region is overwritten later; an OOM here is logged and
                                    // retouching is skipped.
                                    beautified = processed.copy(Bitmap.Config.ARGB_8888, true);
                                } catch (OutOfMemoryError e) {
                                    Log.w("DemoBeauty", "\u590d\u5236\u4f4d\u56fe OOM\uff0c\u8df3\u8fc7\u7f8e\u989c", e);
                                    beautified = null;
                                }
                                if (beautified != null) {
                                    int pixelCount = regionW * regionH;
                                    int[] pixels = new int[pixelCount];
                                    // Reads the region from processed, not from the copy, with
                                    // regionW as the row stride, so the buffer is row-major local
                                    // pixels.
                                    processed.getPixels(pixels, 0, regionW, regionLeft, regionTop, regionW, regionH);
                                    int[] slimmed;
                                    if (slimOn) {
                                        slimmed = new int[pixelCount];
                                        float[] leftJaw = PointMapper.toRegion(widthF, regionLeft, regionTop, slim.leftJaw);
                                        float[] rightJaw = PointMapper.toRegion(widthF, regionLeft, regionTop, slim.rightJaw);
                                        // Jaw points are moved into region-local pixels first; the
                                        // slimming warp then runs one row per parallel task,
                                        // reading pixels and writing slimmed. Without slimming,
                                        // slimmed simply aliases pixels.
                                        IntStream stream = IntStream.range(0, regionH).parallel();
                                        SlimRowTask slimTask = new SlimRowTask(regionW, leftJaw, rightJaw, slimRadius,
                                                slimPush, slim.centerX * widthF - regionLeft,
                                                slim.centerY * widthF - regionTop, slim.radiusX * widthF,
                                                slim.radiusY * widthF, slimmed, pixels, regionH);
                                        stream.forEach(slimTask);
                                    } else {
                                        slimmed = pixels;
                                    }
                                    // One mask byte per region pixel, built from the slimmed
                                    // colours with rows processed in parallel.
                                    byte[] mask = new byte[pixelCount];
                                    IntStream.range(0, regionH).parallel()
                                            .forEach(new MaskRowTask(slimmed, regionW, 0, mask));
                                    // Step is about 1% of the face width, at least 1: a 200 px
                                    // face gives 2.
                                    int step = Math.max(1, (int) (faceWidth * 0.01F));
                                    float regionLeftF = regionLeft;
                                    float localCenterX = faceCenterX - regionLeftF;
                                    float regionTopF = regionTop;
                                    float localCenterY = faceCenterY - regionTopF;
                                    boolean smooth = beautyOptions.contains(BeautyOption.SMOOTH);
                                    boolean whiten = beautyOptions.contains(BeautyOption.WHITEN);
                                    boolean fill = beautyOptions.contains(BeautyOption.FILL);
                                    boolean eye = beautyOptions.contains(BeautyOption.EYE);
                                    boolean lip = beautyOptions.contains(BeautyOption.LIP);
                                    boolean blemish = beautyOptions.contains(BeautyOption.BLEMISH);
                                    // Example: SMOOTH with BLEMISH gives 0.7 and sigma scale 2.2;
                                    // BLEMISH alone gives 0.25 with 2.2; SMOOTH alone gives 0.45
                                    // with 1.0.
                                    float smoothStrength = (smooth ? 0.45F : 0.0F) + (blemish ? 0.25F : 0.0F);
                                    float sigmaScale;
                                    if (blemish) {
                                        sigmaScale = 2.2F;
                                    } else {
                                        sigmaScale = 1.0F;
                                    }
                                    // 眼、唇椭圆换算到处理区坐标
                                    Ellipse leftEye = analysis.leftEye;
                                    // Each box is {centerX, centerY, radiusX, radiusY} in region
                                    // pixels, or null when analysis has no such feature; the row
                                    // task receives the nulls as given.
                                    float[] leftEyeBox;
                                    if (leftEye != null) {
                                        leftEyeBox = new float[]{leftEye.centerX * widthF - regionLeftF,
                                                leftEye.centerY * widthF - regionTopF, leftEye.radiusX * widthF,
                                                leftEye.radiusY * widthF};
                                    } else {
                                        leftEyeBox = null;
                                    }
                                    Ellipse rightEye = analysis.rightEye;
                                    float[] rightEyeBox;
                                    if (rightEye != null) {
                                        rightEyeBox = new float[]{rightEye.centerX * widthF - regionLeftF,
                                                rightEye.centerY * widthF - regionTopF, rightEye.radiusX * widthF,
                                                rightEye.radiusY * widthF};
                                    } else {
                                        rightEyeBox = null;
                                    }
                                    Ellipse lipEllipse = analysis.lip;
                                    float[] lipBox;
                                    if (lipEllipse != null) {
                                        lipBox = new float[]{lipEllipse.centerX * widthF - regionLeftF,
                                                lipEllipse.centerY * widthF - regionTopF, lipEllipse.radiusX * widthF,
                                                lipEllipse.radiusY * widthF};
                                    } else {
                                        lipBox = null;
                                    }
                                    // A separate output buffer means slimmed, the row task's
                                    // input, is not overwritten while other rows still read it.
                                    int[] output = new int[pixelCount];
                                    IntStream.range(0, regionH).parallel()
                                            .forEach(new BeautyRowTask(regionW, slimmed, localCenterX, localCenterY,
                                                    faceRadiusX, faceRadiusY, eye, smooth, blemish, leftEyeBox,
                                                    rightEyeBox, lip, lipBox, output, smoothStrength, mask, step,
                                                    regionH, sigmaScale, whiten, fill));
                                    // Only the region is written back into the copy; every pixel
                                    // outside it still equals processed.
                                    beautified.setPixels(output, 0, regionW, regionLeft, regionTop, regionW, regionH);

                                    // The rest of this block only builds log text: region size and
                                    // origin, options, slim push and radius, smoothing, feature
                                    // presence and step.
                                    String optionText = IterableTexts.join(beautyOptions, "+", null, null, null, 62);
                                    String slimText;
                                    if (slimOn) {
                                        slimText = String.format("%.1f", Float.valueOf(slimPush)) + "px/r="
                                                + String.format("%.1f", Float.valueOf(slimRadius)) + "px";
                                    } else {
                                        slimText = "\u5173";
                                    }
                                    boolean hasLeftEye = leftEyeBox != null;
                                    boolean hasRightEye = rightEyeBox != null;
                                    boolean hasLip = lipBox != null;
                                    StringBuilder builder = Texts.sized(width, height,
                                            "\u667a\u80fd\u7f8e\u989c\uff1a\u56fe ", "x", " \u5904\u7406\u533a ");
                                    builder.append(regionW);
                                    builder.append("x");
                                    builder.append(regionH);
                                    builder.append("@(");
                                    builder.append(regionLeft);
                                    builder.append(",");
                                    builder.append(regionTop);
                                    builder.append(") \u9879=");
                                    TextAppend.appendAll(builder, optionText, " \u7626\u8138=", slimText, " \u5e73\u6ed1=");
                                    TextAppend.appendFloats(builder, smoothStrength, "(\u03c3\u00d7", sigmaScale, ") \u773c=");
                                    Log.i("DemoBeauty",
                                            builder.append(hasLeftEye).append("/").append(hasRightEye).append(" \u5507=")
                                                    .append(hasLip).append(" step=").append(step).toString());
                                    // The geometry log prints the raw width-normalised values, not
                                    // the pixel values used above.
                                    if (slimOn) {
                                        String leftJawText = ArrayTexts.join(slim.leftJaw, ",", new FloatFormatter(18), 30);
                                        String rightJawText = ArrayTexts.join(slim.rightJaw, ",", new FloatFormatter(19), 30);
                                        String radiusText = String.format("%.3f", Float.valueOf(slim.radius));
                                        String pushText = String.format("%.4f", Float.valueOf(slim.push));
                                        String slimCenterXText = String.format("%.3f", Float.valueOf(slim.centerX));
                                        String slimCenterYText = String.format("%.3f", Float.valueOf(slim.centerY));
                                        String slimRadiusXText = String.format("%.3f", Float.valueOf(slim.radiusX));
                                        String slimRadiusYText = String.format("%.3f", Float.valueOf(slim.radiusY));
                                        String faceCenterXText = String.format("%.3f", Float.valueOf(face.centerX));
                                        String faceCenterYText = String.format("%.3f", Float.valueOf(face.centerY));
                                        String faceRadiusXText = String.format("%.3f", Float.valueOf(face.radiusX));
                                        String faceRadiusYText = String.format("%.3f", Float.valueOf(face.radiusY));
                                        StringBuilder geometry = Texts.join(
                                                "\u667a\u80fd\u7f8e\u989c\u51e0\u4f55(\u56fe\u5bbd\u5355\u4f4d)\uff1a\u4e0b\u988cL\u6bb5=(",
                                                leftJawText, ") \u4e0b\u988cR\u6bb5=(", rightJawText, ") r=");
                                        TextAppend.appendAll(geometry, radiusText, " push=", pushText,
                                                " \u7626\u8138\u692d\u5706=(");
                                        TextAppend.appendAll(geometry, slimCenterXText, ",", slimCenterYText, ",");
                                        TextAppend.appendAll(geometry, slimRadiusXText, ",", slimRadiusYText,
                                                ") \u4eba\u8138\u692d\u5706=(");
                                        TextAppend.appendAll(geometry, faceCenterXText, ",", faceCenterYText, ",");
                                        Log.i("DemoBeauty",
                                                TextFinish.appendToString(geometry, faceRadiusXText, ",", faceRadiusYText, ")"));
                                    }
                                    // From here processed is the retouched copy while beforeBeauty
                                    // still points at the bitmap before it.
                                    processed = beautified;
                                }
                            }
                        }
                    }
                }
            }
        }

        // ===== 滤镜 =====
        Bitmap b0;
        // With a filter the exposure pass is skipped; without one it runs using the HDR flag,
        // param and gain.
        if (filter != null) {
            b0 = FilterApplier.apply(filter, processed, true);
        } else {
            b0 = exposureStats.applyFilter(processed, zoomInfo.hdrEnabled, null, 1.0F, param, gain);
        }
        // Recycles only the retouched copy, and only when the colour step returned a different
        // bitmap.
        if (processed != beforeBeauty && processed != b0) {
            processed.recycle();
        }

        // ----- 降噪,或仅有滤镜时的锐化 -----
        boolean hasFilter = filter != null;
        float filterGain;
        if (hasFilter) {
            // The snapshot gain is used only with a filter; without one filterGain is 0, which
            // turns off the denoise sharpening factor below.
            filterGain = ExposureStats.snapshot(false).gain * 1.0F;
        } else {
            filterGain = 0.0F;
        }
        Bitmap b1;
        if (denoise > 0.01F) {
            float sigma = ClampUtils.clampFloat(denoise, 0.0F, 1.0F);
            int wi0 = b0.getWidth();
            int hi0 = b0.getHeight();
            Bitmap noisecorit;
            // Denoising also needs at least 8x8 pixels and approval from canAllocate; otherwise b0
            // passes through unchanged.
            if (!(sigma <= 0.01F) && wi0 >= 8 && hi0 >= 8
                    && ExposureStats.canAllocate(wi0, hi0, 7, "AI \u667a\u80fd\u964d\u566a")) {
                long start = System.currentTimeMillis();
                // The byte buffer is sized for 4 bytes per pixel, so other configs are copied to
                // ARGB_8888 first.
                Bitmap rgba = b0.getConfig() == Bitmap.Config.ARGB_8888
                        ? b0
                        : b0.copy(Bitmap.Config.ARGB_8888, false);
                // Example: 4000x3000 needs 48,000,000 bytes.
                ByteBuffer buf = ByteBuffer.allocate(wi0 * hi0 * 4);
                rgba.copyPixelsToBuffer(buf);
                byte[] rgb = buf.array();
                // 色度降噪仅在强度足够且像素数不超过 2000 万时开启
                boolean chroma = sigma >= 0.35F && (long) hi0 * wi0 <= 20000000L;
                float v0 = ExposureStats.computeSigma(param, sigma);
                // Works in place on rgb; the sharpening factor is filterGain times the computed
                // sigma, so it is zero without a filter.
                ExposureStats.denoise(exposureStats, rgb, wi0, hi0, filterGain * v0, sigma, chroma, v0,
                        ExposureStats.computeStrength(param, sigma), 0, 576);
                // On API 26 and above the result keeps the source colour space; otherwise it is
                // plain ARGB_8888.
                ColorSpace cs = rgba.getColorSpace();
                if (cs != null && Build.VERSION.SDK_INT >= 26) {
                    noisecorit = BitmapFactoryHelper.create(wi0, hi0, rgba.hasAlpha(), cs);
                } else {
                    noisecorit = Bitmap.createBitmap(wi0, hi0, Bitmap.Config.ARGB_8888);
                }
                noisecorit.copyPixelsFromBuffer(ByteBuffer.wrap(rgb));
                if (rgba != b0) {
                    rgba.recycle();
                }
                Log.i("DemoPhotoEnhance",
                        String.format(Texts.sized(wi0, hi0, "\u667a\u80fd\u964d\u566a ", "x",
                                        " \u5f3a\u5ea6=%.2f \u8272\u5ea6=").append(chroma).append(" \u9510\u5316=%.2f").toString(),
                                Float.valueOf(sigma), Float.valueOf(filterGain))
                                + " \u6e05\u6670\u5ea6\u8d9f=" + ExposureStats.sharpnessScore(wi0, hi0) + " \u8017\u65f6="
                                + (System.currentTimeMillis() - start) + "ms");
            } else {
                noisecorit = b0;
            }
            // The stage input is recycled only when a new bitmap replaced it and it is neither the
            // input bitmap nor the pre-retouch bitmap.
            if (noisecorit != b0) {
                if (b0 != beforeBeauty && b0 != bitmap) {
                    b0.recycle();
                }
            }
            b1 = noisecorit;
        } else if (hasFilter) {
            // Without denoising, a filter still gets a sharpening pass using the filter gain; the
            // same recycle rule applies.
            b1 = ExposureStats.applyPostFilter(b0, filterGain, null, param, gain, 4);
            if (b1 != b0) {
                if (b0 != beforeBeauty && b0 != bitmap) {
                    b0.recycle();
                }
            }
        } else {
            b1 = b0;
        }

        // 数码变焦放大,长边以原图为限
        if (extraZoom > 1.001F) {
            // The cap is the input's long side: a 4000x3000 capture limits the result to 4000 px
            // on its longest side.
            Bitmap upscaled = ExposureStats.scaleMaxSide(b1, extraZoom, Math.max(bitmap.getWidth(), bitmap.getHeight()));
            if (upscaled != b1) {
                if (b1 != beforeBeauty && b1 != bitmap) {
                    b1.recycle();
                }
                b1 = upscaled;
            }
        }

        // ---------- 字印 ----------
        boolean captionApplied = false;
        if (captionConfig != null) {
            // Held true only for the caption work; the finally resets it even when rendering
            // throws.
            zoomInfo.aborted = true;
            try {
                // The caption is drawn on a snapshot of b1, and that snapshot is posted to the
                // handler before caption processing starts.
                Bitmap baseBitmap = Starter.snapshotBase(b1);
                handler.post(new BitmapPostTask(baseBitmap, 0));
                handler.post(new PostTask(4));
                Bitmap captionBitmap = BitmapPipeline.process(baseBitmap, captionConfig.layout,
                        new MainHandlerTask(handler, 10));
                Bitmap rendered;
                if (captionBitmap != null) {
                    rendered = Starter.renderCaption(captionBitmap, captureTime);
                } else {
                    rendered = null;
                }
                // A missing caption bitmap or render counts as failure, the same as a failed
                // composition.
                if (rendered == null) {
                    b1 = null;
                } else {
                    Object composite;
                    try {
                        // Any Throwable from composing becomes a FailedResult, which the next line
                        // turns into null, so it never escapes pipeline.
                        composite = Starter.compose(baseBitmap, rendered);
                    } catch (Throwable t) {
                        composite = new FailedResult(t);
                    }
                    b1 = (Bitmap) (composite instanceof FailedResult ? null : composite);
                }
                if (b1 != null) {
                    handler.post(new BitmapPostTask(rendered, 1));
                    if (!DeviceInfo.isToastBlocked()) {
                        handler.post(new ToastTask(context, 0));
                    }
                    captionApplied = true;
                } else {
                    // 字印失败:通知并退回复制的底图
                    boolean flag = BitmapPipeline.flag;
                    boolean secondFlag = BitmapPipeline.secondFlag;
                    handler.post(new BroadcastTask(flag, context, secondFlag));
                    // Falls back to the snapshot; captionApplied stays false, so the final stage
                    // still runs on it.
                    b1 = baseBitmap;
                }
            } finally {
                zoomInfo.aborted = false;
            }
        }

        // ---------- 校色、画幅标签烘焙与字印缓存 ----------
        if (!captionApplied) {
            if (debug.colorCorrectionEnabled()) {
                b1 = ColorCorrection.correct(b1);
            }
            BakeContext bakeCtx = null;
            int bakeW = 0;
            // bakeW and bakeH record the size before the aspect bake and stay 0 when aspect is
            // NONE, which is what the stash log then shows.
            int bakeH = 0;
            if (aspect != AspectInfo.NONE) {
                bakeCtx = ColorCorrection.createContext(context, location, hdr, captureTime);
                bakeW = b1.getWidth();
                bakeH = b1.getHeight();
                b1 = ColorCorrection.apply(context, b1, aspect, bakeCtx, false);
            }
            // The stash gets the context only when a bake happened, but it gets the bitmap in both
            // cases.
            if (debug.captionStashEnabled()) {
                if (bakeCtx != null) {
                    CaptionStash.setContext(bakeW, bakeH, bakeCtx);
                }
                boolean hasCtx = bakeCtx != null;
                boolean live = zoomInfo.hdrEnabled;
                Log.d("CaptionBake",
                        Texts.sized(bakeW, bakeH, "stash[main] setCtx capW=", " capH=", " info=").append(hasCtx)
                                .append(" live=").append(live).toString());
                try {
                    CaptionStash.setBitmap(b1);
                } catch (Exception ignored) {
                    // 缓存失败不影响成片
                }
            }
        }
        // Returns the last stage's bitmap; the caller owns it, and the input bitmap is never
        // recycled by this method.
        return b1;
    }
}
