/*
 * Zooms the camera so a crop rectangle fills the preview, with a brightness value in EditorState
 * following the motion. It reads the crop, palette flag, saved-state flag and preview aspect from
 * EditorState and derives a target zoom ratio. In saved state it may clamp that target just below
 * the tele zoom ratio. A target that canRetakeWithZoom accepts is set in one step, followed by a
 * delayed brightness fade; otherwise zoom and brightness ease together over 820 ms.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState

class HardwareZoomAnimation(
    private val zoomController: CameraController,
    private val zoomStateHolder: MutableState<Boolean>,
) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean {
            val crop = EditorState.getCropRect()
            val paletteActive = crop != null && EditorState.isPaletteActive.value

            // In saved state without an active palette nothing zooms: brightness goes to 0 and the
            // result is still true, while outside saved state the same case returns false.
            if (EditorState.fromSavedState && !paletteActive) {
                Log.i(
                    "MolaAiZoom",
                    "视频构图：不满足硬件放大条件（对齐=${EditorState.isPaletteActive.value}）→ 不放大，只保留滤镜/对焦"
                )
                EditorState.setBrightness(0f)
                return true
            }
            if (!paletteActive) return false
            crop!!
            val viewAspect = EditorState.previewAspect
            // Scale is preview aspect over crop width, floored at 1 so it never zooms out: aspect
            // 1 with width 0.5 gives 2, and width 2 gives 0.5, which becomes 1.
            val aw = viewAspect / crop.width()
            val scale = if (aw < 1f) 1f else aw
            val currentZoom = (zoomController.zoomRatio.value as Number).toFloat()
            val targetZoom = currentZoom * scale

            val crossesThreshold = EditorState.fromSavedState && zoomController.canRetakeWithZoom(targetZoom)

            // Rail is the tele zoom ratio minus 0.06, but at least 1 (tele 2.0 gives 1.94), or the
            // unchanged target when teleInfo is null.
            val effectiveTarget = if (crossesThreshold) {
                val onWide = zoomController.canRetakeWithZoom(targetZoom)
                val zs = if (onWide) zoomController.teleInfo else null
                val rail = if (zs != null) {
                    (zs.zoomRatio - 0.06f).coerceAtLeast(1f)
                } else targetZoom
                Log.i("MolaAiZoom", "视频构图：目标 $targetZoom 会跨长焦阈值 → 钳到 $rail（避免重绑打断录制）")
                rail
            } else targetZoom

            Log.i("MolaAiZoom", "硬件放大接管: $currentZoom → $effectiveTarget (target=$scale)")
            zoomStateHolder.value = true
            zoomController.debugEnabled = true

            // The zoom is applied at once; then, after a 320 ms wait, brightness alone eases up to
            // 1 over 420 ms.
            if (zoomController.canRetakeWithZoom(effectiveTarget)) {
                Log.i("MolaAiZoom", "跨长焦阈值 → 变焦一步到位，金框延后平滑开窗")
                zoomController.setZoomRatio(effectiveTarget)
                ComposeUtils.delayFor(320)
                val fadeStart = System.currentTimeMillis()
                val fadeDur = 420f

                while (true) {
                    val bt = ((System.currentTimeMillis() - fadeStart) / fadeDur).coerceIn(0f, 1f)
                    // smoothstep 缓动
                    val bs = (3f - bt * 2f) * (bt * bt)
                    EditorState.setBrightness(bs)
                    if (bt >= 1f) break
                    ComposeUtils.delayFor(16)
                }
                EditorState.setBrightness(1f)
            } else {
                val zoomStart = System.currentTimeMillis()
                val zoomDur = 820f
                val fromZoom = currentZoom
                val toZoom = effectiveTarget
                while (true) {
                    val zt = ((System.currentTimeMillis() - zoomStart) / zoomDur).coerceIn(0f, 1f)
                    val zs = (3f - zt * 2f) * (zt * zt)
                    // Zoom follows the eased curve from the start ratio to the target, so 1 to 3
                    // at 0.5 gives 2; steps come about every 16 ms.
                    zoomController.setZoomRatio((toZoom - fromZoom) * zs + fromZoom)
                    EditorState.setBrightness(zs)
                    if (zt >= 1f) break
                    ComposeUtils.delayFor(16)
                }
                EditorState.setBrightness(1f)
            }
        return true
    }
}
