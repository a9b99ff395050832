package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Membership purchase sheet: benefit list, plan cards, payment method choice,
 * agreement checkbox and checkout button.
 */
public abstract class MembershipScreen {

    // ── Palette ────────────────────────────────────────────────────────────
    public static final long pinkSurface = ColorValues.fromArgb(4294702830L);
    public static final long goldAccent = ColorValues.fromArgb(4291334735L);
    public static final long redPrice = ColorValues.fromArgb(4284167960L);
    public static final long blueText = ColorValues.fromArgb(4279900698L);
    public static final long grayText = ColorValues.fromArgb(4286212693L);
    public static final long orangeBadge = ColorValues.fromArgb(4293977814L);
    public static final List<PlanItem> planList;

    static {
        // planList order is AI, filter, palette, more. The screen inserts a fifth entry at index 1
        // when drawing.
        IconVector aiIcon = IconCatalog.aiCameraIcon();
        PlanItem aiItem = new PlanItem(aiIcon, "AI 拍照随拍随用", "人物、风景、AI 定制，所有功能免费，无需积分");

        // Camera icon, built once and cached
        IconVector cameraIcon = CameraIcon.cached;
        // Built on first use and stored statically, so later loads of this class reuse the same
        // icon.
        if (cameraIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.CameraAlt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            long black = ColorTone.BLACK;
            FillColor lensFill = new FillColor(black);
            ArrayList nodes = new ArrayList<>(32);
            nodes.add(new MoveToNode(12.0F, 12.0F));
            nodes.add(new RelativeMoveNode(-3.2F, 0.0F));
            nodes.add(new RelArcNode(3.2F, 3.2F, 0.0F, true, true, 6.4F, 0.0F));
            nodes.add(new RelArcNode(3.2F, 3.2F, 0.0F, true, true, -6.4F, 0.0F));
            ImageVectorBuilder.addPath(builder, nodes, 0, lensFill);
            FillColor bodyFill = new FillColor(black);
            PathSketch path = new PathSketch(0);
            path.moveTo(9.0F, 2.0F);
            path.lineTo(7.17F, 4.0F);
            path.lineTo(4.0F, 4.0F);
            path.curveToRel(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.verticalLineToRel(12.0F);
            path.curveToRel(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRel(16.0F);
            path.curveToRel(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.lineTo(22.0F, 6.0F);
            path.curveToRel(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.horizontalLineToRel(-3.17F);
            path.lineTo(15.0F, 2.0F);
            path.lineTo(9.0F, 2.0F);
            path.close();
            path.moveTo(12.0F, 17.0F);
            path.curveToRel(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
            path.reflectiveCurveToRel(2.24F, -5.0F, 5.0F, -5.0F);
            path.reflectiveCurveToRel(5.0F, 2.24F, 5.0F, 5.0F);
            path.reflectiveCurveToRel(-2.24F, 5.0F, -5.0F, 5.0F);
            path.close();
            ImageVectorBuilder.addPath(builder, path.nodes, 0, bodyFill);
            cameraIcon = builder.build();
            CameraIcon.cached = cameraIcon;
        }
        PlanItem filterItem = new PlanItem(cameraIcon, "会员专属滤镜全解锁", "每类精选高质感滤镜，告诉 AI 后也能自动搭配");
        IconVector paletteIcon = UiHelpers.paletteIcon();
        PlanItem paletteItem = new PlanItem(paletteIcon, "独家色调全解锁", "所有调色盘随心切换，享受独家调色");

        // "View in AR" icon, built once and cached
        IconVector moreIcon = ViewInArIcon.cached;
        // Same lazy build and cache as the camera icon.
        if (moreIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ViewInAr", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            long black = ColorTone.BLACK;
            FillColor fill = new FillColor(black);
            PathSketch path = new PathSketch(0);
            path.moveTo(18.25F, 7.6F);
            path.lineToRel(-5.5F, -3.18F);
            path.curveToRel(-0.46F, -0.27F, -1.04F, -0.27F, -1.5F, 0.0F);
            path.lineTo(5.75F, 7.6F);
            path.curveToRel(-0.46F, 0.27F, -0.75F, 0.76F, -0.75F, 1.3F);
            path.verticalLineToRel(6.35F);
            path.curveToRel(0.0F, 0.54F, 0.29F, 1.03F, 0.75F, 1.3F);
            path.lineToRel(5.5F, 3.18F);
            path.curveToRel(0.46F, 0.27F, 1.04F, 0.27F, 1.5F, 0.0F);
            path.lineToRel(5.5F, -3.18F);
            path.curveToRel(0.46F, -0.27F, 0.75F, -0.76F, 0.75F, -1.3F);
            path.lineTo(19.0F, 8.9F);
            path.curveToRel(0.0F, -0.54F, -0.29F, -1.03F, -0.75F, -1.3F);
            path.close();
            path.moveTo(7.0F, 14.96F);
            path.verticalLineToRel(-4.62F);
            path.lineToRel(4.0F, 2.32F);
            path.verticalLineToRel(4.61F);
            path.lineToRel(-4.0F, -2.31F);
            path.close();
            path.moveTo(12.0F, 10.93F);
            path.lineTo(8.0F, 8.61F);
            path.lineToRel(4.0F, -2.31F);
            path.lineToRel(4.0F, 2.31F);
            path.lineToRel(-4.0F, 2.32F);
            path.close();
            path.moveTo(13.0F, 17.27F);
            path.verticalLineToRel(-4.61F);
            path.lineToRel(4.0F, -2.32F);
            path.verticalLineToRel(4.62F);
            path.lineToRel(-4.0F, 2.31F);
            path.close();
            path.moveTo(7.0F, 2.0F);
            path.lineTo(3.5F, 2.0F);
            path.curveTo(2.67F, 2.0F, 2.0F, 2.67F, 2.0F, 3.5F);
            path.lineTo(2.0F, 7.0F);
            path.horizontalLineToRel(2.0F);
            path.lineTo(4.0F, 4.0F);
            path.horizontalLineToRel(3.0F);
            path.lineTo(7.0F, 2.0F);
            path.close();
            path.moveTo(17.0F, 2.0F);
            path.horizontalLineToRel(3.5F);
            path.curveToRel(0.83F, 0.0F, 1.5F, 0.67F, 1.5F, 1.5F);
            path.lineTo(22.0F, 7.0F);
            path.horizontalLineToRel(-2.0F);
            path.lineTo(20.0F, 4.0F);
            path.horizontalLineToRel(-3.0F);
            path.lineTo(17.0F, 2.0F);
            path.close();
            path.moveTo(7.0F, 22.0F);
            path.lineTo(3.5F, 22.0F);
            path.curveToRel(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
            path.lineTo(2.0F, 17.0F);
            path.horizontalLineToRel(2.0F);
            path.verticalLineToRel(3.0F);
            path.horizontalLineToRel(3.0F);
            path.verticalLineToRel(2.0F);
            path.close();
            path.moveTo(17.0F, 22.0F);
            path.horizontalLineToRel(3.5F);
            path.curveToRel(0.83F, 0.0F, 1.5F, -0.67F, 1.5F, -1.5F);
            path.lineTo(22.0F, 17.0F);
            path.horizontalLineToRel(-2.0F);
            path.verticalLineToRel(3.0F);
            path.horizontalLineToRel(-3.0F);
            path.verticalLineToRel(2.0F);
            path.close();
            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
            moreIcon = builder.build();
            ViewInArIcon.cached = moreIcon;
        }
        // Built once in the static initializer and shared by every composition of the screen.
        planList = ListUtils.listOf(new PlanItem[]{aiItem, filterItem, paletteItem,
                new PlanItem(moreIcon, "更多权益持续上新", "会员专享功能陆续开放")});
    }

    // ── Payment method ──────────────────────────────────────────────────────

    public static final void paymentOption(PaymentMethod method,
                                           boolean selected,
                                           Modifier3 modifier,
                                           Callback onClick,
                                           ComposerScope scope,
                                           int density) {
        scope.startRestartGroup(-961660974);
        // Each parameter gets a two-bit field in pos. The lower bit of the pair means "unchanged"
        // and the upper bit means "changed": method uses 2/4, selected 16/32, modifier 128/256 and
        // onClick 1024/2048. Bit 0 comes straight from the caller's flags in density.
        int pos = density | (scope.changedInt(method.ordinal()) ? 4 : 2) | (scope.changedBoolean(selected) ? 32 : 16)
                | (scope.changed(modifier) ? 256 : 128) | (scope.changedInstance(onClick) ? 2048 : 1024);
        // 0x493 (1171) tests bit 0 plus the "unchanged" bit of all four parameters. If all four
        // report unchanged, pos & 0x493 = 2|16|128|1024 = 1170 and the body may be skipped. If
        // method changed instead, 4|16|128|1024 = 1172 and 1172 & 0x493 = 1168, so the body runs.
        if (scope.shouldExecute(pos & 1, (pos & 0x493) != 1170)) {
            Modifier3 clipped = MediaUtils.clip(modifier, CornerShapes.rounded(12.0F));
            long fillColor = selected ? ColorValues.fromArgb(4294963670L) : ColorTone.WHITE;
            ShapeRef rectangle = ShapeTable.RECTANGLE;
            Modifier3 fill = ComposeUtils.background(clipped, fillColor, rectangle);
            // The selected option gets a 1.5 gold border, and others a 1.0 orange border.
            Modifier3 outline = BorderModifier.border(selected ? 1.5F : 1.0F, selected ? goldAccent : orangeBadge,
                    fill, CornerShapes.rounded(12.0F));
            // Remembered values are matched by call order, not by name. Every remember in this
            // function must run in the same order on every composition, or a slot is read back as
            // the wrong type.
            Object remembered = scope.rememberedValue();
            GradientBrush empty = ComposerConstants.EMPTY;
            PressSource pressSource = (PressSource) (remembered == empty ? InlineHelpers.rememberPressSource(scope) : remembered);
            // 0x1c00 isolates onClick's field (bits 10 to 12), and 2048 means onClick was reported
            // changed. The forwarder is rebuilt only then, or when the slot is still empty, so
            // clicks never reach a stale callback.
            boolean clickChanged = (pos & 0x1c00) == 2048;
            Object clickHandler = scope.rememberedValue();
            if (clickChanged || clickHandler == empty) {
                clickHandler = new ClickForwarder(onClick, 2);
                scope.updateRememberedValue(clickHandler);
            }
            Modifier3 graphClick = MediaUtils.paddingSymmetric(
                    LocationHub.clickableWithSource(outline, pressSource, null, false, null, (Callback) clickHandler, 28),
                    0.0F, 12.0F, 1);

            // Content is centred both ways inside the option.
            RowPolicy box = RowPolicies.rowPolicy(UiDefaults.CENTER_ROW, Alignments.CENTER_VERTICALLY, scope, 54);
            int compositionLocalMap = Long.hashCode(scope.compoundKeyHash);
            LocalMap layer = scope.localMap();
            Modifier3 boxModifierChain = ModifierMaterializer.materialize(scope, graphClick);
            NodeConstructor head = NodeSetters.CONSTRUCTOR;
            scope.startNode();
            if (scope.inserting) {
                scope.createNode(head);
            } else {
                scope.useNode();
            }
            NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdates.set(scope, setPolicy, box);
            NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
            NodeUpdates.set(scope, setLocalMap, layer);
            Integer headerText = compositionLocalMap;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            NodeUpdates.setKey(scope, headerText, setKeyHash);
            NodeUpdater update = NodeSetters.SET_UPDATE;
            NodeUpdates.applyUpdate(scope, update);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdates.set(scope, setModifier, boxModifierChain);
            long badgeFg;
            // Both switches map ordinals 0, 1 and 2. A new PaymentMethod needs a colour here and a
            // glyph below, or it reports and returns from the function.
            switch (method.ordinal()) {
                case 0:
                    badgeFg = ColorValues.fromArgb(4278698336L);
                    break;
                case 1:
                    badgeFg = ColorValues.fromArgb(4279662591L);
                    break;
                case 2:
                    badgeFg = ColorValues.fromArgb(4281641043L);
                    break;
                default:
                    ErrorReporter.noWhenBranch();
                    return;
            }
            String badgeChar;
            switch (method.ordinal()) {
                case 0:
                    badgeChar = "微";
                    break;
                case 1:
                    badgeChar = "支";
                    break;
                case 2:
                    badgeChar = "G";
                    break;
                default:
                    ErrorReporter.noWhenBranch();
                    return;
            }
            Modifier2 base = Modifier2.INSTANCE;
            Modifier3 badgeModifier = ComposeUtils.background(
                    MediaUtils.clip(Sizes.size(base, 18.0F), CornerShapes.CIRCLE), badgeFg, rectangle);

            BoxPolicy boxMeasurePolicy = BoxLayout.boxPolicy(Alignments.CENTER, false);
            int rowMeasurePolicy = Long.hashCode(scope.compoundKeyHash);
            LocalMap rowLayer = scope.localMap();
            Modifier3 badgeChain = ModifierMaterializer.materialize(scope, badgeModifier);
            scope.startNode();
            if (scope.inserting) {
                scope.createNode(head);
            } else {
                scope.useNode();
            }
            NodeUpdates.set(scope, setPolicy, boxMeasurePolicy);
            NodeUpdates.set(scope, setLocalMap, rowLayer);
            InlineHelpers.applyCompositeKey(rowMeasurePolicy, scope, setKeyHash, scope, update);
            NodeUpdates.set(scope, setModifier, badgeChain);
            long white = ColorTone.WHITE;
            long badgeSize = Checks.sp(11);
            FontWeights bold = FontWeights.BOLD;
            StyledText.text(badgeChar, null, white, badgeSize, bold, 0L, null, new TextAlignment(3), Checks.sp(11), 0, false, 0, 0,
                    ThemeColor.copy((ThemeColor) scope.consume(StyledText.LOCAL_STYLE), 0L, 0L, null, null, 0L, 0L,
                            new TextDecorationPlaceholder(), new ShadowPlaceholder(TextShadowDefaults.DEFAULT, 17, 0), 15204351),
                    scope, 1597824, 48, 127914);
            // Closes the badge box. The label text is drawn in the row beside it.
            scope.end(true);

            IntUtils.spacer(scope, Sizes.width(base, 7.0F));
            StyledText.text(method.label, null, selected ? redPrice : grayText, Checks.sp(13), !selected ? FontWeights.NORMAL : bold,
                    0L, null, null, 0L, 0, false, 0, 0, null, scope, 24576, 0, 262058);
            // Closes the option row opened above.
            scope.end(true);
        } else {
            scope.skipToGroupEnd();
        }

        ComposerScopeHolder holder = scope.endRestartGroup();
        if (holder != null) {
            // Lets the option be recomposed alone with the same arguments.
            holder.block = new PaymentOptionUpdate(method, selected, modifier, onClick, density, 5);
        }
    }

    // ── Main content ───────────────────────────────────────────────────────

    public static final void membershipContent(Callback onDismiss, ComposerScope composer, int density) {
        BoxAlign center = Alignments.CENTER;
        RowArrangement start = UiDefaults.START;
        VAlign centerVertically = Alignments.CENTER_VERTICALLY;
        HAlign startHorizontally = Alignments.START_HORIZONTAL;
        ColumnArrangement top = UiDefaults.TOP;
        composer.startRestartGroup(-1279990913);
        // Skipping is possible only when the caller reports value 2 in the low two bits of
        // density. Any other value composes the whole sheet again.
        if (composer.shouldExecute(density & 1, (density & 3) != 2)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());

            // The states below are read back by position. Inserting, removing or reordering one
            // shifts every later slot.
            Object m0 = composer.rememberedValue();
            GradientBrush empty = ComposerConstants.EMPTY;
            if (m0 == empty) {
                m0 = EffectHelpers.rememberScope(composer);
                composer.updateRememberedValue(m0);
            }
            ScopeHandle scope = (ScopeHandle) m0;

            m0 = composer.rememberedValue();
            if (m0 == empty) {
                // The yearly plan starts selected. A card tap replaces it through the remembered
                // plan click handler.
                m0 = MutableStateFactory.mutableStateOf(MembershipPlan.YEARLY);
                composer.updateRememberedValue(m0);
            }
            StateHolder planState = (StateHolder) m0;

            m0 = composer.rememberedValue();
            PaymentMethod alipay = PaymentMethod.ALIPAY;
            PaymentMethod wechat = PaymentMethod.WECHAT;
            if (m0 == empty) {
                // Picked once at random between WeChat and Alipay, then kept by remember. A
                // recomposition does not reshuffle it, but a new entry into composition may.
                m0 = MutableStateFactory.mutableStateOf(
                        (PaymentMethod) CollectionOps.random(ListUtils.listOf(new PaymentMethod[]{wechat, alipay})));
                composer.updateRememberedValue(m0);
            }
            StateHolder paymentMethodState = (StateHolder) m0;

            m0 = composer.rememberedValue();
            if (m0 == empty) {
                m0 = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(m0);
            }
            StateHolder loadingState = (StateHolder) m0;

            m0 = composer.rememberedValue();
            if (m0 == empty) {
                m0 = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(m0);
            }
            StateHolder agreeState = (StateHolder) m0;

            m0 = composer.rememberedValue();
            if (m0 == empty) {
                m0 = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(m0);
            }
            StateHolder privacySheetState = (StateHolder) m0;

            m0 = composer.rememberedValue();
            if (m0 == empty) {
                m0 = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(m0);
            }
            StateHolder termsSheetState = (StateHolder) m0;

            m0 = composer.rememberedValue();
            if (m0 == empty) {
                m0 = MutableStateFactory.mutableStateOf(null);
                composer.updateRememberedValue(m0);
            }
            StateHolder currentTextSheetState = (StateHolder) m0;

            PlanStore.ensureLoaded();

            m0 = composer.rememberedValue();
            if (m0 == empty) {
                // Read once and remembered. A later change to the stored flag is not seen until
                // this screen leaves composition and comes back. A missing key counts as buyable.
                m0 = CameraPrefs.Companion.getInstance(context).prefs.getBoolean("lifetimeBuyable", true);
                composer.updateRememberedValue(m0);
            }
            boolean lifetimeBuyable = (Boolean) m0;
            // This value is also passed as the lifetime price to every priceLabel call, for both
            // the lifetime card and the total.
            int priceRegion = MembershipPlanParser.lifetimeOffer.currentPrice();
            // The lifetime plan shows the promotional texts at this price
            int promoPrice;
            // Only an exact match turns on the lifetime plan's promotional subtitle and badge. Any
            // other price keeps plan.subtitle and plan.highlight.
            if (priceRegion == 128) {
                promoPrice = 1;
            } else {
                promoPrice = 0;
            }

            // The task is rebuilt only when the context instance changes. Its key is the single
            // UnitValue constant.
            boolean contextChanged = composer.changedInstance(context);
            Object effectBody = composer.rememberedValue();
            if (contextChanged || effectBody == empty) {
                effectBody = new PlanPriceTask(context, null, 3);
                composer.updateRememberedValue(effectBody);
            }
            SuspendBlock effectBody2 = (SuspendBlock) effectBody;
            UnitValue ramStatus = UnitValue.INSTANCE;
            EffectHelpers.launchedEffect(composer, effectBody2, ramStatus);

            m0 = composer.rememberedValue();
            if (m0 == empty) {
                // Starts empty, so until prices arrive every non-lifetime plan shows its formatted
                // defaultPrice and its period suffix.
                m0 = MutableStateFactory.mutableStateOf(EmptyMapHolder.INSTANCE);
                composer.updateRememberedValue(m0);
            }
            StateHolder planPricesState = (StateHolder) m0;

            m0 = composer.rememberedValue();
            if (m0 == empty) {
                m0 = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(m0);
            }
            StateHolder reservedFlagState = (StateHolder) m0;

            // An empty group. Removing it changes the group structure that the following calls are
            // matched against.
            composer.startReplaceGroup(-1495722205);
            composer.endReplaceGroup();

            Modifier2 headerColumn = Modifier2.INSTANCE;
            Modifier3 overlayBase = Sizes.fillMaxSize(headerColumn);
            Modifier3 overlayWithColor = ComposeUtils.backgroundColor(ColorTone.withAlpha(0.45F, LocationHub.darkColor()), overlayBase);
            Object overlayModifierResult = composer.rememberedValue();
            if (overlayModifierResult == empty) {
                // Remembered without a key, so the onDismiss captured on first composition stays
                // in use for the outside-tap handler.
                overlayModifierResult = new DismissTapHandler(onDismiss, 1);
                composer.updateRememberedValue(overlayModifierResult);
            }
            Modifier3 overlay = PointerInputs.pointerInput(overlayWithColor, ramStatus, (PointerInputEventHandler) overlayModifierResult);

            BoxPolicy boxAlignment = BoxLayout.boxPolicy(Alignments.TOP_START, false);
            int keyHash = Long.hashCode(ComposerKeys.keyHash(composer));
            LocalMap outerScaffoldLayer = composer.currentLocals();
            Modifier3 overlayModifierChain = ModifierMaterializer.materialize(composer, overlay);
            NodeConstructor head = NodeSetters.constructor();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            ComposeIntoView.finishNode(composer,
                    ComposeIntoView.setBoxPolicy(composer, boxAlignment, composer, outerScaffoldLayer, keyHash),
                    composer, composer, overlayModifierChain);

            // Bottom sheet
            Modifier3 scaffoldBase = Sizes.fillHeightFraction(
                    Sizes.fillMaxWidth(BoxScopeRef.INSTANCE.align(headerColumn, Alignments.BOTTOM_CENTER)), 0.94F);
            // The sheet consumes its own taps. Without this, a tap inside the sheet would also
            // reach the overlay's dismiss handler.
            Object tapConsumer = composer.rememberedValue();
            if (tapConsumer == empty) {
                tapConsumer = TapConsumers.CONSUME_ALL;
                composer.updateRememberedValue(tapConsumer);
            }
            Modifier3 shaped = MediaUtils.clip(
                    PointerInputs.pointerInput(scaffoldBase, ramStatus, (PointerInputEventHandler) tapConsumer),
                    CornerShapes.roundedTop(24.0F, 24.0F));
            long surface = pinkSurface;
            Modifier3 filled = ComposeUtils.backgroundColor(surface, shaped);
            ColumnPolicy sheetColumn = ColumnPolicies.columnPolicy(top, startHorizontally, composer, 0);
            keyHash = Long.hashCode(ComposerKeys.keyHash(composer));
            outerScaffoldLayer = composer.currentLocals();
            Modifier3 filledModifierChain = ModifierMaterializer.materialize(composer, filled);
            head = NodeSetters.constructor();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, NodeSetters.measurePolicySetter(), sheetColumn);
            NodeUpdates.set(composer, NodeSetters.localMapSetter(), outerScaffoldLayer);
            ComposeIntoView.finishNode(composer, keyHash, composer, composer, filledModifierChain);

            // Scrollable content
            Modifier3 paddedWithTop = MediaUtils.paddingEach(0.0F, 14.0F, 0.0F, 16.0F, 5,
                    MediaUtils.paddingSymmetric(ObjectsUtil.verticalScroll(
                            Sizes.fillMaxWidth(headerColumn).then(new LayoutWeight(1.0F, true)),
                            ObjectsUtil.rememberScroll(composer)), 18.0F, 0.0F, 2));
            ColumnPolicy scrollColumn = ColumnPolicies.columnPolicy(top, startHorizontally, composer, 0);
            keyHash = Long.hashCode(ComposerKeys.keyHash(composer));
            outerScaffoldLayer = composer.currentLocals();
            Modifier3 paddedWithTopModifierChain = ModifierMaterializer.materialize(composer, paddedWithTop);
            head = NodeSetters.constructor();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, NodeSetters.measurePolicySetter(), scrollColumn);
            NodeUpdates.set(composer, NodeSetters.localMapSetter(), outerScaffoldLayer);
            ComposeIntoView.finishNode(composer, keyHash, composer, composer, paddedWithTopModifierChain);

            // 标题行：关闭按钮 + “Mola 会员权益”
            RowPolicy columnMeasurePolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 48);
            keyHash = Long.hashCode(ComposerKeys.keyHash(composer));
            outerScaffoldLayer = composer.currentLocals();
            Modifier3 columnModifierChain = ModifierMaterializer.materialize(composer, headerColumn);
            head = NodeSetters.constructor();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            ComposeIntoView.finishNode(composer,
                    ComposeIntoView.setRowPolicy(composer, columnMeasurePolicy, composer, outerScaffoldLayer, keyHash),
                    composer, composer, columnModifierChain);

            // Remembered without a key, like the overlay handler, so it keeps the first onDismiss.
            Modifier3 closeShape = MediaUtils.clip(Sizes.size(headerColumn, 32.0F), CornerShapes.circle());
            Modifier3 closeModifier = ComposeUtils.backgroundColor(LocationHub.lightColor(), closeShape);
            Object closeClick = composer.rememberedValue();
            if (closeClick == empty) {
                closeClick = new ClickForwarder(onDismiss, 0);
                composer.updateRememberedValue(closeClick);
            }
            Modifier3 closeRow = LocationHub.clickable(15, (Callback) closeClick, closeModifier, null, false);

            BoxPolicy closeRowMeasurePolicy = BoxLayout.boxPolicy(center, false);
            keyHash = Long.hashCode(ComposerKeys.keyHash(composer));
            outerScaffoldLayer = composer.currentLocals();
            Modifier3 closeRowModifierChain = ModifierMaterializer.materialize(composer, closeRow);
            head = NodeSetters.constructor();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            NodeUpdates.setKey(composer,
                    ComposeIntoView.setBoxPolicy(composer, closeRowMeasurePolicy, composer, outerScaffoldLayer, keyHash),
                    NodeSetters.keyHashSetter());
            NodeUpdates.applyUpdate(composer, NodeSetters.updateSetter());
            NodeUpdates.set(composer, NodeSetters.modifierSetter(), closeRowModifierChain);
            IconPainter.icon(IconVector2.closeIcon(), null, Sizes.size(headerColumn, 14.0F), grayText, composer, 3504, 0);
            composer.endNode();

            // The weighted spacers on both sides, together with the 32-wide spacer matching the
            // close button, keep the title centred in the row.
            IntUtils.spacer(composer, WeightModifiers.weight(1.0F));
            long titleSize = Checks.sp(17);
            FontWeights w84 = ObjectsUtil.boldWeight();
            StyledText.text("Mola 会员权益", null, blueText, titleSize, w84, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597830, 0, 262058);
            IntUtils.spacer(composer, WeightModifiers.weight(1.0F));
            // Must stay equal to the close button size of 32, or the title shifts off centre.
            IntUtils.spacer(composer, Sizes.size(headerColumn, 32.0F));
            composer.endNode();

            IntUtils.spacer(composer, Sizes.height(headerColumn, 16.0F));

            // Banner：图标 + 大字标语
            Modifier3 bannerRounded = MediaUtils.clip(Sizes.fillMaxWidth(headerColumn), CornerShapes.rounded(24.0F));
            Modifier3 bannerGradient = ComposeUtils.backgroundBrush(bannerRounded,
                    GradientBrush.verticalGradient(ListUtils.listOf(new ColorTone[]{
                            ColorTone.of(ColorValues.fromArgb(4294963409L)),
                            ColorTone.of(ColorValues.fromArgb(4294166918L))}), 0L, 0L, 14),
                    null, 6);
            Modifier3 bannerPadded = MediaUtils.paddingAll(bannerGradient, 20.0F);
            HAlign centerHorizontally = Alignments.CENTER_HORIZONTAL;
            ColumnPolicy bannerRowMeasurePolicy = ColumnPolicies.columnPolicy(
                    new SpacedArrangement(10.0F, true, new ActionHandler(1, (byte) 0)), centerHorizontally, composer, 54);
            keyHash = Long.hashCode(ComposerKeys.keyHash(composer));
            outerScaffoldLayer = composer.currentLocals();
            Modifier3 bannerModifierChain = ModifierMaterializer.materialize(composer, bannerPadded);
            head = NodeSetters.constructor();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, NodeSetters.measurePolicySetter(), bannerRowMeasurePolicy);
            NodeUpdates.set(composer, NodeSetters.localMapSetter(), outerScaffoldLayer);
            NodeUpdates.setKey(composer, keyHash, NodeSetters.keyHashSetter());
            NodeUpdates.applyUpdate(composer, NodeSetters.updateSetter());
            NodeUpdates.set(composer, NodeSetters.modifierSetter(), bannerModifierChain);

            IconPainter.icon(MutableStateFactory.sparkleIcon(), null, Sizes.size(headerColumn, 42.0F), goldAccent, composer, 3504, 0);
            long h13 = Checks.sp(24);
            FontWeights w85 = ObjectsUtil.boldWeight();
            TextAlignment centered = TextAlignment.center();
            StyledText.text("把每一次拍照都交给\nAI 摄影师", null, redPrice, h13, w85, 0L, null, centered, 0L, 0, false, 0, 0, null,
                    composer, 1597824, 0, 261034);
            StyledText.text("人物构图、风景取景、色调搭配，全让\nAI 帮你搞定", null, ColorValues.fromArgb(4285286946L),
                    Checks.sp(13), null, 0L, null, TextAlignment.center(), 0L, 0, false, 0, 0, null, composer, 24960, 0, 261098);
            composer.endNode();

            // 权益列表
            IntUtils.spacer(composer, Sizes.height(headerColumn, 16.0F));
            Modifier3 priceCardRounded = MediaUtils.clip(Sizes.fillMaxWidth(headerColumn), CornerShapes.rounded(20.0F));
            Modifier3 priceCardGradient = ComposeUtils.backgroundBrush(priceCardRounded,
                    GradientBrush.verticalGradient(ListUtils.listOf(new ColorTone[]{
                            ColorTone.of(ColorValues.fromArgb(4294966517L)),
                            ColorTone.of(ColorValues.fromArgb(4294964708L))}), 0L, 0L, 14),
                    null, 6);
            Modifier3 priceCardPadded = MediaUtils.paddingXY(priceCardGradient, 16.0F, 12.0F);
            ColumnPolicy benefitsColumn = ColumnPolicies.columnPolicy(top, startHorizontally, composer, 0);
            keyHash = Long.hashCode(ComposerKeys.keyHash(composer));
            outerScaffoldLayer = composer.currentLocals();
            Modifier3 priceCardModifierChain = ModifierMaterializer.materialize(composer, priceCardPadded);
            head = NodeSetters.constructor();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, NodeSetters.measurePolicySetter(), benefitsColumn);
            NodeUpdates.set(composer, NodeSetters.localMapSetter(), outerScaffoldLayer);
            ComposeIntoView.finishNode(composer, keyHash, composer, composer, priceCardModifierChain);

            composer.startReplaceGroup(-31590901);
            List planItems = planList;
            ArrayList items = CollectionOps.toMutableList((Collection) planItems);
            // Display order is planList with the collage entry inserted at index 1: AI, collage,
            // filter, palette, more. That makes five rows, and planList itself stays four.
            items.add(1, new PlanItem(UiDefaults.collageIcon(), "插画拼贴 · 永久会员专享",
                    "永久会员每天免费 3 次，使用更高品质的绘画模型（其他用户每天 1 次，使用基础模型）"));
            int size = items.size();
            int index = 0;
            int cursor = 0;
            long borderColor;
            while (true) {
                // Reassigned on every pass and still orangeBadge after the loop. The service card
                // border further down reads this same variable.
                borderColor = orangeBadge;
                if (cursor >= size) {
                    break;
                }
                Object element = items.get(cursor);
                cursor++;
                int nextIndex = index + 1;
                // index can only go negative after int overflow, which this loop reports instead
                // of wrapping.
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                PlanItem item = (PlanItem) element;
                Modifier3 itemPadding = MediaUtils.paddingSymmetric(headerColumn, 0.0F, 11.0F, 1);
                RowPolicy itemRow = RowPolicies.rowPolicy(start, centerVertically, composer, 48);
                keyHash = Long.hashCode(ComposerKeys.keyHash(composer));
                outerScaffoldLayer = composer.currentLocals();
                Modifier3 itemChain = ModifierMaterializer.materialize(composer, itemPadding);
                head = NodeSetters.constructor();
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(head);
                } else {
                    composer.useNode();
                }
                ComposeIntoView.finishNode(composer,
                        ComposeIntoView.setRowPolicy(composer, itemRow, composer, outerScaffoldLayer, keyHash),
                        composer, composer, itemChain);

                Modifier3 iconCircle = ComposeUtils.backgroundColor(ColorValues.fromArgb(4294963409L),
                        MediaUtils.clip(Sizes.size(headerColumn, 40.0F), CornerShapes.circle()));
                BoxPolicy iconBox = BoxLayout.boxPolicy(center, false);
                keyHash = Long.hashCode(ComposerKeys.keyHash(composer));
                outerScaffoldLayer = composer.currentLocals();
                Modifier3 iconChain = ModifierMaterializer.materialize(composer, iconCircle);
                head = NodeSetters.constructor();
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(head);
                } else {
                    composer.useNode();
                }
                ComposeIntoView.finishNode(composer,
                        ComposeIntoView.setBoxPolicy(composer, iconBox, composer, outerScaffoldLayer, keyHash),
                        composer, composer, iconChain);
                IconPainter.icon(item.icon, null, Sizes.size(headerColumn, 18.0F), goldAccent, composer, 3504, 0);
                composer.endNode();

                IntUtils.spacer(composer, Sizes.width(headerColumn, 14.0F));
                LayoutWeight textWeight = new LayoutWeight(1.0F, true);
                ColumnPolicy textColumn = ColumnPolicies.columnPolicy(top, startHorizontally, composer, 0);
                keyHash = Long.hashCode(ComposerKeys.keyHash(composer));
                outerScaffoldLayer = composer.currentLocals();
                Modifier3 textChain = ModifierMaterializer.materialize(composer, textWeight);
                head = NodeSetters.constructor();
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(head);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(composer, NodeSetters.measurePolicySetter(), textColumn);
                NodeUpdates.set(composer, NodeSetters.localMapSetter(), outerScaffoldLayer);
                ComposeIntoView.finishNode(composer, keyHash, composer, composer, textChain);
                String itemTitle = item.title;
                long itemTitleColor = ColorValues.fromArgb(4281145862L);
                long itemTitleSize = Checks.sp(15);
                StyledText.text(itemTitle, null, itemTitleColor, itemTitleSize, ObjectsUtil.boldWeight(), 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1597824, 0, 262058);
                IntUtils.spacer(composer, Sizes.height(headerColumn, 2.0F));
                StyledText.text(item.description, null, ColorValues.fromArgb(4287393877L), Checks.sp(12), null, 0L, null, null,
                        Checks.sp(16), 0, false, 0, 0, null, composer, 24960, 48, 260074);
                composer.endNode();
                composer.endNode();

                // Rebuilt each row only to get the row count; its size always equals items.size().
                // The divider is drawn under every row except the last, so with five rows dividers
                // follow indices 0 to 3.
                ArrayList dividerItems = CollectionOps.toMutableList((Collection) planItems);
                dividerItems.add(1, new PlanItem(UiDefaults.collageIcon(), "插画拼贴 · 永久会员专享",
                        "永久会员每天免费 3 次，使用更高品质的绘画模型（其他用户每天 1 次，使用基础模型）"));
                // The comparison uses index, not cursor. Both advance together, so the row after
                // the last divider has index size - 1.
                if (index < dividerItems.size() - 1) {
                    composer.startReplaceGroup(-298227866);
                    Modifier3 dividerBase = Sizes.height(
                            MediaUtils.paddingEach(54.0F, 0.0F, 0.0F, 0.0F, 14, Sizes.fillMaxWidth(headerColumn)), 1.0F);
                    BoxLayout.box(ComposeUtils.backgroundColor(ColorTone.withAlpha(0.7F, borderColor), dividerBase), composer, 6);
                } else {
                    composer.startReplaceGroup(-310585644);
                }
                composer.endReplaceGroup();
                index = nextIndex;
            }

