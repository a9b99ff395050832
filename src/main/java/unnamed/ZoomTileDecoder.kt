/*
 * Decodes only the part of the image currently on screen, plus a margin, at a power-of-two sample
 * size matched to the zoom, and publishes it in bitmapState. The triple supplies scale and pan.
 * Image metadata is read once on the IO dispatcher and kept in decodedState for later calls. The
 * view rectangle is mapped back into source pixel coordinates. An existing tile that already
 * covers it finely enough is kept. Otherwise the region and sample are adjusted to the pixel and
 * heap limits before RegionBitmapLoader decodes it on IO.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min

/**
 * 区域解码放大：缩放倍率超过 1.05 后，只解码可见区域（含余量）的像素，
 * 采样档位按显示精度选取。
 *
 * 内存安全：
 * - 图块像素数上限 600 万，且不超过视图面积×3，超限时提高采样档位
 * - 解码后剩余可用堆不足 48MB 时跳过
 */
suspend fun zoomTileDecoder(
    p: Triple<Float, Float, Float>,
    bitmapState: MutableState<DecodedRegion?>,
    decodedState: MutableState<RegionSpec?>,
    context: Context,
    uri: Uri,
    viewWidth: Int,
    viewHeight: Int
) {
    val scale = p.first.toFloat()
    val panX = p.second.toFloat()
    val panY = p.third.toFloat()
    // At scale 1.05 or below any tile is cleared and nothing is decoded.
    if (scale <= 1.05f) { bitmapState.value = null; return }

    ComposeUtils.delayMillis(180)

    // 扫描图片元信息（缓存，一次即可）
    val dec = decodedState.value ?: run {
        // A null result is not cached, so the next call reads the metadata again; this call then
        // returns.
        val d = withContext(Dispatchers.IO, ImageInfoReader(context, uri, null, 3))
        if (d != null) decodedState.value = d
        d
    } ?: return
    if (dec.unsupported || dec.width <= 0) return
    val origW = dec.width
    val origH = dec.height
    if (origH <= 0) return

    // Fit-inside factor: a 4000×3000 image in a 1000×1000 view gives min(0.25, 0.333) = 0.25, so
    // at scale 2 displayScale is 0.5.
    val containScale = min(viewWidth / origW.toFloat(), viewHeight / origH.toFloat())
    val displayScale = containScale * scale
    if (displayScale <= 0f) return

    // 当前用户看到的可见区域（原图像素坐标）
    val visLeft = floor(origW / 2f + (0f - viewWidth / 2f - panX) / displayScale).toInt()
        .let { it.coerceIn(0, origW) }
    // Each edge maps a view edge back through the centred, panned transform: with origH 3000,
    // viewHeight 1000, panY 0 and displayScale 0.5, top is 1500 − 500/0.5 = 500 and bottom is
    // 2500.
    val visTop = floor(origH / 2f + (0f - viewHeight / 2f - panY) / displayScale).toInt()
        .let { it.coerceIn(0, origH) }
    val visRight = ceil(origW / 2f + (viewWidth - viewWidth / 2f - panX) / displayScale).toInt()
        .let { it.coerceIn(0, origW) }
    val visBottom = ceil(origH / 2f + (viewHeight - viewHeight / 2f - panY) / displayScale).toInt()
        .let { it.coerceIn(0, origH) }

    // Regions under 8 source pixels wide or tall are skipped.
    if (visRight - visLeft < 8 || visBottom - visTop < 8) return

    // 当前已解码块是否已覆盖此区域？
    val existing = bitmapState.value
    if (existing != null) {
        val coveredLeft = visLeft >= existing.left && visTop >= existing.top
        val coveredRight = visRight <= existing.right && visBottom <= existing.bottom
        if (coveredLeft && coveredRight) {
            var needSample = 1
            while (true) { if (needSample * 2 * displayScale <= 1.0f) needSample *= 2 else break }
            // The current tile is kept when it contains the visible rectangle and was decoded at
            // the same or a finer sample than this zoom needs.
            if (existing.sampleSize <= needSample) return
        }
    }

    // 采样档位：采样后 1px 的显示尺寸不超过 1 个屏幕像素
    var sampleSize = 1
    // Doubles while two sampled pixels still fit in one screen pixel: displayScale 0.3 gives 2
    // because 4 × 0.3 = 1.2 exceeds 1, and any displayScale above 0.5 gives 1.
    while (true) { if (sampleSize * 2 * displayScale <= 1.0f) sampleSize *= 2 else break }

    // === 内存安全上限 ===
    // 单次图块上限：600 万像素，且不超过视图面积×3
    val screenMaxPixels = (viewWidth.toLong() * viewHeight.toLong()) * 3L
    // A 1080×2400 view gives 7,776,000, so the 6,000,000 cap applies.
    val tileMaxPixels = min(6_000_000L, screenMaxPixels)

    // 可见区域四周各加 12% 视图尺寸的余量
    val marginX = (viewWidth * 0.12f / displayScale).toInt()
    // Margins are in source pixels: a 1000 px view at displayScale 0.5 adds 240 on each side.
    val marginY = (viewHeight * 0.12f / displayScale).toInt()
    var regL = (visLeft - marginX).coerceIn(0, origW)
    var regT = (visTop - marginY).coerceIn(0, origH)
    var regR = (visRight + marginX).coerceIn(0, origW)
    var regB = (visBottom + marginY).coerceIn(0, origH)
    // 加上余量后超限则退回可见区域
    if ((regB - regT) / sampleSize.toLong() * ((regR - regL) / sampleSize.toLong()) > tileMaxPixels) {
        // Drops only the margin, not the tile; the sampling loop below deals with any excess that
        // remains.
        regL = visLeft; regT = visTop; regR = visRight; regB = visBottom
    }

    // 确保采样后图块不超上限：逐级提高采样档位，至 1/64 为止
    while (sampleSize < 64) {
        // Each side is divided separately with integer division, so the count rounds down; the
        // loop stops at 64 even if the tile is still over the limit.
        val ep = ((regB - regT) / sampleSize.toLong()) * ((regR - regL) / sampleSize.toLong())
        if (ep <= tileMaxPixels) break
        sampleSize *= 2
    }

    // 粗估图块内存（最终以实际 Bitmap 为准）
    val estimatedTileBytes = ((regR - regL) / sampleSize.toLong()) *
            ((regB - regT) / sampleSize.toLong()) * 4L * (if (dec.colorMode == 0) 1 else 2)
    val runtime = Runtime.getRuntime()
    val availableHeap = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory())
    // At least 48 MiB must remain after the estimate; colorMode 0 counts 4 bytes per pixel and any
    // other mode 8.
    if (availableHeap - estimatedTileBytes < 48L * 1024 * 1024) {
        Log.w("MolaGallery", "放大图块跳过：堆不足 需要=" + estimatedTileBytes / 1024 / 1024 + "MB 可用=" + availableHeap / 1024 / 1024 + "MB")
        return
    }

    val result = @Suppress("UNCHECKED_CAST") (withContext(Dispatchers.IO, RegionBitmapLoader(context, uri, dec, regL, regT, regR, regB, sampleSize, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) as DecodedRegion?)

    // A null decode leaves the previous tile in bitmapState.
    if (result != null) {
        val kb = result.bitmap.byteCount / 1024 / 1024
        bitmapState.value = result
        Log.i("MolaGallery", "放大图块：倍率=${"%.2f".format(scale)} 原图=${origW}×${origH} " +
            "解码区域=${regR - regL}×${regB - regT} 档位=1/$sampleSize " +
            "图块=${result.bitmap.width}×${result.bitmap.height}(${kb}MB)")
    }
}
