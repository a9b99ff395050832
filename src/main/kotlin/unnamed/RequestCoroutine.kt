package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * DeferredAction kind 4: refreshes what the device offers (a camera, a flash, speech output) into the screen's states,
 * then clears the in-progress flag the caller set.
 */
class RequestCoroutine(
    private val context: Context,
    private val cameraReady: MutableState<Any?>,
    private val flashSupported: MutableState<Any?>,
    private val ttsEnabled: MutableState<Any?>,
    private val requestInProgress: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val pm = context.packageManager
            val (camera, flash) = withContext(Dispatchers.IO) {
                pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) to pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
            }
            cameraReady.value = camera
            flashSupported.value = flash
            ttsEnabled.value = TtsConfig.isAvailable(context)
        } finally {
            requestInProgress.value = false
        }
    }
}
