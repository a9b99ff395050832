/*
 * Coroutine body that decodes one region of an image from a content Uri, allowing for rotation, at
 * a given sample size. The requested rectangle is in rotated coordinates. It is mapped back into
 * source coordinates, aligned to the sample size, clamped to the image, decoded with
 * BitmapRegionDecoder and rotated to match. The result is a DecodedRegion whose bounds are the
 * region actually decoded, in rotated coordinates. Any failure, or a region too small to decode,
 * gives null. invoke creates a fresh instance and runs it at once, and the body has no suspension
 * point.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.InputStream;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class RegionBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Uri uri;
    public final RegionSpec options;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int sampleSize;

    public RegionBitmapLoader(Context context, Uri uri, RegionSpec options, int left, int top, int right, int bottom, int sampleSize, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
        this.options = options;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.sampleSize = sampleSize;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((RegionBitmapLoader) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored. Only the captured fields and the completion carry over to
        // the new instance.
        return new RegionBitmapLoader(this.context, this.uri, this.options, this.left, this.top, this.right, this.bottom, this.sampleSize, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result is a failure.
        ResultKt.throwOnFailure(result);
        Uri uri = this.uri;
        Rect rect = new Rect(this.left, this.top, this.right, this.bottom);
        int i = this.sampleSize;
        Context context = this.context;
        context.getClass();
        RegionSpec regionSpec = this.options;
        int i2 = regionSpec.height;
        int i3 = regionSpec.width;
        int i4 = regionSpec.rotation;
        try {
            // Forward transform: rotate the source image and move it back to the origin
            Matrix matrix = new Matrix();
            matrix.postRotate(i4);
            RectF rectF = new RectF(0.0f, 0.0f, i3, i2);
            matrix.mapRect(rectF);
            // Shifting by the rotated bounds' top-left corner puts the rotated image at the
            // origin. For example, rotation 90 maps width 100 and height 50 to (-50, 0, 0, 100),
            // and translating by (50, 0) gives a 50 by 100 image.
            matrix.postTranslate(-rectF.left, -rectF.top);
            Matrix matrix2 = new Matrix();
            // A matrix that cannot be inverted gives null. The inverse maps the requested
            // rectangle from rotated coordinates back to source coordinates.
            if (!matrix.invert(matrix2)) {
                return null;
            }
            RectF rectF2 = new RectF(rect);
            matrix2.mapRect(rectF2);
            int i5 = 1;
            // A sample size below 1 is treated as 1.
            if (i >= 1) {
                i5 = i;
            }
            // Align the requested region in source coordinates to the sample size
            float f = i5;
            // Left and top round down and right and bottom round up to multiples of the sample
            // size, so the decoded area never shrinks. With sample 4, left 10 becomes 8 and right
            // 21 becomes 24.
            int floor = (int) (((float) Math.floor(rectF2.left / f)) * f);
            int floor2 = (int) (((float) Math.floor(rectF2.top / f)) * f);
            int ceil = (int) (((float) Math.ceil(rectF2.right / f)) * f);
            int ceil2 = (int) (((float) Math.ceil(rectF2.bottom / f)) * f);
            // Clamping keeps the region inside the source image of width i3 and height i2. For
            // example, a right edge of 24 on a 20-wide image becomes 20.
            int coerceInInt = RangesKt.coerceIn(floor, 0, i3);
            int coerceInInt2 = RangesKt.coerceIn(floor2, 0, i2);
            int coerceInInt3 = RangesKt.coerceIn(ceil, 0, i3);
            int coerceInInt4 = RangesKt.coerceIn(ceil2, 0, i2);
            // A region narrower or shorter than 8 source pixels after clamping is not decoded and
            // gives null.
            if (coerceInInt3 - coerceInInt < 8 || coerceInInt4 - coerceInInt2 < 8) {
                return null;
            }
            Rect rect2 = new Rect(coerceInInt, coerceInInt2, coerceInInt3, coerceInInt4);
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            if (openInputStream == null) {
                return null;
            }
            Bitmap bitmap = null;
            try {
                // From API 31 the one-argument factory is used. Older versions use the
                // two-argument form with false.
                BitmapRegionDecoder newInstance = Build.VERSION.SDK_INT >= 31 ? BitmapRegionDecoder.newInstance(openInputStream) : BitmapRegionDecoder.newInstance(openInputStream, false);
                if (newInstance != null) {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = i5;
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        bitmap = newInstance.decodeRegion(rect2, options);
                        // The decoder is recycled both on success and when decodeRegion throws.
                        newInstance.recycle();
                    } catch (Throwable th) {
                        newInstance.recycle();
                        throw th;
                    }
                }
            } catch (Throwable th2) {
                // On a decoding error the stream is closed with the error attached and the error
                // is rethrown to the outer catch, which logs it and returns null.
                try {
                    throw th2;
                } catch (Throwable th3) {
                    CloseableKt.closeFinally(openInputStream, th2);
                    throw th3;
                }
            }
            // Closes the stream on the normal path. A null decoder leaves bitmap null, so null is
            // returned below.
            openInputStream.close();
            if (bitmap == null) {
                return null;
            }
            // Rotates the decoded pixels to the requested orientation. The unrotated bitmap is
            // recycled only when createBitmap returned a different object.
            if (i4 != 0) {
                Matrix matrix3 = new Matrix();
                matrix3.postRotate(i4);
                Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix3, true);
                if (createBitmap != bitmap) {
                    bitmap.recycle();
                }
                bitmap = createBitmap;
            }
            RectF rectF3 = new RectF(rect2);
            // The forward matrix maps the aligned source region into rotated coordinates, so the
            // returned bounds can be larger than the request. They are rounded to ints and
            // returned with the sample size actually used.
            matrix.mapRect(rectF3);
            return new DecodedRegion(bitmap, Math.round(rectF3.left), Math.round(rectF3.top), Math.round(rectF3.right), Math.round(rectF3.bottom), i5);
        } catch (Throwable th4) {
            // Logs the requested rectangle and the raw sample size, not the adjusted one, then
            // returns null.
            Log.w("RegionBitmapDecode", "区域解码失败 want=" + rect + " sample=" + i, th4);
            return null;
        }
    }
}
