/*
 * Runs one of several suspendable bodies chosen by an integer id, holding up to four captured
 * values in fields. A caller goes through invoke, which calls j to build a fresh instance with the
 * same captures and the given completion, then runs l on that copy. In l the id picks the body and
 * label records how far that body got, so a resumed call re-enters after its suspension point. For
 * id 10, when a Boolean state is true, it runs a save task on Dispatchers.IO, sets that state back
 * to false and shows a toast for the outcome.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import android.widget.Toast
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend lambda holding several coroutine bodies; [resumePoint] selects the body and
 * [label] is the state of that body's state machine.
 */
class ActionCoroutine : fp3, fd1<Any?, Any?, Any?> {
    /**
     * State of the running body: 0 before the first step and 1 after the IO call was started; for
     * id 10 any other nonzero value throws on resume.
     */
    @JvmField
    var label: Int = 0

    /**
     * Set once by each constructor; j hands it on to copies, except that any id outside 0 to 14
     * becomes 15.
     */
    @JvmField
    val resumePoint: Int

    /**
     * The one capture that every constructor sets; id 10 reads it as the Uri to save and id 4 as
     * the InputImage.
     */
    @JvmField
    val fourthCapture: Any?

    @JvmField
    var thirdCapture: Any? = null

    @JvmField
    var secondCapture: Any? = null

    @JvmField
    var firstCapture: Any? = null

    /**
     * Sets all four captures; j uses it for ids 1, 2, 3, 6, 7 and 10, so those copies keep every
     * field.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: gm0<*>?,
        id: Int
    ) : super(2, completion) {
        resumePoint = id
        firstCapture = first
        secondCapture = second
        thirdCapture = third
        fourthCapture = fourth
    }

    /**
     * Leaves the first and second captures null; j uses it for ids 8 and 11 to 14, and fills
     * firstCapture afterwards for 8, 13 and 14.
     */
    constructor(third: Any?, fourth: Any?, completion: gm0<*>?, id: Int) : super(2, completion) {
        resumePoint = id
        thirdCapture = third
        fourthCapture = fourth
    }

    /**
     * Leaves firstCapture null, so that j can put the incoming value there for ids 0, 5 and 15;
     * for id 9 it stays null.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, completion: gm0<*>?, id: Int) : super(2, completion) {
        resumePoint = id
        secondCapture = second
        thirdCapture = third
        fourthCapture = fourth
    }

    /**
     * Fixes the id at 4 and stores the image; j then puts the incoming value in thirdCapture.
     */
    constructor(image: InputImage, completion: gm0<*>?) : super(2, completion) {
        resumePoint = 4
        fourthCapture = image
    }

    /**
     * Each call builds a fresh instance through j and runs it at once with Unit, so it starts from
     * label 0 instead of reusing this instance's state.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = Unit
        return when (resumePoint) {
            // These bodies never complete normally.
            0, 8 -> {
                (j(completion as gm0<*>, value) as ActionCoroutine).l(unit)
                COROUTINE_SUSPENDED
            }
            else -> (j(completion as gm0<*>, value) as ActionCoroutine).l(unit)
        }
    }

    /**
     * Where a body takes a parameter, value lands in firstCapture (ids 0, 5, 8, 13, 14, 15) or in
     * thirdCapture (id 4); other ids ignore it. For example, id 9 copies the second, third and
     * fourth captures, so the copy's firstCapture is null.
     */
    override fun j(completion: gm0<*>, value: Any?): gm0<*> {
        val captured = fourthCapture
        return when (resumePoint) {
            0 -> {
                val copy = ActionCoroutine(secondCapture, thirdCapture, captured, completion, 0)
                copy.firstCapture = value
                copy
            }
            1 -> ActionCoroutine(firstCapture, secondCapture, thirdCapture, captured, completion, 1)
            2 -> ActionCoroutine(firstCapture, secondCapture, thirdCapture, captured, completion, 2)
            3 -> ActionCoroutine(firstCapture, secondCapture, thirdCapture, captured, completion, 3)
            4 -> {
                val copy = ActionCoroutine(captured as InputImage, completion)
                copy.thirdCapture = value
                copy
            }
            5 -> {
                val copy = ActionCoroutine(secondCapture, thirdCapture, captured, completion, 5)
                copy.firstCapture = value
                copy
            }
            6 -> ActionCoroutine(firstCapture, secondCapture, thirdCapture, captured, completion, 6)
            7 -> ActionCoroutine(firstCapture, secondCapture, thirdCapture, captured, completion, 7)
            8 -> {
                val copy = ActionCoroutine(thirdCapture, captured, completion, 8)
                copy.firstCapture = value
                copy
            }
            9 -> ActionCoroutine(secondCapture, thirdCapture, captured, completion, 9)
            10 -> ActionCoroutine(firstCapture, secondCapture, thirdCapture, captured, completion, 10)
            11 -> ActionCoroutine(thirdCapture, captured, completion, 11)
            12 -> ActionCoroutine(thirdCapture, captured, completion, 12)
            13 -> {
                val copy = ActionCoroutine(thirdCapture, captured, completion, 13)
                copy.firstCapture = value
                copy
            }
            14 -> {
                val copy = ActionCoroutine(thirdCapture, captured, completion, 14)
                copy.firstCapture = value
                copy
            }
            else -> {
                val copy = ActionCoroutine(secondCapture, thirdCapture, captured, completion, 15)
                copy.firstCapture = value
                copy
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun l(result: Any?): Any? {
        val unit = Unit
        val captured = fourthCapture
        val suspended = COROUTINE_SUSPENDED
        when (resumePoint) {
            // Kind 10 alone is built: the other bodies are in unbuilt-branches/unnamed/ActionCoroutine.kt (app) and
            // library-branches/unnamed/ActionCoroutine.kt (library).
            10 -> {
                val context = firstCapture as Context
                val savingState = thirdCapture as MutableState<Any?>
                // Label 0 is the first entry and label 1 a resume after the IO call, where result
                // already holds that call's Boolean.
                val state = label
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        kotlin.error("call to 'resume' before 'invoke' with coroutine")
                    }
                    re4.m(result)
                    outcome = result
                } else {
                    re4.m(result)
                    // When the state is false nothing is saved, and Unit is returned without
                    // suspending.
                    if (!(savingState.value as Boolean)) {
                        return unit
                    }
                    val task = CollectFlow(context, captured as Uri, null, 5)
                    // Set before the call, so that if it suspends, the resume re-enters l in the
                    // label 1 branch.
                    label = 1
                    outcome = ia4.W(Dispatchers.IO, task, this)
                    // A suspended call returns the marker and the body stops here; otherwise
                    // outcome already holds the Boolean.
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val saved = outcome as Boolean
                // Set to false on both success and failure, so a failed save can be started again.
                savingState.value = false
                // Only on success is the function in secondCapture invoked, with true.
                if (saved) {
                    Toast.makeText(context, "\u5df2\u4fdd\u5b58\u4e3a\u65b0\u7167\u7247", Toast.LENGTH_SHORT).show()
                    (secondCapture as (Any?) -> Any?).invoke(true)
                } else {
                    Toast.makeText(context, "\u4fdd\u5b58\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", Toast.LENGTH_SHORT).show()
                }
                return unit
            }
        }
        return null
    }
}
