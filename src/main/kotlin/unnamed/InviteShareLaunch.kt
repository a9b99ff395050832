package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The coroutine of the invite sheet's share (ProfileScreen.launchAction; the sources hold its callers, not its body):
 * what prepare makes (ShareActionTask 9, 10, 11) is made off the main thread by AppTaskCoroutine stage 7, which logs
 * a failure and hands on null; send (ActionTask) gets it and answers null or the text the user is shown. Then the
 * busy flag clears and the sheet closes.
 */
object InviteShareLaunch {
    @JvmStatic fun job(busy: MutableState<Any?>, context: Context, sheetOpen: MutableState<Any?>, prepare: Function0<Any?>,
            send: Function1<Any?, Any?>): suspend CoroutineScope.() -> Unit = {
        @Suppress("UNCHECKED_CAST")
        val prepared = withContext(Dispatchers.IO, AppTaskCoroutine(prepare, null, 7) as suspend CoroutineScope.() -> Any?)
        val error = send.invoke(prepared) as String?
        if (error != null) Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
        busy.value = false
        sheetOpen.value = false
    }
}
