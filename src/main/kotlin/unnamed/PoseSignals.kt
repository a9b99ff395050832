package unnamed

// NOT a first-commit file: the results PoseBoxAnalyzer.kt returns, which the sources don't hold, written from it.

/** A body's box in the unit square of the frame. */
data class BoxNorm(val left: Float, val top: Float, val right: Float, val bottom: Float)

/**
 * What one frame tells of a body (PoseBoxAnalyzer.analyzePose): the shoulder-to-feet (or knees) height as a share of
 * the frame's, the shoulders' centre across it (0 left, 1 right), whether an anchor pair was incomplete, the shoulder
 * width as a share of the frame's and whether the whole body is likely in the frame.
 */
data class PoseResult(
    val approx: Float,
    val horizontalOffset: Float,
    val anchorsMissing: Boolean,
    val shoulderWidth: Float,
    val fullBodyLikely: Boolean
)
