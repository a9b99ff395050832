package unnamed;

import androidx.compose.ui.graphics.ColorKt;

import java.util.Arrays;
import java.util.List;

/**
 * The membership plans (包月 / 包年 / 永久会员). planId is the id the server and the
 * mola_membership prefs ("activePlanId") use; a higher rank is the higher plan; durationDays is
 * null for the lifetime plan, which never expires.
 */
public enum MembershipPlan {
    MONTHLY("monthly", 1, Integer.valueOf(30), "包月", "30 天会员，到期不自动续费", 12),
    YEARLY("yearly", 2, Integer.valueOf(365), "包年", "365 天会员，到期不自动续费", 68),
    LIFETIME("lifetime", 3, null, "永久会员", "一次性买断，永久有效", 98);

    public final String planId;
    public final int rank;
    public final Integer durationDays;

    /** Shown on the membership sheet's plan cards; defaultPrice (yuan) is the price until the store's is known. */
    public final String title;
    public final String subtitle;
    public final int defaultPrice;
    /** The Google Play product of the plan: the same id as planId. */
    public final String productId;
    /** Card extras (struck original price, tag, badge); none of the plans has one. */
    public final String originalPrice = null;
    public final String tag = null;
    public final String highlight = null;
    /** The plan badge on the profile page: its label (the plan's title) over the member gold. */
    public final String badgeLabel;
    public final long color = ColorKt.Color(4284167960L);
    public final long textColor = ColorKt.Color(4284167960L);

    MembershipPlan(String planId, int rank, Integer durationDays, String title, String subtitle, int defaultPrice) {
        this.planId = planId;
        this.rank = rank;
        this.durationDays = durationDays;
        this.title = title;
        this.subtitle = subtitle;
        this.defaultPrice = defaultPrice;
        this.productId = planId;
        this.badgeLabel = title;
    }

    public static List<MembershipPlan> entries() {
        return Arrays.asList(values());
    }

    /**
     * The plan with this id, or null for null or an unknown id.
     */
    public static MembershipPlan fromId(String id) {
        for (MembershipPlan plan : values()) {
            if (plan.planId.equals(id)) {
                return plan;
            }
        }
        return null;
    }

    /**
     * The plan sold as this Google Play product, or null for an unknown product.
     */
    public static MembershipPlan fromProductId(String productId) {
        for (MembershipPlan plan : values()) {
            if (plan.productId.equals(productId)) {
                return plan;
            }
        }
        return null;
    }
}
