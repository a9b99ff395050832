/*
 * Runs one of several user actions chosen by actionId, each ending with a short toast. Ids 0 to 3
 * are handled explicitly, and any other id deletes the account, first starting a background
 * request when a token exists. Most branches clear the shared flag, but id 0 can only set it.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;
import androidx.compose.runtime.MutableState;
import kotlin.Result;
import kotlinx.coroutines.GlobalScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextToastAction implements Function0 {
    /**
     * Selects the branch in invoke; every value outside 0 to 3 takes the default branch.
     */
    public final int actionId;
    public final Context context;
    public final MutableState stateFlag;

    public ContextToastAction(Context context, MutableState stateFlag, int actionId) {
        this.actionId = actionId;
        this.context = context;
        this.stateFlag = stateFlag;
    }

    @Override
    public final Object invoke() {
        int actionId = this.actionId;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        MutableState stateFlag = this.stateFlag;
        Context context = this.context;
        switch (actionId) {
            case 0: {
                // Duration 0 is Toast.LENGTH_SHORT, which every toast in this class uses.
                Toast.makeText(context, "今日插画次数已用完，已退出插画模式。可在「我的 › 插画积分」充值后继续使用", 0).show();
                FeatureFlags modeFlags = FeatureFlags.INSTANCE;
                // The flag is set to true only in collage mode; otherwise it keeps its current
                // value.
                if (FeatureFlags.isCollageMode()) {
                    stateFlag.setValue(Boolean.TRUE);
                }
                return unit;
            }
            case 1: {
                Object systemService = context.getSystemService("clipboard");
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("Picto", "support@mail.example"));
                Toast.makeText(context, "邮箱已复制", 0).show();
                stateFlag.setValue(Boolean.FALSE);
                return unit;
            }
            case 2:
                // Logout runs before the flag is cleared, so observers of the flag see it drop
                // after the session has ended.
                SessionManager.logout();
                stateFlag.setValue(Boolean.FALSE);
                Toast.makeText(context, "已退出登录", 0).show();
                return unit;
            case 3: {
                try {
                    Object systemService = context.getSystemService("clipboard");
                    ((ClipboardManager) systemService).setPrimaryClip(
                            ClipData.newPlainText("Picto 相机下载链接", "https://download.example/s/invite"));
                } catch (Throwable e) {
                    // The thrown error is wrapped so that exceptionOrNull can return it below.
                    result = new Result.Failure(e);
                }
                // A failure is replaced by the message shown to the user; success leaves null
                Throwable error = Results.exceptionOrNull(result);
                if (error != null) {
                    Log.w("PictoInviteShare", "复制链接失败", error);
                    result = "复制失败，请稍后再试";
                }
                String message = (String) result;
                stateFlag.setValue(Boolean.FALSE);
                // A successful copy leaves result null, so the toast falls back to the link-copied
                // text.
                Toast.makeText(context, message == null ? "链接已复制" : message, 0).show();
                return unit;
            }
            default: {
                // The token is read before SessionManager.logout(); with no user or no token the
                // request is skipped, but logout still runs.
                UserInfo session = SessionManager.currentUser();
                String token;
                if (session != null) {
                    token = session.token;
                } else {
                    token = null;
                }
                if (token != null) {
                    // The request is launched in GlobalScope, so it is not tied to this screen and
                    // can outlive the cleared flag.
                    AppUtils.launchCoroutine(GlobalScope.INSTANCE, null, new BackendRequest(token, null, 4), 3);
                }
                SessionManager.logout();
                stateFlag.setValue(Boolean.FALSE);
                Toast.makeText(context, "账号已注销", 0).show();
                return unit;
            }
        }
    }
}
