package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * "一键估算" on the calibration screen: with both samples loaded, estimates the params that bring the Mola
 * sample to the stock-camera sample (CollectFlow variant 1, on the default dispatcher) and puts them into
 * paramsState; with a sample missing it does nothing.
 */
class EstimateAction(private val kind: Int, private val scope: CoroutineScope, private val originalState: MutableState<Any?>,
        private val molaState: MutableState<Any?>, private val paramsState: MutableState<Any?>, private val context: Context) : () -> Unit {
    override fun invoke() {
        val original = originalState.value as ImageSource? ?: return
        val mola = molaState.value as ImageSource? ?: return
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            val estimate = CollectFlow(original, mola, paramsState, null, 1) as suspend CoroutineScope.() -> Any?
            paramsState.value = withContext(Dispatchers.Default, estimate)
        }
    }
}
