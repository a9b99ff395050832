package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The LUT filter catalogue: the categories and filters of ColorGradePresets, each filter filed under
 * its category, and the filter catalogue's checks on a LUT id.
 */
public final class ConfigHelper {
    public static final ConfigHelper INSTANCE = new ConfigHelper();

    /**
     * The category a filter is filed under, found from its name: each row is a category followed
     * by the words that mark it, and the first row with a word in the name wins (so "夜景人像柔润"
     * is a night filter and "复古胶片暖褪" a retro one).
     */
    private static final String[][] GROUP_WORDS = {
            {"夜景", "夜景"},
            {"美食", "美食"},
            {"人像", "人像", "婚礼", "儿童", "汉服", "萌宠"},
            {"森系", "森系", "绿", "硬调自然"},
            {"风光", "风光", "航拍", "建筑"},
            {"街拍", "街拍", "旅拍", "黑金"},
            {"复古", "复古", "褪色", "暖灰", "咖啡"},
            {"胶片", "胶片", "富士", "滨田", "徕卡"},
            {"电影感", "电影", "青橙", "港风", "王家卫", "油管", "浓彩"},
            {"清冷", "清冷", "冷峻", "微蓝", "清透"},
            {"清新", "清新", "明亮", "通透", "动漫"},
            {"暖阳", "金", "暖阳", "暖柔", "暖调", "自然暖", "巧克力"},
            {"鲜活", "鲜艳", "增强", "霓虹"}
    };

    /** The categories, in ColorGradePresets' order. */
    public static final List<String> categories = new ArrayList<>();
    /** "original" (no LUT), then every filter in ColorGradePresets' order with its category. */
    public static final List<TabItem> items = new ArrayList<>();
    /** The categories that hold a filter: the tabs of the filter panel. */
    public static final List<String> tabNames = new ArrayList<>();
    /** The filters tab by tab, in tabNames order: the list under the tabs. */
    public static final List<TabItem> tabItems = new ArrayList<>();
    /** The filters that have a LUT. */
    public static final List<TabItem> configs = new ArrayList<>();

    /**
     * Fills the catalogue on the first call; later calls find it filled and return.
     */
    public static synchronized void load(Context context) {
        if (!items.isEmpty()) {
            return;
        }
        for (Object category : ColorGradePresets.categoryLabels.keySet()) {
            categories.add((String) category);
        }
        items.add(new TabItem("original", ""));
        for (Object name : ColorGradePresets.filterLabels.keySet()) {
            TabItem item = new TabItem((String) name, groupOf((String) name));
            items.add(item);
            configs.add(item);
        }
        for (String category : categories) {
            boolean used = false;
            for (TabItem item : configs) {
                if (item.group.equals(category)) {
                    tabItems.add(item);
                    used = true;
                }
            }
            if (used) {
                tabNames.add(category);
            }
        }
    }

    private static String groupOf(String name) {
        for (String[] row : GROUP_WORDS) {
            for (int i = 1; i < row.length; i++) {
                if (name.contains(row[i])) {
                    return row[0];
                }
            }
        }
        return "";
    }

    /**
     * Whether a LUT id names a filter of the catalogue, so that a LUT grades the picture.
     */
    public static boolean isActive(String lutId) {
        load(null);
        for (TabItem item : configs) {
            if (item.id.equals(lutId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a name is kept out of the filters offered: "original" is no filter. Whether the plan
     * allows a filter is asked separately.
     */
    public static boolean isExcluded(String name) {
        return isOriginalLut(name);
    }

    /**
     * Whether a LUT id may stay selected: "original", or a filter the current plan allows.
     */
    public static boolean isKnown(String lutId) {
        return isOriginalLut(lutId) || ActivePlanStore.isFilterAllowed(lutId);
    }

    /**
     * "original" is the id that stands for no LUT: the palette (tone, color, warmth, tint and
     * intensity) is what grades the picture then.
     */
    public static boolean isOriginalLut(String lutId) {
        return "original".equals(lutId);
    }
}
