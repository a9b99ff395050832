package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch

/** ActivityLoader's name for a campaign. */
typealias LifetimeCampaign = PromoInfo

/**
 * The campaign on offer (ActivityLoader sets it from /app/activity) and whether its notice is to pop up. The
 * sources read these and call setPrice; they don't hold the object.
 */
object ActivityConfig {
    /** Null while none is loaded; kept in LoginStateHolder.state, which the profile page reads. */
    @Suppress("UNCHECKED_CAST")
    var currentCampaign: PromoInfo?
        get() = LoginStateHolder.state.value as PromoInfo?
        set(value) { (LoginStateHolder.state as MutableState<Any?>).value = value }

    /** What is offered when the server's campaign is another version: the lifetime plan at the limited-time 98 yuan. */
    @JvmField val defaultCampaign = PromoInfo("lifetime-98", "永久会员限时 ¥98",
        "限时优惠：永久会员 ¥98 一次买断，全部会员功能永久可用，无需续费。")

    /** The notice pops up on the profile page (b80 kind 5) while this holds true; showing it clears it. */
    @JvmField val popupVisible = mutableStateOf(false)

    /** The lifetime price the campaign offers becomes the app's; its notice pops up while the config lets the lifetime plan be bought. */
    @JvmStatic fun setPrice(context: Context, yuan: Int) {
        AppConfigLoader.defaultPrice.intValue = yuan
        popupVisible.value = currentCampaign != null && CameraPrefs.getInstance(context).prefs.getBoolean("lifetimeBuyable", true)
    }

    /** The start's fetch (MainActivity, once the privacy terms are agreed): the served config, then the campaign, which reads the price the config stored. */
    @JvmStatic fun fetch(context: Context) {
        AppConfigLoader.scope.launch {
            AppConfigLoader.fetchConfig(context)
            ActivityLoader(context).load()
        }
    }
}
