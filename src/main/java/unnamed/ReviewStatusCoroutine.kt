/*
 * Voices a code through TtsConfig with an 8000 or 15000 ms value. Or it tries
 * AuthClient.trialLogin with the code and toasts either a fixed success text or the returned error
 * message.
 */
package unnamed

import android.content.Context
import android.widget.Toast

private suspend fun verifyReviewStatus(context: Context, code: String) {
                        TtsConfig.speak(context, code, 8000L)
}

private suspend fun verifyReviewStatusExtended(context: Context, code: String) {
                        TtsConfig.speak(context, code, 15000L)
}

private suspend fun trialLoginToast(context: Context, code: String) {
                            // Used as a statement, this when shows nothing for a result that is
                            // neither LoginSuccess nor LoginError.
                            when (val result = AuthClient.trialLogin(code)) {
                                is LoginSuccess -> Toast.makeText(context, "已登录审核体验账号", Toast.LENGTH_SHORT).show()
                                is LoginError -> Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                            }
}