            composer.endReplaceGroup();
            composer.endNode();

            // 套餐列表
            IntUtils.spacer(composer, Sizes.height(headerColumn, 16.0F));
            composer.startReplaceGroup(-1796747186);
            String buttonText = "";
            // One card per MembershipPlan entry, in declaration order.
            Iterator iterator = MembershipPlan.entries().iterator();
            while (iterator.hasNext()) {
                String str10 = "/月";
                MembershipPlan plan = (MembershipPlan) iterator.next();
                MembershipPlan subscriptionPlan = MembershipPlan.LIFETIME;
                // Only the lifetime plan can be sold out, and only when the stored flag is false.
                boolean soldOut = plan == subscriptionPlan && !lifetimeBuyable;
                // A sold-out plan never shows as selected, even if the plan state still holds it.
                boolean isSelected = plan == unwrapPlan(planState) && !soldOut;
                String priceText = priceLabel(priceRegion, planPricesState, plan);
                // When a fetched price string exists for this productId, no period suffix is
                // shown. Otherwise ordinal 0 gets "/月", 1 gets "/年" and 2 gets " 买断". A fourth
                // plan reports and returns from the function.
                if (((Map) planPricesState.getValue()).containsKey(plan.productId)) {
                    str10 = "";
                } else {
                    int pid = plan.ordinal();
                    if (pid != 0) {
                        if (pid != 1) {
                            if (pid != 2) {
                                ErrorReporter.noWhenBranch();
                                return;
                            }
                            str10 = " 买断";
                        } else {
                            str10 = "/年";
                        }
                    }
                }

                String ns3 = plan.originalPrice;
                // The promotional subtitle applies to the lifetime plan alone.
                String unlockText = plan == subscriptionPlan && promoPrice != 0 ? "活动价，一次买断永久享有" : plan.subtitle;
                String ns12;
                if (plan == subscriptionPlan && promoPrice != 0) {
                    ns12 = "活动价";
                } else {
                    ns12 = plan.highlight;
                }

                // Keyed on soldOut, context and plan ordinal. The click handler must be rebuilt
                // when a plan becomes sold out so it sees the new value.
                boolean keysChanged = composer.changedBoolean(soldOut) | composer.changedInstance(context)
                        | composer.changedInt(plan.ordinal());
                Object obj5 = composer.rememberedValue();
                if (keysChanged || obj5 == empty) {
                    obj5 = new PlanClickHandler(soldOut, context, plan, planState);
                    composer.updateRememberedValue(obj5);
                }
                // The last argument of 0 gives no change information from this call site, so
                // planCard compares every argument itself.
                planCard(plan, isSelected, soldOut, priceText, str10, ns3, unlockText, ns12, (Callback) obj5, composer, 0);
                IntUtils.spacer(composer, Sizes.height(headerColumn, 10.0F));
            }
            composer.endReplaceGroup();

