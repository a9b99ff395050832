package unnamed

import android.content.Context
import android.widget.Toast

private class WeChatAuthAction(
    private val context: Context,
    private val request: AiRequest,
    private val requestFlag: Boolean,
    private val aiQuotaState: ObservableState<AiQuotaStatus?>,
    private val aiQuotaLoadingState: ObservableState<Boolean>,
    private val pendingRequestState: ObservableState<AiRequest?>,
    private val pendingFlagState: ObservableState<Boolean>,
    private val loginErrorState: ObservableState<String?>
) {
    /**
     * A successful login goes straight on to the AI quota check.
     */
    suspend fun run() {
        when (val authResult = AuthClient.wechatLogin(context)) {
            is LoginSuccess -> {
                CameraOverlays.guardAiQuota(context, aiQuotaState, aiQuotaLoadingState, request, requestFlag)
            }
            is LoginUnauthorized -> {
                // The request and its flag are kept in pending state along with an error message.
                pendingRequestState.value = request
                pendingFlagState.value = requestFlag
                loginErrorState.value = "微信授权未完成"
            }
            is LoginError -> Toast.makeText(context, authResult.message, Toast.LENGTH_LONG).show()
            else -> Unit
        }
    }
}
