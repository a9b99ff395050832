package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object af4 {
    private val A by lazy { PlaceholderIcon.build("af4.A") }
    @JvmStatic fun A(): ImageVector = A
    private val z by lazy { PlaceholderIcon.build("af4.z") }
    @JvmStatic fun z(): ImageVector = z
    @JvmStatic @Composable fun a(onDismissRequest: () -> Unit, properties: DialogProperties = DialogProperties(), content: (Composer, Int) -> Any?) {
        @Suppress("UNCHECKED_CAST") Dialog(onDismissRequest, properties, content as @Composable () -> Unit)
    }
    /** FlowKt.first(flow, predicate, continuation): the first value the predicate accepts, with an explicit continuation. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> x(flow: Flow<T>, predicate: Function2<T, Continuation<Boolean>, Any?>, continuation: Continuation<*>): Any? =
        (suspend { flow.first(predicate as suspend (T) -> Boolean) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<T>)
}