            IntUtils.spacer(composer, Sizes.height(headerColumn, 6.0F));

            // 支付方式
            long methodTitleSize = Checks.sp(12);
            FontWeights methodTitleWeight = ObjectsUtil.mediumWeight();
            StyledText.text("支付方式", null, grayText, methodTitleSize, methodTitleWeight, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 1597830, 0, 262058);

            IntUtils.spacer(composer, Sizes.height(headerColumn, 8.0F));

            RowPolicy objectsRowMeasurePolicy = RowPolicies.rowPolicy(
                    new SpacedArrangement(10.0F, true, new ActionHandler(1, (byte) 0)), Alignments.TOP_VERTICAL, composer, 6);
            keyHash = Long.hashCode(ComposerKeys.keyHash(composer));
            outerScaffoldLayer = composer.currentLocals();
            Modifier3 methodRowModifierChain = ModifierMaterializer.materialize(composer, headerColumn);
            head = NodeSetters.constructor();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            ComposeIntoView.finishNode(composer,
                    ComposeIntoView.setRowPolicy(composer, objectsRowMeasurePolicy, composer, outerScaffoldLayer, keyHash),
                    composer, composer, methodRowModifierChain);
            composer.startReplaceGroup(1279809190);
            // WeChat first, then Alipay. Each option gets weight 1, so the two split the row
            // evenly.
            for (PaymentMethod field : (List<PaymentMethod>) ListUtils.listOf(new PaymentMethod[]{wechat, alipay})) {
                boolean isChosen = (PaymentMethod) paymentMethodState.getValue() == field;
                LayoutWeight weight = new LayoutWeight(1.0F, true);
                // Keyed on the option's ordinal, since the remembered handler captures which
                // method it selects.
                boolean optionChanged = composer.changedInt(field.ordinal());
                Object selectHandler = composer.rememberedValue();
                if (optionChanged || selectHandler == empty) {
                    selectHandler = new PaymentSelectHandler(field, paymentMethodState, 1);
                    composer.updateRememberedValue(selectHandler);
                }
                paymentOption(field, isChosen, weight, (Callback) selectHandler, composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();

            composer.startReplaceGroup(122657041);
            composer.endReplaceGroup();

            // 服务说明
            IntUtils.spacer(composer, Sizes.height(headerColumn, 14.0F));
            Modifier3 bannerScaffold = MediaUtils.clip(Sizes.fillMaxWidth(headerColumn), CornerShapes.rounded(14.0F));
            Modifier3 p8 = MediaUtils.paddingXY(BorderModifier.border(1.0F, borderColor,
                    ComposeUtils.backgroundColor(ColorValues.fromArgb(4294966517L), bannerScaffold),
                    CornerShapes.rounded(14.0F)), 14.0F, 12.0F);
            ColumnPolicy serviceColumn = ColumnPolicies.columnPolicy(top, startHorizontally, composer, 0);
            keyHash = Long.hashCode(ComposerKeys.keyHash(composer));
            outerScaffoldLayer = composer.currentLocals();
            Modifier3 p8ModifierChain = ModifierMaterializer.materialize(composer, p8);
            head = NodeSetters.constructor();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, NodeSetters.measurePolicySetter(), serviceColumn);
            NodeUpdates.set(composer, NodeSetters.localMapSetter(), outerScaffoldLayer);
            ComposeIntoView.finishNode(composer, keyHash, composer, composer, p8ModifierChain);

            long serviceTitleSize = Checks.sp(13);
            FontWeights serviceTitleWeight = ObjectsUtil.boldWeight();
            long titleColor = redPrice;
            StyledText.text("服务说明", null, titleColor, serviceTitleSize, serviceTitleWeight, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 1597830, 0, 262058);
            IntUtils.spacer(composer, Sizes.height(headerColumn, 6.0F));
            long serviceTextSize = Checks.spFraction(11.5);
            long lineHeight = Checks.sp(18);
            long h6 = grayText;
            StyledText.text("· 商品：Mola 相机 App 内数字会员服务（虚拟服务，非实物）\n· 内容：解锁会员专属滤镜、独家调色盘、AI 拍照辅助\n· 开通后立即生效；包月/包年均为一次性购买，到期不自动续费\n· 永久会员为一次性买断，长期有效",
                    null, h6, serviceTextSize, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, composer, 24966, 48, 260074);
            composer.endNode();

            IntUtils.spacer(composer, Sizes.height(headerColumn, 12.0F));

            // 协议勾选
            VAlign topVertical = Alignments.TOP_VERTICAL;
            RowPolicy agreeRowMeasurePolicy = RowPolicies.rowPolicy(start, topVertical, composer, 48);
            keyHash = Long.hashCode(ComposerKeys.keyHash(composer));
            outerScaffoldLayer = composer.currentLocals();
            Modifier3 agreeRowModifierChain = ModifierMaterializer.materialize(composer, headerColumn);
            head = NodeSetters.constructor();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            ComposeIntoView.finishNode(composer,
                    ComposeIntoView.setRowPolicy(composer, agreeRowMeasurePolicy, composer, outerScaffoldLayer, keyHash),
                    composer, composer, agreeRowModifierChain);

            Modifier3 agreeCheckboxBoxModifierChain = MediaUtils.clip(
                    Sizes.size(MediaUtils.paddingEach(0.0F, 1.0F, 0.0F, 0.0F, 13, headerColumn), 18.0F), CornerShapes.rounded(5.0F));
            // The checkbox fill and border go gold when agreed, and light fill with grey border
            // otherwise.
            boolean agreed = (Boolean) agreeState.getValue();
            long initialColor = goldAccent;
            long bgColor;
            if (agreed) {
                bgColor = initialColor;
            } else {
                bgColor = LocationHub.lightColor();
            }
            Modifier3 agreeCheckboxBox = ComposeUtils.backgroundColor(bgColor, agreeCheckboxBoxModifierChain);
            Modifier3 borderedCheckbox = BorderModifier.border(1.0F, (Boolean) agreeState.getValue() ? initialColor : h6,
                    agreeCheckboxBox, CornerShapes.rounded(5.0F));
            Object p35 = composer.rememberedValue();
            if (p35 == empty) {
                p35 = UiHelpers.newPressSource();
                composer.updateRememberedValue(p35);
            }
            PressSource p23 = (PressSource) p35;
            Object p37 = composer.rememberedValue();
            if (p37 == empty) {
                p37 = new StateAction(agreeState, 13);
                composer.updateRememberedValue(p37);
            }
            Modifier3 agreeTextClickable = LocationHub.clickableWithSource(borderedCheckbox, p23, null, false, null, (Callback) p37, 28);

            BoxPolicy checkboxPolicy = BoxLayout.boxPolicy(center, false);
            keyHash = Long.hashCode(ComposerKeys.keyHash(composer));
            outerScaffoldLayer = composer.currentLocals();
            Modifier3 layoutModifierNode = ModifierMaterializer.materialize(composer, agreeTextClickable);
            head = NodeSetters.constructor();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            ComposeIntoView.finishNode(composer,
                    ComposeIntoView.setBoxPolicy(composer, checkboxPolicy, composer, outerScaffoldLayer, keyHash),
                    composer, composer, layoutModifierNode);
            // The check mark exists only while agreed. Separate group keys per branch keep the two
            // branches from sharing slots.
            if ((Boolean) agreeState.getValue()) {
                composer.startReplaceGroup(-1295202020);
                IconVector g5 = ComposeUtils.checkIcon();
                long inactiveColor = LocationHub.lightColor();
                IconPainter.icon(g5, null, Sizes.size(headerColumn, 12.0F), inactiveColor, composer, 3504, 0);
            } else {
                composer.startReplaceGroup(-1312210449);
            }
            composer.endReplaceGroup();
            composer.endNode();
            IntUtils.spacer(composer, Sizes.width(headerColumn, 8.0F));

            RowPolicy agreeTextRow = RowPolicies.rowPolicy(start, topVertical, composer, 0);
            keyHash = Long.hashCode(ComposerKeys.keyHash(composer));
            outerScaffoldLayer = composer.currentLocals();
            layoutModifierNode = ModifierMaterializer.materialize(composer, headerColumn);
            head = NodeSetters.constructor();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            ComposeIntoView.finishNode(composer,
                    ComposeIntoView.setRowPolicy(composer, agreeTextRow, composer, outerScaffoldLayer, keyHash),
                    composer, composer, layoutModifierNode);
            StyledText.text("我已阅读并同意", null, h6, Checks.sp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 24966, 0, 262122);
            long linkSize = Checks.sp(12);
            FontWeights w5 = ObjectsUtil.linkWeight();
            Object y5 = composer.rememberedValue();
            if (y5 == empty) {
                y5 = new StateAction(privacySheetState, 14);
                composer.updateRememberedValue(y5);
            }
            // Tapping the link sets the flag that shows the agreement dialog further down.
            StyledText.text("《会员服务协议》", LocationHub.clickable(15, (Callback) y5, headerColumn, null, false), goldAccent,
                    linkSize, w5, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262056);
            composer.endNode();
            composer.endNode();

            IntUtils.spacer(composer, Sizes.height(headerColumn, 12.0F));
            long footnoteSize = Checks.sp(11);
            StyledText.text("包月/包年为一次性购买，到期不自动续费；会员权益仅在本应用内使用。",
                    MediaUtils.paddingSymmetric(Sizes.fillMaxWidth(headerColumn), 10.0F, 0.0F, 2), h6, footnoteSize, null, 0L,
                    null, TextAlignment.center(), 0L, 0, false, 0, 0, null, composer, 25014, 0, 261096);
            composer.endNode();

            // 底部结算栏
            Modifier3 bottomBar = MediaUtils.paddingEach(0.0F, 10.0F, 0.0F, 16.0F, 5,
                    MediaUtils.paddingSymmetric(ComposeUtils.backgroundColor(surface, Sizes.fillMaxWidth(headerColumn)), 18.0F, 0.0F, 2));
            // The scroll column above takes weight 1, so this bar stays pinned under it at the
            // sheet's bottom edge.
            ColumnPolicy bottomColumn = ColumnPolicies.columnPolicy(top, startHorizontally, composer, 0);
            keyHash = Long.hashCode(ComposerKeys.keyHash(composer));
            outerScaffoldLayer = composer.currentLocals();
            Modifier3 bottomChain = ModifierMaterializer.materialize(composer, bottomBar);
            head = NodeSetters.constructor();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, NodeSetters.measurePolicySetter(), bottomColumn);
            NodeUpdates.set(composer, NodeSetters.localMapSetter(), outerScaffoldLayer);
            ComposeIntoView.finishNode(composer, keyHash, composer, composer, bottomChain);

