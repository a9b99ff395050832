package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Draws the photo frame styles with their texts (caption, place, date, device) and bakes a caption
 * that arrived after saving into the stored photo. The frame is laid out from the photo size
 * alone, so the photo's place inside a framed picture can always be found again.
 */
public final class CaptionRenderer {
    public static final CaptionRenderer INSTANCE = new CaptionRenderer();

    /** Caption the video frame bar draws while a live photo is finished; null draws none. */
    public static volatile String sourceText;

    private static final int[] FRAME_COLORS = {0xFFFFFFFF, 0xFFF3EEE4, 0xFF1B1A17, 0xFFF6DDE0, 0xFFDCE7F2};

    private CaptionRenderer() {
    }

    public static void setSourceText(String text) {
        sourceText = text;
    }

    public static CaptionStyle parseStyle(String key) {
        if (key == null) {
            return CaptionStyle.NONE;
        }
        switch (key) {
            case "brand": return CaptionStyle.BRAND;
            case "polaroid": return CaptionStyle.POLAROID;
            case "film": return CaptionStyle.FILM;
            case "minimal": return CaptionStyle.MINIMAL;
            case "overlay": return CaptionStyle.OVERLAY;
            case "glass": return CaptionStyle.GLASS;
            default: return CaptionStyle.NONE;
        }
    }

    /** Margins {left, top, right, bottom} of a style around a photo of w x h. */
    private static int[] margins(CaptionStyle style, int w, int h) {
        float s = Math.min(w, h);
        switch (style) {
            case BRAND: return new int[]{(int) (s * 0.04f), (int) (s * 0.04f), (int) (s * 0.04f), (int) (s * 0.16f)};
            case POLAROID: return new int[]{(int) (s * 0.06f), (int) (s * 0.06f), (int) (s * 0.06f), (int) (s * 0.28f)};
            case FILM: return new int[]{(int) (s * 0.08f), (int) (s * 0.06f), (int) (s * 0.08f), (int) (s * 0.14f)};
            case MINIMAL: return new int[]{(int) (s * 0.05f), (int) (s * 0.2f), (int) (s * 0.05f), (int) (s * 0.18f)};
            case OVERLAY: return new int[]{0, (int) (s * 0.12f), 0, (int) (s * 0.2f)};
            default: return new int[]{0, 0, 0, 0};
        }
    }

    private static int background(CaptionStyle style, int colorIndex) {
        switch (style) {
            case BRAND: return 0xFFF3EEE4;
            case FILM: return 0xFF1B1A17;
            case OVERLAY: return Color.BLACK;
            default: return FRAME_COLORS[Math.floorMod(colorIndex, FRAME_COLORS.length)];
        }
    }

    private static boolean isDark(int color) {
        return Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 < 128000;
    }

