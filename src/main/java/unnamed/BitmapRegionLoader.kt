/*
 * Runs one region-based face-detection call on a bitmap as a suspendable block, with variant
 * choosing between two request shapes. invoke builds a fresh copy through create and starts it, so
 * each launch gets its own label state. Variant 0 maps the bounds into bitmap coordinates and
 * passes them as a region. Variant 1 passes the bounds and their extent unchanged. Both paths set
 * label to 1 before calling FaceDetectorHelper.process, so a later resume returns the detector's
 * result instead of starting the request again.
 */
package unnamed

import android.graphics.Bitmap

class BitmapRegionLoader(val bitmap: Bitmap, val bounds:PoseBox,
                                 completion: Continuation?, val variant: Int) :
    SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 means not started and 1 means waiting on FaceDetectorHelper.process; any
     * other value is rejected with an IllegalState message.
     */
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val cont = p2 as Continuation?
        return when (variant) {
            0 -> (create(cont, scope) as BitmapRegionLoader).invokeSuspend(Unit)
            else -> (create(cont, scope) as BitmapRegionLoader).invokeSuspend(Unit)
        }
    }

    /**
     * Copies bitmap, bounds and variant into a new instance bound to the given completion; the
     * value argument is not stored.
     */
    override fun create(completion: Continuation?, value: Any?): Continuation? {
        return when (variant) {
            0 -> BitmapRegionLoader(bitmap, bounds, completion, 0)
            else -> BitmapRegionLoader(bitmap, bounds, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var o = result
        when (variant) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(o)
                    return o
                }
                ResultUtils.throwOnFailure(o)
                val helper = FaceDetectorHelper
                val mapper = SceneCoordinates.forBitmap(bitmap)
                val topLeft = mapper.map(bounds.left, bounds.top) // Top-Left
                val bottomRight = mapper.map(bounds.right, bounds.bottom) // Bottom-Right
                // The corner pairs come back untyped and are cast to Number, so a non-numeric
                // component throws ClassCastException.
                val mappedBounds = PoseBox((topLeft.first as Number).toFloat(),
                    (topLeft.second as Number).toFloat(),
                    (bottomRight.first as Number).toFloat(),
                    (bottomRight.second as Number).toFloat())
                label = 1
                // Variant 0 passes the mapped box in the third slot with 720, leaving the extent
                // and final bounds slots null.
                val h = helper.process(bitmap, null, mappedBounds, 720, null, this)
                if (h === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                return h
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(o)
                    return o
                }
                ResultUtils.throwOnFailure(o)
                val helper = FaceDetectorHelper
                label = 1
                // Variant 1 sends the unmapped bounds together with their extent and 1280, leaving
                // the mapped-region slot null.
                val extent = bounds.extent()
                val h = helper.process(bitmap, extent, null, 1280, bounds, this)
                if (h === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                return h
            }
        }
    }
}