            RowPolicy priceRow = RowPolicies.rowPolicy(start, centerVertically, composer, 48);
            keyHash = Long.hashCode(ComposerKeys.keyHash(composer));
            outerScaffoldLayer = composer.currentLocals();
            Modifier3 priceRowChain = ModifierMaterializer.materialize(composer, headerColumn);
            head = NodeSetters.constructor();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            ComposeIntoView.finishNode(composer,
                    ComposeIntoView.setRowPolicy(composer, priceRow, composer, outerScaffoldLayer, keyHash),
                    composer, composer, priceRowChain);
            long dueSize = Checks.sp(13);
            StyledText.text("应付金额", new BaselineAlign(BaselineLines.FIRST), h6, dueSize, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 24966, 0, 262120);
            IntUtils.spacer(composer, Sizes.width(headerColumn, 8.0F));
            // The total always reflects the selected plan, even when that plan is sold out.
            String finalPriceString = priceLabel(priceRegion, planPricesState, unwrapPlan(planState));
            long priceColor = ColorValues.fromArgb(4293278022L);
            long priceAmount = Checks.sp(22);
            FontWeights priceWeight = ObjectsUtil.boldWeight();
            StyledText.text(finalPriceString, new BaselineAlign(BaselineLines.FIRST), priceColor, priceAmount, priceWeight, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262056);
            MembershipPlan value = unwrapPlan(planState);
            String s;
            // Same suffix rule as the plan cards, applied to the selected plan. Both places must
            // change together, or the card and the total disagree.
            if (((Map) planPricesState.getValue()).containsKey(value.productId)) {
                s = "";
            } else {
                int n = value.ordinal();
                if (n != 0) {
                    if (n != 1) {
                        if (n != 2) {
                            ErrorReporter.noWhenBranch();
                            return;
                        }
                        s = " 买断";
                    } else {
                        s = "/年";
                    }
                } else {
                    s = "/月";
                }
            }
            long periodSize = Checks.sp(12);
            StyledText.text(s, new BaselineAlign(BaselineLines.FIRST), h6, periodSize, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 24960, 0, 262120);
            IntUtils.spacer(composer, WeightModifiers.weight(1.0F));
            composer.endNode();

