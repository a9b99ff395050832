/*
 * Draws a 1080×1920 invite poster, builds a 200×200 JPEG thumbnail from the brand logo, and sends
 * a web-link card through the WeChat SDK. createShareImage lays out its sections from top to
 * bottom, threading a running y through drawTextLine, which takes a line's top and returns its
 * bottom. The icon and QR resources are each optional, and a failed decode switches that section
 * to a text-only layout. buildThumbnail scales the logo and shrinks it with
 * compressToJpegWithinLimit, while shareToWeChat attaches whatever thumb bytes it is given.
 * Decoded bitmaps are recycled once they have been drawn or compressed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.Log;

import com.obbeto.mola.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.util.NoSuchElementException;

/**
 * Mola 相机邀请分享：绘制 1080×1920 海报、生成微信缩略图、通过微信 SDK 发送链接卡片。
 */
public final class InviteShareCard {

    /** 绘制 1080×1920 的邀请海报。 */
    public static Bitmap createShareImage(Context context) {
        // All later constants are absolute pixel positions on this canvas, and x 540 is its
        // horizontal center.
        int w = 1080;
        int h = 1920;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        // 品牌渐变底
        Paint bgPaint = new Paint();
        bgPaint.setShader(new LinearGradient(0, 0, 0, 1920f,
                0xFF1A120A, 0xFF2E1F0E, Shader.TileMode.CLAMP));
        c.drawRect(0, 0, 1080, 1920, bgPaint);

        // 中心高光
        Paint glow = new Paint();
        // The glow centers on (540, 422.4) with radius 669.6, and its last color stop is 0, fully
        // transparent, so it fades out at the circle's edge.
        glow.setShader(new RadialGradient(540f, 422.4f, 669.6f,
                new int[] { 0x33FFD89B, 0 }, new float[] { 0f, 1f }, Shader.TileMode.CLAMP));
        c.drawCircle(540f, 422.4f, 669.6f, glow);

        // ===== 品牌区：图标（圆角矩形）+ 渐变粗体标题 + 副标题 =====
        float cy;
        Bitmap icon = null;
        // A thrown Throwable and a null result both lead to the text-only brand block starting at
        // y 312.
        try {
            icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_brand_logo);
        } catch (Throwable ignored) {
            icon = null;
        }
        if (icon != null) {
            float size = 300f;
            // The icon is a 300 px square centered on x 540: x0 = 540 - 150 = 390, so it spans x
            // 390..690 and y 192..492.
            float x0 = 540f - size / 2f;
            float y0 = 192f;
            RectF r = new RectF(x0, y0, x0 + size, y0 + size);

            BitmapShader shader = new BitmapShader(icon, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix m = new Matrix();
            // FILL maps the whole bitmap onto r even if the aspect ratios differ, so the rounded
            // rectangle shows the entire icon.
            m.setRectToRect(
                    new RectF(0f, 0f, (float) icon.getWidth(), (float) icon.getHeight()),
                    r,
                    Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(m);
            Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            iconPaint.setShader(shader);
            iconPaint.setFilterBitmap(true);
            c.drawRoundRect(r, 66f, 66f, iconPaint);

            Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(2f);
            stroke.setColor(0x55D4A373);
            c.drawRoundRect(r, 66f, 66f, stroke);
            // The icon is recycled only after both round rects are drawn, because the shader draws
            // from it.
            try { if (!icon.isRecycled()) icon.recycle(); } catch (Throwable ignored) {}
            // The title top sits 48 px below the icon's bottom edge at 492.
            cy = 540f;
        } else {
            cy = 312f;
        }

        Paint title = new Paint(Paint.ANTI_ALIAS_FLAG);
        title.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        title.setTextSize(104f);
        title.setTextAlign(Paint.Align.CENTER);
        title.setShader(new LinearGradient(300f, 0, 780f, 0,
                0xFFF5D9A8, 0xFFD4A373, Shader.TileMode.CLAMP));
        // Each returned bottom plus a gap becomes the next top: the title bottom + 16 starts the
        // subtitle, and the subtitle bottom + 92 starts the first feature line.
        float ty = drawTextLine(c, "Mola 相机", 540f, cy, title) + 16f;

        Paint sub = new Paint(Paint.ANTI_ALIAS_FLAG);
        sub.setTextSize(44f);
        sub.setTextAlign(Paint.Align.CENTER);
        sub.setColor(0xFFBFAE97);
        ty = drawTextLine(c, "让每个人都拍出好照片", 540f, ty, sub) + 92f;

        // ===== 功能要点列表 =====
        Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
        dot.setColor(0xFFD4A373);
        Paint item = new Paint(Paint.ANTI_ALIAS_FLAG);
        item.setTextSize(42f);
        item.setColor(0xFFEDE2D2);

        java.util.List<String> items = new java.util.ArrayList<>();
        items.add("AI 构图引导，主体放在最好的位置");
        items.add("电影级调色盘，一键出片");
        items.add("实况照片，留住会动的那一秒");
        items.add("说出想拍的感觉，AI 定制拍摄方案");

        java.util.Iterator<String> it = items.iterator();
        // An empty list throws NoSuchElementException.
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        // The widest item sets maxW so the left-aligned list can be centered as one block.
        float maxW = item.measureText(it.next());
        while (it.hasNext()) {
            maxW = Math.max(maxW, item.measureText(it.next()));
        }
        // The block is shifted 18 px right of center. The bullet dots sit 34 px left of bx.
        float bx = 540f - maxW / 2f + 18f;
        for (String s : items) {
            float baseY = drawTextLine(c, s, bx, ty, item);

            // Each dot is vertically centered between its line's top and bottom, and the next line
            // starts 46 px below this line's bottom.
            c.drawCircle(bx - 34f, (ty + baseY) / 2f, 8f, dot);
            ty = baseY + 46f;
        }

        // ===== 底部：二维码卡片；二维码资源解码失败时退回文字号召 =====
        Bitmap qr = null;
        try {
            qr = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_qr);
        } catch (Throwable ignored) {
            qr = null;
        }

        if (qr != null) {
            // The 364 px white frame is centered on x 540 ((358 + 722) / 2) and leaves a 22 px
            // margin around the 320 px QR area set by dst.
            RectF frame = new RectF(358f, 1226f, 722f, 1590f);
            Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            framePaint.setColor(0xFFFFFFFF);
            c.drawRoundRect(frame, 28f, 28f, framePaint);
            RectF dst = new RectF(380f, 1248f, 700f, 1568f);
            Paint qrPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            qrPaint.setFilterBitmap(true);
            c.drawBitmap(qr, null, dst, qrPaint);
            // The QR bitmap is recycled only after drawBitmap has used it.
            try { if (!qr.isRecycled()) qr.recycle(); } catch (Throwable ignored2) {}

            Paint tip = new Paint(Paint.ANTI_ALIAS_FLAG);
            tip.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            tip.setTextSize(42f);
            tip.setTextAlign(Paint.Align.CENTER);
            tip.setColor(0xFFFFD89B);
            // The caption top is 28 px below the frame's bottom edge at 1590.
            drawTextLine(c, "扫码下载 Mola 相机", 540f, 1618f, tip);
        } else {
            Log.i("MolaInviteShare", "海报不画二维码，退回文字号召 play=false");
            // The fallback card is 842.4 px wide, centered on x 540, and shares the QR frame's
            // bottom edge at 1590.
            RectF card = new RectF(118.8f, 1472f, 961.2f, 1590f);
            Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
            outline.setStyle(Paint.Style.STROKE);
            outline.setStrokeWidth(3f);
            outline.setColor(0xFFD4A373);
            c.drawRoundRect(card, 59f, 59f, outline);

            float cyT = card.centerY();
            Paint note = new Paint(Paint.ANTI_ALIAS_FLAG);
            note.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            note.setTextSize(46f);
            note.setTextAlign(Paint.Align.CENTER);
            note.setColor(0xFFFFD89B);
            Paint.FontMetrics fm2 = note.getFontMetrics();
            // Because ascent is negative, a baseline of centerY - (ascent + descent) / 2 puts the
            // middle of the glyph box on the card's center line.
            c.drawText("应用商店搜索「Mola 相机」", 540f, cyT - (fm2.ascent + fm2.descent) / 2f, note);
        }

        // ===== 底部落款 =====
        Paint legalNote = new Paint(Paint.ANTI_ALIAS_FLAG);
        legalNote.setTextSize(32f);
        legalNote.setTextAlign(Paint.Align.CENTER);
        legalNote.setColor(0xFF8A7560);
        Paint.FontMetrics fm = legalNote.getFontMetrics();
        // Uses the same centering as the fallback note, here about y 1770.
        c.drawText("Example Studio", 540f, 1770f - (fm.ascent + fm.descent) / 2f, legalNote);
        return bmp;
    }

