/*
 * Keeps the current membership plan and its expiry time as Compose snapshot state, so anything
 * reading activePlan or expiryMillis recomposes when they change, and copies both into
 * SharedPreferences whenever sp has been assigned. setActivePlan compares the incoming plan's rank
 * and durationDays with the active plan to decide whether it replaces it. An accepted plan with a
 * fixed duration gets its expiry from computeExpiryMillis, which extends from whichever is later,
 * the stored expiry or now. clearActivePlan resets both states to null and 0L and removes the two
 * stored keys. isFilterAllowed and getExpiryDescription only read this state; an active plan
 * unlocks every filter, and without one the names in proFilterNames are blocked.
 */
package unnamed;

import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.collections.SetsKt;

/**
 * 当前生效的套餐：内存状态 + SharedPreferences 持久化。
 */
public abstract class ActivePlanStore {
    /**
     * Null until assigned from outside this class; while it is null, setActivePlan and
     * clearActivePlan change only the in-memory state and write nothing.
     */
    public static SharedPreferences sp;

    /** 当前激活的套餐。null = 没有任何套餐。 */
    public static final MutableState activePlan = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public static MembershipPlan getActivePlan() {
        return (MembershipPlan) activePlan.getValue();
    }

    /**
     * 套餐到期时间（ms）。
     *   0L             = 无套餐
     *   Long.MAX_VALUE = 永久
     *   其它           = 时间戳
     */
    public static final MutableState expiryMillis = SnapshotStateKt.mutableStateOf(Long.valueOf(0L), SnapshotStateKt.structuralEqualityPolicy());

    public static long getExpiryMillis() {
        return ((Number) expiryMillis.getValue()).longValue();
    }

    /** 需要有效套餐才能使用的滤镜名。 */
    public static final Set proFilterNames;

