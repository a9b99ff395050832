/*
 * Runnable that refreshes feature flags, leaves paint mode when today's illustration quota is used
 * up, and shows a toast explaining why illustration ended.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class DrawQuotaToast implements Runnable {
    public final boolean exhausted;
    public final Context context;
    public final boolean modelExhausted;

    public DrawQuotaToast(boolean exhausted, Context context, boolean modelExhausted) {
        this.exhausted = exhausted;
        this.context = context;
        this.modelExhausted = modelExhausted;
    }

    @Override
    public final void run() {
        boolean drawExhausted = this.exhausted;
        Context context = this.context;
        boolean modelExhausted = this.modelExhausted;
        FeatureFlags flags = FeatureFlags.INSTANCE;
        FeatureFlags.refresh();
        int doneState = 0;
        // Only draw-quota exhaustion turns paint mode off; model exhaustion changes only the
        // message.
        if (drawExhausted) {
            FeatureFlags.paintMode.setValue("none");
            FeatureFlags.setPaintEnabled(false);
        }
        // Message priority is draw quota, then model quota, then cancellation, then failure; the
        // two quota cases use the long duration (1) and the others the short one (0).
        Toast.makeText(context, drawExhausted ? "今日插画次数已用完，已退出插画模式。可在「我的 › 插画积分」充值后继续使用" : modelExhausted ? "免费模型额度暂时用完，请稍后再试；购买永久会员（每天 3 次）或充值插画积分，可立即使用高品质绘画模型（本次不计次数，已保存原片）" : MathUtils.cancelled ? "已取消插画，已保存原片" : "插画生成失败，已保存原片", (drawExhausted || modelExhausted) ? 1 : doneState).show();
    }
}
