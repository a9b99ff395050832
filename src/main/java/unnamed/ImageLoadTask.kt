/*
 * Loads the resource behind an ImageRequest through IoScheduler and publishes it to target,
 * keeping results in a cache keyed by uri. Kind 0 handles requests that need no bitmap and stores
 * a Boolean. Any other kind loads a Bitmap and skips the work if target already holds one.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap

class ImageLoadTask(
    private val kind: Int,
    private val request: ImageRequest,
    private val cache: Scheduler,
    private val target: ComposableFunction,
    private val context: Context,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val uri = request.uri
                if (!request.needsBitmap) {
                    if (cache.get(uri) != null) {
                        // A cached value that is not true, including a non-Boolean, is published
                        // as false.
                        target.setValue(cache.get(uri) == true)
                        return
                    }
                    val job = ImageLoadStep(context, request, null, 0)
                    val done = FilterApplier.withDispatcher(IoScheduler.instance, job) as Boolean
                    cache.put(uri, done)
                    target.setValue(done)
                }
            }
            else -> {
                if (request.needsBitmap) {
                    // Already loaded: nothing to do.
                    if (target.getValue() as Bitmap? != null) return
                    val job = ImageLoadStep(context, request, null, 1)
                    val frame = FilterApplier.withDispatcher(IoScheduler.instance, job) as Bitmap?
                    if (frame != null) {
                        // A null frame is neither cached nor published, so a later run tries the
                        // load again.
                        cache.put(request.uri, frame)
                        target.setValue(frame)
                    }
                }
            }
        }
    }
}