            IntUtils.spacer(composer, Sizes.height(headerColumn, 10.0F));

            // 购买按钮
            MembershipPlan payPlan = PlanStore.currentPlan();
            MembershipPlan lifetime = MembershipPlan.LIFETIME;
            boolean alreadyLifetime = payPlan == lifetime;
            // True only when the lifetime plan is the one selected and the stored flag says it
            // cannot be bought.
            boolean lifetimeSelectableNow = unwrapPlan(planState) == lifetime && !lifetimeBuyable;
            // While loading, buttonText stays "" and the spinner is drawn instead of the text.
            if (!(Boolean) loadingState.getValue()) {
                // Precedence order: unavailable lifetime, then no current plan (open), then
                // already lifetime, then higher rank (upgrade), and finally equal or lower rank
                // (renew).
                if (lifetimeSelectableNow) {
                    buttonText = "名额补仓中，暂无法购买";
                } else if (payPlan == null) {
                    String methodLabel = ((PaymentMethod) paymentMethodState.getValue()).label;
                    String planTitle = unwrapPlan(planState).title;
                    buttonText = methodLabel + "开通 " + planTitle;
                } else if (alreadyLifetime) {
                    buttonText = "已是永久会员";
                } else if (unwrapPlan(planState).rank > payPlan.rank) {
                    String methodLabel = ((PaymentMethod) paymentMethodState.getValue()).label;
                    String planTitle = unwrapPlan(planState).title;
                    buttonText = methodLabel + "升级 " + planTitle;
                } else {
                    String methodLabel = ((PaymentMethod) paymentMethodState.getValue()).label;
                    String planTitle = unwrapPlan(planState).title;
                    buttonText = methodLabel + "续费 " + planTitle;
                }
            }