    /**
     * The photo drawn inside its frame with the info's texts. NONE returns the photo itself; the
     * glass style draws the texts on a translucent panel over the photo's lower part.
     */
    public static Bitmap drawFrame(Bitmap photo, CaptionStyle style, FrameInfo info) {
        if (style == CaptionStyle.NONE) {
            return photo;
        }
        int w = photo.getWidth();
        int h = photo.getHeight();
        int[] m = margins(style, w, h);
        Bitmap out = Bitmap.createBitmap(w + m[0] + m[2], h + m[1] + m[3], Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        int bg = background(style, info.colorIndex);
        canvas.drawColor(bg);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(photo, m[0], m[1], paint);
        float s = Math.min(w, h);
        String first = info.caption != null && !info.caption.trim().isEmpty() ? info.caption : info.placeText;
        StringBuilder second = new StringBuilder(info.dateText);
        if (info.deviceName != null && !info.deviceName.isEmpty()) second.append("  ").append(info.deviceName);
        if (info.shotText != null && !info.shotText.isEmpty()) second.append("  ").append(info.shotText);
        RectF area;
        int textColor;
        if (style == CaptionStyle.GLASS) {
            area = new RectF(s * 0.04f, h - s * 0.22f, w - s * 0.04f, h - s * 0.04f);
            paint.setColor(0x66000000);
            canvas.drawRoundRect(area, s * 0.03f, s * 0.03f, paint);
            textColor = Color.WHITE;
        } else {
            area = new RectF(m[0], m[1] + h, m[0] + w, out.getHeight());
            textColor = isDark(bg) ? (style == CaptionStyle.OVERLAY ? 0xFFE8C873 : 0xFFEDE6D6) : 0xFF2B2B2B;
        }
        if (style == CaptionStyle.MINIMAL || style == CaptionStyle.BRAND) {
            Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
            mark.setColor(textColor);
            mark.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
            mark.setTextSize(style == CaptionStyle.MINIMAL ? m[1] * 0.5f : m[3] * 0.22f);
            float y = style == CaptionStyle.MINIMAL ? m[1] * 0.7f : area.top + m[3] * 0.3f;
            canvas.drawText("Mola", m[0], y, mark);
        }
        if (style == CaptionStyle.OVERLAY) {
            paint.setColor(0xFFE8C873);
            canvas.drawRect(0, m[1] + h + s * 0.01f, out.getWidth(), m[1] + h + s * 0.013f, paint);
        }
        drawLines(canvas, area, first, second.toString(), textColor, s);
        return out;
    }

    private static void drawLines(Canvas canvas, RectF area, String first, String second, int color, float s) {
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(color);
        text.setTextAlign(Paint.Align.CENTER);
        float cx = area.centerX();
        float maxWidth = area.width() * 0.9f;
        if (first != null && !first.isEmpty()) {
            text.setTextSize(Math.min(area.height() * 0.28f, s * 0.05f));
            canvas.drawText(fit(first, text, maxWidth), cx, area.centerY() - text.getTextSize() * 0.1f, text);
        }
        text.setTextSize(Math.min(area.height() * 0.16f, s * 0.03f));
        canvas.drawText(fit(second, text, maxWidth), cx, area.centerY() + text.getTextSize() * 1.6f, text);
    }

    private static String fit(String line, Paint paint, float maxWidth) {
        int count = paint.breakText(line, true, maxWidth, null);
        return count >= line.length() ? line : line.substring(0, Math.max(0, count - 1)) + "…";
    }

    /**
     * The photo drawn in a frame style with the info's texts, as drawFrame does. live is true for
     * the frames of a live clip, which are drawn the same way.
     */
    public static Bitmap applyStyle(Context context, Bitmap photo, CaptionStyle style, FrameInfo info, boolean live) {
        return drawFrame(photo, style, info);
    }

    /**
     * A copy of the photo with the date and time stamped in its lower right corner, in the orange of
     * a film camera's date back.
     */
    public static Bitmap drawTimestamp(Bitmap photo) {
        Bitmap out = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        float s = Math.min(out.getWidth(), out.getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFF9A2E);
        paint.setTextSize(s * 0.04f);
        paint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setShadowLayer(s * 0.004f, 0.0f, 0.0f, 0x80000000);
        String text = new SimpleDateFormat("''yy MM dd HH:mm", Locale.US).format(new Date());
        canvas.drawText(text, out.getWidth() - s * 0.05f, out.getHeight() - s * 0.05f, paint);
        return out;
    }

    /**
     * Texts of a photo's frame: the date of the shot (now, when timestamp is not a wall-clock time),
     * the place as latitude and longitude when a location is known, the device, and the shot facts
     * that are known (focal length, aperture, exposure time, ISO).
     */
    public static FrameInfo buildPhotoInfo(Context context, Location location, CameraParams params, long timestamp, boolean captionPending) {
        long time = timestamp > 946684800000L ? timestamp : System.currentTimeMillis();
        String date = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(new Date(time));
        String place = null;
        if (location != null) {
            double lat = location.getLatitude();
            double lon = location.getLongitude();
            place = String.format(Locale.US, "%.4f°%s %.4f°%s", Math.abs(lat), lat >= 0 ? "N" : "S", Math.abs(lon), lon >= 0 ? "E" : "W");
        }
        StringBuilder shot = new StringBuilder();
        if (params != null) {
            if (params.focal35mm != null) shot.append(params.focal35mm).append("mm ");
            if (params.aperture != null) shot.append("f/").append(String.format(Locale.US, "%.1f", params.aperture)).append(' ');
            if (params.exposureTimeNs != null && params.exposureTimeNs > 0L) {
                double seconds = params.exposureTimeNs / 1e9;
                shot.append(seconds >= 1.0 ? String.format(Locale.US, "%.1fs", seconds) : "1/" + Math.round(1.0 / seconds) + "s").append(' ');
            }
            if (params.iso != null) shot.append("ISO").append(params.iso);
        }
        String shotText = shot.toString().trim();
        return new FrameInfo(date, place, time, null, 0, Build.MODEL, shotText.isEmpty() ? null : shotText, captionPending);
    }

    /**
     * Brand frame around a video area of videoWidth x videoHeight, with the caption set by
     * setSourceText; the video area itself stays transparent.
     */
    public static BarInfo buildCaptionBarInfo(Context context, int videoWidth, int videoHeight) {
        int[] m = margins(CaptionStyle.BRAND, videoWidth, videoHeight);
        int width = videoWidth + m[0] + m[2];
        int height = videoHeight + m[1] + m[3];
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFFF3EEE4);
        Paint clear = new Paint();
        clear.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR));
        canvas.drawRect(m[0], m[1], m[0] + videoWidth, m[1] + videoHeight, clear);
        RectF area = new RectF(m[0], m[1] + videoHeight, m[0] + videoWidth, height);
        String caption = sourceText;
        drawLines(canvas, area, caption, "Mola", 0xFF2B2B2B, Math.min(videoWidth, videoHeight));
        return new BarInfo(bitmap, width, height, m[0], m[1]);
    }

    /**
     * Draws the stored photo again, now with the caption, and writes it over the entry's primary
     * JPEG; anything stored after that image (the clip of a motion photo) and the original
     * metadata segments are kept. The stashed frame is the photo as it was before styling
     * (photoWidth x photoHeight) or the styled picture, from which the photo is cut again.
     */
    public static boolean bakeCaption(Context context, Uri uri, CaptionStyle style, String caption, int photoWidth, int photoHeight, FrameInfo info) {
        Bitmap stashed = CaptionStash.bitmap;
        if (stashed == null || stashed.isRecycled()) {
            return false;
        }
        try {
            Bitmap photo = stashed;
            if (stashed.getWidth() != photoWidth || stashed.getHeight() != photoHeight) {
                int[] m = margins(style, photoWidth, photoHeight);
                if (stashed.getWidth() != photoWidth + m[0] + m[2] || stashed.getHeight() != photoHeight + m[1] + m[3]) {
                    return false;
                }
                photo = Bitmap.createBitmap(stashed, m[0], m[1], photoWidth, photoHeight);
            }
            Bitmap framed = drawFrame(photo, style, FrameInfo.withCaption(info, caption));
            ByteArrayOutputStream fresh = new ByteArrayOutputStream();
            framed.compress(Bitmap.CompressFormat.JPEG, 95, fresh);
            ContentResolver resolver = context.getContentResolver();
            byte[] old;
            try (InputStream in = resolver.openInputStream(uri)) {
                if (in == null) return false;
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] chunk = new byte[65536];
                int n;
                while ((n = in.read(chunk)) > 0) buf.write(chunk, 0, n);
                old = buf.toByteArray();
            }
            byte[] merged = spliceImage(old, fresh.toByteArray());
            if (merged == null) return false;
            try (OutputStream out = resolver.openOutputStream(uri, "wt")) {
                if (out == null) return false;
                out.write(merged);
            }
            return true;
        } catch (Exception e) {
            Log.w("CaptionBake", "bake failed", e);
            return false;
        }
    }

    /** Offset just past SOI and the APPn/COM segments of a JPEG, or -1 when it is no JPEG. */
    private static int headerEnd(byte[] jpeg) {
        if (jpeg.length < 4 || (jpeg[0] & 0xFF) != 0xFF || (jpeg[1] & 0xFF) != 0xD8) return -1;
        int p = 2;
        while (p + 4 <= jpeg.length && (jpeg[p] & 0xFF) == 0xFF) {
            int marker = jpeg[p + 1] & 0xFF;
            if (!((marker >= 0xE0 && marker <= 0xEF) || marker == 0xFE)) break;
            p += 2 + (((jpeg[p + 2] & 0xFF) << 8) | (jpeg[p + 3] & 0xFF));
        }
        return p <= jpeg.length ? p : -1;
    }

    /** Offset just past the EOI of the first image, scanning entropy data after each SOS. */
    private static int imageEnd(byte[] jpeg, int from) {
        int p = from;
        while (p + 2 <= jpeg.length) {
            if ((jpeg[p] & 0xFF) != 0xFF) return -1;
            int marker = jpeg[p + 1] & 0xFF;
            if (marker == 0xD9) return p + 2;
            if (p + 4 > jpeg.length) return -1;
            int len = ((jpeg[p + 2] & 0xFF) << 8) | (jpeg[p + 3] & 0xFF);
            p += 2 + len;
            if (marker == 0xDA) {
                while (p + 1 < jpeg.length) {
                    if ((jpeg[p] & 0xFF) == 0xFF) {
                        int next = jpeg[p + 1] & 0xFF;
                        if (next != 0x00 && (next < 0xD0 || next > 0xD7)) break;
                    }
                    p++;
                }
            }
        }
        return -1;
    }

    /** Old metadata + fresh image data + whatever followed the old image. */
    private static byte[] spliceImage(byte[] old, byte[] fresh) {
        int oldHead = headerEnd(old);
        int freshHead = headerEnd(fresh);
        if (oldHead < 0 || freshHead < 0) return null;
        int oldEnd = imageEnd(old, oldHead);
        int freshEnd = imageEnd(fresh, freshHead);
        if (oldEnd < 0 || freshEnd < 0) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream(old.length + fresh.length);
        out.write(old, 0, oldHead);
        out.write(fresh, freshHead, freshEnd - freshHead);
        out.write(old, oldEnd, old.length - oldEnd);
        return out.toByteArray();
    }
}
