/*
 * Fills output byte arrays one row at a time from a source image, the row being the int passed to
 * accept, so each call writes only that row's outputs and calls for different rows never overlap.
 * The byte-array constructor selects mode 1, which averages 4x4 pixel blocks into three separate
 * byte planes. The int/float constructor selects mode 0, which builds each output pixel as a
 * weighted sum of four source pixels. Pixels are four bytes wide in both modes.
 */
package unnamed;

import java.util.function.IntConsumer;
import kotlin.ranges.RangesKt;
import kotlin.math.MathKt;

public final class BlockSampler implements IntConsumer {
	public final int mode;
	public final int blockCount;
	public final int stride;
	public final byte[] source;
	public final byte[] target;
	public final Object indices;
	public final Object weights;

	public BlockSampler(int blockCount, int stride, byte[] source, byte[] target,
						byte[] indices, byte[] weights) {
		this.mode = 1;
		this.blockCount = blockCount;
		this.stride = stride;
		this.source = source;
		this.target = target;
		this.indices = indices;
		this.weights = weights;
	}

	@Override
	public final void accept(int value) {
		int mode = this.mode;
		Object weights = this.weights;
		Object indices = this.indices;
		byte[] target = this.target;
		byte[] source = this.source;
		int stride = this.stride;
		int blockCount = this.blockCount;

		switch (mode) {
			case 0: {
				int[] indexArray = (int[]) indices;
				float[] weightArray = (float[]) weights;
				// In mode 0 blockCount is the source row width in pixels and stride the output row
				// width, so rowBase and outBase are the byte offsets of row value in source and
				// target.
				int rowBase = blockCount * value * 4;
				int outBase = value * stride * 4;

				for (int p = 0; p < stride; p++) {
					// Each output pixel p owns four index/weight pairs at p*4 to p*4+3, and each
					// index is a pixel position inside the current source row.
					int k = p * 4;
					int off0 = indexArray[k] * 4 + rowBase;
					int k1 = k + 1;
					int off1 = indexArray[k1] * 4 + rowBase;
					int k2 = k + 2;
					int off2 = indexArray[k2] * 4 + rowBase;
					int k3 = k + 3;
					int off3 = indexArray[k3] * 4 + rowBase;
					float w0 = weightArray[k];
					float w1 = weightArray[k1];
					float w2 = weightArray[k2];
					float w3 = weightArray[k3];

					for (int c = 0; c < 4; c++) {
						byte first = source[off0 + c];
						float sum01 = (source[off1 + c] & 0xff) * w1
								+ (first & 0xff) * w0;
						float sum012 = (source[off2 + c] & 0xff) * w2 + sum01;
						// The sum is rounded, then clamped: weights of 0.25 over bytes 10, 20, 30,
						// 40 give 25, and weights summing past 1 can overshoot and are cut to 255.
						target[outBase + c] = (byte) RangesKt.coerceIn(
							MathKt.roundToInt((source[off3 + c] & 0xff) * w3 + sum012), 0, 255
						);
					}

					outBase += 4;
				}
			} break;

			default: {
				byte[] outB = (byte[]) indices;
				byte[] outC = (byte[]) weights;

				for (int blockX = 0; blockX < blockCount; blockX++) {
					int sum0 = 0, sum1 = 0, sum2 = 0;

					for (int by = 0; by < 4; by++) {
						// Here stride is the source row length in bytes, block blockX starts 16
						// bytes (four pixels) further on, and row value covers source rows value*4
						// to value*4+3; only the first three bytes of each pixel are summed.
						int pos = blockX * 16 + (value * 4 + by) * stride;
						for (int bx = 0; bx < 4; bx++) {
							sum0 += source[pos] & 0xff;
							sum1 += source[pos + 1] & 0xff;
							sum2 += source[pos + 2] & 0xff;
							pos += 4;
						}
					}

					int idx = value * blockCount + blockX;
					// Shifting by 4 divides the 16-pixel sum by 16, so a block where every byte is
					// 200 gives 3200 >> 4 = 200.
					target[idx] = (byte) (sum0 >> 4);
					outB[idx] = (byte) (sum1 >> 4);
					outC[idx] = (byte) (sum2 >> 4);
				}
			} break;
		}
	}

	public BlockSampler(int blockCount, int stride, int[] indices,
						float[] weights, byte[] source, byte[] target) {
		this.mode = 0;
		this.blockCount = blockCount;
		this.stride = stride;
		this.indices = indices;
		this.weights = weights;
		this.source = source;
		this.target = target;
	}
}