            // The button takes clicks only when not loading, not already lifetime, and not on an
            // unavailable lifetime selection.
            boolean enabled = !(Boolean) loadingState.getValue() && !alreadyLifetime && !lifetimeSelectableNow;
            Modifier3 clippedButtonColor = MediaUtils.clip(Sizes.fillMaxWidth(headerColumn), CornerShapes.rounded(16.0F));
            // The colour switch ignores loading, so the button keeps its active colour while the
            // spinner shows.
            Modifier3 clippedButton = ComposeUtils.backgroundColor(
                    ColorValues.fromArgb(!alreadyLifetime && !lifetimeSelectableNow ? 4294957211L : 4293385414L), clippedButtonColor);
            // Keyed only on context and the coroutine scope. The states passed in are remembered
            // objects that stay the same across recompositions, so they need no key.
            boolean handlerChanged = composer.changedInstance(context) | composer.changedInstance(scope);
            Object purchaseHandler = composer.rememberedValue();
            if (handlerChanged || purchaseHandler == empty) {
                purchaseHandler = new PurchaseHandler(context, scope, agreeState, loadingState, onDismiss, termsSheetState,
                        currentTextSheetState, planState, paymentMethodState);
                composer.updateRememberedValue(purchaseHandler);
            }
            Modifier3 paddedButton = MediaUtils.paddingSymmetric(
                    LocationHub.clickable(14, (Callback) purchaseHandler, clippedButton, null, enabled), 0.0F, 15.0F, 1);

            BoxPolicy buttonAlignment = BoxLayout.boxPolicy(center, false);
            keyHash = Long.hashCode(ComposerKeys.keyHash(composer));
            outerScaffoldLayer = composer.currentLocals();
            layoutModifierNode = ModifierMaterializer.materialize(composer, paddedButton);
            head = NodeSetters.constructor();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            ComposeIntoView.finishNode(composer,
                    ComposeIntoView.setBoxPolicy(composer, buttonAlignment, composer, outerScaffoldLayer, keyHash),
                    composer, composer, layoutModifierNode);

            if ((Boolean) loadingState.getValue()) {
                composer.startReplaceGroup(239840086);
                // The spinner uses redPrice, the same colour as the service card title.
                CircleProgress.spinner(Sizes.size(headerColumn, 20.0F), titleColor, 2.0F, 0L, 0, 0.0F, composer, 438, 56);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(239971030);
                StyledText.text(buttonText, null, LocationHub.darkColor(), Checks.sp(17), ObjectsUtil.boldWeight(), 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                composer.endReplaceGroup();
            }

            // These three close the button box, the bottom column and the sheet column. The
            // overlay box stays open so the dialogs below join it, and it closes at the end.
            composer.endNode();
            composer.endNode();
            composer.endNode();

            // Drawn after the sheet inside the same overlay box. The close action is remembered
            // once per entry into composition.
            if ((Boolean) privacySheetState.getValue()) {
                composer.startReplaceGroup(989050977);
                String agreementText = LegalTexts.getLifetimeLabel();
                Object closeAgreement = composer.rememberedValue();
                if (closeAgreement == empty) {
                    closeAgreement = new StateAction(privacySheetState, 15);
                    composer.updateRememberedValue(closeAgreement);
                }
                UiHelpers.textDialog("会员服务协议", agreementText, (Callback) closeAgreement, composer, 390);
            } else {
                // The same empty-branch key as the terms dialog. Both sit in different parent
                // positions, so they do not collide.
                composer.startReplaceGroup(964494141);
            }
            composer.endReplaceGroup();

            if ((Boolean) termsSheetState.getValue()) {
                composer.startReplaceGroup(989415351);
                Object pp5 = composer.rememberedValue();
                if (pp5 == empty) {
                    pp5 = new StateAction(termsSheetState, 16);
                    composer.updateRememberedValue(pp5);
                }
                Callback pp12 = (Callback) pp5;
                Object ppp = composer.rememberedValue();
                if (ppp == empty) {
                    ppp = new StateAction(termsSheetState, 11);
                    composer.updateRememberedValue(ppp);
                }
                ComposeSheetHost.contactDialog(pp12, (Callback) ppp, composer, 54);
            } else {
                composer.startReplaceGroup(964494141);
            }
            composer.endReplaceGroup();

            // A non-null string means a message dialog is open with that text, and null means
            // none.
            String nc7 = unwrapString(currentTextSheetState);
            if (nc7 == null) {
                composer.startReplaceGroup(989638674);
            } else {
                composer.startReplaceGroup(989638675);
                Object sheetScopeHolder = composer.rememberedValue();
                if (sheetScopeHolder == empty) {
                    sheetScopeHolder = new StateUpdateAction2(currentTextSheetState, termsSheetState, 13);
                    composer.updateRememberedValue(sheetScopeHolder);
                }
                Callback pp7 = (Callback) sheetScopeHolder;
                Object sheetCloser = composer.rememberedValue();
                if (sheetCloser == empty) {
                    sheetCloser = new StateAction(currentTextSheetState, 12);
                    composer.updateRememberedValue(sheetCloser);
                }
                ComposeSheetHost.messageDialog(nc7, pp7, (Callback) sheetCloser, composer, 432);
            }
            composer.endReplaceGroup();

            // Closes the overlay box opened at the top of the sheet.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null holder means this function can be restarted on its own. The stored block
        // re-invokes it with the same onDismiss and flags.
        ComposerScopeHolder holder = composer.endRestartGroup();
        if (holder != null) {
            holder.update(new ComposableSlotContent(density, 7, onDismiss));
        }
    }

