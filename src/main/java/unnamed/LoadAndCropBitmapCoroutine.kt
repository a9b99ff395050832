/*
 * Obtains a camera frame, falls back to a loaded bitmap when there is none, and publishes a
 * centered crop of it to shared FeatureFlags state. The live path tries captureBitmap first, then
 * the frame source scaled by the controller's scale state. Any exception or blank result counts as
 * no bitmap. Only then does it suspend on CameraOverlays.loadFallbackBitmap, resuming at label 1
 * with the loaded bitmap. finish crops and updates state only for a non-null bitmap; otherwise it
 * ends with Unit and leaves that state untouched.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap

class LoadAndCropBitmapCoroutine(
    val bitmapSource: CameraController,
    val frameSource: BitmapSource,
    val context: Context,
    val fallbackLoader: StateHolder,
    completion: Continuation?) :
    SuspendLambda(1, completion),
    Function1<Continuation?, Any?> {

    var label: Int = 0

    override fun invoke(completion: Continuation?): Any? {
        return LoadAndCropBitmapCoroutine(
            this.bitmapSource, this.frameSource, this.context, this.fallbackLoader, completion
        ).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var bitmap: Bitmap? = null
        var r = result

        if (this.label != 0) {
            if (this.label != 1) {
                throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(r)
        } else {
            ResultUtils.throwOnFailure(r)
            // The orientation flags on BitmapLoader are cleared on each fresh start, before any
            // capture is attempted.
            BitmapLoader.rotated  = false
            BitmapLoader.flipped  = false
            BitmapLoader.mirrored = false
            try {
                bitmap = this.bitmapSource.captureBitmap()
                if (bitmap == null) {
                    val raw = this.frameSource.getBitmap()
                    bitmap = if (raw != null)
                        CameraOverlays.scaleBitmap(raw, (this.bitmapSource.scaleState.value as Number).toFloat())
                    else
                        null
                }
            } catch (e: Exception) {
                // An exception from either source is swallowed and leads to the fallback path.
                bitmap = null
            }
            if (bitmap != null) {
                if (CameraOverlays.isBlank(bitmap)) {
                    bitmap = null
                }
                if (bitmap != null) {
                    return this.finish(bitmap)
                }
            }

            this.label = 1
            r = CameraOverlays.loadFallbackBitmap(this.context, this.fallbackLoader, this)
            if (r === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        // On resume r holds the fallback result; a blank one is discarded, so finish may receive
        // null and then changes nothing.
        bitmap = r as Bitmap?


        if (bitmap != null && CameraOverlays.isBlank(bitmap)) {
            bitmap = null
        }
        return this.finish(bitmap)
    }

    private fun finish(bitmap: Bitmap?): Any {
        if (bitmap != null) {
            // Example: a 1000x800 bitmap with cropScale 0.5 gives cropW 500, cropH 375, cropLeft
            // 250 and cropTop 212 (integer division of 425 by 2); a cropScale of 0.1 is raised to
            // 0.2.
            val fraction = RangeUtils.clampFloat(CropState.cropScale, 0.2f, 1.0f)

            // 1. Determine Rect Size
            val cropW = RangeUtils.clampInt((bitmap.width * fraction).toInt(), 1, bitmap.width)              // crop width as a fraction of the bitmap width
            // Clamping to the bitmap height keeps the crop inside very wide, short bitmaps, where
            // three quarters of cropW could exceed the height.
            val cropH = RangeUtils.clampInt((cropW * 0.75f).toInt(), 1, bitmap.height)  // crop height is 3/4 of the crop width

            // 2. Crop the Bitmap: offset centers the crop within the bitmap
            val cropLeft = (bitmap.width - cropW) / 2
            val cropTop  = (bitmap.height - cropH) / 2

            // Create the final cropped bitmap
            val cropped = Bitmap.createBitmap(
                bitmap, cropLeft, cropTop, cropW, cropH
            )

            // 3. Update State
            FeatureFlags.croppedBitmap.value = cropped
            // The crop, the cleared result and the zero progress are all written before phase
            // changes to Expanding.
            FeatureFlags.pendingResult.value = null
            FeatureFlags.progress.setFloatValue(0.0f)
            FeatureFlags.phase.value = BitmapPhase.Expanding
        }
        return Unit
    }
}
