/*
 * Draws a membership purchase sheet in Jetpack Compose by emitting layout nodes directly through
 * the Composer, with no higher-level layout calls. A static initializer builds the base benefit
 * list once; two of its vector icons are stored in shared static fields so they are built at most
 * once. membershipContent keeps its screen state in remembered slots: selected plan, payment
 * method, agreement, loading, dialog flags and a price map. It lays out a dimming scrim, the
 * sheet, a scrolling body and a fixed checkout bar, and hands each plan row to planCard and each
 * payment choice to paymentOption. priceLabel and the unwrap helpers turn that shared state into
 * display values, and each restartable function registers a callback so the runtime can re-run it
 * alone with its last arguments.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.AlignmentLineKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;
import kotlinx.coroutines.CoroutineScope;

/**
 * Membership purchase sheet: benefit list, plan cards, payment method choice,
 * agreement checkbox and checkout button.
 */
public abstract class MembershipScreen {

    // ── Palette ────────────────────────────────────────────────────────────
    public static final long pinkSurface = ColorValues.fromArgb(4294702830L);
    /**
     * Packed color values made by ColorValues.fromArgb. goldAccent colors the selected borders,
     * the tag pill, the sparkle and benefit icons, the checked checkbox and the agreement link.
     * orangeBadge is the unselected border, and through borderColor it is also the divider and
     * service box outline.
     */
    public static final long goldAccent = ColorValues.fromArgb(4291334735L);
    /**
     * redPrice colors the banner headline, the selected payment label, the service notes title
     * and, as titleColor, the checkout spinner.
     */
    public static final long redPrice = ColorValues.fromArgb(4284167960L);
    /**
     * blueText colors the sheet title and each plan name, and also a card's price when that plan
     * has no original price.
     */
    public static final long blueText = ColorValues.fromArgb(4279900698L);
    /**
     * grayText colors secondary text across the sheet. Inside membershipContent it is also held as
     * h6 for the service notes, the agreement line, the footnote and the checkout labels.
     */
    public static final long grayText = ColorValues.fromArgb(4286212693L);
    public static final long orangeBadge = ColorValues.fromArgb(4293977814L);
    /**
     * Holds the base benefit entries in display order and is filled once by the static block
     * below. membershipContent copies it with toMutableList before inserting the collage entry, so
     * this list keeps its four entries.
     */
    public static final List<PlanItem> planList;