    // ── State helpers ──────────────────────────────────────────────────────

    public static final String unwrapString(StateHolder state) {
        // Unchecked cast. A non-String value in this state throws ClassCastException, and null
        // passes through as "no sheet".
        return (String) state.getValue();
    }

    /**
     * Unchecked cast. The plan state must only ever hold MembershipPlan values.
     */
    public static final MembershipPlan unwrapPlan(StateHolder state) {
        return (MembershipPlan) state.getValue();
    }

    /**
     * The lifetime plan always shows lifetimePrice and never reads the fetched map. Other plans
     * use the fetched string for their productId, or their defaultPrice with "¥" when the map has
     * no entry.
     */
    public static final String priceLabel(int lifetimePrice,
                                          StateHolder planPricesState,
                                          MembershipPlan plan) {
        if (plan == MembershipPlan.LIFETIME) {
            return ComposeIntoView.formatPrice(lifetimePrice, "¥");
        }
        // The cast assumes the map holds String values. A fetched string is shown as is, with no
        // "¥" added.
        String dynamic = (String) ((Map) planPricesState.getValue()).get(plan.productId);
        return dynamic == null ? ComposeIntoView.formatPrice(plan.defaultPrice, "¥") : dynamic;
    }

    // ── Plan card ──────────────────────────────────────────────────────────

