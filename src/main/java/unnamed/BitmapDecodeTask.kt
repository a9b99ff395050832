/*
 * Runs one image analysis on a bitmap as a suspend block, chosen by variant, and returns whatever
 * that analysis yields, untyped.
 */
package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

class BitmapDecodeTask(
    private val bitmap: Bitmap,
    private val variant: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Variants 0, 4 and 5 call FaceBeautyUtil with true; 1 and 2 make the same
        // subject-analyzer call and 3 passes false instead; 6 uses FaceDetectorHelper; any other
        // value, such as 7, runs pose analysis.
        return when (variant) {
            0 -> FaceBeautyUtil.detectFace(bitmap, true)
            2 -> MediaUtils.runAnalyzer(ImageSubjectAnalyzer(bitmap, true, null))
            1 -> MediaUtils.runAnalyzer(ImageSubjectAnalyzer(bitmap, true, null))
            3 -> MediaUtils.runAnalyzer(ImageSubjectAnalyzer(bitmap, false, null))
            4 -> FaceBeautyUtil.detectFace(bitmap, true)
            5 -> FaceBeautyUtil.detectFace(bitmap, true)
            6 -> FaceDetectorHelper.detectFace(bitmap,null)
            else -> PoseBoxAnalyzer.analyzePose(bitmap)
        }
    }
}
