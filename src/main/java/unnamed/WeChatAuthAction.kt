/*
 * Runs a WeChat login and routes its result. On success the request goes on to the AI quota check;
 * on an unauthorized result the request and its flag are stored and an error message is set; an
 * error result is shown as a toast; any other result is ignored.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

private class WeChatAuthAction(
    private val context: Context,
    private val request: () -> Unit,
    private val requestFlag: Boolean,
    private val aiQuotaState: MutableState<Boolean?>,
    private val aiQuotaLoadingState: MutableState<Boolean>,
    private val pendingRequestState: MutableState<(() -> Unit)?>,
    private val pendingFlagState: MutableState<Boolean>,
    private val loginErrorState: MutableState<String?>
) {
    suspend fun run() {
        when (val authResult = AuthClient.wechatLogin(context)) {
            is LoginSuccess -> {
                CameraOverlays.guardAiQuota(context, aiQuotaState, aiQuotaLoadingState, request, requestFlag)
            }
            is LoginUnauthorized -> {
                // The request is saved rather than run, so code that observes pendingRequestState
                // can run it later.
                pendingRequestState.value = request
                pendingFlagState.value = requestFlag
                loginErrorState.value = "微信授权未完成"
            }
            is LoginError -> Toast.makeText(context, authResult.message, Toast.LENGTH_LONG).show()
            else -> Unit
        }
    }
}