    static {
        // Each PlanItem pairs an icon with the bold title and the gray description line that the
        // benefits card draws for it.
        ImageVector aiIcon = IconCatalog.aiCameraIcon();
        PlanItem aiItem = new PlanItem(aiIcon, "AI 拍照随拍随用", "人物、风景、AI 定制，所有功能免费，无需积分");

        // Camera icon, built once and cached
        ImageVector cameraIcon = CameraIcon.cached;
        if (cameraIcon == null) {
            // All coordinates below stay within 0 to 24, matching the four 24.0 size arguments
            // given to the builder.
            ImageVector.Builder builder = ImageVectorBuilder.create("Filled.CameraAlt", 24.0F, 24.0F, 24.0F, 24.0F, false);
            long black = ColorTone.BLACK;
            SolidColor lensFill = dk3.a(black);
            ArrayList nodes = new ArrayList<>(32);
            // First path draws the lens disc. It moves to the center (12,12), then 3.2 left to
            // (8.8,12); two arcs of radius 3.2, each spanning 6.4 horizontally, reach (15.2,12)
            // and come back to (8.8,12), closing a full circle.
            nodes.add(new PathNode.MoveTo(12.0F, 12.0F));
            nodes.add(new PathNode.RelativeMoveTo(-3.2F, 0.0F));
            nodes.add(new PathNode.RelativeArcTo(3.2F, 3.2F, 0.0F, true, true, 6.4F, 0.0F));
            nodes.add(new PathNode.RelativeArcTo(3.2F, 3.2F, 0.0F, true, true, -6.4F, 0.0F));
            ImageVectorBuilder.addPath(builder, nodes, 0, lensFill);
            SolidColor bodyFill = dk3.a(black);
            PathSketch path = new PathSketch(0);
            // Body outline: it starts at (9,2), steps down to y=4 at x=7.17 and then x=4, and
            // rounds each body corner with a relative curve of 2 units. The sides span 12 down and
            // 16 across, and it returns along y=2 to (9,2).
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
            // Ring subpath: the curve by (-5,-5) from (12,17) lands at (7,12). Each reflective
            // curve then advances a quarter turn, to (12,7), (17,12) and back to (12,17), giving a
            // radius-5 ring around the radius-3.2 lens disc from the first path.
            path.moveTo(12.0F, 17.0F);
            path.curveToRel(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
            path.reflectiveCurveToRel(2.24F, -5.0F, 5.0F, -5.0F);
            path.reflectiveCurveToRel(5.0F, 2.24F, 5.0F, 5.0F);
            path.reflectiveCurveToRel(-2.24F, 5.0F, -5.0F, 5.0F);
            path.close();
            // The body outline and the ring go in as one path, separate from the lens path, each
            // with its own fill made from the same black.
            ImageVectorBuilder.addPath(builder, path.nodes, 0, bodyFill);
            cameraIcon = builder.build();
            CameraIcon.cached = cameraIcon;
        }
        // Second base entry; it reuses whichever camera icon the block above produced, whether
        // cached or newly built.
        PlanItem filterItem = new PlanItem(cameraIcon, "会员专属滤镜全解锁", "每类精选高质感滤镜，告诉 AI 后也能自动搭配");
        ImageVector paletteIcon = UiHelpers.paletteIcon();
        PlanItem paletteItem = new PlanItem(paletteIcon, "独家色调全解锁", "所有调色盘随心切换，享受独家调色");

        // "View in AR" icon, built once and cached
        ImageVector moreIcon = ViewInArIcon.cached;
        // Same build-once pattern as the camera icon, this time keyed on ViewInArIcon.cached.
        if (moreIcon == null) {
            ImageVector.Builder builder = ImageVectorBuilder.create("Filled.ViewInAr", 24.0F, 24.0F, 24.0F, 24.0F, false);
            long black = ColorTone.BLACK;
            SolidColor fill = dk3.a(black);
            PathSketch path = new PathSketch(0);
            // Outer cube outline: it runs from (18.25,7.6) around six rounded corners, using
            // relative lines of 5.5 by 3.18 for the slanted edges and a 6.35 vertical side on the
            // left.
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
            // Left face of the inner cube: it starts at (7,14.96), rises 4.62, slants 4 right and
            // 2.32 down, drops 4.61, and slants back to the start.
            path.moveTo(7.0F, 14.96F);
            path.verticalLineToRel(-4.62F);
            path.lineToRel(4.0F, 2.32F);
            path.verticalLineToRel(4.61F);
            path.lineToRel(-4.0F, -2.31F);
            path.close();
            // Top face: a rhombus from (12,10.93) to (8,8.61), up to (12,6.3), across to (16,8.61)
            // and back to (12,10.93).
            path.moveTo(12.0F, 10.93F);
            path.lineTo(8.0F, 8.61F);
            path.lineToRel(4.0F, -2.31F);
            path.lineToRel(4.0F, 2.31F);
            path.lineToRel(-4.0F, 2.32F);
            path.close();
            // Right face mirrors the left one: it starts at (13,17.27), rises 4.61, slants 4 right
            // and 2.32 up, drops 4.62, and returns.
            path.moveTo(13.0F, 17.27F);
            path.verticalLineToRel(-4.61F);
            path.lineToRel(4.0F, -2.32F);
            path.verticalLineToRel(4.62F);
            path.lineToRel(-4.0F, 2.31F);
            path.close();
            // Four corner brackets, one per viewport corner, each 2 units thick and reaching 5
            // units in from the edge. For example, the top-left bracket covers x from 2 to 7 and y
            // from 2 to 7.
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
        // listOf fixes the base order: AI camera, filters, palettes, then the more-benefits entry
        // with the cached View in AR icon.
        planList = CollectionsKt.listOf(new PlanItem[]{aiItem, filterItem, paletteItem,
                new PlanItem(moreIcon, "更多权益持续上新", "会员专享功能陆续开放")});
    }

    // ── Payment method ──────────────────────────────────────────────────────

    public static final void paymentOption(PaymentMethod method,
                                           boolean selected,
                                           Modifier modifier,
                                           Function0 onClick,
                                           Composer scope,
                                           int density) {
        // Opens a restartable group. Together with the updateScope callback at the end, this lets
        // the runtime re-run only this option.
        scope.startRestartGroup(-961660974);
        // Packs change flags for the four parameters into pos, on top of the caller's density
        // flags. Each parameter owns three bits starting at bits 1, 4, 7 and 10. The values 2, 16,
        // 128 and 1024 mean unchanged; 4, 32, 256 and 2048 mean changed.
        int pos = density | (scope.changed(method.ordinal()) ? 4 : 2) | (scope.changed(selected) ? 32 : 16)
                | (scope.changed(modifier) ? 256 : 128) | (scope.changedInstance(onClick) ? 2048 : 1024);
        // 0x493 keeps bit 0 plus the unchanged bit of each parameter. When all four are unchanged
        // and bit 0 is clear, the masked value is 2+16+128+1024 = 1170 and shouldExecute may skip
        // the body. If only selected changed, bit 4 is clear, the masked value is 1154, and the
        // body runs.
        if (scope.shouldExecute((pos & 0x493) != 1170, pos & 1)) {
            // Selected options get their own fill and a 1.5 wide goldAccent border. Others get
            // white with a 1.0 orangeBadge border. The rectangle shape taken here is reused for
            // the badge fill below.
            Modifier clipped = ClipKt.clip(modifier, v73.b(12.0F));
            long fillColor = selected ? ColorValues.fromArgb(4294963670L) : ColorTone.WHITE;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier fill = ComposeUtils.background(clipped, fillColor, rectangle);
            Modifier outline = BorderModifier.border(selected ? 1.5F : 1.0F, selected ? goldAccent : orangeBadge,
                    fill, v73.b(12.0F));
            // This slot and the click-handler slot below are read in a fixed order on every run,
            // so both must stay in this sequence.
            Object remembered = scope.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            MutableInteractionSource pressSource = (MutableInteractionSource) (remembered == empty ? dc0.c(scope) : remembered);
            // 0x1c00 isolates onClick's three flag bits (10 to 12), and 2048 is their changed
            // value. A new onClick therefore gets a fresh ClickForwarder, while an unchanged one
            // keeps the remembered wrapper.
            boolean clickChanged = (pos & 0x1c00) == 2048;
            Object clickHandler = scope.rememberedValue();
            if (clickChanged || clickHandler == empty) {
                clickHandler = new ClickForwarder(onClick, 2);
                scope.updateRememberedValue(clickHandler);
            }
            Modifier graphClick = MediaUtils.paddingSymmetricDefault(
                    ql1.y(outline, pressSource, null, false, null, (Function0) clickHandler, 28),
                    0.0F, 12.0F, 1);

            // Row centered both ways that holds the colored badge, a 7-wide spacer and the method
            // label.
            MeasurePolicy box = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterVertically(), scope, 54);
            // Key hash, current composition locals and the materialized modifier are captured
            // before startNode. They are then written into the node in the order measure policy,
            // locals, key hash, modifier.
            int compositionLocalMap = Long.hashCode(scope.getCompositeKeyHashCode());
            CompositionLocalMap layer = scope.getCurrentCompositionLocalMap();
            Modifier boxModifierChain = ComposedModifierKt.materializeModifier(scope, graphClick);
            Function0 head = ComposeUiNode.Companion.getConstructor();
            scope.startNode();
            // getInserting is true when this position has no node yet, so one is created from the
            // ComposeUiNode constructor. Otherwise the existing node is reused and updated by the
            // setters that follow.
            if (scope.getInserting()) {
                scope.createNode(head);
            } else {
                scope.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(scope, setPolicy, box);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(scope, setLocalMap, layer);
            Integer headerText = compositionLocalMap;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.setKey(scope, headerText, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(scope, setModifier, boxModifierChain);
            long badgeFg;
            // Picks the badge color from the method ordinal. Only ordinals 0 to 2 are handled; any
            // other ordinal reports through ErrorReporter.noWhenBranch and returns at once.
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
            // Badge glyph by ordinal: 微 for 0, 支 for 1, G for 2. It must stay in step with the
            // color switch above, since both read the same ordinal.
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
            Modifier base = Modifier.Companion;
            // An 18-wide circle filled with badgeFg. The rectangle shape draws the fill, and the
            // circle clip underneath trims it round.
            Modifier badgeModifier = ComposeUtils.background(
                    ClipKt.clip(Sizes.size(base, 18.0F), RoundedCornerShapeKt.getCircleShape()), badgeFg, rectangle);

            // Centered box, so the single glyph sits in the middle of the circle.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int rowMeasurePolicy = Long.hashCode(scope.getCompositeKeyHashCode());
            CompositionLocalMap rowLayer = scope.getCurrentCompositionLocalMap();
            Modifier badgeChain = ComposedModifierKt.materializeModifier(scope, badgeModifier);
            scope.startNode();
            if (scope.getInserting()) {
                scope.createNode(head);
            } else {
                scope.useNode();
            }
            NodeUpdates.set(scope, setPolicy, boxMeasurePolicy);
            NodeUpdates.set(scope, setLocalMap, rowLayer);
            NodeUpdates.setKey(scope, rowMeasurePolicy, setKeyHash);
            NodeUpdates.set(scope, setModifier, badgeChain);
            long white = ColorTone.WHITE;
            long badgeSize = TextUnitKt.getSp(11);
            FontWeight bold = FontWeight.Companion.getBold();
            // White bold 11sp glyph with an 11sp line height, on a copy of LocalTextStyle with
            // font padding turned off through PlatformTextStyle(false) and a
            // ThemeColor.lineHeightStyle setting.
            StyledText.text(badgeChar, null, white, badgeSize, bold, 0L, null, TextAlignment.center(), TextUnitKt.getSp(11), 0, false, 0, 0,
                    ThemeColor.copy((TextStyle) scope.consume(TextKt.getLocalTextStyle()), 0L, 0L, null, null, 0L, 0L,
                            new PlatformTextStyle(false), ThemeColor.lineHeightStyle(17, 0), 15204351),
                    scope, 1597824, 48, 127914);
            // Closes the badge box; the spacer and label that follow are siblings inside the row.
            scope.endNode();

            IntUtils.spacer(scope, Sizes.width(base, 7.0F));
            // Selected options show their label in redPrice and bold; unselected ones use grayText
            // at normal weight.
            StyledText.text(method.label, null, selected ? redPrice : grayText, TextUnitKt.getSp(13), !selected ? FontWeight.Companion.getNormal() : bold,
                    0L, null, null, 0L, 0, false, 0, 0, null, scope, 24576, 0, 262058);
            // Closes the option row opened before the badge.
            scope.endNode();
        } else {
            // Reached when shouldExecute allowed skipping; the composer keeps the nodes from the
            // last run.
            scope.skipToGroupEnd();
        }

        // endRestartGroup may return null, and then no restart callback is registered. Otherwise
        // PaymentOptionUpdate lets the runtime call paymentOption again with the same method,
        // selection, modifier, handler and flags.
        ScopeUpdateScope holder = scope.endRestartGroup();
        if (holder != null) {
            holder.updateScope(new PaymentOptionUpdate(method, selected, modifier, onClick, density, 5));
        }
    }

    // ── Main content ───────────────────────────────────────────────────────

    public static final void membershipContent(Function0 onDismiss, Composer composer, int density) {
        Alignment center = Alignment.Companion.getCenter();
        Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        Alignment.Horizontal startHorizontally = Alignment.Companion.getStart();
        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        composer.startRestartGroup(-1279990913);
        // Only the two low bits of density decide skipping here: a value of 2 in them lets
        // shouldExecute skip, while any other value, such as 0, runs the body.
        if (composer.shouldExecute((density & 3) != 2, density & 1)) {
            // Android Context from LocalContext, used to read prefs and to build the price effect,
            // the plan handlers and the purchase handler. A new Context instance rebuilds those
            // handlers.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());

            // Remembered slots are read positionally on every run. Inserting, removing, reordering
            // or conditionally skipping one would hand every later read the wrong stored value.
            // This first slot holds a coroutine scope tied to this composition, which is later
            // passed to the purchase handler.
            Object m0 = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (m0 == empty) {
                m0 = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(m0);
            }
            CoroutineScope scope = (CoroutineScope) m0;

            m0 = composer.rememberedValue();
            if (m0 == empty) {
                // Selected plan, starting at YEARLY. It is read through unwrapPlan and handed to
                // each PlanClickHandler and to the purchase handler.
                m0 = MutableStateFactory.mutableStateOf(MembershipPlan.YEARLY);
                composer.updateRememberedValue(m0);
            }
            MutableState planState = (MutableState) m0;

            m0 = composer.rememberedValue();
            PaymentMethod alipay = PaymentMethod.ALIPAY;
            PaymentMethod wechat = PaymentMethod.WECHAT;
            if (m0 == empty) {
                // The starting payment method is drawn at random from WECHAT and ALIPAY with
                // Random.Default. Because it sits in a remembered slot, recompositions keep the
                // same pick until this content leaves composition.
                m0 = MutableStateFactory.mutableStateOf(
                        (PaymentMethod) CollectionsKt.random(CollectionsKt.listOf(new PaymentMethod[]{wechat, alipay}), Random.Default));
                composer.updateRememberedValue(m0);
            }
            MutableState paymentMethodState = (MutableState) m0;

            m0 = composer.rememberedValue();
            if (m0 == empty) {
                // While this is true, the checkout button shows a spinner instead of its text and
                // is disabled. The flag is also passed to PurchaseHandler.
                m0 = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(m0);
            }
            MutableState loadingState = (MutableState) m0;

            m0 = composer.rememberedValue();
            if (m0 == empty) {
                // Agreement checkbox state. It drives the box fill, its border and the check mark,
                // and it is wrapped by the checkbox's SheetStateAction and passed to
                // PurchaseHandler.
                m0 = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(m0);
            }
            MutableState agreeState = (MutableState) m0;

            m0 = composer.rememberedValue();
            if (m0 == empty) {
                // When true, the service agreement dialog is drawn after the sheet, inside the
                // outer box.
                m0 = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(m0);
            }
            MutableState privacySheetState = (MutableState) m0;

            m0 = composer.rememberedValue();
            if (m0 == empty) {
                // When true, PurchaseDialogs.StatusDialog is drawn. The flag is passed to
                // PurchaseHandler and to the message dialog's first action.
                m0 = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(m0);
            }
            MutableState termsSheetState = (MutableState) m0;

            m0 = composer.rememberedValue();
            if (m0 == empty) {
                // Nullable message text; any non-null value shows PurchaseDialogs.MessageDialog
                // with that text.
                m0 = MutableStateFactory.mutableStateOf(null);
                composer.updateRememberedValue(m0);
            }
            MutableState currentTextSheetState = (MutableState) m0;


            m0 = composer.rememberedValue();
            if (m0 == empty) {
                // Read from prefs only when the slot is empty, defaulting to true, so a later
                // change to lifetimeBuyable does not reach a sheet that is already composed. A
                // false value marks the lifetime plan sold out.
                m0 = CameraPrefs.Companion.getInstance(context).prefs.getBoolean("lifetimeBuyable", true);
                composer.updateRememberedValue(m0);
            }
            boolean lifetimeBuyable = (Boolean) m0;
            // Read on every run. It is used both as the lifetime plan's displayed price through
            // priceLabel and as the trigger for the promotional wording.
            int priceRegion = AppConfigLoader.defaultPrice.getIntValue();
            // The lifetime plan shows the promotional texts at this price
            int promoPrice;
            // Only an exact 128 turns the promo wording on. Any other value, including 0, keeps
            // plan.subtitle and plan.highlight for the lifetime card.
            if (priceRegion == 128) {
                promoPrice = 1;
            } else {
                promoPrice = 0;
            }

            // The effect body is rebuilt when context is a different instance. LaunchedEffect is
            // keyed on Unit, however, so it starts once when this content enters composition and
            // is not restarted by a rebuilt body.
            boolean contextChanged = composer.changedInstance(context);
            Object effectBody = composer.rememberedValue();
            if (contextChanged || effectBody == empty) {
                effectBody = new PlanPriceTask(context, null, 3);
                composer.updateRememberedValue(effectBody);
            }
            Function2 effectBody2 = (Function2) effectBody;
            Unit ramStatus = Unit.INSTANCE;
            EffectsKt.LaunchedEffect(ramStatus, effectBody2, composer, 0);

            m0 = composer.rememberedValue();
            if (m0 == empty) {
                // Maps a product id to a ready price string and starts empty. An entry for a plan
                // overrides its default price in priceLabel and empties its period suffix.
                m0 = MutableStateFactory.mutableStateOf(EmptyMapHolder.INSTANCE);
                composer.updateRememberedValue(m0);
            }
            MutableState planPricesState = (MutableState) m0;

            m0 = composer.rememberedValue();
            if (m0 == empty) {
                m0 = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(m0);
            }
            MutableState reservedFlagState = (MutableState) m0;

            composer.startReplaceGroup(-1495722205);
            composer.endReplaceGroup();

            Modifier headerColumn = Modifier.Companion;
            // Full-screen scrim at 45% black. Its pointer handler, keyed on Unit, is a
            // DismissTapHandler built around onDismiss on first composition only, so it keeps the
            // onDismiss from that first call.
            Modifier overlayBase = Sizes.fillMaxSize(headerColumn);
            Modifier overlayWithColor = ComposeUtils.backgroundColor(ColorTone.withAlpha(0.45F, ColorTone.BLACK), overlayBase);
            Object overlayModifierResult = composer.rememberedValue();
            if (overlayModifierResult == empty) {
                overlayModifierResult = new DismissTapHandler(onDismiss, 1);
                composer.updateRememberedValue(overlayModifierResult);
            }
            Modifier overlay = SuspendingPointerInputFilterKt.pointerInput(overlayWithColor, ramStatus, (PointerInputEventHandler) overlayModifierResult);

            // Top-start box with no propagated minimum constraints. It hosts the scrim, the sheet
            // and, after the sheet, the dialogs.
            MeasurePolicy boxAlignment = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap outerScaffoldLayer = composer.getCurrentCompositionLocalMap();
            Modifier overlayModifierChain = ComposedModifierKt.materializeModifier(composer, overlay);
            Function0 head = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            // The ComposeIntoView helpers receive this box's measure policy, composition locals,
            // key hash and modifier chain in one call, in place of the separate NodeUpdates calls
            // used elsewhere.
            ComposeIntoView.finishNode(composer,
                    ComposeIntoView.setBoxPolicy(composer, boxAlignment, composer, outerScaffoldLayer, keyHash),
                    composer, composer, overlayModifierChain);

            // Bottom sheet
            Modifier scaffoldBase = SizeKt.fillMaxHeight(
                    Sizes.fillMaxWidth(BoxScopeInstance.INSTANCE.align(headerColumn, Alignment.Companion.getBottomCenter())), 0.94F);
            // The sheet is aligned to the bottom center, full width and 94% of the height.
            // TapConsumers.CONSUME_ALL is remembered once and installed as the sheet's own pointer
            // handler, keyed on Unit.
            Object tapConsumer = composer.rememberedValue();
            if (tapConsumer == empty) {
                tapConsumer = TapConsumers.CONSUME_ALL;
                composer.updateRememberedValue(tapConsumer);
            }
            Modifier shaped = ClipKt.clip(
                    SuspendingPointerInputFilterKt.pointerInput(scaffoldBase, ramStatus, (PointerInputEventHandler) tapConsumer),
                    v73.c(24.0F, 24.0F));
            long surface = pinkSurface;
            Modifier filled = ComposeUtils.backgroundColor(surface, shaped);
            // Sheet column stacks the weighted scroll area above the checkout bar. pinkSurface
            // fills this column and is painted again behind the bar.
            MeasurePolicy sheetColumn = ColumnKt.columnMeasurePolicy(top, startHorizontally, composer, 0);
            keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            outerScaffoldLayer = composer.getCurrentCompositionLocalMap();
            Modifier filledModifierChain = ComposedModifierKt.materializeModifier(composer, filled);
            head = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), sheetColumn);
            NodeUpdates.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), outerScaffoldLayer);
            ComposeIntoView.finishNode(composer, keyHash, composer, composer, filledModifierChain);

            // Scrollable content
            Modifier paddedWithTop = MediaUtils.paddingEachDefault(0.0F, 14.0F, 0.0F, 16.0F, 5,
                    MediaUtils.paddingSymmetricDefault(ObjectsUtil.verticalScroll(
                            Sizes.fillMaxWidth(headerColumn).then(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true)),
                            ScrollKt.rememberScrollState(0, composer, 0, 1)), 18.0F, 0.0F, 2));
            // weight 1 with fill lets the scroll column take the sheet height left over after the
            // bottom bar. verticalScroll, with a remembered state starting at 0, scrolls the
            // content inside that space.
            MeasurePolicy scrollColumn = ColumnKt.columnMeasurePolicy(top, startHorizontally, composer, 0);
            keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            outerScaffoldLayer = composer.getCurrentCompositionLocalMap();
            Modifier paddedWithTopModifierChain = ComposedModifierKt.materializeModifier(composer, paddedWithTop);
            head = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), scrollColumn);
            NodeUpdates.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), outerScaffoldLayer);
            ComposeIntoView.finishNode(composer, keyHash, composer, composer, paddedWithTopModifierChain);

            // 标题行：关闭按钮 + “Mola 会员权益”
            MeasurePolicy columnMeasurePolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
            // Header row: close button, weighted spacer, title, weighted spacer, then a fixed
            // 32-wide spacer.
            keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            outerScaffoldLayer = composer.getCurrentCompositionLocalMap();
            Modifier columnModifierChain = ComposedModifierKt.materializeModifier(composer, headerColumn);
            head = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            ComposeIntoView.finishNode(composer,
                    ComposeIntoView.setRowPolicy(composer, columnMeasurePolicy, composer, outerScaffoldLayer, keyHash),
                    composer, composer, columnModifierChain);

            // 32-wide white circle holding a 14-wide grayText close icon. Its ClickForwarder wraps
            // onDismiss and is built on first composition only.
            Modifier closeShape = ClipKt.clip(Sizes.size(headerColumn, 32.0F), RoundedCornerShapeKt.getCircleShape());
            Modifier closeModifier = ComposeUtils.backgroundColor(ColorTone.WHITE, closeShape);
            Object closeClick = composer.rememberedValue();
            if (closeClick == empty) {
                closeClick = new ClickForwarder(onDismiss, 0);
                composer.updateRememberedValue(closeClick);
            }
            Modifier closeRow = ql1.z(15, (Function0) closeClick, closeModifier, null, false);

            MeasurePolicy closeRowMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            outerScaffoldLayer = composer.getCurrentCompositionLocalMap();
            Modifier closeRowModifierChain = ComposedModifierKt.materializeModifier(composer, closeRow);
            head = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            NodeUpdates.setKey(composer,
                    ComposeIntoView.setBoxPolicy(composer, closeRowMeasurePolicy, composer, outerScaffoldLayer, keyHash),
                    ComposeUiNode.Companion.getSetCompositeKeyHash());
            NodeUpdates.set(composer, ComposeUiNode.Companion.getSetModifier(), closeRowModifierChain);
            IconPainter.icon(IconVector2.closeIcon(), null, Sizes.size(headerColumn, 14.0F), grayText, composer, 3504, 0);
            // Closes the close-button box; the title spacers and text continue inside the header
            // row.
            composer.endNode();

            // The title is centered by two equal weighted spacers plus a trailing 32-wide spacer
            // that matches the 32-wide close button. Both sides therefore carry 32 plus one equal
            // share, and the title lands in the middle of the full row.
            IntUtils.spacer(composer, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true));
            long titleSize = TextUnitKt.getSp(17);
            FontWeight w84 = FontWeight.Companion.getBold();
            StyledText.text("Mola 会员权益", null, blueText, titleSize, w84, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597830, 0, 262058);
            IntUtils.spacer(composer, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true));
            IntUtils.spacer(composer, Sizes.size(headerColumn, 32.0F));
            // Closes the header row.
            composer.endNode();

            IntUtils.spacer(composer, Sizes.height(headerColumn, 16.0F));

            // Banner：图标 + 大字标语
            Modifier bannerRounded = ClipKt.clip(Sizes.fillMaxWidth(headerColumn), v73.b(24.0F));
            // Banner background: a vertical two-stop gradient on the full-width banner, then 20
            // padding on every side. Its children are centered horizontally.
            Modifier bannerGradient = ComposeUtils.backgroundBrush(bannerRounded,
                    GradientBrush.verticalGradient(CollectionsKt.listOf(new Color[]{
                            ColorTone.of(ColorValues.fromArgb(4294963409L)),
                            ColorTone.of(ColorValues.fromArgb(4294166918L))}), 0L, 0L, 14),
                    null, 6);
            Modifier bannerPadded = MediaUtils.paddingAll(bannerGradient, 20.0F);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy bannerRowMeasurePolicy = ColumnKt.columnMeasurePolicy(
                    fi.a(10.0F), centerHorizontally, composer, 54);
            keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            outerScaffoldLayer = composer.getCurrentCompositionLocalMap();
            Modifier bannerModifierChain = ComposedModifierKt.materializeModifier(composer, bannerPadded);
            head = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), bannerRowMeasurePolicy);
            NodeUpdates.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), outerScaffoldLayer);
            NodeUpdates.setKey(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            NodeUpdates.set(composer, ComposeUiNode.Companion.getSetModifier(), bannerModifierChain);

            // 42-wide goldAccent sparkle icon above the headline. The headline is 24sp bold
            // redPrice, centered over two lines; the subline is 13sp and also centered.
            IconPainter.icon(MutableStateFactory.sparkleIcon(), null, Sizes.size(headerColumn, 42.0F), goldAccent, composer, 3504, 0);
            long h13 = TextUnitKt.getSp(24);
            FontWeight w85 = FontWeight.Companion.getBold();
            TextAlign centered = TextAlignment.center();
            StyledText.text("把每一次拍照都交给\nAI 摄影师", null, redPrice, h13, w85, 0L, null, centered, 0L, 0, false, 0, 0, null,
                    composer, 1597824, 0, 261034);
            StyledText.text("人物构图、风景取景、色调搭配，全让\nAI 帮你搞定", null, ColorValues.fromArgb(4285286946L),
                    TextUnitKt.getSp(13), null, 0L, null, TextAlignment.center(), 0L, 0, false, 0, 0, null, composer, 24960, 0, 261098);
            // Closes the banner column.
            composer.endNode();

            // 权益列表
            IntUtils.spacer(composer, Sizes.height(headerColumn, 16.0F));
            // Benefits card: a vertical gradient with padding of 16 and 12, holding one row per
            // benefit.
            Modifier priceCardRounded = ClipKt.clip(Sizes.fillMaxWidth(headerColumn), v73.b(20.0F));
            Modifier priceCardGradient = ComposeUtils.backgroundBrush(priceCardRounded,
                    GradientBrush.verticalGradient(CollectionsKt.listOf(new Color[]{
                            ColorTone.of(ColorValues.fromArgb(4294966517L)),
                            ColorTone.of(ColorValues.fromArgb(4294964708L))}), 0L, 0L, 14),
                    null, 6);
            Modifier priceCardPadded = MediaUtils.paddingSymmetric(priceCardGradient, 16.0F, 12.0F);
            MeasurePolicy benefitsColumn = ColumnKt.columnMeasurePolicy(top, startHorizontally, composer, 0);
            keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            outerScaffoldLayer = composer.getCurrentCompositionLocalMap();
            Modifier priceCardModifierChain = ComposedModifierKt.materializeModifier(composer, priceCardPadded);
            head = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), benefitsColumn);
            NodeUpdates.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), outerScaffoldLayer);
            ComposeIntoView.finishNode(composer, keyHash, composer, composer, priceCardModifierChain);

            // A replace group wraps the loop so the number of rows it emits can change between
            // runs without confusing later slots.
            composer.startReplaceGroup(-31590901);
            List planItems = planList;
            // Copy of planList with the illustration collage entry inserted at index 1, giving
            // five rows in the order AI camera, collage, filters, palettes, more. The copy is
            // rebuilt on each run.
            ArrayList items = (ArrayList) CollectionsKt.toMutableList((Collection) planItems);
            items.add(1, new PlanItem(UiDefaults.collageIcon(), "插画拼贴 · 永久会员专享",
                    "永久会员每天免费 3 次，使用更高品质的绘画模型（其他用户每天 1 次，使用基础模型）"));
            int size = items.size();
            int index = 0;
            int cursor = 0;
            long borderColor;
            // Indexed loop over items. borderColor is set to orangeBadge at the top of each pass
            // and keeps that value after the loop, where the service box border reads it.
            while (true) {
                borderColor = orangeBadge;
                if (cursor >= size) {
                    break;
                }
                Object element = items.get(cursor);
                cursor++;
                int nextIndex = index + 1;
                // index counts up alongside cursor. The negative check catches a counter that
                // wrapped past Integer.MAX_VALUE and throws through throwIndexOverflow.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                PlanItem item = (PlanItem) element;
                Modifier itemPadding = MediaUtils.paddingSymmetricDefault(headerColumn, 0.0F, 11.0F, 1);
                // Each benefit row is laid out left to right and vertically centered: icon circle,
                // 14-wide spacer, then the text column.
                MeasurePolicy itemRow = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
                keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                outerScaffoldLayer = composer.getCurrentCompositionLocalMap();
                Modifier itemChain = ComposedModifierKt.materializeModifier(composer, itemPadding);
                head = ComposeUiNode.Companion.getConstructor();
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(head);
                } else {
                    composer.useNode();
                }
                ComposeIntoView.finishNode(composer,
                        ComposeIntoView.setRowPolicy(composer, itemRow, composer, outerScaffoldLayer, keyHash),
                        composer, composer, itemChain);

                // A 40-wide filled circle with the item's icon at 18 wide in goldAccent, centered
                // in the box.
                Modifier iconCircle = ComposeUtils.backgroundColor(ColorValues.fromArgb(4294963409L),
                        ClipKt.clip(Sizes.size(headerColumn, 40.0F), RoundedCornerShapeKt.getCircleShape()));
                MeasurePolicy iconBox = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                outerScaffoldLayer = composer.getCurrentCompositionLocalMap();
                Modifier iconChain = ComposedModifierKt.materializeModifier(composer, iconCircle);
                head = ComposeUiNode.Companion.getConstructor();
                composer.startNode();
                if (composer.getInserting()) {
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
                // weight 1 with fill lets the text column take the row width left after the icon
                // and spacer, so long descriptions wrap.
                Modifier textWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                MeasurePolicy textColumn = ColumnKt.columnMeasurePolicy(top, startHorizontally, composer, 0);
                keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                outerScaffoldLayer = composer.getCurrentCompositionLocalMap();
                Modifier textChain = ComposedModifierKt.materializeModifier(composer, textWeight);
                head = ComposeUiNode.Companion.getConstructor();
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(head);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), textColumn);
                NodeUpdates.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), outerScaffoldLayer);
                ComposeIntoView.finishNode(composer, keyHash, composer, composer, textChain);
                // Title in 15sp bold, then a 2-tall gap, then the description in 12sp with a 16sp
                // line height.
                String itemTitle = item.title;
                long itemTitleColor = ColorValues.fromArgb(4281145862L);
                long itemTitleSize = TextUnitKt.getSp(15);
                StyledText.text(itemTitle, null, itemTitleColor, itemTitleSize, FontWeight.Companion.getBold(), 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1597824, 0, 262058);
                IntUtils.spacer(composer, Sizes.height(headerColumn, 2.0F));
                StyledText.text(item.description, null, ColorValues.fromArgb(4287393877L), TextUnitKt.getSp(12), null, 0L, null, null,
                        TextUnitKt.getSp(16), 0, false, 0, 0, null, composer, 24960, 48, 260074);
                // The first endNode closes the text column, the second closes the benefit row.
                composer.endNode();
                composer.endNode();

                // Builds the same five-entry list again to get the count. With five entries the
                // test index < 4 draws a divider under rows 0 to 3 and none under the last row.
                ArrayList dividerItems = (ArrayList) CollectionsKt.toMutableList((Collection) planItems);
                dividerItems.add(1, new PlanItem(UiDefaults.collageIcon(), "插画拼贴 · 永久会员专享",
                        "永久会员每天免费 3 次，使用更高品质的绘画模型（其他用户每天 1 次，使用基础模型）"));
                if (index < dividerItems.size() - 1) {
                    composer.startReplaceGroup(-298227866);
                    // The divider is 1 tall and full width, indented by 54, which equals the
                    // 40-wide icon plus the 14-wide spacer. It is drawn in orangeBadge at 70%
                    // alpha.
                    Modifier dividerBase = Sizes.height(
                            MediaUtils.paddingEachDefault(54.0F, 0.0F, 0.0F, 0.0F, 14, Sizes.fillMaxWidth(headerColumn)), 1.0F);
                    BoxKt.Box(ComposeUtils.backgroundColor(ColorTone.withAlpha(0.7F, borderColor), dividerBase), composer, 6);
                } else {
                    // Separate group keys for the divider and no-divider cases keep the slot table
                    // from mixing the two shapes.
                    composer.startReplaceGroup(-310585644);
                }
                composer.endReplaceGroup();
                index = nextIndex;
            }

            composer.endReplaceGroup();
            // Closes the benefits card column once all five rows are emitted.
            composer.endNode();

            // 套餐列表
            IntUtils.spacer(composer, Sizes.height(headerColumn, 16.0F));
            // Iterates MembershipPlan.entries() in declaration order, emitting one planCard and a
            // 10-tall spacer per plan, inside its own replace group.
            composer.startReplaceGroup(-1796747186);
            String buttonText = "";
            Iterator iterator = MembershipPlan.entries().iterator();
            while (iterator.hasNext()) {
                // The period suffix starts as /月 (per month), which stays for ordinal 0. Ordinal 1
                // gives /年 (per year) and ordinal 2 gives 买断 (buyout). A loaded price for the
                // product id empties the suffix, and any other ordinal reports through
                // noWhenBranch and returns.
                String str10 = "/月";
                MembershipPlan plan = (MembershipPlan) iterator.next();
                MembershipPlan subscriptionPlan = MembershipPlan.LIFETIME;
                // The lifetime plan is sold out when prefs say it is not buyable, and a sold-out
                // plan is not shown as selected. For example, planState = LIFETIME with
                // lifetimeBuyable false gives soldOut true and isSelected false, while the bottom
                // bar still prices LIFETIME.
                boolean soldOut = plan == subscriptionPlan && !lifetimeBuyable;
                boolean isSelected = plan == unwrapPlan(planState) && !soldOut;
                String priceText = priceLabel(priceRegion, planPricesState, plan);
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

                // originalPrice goes to the card, which strikes it through when non-null. Only for
                // the lifetime plan with promoPrice 1 are unlockText and the badge replaced by the
                // promo wording (活动价 means promo price); other plans keep subtitle and highlight.
                String ns3 = plan.originalPrice;
                String unlockText = plan == subscriptionPlan && promoPrice != 0 ? "活动价，一次买断永久享有" : plan.subtitle;
                String ns12;
                if (plan == subscriptionPlan && promoPrice != 0) {
                    ns12 = "活动价";
                } else {
                    ns12 = plan.highlight;
                }

                // The click handler is rebuilt when soldOut, the context instance or the plan
                // ordinal reports a change. Because the loop emits plans in the same order every
                // run, each plan keeps its own remembered slot.
                boolean keysChanged = composer.changed(soldOut) | composer.changedInstance(context)
                        | composer.changed(plan.ordinal());
                Object obj5 = composer.rememberedValue();
                if (keysChanged || obj5 == empty) {
                    obj5 = new PlanClickHandler(soldOut, context, plan, planState);
                    composer.updateRememberedValue(obj5);
                }
                // Passes 0 as the flag argument, so planCard's own changed checks decide which
                // arguments differ from the last run.
                planCard(plan, isSelected, soldOut, priceText, str10, ns3, unlockText, ns12, (Function0) obj5, composer, 0);
                IntUtils.spacer(composer, Sizes.height(headerColumn, 10.0F));
            }
            composer.endReplaceGroup();

            IntUtils.spacer(composer, Sizes.height(headerColumn, 6.0F));

            // 支付方式
            long methodTitleSize = TextUnitKt.getSp(12);
            // Section label for the payment choices, 12sp medium grayText, followed by an 8-tall
            // gap.
            FontWeight methodTitleWeight = FontWeight.Companion.getMedium();
            StyledText.text("支付方式", null, grayText, methodTitleSize, methodTitleWeight, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 1597830, 0, 262058);

            IntUtils.spacer(composer, Sizes.height(headerColumn, 8.0F));

            // Top-aligned row holding the payment option cards.
            MeasurePolicy objectsRowMeasurePolicy = RowKt.rowMeasurePolicy(
                    fi.a(10.0F), Alignment.Companion.getTop(), composer, 6);
            keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            outerScaffoldLayer = composer.getCurrentCompositionLocalMap();
            Modifier methodRowModifierChain = ComposedModifierKt.materializeModifier(composer, headerColumn);
            head = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            ComposeIntoView.finishNode(composer,
                    ComposeIntoView.setRowPolicy(composer, objectsRowMeasurePolicy, composer, outerScaffoldLayer, keyHash),
                    composer, composer, methodRowModifierChain);
            composer.startReplaceGroup(1279809190);
            // Only WECHAT and ALIPAY are offered here, in that order, each with equal weight so
            // they split the row width. A new PaymentSelectHandler is built only when the ordinal
            // at this position reports a change.
            for (PaymentMethod field : (List<PaymentMethod>) CollectionsKt.listOf(new PaymentMethod[]{wechat, alipay})) {
                // An option shows as chosen when paymentMethodState holds exactly this enum value;
                // the random starting pick matches one of the two.
                boolean isChosen = (PaymentMethod) paymentMethodState.getValue() == field;
                Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                boolean optionChanged = composer.changed(field.ordinal());
                Object selectHandler = composer.rememberedValue();
                if (optionChanged || selectHandler == empty) {
                    selectHandler = new PaymentSelectHandler(field, paymentMethodState, 1);
                    composer.updateRememberedValue(selectHandler);
                }
                paymentOption(field, isChosen, weight, (Function0) selectHandler, composer, 0);
            }
            composer.endReplaceGroup();
            // Closes the payment row.
            composer.endNode();

            composer.startReplaceGroup(122657041);
            composer.endReplaceGroup();

            // 服务说明
            IntUtils.spacer(composer, Sizes.height(headerColumn, 14.0F));
            // Service notes box: full width, filled, bordered with borderColor left from the
            // benefit loop (orangeBadge), and padded by 14 and 12.
            Modifier bannerScaffold = ClipKt.clip(Sizes.fillMaxWidth(headerColumn), v73.b(14.0F));
            Modifier p8 = MediaUtils.paddingSymmetric(BorderModifier.border(1.0F, borderColor,
                    ComposeUtils.backgroundColor(ColorValues.fromArgb(4294966517L), bannerScaffold),
                    v73.b(14.0F)), 14.0F, 12.0F);
            MeasurePolicy serviceColumn = ColumnKt.columnMeasurePolicy(top, startHorizontally, composer, 0);
            keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            outerScaffoldLayer = composer.getCurrentCompositionLocalMap();
            Modifier p8ModifierChain = ComposedModifierKt.materializeModifier(composer, p8);
            head = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), serviceColumn);
            NodeUpdates.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), outerScaffoldLayer);
            ComposeIntoView.finishNode(composer, keyHash, composer, composer, p8ModifierChain);

            long serviceTitleSize = TextUnitKt.getSp(13);
            FontWeight serviceTitleWeight = FontWeight.Companion.getBold();
            long titleColor = redPrice;
            StyledText.text("服务说明", null, titleColor, serviceTitleSize, serviceTitleWeight, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 1597830, 0, 262058);
            IntUtils.spacer(composer, Sizes.height(headerColumn, 6.0F));
            long serviceTextSize = TextUnitKt.getSp(11.5);
            long lineHeight = TextUnitKt.getSp(18);
            long h6 = grayText;
            // Four bullet lines: a digital in-app membership; the filters, palettes and AI photo
            // help it unlocks; monthly and yearly plans start at once and are one-time purchases
            // that do not auto-renew; lifetime is a one-time buyout. Set at 11.5sp with an 18sp
            // line height.
            StyledText.text("· 商品：Mola 相机 App 内数字会员服务（虚拟服务，非实物）\n· 内容：解锁会员专属滤镜、独家调色盘、AI 拍照辅助\n· 开通后立即生效；包月/包年均为一次性购买，到期不自动续费\n· 永久会员为一次性买断，长期有效",
                    null, h6, serviceTextSize, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, composer, 24966, 48, 260074);
            // Closes the service notes column.
            composer.endNode();

            IntUtils.spacer(composer, Sizes.height(headerColumn, 12.0F));

            // 协议勾选
            Alignment.Vertical topVertical = Alignment.Companion.getTop();
            // Top-aligned agreement row: the checkbox box, an 8-wide gap, then the text and link
            // row.
            MeasurePolicy agreeRowMeasurePolicy = RowKt.rowMeasurePolicy(start, topVertical, composer, 48);
            keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            outerScaffoldLayer = composer.getCurrentCompositionLocalMap();
            Modifier agreeRowModifierChain = ComposedModifierKt.materializeModifier(composer, headerColumn);
            head = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            ComposeIntoView.finishNode(composer,
                    ComposeIntoView.setRowPolicy(composer, agreeRowMeasurePolicy, composer, outerScaffoldLayer, keyHash),
                    composer, composer, agreeRowModifierChain);

            // 18-wide checkbox. Its fill is goldAccent when agreed and white otherwise; its border
            // is goldAccent when agreed and grayText otherwise.
            Modifier agreeCheckboxBoxModifierChain = ClipKt.clip(
                    Sizes.size(MediaUtils.paddingEachDefault(0.0F, 1.0F, 0.0F, 0.0F, 13, headerColumn), 18.0F), v73.b(5.0F));
            boolean agreed = (Boolean) agreeState.getValue();
            long initialColor = goldAccent;
            long bgColor;
            if (agreed) {
                bgColor = initialColor;
            } else {
                bgColor = ColorTone.WHITE;
            }
            Modifier agreeCheckboxBox = ComposeUtils.backgroundColor(bgColor, agreeCheckboxBoxModifierChain);
            Modifier borderedCheckbox = BorderModifier.border(1.0F, (Boolean) agreeState.getValue() ? initialColor : h6,
                    agreeCheckboxBox, v73.b(5.0F));
            Object p35 = composer.rememberedValue();
            if (p35 == empty) {
                // Interaction source created through InteractionSourceKt and remembered, so
                // presses on the checkbox keep the same source across runs.
                p35 = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(p35);
            }
            MutableInteractionSource p23 = (MutableInteractionSource) p35;
            Object p37 = composer.rememberedValue();
            if (p37 == empty) {
                // Built once around agreeState, the same state that picks the box colors and the
                // check mark.
                p37 = new SheetStateAction(agreeState, 13);
                composer.updateRememberedValue(p37);
            }
            Modifier agreeTextClickable = ql1.y(borderedCheckbox, p23, null, false, null, (Function0) p37, 28);

            MeasurePolicy checkboxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            outerScaffoldLayer = composer.getCurrentCompositionLocalMap();
            Modifier layoutModifierNode = ComposedModifierKt.materializeModifier(composer, agreeTextClickable);
            head = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            ComposeIntoView.finishNode(composer,
                    ComposeIntoView.setBoxPolicy(composer, checkboxPolicy, composer, outerScaffoldLayer, keyHash),
                    composer, composer, layoutModifierNode);
            // The 12-wide white check icon is emitted only while agreed; separate group keys keep
            // the two states apart in the slot table.
            if ((Boolean) agreeState.getValue()) {
                composer.startReplaceGroup(-1295202020);
                ImageVector g5 = ComposeUtils.checkIcon();
                long inactiveColor = ColorTone.WHITE;
                IconPainter.icon(g5, null, Sizes.size(headerColumn, 12.0F), inactiveColor, composer, 3504, 0);
            } else {
                composer.startReplaceGroup(-1312210449);
            }
            composer.endReplaceGroup();
            // Closes the checkbox box.
            composer.endNode();
            IntUtils.spacer(composer, Sizes.width(headerColumn, 8.0F));

            MeasurePolicy agreeTextRow = RowKt.rowMeasurePolicy(start, topVertical, composer, 0);
            keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            outerScaffoldLayer = composer.getCurrentCompositionLocalMap();
            layoutModifierNode = ComposedModifierKt.materializeModifier(composer, headerColumn);
            head = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            ComposeIntoView.finishNode(composer,
                    ComposeIntoView.setRowPolicy(composer, agreeTextRow, composer, outerScaffoldLayer, keyHash),
                    composer, composer, layoutModifierNode);
            StyledText.text("我已阅读并同意", null, h6, TextUnitKt.getSp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 24966, 0, 262122);
            long linkSize = TextUnitKt.getSp(12);
            FontWeight w5 = FontWeight.Companion.getSemiBold();
            // The link's action is built once around privacySheetState, the flag that shows the
            // agreement dialog further down.
            Object y5 = composer.rememberedValue();
            if (y5 == empty) {
                y5 = new SheetStateAction(privacySheetState, 14);
                composer.updateRememberedValue(y5);
            }
            StyledText.text("《会员服务协议》", ql1.z(15, (Function0) y5, headerColumn, null, false), goldAccent,
                    linkSize, w5, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262056);
            // The first endNode closes the text row, the second closes the agreement row.
            composer.endNode();
            composer.endNode();

            IntUtils.spacer(composer, Sizes.height(headerColumn, 12.0F));
            long footnoteSize = TextUnitKt.getSp(11);
            // Centered 11sp footnote: monthly and yearly are one-time purchases that do not
            // auto-renew, and benefits apply only inside this app.
            StyledText.text("包月/包年为一次性购买，到期不自动续费；会员权益仅在本应用内使用。",
                    MediaUtils.paddingSymmetricDefault(Sizes.fillMaxWidth(headerColumn), 10.0F, 0.0F, 2), h6, footnoteSize, null, 0L,
                    null, TextAlignment.center(), 0L, 0, false, 0, 0, null, composer, 25014, 0, 261096);
            // Closes the scroll column. The bottom bar that follows is its sibling inside the
            // sheet column, so it stays in place while the content above scrolls.
            composer.endNode();

            // 底部结算栏
            Modifier bottomBar = MediaUtils.paddingEachDefault(0.0F, 10.0F, 0.0F, 16.0F, 5,
                    MediaUtils.paddingSymmetricDefault(ComposeUtils.backgroundColor(surface, Sizes.fillMaxWidth(headerColumn)), 18.0F, 0.0F, 2));
            // Checkout bar column, filled with pinkSurface and padded; it holds the price row and
            // the purchase button.
            MeasurePolicy bottomColumn = ColumnKt.columnMeasurePolicy(top, startHorizontally, composer, 0);
            keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            outerScaffoldLayer = composer.getCurrentCompositionLocalMap();
            Modifier bottomChain = ComposedModifierKt.materializeModifier(composer, bottomBar);
            head = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), bottomColumn);
            NodeUpdates.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), outerScaffoldLayer);
            ComposeIntoView.finishNode(composer, keyHash, composer, composer, bottomChain);

            // Price row: label, 8-wide gap, price, period suffix, then a weighted spacer that
            // keeps the group at the start.
            MeasurePolicy priceRow = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
            keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            outerScaffoldLayer = composer.getCurrentCompositionLocalMap();
            Modifier priceRowChain = ComposedModifierKt.materializeModifier(composer, headerColumn);
            head = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            ComposeIntoView.finishNode(composer,
                    ComposeIntoView.setRowPolicy(composer, priceRow, composer, outerScaffoldLayer, keyHash),
                    composer, composer, priceRowChain);
            long dueSize = TextUnitKt.getSp(13);
            // 应付金额 (amount due), the price and the suffix are aligned by first baseline, so the
            // 13sp label and the 12sp suffix share a line with the 22sp price.
            StyledText.text("应付金额", RowScopeInstance.INSTANCE.alignBy(Modifier.Companion, AlignmentLineKt.getFirstBaseline()), h6, dueSize, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 24966, 0, 262120);
            IntUtils.spacer(composer, Sizes.width(headerColumn, 8.0F));
            // Same priceLabel call as the selected card uses, so the bar and the card show one
            // price.
            String finalPriceString = priceLabel(priceRegion, planPricesState, unwrapPlan(planState));
            long priceColor = ColorValues.fromArgb(4293278022L);
            long priceAmount = TextUnitKt.getSp(22);
            FontWeight priceWeight = FontWeight.Companion.getBold();
            StyledText.text(finalPriceString, RowScopeInstance.INSTANCE.alignBy(Modifier.Companion, AlignmentLineKt.getFirstBaseline()), priceColor, priceAmount, priceWeight, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262056);
            MembershipPlan value = unwrapPlan(planState);
            String s;
            // Repeats the card's suffix rule for the selected plan: a loaded price gives no
            // suffix, and ordinals 0, 1 and 2 give /月, /年 and 买断. Any other ordinal reports
            // through noWhenBranch and returns.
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
            long periodSize = TextUnitKt.getSp(12);
            StyledText.text(s, RowScopeInstance.INSTANCE.alignBy(Modifier.Companion, AlignmentLineKt.getFirstBaseline()), h6, periodSize, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 24960, 0, 262120);
            IntUtils.spacer(composer, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true));
            composer.endNode();

            IntUtils.spacer(composer, Sizes.height(headerColumn, 10.0F));

            // 购买按钮
            MembershipPlan payPlan = ActivePlanStore.getActivePlan();
            // A null payPlan from ActivePlanStore leads to the 开通 (activate) wording below; a
            // non-null one is compared with the selection by rank.
            MembershipPlan lifetime = MembershipPlan.LIFETIME;
            boolean alreadyLifetime = payPlan == lifetime;
            // True when the selected plan is LIFETIME and prefs mark it not buyable, the same
            // condition that makes its card sold out.
            boolean lifetimeSelectableNow = unwrapPlan(planState) == lifetime && !lifetimeBuyable;
            // Wording is checked in this order: sold-out lifetime, then no current plan, then
            // already lifetime, then a higher rank (升级, upgrade), else 续费 (renew). For example,
            // with a YEARLY payPlan and a buyable LIFETIME selected, a higher LIFETIME.rank gives
            // the method label, 升级 and the plan title. While loading, buttonText stays empty and
            // the spinner is drawn instead.
            if (!(Boolean) loadingState.getValue()) {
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

            // The button is disabled while loading, when the user already holds lifetime, or when
            // the selected lifetime plan is sold out.
            boolean enabled = !(Boolean) loadingState.getValue() && !alreadyLifetime && !lifetimeSelectableNow;
            Modifier clippedButtonColor = ClipKt.clip(Sizes.fillMaxWidth(headerColumn), v73.b(16.0F));
            // The fill color depends only on already-lifetime or sold-out lifetime. Loading
            // changes enabled but not the color.
            Modifier clippedButton = ComposeUtils.backgroundColor(
                    ColorValues.fromArgb(!alreadyLifetime && !lifetimeSelectableNow ? 4294957211L : 4293385414L), clippedButtonColor);
            // Only a new context or coroutine scope instance rebuilds the purchase handler; the
            // states it receives are remembered objects that keep their identity.
            boolean handlerChanged = composer.changedInstance(context) | composer.changedInstance(scope);
            Object purchaseHandler = composer.rememberedValue();
            if (handlerChanged || purchaseHandler == empty) {
                purchaseHandler = new PurchaseHandler(context, scope, agreeState, loadingState, onDismiss, termsSheetState,
                        currentTextSheetState, planState, paymentMethodState);
                composer.updateRememberedValue(purchaseHandler);
            }
            // The purchase handler and the enabled flag go into ql1.z together, and the result is
            // then padded vertically by 15.
            Modifier paddedButton = MediaUtils.paddingSymmetricDefault(
                    ql1.z(14, (Function0) purchaseHandler, clippedButton, null, enabled), 0.0F, 15.0F, 1);

            MeasurePolicy buttonAlignment = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            outerScaffoldLayer = composer.getCurrentCompositionLocalMap();
            layoutModifierNode = ComposedModifierKt.materializeModifier(composer, paddedButton);
            head = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(head);
            } else {
                composer.useNode();
            }
            ComposeIntoView.finishNode(composer,
                    ComposeIntoView.setBoxPolicy(composer, buttonAlignment, composer, outerScaffoldLayer, keyHash),
                    composer, composer, layoutModifierNode);

            // While loading, a 20-wide CircleProgress.spinner in titleColor replaces the button
            // text; each branch has its own group key.
            if ((Boolean) loadingState.getValue()) {
                composer.startReplaceGroup(239840086);
                CircleProgress.spinner(Sizes.size(headerColumn, 20.0F), titleColor, 2.0F, 0L, 0, 0.0F, composer, 438, 56);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(239971030);
                StyledText.text(buttonText, null, ColorTone.BLACK, TextUnitKt.getSp(17), FontWeight.Companion.getBold(), 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                composer.endReplaceGroup();
            }

            // Closes, in order, the button box, the checkout bar column and the sheet column.
            composer.endNode();
            composer.endNode();
            composer.endNode();

            // The agreement dialog is drawn inside the outer box after the sheet. Its title is
            // 会员服务协议 (membership service agreement), its body comes from LegalTexts, and its close
            // action wraps privacySheetState.
            if ((Boolean) privacySheetState.getValue()) {
                composer.startReplaceGroup(989050977);
                String agreementText = LegalTexts.getLifetimeLabel();
                Object closeAgreement = composer.rememberedValue();
                if (closeAgreement == empty) {
                    closeAgreement = new SheetStateAction(privacySheetState, 15);
                    composer.updateRememberedValue(closeAgreement);
                }
                UiHelpers.textDialog("会员服务协议", agreementText, (Function0) closeAgreement, composer, 390);
            } else {
                composer.startReplaceGroup(964494141);
            }
            composer.endReplaceGroup();

            // StatusDialog gets two actions, both remembered once and both built around
            // termsSheetState.
            if ((Boolean) termsSheetState.getValue()) {
                composer.startReplaceGroup(989415351);
                Object pp5 = composer.rememberedValue();
                if (pp5 == empty) {
                    pp5 = new SheetStateAction(termsSheetState, 16);
                    composer.updateRememberedValue(pp5);
                }
                Function0 pp12 = (Function0) pp5;
                Object ppp = composer.rememberedValue();
                if (ppp == empty) {
                    ppp = new SheetStateAction(termsSheetState, 11);
                    composer.updateRememberedValue(ppp);
                }
                PurchaseDialogs.StatusDialog(pp12, (Function0) ppp, composer, 54);
            } else {
                composer.startReplaceGroup(964494141);
            }
            composer.endReplaceGroup();

            // Any non-null text opens MessageDialog. Its first action is a StateUpdateAction2 over
            // both currentTextSheetState and termsSheetState; its second is a SheetStateAction
            // over currentTextSheetState alone.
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
                Function0 pp7 = (Function0) sheetScopeHolder;
                Object sheetCloser = composer.rememberedValue();
                if (sheetCloser == empty) {
                    sheetCloser = new SheetStateAction(currentTextSheetState, 12);
                    composer.updateRememberedValue(sheetCloser);
                }
                PurchaseDialogs.MessageDialog(nc7, pp7, (Function0) sheetCloser, composer, 432);
            }
            composer.endReplaceGroup();

            // Closes the outer box that holds the scrim, the sheet and the dialogs.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope is returned, ComposableSlotContent captures density and onDismiss
        // so the runtime can re-run membershipContent alone.
        ScopeUpdateScope holder = composer.endRestartGroup();
        if (holder != null) {
            holder.updateScope(new ComposableSlotContent(density, 7, onDismiss));
        }
    }

    // ── State helpers ──────────────────────────────────────────────────────

    public static final String unwrapString(MutableState state) {
        // Plain cast of the state value. A null state gives null, and a value of another type
        // throws ClassCastException.
        return (String) state.getValue();
    }

    public static final MembershipPlan unwrapPlan(MutableState state) {
        // Plain cast; planState is created with a MembershipPlan value, so this returns the
        // current selection.
        return (MembershipPlan) state.getValue();
    }

    /**
     * The lifetime plan ignores the map and formats lifetimePrice with ¥. Other plans use the map
     * entry for their productId when present, else plan.defaultPrice formatted with ¥. For
     * example, with the map still empty, YEARLY shows its formatted default price; once the map
     * holds YEARLY.productId, that string is returned unchanged.
     */
    public static final String priceLabel(int lifetimePrice,
                                          MutableState planPricesState,
                                          MembershipPlan plan) {
        if (plan == MembershipPlan.LIFETIME) {
            return ComposeIntoView.formatPrice(lifetimePrice, "¥");
        }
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
                                      Function0 onClick,
                                      Composer scope,
                                      int density) {
        // Opens the restartable group paired with the PlanCardUpdate callback at the end.
        scope.startRestartGroup(808176018);
        // Nine parameters, three flag bits each, starting at bits 1, 4, 7, 10, 13, 16, 19, 22 and
        // 25. The lower value in each pair means unchanged and the doubled value means changed.
        int pos = density | (scope.changed(plan.ordinal()) ? 4 : 2) | (scope.changed(selected) ? 32 : 16)
                | (scope.changed(soldOut) ? 256 : 128) | (scope.changed(priceText) ? 2048 : 1024)
                | (scope.changed(periodText) ? 16384 : 8192) | (scope.changed(originalPrice) ? 131072 : 65536)
                | (scope.changed(unlockText) ? 1048576 : 524288) | (scope.changed(badgeText) ? 8388608 : 4194304)
                | (scope.changedInstance(onClick) ? 67108864 : 33554432);

        // The unchanged values of all nine parameters add up to 38347922 (0x2492492). With bit 0
        // clear, that equals the masked pos and the body may be skipped; any changed parameter, or
        // bit 0 set, makes it run.
        if (scope.shouldExecute((pos & 0x2492493) != 38347922, pos & 1)) {
            scope.startDefaults();
            if ((density & 1) != 0 && !scope.getDefaultsInvalid()) {
                scope.skipToGroupEnd();
            }
            scope.endDefaults();

            // Sold out takes precedence over selected when choosing the fill. Sold-out cards also
            // draw their name, labels and prices at 0.5 alpha.
            long bgColor = soldOut
                    ? ColorValues.fromArgb(4294176744L)
                    : selected ? ColorValues.fromArgb(4294963670L) : ColorTone.WHITE;
            float alpha = soldOut ? 0.5F : 1.0F;

            Modifier fill = Modifier.Companion;
            Modifier filled = ClipKt.clip(SizeKt.fillMaxWidth(fill, 1.0F), v73.b(16.0F));
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier bg2 = ComposeUtils.background(filled, bgColor, rectangle);
            float borderWidth = selected ? 1.5F : 1.0F;
            long gold = goldAccent;
            // Border is 1.5 wide in goldAccent when selected, else 1.0 wide in orangeBadge,
            // matching paymentOption.
            Modifier border3 = BorderModifier.border(borderWidth, selected ? gold : orangeBadge, bg2, v73.b(16.0F));
            Object remembered = scope.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            MutableInteractionSource pressSource = (MutableInteractionSource) (remembered == empty ? dc0.c(scope) : remembered);
            // 0xe000000 isolates onClick's bits 25 to 27, and 67108864 is their changed value, so
            // only a new onClick rebuilds the ClickForwarder.
            boolean clickChanged = (pos & 0xe000000) == 67108864;
            Object clickHandler = scope.rememberedValue();
            if (clickChanged || clickHandler == empty) {
                clickHandler = new ClickForwarder(onClick, 1);
                scope.updateRememberedValue(clickHandler);
            }
            Modifier graphClick = MediaUtils.paddingAll(
                    ql1.y(border3, pressSource, null, false, null, (Function0) clickHandler, 28), 16.0F);

            // Outer row: name + labels left, price right
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            // Outer row, vertically centered: the weighted left column for name, labels and
            // description, a 10-wide gap, then the price column.
            MeasurePolicy column = RowKt.rowMeasurePolicy(start, centerVertically, scope, 48);
            int compositionLocalMap = Long.hashCode(scope.getCompositeKeyHashCode());
            CompositionLocalMap layer = scope.getCurrentCompositionLocalMap();
            Modifier graphModifierChain2 = ComposedModifierKt.materializeModifier(scope, graphClick);
            Function0 head2 = ComposeUiNode.Companion.getConstructor();
            scope.startNode();
            if (scope.getInserting()) {
                scope.createNode(head2);
            } else {
                scope.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(scope, setPolicy, column);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(scope, setLocalMap, layer);
            Integer headerText = compositionLocalMap;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.setKey(scope, headerText, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(scope, setModifier, graphModifierChain2);

            // weight 1 with fill gives the left column whatever width the price column leaves, so
            // long descriptions wrap on the left side.
            Modifier innerColumn = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            MeasurePolicy innerColumnMp = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), scope, 0);
            int innerCompositionLocalMap = Long.hashCode(scope.getCompositeKeyHashCode());
            CompositionLocalMap innerLayer = scope.getCurrentCompositionLocalMap();
            Modifier innerModifierChain2 = ComposedModifierKt.materializeModifier(scope, innerColumn);
            scope.startNode();
            if (scope.getInserting()) {
                scope.createNode(head2);
            } else {
                scope.useNode();
            }
            NodeUpdates.set(scope, setPolicy, innerColumnMp);
            NodeUpdates.set(scope, setLocalMap, innerLayer);
            NodeUpdates.setKey(scope, innerCompositionLocalMap, setKeyHash);
            NodeUpdates.set(scope, setModifier, innerModifierChain2);

            // Plan name row
            MeasurePolicy col2 = RowKt.rowMeasurePolicy(start, centerVertically, scope, 48);
            // Name row holding the plan title followed by status pills.
            int col2Local = Long.hashCode(scope.getCompositeKeyHashCode());
            CompositionLocalMap col2Layer = scope.getCurrentCompositionLocalMap();
            Modifier col2Chain = ComposedModifierKt.materializeModifier(scope, fill);
            scope.startNode();
            if (scope.getInserting()) {
                scope.createNode(head2);
            } else {
                scope.useNode();
            }
            NodeUpdates.set(scope, setPolicy, col2);
            NodeUpdates.set(scope, setLocalMap, col2Layer);
            NodeUpdates.setKey(scope, col2Local, setKeyHash);
            NodeUpdates.set(scope, setModifier, col2Chain);

            String planTitle = plan.title;
            long nameBase = blueText;
            long nameColor = ColorTone.withAlpha(alpha, nameBase);
            long nameSize = TextUnitKt.getSp(16);
            FontWeight bold = FontWeight.Companion.getBold();
            StyledText.text(planTitle, null, nameColor, nameSize, bold, 0L, null, null, 0L, 0, false, 0, 0, null,
                    scope, 1597440, 0, 262058);

            // Status label (sold out / tag / hot badge)
            long gray = grayText;
            // A sold-out card shows only the gray 名额补仓中 (restocking) pill. Otherwise the optional
            // tag pill and the optional gradient badge follow, each skipped when its text is null.
            if (soldOut) {
                scope.startReplaceGroup(390366079);
                IntUtils.spacer(scope, Sizes.width(fill, 8.0F));
                long white = ColorTone.WHITE;
                long labelSize = TextUnitKt.getSp(10);
                StyledText.text("名额补仓中",
                        MediaUtils.paddingSymmetric(ComposeUtils.background(ClipKt.clip(fill, RoundedCornerShapeKt.getCircleShape()), gray, rectangle), 7.0F, 3.0F),
                        white, labelSize, bold, 0L, null, null, 0L, 0, false, 0, 0, null, scope, 1597830, 0, 262056);
                scope.endReplaceGroup();
            } else {
                scope.startReplaceGroup(390825344);
                // The tag pill is goldAccent behind white 10sp bold text, with an 8-wide gap
                // before it.
                String tag = plan.tag;
                if (tag == null) {
                    scope.startReplaceGroup(390832411);
                    scope.endReplaceGroup();
                } else {
                    scope.startReplaceGroup(390832412);
                    IntUtils.spacer(scope, Sizes.width(fill, 8.0F));
                    long white = ColorTone.WHITE;
                    long labelSize = TextUnitKt.getSp(10);
                    StyledText.text(tag,
                            MediaUtils.paddingSymmetric(ComposeUtils.background(ClipKt.clip(fill, RoundedCornerShapeKt.getCircleShape()), gold, rectangle), 6.0F, 2.0F),
                            white, labelSize, bold, 0L, null, null, 0L, 0, false, 0, 0, null, scope, 1597824, 0, 262056);
                    scope.endReplaceGroup();
                }
                if (badgeText == null) {
                    scope.startReplaceGroup(391275494);
                    scope.endReplaceGroup();
                } else {
                    scope.startReplaceGroup(391275495);
                    IntUtils.spacer(scope, Sizes.width(fill, 6.0F));
                    Modifier pillBase = ClipKt.clip(fill, RoundedCornerShapeKt.getCircleShape());
                    Color[] stops = new Color[2];
                    // The badge pill is filled with a horizontal two-stop gradient, preceded by a
                    // 6-wide gap and padded by 7 and 3.
                    long warmStart = ColorValues.fromArgb(4294929205L);
                    stops[0] = ColorTone.of(warmStart);
                    long warmEnd = ColorValues.fromArgb(4293278022L);
                    stops[1] = ColorTone.of(warmEnd);
                    Modifier labelMod = MediaUtils.paddingSymmetric(ComposeUtils.backgroundBrush(pillBase,
                            GradientBrush.horizontalGradient(CollectionsKt.listOf(stops), 0.0F, 0.0F, 14), null, 6), 7.0F, 3.0F);
                    MeasurePolicy discountRow = RowKt.rowMeasurePolicy(start, centerVertically, scope, 48);
                    int discountLocal = Long.hashCode(scope.getCompositeKeyHashCode());
                    CompositionLocalMap discountLayer = scope.getCurrentCompositionLocalMap();
                    Modifier discountChain = ComposedModifierKt.materializeModifier(scope, labelMod);
                    scope.startNode();
                    if (scope.getInserting()) {
                        scope.createNode(head2);
                    } else {
                        scope.useNode();
                    }
                    NodeUpdates.set(scope, setPolicy, discountRow);
                    NodeUpdates.set(scope, setLocalMap, discountLayer);
                    NodeUpdates.setKey(scope, discountLocal, setKeyHash);
                    NodeUpdates.set(scope, setModifier, discountChain);

                    // Fire icon, built once and cached
                    ImageVector iv = SolidBrush2.fireIcon;
                    // Same build-once pattern as the benefit icons, keyed on SolidBrush2.fireIcon.
                    if (iv == null) {
                        ImageVector.Builder iv2 = ImageVectorBuilder.create(
                                "Filled.LocalFireDepartment", 24.0F, 24.0F, 24.0F, 24.0F, false);
                        long brushColor = ColorTone.BLACK;
                        SolidColor flameFill = dk3.a(brushColor);
                        ArrayList paths = new ArrayList<>(32);
                        // Inner flame: it starts at (12,12.9), widens to a rounded base that
                        // reaches the bottom at (12,20), and closes back at the start.
                        paths.add(new PathNode.MoveTo(12.0F, 12.9F));
                        paths.add(new PathNode.RelativeLineTo(-2.13F, 2.09F));
                        paths.add(new PathNode.CurveTo(9.31F, 15.55F, 9.0F, 16.28F, 9.0F, 17.06F));
                        paths.add(new PathNode.CurveTo(9.0F, 18.68F, 10.35F, 20.0F, 12.0F, 20.0F));
                        paths.add(new PathNode.RelativeReflectiveCurveTo(3.0F, -1.32F, 3.0F, -2.94F));
                        paths.add(new PathNode.RelativeCurveTo(0.0F, -0.78F, -0.31F, -1.52F, -0.87F, -2.07F));
                        paths.add(new PathNode.LineTo(12.0F, 12.9F));
                        paths.add(PathNode.Close.INSTANCE);
                        ImageVectorBuilder.addPath(iv2, paths, 0, flameFill);
                        SolidColor outerFill = dk3.a(brushColor);
                        PathSketch path = new PathSketch(0);
                        // Outer flame: it starts at (16,6), rises to the tip at (12,2), sweeps 8
                        // left and down along the outer edge, and curls back around the inner
                        // flame's opening.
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
                        // Chained assignment that stores the built icon in the shared field and in
                        // the local used below.
                        iv = SolidBrush2.fireIcon = iv2.build();
                    }

                    long white = ColorTone.WHITE;
                    // 9-wide white fire icon, a 2-wide gap, then the badge text in white 10sp
                    // bold.
                    IconPainter.icon(iv, null, Sizes.size(fill, 9.0F), white, scope, 3504, 0);
                    IntUtils.spacer(scope, Sizes.width(fill, 2.0F));
                    StyledText.text(badgeText, null, white, TextUnitKt.getSp(10), bold, 0L, null, null, 0L, 0, false, 0, 0, null,
                            scope, 1597824, 0, 262058);
                    // Closes the badge pill row.
                    scope.endNode();
                    scope.endReplaceGroup();
                }
                scope.endReplaceGroup();
            }

            // Called while the name row is still open. The description text that follows sits
            // under the name, and the explicit endNode calls below close the left column, the
            // amount row, the price column and the outer row.
            ComposeIntoView.endNodeWithSpacer(scope, true, fill, 3.0F, scope);
            // A sold-out card replaces its unlock text with the restocking message, drawn in
            // grayText at the card's alpha.
            String descriptionText = soldOut ? "名额补仓中，暂无法购买" : unlockText;
            StyledText.text(descriptionText, null, ColorTone.withAlpha(alpha, gray), TextUnitKt.getSp(12), null, 0L, null, null, 0L, 2,
                    false, 1, 0, null, scope, 24576, 24960, 241642);
            scope.endNode();

            IntUtils.spacer(scope, Sizes.width(fill, 10.0F));

            // Right column: original price, price + period
            MeasurePolicy col4 = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getEnd(), scope, 48);
            // Price column aligned to the end, so the old price and the current price line up on
            // their right edges.
            int col4Local = Long.hashCode(scope.getCompositeKeyHashCode());
            CompositionLocalMap col4Layer = scope.getCurrentCompositionLocalMap();
            Modifier col4Chain = ComposedModifierKt.materializeModifier(scope, fill);
            scope.startNode();
            if (scope.getInserting()) {
                scope.createNode(head2);
            } else {
                scope.useNode();
            }
            NodeUpdates.set(scope, setPolicy, col4);
            NodeUpdates.set(scope, setLocalMap, col4Layer);
            NodeUpdates.setKey(scope, col4Local, setKeyHash);
            NodeUpdates.set(scope, setModifier, col4Chain);
            // The old price is drawn only when non-null, struck through, in 12sp grayText at the
            // card's alpha.
            if (originalPrice == null) {
                scope.startReplaceGroup(-427660241);
                scope.endReplaceGroup();
            } else {
                scope.startReplaceGroup(-427660240);
                StyledText.text(originalPrice, null, ColorTone.withAlpha(alpha, gray), TextUnitKt.getSp(12), null, 0L,
                        TextDecoration.Companion.getLineThrough(), null, 0L, 0, false, 0, 0, null, scope, 805330944, 0, 261610);
                scope.endReplaceGroup();
            }

            // Bottom-aligned row that keeps the large price and the small period suffix together.
            MeasurePolicy amountRow = RowKt.rowMeasurePolicy(start, Alignment.Companion.getBottom(), scope, 48);
            int amountLocal = Long.hashCode(scope.getCompositeKeyHashCode());
            CompositionLocalMap amountLayer = scope.getCurrentCompositionLocalMap();
            Modifier amountChain = ComposedModifierKt.materializeModifier(scope, fill);
            scope.startNode();
            if (scope.getInserting()) {
                scope.createNode(head2);
            } else {
                scope.useNode();
            }
            NodeUpdates.set(scope, setPolicy, amountRow);
            NodeUpdates.set(scope, setLocalMap, amountLayer);
            NodeUpdates.setKey(scope, amountLocal, setKeyHash);
            NodeUpdates.set(scope, setModifier, amountChain);

            // The price turns the promo color when an original price exists and stays blueText
            // otherwise, both scaled by the card's alpha.
            long priceTextColor = ColorTone.withAlpha(alpha, originalPrice != null ? ColorValues.fromArgb(4293278022L) : nameBase);
            long priceSize = TextUnitKt.getSp(18);
            // pos >> 9 & 0xe moves priceText's flag bits (10 to 12) into bits 1 to 3, the slot
            // that StyledText.text reads for its first argument.
            StyledText.text(priceText, RowScopeInstance.INSTANCE.alignBy(Modifier.Companion, AlignmentLineKt.getFirstBaseline()), priceTextColor, priceSize, bold, 0L, null, null,
                    0L, 0, false, 0, 0, null, scope, pos >> 9 & 0xe | 0x186000, 0, 262056);

            long labelColor = ColorTone.withAlpha(alpha, gray);
            long labelSize = TextUnitKt.getSp(11);
            // pos >> 12 & 0xe does the same for periodText, moving bits 13 to 15 into bits 1 to 3.
            StyledText.text(periodText, RowScopeInstance.INSTANCE.alignBy(Modifier.Companion, AlignmentLineKt.getFirstBaseline()), labelColor, labelSize, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, scope, pos >> 12 & 0xe | 0x6000, 0, 262120);

            // Closes, in order, the amount row, the price column and the outer card row.
            scope.endNode();
            scope.endNode();
            scope.endNode();
        } else {
            scope.skipToGroupEnd();
        }
        // When a restart scope is returned, PlanCardUpdate captures all ten arguments so the
        // runtime can re-run this card alone.
        ScopeUpdateScope holder = scope.endRestartGroup();
        if (holder != null) {
            holder.updateScope(new PlanCardUpdate(plan, selected, soldOut,
                    priceText, periodText, originalPrice, unlockText, badgeText, onClick, density));
        }
    }
}
