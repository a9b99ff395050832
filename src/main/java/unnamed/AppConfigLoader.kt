/*
 * Fetches a remote JSON config, saves three of its values to shared preferences, then passes the
 * price and illustration flag to a task run on the main thread. A parse or apply exception is
 * logged, and values saved earlier stay as they were. Once a connection is obtained, it is
 * disconnected on every exit path.
 */
package unnamed

import android.content.Context
import android.util.Log
import org.json.JSONObject
import java.net.HttpURLConnection
import androidx.compose.runtime.mutableIntStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * 拉取线上运营开关和定价，缓存到本地
 */
object AppConfigLoader {
    @JvmField
    val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO
    )

    @JvmField
    val defaultPrice = mutableIntStateOf(98)

    suspend fun fetchConfig(context: Context) {
        // A null connection ends the call before the try block, so there is nothing to disconnect.
        val connection = withContext(Dispatchers.IO, MembershipSyncTask(2, null, 1) as suspend CoroutineScope.() -> Any?) as HttpURLConnection?
            ?: return

        try {
            val rawJson = withContext(Dispatchers.IO, ConfigTaskContinuation(connection, null, 0) as suspend CoroutineScope.() -> Any?) as String?
                ?: return

            val obj = JSONObject(rawJson)
            // Unless success is true nothing is written, so a failed response keeps whatever the
            // preferences already hold.
            if (!obj.optBoolean("success", false)) return

            /// 终身版可购买开关
            val buyable = obj.optBoolean("lifetimeBuyable", true)
            val store = CameraPrefs.Companion.getInstance(context)
            val buyableEditor = store.prefs.edit()
            buyableEditor.putBoolean("lifetimeBuyable", buyable)
            buyableEditor.apply()

            /// 价格（参照元，仅支持 98/128）
            val priceYuan = obj.optInt("lifetimePriceYuan", 98).let {
                // Any value other than 128 falls back to 98: 128 stays 128, while 100 or a missing
                // key both give 98.
                if (it == 128) 128 else 98
            }
            val priceEditor = store.prefs.edit()
            priceEditor.putInt("lifetimePriceYuan", priceYuan)
            priceEditor.apply()

            /// 插画开关（线上闸门）
            val illustrationEnabled = obj.optBoolean("illustrationEnabled", true)
            val illustrationEditor = store.prefs.edit()
            illustrationEditor.putBoolean("illustrationEnabled", illustrationEnabled)
            illustrationEditor.apply()

            /// 切到主线程处理新配置
            withContext(Dispatchers.Main, ConfigApplyTask(priceYuan, illustrationEnabled, context, null) as suspend CoroutineScope.() -> Any?)
            Log.d(
                "MolaAppConfig",
                "运营配置已更新 lifetimeBuyable=$buyable lifetimePriceYuan=$priceYuan illustrationEnabled=$illustrationEnabled"
            )
        } catch (e: Exception) {
            Log.w("MolaAppConfig", "运营配置解析失败（保留本地缓存）: ${e.message}")
        } finally {
            connection.disconnect()
        }
    }
}
