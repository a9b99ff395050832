package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two composable bodies share this class. The first constructor sets state 0 (header, chips and
 * tab list) and the second sets state 1 (an animated box). The Object fields hold different types
 * in each variant, so each branch casts them to its own set.
 */
public final class CameraPanelLambda implements Function2 {
    public final int state;
    public final Object content;
    public final List tabs;
    public final MutableState isFavorite;
    public final MutableState selectedTab;
    public final Object onSelect;
    public final Object labelState;
    public final Object scrollStates;
    public final Object listState;

    /**
     * In variant 0, content is the callback handed to the tab and favorites lists, and onSelect
     * runs from the round button in the header.
     */
    public CameraPanelLambda(Function0 content, Function0 onSelect, MutableState isFavorite, ReadOnlyState labelState, LinkedHashMap scrollStates, MutableState selectedTab, ListState listState, List tabs) {
        this.state = 0;
        this.content = content;
        this.onSelect = onSelect;
        this.isFavorite = isFavorite;
        this.labelState = labelState;
        this.scrollStates = scrollStates;
        this.selectedTab = selectedTab;
        this.listState = listState;
        this.tabs = tabs;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.state;
        Unit unit = Unit.INSTANCE;
        SlotMarker empty = RememberSlots.EMPTY;
        Object listField = this.listState;
        Object scrollField = this.scrollStates;
        Object labelField = this.labelState;
        Object selectField = this.onSelect;
        Object contentField = this.content;
        boolean fallback = false;
        switch (variant) {
            case 0:
                Function0 contentCallback = (Function0) contentField;
                Function0 selectCallback = (Function0) selectField;
                ReadOnlyState readOnlyState = (ReadOnlyState) labelField;
                LinkedHashMap linkedHashMap = (LinkedHashMap) scrollField;
                ListState listState = (ListState) listField;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                VerticalAlignment rowAlignment = CameraHelper.rowAlignment;
                // The low two bits of the changed mask equal 2 only when no argument changed. In
                // that case the body may be skipped, and skipToGroupEnd keeps the slot table
                // aligned.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
                    Modifier topModifier = MediaUtils.paddingAbsoluteDefault(0.0f, 10.0f, 0.0f, 14.0f, 5, modifierRoot);
                    ColumnMeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(ComparatorFactory.columnArrangement, CameraHelper.scaleStart, composer, 0);
                    int keyHash = Long.hashCode(composer.compositeKeyHash);
                    PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier applyTo = LayoutModifier.applyTo(composer, topModifier);
                    ElementKey elementKey = ComposeUiNode.Constructor;
                    // Every layout node follows the same order: start the node, create it when
                    // inserting or reuse it otherwise, then set the measure policy, locals, key
                    // hash, init and modifier. This column node is closed by the end(true) after
                    // both branches.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(elementKey);
                    } else {
                        composer.useNode();
                    }
                    Marker marker = ComposeUiNode.setMeasurePolicy;
                    ResultUtils.set(composer, marker, columnPolicy);
                    Marker marker2 = ComposeUiNode.setLocalMap;
                    ResultUtils.set(composer, marker2, localMap);
                    Integer keyHashValue = keyHash;
                    Marker marker3 = ComposeUiNode.setKeyHash;
                    ResultUtils.setInt(composer, keyHashValue, marker3);
                    SetterKey setterKey = ComposeUiNode.initNode;
                    ResultUtils.init(composer, setterKey);
                    Marker marker4 = ComposeUiNode.setModifier;
                    ResultUtils.set(composer, marker4, applyTo);
                    Modifier headerModifier = MediaUtils.paddingSymmetricDefault(SizeModifiers.fillMaxWidth(modifierRoot, 1.0f), 16.0f, 0.0f, 2);
                    VerticalAlignment headerAlignment = CameraHelper.verticalBottom;
                    RowMeasurePolicy headerPolicy = Layouts.rememberMeasurePolicy(ComparatorFactory.rowArrangement, headerAlignment, composer, 48);
                    int keyHash2 = Long.hashCode(composer.compositeKeyHash);
                    PersistentCompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier applyTo2 = LayoutModifier.applyTo(composer, headerModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(elementKey);
                    } else {
                        composer.useNode();
                    }
                    ResultUtils.set(composer, marker, headerPolicy);
                    ResultUtils.set(composer, marker2, localMap2);
                    CompositionStrings.updateCompositeKey(keyHash2, composer, marker3, composer, setterKey);
                    ResultUtils.set(composer, marker4, applyTo2);
                    long primary = ColorKt.primary;
                    TextKt.Text("滤镜", null, primary, Checks.sp(16), FontWeight.SemiBoldAlias, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
                    IntUtils.Spacer(composer, new HorizontalDividerHolder(1.0f, true));
                    Modifier closeModifier = ObjectsUtil.clickable(MediaUtils.clip(SizeModifiers.size(modifierRoot, 30.0f), ShapeStyles.DEFAULT), ColorKt.copy(0.12f, primary), CameraOverlays.buttonShape);
                    MathUtils.ContentBox(1572864, CallbackUtils.iconContent, composer, selectCallback, null, closeModifier, null, false);
                    ComposeHelpers.endWithSpacer(composer, true, modifierRoot, 10.0f, composer);
                    MutableState favoriteState = this.isFavorite;
                    String label;
                    // In favorites mode the label is forced to the favorites chip text. Otherwise
                    // it follows labelState.
                    if (((Boolean) favoriteState.getValue()).booleanValue()) {
                        label = "收藏";
                    } else {
                        label = (String) readOnlyState.getValue();
                    }
                    Modifier chipsModifier = MediaUtils.paddingSymmetricDefault(CommonUtils.horizontalScroll(SizeModifiers.fillMaxWidth(modifierRoot, 1.0f), CommonUtils.rememberScrollState(composer), false), 12.0f, 0.0f, 2);
                    RowMeasurePolicy chipsPolicy = Layouts.rememberMeasurePolicy(new SpacedArrangement(8.0f, true, new SpacingAlignment(1, (byte) 0)), rowAlignment, composer, 6);
                    int keyHash3 = Long.hashCode(composer.compositeKeyHash);
                    PersistentCompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier applyTo3 = LayoutModifier.applyTo(composer, chipsModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(elementKey);
                    } else {
                        composer.useNode();
                    }
                    ResultUtils.set(composer, marker, chipsPolicy);
                    ResultUtils.set(composer, marker2, localMap3);
                    CompositionStrings.updateCompositeKey(keyHash3, composer, marker3, composer, setterKey);
                    ResultUtils.set(composer, marker4, applyTo3);
                    // This is also true when labelState holds the same text as the favorites chip.
                    boolean favoriteSelected = CommonUtils.areEqual(label, "收藏");
                    // Remembered with no keys, so the toggle is built once for this slot and keeps
                    // the favoriteState from the first composition.
                    Object toggle = composer.rememberedValue();
                    if (toggle == empty) {
                        toggle = new StateToggle(favoriteState, 3);
                        composer.updateRememberedValue(toggle);
                    }
                    CameraOverlays.SectionLabel("收藏", true, favoriteSelected, (Function0) toggle, composer, 3126);
                    // The replaceable group around the loop gives each chip its own remember slot
                    // in iteration order. The end(false) below closes the group, and the end(true)
                    // after it closes the chip row node.
                    composer.startReplaceableGroup(-1262700990);
                    for (String tabName : (List<String>) ConfigHelper.tabNames) {
                        int flags = FilterPanelDefaults.flags;
                        // A tab chip is never shown as selected while favorites mode is on, even
                        // if its name matches the label.
                        boolean selected = !((Boolean) favoriteState.getValue()).booleanValue() && CommonUtils.areEqual(label, tabName);
                        // The action is rebuilt only when the map instance or the tab name at this
                        // position changes. selectedTab and favoriteState are not keys.
                        boolean changed = composer.changedInstance(linkedHashMap) | composer.changed(tabName);
                        Object select = composer.rememberedValue();
                        if (changed || select == empty) {
                            select = new TabSelectAction(linkedHashMap, tabName, favoriteState, this.selectedTab);
                            composer.updateRememberedValue(select);
                        }
                        CameraOverlays.SectionLabel(tabName, false, selected, (Function0) select, composer, 48);
                    }
                    composer.end(false);
                    composer.end(true);
                    IntUtils.Spacer(composer, SizeModifiers.height(modifierRoot, 12.0f));
                    if (((Boolean) favoriteState.getValue()).booleanValue()) {
                        composer.startReplaceableGroup(1815927236);
                        AdjustmentStore configValue = AdjustmentStore.INSTANCE;
                        // Empty pieces, such as the middle one in "a,,b", are dropped before the
                        // lookup.
                        Iterable favoriteIds = (Iterable) StringSplitter.split((String) AdjustmentStore.favorites.getValue(), new String[]{","});
                        ArrayList arrayList = new ArrayList();
                        for (Object favoriteId : favoriteIds) {
                            if (((String) favoriteId).length() > 0) {
                                arrayList.add(favoriteId);
                            }
                        }
                        // Resolve the stored ids to tab items, skipping ids without a match
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            String id = (String) it.next();
                            // A linear search over tabItems runs for each id, and the first item
                            // with a matching id wins. Stored order is kept, and a repeated id
                            // adds the item twice.
                            Iterator it2 = ((Iterable) ConfigHelper.tabItems).iterator();
                            Object match;
                            while (true) {
                                if (it2.hasNext()) {
                                    match = it2.next();
                                    if (((TabItem) match).id.equals(id)) {
                                        break;
                                    }
                                } else {
                                    match = null;
                                    break;
                                }
                            }
                            TabItem tabItem = (TabItem) match;
                            if (tabItem != null) {
                                arrayList2.add(tabItem);
                            }
                        }
                        // Each branch has its own group key, so switching between the hint and the
                        // list replaces one with the other instead of mixing their slots.
                        if (arrayList2.isEmpty()) {
                            composer.startReplaceableGroup(1816024142);
                            CameraOverlays.StarHintBanner(0, composer);
                            composer.end(false);
                        } else {
                            composer.startReplaceableGroup(1816093055);
                            CameraOverlays.renderList(arrayList2, contentCallback, composer, 0);
                            composer.end(false);
                        }
                        composer.end(false);
                    } else {
                        // The non-favorites layout is a row holding a left-padded box with the
                        // preview button, followed by the tab row driven by listState.
                        composer.startReplaceableGroup(1816256890);
                        Modifier rowModifier = SizeModifiers.fillMaxWidth(modifierRoot, 1.0f);
                        RowMeasurePolicy rowPolicy = Layouts.rememberMeasurePolicy(new SpacedArrangement(14.0f, true, new SpacingAlignment(1, (byte) 0)), rowAlignment, composer, 6);
                        int keyHash4 = Long.hashCode(composer.compositeKeyHash);
                        PersistentCompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
                        Modifier applyTo4 = LayoutModifier.applyTo(composer, rowModifier);
                        ElementKey elementKey2 = ComposeUiNode.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(elementKey2);
                        } else {
                            composer.useNode();
                        }
                        Marker marker5 = ComposeUiNode.setMeasurePolicy;
                        ResultUtils.set(composer, marker5, rowPolicy);
                        Marker marker6 = ComposeUiNode.setLocalMap;
                        ResultUtils.set(composer, marker6, localMap4);
                        Integer keyHashValue2 = keyHash4;
                        Marker marker7 = ComposeUiNode.setKeyHash;
                        ResultUtils.setInt(composer, keyHashValue2, marker7);
                        SetterKey setterKey2 = ComposeUiNode.initNode;
                        ResultUtils.init(composer, setterKey2);
                        Marker marker8 = ComposeUiNode.setModifier;
                        ResultUtils.set(composer, marker8, applyTo4);
                        Modifier boxModifier = MediaUtils.paddingAbsoluteDefault(12.0f, 0.0f, 0.0f, 0.0f, 14, modifierRoot);
                        BoxMeasurePolicy boxPolicy = LayoutFactory.createMeasurePolicy(CameraHelper.bottomLeft, false);
                        int keyHash5 = Long.hashCode(composer.compositeKeyHash);
                        PersistentCompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
                        Modifier applyTo5 = LayoutModifier.applyTo(composer, boxModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(elementKey2);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, marker5, boxPolicy);
                        ResultUtils.set(composer, marker6, localMap5);
                        CompositionStrings.updateCompositeKey(keyHash5, composer, marker7, composer, setterKey2);
                        ResultUtils.set(composer, marker8, applyTo5);
                        CameraOverlays.OriginalPreviewButton(0, composer);
                        // This closes the box node. The next end(true) closes the row, and the
                        // end(false) closes this branch group.
                        composer.end(true);
                        HorizontalDividerHolder horizontalDividerHolder = new HorizontalDividerHolder(1.0f, true);
                        ContentPadding contentPadding = MediaUtils.createDefaultPadding(11, 0.0f);
                        SpacedArrangement arrangement = new SpacedArrangement(14.0f, true, new SpacingAlignment(1, (byte) 0));
                        List list2 = this.tabs;
                        // The item callback is rebuilt only when the tabs list instance or the
                        // content callback changes.
                        boolean changed2 = composer.changedInstance(list2) | composer.changed(contentCallback);
                        Object rememberedValue4 = composer.rememberedValue();
                        if (changed2 || rememberedValue4 == empty) {
                            rememberedValue4 = new FaceCallback(13, list2, contentCallback);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        MathUtils.TabRow(horizontalDividerHolder, listState, contentPadding, arrangement, null, null, false, null, (Function1) rememberedValue4, composer, 24960);
                        composer.end(true);
                        composer.end(false);
                    }
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Context context = (Context) contentField;
                MutableState mutableState = (MutableState) selectField;
                TabStateMap tabStateMap = (TabStateMap) labelField;
                ScrollStates scrollStates = (ScrollStates) scrollField;
                MutableState listMutableState = (MutableState) listField;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                // Same skip rule as variant 0. fallback is always false here, so only the mask
                // decides.
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2 ? true : fallback)) {
                    boolean contextChanged = composer2.changedInstance(context);
                    List list = this.tabs;
                    boolean changed = contextChanged | composer2.changedInstance(list);
                    Object rememberedValue = composer2.rememberedValue();
                    // Only context and tabs are keys. The other states are captured when the
                    // holder is built and are not compared later.
                    if (changed || rememberedValue == empty) {
                        CameraStateActionHolder holder = new CameraStateActionHolder(this.isFavorite, this.selectedTab, mutableState, listMutableState, scrollStates, tabStateMap, context, list);
                        composer2.updateRememberedValue(holder);
                        rememberedValue = holder;
                    }
                    MediaUtils.renderAnimatedBox((Function0) rememberedValue, null, false, null, null, null, LayoutModifier.defaultModifier, composer2, 805306368, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Variant 1 stores a Context, a MutableState, a TabStateMap and ScrollStates in the Object
     * fields instead.
     */
    public CameraPanelLambda(MutableState isFavorite, MutableState selectedTab, MutableState onSelect, MutableState listState, ScrollStates scrollStates, TabStateMap labelState, Context content, List tabs) {
        this.state = 1;
        this.content = content;
        this.tabs = tabs;
        this.isFavorite = isFavorite;
        this.selectedTab = selectedTab;
        this.onSelect = onSelect;
        this.labelState = labelState;
        this.scrollStates = scrollStates;
        this.listState = listState;
    }
}
