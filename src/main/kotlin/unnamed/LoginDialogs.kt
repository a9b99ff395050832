package unnamed

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.launch

/** The profile page's login dialogs. */
object LoginDialogs {
    /**
     * Phone login (the fallback when WeChat authorization can't be completed): phone number and SMS code; the code is
     * sent with AuthClient.sendVerifyCode, the login runs AuthClient.phoneLogin and calls onConfirm once it succeeds.
     * A LoginError's message is shown as a toast.
     */
    @JvmStatic @Composable fun LoginDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        var phone by remember { mutableStateOf("") }
        var code by remember { mutableStateOf("") }
        var busy by remember { mutableStateOf(false) }
        val report: (LoginResult) -> Unit = { if (it is LoginError) Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() }
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { LambdaAdapter(0).invoke(currentComposer, 0) },
            text = {
                Column {
                    OutlinedTextField(value = phone, onValueChange = { phone = it.trim() }, label = { LambdaAdapter(1).invoke(currentComposer, 0) }, singleLine = true)
                    OutlinedTextField(value = code, onValueChange = { code = it.trim() }, label = { LambdaAdapter(2).invoke(currentComposer, 0) }, singleLine = true)
                    TextButton(enabled = !busy && phone.isNotEmpty(), onClick = {
                        busy = true
                        scope.launch { report(AuthClient.sendVerifyCode(phone)); busy = false }
                    }) { Text("获取验证码") }
                }
            },
            confirmButton = {
                TextButton(enabled = !busy && phone.isNotEmpty() && code.isNotEmpty(), onClick = {
                    busy = true
                    scope.launch {
                        val result = AuthClient.phoneLogin(phone, code)
                        busy = false
                        if (result is LoginSuccess) onConfirm() else report(result)
                    }
                }) { Text("登录") }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } })
    }

    /** A failed WeChat login: its message under the 改用手机号登录？ title; onRetry opens the phone login. */
    @JvmStatic @Composable fun LoginErrorDialog(message: String, onRetry: () -> Unit, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { ComposeActionHandler(29, 0.toByte()).invoke(currentComposer, 0) },
            text = { Text(message) },
            confirmButton = { TextButton(onClick = onRetry) { Text("手机号登录") } },
            dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } })
    }
}
