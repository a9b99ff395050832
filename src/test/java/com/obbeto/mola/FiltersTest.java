package com.obbeto.mola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import unnamed.ActivePlanStore;
import unnamed.AdjustmentStore;
import unnamed.ConfigHelper;
import unnamed.TabItem;

/** Jobs 13 and 14: the filter and palette panel from the camera screen's 滤镜 control, and the frame style picker. */
public class FiltersTest extends ScreenTestBase {
    private static SharedPreferences filterPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mola_filter", Context.MODE_PRIVATE);
    }

    /** The grade lives in AdjustmentStore's static states; the next test starts without it. */
    @After
    public void forgetTheGrade() {
        AdjustmentStore.selectPalette(0, null);
        AdjustmentStore.favorites.setValue("");
    }

    /** A first start: no grade kept, no plan, the usage tips seen. */
    private void freshStart() {
        filterPrefs().edit().clear().commit();
        AdjustmentStore.selectPalette(0, null);
        ActivePlanStore.clearActivePlan();
        prefs.usageTipsShown.setValue(Boolean.TRUE);
    }

    /** A filter that opens its category in the list, and that the plan allows (free) or not. */
    private static TabItem firstFilter(boolean free) {
        ConfigHelper.load(RuntimeEnvironment.getApplication());
        String group = null;
        for (TabItem item : ConfigHelper.tabItems) {
            if (!item.group.equals(group) && ActivePlanStore.isFilterAllowed(item.id) == free) return item;
            group = item.group;
        }
        throw new AssertionError("no such filter");
    }

    /** Lays the windows out (lazy rows compose their items there), then clicks the text, as click does. */
    private void clickListed(String text) {
        for (View root : WindowRoots.all()) if (root instanceof ViewRootForTest) ((ViewRootForTest) root).measureAndLayoutForTest();
        click(text);
    }

    /** Picks a filter in the open panel: its category's chip scrolls the list to it. */
    private void pickFilter(TabItem item) {
        assertTrue(shows("收藏"));
        click(item.group);
        idle(300);
        clickListed(item.id);
    }

    @Test
    public void aFilterThenAPaletteAreSavedAndKeptAfterARestart() {
        freshStart();
        launch();
        TabItem free = firstFilter(true);
        click("滤镜");
        pickFilter(free);
        assertEquals(free.id, AdjustmentStore.getLutId());
        assertTrue(until(() -> free.id.equals(filterPrefs().getString("lutId", null))));
        // The third palette preset replaces the LUT; the palette panel takes the filter panel's place.
        click("调色盘");
        assertFalse(texts(new ArrayList<>()).contains("收藏"));
        click("3");
        assertEquals(2, AdjustmentStore.paletteIndex.getIntValue());
        assertTrue(AdjustmentStore.isModified());
        assertTrue(until(() -> filterPrefs().getInt("paletteIndex", -1) == 2 && "original".equals(filterPrefs().getString("lutId", null))));
        float tone = AdjustmentStore.tone.getFloatValue();
        // A restart: the first launch ends, the process forgets the grade, a new launch reads it back.
        List<?> launched = ReflectionHelpers.getField(this, "launches");
        ((org.robolectric.android.controller.ActivityController<?>) launched.remove(0)).pause().stop().destroy();
        AdjustmentStore.selectPalette(0, null);
        launch();
        assertTrue(until(() -> AdjustmentStore.paletteIndex.getIntValue() == 2));
        assertEquals(tone, AdjustmentStore.tone.getFloatValue(), 0.0001f);
        assertTrue(AdjustmentStore.isModified());
        assertTrue(shows("调色盘 开"));
    }

    @Test
    public void aLongPressedFilterIsAFavouriteUnderItsChip() {
        freshStart();
        launch();
        click("滤镜");
        click("收藏");
        assertTrue(shows("★ 暂无收藏"));
        click("收藏");
        TabItem free = firstFilter(true);
        click(free.group);
        idle(300);
        for (View root : WindowRoots.all()) if (root instanceof ViewRootForTest) ((ViewRootForTest) root).measureAndLayoutForTest();
        List<SemanticsNode> nodes = new ArrayList<>();
        List<String> texts = texts(nodes);
        SemanticsNode node = nodes.get(texts.indexOf(free.id));
        while (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnLongClick()) == null) node = node.getParent();
        ((Function0<?>) SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnLongClick()).getAction()).invoke();
        idle(100);
        assertEquals(free.id, AdjustmentStore.favorites.getValue());
        assertTrue(until(() -> free.id.equals(filterPrefs().getString("favorites", null))));
        click("收藏");
        assertFalse(texts(new ArrayList<>()).contains("★ 暂无收藏"));
        assertTrue(texts(new ArrayList<>()).contains(free.id));
    }

    @Test
    public void aMemberOnlyFilterOrPaletteOpensTheMembershipPageAndIsNotApplied() {
        freshStart();
        // A member-only filter kept from a plan that has ended is dropped as the filter panel opens.
        TabItem pro = firstFilter(false);
        filterPrefs().edit().putString("lutId", pro.id).commit();
        launch();
        assertTrue(shows("滤镜 开"));
        assertEquals(pro.id, AdjustmentStore.getLutId());
        click("滤镜 开");
        assertEquals("original", AdjustmentStore.getLutId());
        pickFilter(pro);
        assertTrue(shows("AI 拍照随拍随用"));
        assertEquals("original", AdjustmentStore.getLutId());
        assertFalse(AdjustmentStore.isModified());
        // The seventh palette is past the six a user without a plan gets.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed();
        idle(300);
        assertFalse(texts(new ArrayList<>()).contains("AI 拍照随拍随用"));
        click("调色盘");
        click("7");
        assertTrue(shows("AI 拍照随拍随用"));
        assertEquals(0, AdjustmentStore.paletteIndex.getIntValue());
        assertFalse(AdjustmentStore.isModified());
    }

    @Test
    public void thePaletteShowsOnThePreviewAndALongPressOnTheControlCancelsIt() {
        freshStart();
        launch();
        click("调色盘");
        click("5");
        // The palettes and the picked palette's pad draw (EffectRenderer) when the window is drawn.
        View decor = activity.getWindow().getDecorView();
        decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        // The preview shows the grade.
        assertTrue(until(() -> ReflectionHelpers.getField(preview(), "mLayerPaint") != null));
        List<SemanticsNode> nodes = new ArrayList<>();
        assertTrue(shows("调色盘 开"));
        List<String> texts = texts(nodes);
        SemanticsNode node = nodes.get(texts.indexOf("调色盘 开"));
        while (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnLongClick()) == null) node = node.getParent();
        AccessibilityAction<?> longClick = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnLongClick());
        ((Function0<?>) longClick.getAction()).invoke();
        idle(100);
        assertFalse(AdjustmentStore.isModified());
        assertEquals(0, AdjustmentStore.paletteIndex.getIntValue());
        assertTrue(shows("调色盘"));
        assertFalse(texts(new ArrayList<>()).contains("1"));
        assertTrue(until(() -> filterPrefs().getInt("paletteIndex", -1) == 0));
        assertTrue(until(() -> ReflectionHelpers.getField(preview(), "mLayerPaint") == null));
    }

    private View preview() {
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.push(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.pop();
            if (view instanceof unnamed.PreviewSurface) return view;
            if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) views.push(((android.view.ViewGroup) view).getChildAt(i));
        }
        throw new AssertionError("no preview");
    }

    /**
     * 智能滤镜 in the settings (PhotoSettingsContent kind 2) is saved, and AI assist then runs in filter mode: its analysis
     * of the preview frame asks /ai/vision for filters (the frame itself needs the camera's frames).
     */
    @Test
    public void smartFilterIsSavedAndAiAssistRunsInFilterMode() throws Exception {
        freshStart();
        reviewSignIn();
        launch();
        click("设置");
        click("智能调色和滤镜");
        click("智能滤镜");
        assertEquals("filter", prefs.smartStyleMode.getValue());
        assertEquals("filter", prefs.prefs.getString("smartStyleMode", null));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed();
        idle(300);
        click("AI 辅助");
        assertTrue(until(() -> unnamed.EditorState.editMode == unnamed.ComposeMode.FILTER));
        unnamed.EditorState.resetState();
        prefs.smartStyleMode.setValue("manual");
        idle(100);
    }

    @Test
    public void theFrameStylePickerSavesTheStyle() {
        freshStart();
        prefs.setFrameStyle("none");
        launch();
        click("设置");
        click("相框风格");
        click("手账拍立得");
        assertEquals("polaroid", prefs.getFrameStyle());
        assertEquals("polaroid", prefs.prefs.getString("frameStyle", null));
    }
}
