/*
 * Centers the editor on a chosen subject point. It decodes a bitmap, runs crop detection on
 * Dispatchers.Default at the point (progress, info), and uses the detected subject rectangle or,
 * failing that, a box around the point. It then resets many EditorState fields, sets focus to the
 * point and passes the rectangle and person flag to lockCircle.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.RectF
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadCropBitmap(
    private val decodeBitmap: () -> Bitmap?,
    private val progress: Float,
    private val info: Float,
    private val animator: RotationSensorListener,
    private val photo: () -> Float,
    private val isActionSheetOpen: String,
) {
    suspend operator fun invoke() {
        val centeredCenterRect: RectF
        // A null bitmap skips detection, so detection stays null and the fallback box is used.
        val detection = decodeBitmap()?.let { crop ->
            withContext(Dispatchers.Default) {
                SmartCropper.detectCrop(crop, progress, info)
            }
        }
        val sourceRect = detection?.subject
        if (sourceRect != null) {
            centeredCenterRect = sourceRect
        } else {
            val halfSize = 0.17f
            // The box spans 0.17 on each side of the point, clamped to 0..1; e.g. progress 0.1
            // gives left 0 and right 0.27.
            centeredCenterRect = RectF(
                MathUtils.coerceInFloat(
                    progress - halfSize,
                    0f,
                    1f
                ),
                MathUtils.coerceInFloat(
                    info - halfSize,
                    0f,
                    1f
                ),
                MathUtils.coerceInFloat(
                    progress + halfSize,
                    0f,
                    1f
                ),
                MathUtils.coerceInFloat(
                    info + halfSize,
                    0f,
                    1f
                )
            )
        }
        // The flag is false unless detection reports a person.
        val mirror = detection?.isPerson ?: false

        // Flip, overlay, LUT, tint, zoom and cached state are reset before lockCircle runs with
        // the new rectangle.
        EditorState.isVerticallyFlipped = false
        EditorState.setOverlayText(null)
        EditorState.previewFlow.value = CompositionRule.CENTER
        EditorState.cropMode = CropMode.NONE
        EditorState.focusX = progress
        EditorState.focusY = info
        EditorState.lutHintFlow.value = "\u5df2\u5c45\u4e2d\u4f60\u9009\u7684\u4e3b\u4f53"
        EditorState.lutFlow.value = null
        EditorState.lutFilterFlow.value = null
        EditorState.tintFlow.value = null
        EditorState.tintValueFlow.value = null
        EditorState.zoomScale = 1f
        EditorState.cachedValue = null

        lockCircle(
            animator,
            photo,
            isActionSheetOpen,
            centeredCenterRect,
            mirror,
            false
        )
    }
}
