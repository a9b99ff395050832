/*
 * Runs WeChat login through AuthClient and reports the outcome: success and error show a toast,
 * and an unauthorized result sets loginMessage.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.conflate

/**
 * 执行微信登录并显示结果。
 */
internal suspend fun loginWithWechat(
    context: Context,
    showLogin: MutableState<Boolean>,
    loginMessage: MutableState<String?>
) {
    when (val result = AuthClient.wechatLogin(context)) {
        is LoginSuccess -> {
            Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show()
        }
        is LoginError -> {
            Toast.makeText(context, result.message, Toast.LENGTH_LONG).show()
        }
        is LoginUnauthorized -> {
            loginMessage.value = "微信授权未完成"
        }
        is LoginCancelled -> Unit
    }
    // Reached after every branch, so the prompt closes even after an error or cancellation.
    showLogin.value = false
}