    /**
     * 同步刷新套餐状态（内存 + SharedPreferences）。
     *
     * 切换判定：
     *   - 无当前套餐 → 直接设置；durationDays == null 为永久，否则从现在起算 N 天
     *   - newPlan.tier > active.tier → 升档，到期时间按 computeExpiryMillis 计算
     *   - 同档 + newPlan.durationDays != null → 续期，到期时间按 computeExpiryMillis 计算
     *   - 其它 → 保持当前套餐与到期时间
     */
    public static void setActivePlan(MembershipPlan plan) {
        // newExpiry is used only by the no-active-plan branch; the upgrade and renewal branches
        // compute their own value through computeExpiryMillis.
        Integer days = plan.durationDays;
        long newExpiry;
        if (days == null) {
            newExpiry = Long.MAX_VALUE;  // 永久
        } else {
            // The multiplication is done in long because of the L suffix, so large day counts do
            // not overflow int; for example, 30 days adds 2,592,000,000 ms to now.
            newExpiry = System.currentTimeMillis() + days.intValue() * 86_400_000L;
        }

        MembershipPlan active = getActivePlan();
        MembershipPlan toApply;
        long expiryToApply;

        // With no current plan, the expiry counts from now and ignores any leftover expiryMillis
        // value, which is unlike computeExpiryMillis.
        if (active == null) {
            toApply = plan;
            expiryToApply = newExpiry;
        } else if (plan.rank > active.rank) {
            // 升档
            toApply = plan;
            // For an upgrade, days still left on the old plan carry over: an old expiry at now+10
            // days plus a 30-day plan gives now+40 days. A null durationDays gives Long.MAX_VALUE.
            expiryToApply = computeExpiryMillis(plan);
        } else if (plan.rank == active.rank && days != null) {
            // 同档续期
            toApply = plan;
            // If the old plan has already lapsed, base becomes now: an expiry 5 days in the past
            // renewed with a 7-day plan gives now+7 days.
            expiryToApply = computeExpiryMillis(plan);
        } else {
            // 降档或同档永久：保持当前
            toApply = active;
            expiryToApply = getExpiryMillis();
        }

        // Memory is updated before persistence, so the UI sees the change even when sp is null or
        // an editor call returns null.
        activePlan.setValue(toApply);
        expiryMillis.setValue(Long.valueOf(expiryToApply));
        SharedPreferences prefs = sp;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor == null) return;
            // Only the plan id and the expiry timestamp are stored; the MembershipPlan object
            // itself is not written.
            SharedPreferences.Editor e = editor.putString("activePlanId", toApply.planId);
            if (e == null) return;
            SharedPreferences.Editor e2 = e.putLong("expireAtMillis", expiryToApply);
            if (e2 == null) return;
            // apply() updates the in-memory preferences at once and writes them to disk
            // asynchronously, so the caller does not block.
            e2.apply();
        }
    }

    /**
     * 计算套餐到期时间：
     *   - durationDays == null → 永久（Long.MAX_VALUE）
     *   - 其它                → max(currentExpiry, now) + durationDays × 86400_000ms
     */
    public static final long computeExpiryMillis(MembershipPlan plan) {
        Integer days = plan.durationDays;
        if (days == null) return Long.MAX_VALUE;
        // Example: the stored expiry is 3 days in the past, so base is now, and durationDays=30
        // gives now + 30 × 86,400,000 ms.
        long base = Math.max(getExpiryMillis(), System.currentTimeMillis());
        return days.intValue() * 86_400_000L + base;
    }

    /** 取消当前套餐。 */
    public static void clearActivePlan() {
        // The value 0L follows the documented "no plan" encoding of expiryMillis and matches its
        // initial value.
        activePlan.setValue(null);
        expiryMillis.setValue(Long.valueOf(0L));
        SharedPreferences prefs = sp;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor == null) return;
            SharedPreferences.Editor e = editor.remove("activePlanId");
            if (e == null) return;
            SharedPreferences.Editor e2 = e.remove("expireAtMillis");
            if (e2 == null) return;
            e2.apply();
        }
    }

    /**
     * 滤镜是否可用。
     *
     * @param name 滤镜的显示名。
     * @return     true = 可访问；false = 需套餐。
     */
    public static boolean isFilterAllowed(String name) {
        // Only the presence of a plan is checked; the expiry timestamp is not compared with the
        // current time here.
        if (hasActivePlan()) return true;          // 已有套餐 → 全部可访问
        return !proFilterNames.contains(name);     // 无套餐 → 仅免费滤镜可访问
    }

    /** 有期限套餐的到期描述；无套餐或永久套餐返回 null。 */
    public static String getExpiryDescription() {
        MembershipPlan plan = getActivePlan();
        // A permanent plan (null durationDays) and no plan both return null, so callers must
        // handle null.
        if (plan == null || plan.durationDays == null) {
            return null;
        }
        // SimpleDateFormat uses the default time zone, so the shown date follows the device zone;
        // for example, the output is "有效期至 2030-01-31".
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(getExpiryMillis()));
        return "有效期至 ".concat(date);
    }

    /** 有效套餐存在 → 可访问。 */
    public static boolean hasActivePlan() {
        return getActivePlan() != null;
    }

    static {
        // Filter names are matched by exact string equality in isFilterAllowed, so a display name
        // that differs in any character counts as a free filter.
        proFilterNames = SetsKt.setOf(new String[]{
                "王家卫港风硬调", "王家卫港风柔润", "电影情绪深邃", "港风电影柔润",
                "德味徕卡硬调", "滨田英明柔润", "通透明亮柔和", "清晰通透柔润",
                "经典婚礼柔润", "古风汉服柔和", "街拍电影人像柔润", "城市黑金硬调",
                "暗调街拍硬调", "柯达街拍柔润", "咖啡文艺浓郁", "奶油褪色",
                "莫兰迪森系柔润", "森系文艺硬调", "法式巧克力柔润", "黄金时刻",
                "风光大片硬调", "航拍无人机深邃", "风景古建筑明亮", "城市夜景冷调",
                "青橙夜景浓郁", "通透美食暖调", "柔光微蓝冷调", "冷峻蓝",
                "霓虹粉紫", "浓郁鲜艳", "滨田英明絮语", "滨田英明暖阳",
                "滨田英明晴空", "滨田英明旧梦", "滨田英明蜜色", "富士胶片白露",
                "富士胶片杏色", "富士胶片盛夏", "富士胶片青灰", "富士胶片薄雾",
                "清新自然通透", "清新自然柔暖", "复古胶片暖褪", "复古胶片灰调",
                "青橙电影硬朗", "青橙电影雾面", "王家卫港风浓艳", "王家卫港风雾面",
                "柔光微蓝暖橘", "柔光微蓝浓郁", "通透美食清淡", "通透美食浓郁",
                "清新人像通透", "清新人像柔淡", "柔和电影暖阳", "柔和电影素净",
                "绿橙自然浓郁", "绿橙自然暖阳", "德味徕卡冷冽", "德味徕卡醇厚",
                "风景古建筑浓郁", "风景古建筑青翠", "莫兰迪森系素雅", "莫兰迪森系暖润"
        });
    }
}
