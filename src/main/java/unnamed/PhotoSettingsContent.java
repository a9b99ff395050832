package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A single lambda class that serves eleven bodies. Kinds 0 to 10 each select a branch in invoke,
 * and every other kind falls to the icon-and-label body. The meaning of the three Object fields
 * depends on kind.
 */
public final class PhotoSettingsContent implements ComposeLambda {

    public final int kind;
    public final Object extra;
    public final Object state;
    public final Object callback;

    /**
     * Always sets kind 8. Here extra is passed to the link handlers, state runs on disagree and
     * callback runs on agree, matching the casts in case 8.
     */
    public PhotoSettingsContent(ComposableFunction extra, ComposableFunction1 state, ComposableFunction1 callback) {
        kind = 8;
        this.extra = extra;
        this.state = state;
        this.callback = callback;
    }

    /**
     * Body for kind 2. It draws the settings list from the CameraPrefs held in state and calls
     * SettingsComponents.h between rows. The tone row, the resolution picker and the light-trail
     * mode picker appear only under their own conditions. Casting fails unless state is
     * CameraPrefs and extra and callback are ComposableFunction.
     */
    private final Object renderSettings(Object first, Object second) {
        CameraPrefs prefs = (CameraPrefs) this.state;
        ReadableState variantLabels = (ComposableFunction) this.extra;
        ComposableFunction onOpenHelp = (ComposableFunction) this.callback;
        Composer composer = (Composer) first;
        int intValue = ((Integer) second).intValue();
        long selectedColor = SettingsComponents.e;
        // T receives bit 0 of the flags and whether bits 0-1 differ from 2. For 6 that is 6 & 1 =
        // 0 and 6 & 3 = 2, so false is passed. When T returns false the body is skipped and W()
        // runs instead.
        if (composer.T(intValue & 1, (intValue & 3) != 2)) {
            composer.c0(306938996);
            VectorIcon paletteIcon = BorderUtils.u();
            long paletteTint = ColorUtils.e(4291403883L);
            List choices = ListFactory.S(new ChoiceOption[]{new ChoiceOption("manual", "手动选择", "保持现有效果：AI 微调美颜叠加在你选的风格上"), new ChoiceOption("filter", "智能滤镜", "AI 根据场景自动挑选一款最合适的滤镜"), new ChoiceOption("palette", "智能调色", "AI 自动选择调色盘预设并微调色彩")});
            PrefState paletteMode = prefs.l;
            PrefState voiceGuide = prefs.n;
            // The stored string is passed through unchanged as the current value. Only "manual",
            // "filter" and "palette" match an option.
            String currentPalette = (String) paletteMode.getValue();
            boolean invalid = composer.h(prefs);
            Object rememberedValue = composer.Q();
            EmptyMarker empty = ContextCompatHelper.a;
            // The setter is rebuilt only when composer.h(prefs) reports a change or the slot is
            // still empty; otherwise the instance from the previous pass is reused. Each row in
            // this method passes its own number from 4 through 15, and none is repeated.
            if (invalid || rememberedValue == empty) {
                rememberedValue = new PrefsSetter(prefs, 4);
                composer.m0(rememberedValue);
            }
            SettingsComponents.c(paletteIcon, paletteTint, "智能调色和滤镜", choices, currentPalette, null, (CaptureCallback2) rememberedValue, composer, 48, 32);
            SettingsComponents.h(0, composer);
            composer.p(false);
            composer.c0(308219761);
            VectorIcon finishIcon = Layouts2.J();
            long finishTint = ColorUtils.e(4291403883L);
            List finishChoices = ListFactory.S(new ChoiceOption[]{new ChoiceOption("beauty", "智能美颜", "不套滤镜，改为轻度瘦脸与美白，引导结束直接拍"), new ChoiceOption("filter", "智能滤镜", "引导结束后 AI 推荐几款滤镜，你挑一款再拍"), new ChoiceOption("none", "不要美颜效果", "只要构图引导：不套滤镜、不做美颜")});
            // Only "beauty", "filter" and "none" match an option in this list.
            String currentFinish = (String) prefs.m.getValue();
            boolean invalid2 = composer.h(prefs);
            Object rememberedValue2 = composer.Q();
            if (invalid2 || rememberedValue2 == empty) {
                rememberedValue2 = new PrefsSetter(prefs, 8);
                composer.m0(rememberedValue2);
            }
            SettingsComponents.c(finishIcon, finishTint, "AI 摄影师收尾", finishChoices, currentFinish, null, (CaptureCallback2) rememberedValue2, composer, 48, 32);
            SettingsComponents.h(0, composer);
            composer.c0(309121582);
            VectorIcon voiceIcon = Spacers.a;
            // The icon is built on the first call only and stored in the static field; later
            // renders reuse the same instance. The other hand-built icons below follow the same
            // check-then-store pattern.
            if (voiceIcon == null) {
                VectorBuilder vectorBuilder = new VectorBuilder("Filled.RecordVoiceOver", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultFill = VectorDefaults.a;
                long fillColor = Colors.b;
                SolidBrush solidBrush = new SolidBrush(fillColor);
                ArrayList headPath = new ArrayList<>(32);
                headPath.add(new PathMoveTo(9.0f, 9.0f));
                headPath.add(new PathLineTo(-4.0f, 0.0f));
                headPath.add(new PathArc(4.0f, 4.0f, 0.0f, true, true, 8.0f, 0.0f));
                headPath.add(new PathArc(4.0f, 4.0f, 0.0f, true, true, -8.0f, 0.0f));
                VectorBuilder.a(vectorBuilder, headPath, 0, solidBrush);
                SolidBrush solidBrush2 = new SolidBrush(fillColor);
                PathBuilder pathBuilder = StringFormatter.e(9.0f, 15.0f);
                pathBuilder.e(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
                pathBuilder.q(2.0f);
                pathBuilder.i(16.0f);
                pathBuilder.q(-2.0f);
                pathBuilder.e(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
                pathBuilder.b();
                pathBuilder.l(16.76f, 5.36f);
                pathBuilder.k(-1.68f, 1.69f);
                pathBuilder.e(0.84f, 1.18f, 0.84f, 2.71f, 0.0f, 3.89f);
                pathBuilder.k(1.68f, 1.69f);
                pathBuilder.e(2.02f, -2.02f, 2.02f, -5.07f, 0.0f, -7.27f);
                pathBuilder.b();
                pathBuilder.l(20.07f, 2.0f);
                pathBuilder.k(-1.63f, 1.63f);
                pathBuilder.e(2.77f, 3.02f, 2.77f, 7.56f, 0.0f, 10.74f);
                pathBuilder.j(20.07f, 16.0f);
                pathBuilder.e(3.9f, -3.89f, 3.91f, -9.95f, 0.0f, -14.0f);
                pathBuilder.b();
                VectorBuilder.a(vectorBuilder, pathBuilder.a, 0, solidBrush2);
                voiceIcon = vectorBuilder.b();
                Spacers.a = voiceIcon;
            }
            long speed = ColorUtils.e(4284194447L);
            boolean autoGuide = (Boolean) voiceGuide.getValue();
            boolean invalid3 = composer.h(prefs);
            Object rememberedValue3 = composer.Q();
            if (invalid3 || rememberedValue3 == empty) {
                rememberedValue3 = new PrefsSetter(prefs, 9);
                composer.m0(rememberedValue3);
            }
            SettingsComponents.l(voiceIcon, speed, "AI 摄影师语音播报", "拍摄引导时用语音把提示念出来", autoGuide, false, (CaptureCallback2) rememberedValue3, composer, 48, 32);
            // The tone row exists only while voice guidance is on. The else branch opens and
            // closes its own empty group.
            if ((Boolean) voiceGuide.getValue()) {
                composer.c0(309482050);
                boolean invalid4 = composer.h(prefs);
                Object rememberedValue4 = composer.Q();
                if (invalid4 || rememberedValue4 == empty) {
                    rememberedValue4 = new PrefsSetter(prefs, 10);
                    composer.m0(rememberedValue4);
                }
                CaptureCallback2 onToneChange = (CaptureCallback2) rememberedValue4;
                VectorIcon icon = Layouts2.J();
                long iconTint = ColorUtils.e(4284194447L);
                ChoiceItem professional = new ChoiceItem("professional", "专业", icon, iconTint);
                VectorIcon vectorIcon = IconCache.a;
                if (vectorIcon == null) {
                    VectorBuilder vectorBuilder = new VectorBuilder("Filled.SentimentSatisfiedAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFill = VectorDefaults.a;
                    long fillColor = Colors.b;
                    SolidBrush solidBrush = new SolidBrush(fillColor);
                    ArrayList arrayList = new ArrayList<>(32);
                    arrayList.add(new PathMoveTo(15.5f, 9.5f));
                    arrayList.add(new PathLineTo(-1.5f, 0.0f));
                    arrayList.add(new PathArc(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                    arrayList.add(new PathArc(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                    VectorBuilder.a(vectorBuilder, arrayList, 0, solidBrush);
                    SolidBrush solidBrush2 = new SolidBrush(fillColor);
                    ArrayList arrayList2 = new ArrayList<>(32);
                    arrayList2.add(new PathMoveTo(8.5f, 9.5f));
                    arrayList2.add(new PathLineTo(-1.5f, 0.0f));
                    arrayList2.add(new PathArc(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                    arrayList2.add(new PathArc(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                    VectorBuilder.a(vectorBuilder, arrayList2, 0, solidBrush2);
                    SolidBrush solidBrush3 = new SolidBrush(fillColor);
                    ArrayList arrayList3 = new ArrayList<>(32);
                    arrayList3.add(new PathMoveTo(15.5f, 9.5f));
                    arrayList3.add(new PathLineTo(-1.5f, 0.0f));
                    arrayList3.add(new PathArc(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                    arrayList3.add(new PathArc(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                    VectorBuilder.a(vectorBuilder, arrayList3, 0, solidBrush3);
                    SolidBrush solidBrush4 = new SolidBrush(fillColor);
                    ArrayList arrayList4 = new ArrayList<>(32);
                    arrayList4.add(new PathMoveTo(8.5f, 9.5f));
                    arrayList4.add(new PathLineTo(-1.5f, 0.0f));
                    arrayList4.add(new PathArc(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                    arrayList4.add(new PathArc(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                    VectorBuilder.a(vectorBuilder, arrayList4, 0, solidBrush4);
                    SolidBrush solidBrush5 = new SolidBrush(fillColor);
                    PathBuilder pathBuilder = StringFormatter.e(11.99f, 2.0f);
                    pathBuilder.d(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    pathBuilder.n(4.47f, 10.0f, 9.99f, 10.0f);
                    pathBuilder.d(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                    pathBuilder.m(17.52f, 2.0f, 11.99f, 2.0f);
                    pathBuilder.b();
                    pathBuilder.l(12.0f, 20.0f);
                    pathBuilder.e(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                    pathBuilder.n(3.58f, -8.0f, 8.0f, -8.0f);
                    pathBuilder.n(8.0f, 3.58f, 8.0f, 8.0f);
                    pathBuilder.n(-3.58f, 8.0f, -8.0f, 8.0f);
                    pathBuilder.b();
                    pathBuilder.l(12.0f, 17.5f);
                    pathBuilder.e(2.33f, 0.0f, 4.32f, -1.45f, 5.12f, -3.5f);
                    pathBuilder.i(-1.67f);
                    pathBuilder.e(-0.69f, 1.19f, -1.97f, 2.0f, -3.45f, 2.0f);
                    pathBuilder.n(-2.75f, -0.81f, -3.45f, -2.0f);
                    pathBuilder.j(6.88f, 14.0f);
                    pathBuilder.e(0.8f, 2.05f, 2.79f, 3.5f, 5.12f, 3.5f);
                    pathBuilder.b();
                    VectorBuilder.a(vectorBuilder, pathBuilder.a, 0, solidBrush5);
                    vectorIcon = IconCache.a = vectorBuilder.b();
                }
                long gentleTint = ColorUtils.e(4292908447L);
                ChoiceItem gentle = new ChoiceItem("gentle", "温和", vectorIcon, gentleTint);
                VectorIcon vectorIcon2 = Sizes.a;
                if (vectorIcon2 == null) {
                    VectorBuilder vectorBuilder = new VectorBuilder("Filled.SentimentVerySatisfied", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFill = VectorDefaults.a;
                    long fillColor = Colors.b;
                    SolidBrush solidBrush = new SolidBrush(fillColor);
                    ArrayList arrayList = new ArrayList<>(32);
                    arrayList.add(new PathMoveTo(15.5f, 9.5f));
                    arrayList.add(new PathLineTo(-1.5f, 0.0f));
                    arrayList.add(new PathArc(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                    arrayList.add(new PathArc(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                    VectorBuilder.a(vectorBuilder, arrayList, 0, solidBrush);
                    SolidBrush solidBrush2 = new SolidBrush(fillColor);
                    ArrayList arrayList2 = new ArrayList<>(32);
                    arrayList2.add(new PathMoveTo(8.5f, 9.5f));
                    arrayList2.add(new PathLineTo(-1.5f, 0.0f));
                    arrayList2.add(new PathArc(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                    arrayList2.add(new PathArc(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                    VectorBuilder.a(vectorBuilder, arrayList2, 0, solidBrush2);
                    SolidBrush solidBrush3 = new SolidBrush(fillColor);
                    PathBuilder pathBuilder = StringFormatter.e(11.99f, 2.0f);
                    pathBuilder.d(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    pathBuilder.n(4.47f, 10.0f, 9.99f, 10.0f);
                    pathBuilder.d(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                    pathBuilder.m(17.52f, 2.0f, 11.99f, 2.0f);
                    pathBuilder.b();
                    pathBuilder.l(12.0f, 20.0f);
                    pathBuilder.e(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                    pathBuilder.n(3.58f, -8.0f, 8.0f, -8.0f);
                    pathBuilder.n(8.0f, 3.58f, 8.0f, 8.0f);
                    pathBuilder.n(-3.58f, 8.0f, -8.0f, 8.0f);
                    pathBuilder.b();
                    pathBuilder.l(7.0f, 14.0f);
                    pathBuilder.e(0.78f, 2.34f, 2.72f, 4.0f, 5.0f, 4.0f);
                    pathBuilder.n(4.22f, -1.66f, 5.0f, -4.0f);
                    pathBuilder.j(7.0f, 14.0f);
                    pathBuilder.b();
                    VectorBuilder.a(vectorBuilder, pathBuilder.a, 0, solidBrush3);
                    vectorIcon2 = vectorBuilder.b();
                    Sizes.a = vectorIcon2;
                }
                // Array order is the on-screen order of the tone row: professional, gentle,
                // humorous.
                ChoiceItem[] choiceItemArr = new ChoiceItem[3];
                choiceItemArr[0] = professional;
                choiceItemArr[1] = gentle;
                long humorousTint = ColorUtils.e(4292913243L);
                choiceItemArr[2] = new ChoiceItem("humorous", "幽默", vectorIcon2, humorousTint);
                List list = ListFactory.S(choiceItemArr);
                ModifierRoot root = ModifierRoot.a;
                Modifier rowModifier = BitmapScaler.R0(0.0f, 4.0f, 0.0f, 10.0f, 5, BitmapScaler.R0(58.0f, 0.0f, 16.0f, 0.0f, 10, Spacing.d(root, 1.0f)));
                ArrangementFlag arrangementFlag = new ArrangementFlag(1, (byte) 0);
                BoxMeasurePolicy rowMeasurePolicy = BoxMeasure.a(new ColumnSpec(12.0f, true, arrangementFlag), Arrangements.k, composer, 6);
                // Long.hashCode folds the 64-bit value into an int as the high half XOR the low
                // half. For example, 0x100000002 gives 1 ^ 2 = 3.
                int rowHash = Long.hashCode(composer.T);
                LayoutState densityValue = composer.l();
                Modifier rowMaterialized = Layouts.J(composer, rowModifier);
                MathUtils2.V.getClass();
                NodeConstructor rowConstructor = NodeFactory.b;
                // When composer.S is set a new node is created with the constructor; otherwise the
                // node from the previous pass is reused. The setters below run in both cases.
                composer.g0();
                if (composer.S) {
                    composer.k(rowConstructor);
                } else {
                    composer.p0();
                }
                Updaters.l(composer, NodeFactory.f, rowMeasurePolicy);
                Updaters.l(composer, NodeFactory.e, densityValue);
                Updaters.i(composer, rowHash, NodeFactory.g);
                Updaters.k(composer, NodeFactory.h);
                Updaters.l(composer, NodeFactory.d, rowMaterialized);
                composer.c0(888427992);
                for (ChoiceItem item : (List<ChoiceItem>) list) {
                    // Compared against item.a, so at most one of "professional", "gentle" and
                    // "humorous" is marked. A stored value equal to none of them leaves all three
                    // unselected, and none gets a badge.
                    boolean selected = item.a.equals(prefs.e());
                    Modifier weighted = Starter.v(new Border(1.0f, true), selected ? 1.0f : 0.4f);
                    Object rememberedSource = composer.Q();
                    if (rememberedSource == empty) {
                        rememberedSource = StringFormatter.d(composer);
                    }
                    ClickSource clickSource = (ClickSource) rememberedSource;
                    // The non-short-circuit | makes both composer.f checks run on every pass. With
                    // || the check on item would be skipped whenever the one on onToneChange
                    // already reported a change.
                    boolean invalidClick = composer.f(onToneChange) | composer.f(item);
                    Object rememberedClick = composer.Q();
                    if (invalidClick || rememberedClick == empty) {
                        rememberedClick = new ItemClickLambda(14, onToneChange, item);
                        composer.m0(rememberedClick);
                    }
                    Modifier noRippleClickable = Layouts.n(weighted, clickSource, null, false, null, (ComposableFunction1) rememberedClick, 28);
                    HorizontalAlign centerHorizontally = Arrangements.o;
                    BoxState columnPolicy = Alignment2.a(ListFactory.c, centerHorizontally, composer, 48);
                    int columnHash = Long.hashCode(composer.T);
                    LayoutState densityValue2 = composer.l();
                    Modifier columnMaterialized = Layouts.J(composer, noRippleClickable);
                    MathUtils2.V.getClass();
                    NodeConstructor constructor = NodeFactory.b;
                    composer.g0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.p0();
                    }
                    Key setMeasurePolicy = NodeFactory.f;
                    Updaters.l(composer, setMeasurePolicy, columnPolicy);
                    Key setLocalMap = NodeFactory.e;
                    Updaters.l(composer, setLocalMap, densityValue2);
                    Integer columnHashKey = columnHash;
                    Key setCompositeKeyHash = NodeFactory.g;
                    Updaters.i(composer, columnHashKey, setCompositeKeyHash);
                    UpdateAction applyReuse = NodeFactory.h;
                    Updaters.k(composer, applyReuse);
                    Key setModifier = NodeFactory.d;
                    Updaters.l(composer, setModifier, columnMaterialized);
                    BoxPolicy outerPolicy = Arrangements2.d(Arrangements.j, false);
                    int outerHash = Long.hashCode(composer.T);
                    LayoutState densityValue3 = composer.l();
                    Modifier outerMaterialized = Layouts.J(composer, root);
                    composer.g0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.p0();
                    }
                    Updaters.l(composer, setMeasurePolicy, outerPolicy);
                    Updaters.l(composer, setLocalMap, densityValue3);
                    NodeUpdates.l(outerHash, composer, setCompositeKeyHash, composer, applyReuse);
                    Updaters.l(composer, setModifier, outerMaterialized);
                    Modifier sized = Spacing.k(root, 40.0f);
                    CornerShape circle = Shapes.a;
                    Modifier modifierClip = ComposeUtils.o(sized, circle);
                    long tone = item.d;
                    Shape shape = BitmapScaler.i;
                    Modifier modifierBackground = ColorUtils.p(modifierClip, tone, shape);
                    Modifier selectionBorder;
                    if (selected) {
                        selectionBorder = BorderUtils.i(2.0f, selectedColor, root, circle);
                    } else {
                        selectionBorder = root;
                    }
                    Modifier circleModifier = modifierBackground.d(selectionBorder);
                    BoxAlignment center = Arrangements.f;
                    BoxPolicy circlePolicy = Arrangements2.d(center, false);
                    int circleHash = Long.hashCode(composer.T);
                    LayoutState densityValue4 = composer.l();
                    Modifier circleMaterialized = Layouts.J(composer, circleModifier);
                    composer.g0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.p0();
                    }
                    Updaters.l(composer, setMeasurePolicy, circlePolicy);
                    Updaters.l(composer, setLocalMap, densityValue4);
                    NodeUpdates.l(circleHash, composer, setCompositeKeyHash, composer, applyReuse);
                    Updaters.l(composer, setModifier, circleMaterialized);
                    VectorIcon toneIcon = item.c;
                    long white = Colors.e;
                    IconDisplay.a(toneIcon, null, Spacing.k(root, 22.0f), white, composer, 3504, 0);
                    composer.p(true);
                    // The badge node is opened after the circle node was closed by p(true) above,
                    // so it is a sibling of the circle inside the outer box, not a child of the
                    // circle.
                    if (selected) {
                        // Check badge on the selected tone
                        composer.c0(216108110);
                        Modifier badgeBackground = ColorUtils.p(ComposeUtils.o(Spacing.k(root, 15.0f), circle), SettingsComponents.e, shape);
                        Modifier badgeBorder = BorderUtils.i(1.5f, SettingsComponents.b, badgeBackground, circle);
                        BoxPolicy badgePolicy = Arrangements2.d(center, false);
                        int badgeHash = Long.hashCode(composer.T);
                        LayoutState densityValue5 = composer.l();
                        Modifier badgeMaterialized = Layouts.J(composer, badgeBorder);
                        composer.g0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        Updaters.l(composer, setMeasurePolicy, badgePolicy);
                        Updaters.l(composer, setLocalMap, densityValue5);
                        NodeUpdates.l(badgeHash, composer, setCompositeKeyHash, composer, applyReuse);
                        Updaters.l(composer, setModifier, badgeMaterialized);
                        IconDisplay.a(ComparatorUtils.x(), null, Spacing.k(root, 9.0f), white, composer, 3504, 0);
                        composer.p(true);
                    } else {
                        composer.c0(196011430);
                    }
                    // Both the selected and the unselected paths open a group just above, so this
                    // single close stays balanced. Dropping either c0 would leave the nesting one
                    // level off.
                    composer.p(false);
                    StringFormatter.v(composer, true, root, 5.0f, composer);
                    TextLabel.b(item.b, null, selected ? selectedColor : SettingsComponents.c, Spacing2.k(11), selected ? Weight.g : Weight.e, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262058);
                    composer.p(true);
                }
                // Closes the loop group opened before the for, then the tone row node, then the
                // group opened when voice guidance is on, in that order. Adding or removing any
                // open above without a matching close here breaks the nesting.
                composer.p(false);
                composer.p(true);
                composer.p(false);
            } else {
                composer.c0(293127752);
                composer.p(false);
            }
            SettingsComponents.h(0, composer);
            // These two close the voice section group and the finish section group opened earlier,
            // innermost first. The palette section already closed its own group before the finish
            // section began.
            composer.p(false);
            composer.p(false);
            ReadableState physicalMp = StateCollector.l(RenderState.a, composer);
            // The resolution picker is built only when there are two or more values. With zero or
            // one value the else branch opens an empty group and no picker is shown.
            if (((List) physicalMp.getValue()).size() > 1) {
                composer.c0(315261318);
                // When RenderState.a returns null for the stored string, the largest available
                // value is used as the current one.
                Integer storedResolution = RenderState.a((String) prefs.k.getValue());
                int currentResolution;
                if (storedResolution != null) {
                    currentResolution = storedResolution;
                } else {
                    // No stored choice: use the largest available resolution
                    Iterable available = (Iterable) (List) physicalMp.getValue();
                    available.getClass();
                    Iterator iterator = available.iterator();
                    // Not reached from this call path, because the enclosing size check guarantees
                    // at least two entries.
                    if (!iterator.hasNext()) {
                        ComposeCheck.c();
                        return null;
                    }
                    // Keeps the largest element by compareTo; for [12, 50, 200] it ends at 200. On
                    // ties the earlier element stays, because only a strictly greater candidate
                    // replaces it.
                    Comparable max = (Comparable) iterator.next();
                    while (iterator.hasNext()) {
                        Comparable candidate = (Comparable) iterator.next();
                        if (max.compareTo(candidate) < 0) {
                            max = candidate;
                        }
                    }
                    currentResolution = ((Number) max).intValue();
                }
                VectorIcon vectorIcon4 = Updaters.a;
                if (vectorIcon4 == null) {
                    VectorBuilder vectorBuilder3 = new VectorBuilder("Filled.PhotoLibrary", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFill = VectorDefaults.a;
                    long fillColor = Colors.b;
                    SolidBrush solidBrush9 = new SolidBrush(fillColor);
                    PathBuilder pathBuilder3 = new PathBuilder();
                    pathBuilder3.l(22.0f, 16.0f);
                    pathBuilder3.j(22.0f, 4.0f);
                    pathBuilder3.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder3.j(8.0f, 2.0f);
                    pathBuilder3.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder3.q(12.0f);
                    pathBuilder3.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder3.i(12.0f);
                    pathBuilder3.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder3.b();
                    pathBuilder3.l(11.0f, 12.0f);
                    pathBuilder3.k(2.03f, 2.71f);
                    pathBuilder3.j(16.0f, 11.0f);
                    pathBuilder3.k(4.0f, 5.0f);
                    pathBuilder3.j(8.0f, 16.0f);
                    pathBuilder3.k(3.0f, -4.0f);
                    pathBuilder3.b();
                    pathBuilder3.l(2.0f, 6.0f);
                    pathBuilder3.q(14.0f);
                    pathBuilder3.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder3.i(14.0f);
                    pathBuilder3.q(-2.0f);
                    pathBuilder3.j(4.0f, 20.0f);
                    pathBuilder3.j(4.0f, 6.0f);
                    pathBuilder3.j(2.0f, 6.0f);
                    pathBuilder3.b();
                    VectorBuilder.a(vectorBuilder3, pathBuilder3.a, 0, solidBrush9);
                    vectorIcon4 = vectorBuilder3.b();
                    Updaters.a = vectorIcon4;
                }
                long iconColor = ColorUtils.e(4286222312L);
                Iterable iterable = (Iterable) (List) physicalMp.getValue();
                int capacity = ListUtils.r0(iterable);
                ArrayList physicalVal = new ArrayList<>(capacity);
                // For a value of 50 this adds key "50" and label "50MP". Equal values in the list
                // produce equal keys.
                for (Number item3 : (Iterable<Number>) iterable) {
                    int itemVal = item3.intValue();
                    String key = String.valueOf(itemVal);
                    String label = itemVal + "MP";
                    physicalVal.add(new ImageOption(key, label));
                }
                // Formatted the same way as the keys above, so the current value can match an
                // option. A stored value that is not in the list matches none of them.
                String currentVal = String.valueOf(currentResolution);
                boolean invalid5 = composer.h(prefs);
                Object rememberedValue5 = composer.Q();
                if (invalid5 || rememberedValue5 == empty) {
                    rememberedValue5 = new PrefsSetter(prefs, 11);
                    composer.m0(rememberedValue5);
                }
                SettingsComponents.j(vectorIcon4, iconColor, "拍摄分辨率", "高像素更清晰，像素越高文件越大", physicalVal, currentVal, (CaptureCallback2) rememberedValue5, composer, 48);
                SettingsComponents.h(0, composer);
            } else {
                composer.c0(293127752);
            }
            // Closes whichever group the resolution branch opened. Both branches open exactly one,
            // so this shared close stays balanced only while neither branch closes its own.
            composer.p(false);
            VectorIcon timelapseIcon = TimelapseIconCache.a;
            if (timelapseIcon == null) {
                VectorBuilder vectorBuilder4 = new VectorBuilder("Filled.Timelapse", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultFill = VectorDefaults.a;
                long fillColor = Colors.b;
                SolidBrush solidBrush10 = new SolidBrush(fillColor);
                PathBuilder pathBuilder4 = StringFormatter.e(16.24f, 7.76f);
                pathBuilder4.d(15.07f, 6.59f, 13.54f, 6.0f, 12.0f, 6.0f);
                pathBuilder4.q(6.0f);
                pathBuilder4.k(-4.24f, 4.24f);
                pathBuilder4.e(2.34f, 2.34f, 6.14f, 2.34f, 8.49f, 0.0f);
                pathBuilder4.e(2.34f, -2.34f, 2.34f, -6.14f, -0.01f, -8.48f);
                pathBuilder4.b();
                pathBuilder4.l(12.0f, 2.0f);
                pathBuilder4.d(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                pathBuilder4.n(4.48f, 10.0f, 10.0f, 10.0f);
                pathBuilder4.n(10.0f, -4.48f, 10.0f, -10.0f);
                pathBuilder4.m(17.52f, 2.0f, 12.0f, 2.0f);
                pathBuilder4.b();
                pathBuilder4.l(12.0f, 20.0f);
                pathBuilder4.e(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                pathBuilder4.n(3.58f, -8.0f, 8.0f, -8.0f);
                pathBuilder4.n(8.0f, 3.58f, 8.0f, 8.0f);
                pathBuilder4.n(-3.58f, 8.0f, -8.0f, 8.0f);
                pathBuilder4.b();
                VectorBuilder.a(vectorBuilder4, pathBuilder4.a, 0, solidBrush10);
                timelapseIcon = vectorBuilder4.b();
                TimelapseIconCache.a = timelapseIcon;
            }
            long speed2 = ColorUtils.e(4285299680L);
            boolean enabled = prefs.i();
            boolean invalid6 = composer.h(prefs);
            Object rememberedValue6 = composer.Q();
            if (invalid6 || rememberedValue6 == empty) {
                rememberedValue6 = new PrefsSetter(prefs, 12);
                composer.m0(rememberedValue6);
            }
            SettingsComponents.l(timelapseIcon, speed2, "流光快门", "长曝光合成：车流光轨 / 丝绸流水，建议支稳手机", enabled, false, (CaptureCallback2) rememberedValue6, composer, 48, 32);
            // The mode picker appears only while the shutter toggle is on. Its keys are "trail"
            // and "silk", matched against prefs.j().
            if (prefs.i()) {
                composer.c0(316144198);
                SettingsComponents.h(0, composer);
                VectorIcon icon3 = ListFactory.B();
                long iconTint2 = ColorUtils.e(4287271912L);
                List list2 = ListFactory.S(new ImageOption[]{new ImageOption("trail", "光轨/车流"), new ImageOption("silk", "丝绸流水")});
                String value = prefs.j();
                boolean invalid7 = composer.h(prefs);
                Object rememberedValue7 = composer.Q();
                if (invalid7 || rememberedValue7 == empty) {
                    rememberedValue7 = new PrefsSetter(prefs, 13);
                    composer.m0(rememberedValue7);
                }
                SettingsComponents.j(icon3, iconTint2, "流光模式", "光轨/车流 或 丝绸流水", list2, value, (CaptureCallback2) rememberedValue7, composer, 48);
                composer.p(false);
            } else {
                composer.c0(293127752);
                composer.t();
            }
            SettingsComponents.h(0, composer);
            VectorIcon durationIcon = ImageList.B();
            long iconTint3 = ColorUtils.e(4286214120L);
            // Keys are in milliseconds while the labels show seconds. A stored 1500 becomes "1500"
            // and selects the 1.5-second option. Any number other than 1000, 1500, 2000 or 3000
            // matches none of the four.
            List choices2 = ListFactory.S(new ChoiceOption[]{new ChoiceOption("1000", "1 秒（默认）", "最省空间，合成最快"), new ChoiceOption("1500", "1.5 秒", "略长一点，日常抓拍够用"), new ChoiceOption("2000", "2 秒", "动作、表情变化看得更完整"), new ChoiceOption("3000", "3 秒", "最长；文件更大、拍完合成也更久")});
            String currentVal2 = String.valueOf(((Number) prefs.E.getValue()).intValue());
            boolean invalid8 = composer.h(prefs);
            Object rememberedValue8 = composer.Q();
            if (invalid8 || rememberedValue8 == empty) {
                rememberedValue8 = new PrefsSetter(prefs, 14);
                composer.m0(rememberedValue8);
            }
            SettingsComponents.c(durationIcon, iconTint3, "实况动图时长", choices2, currentVal2, null, (CaptureCallback2) rememberedValue8, composer, 48, 32);
            SettingsComponents.h(0, composer);
            composer.c0(317700429);
            boolean isLoggedIn = SessionManager.c();
            VectorIcon captionIcon = Layouts2.H();
            long speed3 = ColorUtils.e(4290349658L);
            // Login state picks the subtitle. It is also passed in the argument where the other
            // toggles pass false, and this call passes 0 where they pass 32.
            String speedMs = isLoggedIn ? "拍照后自动生成轻量文案卡" : "登录后可用（文案由云端生成）";
            boolean enabled2 = (Boolean) prefs.v.getValue();
            boolean invalid9 = composer.h(prefs);
            Object rememberedValue9 = composer.Q();
            if (invalid9 || rememberedValue9 == empty) {
                rememberedValue9 = new PrefsSetter(prefs, 15);
                composer.m0(rememberedValue9);
            }
            SettingsComponents.l(captionIcon, speed3, "朋友圈文案生成", speedMs, enabled2, isLoggedIn, (CaptureCallback2) rememberedValue9, composer, 48, 0);
            SettingsComponents.h(0, composer);
            composer.t();
            VectorIcon vectorIcon5 = Preconditions.o();
            long zoomLevel = ColorUtils.e(4293958206L);
            boolean maxZoom = prefs.r();
            boolean invalid10 = composer.h(prefs);
            Object rememberedValue10 = composer.Q();
            if (invalid10 || rememberedValue10 == empty) {
                rememberedValue10 = new PrefsSetter(prefs, 5);
                composer.m0(rememberedValue10);
            }
            SettingsComponents.l(vectorIcon5, zoomLevel, "时间水印", "照片右下角叠加拍摄时间", maxZoom, false, (CaptureCallback2) rememberedValue10, composer, 48, 32);
            SettingsComponents.h(0, composer);
            SettingsComponents.d(prefs, composer, 0);
            SettingsComponents.h(0, composer);
            VectorIcon vectorIcon6 = IconSource.q();
            long cropRect = ColorUtils.e(4285438929L);
            // Shown as on only when StringUtil2.k reports that prefs.q() matches "glass".
            boolean itemDimensions = StringUtil2.k(prefs.q(), "glass");
            boolean invalid11 = composer.h(prefs);
            Object rememberedValue11 = composer.Q();
            if (invalid11 || rememberedValue11 == empty) {
                rememberedValue11 = new PrefsSetter(prefs, 6);
                composer.m0(rememberedValue11);
            }
            SettingsComponents.l(vectorIcon6, cropRect, "玻璃水印", "画面底部清透玻璃条：机型时间 + Mola + 拍摄参数（与相框、时间水印二选一）", itemDimensions, false, (CaptureCallback2) rememberedValue11, composer, 48, 32);
            SettingsComponents.h(0, composer);
            VectorIcon vectorIcon7 = ColorUtils.D();
            long zoomIn = ColorUtils.e(4283872871L);
            boolean saveEnabled = prefs.p();
            boolean invalid12 = composer.h(prefs);
            Object rememberedValue12 = composer.Q();
            if (invalid12 || rememberedValue12 == empty) {
                rememberedValue12 = new PrefsSetter(prefs, 7);
                composer.m0(rememberedValue12);
            }
            SettingsComponents.l(vectorIcon7, zoomIn, "保存地理位置", "拍照时把拍摄地点写入照片信息", saveEnabled, false, (CaptureCallback2) rememberedValue12, composer, 48, 32);
            SettingsComponents.h(0, composer);
            // The calibration text is recomputed only on the first pass or when the int read from
            // variantLabels changes. A change that leaves that int the same keeps the old text.
            boolean invalid13 = composer.d(((Number) variantLabels.getValue()).intValue());
            Object rememberedValue13 = composer.Q();
            if (invalid13 || rememberedValue13 == empty) {
                rememberedValue13 = Calibration.f(ComparatorUtils.D());
                composer.m0(rememberedValue13);
            }
            String str = (String) rememberedValue13;
            VectorIcon compareIcon = Sizes.n();
            long speed4 = ColorUtils.e(4287396804L);
            // A null result switches to the uncalibrated subtitle; otherwise the stored text is
            // appended after the prefix.
            String speedMs2 = str != null ? "已校准：".concat(str) : "未校准 · 对照原相机样片校准曝光、Gamma、色温等";
            Object rememberedValue14 = composer.Q();
            // Remembered without a key, so it is built once and keeps the onOpenHelp captured on
            // the first pass even if callback later refers to something else.
            if (rememberedValue14 == empty) {
                rememberedValue14 = new ResultCallback2(onOpenHelp, 26);
                composer.m0(rememberedValue14);
            }
            SettingsComponents.g(compareIcon, speed4, "对比原相机", speedMs2, (ComposableFunction1) rememberedValue14, composer, 24624);
            composer.c0(293127752);
            composer.t();
        } else {
            composer.W();
        }
        return UnitResult.a;
    }

    /**
     * Each branch casts state, extra and callback to its own types. An instance built with a kind
     * whose types do not match therefore fails with ClassCastException on its first call, not at
     * construction.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        ModifierRoot root = ModifierRoot.a;
        EmptyMarker empty = ContextCompatHelper.a;
        UnitResult unitResult = UnitResult.a;
        Object callback = this.callback;
        Object extra = this.extra;
        Object state = this.state;
        switch (kind) {
            case 0:
                {
                    Modifier modifier = (Modifier) state;
                    ComposableFunction sizeState = (ComposableFunction) extra;
                    ComposableContent content = (ComposableContent) callback;
                    Composer composer = (Composer) first;
                    int intValue = ((Integer) second).intValue();
                    if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                        // Remembered without a key, so it keeps the sizeState captured on the
                        // first pass.
                        Object rememberedValue = composer.Q();
                        if (rememberedValue == empty) {
                            rememberedValue = new StateUpdateLambda(sizeState, 0);
                            composer.m0(rememberedValue);
                        }
                        Modifier measured = ModifierExtensions.I(modifier, (CaptureCallback2) rememberedValue);
                        BoxPolicy boxPolicy = Arrangements2.d(Arrangements.b, true);
                        int hashCode = Long.hashCode(composer.T);
                        LayoutState layoutState = composer.l();
                        Modifier materialized = Layouts.J(composer, measured);
                        MathUtils2.V.getClass();
                        NodeConstructor constructor = NodeFactory.b;
                        composer.g0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        Updaters.l(composer, NodeFactory.f, boxPolicy);
                        Updaters.l(composer, NodeFactory.e, layoutState);
                        Updaters.i(composer, hashCode, NodeFactory.g);
                        Updaters.k(composer, NodeFactory.h);
                        Updaters.l(composer, NodeFactory.d, materialized);
                        // content runs after the box node is set up and before the closing
                        // p(true), so everything it emits becomes a child of this box.
                        content.invoke(composer, 0);
                        composer.p(true);
                    } else {
                        composer.W();
                    }
                    return unitResult;
                }
            case 1:
                {
                    String title = (String) extra;
                    List options = (List) callback;
                    Modifier modifier = (Modifier) state;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    OptionList.d(title, options, modifier, composer, Sizes.u(1));
                    return unitResult;
                }
            case 2:
                return renderSettings(first, second);
            case 3:
                {
                    Modifier modifier = (Modifier) state;
                    ScreenState screenState = (ScreenState) extra;
                    ComposableContent content = (ComposableContent) callback;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    ScreenLayout.d(modifier, screenState, content, composer, Sizes.u(385));
                    return unitResult;
                }
            case 4:
                {
                    String color = (String) state;
                    CaptureCallback2 panelTitle = (CaptureCallback2) extra;
                    ComposableFunction1 onClose = (ComposableFunction1) callback;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    ZoomSlide.a(color, panelTitle, onClose, composer, Sizes.u(433));
                    return unitResult;
                }
            case 5:
                {
                    String label = (String) state;
                    String message = (String) extra;
                    ComposableFunction1 onClose = (ComposableFunction1) callback;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    ComposeUtils.g(label, message, onClose, composer, Sizes.u(385));
                    return unitResult;
                }
            case 6:
                {
                    List items = (List) state;
                    CaptureCallback2 onSelect = (CaptureCallback2) callback;
                    ComposableFunction itemContent = (ComposableFunction) extra;
                    Composer composer = (Composer) first;
                    int intValue = ((Integer) second).intValue();
                    if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                        BoxState columnPolicy = Alignment2.a(ListFactory.c, Arrangements.n, composer, 0);
                        int hashCode = Long.hashCode(composer.T);
                        LayoutState updateModifier = composer.l();
                        Modifier materialized = Layouts.J(composer, root);
                        MathUtils2.V.getClass();
                        NodeConstructor constructor = NodeFactory.b;
                        composer.g0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        Updaters.l(composer, NodeFactory.f, columnPolicy);
                        Updaters.l(composer, NodeFactory.e, updateModifier);
                        Updaters.i(composer, hashCode, NodeFactory.g);
                        Updaters.k(composer, NodeFactory.h);
                        Updaters.l(composer, NodeFactory.d, materialized);
                        String technique = (String) itemContent.getValue();
                        Modifier fillWidth = Spacing.d(root, 1.0f);
                        Object rememberedValue = composer.Q();
                        // Remembered once, so it keeps the itemContent from the first pass.
                        if (rememberedValue == empty) {
                            rememberedValue = new StateUpdateLambda(itemContent, 20);
                            composer.m0(rememberedValue);
                        }
                        ImageList.g(technique, (CaptureCallback2) rememberedValue, fillWidth, false, null, ListLayouts.k, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                        Spacers.a(composer, Spacing.f(root, 8.0f));
                        Modifier limitedHeight = Spacing.h(root, 0.0f, 360.0f, 1);
                        // The list lambda is rebuilt when either items or onSelect reports a
                        // change. The | keeps both checks running on every pass.
                        boolean invalid = composer.h(items) | composer.f(onSelect);
                        Object rememberedValue2 = composer.Q();
                        if (invalid || rememberedValue2 == empty) {
                            rememberedValue2 = new ListItemsLambda(5, items, onSelect);
                            composer.m0(rememberedValue2);
                        }
                        ListLayouts.g(limitedHeight, null, null, null, null, null, false, null, (CaptureCallback2) rememberedValue2, composer, 6);
                        composer.p(true);
                    } else {
                        composer.W();
                    }
                    return unitResult;
                }
            case 7:
                {
                    String title = (String) state;
                    ComposableFunction1 onDismiss = (ComposableFunction1) extra;
                    ComposableFunction1 content2 = (ComposableFunction1) callback;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    Dialog.d(title, onDismiss, content2, composer, Sizes.u(433));
                    return unitResult;
                }
            case 8:
                {
                    ComposableFunction content3 = (ComposableFunction) extra;
                    ComposableFunction1 onDisagree = (ComposableFunction1) state;
                    ComposableFunction1 onAgree = (ComposableFunction1) callback;
                    Composer composer = (Composer) first;
                    int intValue = ((Integer) second).intValue();
                    if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                        Modifier clipped = ComposeUtils.o(Spacing.d(root, 1.0f), Shapes.b(24.0f));
                        long cardColor = ColorUtils.e(4294835191L);
                        Shape shape = BitmapScaler.i;
                        Modifier background = ColorUtils.p(clipped, cardColor, shape);
                        long colors = Colors2.d;
                        Modifier cardModifier = BitmapScaler.N0(BorderUtils.i(1.0f, Colors.c(0.35f, colors), background, Shapes.b(24.0f)), 22.0f);
                        BoxState columnPolicy = Alignment2.a(ListFactory.c, Arrangements.n, composer, 0);
                        int hashCode = Long.hashCode(composer.T);
                        LayoutState updateModifier = composer.l();
                        Modifier cardMaterialized = Layouts.J(composer, cardModifier);
                        MathUtils2.V.getClass();
                        NodeConstructor constructor = NodeFactory.b;
                        composer.g0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        Key setMeasurePolicy = NodeFactory.f;
                        Updaters.l(composer, setMeasurePolicy, columnPolicy);
                        Key setLayoutDirection = NodeFactory.e;
                        Updaters.l(composer, setLayoutDirection, updateModifier);
                        Integer hashKey = hashCode;
                        Key setCompositeKeyHash = NodeFactory.g;
                        Updaters.i(composer, hashKey, setCompositeKeyHash);
                        UpdateAction applyReuse = NodeFactory.h;
                        Updaters.k(composer, applyReuse);
                        Key setModifier = NodeFactory.d;
                        Updaters.l(composer, setModifier, cardMaterialized);
                        long titleColor = ColorUtils.e(4282001936L);
                        long titleSize = Spacing2.k(19);
                        Weight weight = Weight.h;
                        TextLabel.b("\u6b22\u8fce\u4f7f\u7528 Mola \u76f8\u673a", Spacing.d(root, 1.0f), titleColor, titleSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597878, 0, 262056);
                        Spacers.a(composer, Spacing.f(root, 12.0f));
                        TextLabel.b("\u6211\u4eec\u975e\u5e38\u91cd\u89c6\u4f60\u7684\u9690\u79c1\u3002\u5728\u4f7f\u7528\u524d\uff0c\u8bf7\u9605\u8bfb\u5e76\u540c\u610f\u4ee5\u4e0b\u6761\u6b3e\u3002\u6211\u4eec\u4ec5\u5728\u4f60\u540c\u610f\u540e\u6536\u96c6\u4e3a\u5b9e\u73b0\u62cd\u7167\u3001\u6ee4\u955c\u7b49\u529f\u80fd\u6240\u5fc5\u9700\u7684\u4fe1\u606f\uff0c\u5e76\u5728\u7528\u5230\u65f6\u624d\u7533\u8bf7\u76f8\u5e94\u6743\u9650\uff08\u76f8\u673a\u3001\u76f8\u518c\u7b49\uff09\u3002\n\n\u5176\u4e2d\u5305\u542b\u4e00\u9879\u8bbe\u5907\u6807\u8bc6\uff1aAndroid ID\uff0c\u4ec5\u7528\u4e8e\u6309\u8bbe\u5907\u7edf\u8ba1\u6bcf\u65e5\u514d\u8d39 AI \u4f53\u9a8c\u6b21\u6570\uff08\u9632\u6b62\u91cd\u590d\u9886\u53d6\uff09\uff0c\u540c\u610f\u524d\u4e0d\u4f1a\u8bfb\u53d6\u3002\u6211\u4eec\u4e0d\u6536\u96c6 IMEI\u3001MAC \u5730\u5740\u3001\u8bbe\u5907\u5e8f\u5217\u53f7\uff0c\u4e5f\u4e0d\u83b7\u53d6\u4f60\u7684\u5e94\u7528\u5217\u8868\u3002", null, ColorUtils.e(4283058762L), Spacing2.k(13), null, 0L, null, null, Spacing2.k(20), 0, false, 0, 0, null, composer, 24966, 48, 260074);
                        Spacers.a(composer, Spacing.f(root, 10.0f));
                        VerticalAlign verticalAlignment = Arrangements.l;
                        BoxMeasurePolicy linksPolicy = BoxMeasure.a(ListFactory.a, verticalAlignment, composer, 48);
                        int linksHash = Long.hashCode(composer.T);
                        LayoutState updateModifier2 = composer.l();
                        Modifier linksMaterialized = Layouts.J(composer, root);
                        composer.g0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        Updaters.l(composer, setMeasurePolicy, linksPolicy);
                        Updaters.l(composer, setLayoutDirection, updateModifier2);
                        NodeUpdates.l(linksHash, composer, setCompositeKeyHash, composer, applyReuse);
                        Updaters.l(composer, setModifier, linksMaterialized);
                        long linkColor = Colors2.e;
                        long linkSize = Spacing2.k(13);
                        Weight linkWeight = Weight.f;
                        // Both link handlers are remembered without a key, so they keep the
                        // content3 captured on the first pass.
                        Object rememberedValue = composer.Q();
                        if (rememberedValue == empty) {
                            rememberedValue = new LinkClickLambda(content3, 22);
                            composer.m0(rememberedValue);
                        }
                        TextLabel.b("\u300a\u9690\u79c1\u653f\u7b56\u300b", Layouts.o(15, (ComposableFunction1) rememberedValue, root, null, false), linkColor, linkSize, linkWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262056);
                        TextLabel.b("\u548c", null, ColorUtils.e(4283058762L), Spacing2.k(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
                        long linkSize2 = Spacing2.k(13);
                        Object rememberedValue2 = composer.Q();
                        if (rememberedValue2 == empty) {
                            rememberedValue2 = new LinkClickLambda(content3, 23);
                            composer.m0(rememberedValue2);
                        }
                        TextLabel.b("\u300a\u7528\u6237\u534f\u8bae\u300b", Layouts.o(15, (ComposableFunction1) rememberedValue2, root, null, false), linkColor, linkSize2, linkWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262056);
                        StringFormatter.v(composer, true, root, 8.0f, composer);
                        TextLabel.b("\u82e5\u4e0d\u540c\u610f\uff0c\u5c06\u9000\u51fa\u5e94\u7528\u3002", null, ColorUtils.e(4288319871L), Spacing2.k(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
                        Spacers.a(composer, Spacing.f(root, 20.0f));
                        Modifier buttonsWidth = Spacing.d(root, 1.0f);
                        BoxMeasurePolicy buttonsPolicy = BoxMeasure.a(ListFactory.b, verticalAlignment, composer, 54);
                        int buttonsHash = Long.hashCode(composer.T);
                        LayoutState updateModifier3 = composer.l();
                        Modifier buttonsMaterialized = Layouts.J(composer, buttonsWidth);
                        composer.g0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        Updaters.l(composer, setMeasurePolicy, buttonsPolicy);
                        Updaters.l(composer, setLayoutDirection, updateModifier3);
                        NodeUpdates.l(buttonsHash, composer, setCompositeKeyHash, composer, applyReuse);
                        Updaters.l(composer, setModifier, buttonsMaterialized);
                        long disagreeColor = ColorUtils.e(4288319871L);
                        long disagreeSize = Spacing2.k(15);
                        Modifier clip = ComposeUtils.o(root, Shapes.b(10.0f));
                        Object rememberedValue3 = composer.Q();
                        ClickSource disagreeSource = (ClickSource) (rememberedValue3 == empty ? StringFormatter.d(composer) : rememberedValue3);
                        // Rebuilt whenever onDisagree changes, unlike the link handlers above,
                        // which are built only once.
                        boolean invalid = composer.f(onDisagree);
                        Object rememberedValue4 = composer.Q();
                        if (invalid || rememberedValue4 == empty) {
                            rememberedValue4 = new ClickLambda(onDisagree, 7);
                            composer.m0(rememberedValue4);
                        }
                        TextLabel.b("不同意", BitmapScaler.O0(Layouts.n(clip, disagreeSource, null, false, null, (ComposableFunction1) rememberedValue4, 28), 16.0f, 10.0f), disagreeColor, disagreeSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262120);
                        Spacers.a(composer, Spacing.o(root, 8.0f));
                        Modifier agreeBackground = ColorUtils.p(ComposeUtils.o(root, Shapes.a), colors, shape);
                        Object rememberedValue5 = composer.Q();
                        ClickSource agreeSource = (ClickSource) (rememberedValue5 == empty ? StringFormatter.d(composer) : rememberedValue5);
                        // Rebuilt whenever onAgree changes, in the same way as the disagree
                        // handler.
                        boolean invalid2 = composer.f(onAgree);
                        Object rememberedValue6 = composer.Q();
                        if (invalid2 || rememberedValue6 == empty) {
                            rememberedValue6 = new ClickLambda(onAgree, 8);
                            composer.m0(rememberedValue6);
                        }
                        Modifier agreeModifier = BitmapScaler.O0(Layouts.n(agreeBackground, agreeSource, null, false, null, (ComposableFunction1) rememberedValue6, 28), 26.0f, 11.0f);
                        BoxPolicy agreePolicy = Arrangements2.d(Arrangements.b, false);
                        int agreeHash = Long.hashCode(composer.T);
                        LayoutState updateModifier4 = composer.l();
                        Modifier agreeMaterialized = Layouts.J(composer, agreeModifier);
                        composer.g0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        Updaters.l(composer, setMeasurePolicy, agreePolicy);
                        Updaters.l(composer, setLayoutDirection, updateModifier4);
                        NodeUpdates.l(agreeHash, composer, setCompositeKeyHash, composer, applyReuse);
                        Updaters.l(composer, setModifier, agreeMaterialized);
                        TextLabel.b("同意并继续", null, Colors2.j, Spacing2.k(15), Weight.g, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
                        // Each p(true) closes one node opened above, innermost first: the agree
                        // box, then the button row, then the card column.
                        composer.p(true);
                        composer.p(true);
                        composer.p(true);
                    } else {
                        composer.W();
                    }
                    return unitResult;
                }
            case 9:
                {
                    DragOffset dragOffset = (DragOffset) state;
                    Drag drag = (Drag) extra;
                    Track track = (Track) callback;
                    float floatValue = ((Float) first).floatValue();
                    ((Float) second).getClass();
                    // The incoming value is read relative to dragOffset.a, and that offset then
                    // grows only by the value returned through the track call, never by the raw
                    // incoming value. The difference taken on the next call therefore starts from
                    // what was actually consumed.
                    long delta = drag.h(drag.d(floatValue - dragOffset.a));
                    Drag trackDrag = track.a;
                    float consumed = drag.d(drag.g(trackDrag.c(trackDrag.k, delta, 1)));
                    dragOffset.a += consumed;
                    return unitResult;
                }
            case 10:
                {
                    RecordingSession videoCapture = (RecordingSession) state;
                    ComposableFunction1 onStartVideoRecording = (ComposableFunction1) extra;
                    ComposableFunction1 onStopVideoRecording = (ComposableFunction1) callback;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    CameraProviderFactory.b(videoCapture, onStartVideoRecording, onStopVideoRecording, composer, Sizes.u(49));
                    return unitResult;
                }
            // Reached for every kind outside 0 to 10, including negative values and anything above
            // 10.
            default:
                {
                    VectorIcon icon = (VectorIcon) state;
                    String label = (String) extra;
                    String subtitle = (String) callback;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    Label.c(icon, label, subtitle, composer, Sizes.u(1));
                    return unitResult;
                }
        }
    }

    /**
     * The argument order here is state, extra, callback. The kind-8 constructor above takes extra
     * first, so check the order when switching between constructors.
     */
    public PhotoSettingsContent(Object state, Object extra, Object callback, int kind) {
        this.kind = kind;
        this.state = state;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * The fourth argument is not stored; only kind and the three objects reach the fields.
     */
    public PhotoSettingsContent(Object state, Object extra, Object callback, int ignored, int kind) {
        this.kind = kind;
        this.state = state;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * Always sets kind 1. The trailing int is not stored.
     */
    public PhotoSettingsContent(String extra, List callback, Modifier state, int ignored) {
        kind = 1;
        this.extra = extra;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Always sets kind 6. Case 6 reads extra through getValue and hands items and callback to the
     * list lambda.
     */
    public PhotoSettingsContent(List state, CaptureCallback2 callback, ComposableFunction extra) {
        kind = 6;
        this.state = state;
        this.callback = callback;
        this.extra = extra;
    }
}
