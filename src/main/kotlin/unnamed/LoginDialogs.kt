package unnamed

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The profile page's login dialogs. */
object LoginDialogs {
    /**
     * Phone login (the fallback when WeChat authorization can't be completed): the country (CountryCodes, China first),
     * phone number and SMS code. The code is sent with AuthClient.sendVerifyCode, whose LoginError's message is shown as
     * a toast; the login runs CoroutineAction kind 7 (AuthClient.phoneLogin through AccountService), which toasts its
     * outcome and calls onConfirm once it succeeds. The number goes out with its dial code, "+86138...".
     */
    @JvmStatic @Composable fun LoginDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
        val context = LocalContext.current
        // Once the phone login was chosen, the app keeps to the phone route (MapStartupCoroutine case 6).
        LaunchedEffect(context, MapStartupCoroutine(context, null, 6) as suspend CoroutineScope.() -> Unit)
        val scope = rememberCoroutineScope()
        val country = remember { mutableStateOf(CountryCodes.china) }
        var phone by remember { mutableStateOf("") }
        val account = remember { mutableStateOf<String?>(null) }
        val code = remember { mutableStateOf("") }
        val busy = remember { mutableStateOf(false) }
        var picking by remember { mutableStateOf(false) }
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { LambdaAdapter(0).invoke(currentComposer, 0) },
            text = {
                Column {
                    TextButton(onClick = { picking = true }) { Text(country.value.name + " +" + country.value.dialCode) }
                    OutlinedTextField(value = phone, onValueChange = { phone = it.trim() }, label = { LambdaAdapter(1).invoke(currentComposer, 0) }, singleLine = true)
                    OutlinedTextField(value = code.value, onValueChange = { code.value = it.trim() }, label = { LambdaAdapter(2).invoke(currentComposer, 0) }, singleLine = true)
                    TextButton(enabled = !busy.value, onClick = {
                        busy.value = true
                        scope.launch {
                            val sent = AuthClient.sendVerifyCode("+" + country.value.dialCode + phone)
                            if (sent is LoginError) Toast.makeText(context, sent.message, Toast.LENGTH_SHORT).show()
                            busy.value = false
                        }
                    }) { Text("获取验证码") }
                }
            },
            confirmButton = {
                TextButton(enabled = !busy.value, onClick = {
                    account.value = "+" + country.value.dialCode + phone
                    busy.value = true
                    // Kind 7's third state is one it never reads.
                    AppUtils.launchCoroutine(scope, null, CoroutineAction(context, onConfirm, busy, account, code, busy, null), 3)
                }) { Text("登录") }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } })
        if (picking) CountryPicker({ picking = false }) { picked: Country -> country.value = picked; picking = false }
    }

    /** The country picker: a search over name, region code and dial code, and one row per country (LabelListItemRenderer). */
    @Composable private fun CountryPicker(onDismiss: () -> Unit, onSelect: (Country) -> Unit) {
        var query by remember { mutableStateOf("") }
        val term = query.trim().removePrefix("+")
        val shown = CountryCodes.countries.filter {
            val c = it as Country
            term.isEmpty() || c.name.contains(term, ignoreCase = true) || c.code.equals(term, ignoreCase = true) || c.dialCode.startsWith(term)
        }
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { LambdaAdapter(3).invoke(currentComposer, 0) },
            text = {
                Column {
                    OutlinedTextField(value = query, onValueChange = { query = it }, label = { LambdaAdapter(4).invoke(currentComposer, 0) }, singleLine = true)
                    LazyColumn(Modifier.heightIn(max = 360.dp)) {
                        items(shown.size) { index -> LabelListItemRenderer(shown, onSelect, 1).invoke(this, index, currentComposer, 0) }
                    }
                }
            },
            confirmButton = {},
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
