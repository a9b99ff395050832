/*
 * Runs one of two suspending jobs as a coroutine state machine. With caseIndex 0 it passes a
 * Bitmap and the two limits to AppUtils.processBitmap. With caseIndex 1 it scrolls a ScrollNode's
 * scrollLogic by the two floats packed into one long. invoke builds a fresh copy through create
 * and starts it with Unit, and label records whether the single suspending call has already been
 * made.
 */
package unnamed

import android.graphics.Bitmap

class BitmapFilterTask(
    @JvmField val bitmap: Any?,
    @JvmField val maxWidth: Float,
    @JvmField val maxHeight: Float,
    completion: CoroutineFrame?,
    @JvmField val caseIndex: Int,
) : SuspendBlock(2, completion), Invokable2 {
    /**
     * 0 before the suspending call and 1 once it was issued; a resume with any other label goes to
     * Failures.illegalState and yields null.
     */
    @JvmField
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val caseIndex = this.caseIndex
        val unit = UnitValue.INSTANCE
        val scope = p1 as TaskScope?
        val completion = p2 as CoroutineFrame?
        return when (caseIndex) {
            0 -> (create(completion, scope) as BitmapFilterTask).invokeSuspend(unit)
            else -> (create(completion, scope) as BitmapFilterTask).invokeSuspend(unit)
        }
    }

    /**
     * Copies the fields into a new instance with the given completion, casting the target to
     * Bitmap or ScrollNode by caseIndex; the value argument is not kept.
     */
    override fun create(completion: CoroutineFrame?, value: Any?): CoroutineFrame {
        val caseIndex = this.caseIndex
        val target = this.bitmap
        return when (caseIndex) {
            0 -> {
                val source = target as Bitmap?
                val maxHeight = this.maxHeight
                BitmapFilterTask(source, maxWidth, maxHeight, completion, 0)
            }
            else -> {
                val node = target as ScrollNode?
                val maxHeight = this.maxHeight
                BitmapFilterTask(node, maxWidth, maxHeight, completion, 1)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val caseIndex = this.caseIndex
        val maxHeight = this.maxHeight
        val maxWidth = this.maxWidth
        val target = this.bitmap
        var outcome: Any? = null
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                var value = result
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(value)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val utils = AppUtils.INSTANCE
                    val source = target as Bitmap?
                    this.label = 1
                    // label is set to 1 first so that, if processBitmap suspends, the later resume
                    // takes the throwOnFailure branch instead of processing again.
                    value = utils.processBitmap(source, maxWidth, maxHeight, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val logic = (target as ScrollNode).scrollLogic
                    // Both floats packed into one long, the first in the high 32 bits
                    val high = maxWidth.toRawBits().toLong()
                    // The mask keeps a negative height's sign extension out of the high half; for
                    // example width 1.0f (bits 0x3F800000) and height 0.0f pack to
                    // 0x3F80000000000000.
                    val packed = (maxHeight.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
                    this.label = 1
                    if (ScrollOps.scrollBy(logic, packed, this) === suspended) {
                        return suspended
                    }
                }
                // Reached directly or after resume; the scroll's own result is dropped and Unit is
                // returned.
                outcome = UnitValue.INSTANCE
                return outcome
            }
        }
    }
}