    public static final void planCard(MembershipPlan plan,
                                      boolean selected,
                                      boolean soldOut,
                                      String priceText,
                                      String periodText,
                                      String originalPrice,
                                      String unlockText,
                                      String badgeText,
                                      Callback onClick,
                                      ComposerScope scope,
                                      int density) {
        scope.startRestartGroup(808176018);
        // Same packing as paymentOption, widened to nine parameters in three-bit strides. For
        // example, priceText uses 1024/2048 and onClick uses 33554432/67108864.
        int pos = density | (scope.changedInt(plan.ordinal()) ? 4 : 2) | (scope.changedBoolean(selected) ? 32 : 16)
                | (scope.changedBoolean(soldOut) ? 256 : 128) | (scope.changed(priceText) ? 2048 : 1024)
                | (scope.changed(periodText) ? 16384 : 8192) | (scope.changed(originalPrice) ? 131072 : 65536)
                | (scope.changed(unlockText) ? 1048576 : 524288) | (scope.changed(badgeText) ? 8388608 : 4194304)
                | (scope.changedInstance(onClick) ? 67108864 : 33554432);

        // 0x2492493 tests bit 0 plus the "unchanged" bit of all nine parameters. All nine
        // unchanged gives 2+16+128+1024+8192+65536+524288+4194304+33554432 = 38347922, the only
        // value that allows skipping.
        if (scope.shouldExecute(pos & 1, (pos & 0x2492493) != 38347922)) {
            scope.startDefaults();
            if ((density & 1) != 0 && !scope.getDefaultsInvalid()) {
                scope.skipToGroupEnd();
            }
            scope.endDefaults();

            // Sold out wins over selected, and selected wins over the plain white background.
            long bgColor = soldOut
                    ? ColorValues.fromArgb(4294176744L)
                    : selected ? ColorValues.fromArgb(4294963670L) : ColorTone.WHITE;
            // Halves the opacity of name, description and prices on a sold-out card.
            float alpha = soldOut ? 0.5F : 1.0F;

            Modifier2 fill = Modifier2.INSTANCE;
            Modifier3 filled = MediaUtils.clip(Sizes.fillWidthFraction(fill, 1.0F), CornerShapes.rounded(16.0F));
            ShapeRef rectangle = ShapeTable.RECTANGLE;
            Modifier3 bg2 = ComposeUtils.background(filled, bgColor, rectangle);
            // Selected cards get a 1.5 gold border, and others a 1.0 orange border.
            float borderWidth = selected ? 1.5F : 1.0F;
            long gold = goldAccent;
            // The gold colour is reused below for the tag label background.
            Modifier3 border3 = BorderModifier.border(borderWidth, selected ? gold : orangeBadge, bg2, CornerShapes.rounded(16.0F));
            Object remembered = scope.rememberedValue();
            GradientBrush empty = ComposerConstants.EMPTY;
            PressSource pressSource = (PressSource) (remembered == empty ? InlineHelpers.rememberPressSource(scope) : remembered);
            // 0xe000000 isolates onClick's field (bits 25 to 27), and 67108864 is its "changed"
            // bit. Any other state reuses the remembered forwarder.
            boolean clickChanged = (pos & 0xe000000) == 67108864;
            Object clickHandler = scope.rememberedValue();
            if (clickChanged || clickHandler == empty) {
                clickHandler = new ClickForwarder(onClick, 1);
                scope.updateRememberedValue(clickHandler);
            }
            Modifier3 graphClick = MediaUtils.paddingAll(
                    LocationHub.clickableWithSource(border3, pressSource, null, false, null, (Callback) clickHandler, 28), 16.0F);

            // Outer row: name + labels left, price right
            VAlign centerVertically = Alignments.CENTER_VERTICALLY;
            RowArrangement start = UiDefaults.START;
            RowPolicy column = RowPolicies.rowPolicy(start, centerVertically, scope, 48);
            int compositionLocalMap = Long.hashCode(scope.compoundKeyHash);
            LocalMap layer = scope.localMap();
            Modifier3 graphModifierChain2 = ModifierMaterializer.materialize(scope, graphClick);
            NodeConstructor head2 = NodeSetters.CONSTRUCTOR;
            scope.startNode();
            if (scope.inserting) {
                scope.createNode(head2);
            } else {
                scope.useNode();
            }
            NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdates.set(scope, setPolicy, column);
            NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
            NodeUpdates.set(scope, setLocalMap, layer);
            Integer headerText = compositionLocalMap;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            NodeUpdates.setKey(scope, headerText, setKeyHash);
            NodeUpdater update = NodeSetters.SET_UPDATE;
            NodeUpdates.applyUpdate(scope, update);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdates.set(scope, setModifier, graphModifierChain2);

            Modifier3 innerColumn = WeightModifiers.weight(1.0F);
            ColumnArrangement top = UiDefaults.TOP;
            ColumnPolicy innerColumnMp = ColumnPolicies.columnPolicy(top, Alignments.START_HORIZONTAL, scope, 0);
            int innerCompositionLocalMap = Long.hashCode(scope.compoundKeyHash);
            LocalMap innerLayer = scope.localMap();
            Modifier3 innerModifierChain2 = ModifierMaterializer.materialize(scope, innerColumn);
            scope.startNode();
            if (scope.inserting) {
                scope.createNode(head2);
            } else {
                scope.useNode();
            }
            NodeUpdates.set(scope, setPolicy, innerColumnMp);
            NodeUpdates.set(scope, setLocalMap, innerLayer);
            InlineHelpers.applyCompositeKey(innerCompositionLocalMap, scope, setKeyHash, scope, update);
            NodeUpdates.set(scope, setModifier, innerModifierChain2);

            // Plan name row
            RowPolicy col2 = RowPolicies.rowPolicy(start, centerVertically, scope, 48);
            int col2Local = Long.hashCode(scope.compoundKeyHash);
            LocalMap col2Layer = scope.localMap();
            Modifier3 col2Chain = ModifierMaterializer.materialize(scope, fill);
            scope.startNode();
            if (scope.inserting) {
                scope.createNode(head2);
            } else {
                scope.useNode();
            }
            NodeUpdates.set(scope, setPolicy, col2);
            NodeUpdates.set(scope, setLocalMap, col2Layer);
            InlineHelpers.applyCompositeKey(col2Local, scope, setKeyHash, scope, update);
            NodeUpdates.set(scope, setModifier, col2Chain);

            String planTitle = plan.title;
            long nameBase = blueText;
            long nameColor = ColorTone.withAlpha(alpha, nameBase);
            long nameSize = Checks.sp(16);
            FontWeights bold = FontWeights.BOLD;
            StyledText.text(planTitle, null, nameColor, nameSize, bold, 0L, null, null, 0L, 0, false, 0, 0, null,
                    scope, 1597440, 0, 262058);

            // Status label (sold out / tag / hot badge)
            long gray = grayText;
            // A sold-out card shows only the grey label and hides both tag and badge.
            if (soldOut) {
                scope.startReplaceGroup(390366079);
                IntUtils.spacer(scope, Sizes.width(fill, 8.0F));
                long white = ColorTone.WHITE;
                long labelSize = Checks.sp(10);
                StyledText.text("名额补仓中",
                        MediaUtils.paddingXY(ComposeUtils.background(MediaUtils.clip(fill, CornerShapes.CIRCLE), gray, rectangle), 7.0F, 3.0F),
                        white, labelSize, bold, 0L, null, null, 0L, 0, false, 0, 0, null, scope, 1597830, 0, 262056);
                scope.end(false);
            } else {
                scope.startReplaceGroup(390825344);
                String tag = plan.tag;
                // Each optional label has its own pair of group keys, so switching between null
                // and non-null replaces that content instead of reusing its slots.
                if (tag == null) {
                    scope.startReplaceGroup(390832411);
                    scope.end(false);
                } else {
                    scope.startReplaceGroup(390832412);
                    IntUtils.spacer(scope, Sizes.width(fill, 8.0F));
                    long white = ColorTone.WHITE;
                    long labelSize = Checks.sp(10);
                    StyledText.text(tag,
                            MediaUtils.paddingXY(ComposeUtils.background(MediaUtils.clip(fill, CornerShapes.CIRCLE), gold, rectangle), 6.0F, 2.0F),
                            white, labelSize, bold, 0L, null, null, 0L, 0, false, 0, 0, null, scope, 1597824, 0, 262056);
                    scope.end(false);
                }
                // The badge text comes from the caller. For the lifetime plan under the
                // promotional price, it is the promotional label.
                if (badgeText == null) {
                    scope.startReplaceGroup(391275494);
                    scope.end(false);
                } else {
                    scope.startReplaceGroup(391275495);
                    IntUtils.spacer(scope, Sizes.width(fill, 6.0F));
                    Modifier3 pillBase = MediaUtils.clip(fill, CornerShapes.CIRCLE);
                    ColorTone[] stops = new ColorTone[2];
                    long warmStart = ColorValues.fromArgb(4294929205L);
                    stops[0] = new ColorTone(warmStart);
                    long warmEnd = ColorValues.fromArgb(4293278022L);
                    stops[1] = new ColorTone(warmEnd);
                    Modifier3 labelMod = MediaUtils.paddingXY(ComposeUtils.backgroundBrush(pillBase,
                            GradientBrush.horizontalGradient(ListUtils.listOf(stops), 0.0F, 0.0F, 14), null, 6), 7.0F, 3.0F);
                    RowPolicy discountRow = RowPolicies.rowPolicy(start, centerVertically, scope, 48);
                    int discountLocal = Long.hashCode(scope.compoundKeyHash);
                    LocalMap discountLayer = scope.localMap();
                    Modifier3 discountChain = ModifierMaterializer.materialize(scope, labelMod);
                    scope.startNode();
                    if (scope.inserting) {
                        scope.createNode(head2);
                    } else {
                        scope.useNode();
                    }
                    NodeUpdates.set(scope, setPolicy, discountRow);
                    NodeUpdates.set(scope, setLocalMap, discountLayer);
                    InlineHelpers.applyCompositeKey(discountLocal, scope, setKeyHash, scope, update);
                    NodeUpdates.set(scope, setModifier, discountChain);

                    // Fire icon, built once and cached
                    IconVector iv = SolidBrush2.fireIcon;
                    // The flame icon is built on first draw and stored statically. Every later
                    // card reuses the same vector.
                    if (iv == null) {
                        ImageVectorBuilder iv2 = new ImageVectorBuilder(
                                "Filled.LocalFireDepartment", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        long brushColor = ColorTone.BLACK;
                        FillColor flameFill = new FillColor(brushColor);
                        ArrayList paths = new ArrayList<>(32);
                        paths.add(new MoveToNode(12.0F, 12.9F));
                        paths.add(new SmoothNode(-2.13F, 2.09F));
                        paths.add(new CurveNode(9.31F, 15.55F, 9.0F, 16.28F, 9.0F, 17.06F));
                        paths.add(new CurveNode(9.0F, 18.68F, 10.35F, 20.0F, 12.0F, 20.0F));
                        paths.add(new RelCurveNode(3.0F, -1.32F, 3.0F, -2.94F));
                        paths.add(new RelSmoothNode(0.0F, -0.78F, -0.31F, -1.52F, -0.87F, -2.07F));
                        paths.add(new RelMoveNode(12.0F, 12.9F));
                        paths.add(CloseNode.INSTANCE);
                        ImageVectorBuilder.addPath(iv2, paths, 0, flameFill);
                        FillColor outerFill = new FillColor(brushColor);
                        PathSketch path = new PathSketch(0);
                        path.moveTo(16.0F, 6.0F);
                        path.lineToRel(-0.44F, 0.55F);
                        path.curveTo(14.38F, 8.02F, 12.0F, 7.19F, 12.0F, 5.3F);
                        path.verticalLineTo(2.0F);
                        path.curveToRel(0.0F, 0.0F, -8.0F, 4.0F, -8.0F, 11.0F);
                        path.curveToRel(0.0F, 2.92F, 1.56F, 5.47F, 3.89F, 6.86F);
                        path.curveTo(7.33F, 19.07F, 7.0F, 18.1F, 7.0F, 17.06F);
                        path.curveToRel(0.0F, -1.32F, 0.52F, -2.56F, 1.47F, -3.5F);
                        path.lineTo(12.0F, 10.1F);
                        path.lineToRel(3.53F, 3.47F);
                        path.curveToRel(0.95F, 0.93F, 1.47F, 2.17F, 1.47F, 3.5F);
                        path.curveToRel(0.0F, 1.02F, -0.31F, 1.96F, -0.85F, 2.75F);
                        path.curveToRel(1.89F, -1.15F, 3.29F, -3.06F, 3.71F, -5.3F);
                        path.curveTo(20.52F, 10.97F, 18.79F, 7.62F, 16.0F, 6.0F);
                        path.close();
                        ImageVectorBuilder.addPath(iv2, path.nodes, 0, outerFill);
                        iv = SolidBrush2.fireIcon = iv2.build();
                    }

                    long white = ColorTone.WHITE;
                    IconPainter.icon(iv, null, Sizes.size(fill, 9.0F), white, scope, 3504, 0);
                    IntUtils.spacer(scope, Sizes.width(fill, 2.0F));
                    StyledText.text(badgeText, null, white, Checks.sp(10), bold, 0L, null, null, 0L, 0, false, 0, 0, null,
                            scope, 1597824, 0, 262058);
                    // Closes the badge row node, then its replace group.
                    scope.end(true);
                    scope.end(false);
                }
                scope.end(false);
            }

            ComposeIntoView.endNodeWithSpacer(scope, true, fill, 3.0F, scope);
            // Sold out overrides the caller's subtitle with the unavailable message.
            String descriptionText = soldOut ? "名额补仓中，暂无法购买" : unlockText;
            StyledText.text(descriptionText, null, ColorTone.withAlpha(alpha, gray), Checks.sp(12), null, 0L, null, null, 0L, 2,
                    false, 1, 0, null, scope, 24576, 24960, 241642);
            scope.end(true);

            IntUtils.spacer(scope, Sizes.width(fill, 10.0F));

            // Right column: original price, price + period
            ColumnPolicy col4 = ColumnPolicies.columnPolicy(top, Alignments.END_HORIZONTAL, scope, 48);
            int col4Local = Long.hashCode(scope.compoundKeyHash);
            LocalMap col4Layer = scope.localMap();
            Modifier3 col4Chain = ModifierMaterializer.materialize(scope, fill);
            scope.startNode();
            if (scope.inserting) {
                scope.createNode(head2);
            } else {
                scope.useNode();
            }
            NodeUpdates.set(scope, setPolicy, col4);
            NodeUpdates.set(scope, setLocalMap, col4Layer);
            InlineHelpers.applyCompositeKey(col4Local, scope, setKeyHash, scope, update);
            NodeUpdates.set(scope, setModifier, col4Chain);
            // The struck-through original price appears only when the caller supplies one.
            if (originalPrice == null) {
                scope.startReplaceGroup(-427660241);
                scope.end(false);
            } else {
                scope.startReplaceGroup(-427660240);
                StyledText.text(originalPrice, null, ColorTone.withAlpha(alpha, gray), Checks.sp(12), null, 0L,
                        StrikeStyles.LINE_THROUGH, null, 0L, 0, false, 0, 0, null, scope, 805330944, 0, 261610);
                scope.end(false);
            }

            RowPolicy amountRow = RowPolicies.rowPolicy(start, Alignments.BOTTOM_VERTICAL, scope, 48);
            int amountLocal = Long.hashCode(scope.compoundKeyHash);
            LocalMap amountLayer = scope.localMap();
            Modifier3 amountChain = ModifierMaterializer.materialize(scope, fill);
            scope.startNode();
            if (scope.inserting) {
                scope.createNode(head2);
            } else {
                scope.useNode();
            }
            NodeUpdates.set(scope, setPolicy, amountRow);
            NodeUpdates.set(scope, setLocalMap, amountLayer);
            InlineHelpers.applyCompositeKey(amountLocal, scope, setKeyHash, scope, update);
            NodeUpdates.set(scope, setModifier, amountChain);

            // A card that has an original price draws its price in the warm red accent, and one
            // without uses the name colour.
            long priceTextColor = ColorTone.withAlpha(alpha, originalPrice != null ? ColorValues.fromArgb(4293278022L) : nameBase);
            long priceSize = Checks.sp(18);
            // Shifts priceText's field (bits 10 to 12) down to bits 1 to 3. This hands its change
            // state to the text call as that call's first-parameter flag, so the text can skip
            // when priceText did not change.
            StyledText.text(priceText, new BaselineAlign(BaselineLines.FIRST), priceTextColor, priceSize, bold, 0L, null, null,
                    0L, 0, false, 0, 0, null, scope, pos >> 9 & 0xe | 0x186000, 0, 262056);

            long labelColor = ColorTone.withAlpha(alpha, gray);
            long labelSize = Checks.sp(11);
            // Likewise shifts periodText's field (bits 13 to 15) down to bits 1 to 3.
            StyledText.text(periodText, new BaselineAlign(BaselineLines.FIRST), labelColor, labelSize, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, scope, pos >> 12 & 0xe | 0x6000, 0, 262120);

            // Closes the amount row, the right column and the outer row, in that order.
            scope.end(true);
            scope.end(true);
            scope.end(true);
        } else {
            scope.skipToGroupEnd();
        }
        ComposerScopeHolder holder = scope.endRestartGroup();
        if (holder != null) {
            holder.block = new PlanCardUpdate(plan, selected, soldOut,
                    priceText, periodText, originalPrice, unlockText, badgeText, onClick, density);
        }
    }
}
