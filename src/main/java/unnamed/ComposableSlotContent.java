package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Renders one of sixteen slot contents, chosen by caseIndex, through a single two-argument invoke.
 * The first argument is always cast to GroupComposer and the second is the changed-flags integer.
 * A null second argument throws on cast or unboxing in every case. Any index outside 0 to 15,
 * negative ones included, falls through to the default section.
 */
public final class ComposableSlotContent implements Function2 {
    public final int caseIndex;
    public final Function0 callback;

    // The first argument is not used.
    public ComposableSlotContent(int extra, int caseIndex, Function0 callback) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    /**
     * This constructor sets the same fields as the three-argument one, but takes callback before
     * caseIndex.
     */
    public ComposableSlotContent(Function0 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The fields and shared singletons are read into locals once, and every branch below uses
        // these copies.
        int caseIndex = this.caseIndex;
        Function0 callback = this.callback;
        Modifier2 modifier23 = Modifier2.companion;
        SettingsProvider emptyMarker = ComposerEmpty.emptyMarker;
        UnitValue unit = UnitValue.instance;
        switch (caseIndex) {
            case 0: {
                GroupComposer composer = (GroupComposer) obj;
                int changed = (Integer) obj2;
                // Only the two low bits of changed are read. With changed = 2 the second argument
                // is false; with 0, 1 or 3 it is true. When shouldRender returns false,
                // skipToGroupEnd keeps the content composed earlier as it is.
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    UiModifier padding = MediaUtils.paddingAll(SizeModifiers.fillFraction(modifier23, 1.0f), 6.0f);
                    BoxPolicy policy = LayoutFactory.alignPolicy(CameraHelper.bottomRight, false);
                    // Long.hashCode folds the 64-bit key into an int as (int)(key ^ (key >>> 32)).
                    // For key 0x1_0000_0002 that gives 1 ^ 2 = 3, so distinct keys can share a
                    // hash.
                    int keyHash = Long.hashCode(composer.compositionKey);
                    Layer currentLayer = composer.currentLayer();
                    UiModifier materializedModifier = LayoutModifier.materialize(composer, padding);
                    ElementKey nodeFactory = UiNodeOps.nodeFactory;
                    // Every node here follows the same order: startCreateNode, then create a node
                    // when inserting or reuse the current one, then set measure policy, local map,
                    // key hash and modifier. On reuse the same four updates run against the
                    // existing node.
                    composer.startCreateNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Marker setMeasurePolicy = UiNodeOps.setMeasurePolicy;
                    NodeUpdater.update(composer, setMeasurePolicy, policy);
                    Marker setLocalMap = UiNodeOps.setLocalMap;
                    NodeUpdater.update(composer, setLocalMap, currentLayer);
                    Integer keyHashValue = keyHash;
                    Marker setKeyHash = UiNodeOps.setKeyHash;
                    NodeUpdater.updateKeyHash(composer, keyHashValue, setKeyHash);
                    KeyHashApplier applyKeyHash = UiNodeOps.applyKeyHash;
                    NodeUpdater.applyKeyHash(composer, applyKeyHash);
                    Marker setModifier = UiNodeOps.setModifier;
                    NodeUpdater.update(composer, setModifier, materializedModifier);
                    UiModifier clipped = MediaUtils.withShape(SizeModifiers.sizeDp(modifier23, 30.0f), CornerShapes.circle);
                    long white = ColorValue.white;
                    // The circle is sized to 30 dp and shaped before the 22% white background is
                    // applied. The close icon inside is 18 dp, which leaves 6 dp on each side.
                    UiModifier background = Backgrounds.solid(clipped, ColorValue.withAlpha(0.22f, white), CameraOverlays.rectShape);
                    boolean changedCallback = composer.changedCallback(callback);
                    // Remembered slots are read in call order, so this read must stay right after
                    // the node setup above. Adding, removing or reordering a rememberedValue call
                    // shifts which stored value each later read gets. emptyMarker is compared by
                    // identity and marks a slot that has nothing stored yet.
                    Object valueRememberedValue = composer.rememberedValue();
                    // The click action is rebuilt on first composition or when callback differs
                    // from the one last seen. A new callback is therefore always wrapped in a new
                    // action rather than left behind in a stored one.
                    if (changedCallback || valueRememberedValue == emptyMarker) {
                        valueRememberedValue = new ClickAction(1, callback, false);
                        composer.updateRememberedValue(valueRememberedValue);
                    }
                    UiModifier clickable = LocationHub.focusableTag(15, (Function0) valueRememberedValue, background, null, false);
                    BoxPolicy policy2 = LayoutFactory.alignPolicy(CameraHelper.center, false);
                    int keyHash2 = Long.hashCode(composer.compositionKey);
                    Layer currentLayer2 = composer.currentLayer();
                    UiModifier materializedModifier2 = LayoutModifier.materialize(composer, clickable);
                    composer.startCreateNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.update(composer, setMeasurePolicy, policy2);
                    NodeUpdater.update(composer, setLocalMap, currentLayer2);
                    CompositionStrings.setAll(keyHash2, composer, setKeyHash, composer, applyKeyHash);
                    NodeUpdater.update(composer, setModifier, materializedModifier2);
                    IconRenderer.icon(ComposeIcons.closeIcon(), "关闭", SizeModifiers.sizeDp(modifier23, 18.0f), white, composer, 3504, 0);
                    // This case starts two nodes, the outer box and the clickable circle, so two
                    // endGroup(true) calls close them, inner one first.
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1:
                ((Number) obj2).intValue();
                // The callee receives IntUtils.changedFlags(7) rather than the incoming flags.
                // Cases 8, 12 and the default pass changedFlags(1) instead.
                CameraFlowScreens.showAnalyzingPanel(callback, (GroupComposer) obj, IntUtils.changedFlags(7));
                return unit;
            case 2:
                ((Number) obj2).intValue();
                AdjustmentSheet.show(callback, (GroupComposer) obj, IntUtils.changedFlags(7));
                return unit;
            case 3: {
                GroupComposer composer = (GroupComposer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // Cases 3, 9, 10, 11, 13 and 14 make this same call and differ only in the
                    // content passed. Keep their other arguments in step.
                    MediaUtils.renderAnimatedBox(this.callback, null, false, null, null, null, IconCatalog.dialogButtonContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4:
                ((Number) obj2).intValue();
                SharePreviewSheet.show(callback, (GroupComposer) obj, IntUtils.changedFlags(7));
                return unit;
            case 5: {
                GroupComposer composer = (GroupComposer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    UiModifier padding2 = MediaUtils.paddingAbsoluteDefault(0.0f, 10.0f, 0.0f, 14.0f, 5, modifier23);
                    BoxResult columnPolicy = ColumnLayouts.measurePolicy(ComparatorFactory.verticalTop, CameraHelper.start, composer, 0);
                    int keyHash = Long.hashCode(composer.compositionKey);
                    Layer currentLayer = composer.currentLayer();
                    UiModifier materializedModifier = LayoutModifier.materialize(composer, padding2);
                    ElementKey nodeFactory = UiNodeOps.nodeFactory;
                    composer.startCreateNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Marker setMeasurePolicy = UiNodeOps.setMeasurePolicy;
                    NodeUpdater.update(composer, setMeasurePolicy, columnPolicy);
                    Marker setLocalMap = UiNodeOps.setLocalMap;
                    NodeUpdater.update(composer, setLocalMap, currentLayer);
                    Integer keyHashValue = keyHash;
                    Marker setKeyHash = UiNodeOps.setKeyHash;
                    NodeUpdater.updateKeyHash(composer, keyHashValue, setKeyHash);
                    KeyHashApplier applyKeyHash = UiNodeOps.applyKeyHash;
                    NodeUpdater.applyKeyHash(composer, applyKeyHash);
                    Marker setModifier = UiNodeOps.setModifier;
                    NodeUpdater.update(composer, setModifier, materializedModifier);
                    UiModifier headerModifier = MediaUtils.paddingSymmetricDefault(SizeModifiers.fillFraction(modifier23, 1.0f), 16.0f, 0.0f, 2);
                    ColumnMeasure headerPolicy = RowLayouts.measurePolicy(ComparatorFactory.horizontalStart, CameraHelper.centerVertically, composer, 48);
                    int keyHash2 = Long.hashCode(composer.compositionKey);
                    Layer currentLayer2 = composer.currentLayer();
                    UiModifier materializedModifier2 = LayoutModifier.materialize(composer, headerModifier);
                    composer.startCreateNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.update(composer, setMeasurePolicy, headerPolicy);
                    NodeUpdater.update(composer, setLocalMap, currentLayer2);
                    CompositionStrings.setAll(keyHash2, composer, setKeyHash, composer, applyKeyHash);
                    NodeUpdater.update(composer, setModifier, materializedModifier2);
                    long white = ColorValue.white;
                    Texts.text("插画风格", null, white, MathUtils.sp(16), FontWeights.medium, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
                    IntUtils.spacer(composer, new StrokeElement(1.0f, true));
                    // Each branch opens a replaceable group with its own key, and both close at
                    // the shared endGroup(false) below. The two keys must differ so that switching
                    // between shown and hidden quota replaces the group instead of reusing the
                    // quota text's slots.
                    if (UsageQuota.isQuotaShown()) {
                        composer.startReplaceableGroup(-285350844);
                        // The text is built from the remaining count for today and the daily
                        // limit. It is composed only while isQuotaShown returns true.
                        String quotaText = CompositionStrings.concat("今日剩余 ", UsageQuota.remainingToday(), UsageQuota.credits.dailyLimit(), " 次 · 积分 ");
                        long dimmedColor = ColorValue.withAlpha(0.6f, white);
                        long quotaTextSize = MathUtils.sp(12);
                        Texts.text(quotaText, MediaUtils.paddingAbsoluteDefault(0.0f, 0.0f, 10.0f, 0.0f, 11, modifier23), dimmedColor, quotaTextSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 25008, 0, 262120);
                    } else {
                        composer.startReplaceableGroup(-289073510);
                    }
                    composer.endGroup(false);
                    Object valueRememberedValue2 = composer.rememberedValue();
                    // RunnerConfig(28) takes nothing from this call, so it is created once and
                    // then reused from its slot. There is no changed check here, unlike the
                    // callback-based actions.
                    if (valueRememberedValue2 == emptyMarker) {
                        valueRememberedValue2 = new RunnerConfig(28);
                        composer.updateRememberedValue(valueRememberedValue2);
                    }
                    Function0 onImageClick = (Function0) valueRememberedValue2;
                    Object valueRememberedValue3 = composer.rememberedValue();
                    if (valueRememberedValue3 == emptyMarker) {
                        valueRememberedValue3 = new RememberHolder(27);
                        composer.updateRememberedValue(valueRememberedValue3);
                    }
                    // The calls nest from the inside out: the block modifier first, then the 30 dp
                    // size, then the circle shape, and last the background at 12% white.
                    UiModifier imageModifier = Backgrounds.solid(MediaUtils.withShape(SizeModifiers.sizeDp(Checks2.withBlock(modifier23, (OneArgFunction) valueRememberedValue3), 30.0f), CornerShapes.circle), ColorValue.withAlpha(0.12f, white), CameraOverlays.rectShape);
                    ActionIcons.imagePlaceholder(1572870, Backgrounds.defaultStyle, composer, onImageClick, null, imageModifier, null, false);
                    LayoutSteps.endAndSpace(composer, true, modifier23, 12.0f, composer);
                    UiModifier listModifier = MediaUtils.paddingSymmetricDefault(ObjectsUtil.scroll(SizeModifiers.fillFraction(modifier23, 1.0f), ObjectsUtil.rememberScrollState(composer), false), 12.0f, 0.0f, 2);
                    ColumnMeasure listPolicy = RowLayouts.measurePolicy(new BorderSpec(12.0f, true, new ComposeActionHandler(1, (byte) 0)), CameraHelper.top, composer, 6);
                    int keyHash3 = Long.hashCode(composer.compositionKey);
                    Layer currentLayer3 = composer.currentLayer();
                    UiModifier materializedModifier3 = LayoutModifier.materialize(composer, listModifier);
                    composer.startCreateNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.update(composer, setMeasurePolicy, listPolicy);
                    NodeUpdater.update(composer, setLocalMap, currentLayer3);
                    CompositionStrings.setAll(keyHash3, composer, setKeyHash, composer, applyKeyHash);
                    NodeUpdater.update(composer, setModifier, materializedModifier3);
                    // The style rows sit in a replaceable group because their count follows
                    // FeatureFlags.styles and can change between compositions. The cast is
                    // unchecked, so a non-Style element fails only when the loop reaches it. Rows
                    // appear in list order, and an empty list leaves the row node with no
                    // children.
                    composer.startReplaceableGroup(1123252158);
                    for (Style style : (List<Style>) FeatureFlags.styles) {
                        ColorValues.styleItem(style, callback, composer, 0);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6:
                ((Number) obj2).intValue();
                PointsPackageScreen.show(callback, (GroupComposer) obj, IntUtils.changedFlags(7));
                return unit;
            case 7:
                ((Number) obj2).intValue();
                MembershipScreens.show(callback, (GroupComposer) obj, IntUtils.changedFlags(7));
                return unit;
            case 8:
                ((Number) obj2).intValue();
                OnboardingScreens.OnboardingScreen(callback, (GroupComposer) obj, IntUtils.changedFlags(1));
                return unit;
            case 9: {
                GroupComposer composer = (GroupComposer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    MediaUtils.renderAnimatedBox(this.callback, null, false, null, null, null, CameraOverlays.leftButtonContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                GroupComposer composer = (GroupComposer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    MediaUtils.renderAnimatedBox(this.callback, null, false, null, null, null, CameraOverlays.centerButtonContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                GroupComposer composer = (GroupComposer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    MediaUtils.renderAnimatedBox(this.callback, null, false, null, null, null, CameraOverlays.rightButtonContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12:
                ((Number) obj2).intValue();
                MeterScreens.show(callback, (GroupComposer) obj, IntUtils.changedFlags(1));
                return unit;
            case 13: {
                GroupComposer composer = (GroupComposer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    MediaUtils.renderAnimatedBox(this.callback, null, false, null, null, null, ListFactory.backButtonContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                GroupComposer composer = (GroupComposer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    MediaUtils.renderAnimatedBox(this.callback, null, false, null, null, null, ListFactory.nextButtonContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                GroupComposer composer = (GroupComposer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // The dialog fills the full width and 72% of the available height, so 800 dp
                    // of height gives 576 dp. The corner radius of 28 matches the border's
                    // rounded(28.0f) below so the border follows the clipped edge; change both
                    // together.
                    UiModifier dialogShape = MediaUtils.withShape(SizeModifiers.heightFraction(SizeModifiers.fillFraction(modifier23, 1.0f), 0.72f), CornerShapes.rounded(28.0f));
                    ColorValue[] dialogColors = new ColorValue[2];
                    long dialogTopColor = ColorValues.colorOf(4064952887L);
                    dialogColors[0] = new ColorValue(dialogTopColor);
                    long dialogBottomColor = ColorValues.colorOf(4063374114L);
                    dialogColors[1] = new ColorValue(dialogBottomColor);
                    UiModifier dialogBackground = Backgrounds.gradient(dialogShape, SettingsProvider.gradient(ListFactory.of(dialogColors), 0.0f, 0.0f, 14), null, 6);
                    long accent = Palette.accent;
                    // The border is 1 dp of the accent at 35% alpha, drawn outside the gradient
                    // background. The padding of 18 and 24 wraps the whole bordered shape.
                    UiModifier dialogModifier = MediaUtils.paddingXY(BorderModifiers.border(1.0f, ColorValue.withAlpha(0.35f, accent), dialogBackground, CornerShapes.rounded(28.0f)), 18.0f, 24.0f);
                    BoxResult dialogPolicy = ColumnLayouts.measurePolicy(ComparatorFactory.verticalTop, CameraHelper.centerHorizontally, composer, 48);
                    int keyHash = Long.hashCode(composer.compositionKey);
                    Layer currentLayer = composer.currentLayer();
                    UiModifier materializedModifier = LayoutModifier.materialize(composer, dialogModifier);
                    ElementKey nodeFactory = UiNodeOps.nodeFactory;
                    composer.startCreateNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Marker setMeasurePolicy = UiNodeOps.setMeasurePolicy;
                    NodeUpdater.update(composer, setMeasurePolicy, dialogPolicy);
                    Marker setLocalMap = UiNodeOps.setLocalMap;
                    NodeUpdater.update(composer, setLocalMap, currentLayer);
                    Integer keyHashValue = keyHash;
                    Marker setKeyHash = UiNodeOps.setKeyHash;
                    NodeUpdater.updateKeyHash(composer, keyHashValue, setKeyHash);
                    KeyHashApplier applyKeyHash = UiNodeOps.applyKeyHash;
                    NodeUpdater.applyKeyHash(composer, applyKeyHash);
                    Marker setModifier = UiNodeOps.setModifier;
                    NodeUpdater.update(composer, setModifier, materializedModifier);
                    UiModifier iconCircle = MediaUtils.withShape(SizeModifiers.sizeDp(modifier23, 56.0f), CornerShapes.circle);
                    ColorValue[] iconColors = new ColorValue[2];
                    iconColors[0] = new ColorValue(accent);
                    long iconEndColor = ColorValues.colorOf(4290349642L);
                    iconColors[1] = new ColorValue(iconEndColor);
                    UiModifier iconBackground = Backgrounds.gradient(iconCircle, SettingsProvider.gradient(ListFactory.of(iconColors), 0.0f, 0.0f, 14), null, 6);
                    // The same center bias aligns both the icon circle and the confirm button
                    // below.
                    Bias bias = CameraHelper.center;
                    BoxPolicy policy = LayoutFactory.alignPolicy(bias, false);
                    int keyHash2 = Long.hashCode(composer.compositionKey);
                    Layer currentLayer2 = composer.currentLayer();
                    UiModifier materializedModifier2 = LayoutModifier.materialize(composer, iconBackground);
                    composer.startCreateNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.update(composer, setMeasurePolicy, policy);
                    NodeUpdater.update(composer, setLocalMap, currentLayer2);
                    CompositionStrings.setAll(keyHash2, composer, setKeyHash, composer, applyKeyHash);
                    NodeUpdater.update(composer, setModifier, materializedModifier2);
                    PainterIcon tipsIcon = IconCatalog.tipsIcon();
                    long white = ColorValue.white;
                    IconRenderer.icon(tipsIcon, null, SizeModifiers.sizeDp(modifier23, 26.0f), white, composer, 3504, 0);
                    LayoutSteps.endAndSpace(composer, true, modifier23, 14.0f, composer);
                    Texts.text("使用提示", null, white, MathUtils.sp(20), FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
                    IntUtils.spacer(composer, SizeModifiers.heightDp(modifier23, 4.0f));
                    Texts.text("更快上手 AI 相机", null, ColorValue.withAlpha(0.75f, white), MathUtils.sp(14), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
                    IntUtils.spacer(composer, SizeModifiers.heightDp(modifier23, 18.0f));
                    UiModifier listModifier = ObjectsUtil.scroll(SizeModifiers.fillFraction(new StrokeElement(1.0f, true), 1.0f), ObjectsUtil.rememberScrollState(composer), true);
                    BoxResult listPolicy = ColumnLayouts.measurePolicy(new BorderSpec(10.0f, true, new ComposeActionHandler(1, (byte) 0)), CameraHelper.start, composer, 6);
                    int keyHash3 = Long.hashCode(composer.compositionKey);
                    Layer currentLayer3 = composer.currentLayer();
                    UiModifier materializedModifier3 = LayoutModifier.materialize(composer, listModifier);
                    composer.startCreateNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.update(composer, setMeasurePolicy, listPolicy);
                    NodeUpdater.update(composer, setLocalMap, currentLayer3);
                    CompositionStrings.setAll(keyHash3, composer, setKeyHash, composer, applyKeyHash);
                    NodeUpdater.update(composer, setModifier, materializedModifier3);
                    FeatureSections.showItem(ActionIcons.paletteIcon(), "调色盘", "长按按钮可一键取消调色", composer, 432);
                    FeatureSections.showItem(LayoutModifier.filterIcon(), "调色盘与滤镜", "两者互斥：使用其一会自动取消另一个", composer, 432);
                    FeatureSections.showItem(NodeUpdater.focusIcon(), "点按对焦・调曝光", "在取景画面上点一下即可对焦；对焦框旁会出现一个小太阳，点它两下，就能用手指上下拖动调节画面明暗（往上更亮、往下更暗）", composer, 432);
                    // Replaceable groups with fixed keys wrap the item pairs that use the cached
                    // icons. These keys must stay distinct from each other and from the other
                    // group keys in this method.
                    composer.startReplaceableGroup(411834695);
                    // Builds the icon once and caches it in a static field.
                    PainterIcon centerFocusIcon = LocationHub.centerFocusWeak;
                    if (centerFocusIcon == null) {
                        ImageVectorBuilder iconBuilder = new ImageVectorBuilder("Filled.CenterFocusWeak", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = PathDefaults.fillType;
                        SolidFill solidColor = new SolidFill(ColorValue.black);
                        PathRecorder pathBuilder = new PathRecorder(0);
                        // This subpath traces the lower-left bracket: (5, 15) to (3, 15), down to
                        // (3, 19), a corner curve to (5, 21), right to (9, 21), up to (9, 19),
                        // back to (5, 19) and up to (5, 15). The next three subpaths draw the
                        // other corners inside the 24 by 24 box.
                        pathBuilder.moveTo(5.0f, 15.0f);
                        pathBuilder.lineTo(3.0f, 15.0f);
                        pathBuilder.verticalLineRelative(4.0f);
                        pathBuilder.curveRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.horizontalLineRelative(4.0f);
                        pathBuilder.verticalLineRelative(-2.0f);
                        pathBuilder.lineTo(5.0f, 19.0f);
                        pathBuilder.verticalLineRelative(-4.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(5.0f, 5.0f);
                        pathBuilder.horizontalLineRelative(4.0f);
                        pathBuilder.lineTo(9.0f, 3.0f);
                        pathBuilder.lineTo(5.0f, 3.0f);
                        pathBuilder.curveRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.verticalLineRelative(4.0f);
                        pathBuilder.horizontalLineRelative(2.0f);
                        pathBuilder.lineTo(5.0f, 5.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(19.0f, 3.0f);
                        pathBuilder.horizontalLineRelative(-4.0f);
                        pathBuilder.verticalLineRelative(2.0f);
                        pathBuilder.horizontalLineRelative(4.0f);
                        pathBuilder.verticalLineRelative(4.0f);
                        pathBuilder.horizontalLineRelative(2.0f);
                        pathBuilder.lineTo(21.0f, 5.0f);
                        pathBuilder.curveRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(19.0f, 19.0f);
                        pathBuilder.horizontalLineRelative(-4.0f);
                        pathBuilder.verticalLineRelative(2.0f);
                        pathBuilder.horizontalLineRelative(4.0f);
                        pathBuilder.curveRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.verticalLineRelative(-4.0f);
                        pathBuilder.horizontalLineRelative(-2.0f);
                        pathBuilder.verticalLineRelative(4.0f);
                        pathBuilder.close();
                        // From (12, 8) the curve ends at (8, 12). The three reflective curves then
                        // pass through (12, 16), (16, 12) and back to (12, 8), giving a circle of
                        // radius 4 around (12, 12). The next subpath draws a circle of radius 2
                        // around the same centre.
                        pathBuilder.moveTo(12.0f, 8.0f);
                        pathBuilder.curveRelative(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
                        pathBuilder.reflectiveCurveRelative(1.79f, 4.0f, 4.0f, 4.0f);
                        pathBuilder.reflectiveCurveRelative(4.0f, -1.79f, 4.0f, -4.0f);
                        pathBuilder.reflectiveCurveRelative(-1.79f, -4.0f, -4.0f, -4.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.0f, 14.0f);
                        pathBuilder.curveRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                        pathBuilder.reflectiveCurveRelative(0.9f, -2.0f, 2.0f, -2.0f);
                        pathBuilder.reflectiveCurveRelative(2.0f, 0.9f, 2.0f, 2.0f);
                        pathBuilder.reflectiveCurveRelative(-0.9f, 2.0f, -2.0f, 2.0f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(iconBuilder, pathBuilder.nodes, 0, solidColor);
                        centerFocusIcon = iconBuilder.build();
                        LocationHub.centerFocusWeak = centerFocusIcon;
                    }
                    FeatureSections.showItem(centerFocusIcon, "AI 辅助", "底部「AI 辅助」按钮：AI 自动识别主体，跟着目标圆圈移动手机完成构图，自动选区放大并轻量美颜", composer, 432);
                    FeatureSections.showItem(HandIcons.pointerIcon(), "手动选主体", "AI 框错了？识别中点预览下方的「手动选主体」，再在画面上点一下你要突出的人或物，目标圆圈就按你指的来", composer, 432);
                    composer.endGroup(false);
                    composer.startReplaceableGroup(412720613);
                    // Builds the icon once and caches it in a static field.
                    PainterIcon emojiIcon = ComposeIcons.emojiEmotions;
                    if (emojiIcon == null) {
                        ImageVectorBuilder iconBuilder2 = new ImageVectorBuilder("Filled.EmojiEmotions", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType2 = PathDefaults.fillType;
                        SolidFill solidColor2 = new SolidFill(ColorValue.black);
                        PathRecorder pathBuilderD = LayoutSteps.pathStartingAt(11.99f, 2.0f);
                        // The outer path is a circle of radius about 10 around (12, 12), starting
                        // and ending at (11.99, 2).
                        pathBuilderD.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        pathBuilderD.curveRelative(0.0f, 5.52f, 4.47f, 10.0f, 9.99f, 10.0f);
                        pathBuilderD.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                        pathBuilderD.curveTo(22.0f, 6.48f, 17.52f, 2.0f, 11.99f, 2.0f);
                        pathBuilderD.close();
                        // This is a circle of radius 1.5 around (8.5, 9.5). The subpath at (15.5,
                        // 11) mirrors it around (15.5, 9.5).
                        pathBuilderD.moveTo(8.5f, 8.0f);
                        pathBuilderD.curveTo(9.33f, 8.0f, 10.0f, 8.67f, 10.0f, 9.5f);
                        pathBuilderD.reflectiveCurveTo(9.33f, 11.0f, 8.5f, 11.0f);
                        pathBuilderD.reflectiveCurveTo(7.0f, 10.33f, 7.0f, 9.5f);
                        pathBuilderD.reflectiveCurveTo(7.67f, 8.0f, 8.5f, 8.0f);
                        pathBuilderD.close();
                        // From (12, 18) a curve runs to (7, 14), a straight line goes 10 units
                        // right to (17, 14), and a curve returns to (12, 18).
                        pathBuilderD.moveTo(12.0f, 18.0f);
                        pathBuilderD.curveRelative(-2.28f, 0.0f, -4.22f, -1.66f, -5.0f, -4.0f);
                        pathBuilderD.horizontalLineRelative(10.0f);
                        pathBuilderD.curveTo(16.22f, 16.34f, 14.28f, 18.0f, 12.0f, 18.0f);
                        pathBuilderD.close();
                        pathBuilderD.moveTo(15.5f, 11.0f);
                        pathBuilderD.curveRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                        pathBuilderD.reflectiveCurveTo(14.67f, 8.0f, 15.5f, 8.0f);
                        pathBuilderD.reflectiveCurveTo(17.0f, 8.67f, 17.0f, 9.5f);
                        pathBuilderD.reflectiveCurveTo(16.33f, 11.0f, 15.5f, 11.0f);
                        pathBuilderD.close();
                        ImageVectorBuilder.addPath(iconBuilder2, pathBuilderD.nodes, 0, solidColor2);
                        emojiIcon = iconBuilder2.build();
                        ComposeIcons.emojiEmotions = emojiIcon;
                    }
                    FeatureSections.showItem(emojiIcon, "AI 摄影师", "预览右下角的笑脸：说出你想拍的感觉，AI 定制拍摄方案并分步引导你完成拍摄", composer, 432);
                    FeatureSections.showItem(ActionIcons.captionIcon(), "朋友圈文案", "需要自动文案时，可在设置里打开", composer, 432);
                    composer.endGroup(false);
                    LayoutSteps.endAndSpace(composer, true, modifier23, 16.0f, composer);
                    UiModifier buttonShape = MediaUtils.withShape(SizeModifiers.fillFraction(modifier23, 1.0f), CornerShapes.circle);
                    ColorValue[] buttonColors = new ColorValue[2];
                    buttonColors[0] = new ColorValue(accent);
                    long buttonEndColor = ColorValues.colorOf(4293508482L);
                    buttonColors[1] = new ColorValue(buttonEndColor);
                    UiModifier buttonBackground = Backgrounds.gradient(buttonShape, SettingsProvider.gradient(ListFactory.of(buttonColors), 0.0f, 0.0f, 14), null, 6);
                    Object valueRememberedValue4 = composer.rememberedValue();
                    // The interaction state is read from its slot before the callback slot below.
                    // On an empty slot it comes from rememberInteraction.
                    InteractionState interaction = (InteractionState) (valueRememberedValue4 == emptyMarker ? CompositionStrings.rememberInteraction(composer) : valueRememberedValue4);
                    boolean changedCallback2 = composer.changedCallback(callback);
                    Object valueRememberedValue5 = composer.rememberedValue();
                    // The same rule as for the close button applies: the click handler is rebuilt
                    // only on first composition or when callback changes.
                    if (changedCallback2 || valueRememberedValue5 == emptyMarker) {
                        valueRememberedValue5 = new CallbackHolder(callback, 17);
                        composer.updateRememberedValue(valueRememberedValue5);
                    }
                    UiModifier buttonModifier = MediaUtils.paddingSymmetricDefault(LocationHub.clickableWithInteraction(buttonBackground, interaction, null, false, null, (Function0) valueRememberedValue5, 28), 0.0f, 13.0f, 1);
                    BoxPolicy policy2 = LayoutFactory.alignPolicy(bias, false);
                    int keyHash4 = Long.hashCode(composer.compositionKey);
                    Layer currentLayer4 = composer.currentLayer();
                    UiModifier materializedModifier4 = LayoutModifier.materialize(composer, buttonModifier);
                    composer.startCreateNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.update(composer, setMeasurePolicy, policy2);
                    NodeUpdater.update(composer, setLocalMap, currentLayer4);
                    CompositionStrings.setAll(keyHash4, composer, setKeyHash, composer, applyKeyHash);
                    NodeUpdater.update(composer, setModifier, materializedModifier4);
                    Texts.text("知道了", null, Palette.onAccent, MathUtils.sp(16), FontWeights.medium, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
                ((Number) obj2).intValue();
                FeatureSections.showSection(callback, (GroupComposer) obj, IntUtils.changedFlags(1));
                return unit;
        }
    }
}
