package unnamed

import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * AI 摄影师的语音播报：文字经 /ai/tts 合成为音频（[TtsAudioLoader] 取回并缓存），再用 MediaPlayer 播放。
 */
object TtsConfig {
    private const val TAG = "AppTts"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** 设置里开着 AI 语音播报时为 true。 */
    @JvmStatic
    fun isAvailable(context: Context): Boolean =
        CameraPrefs.Companion.getInstance(context).aiVoiceBroadcastEnabled.value as Boolean

    /** 播报一句，不等它播完。 */
    @JvmStatic
    fun speak(context: Context, text: String) {
        scope.launch {
            val file = load(context, text) ?: return@launch
            play(file, null)
        }
    }

    /** 播报一句并等它播完；取不到音频、播放出错或超过 timeoutMs 时返回 false。 */
    suspend fun speak(context: Context, text: String, timeoutMs: Long): Boolean {
        val file = load(context, text) ?: return false
        return play(file, timeoutMs)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun load(context: Context, text: String): File? =
        withContext(Dispatchers.IO, TtsAudioLoader(context, text, null) as suspend CoroutineScope.() -> File?)

    private suspend fun play(file: File, timeoutMs: Long?): Boolean = withContext(Dispatchers.Main) {
        val player = MediaPlayer()
        try {
            player.setDataSource(file.absolutePath)
            player.prepare()
            val untilDone: suspend () -> Boolean = {
                suspendCancellableCoroutine { cont ->
                    player.setOnCompletionListener { if (cont.isActive) cont.resume(true) }
                    player.setOnErrorListener { _, _, _ ->
                        if (cont.isActive) cont.resume(false)
                        true
                    }
                    player.start()
                }
            }
            if (timeoutMs == null) untilDone() else withTimeoutOrNull(timeoutMs) { untilDone() } ?: false
        } catch (e: Exception) {
            Log.w(TAG, "TTS 播放失败: " + e.message)
            false
        } finally {
            player.release()
        }
    }
}
