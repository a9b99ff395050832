package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.functions.Function0

/*
 * The pieces of the settings sheet (SettingsScreen) whose bodies are not in the sources, written from their calls there.
 * Each class is the composable lambda body SettingsScreen wraps with ai2.P, or a plain callback.
 */

@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit).invoke(composer, 0)

/** One tappable row of a settings card: the title, an optional value on the right, and the "›" marker. */
@Composable
private fun SheetRow(title: String, value: String?, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), color = Color(ShareComponentsKt.TEXT_PRIMARY.toULong()), fontSize = 15.sp)
        if (value != null) Text(value, color = Color(ShareComponentsKt.TEXT_SECONDARY.toULong()), fontSize = 13.sp)
        Text(" ›", color = Color(ShareComponentsKt.TEXT_SECONDARY.toULong()), fontSize = 15.sp)
    }
}

/** Closes a dialog of the settings sheet: writes false to its flag (kind 0 privacy policy, 1 user agreement). */
class DismissAction(private val state: MutableState<Any?>, private val kind: Int) : Function0<Unit> {
    override fun invoke() { state.value = false }
}

/** The "关于" card: rows that open the about, privacy-policy and user-agreement dialogs by setting their flags. */
class AboutSection(private val showAbout: MutableState<Any?>, private val showPrivacy: MutableState<Any?>, private val showAgreement: MutableState<Any?>, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        Column {
            SheetRow("关于 Mola", null) { showAbout.value = true }
            ShareComponentsKt.Divider(0, currentComposer)
            SheetRow("隐私政策", null) { showPrivacy.value = true }
            ShareComponentsKt.Divider(0, currentComposer)
            SheetRow("用户协议", null) { showAgreement.value = true }
        }
    }
}

/** The about dialog's confirm button: closes the dialog. */
class DialogBody(private val context: Context, private val state: MutableState<Any?>, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        TextButton(onClick = { state.value = false }) { Text("确定") }
    }
}

/** The about dialog's dismiss button: closes the dialog. */
class DialogButton(private val state: MutableState<Any?>, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        TextButton(onClick = { state.value = false }) { Text("关闭") }
    }
}

/**
 * The "版本与更新" card (kind 5): shows the installed version and, on tap, runs the manual update check
 * (TaskDispatcher kind 13: toast, check against the server, result toast or the update dialog), then onDone.
 */
class ContextActionLambda(private val kind: Int, private val context: Context, private val onDone: Function0<*>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        SheetRow("检查更新", version?.let { "当前版本 $it" }) { TaskDispatcher(13, context, onDone).invoke() }
    }
}

/**
 * The update dialog, shown while UpdateChecker.updateState holds a newer version (the manual check of 版本与更新 or the
 * silent check at the start): the title LambdaAdapter kind 5 gives, the version's notes, a button that opens its
 * download address (ShareActionTask kind 6) and one that leaves it for later.
 */
@Composable
fun UpdateDialog(info: UpdateInfo) {
    val context = androidx.compose.ui.platform.LocalContext.current
    androidx.compose.material3.AlertDialog(
        onDismissRequest = { UpdateChecker.updateState.value = null },
        confirmButton = { TextButton(onClick = { ShareActionTask(context, 6).invoke(); UpdateChecker.updateState.value = null }) { Text("立即更新") } },
        dismissButton = { TextButton(onClick = { UpdateChecker.updateState.value = null }) { Text("稍后") } },
        title = { runComposable(currentComposer) { LambdaAdapter(5).invoke(currentComposer, 0) } },
        text = { Text("Mola 相机 ${info.version}" + if (info.note.isBlank()) "" else "\n${info.note}") },
    )
}
