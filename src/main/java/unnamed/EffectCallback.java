package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 插画积分包：基础积分、赠送积分与价格（元）。PointsPluginPanel lists the packs in this order and starts on PACK_80.
 */
public enum EffectCallback {
    // Figures from LegalTexts.pointsNotice: ¥6 = 20 points; ¥18 = 60 points + 10 bonus.
    PACK_20(20, 0, 6),
    PACK_80(60, 10, 18);

    public static final List<EffectCallback> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final int basePoints;
    public final int bonusPoints;
    public final int price;

    EffectCallback(int basePoints, int bonusPoints, int price) {
        this.basePoints = basePoints;
        this.bonusPoints = bonusPoints;
        this.price = price;
    }

    public final int totalPoints() {
        return basePoints + bonusPoints;
    }
}