    /** 画单行文本，topY 为行顶，返回该行底部的 Y（基线 + descent）。 */
    public static float drawTextLine(Canvas c, String text, float cx, float topY, Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        // ascent is negative, so the baseline lies |ascent| below topY and the glyphs' top meets
        // topY.
        float baseline = topY - fm.ascent;
        c.drawText(text, cx, baseline, p);
        return baseline + fm.descent;
    }

    /**
     * 由应用图标生成 200×200 的微信缩略图，JPEG 压缩到 30KB 以内；图标解码失败返回 null。
     */
    public static byte[] buildThumbnail(Context context) {
        // quality is the minQuality floor, so compression tries 90, 75, 60, 45 and then 30.
        int side = 200;
        int quality = 30;
        int maxBytes = 30 * 1024;
        Bitmap icon = null;
        try {
            icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_brand_logo);
        } catch (Throwable ignored) {
            icon = null;
        }
        if (icon == null) return null;
        Bitmap scaled;
        byte[] data;
        try {
            // createScaledBitmap gives a 200×200 copy, filtered, whatever the icon's aspect ratio.
            scaled = Bitmap.createScaledBitmap(icon, side, side, true);
            data = compressToJpegWithinLimit(scaled, maxBytes, quality);
        } catch (Throwable t) {
            // On any failure in scaling or compression, the icon is recycled before the Throwable
            // is rethrown to the caller.
            try { if (!icon.isRecycled()) icon.recycle(); } catch (Throwable ignored) {}
            throw t;
        }
        try { if (!scaled.isRecycled()) scaled.recycle(); } catch (Throwable ignored) {}
        try { if (!icon.isRecycled()) icon.recycle(); } catch (Throwable ignored) {}
        return data;
    }

    /**
     * JPEG 压缩到 maxBytes 以内：quality 从 90 起每次降 15，不低于 minQuality；
     * 压缩失败即停止，始终超限时返回最后一次的结果。
     */
    public static byte[] compressToJpegWithinLimit(Bitmap bmp, int maxBytes, int minQuality) {
        byte[] best = null;
        // A minQuality above 90 skips the loop entirely, so null is returned.
        for (int q = 90; q >= minQuality; q -= 15) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            boolean compressed;
            try {
                compressed = bmp.compress(Bitmap.CompressFormat.JPEG, q, baos);
            } catch (Throwable t) {
                compressed = false;
            }
            // A failed or throwing compress ends the search, returning the previous attempt's
            // bytes, or null if this was the first try.
            if (!compressed) break;
            best = baos.toByteArray();
            // The first result within maxBytes wins. Otherwise best keeps the latest oversized
            // bytes while quality drops by 15.
            if (best.length <= maxBytes) return best;
        }
        return best;
    }

    /**
     * 分享链接卡片到微信。
     *
     * @param timeline true=分享到朋友圈，false=发给朋友
     * @return null 表示 sendReq 成功；否则返回错误说明文字。
     */
    public static String shareToWeChat(Context context, byte[] thumb, boolean timeline) {
        IWXAPI api = null;
        try {
            // A throwing getWxApi and a null result both return the initialization-failure
            // message.
            api = PhotoEnhancer.Companion.getWxApi(context);
        } catch (Throwable ignored) {
            api = null;
        }
        if (api == null) return "微信初始化失败";
        if (!api.isWXAppInstalled()) return "未安装微信";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp keeps the transaction tag distinct between requests.
        req.transaction = "mola_link_" + System.currentTimeMillis();
        WXWebpageObject web = new WXWebpageObject();
        web.webpageUrl = "https://m.malink.cn/s/zY3aqu";
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = web;
        msg.title = "Mola 相机 · AI 帮你拍出好照片";
        msg.description = "AI 构图引导、电影级调色盘、实况照片";
        msg.thumbData = thumb;
        req.message = msg;
        // timeline selects WXSceneTimeline, and otherwise the card goes to a chat session.
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        boolean ok = false;
        try {
            ok = api.sendReq(req);
        } catch (Throwable ignored) {
            ok = false;
        }
        Log.i("MolaInviteShare", "微信分享链接卡片 timeline=" + timeline
                + " thumb=" + (thumb != null ? thumb.length : 0) + "B sendReq=" + ok);
        // Only sendReq's result decides the outcome: true yields null, while false or a thrown
        // exception yields the retry message.
        return ok ? null : "微信未能接收分享请求，请稍后重试";
    }
}
