/*
 * Fetches the activity JSON with a GET request, parses it, and on a successful response with
 * non-blank version, title and body sets ActivityConfig.currentCampaign. Only version
 * "lifetime-98" yields a LifetimeCampaign; any other version falls back to the default campaign.
 * It then applies the stored lifetime price on the main thread. Connection, HTTP and parse
 * failures are logged and end the load without changing anything.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

private const val TAG = "MolaActivity"
/**
 * A getter, so ServerConfig.baseUrl is read again on every load rather than once.
 */
private val ACTIVITY_URL get() = ServerConfig.baseUrl + "/app/activity"

/**
 * 拉活动数据
 */
internal class ActivityLoader(private val context: Context) {

    suspend fun load() {
        // The block yields the parsed JSON or null; return@run leaves only this block, not load().
        val obj: JSONObject? = run {
            val conn = try {
                (URL(ACTIVITY_URL).openConnection() as HttpURLConnection).apply {
                    requestMethod = "GET"
                    connectTimeout = 10_000
                    readTimeout = 15_000
                }
            } catch (e: Exception) {
                Log.w(TAG, "活动连接失败: ${e.message}")
                return@run null
            }
            try {
                if (conn.responseCode != 200) {
                    Log.w(TAG, "活动 HTTP ${conn.responseCode}")
                    null
                } else {
                    val body = conn.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                    JSONObject(body)
                }
            } catch (e: Exception) {
                Log.w(TAG, "活动拉取失败: ${e.message}")
                null
            } finally {
                // Runs on the non-200, success and exception paths alike, so the connection is
                // always released once opened.
                conn.disconnect()
            }
        }

        // A missing or false "success" flag ends the load before the campaign or price is touched.
        if (obj == null || !obj.optBoolean("success", false)) return

        val version = obj.optString("version", "")
        val title = obj.optString("title", "")
        val body = obj.optString("body", "")

        if (version.isBlank() || title.isBlank() || body.isBlank()) {
            Log.d(TAG, "无有效活动 version=$version")
            return
        }

        ActivityConfig.currentCampaign =
            if (version == "lifetime-98") {
                LifetimeCampaign(version, title, body)
            } else {
                Log.d(TAG, "服务器活动仍是 $version，改用限时 98 元文案")
                ActivityConfig.defaultCampaign
            }

        // Any stored value other than 128 becomes 98, e.g. a stored 100 gives 98; an absent key
        // also gives 98.
        val yuan = CameraPrefs.getInstance(context).prefs.getInt("lifetimePriceYuan", 98).let {
            if (it == 128) 128 else 98
        }
        withContext(Dispatchers.Main) {
            ActivityConfig.setPrice(context, yuan)
        }
        Log.d(TAG, "活动就绪 version=$version yuan=$yuan popup=${ActivityConfig.popupVisible.value}")
    }

}
