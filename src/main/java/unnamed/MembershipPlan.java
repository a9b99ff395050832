package unnamed;

/**
 * The membership plans (包月 / 包年 / 永久会员). planId is the id the server and the
 * mola_membership prefs ("activePlanId") use; a higher rank is the higher plan; durationDays is
 * null for the lifetime plan, which never expires.
 */
public enum MembershipPlan {
    MONTHLY("monthly", 1, Integer.valueOf(30)),
    YEARLY("yearly", 2, Integer.valueOf(365)),
    LIFETIME("lifetime", 3, null);

    public final String planId;
    public final int rank;
    public final Integer durationDays;

    MembershipPlan(String planId, int rank, Integer durationDays) {
        this.planId = planId;
        this.rank = rank;
        this.durationDays = durationDays;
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
}
