/*
 * Processes one output row per accept call. For each of pixelCount pixels it bilinearly samples
 * separate red, green and blue byte planes, where each source row spans four output rows. It then
 * computes a weighted luminance and lifts the output pixel's first three bytes toward the sampled
 * colour by an amount that grows with brightness. Column indices and weights arrive precomputed in
 * xIndex0, xIndex1 and xWeight, so only the row position is derived here. Output pixels are four
 * bytes apart, starting at y * channelCount, and the fourth byte is left untouched.
 */
package unnamed;

import java.util.function.IntConsumer;

import kotlin.ranges.RangesKt;

public final class ShadowHighlightAdjuster implements IntConsumer {
    public final int width;
    public final int rowStride;
    public final int channelCount;
    public final int pixelCount;
    public final int[] xIndex0;
    public final int[] xIndex1;
    public final float[] xWeight;
    public final byte[] red;
    public final byte[] green;
    public final byte[] blue;
    public final float strength;
    public final byte[] output;

    public ShadowHighlightAdjuster(int width, int rowStride, int channelCount, int pixelCount,
            int[] xIndex0, int[] xIndex1, float[] xWeight,
            byte[] red, byte[] green, byte[] blue,
            float strength, byte[] output) {
        this.width = width;
        this.rowStride = rowStride;
        this.channelCount = channelCount;
        this.pixelCount = pixelCount;
        this.xIndex0 = xIndex0;
        this.xIndex1 = xIndex1;
        this.xWeight = xWeight;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.strength = strength;
        this.output = output;
    }

    @Override
    public final void accept(int y) {
        // Maps the output row centre into source rows at one quarter scale. Example: y = 5 gives
        // 5.5 * 0.25 - 0.5 = 0.875, so rows 0 and 1 are blended with weight 0.875 on row 1.
        final float fy = ((float) y + 0.5f) * 0.25f - 0.5f;
        int y0 = (int) (float) Math.floor(fy);
        int maxY = this.width - 1;
        // Near the top fy is negative. For y = 0 it is -0.375; floor gives -1, which clamps to 0,
        // and the weight clamps to 0, so row 0 is used alone. On the last row y1 equals y0.
        y0 = RangesKt.coerceIn(y0, 0, maxY);
        int y1 = y0 + 1;
        if (y1 > maxY) y1 = maxY;
        float yWeight = RangesKt.coerceIn(fy - y0, 0.0f, 1.0f);
        int row0 = y0 * this.rowStride;
        int row1 = y1 * this.rowStride;
        int outIndex = y * this.channelCount;
        int n = this.pixelCount;
        for (int x = 0; x < n; x++) {
            int col0 = this.xIndex0[x];
            int col1 = this.xIndex1[x];
            float xWeight = this.xWeight[x];
            int i00 = row0 + col0;
            int i01 = row0 + col1;
            int i10 = row1 + col0;
            int i11 = row1 + col1;

            byte[] rArr = this.red;
            int r00 = rArr[i00] & 0xFF;
            int r01 = rArr[i01] & 0xFF;
            int r10 = rArr[i10] & 0xFF;
            int r11 = rArr[i11] & 0xFF;
            // The top-row blend goes through FloatMath.mapComplement, while the bottom-row blend
            // is written inline. The two are then mixed by yWeight.
            float rTop = FloatMath.mapComplement(r01, r00, xWeight, r00);
            float rBot = (r11 - r10) * xWeight + r10;
            float rVal = rTop + (rBot - rTop) * yWeight;

            byte[] gArr = this.green;
            int g00 = gArr[i00] & 0xFF;
            int g01 = gArr[i01] & 0xFF;
            int g10 = gArr[i10] & 0xFF;
            int g11 = gArr[i11] & 0xFF;
            float gTop = FloatMath.mapComplement(g01, g00, xWeight, g00);
            float gBot = (g11 - g10) * xWeight + g10;
            float gVal = gTop + (gBot - gTop) * yWeight;

            byte[] bArr = this.blue;
            int b00 = bArr[i00] & 0xFF;
            int b01 = bArr[i01] & 0xFF;
            int b10 = bArr[i10] & 0xFF;
            int b11 = bArr[i11] & 0xFF;
            float bTop = FloatMath.mapComplement(b01, b00, xWeight, b00);
            float bBot = (b11 - b10) * xWeight + b10;
            float bVal = bTop + (bBot - bTop) * yWeight;

            // Scales the weighted 0..255 channel sum into roughly 0..1.
            float lum = (0.587f * gVal + 0.299f * rVal + 0.114f * bVal) * 0.003921569f;
            float shadowMask;
            float s = this.strength;
            if (s <= 0.0f) {
                shadowMask = 0.0f;
            } else {
                // Applies smoothstep to brightness above 0.45: t = (lum - 0.45) / 0.55 and mask =
                // strength * t * t * (3 - 2t). Example: lum 0.725 gives t 0.5 and mask 0.5 *
                // strength. Any lum at or below 0.45 gives 0.
                float t = RangesKt.coerceIn((lum - 0.45f) / 0.55f, 0.0f, 1.0f);
                shadowMask = 3.0f - 2.0f * t;
                shadowMask = s * t * t * shadowMask;
            }

            if (shadowMask > 0.0f) {
                float existing = this.output[outIndex] & 0xFF;
                float delta = rVal - existing;
                // Negative deltas are dropped, so a channel can only rise toward the sample.
                // Example: existing 100, sample 200 and mask 0.5 give 150, while a sample of 80
                // leaves 100.
                if (delta < 0.0f) delta = 0.0f;
                float target = existing + delta * shadowMask;
                this.output[outIndex] = (byte) RangesKt.coerceIn(
                        MathUtils.roundToInt(target), 0, 255);

                existing = this.output[outIndex + 1] & 0xFF;
                delta = gVal - existing;
                if (delta < 0.0f) delta = 0.0f;
                target = existing + delta * shadowMask;
                this.output[outIndex + 1] = (byte) RangesKt.coerceIn(
                        MathUtils.roundToInt(target), 0, 255);

                existing = this.output[outIndex + 2] & 0xFF;
                delta = bVal - existing;
                if (delta < 0.0f) delta = 0.0f;
                target = existing + delta * shadowMask;
                this.output[outIndex + 2] = (byte) RangesKt.coerceIn(
                        MathUtils.roundToInt(target), 0, 255);
            }

            outIndex += 4;
        }
    }
}
