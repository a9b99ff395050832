package unnamed

import androidx.compose.runtime.Composable

/** The profile page's campaign dialogs, shown on the app's message card. */
object AccountDialogs {
    /** The 活动 row's dialog: the campaign on offer, or 暂无活动 while there is none. */
    @JvmStatic @Composable fun ActivityDialog(state: LoginState?, onDismiss: () -> Unit) {
        ComposeUtilsKt.messageCard(state?.title ?: "活动", state?.body ?: "暂无活动", onDismiss)
    }

    /** The notice the profile page opens by itself for the campaign on offer. */
    @JvmStatic @Composable fun AccountNoticeDialog(state: LoginState, onDismiss: () -> Unit) {
        ComposeUtilsKt.messageCard(state.title, state.body, onDismiss)
    }
}
