package unnamed

import com.google.mlkit.vision.common.InputImage

class ScanImageTask(private val lineAnimator: InputImage, private val tooltip: Int) {
    // Any failure during detection yields an empty result
    suspend fun invoke() = runCatching {
        // Only tooltip 1 runs face detection; every other value runs object detection.
        if (tooltip == 1) SmartCropper.detectFaces(lineAnimator) else SmartCropper.detectObjects(lineAnimator)
    }.getOrElse { emptyList() }
}
