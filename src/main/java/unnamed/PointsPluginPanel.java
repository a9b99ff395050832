/*
 * Builds the Compose UI of a bottom sheet for buying illustration points: a balance card, one
 * selectable card per points pack, a payment-method row, a usage FAQ, an agreement checkbox, a pay
 * footer and three optional dialogs. The code drives the Composer directly. Each layout node is
 * opened with startReusableNode, then created on first insertion or reused, then given its measure
 * policy, composition locals, key hash and modifier, and finally closed with endNode.
 * PointsPackageScreen keeps all screen state in remembered MutableState slots and passes those
 * same state objects to its callback objects. It also calls PointsBalanceCard, PointsPackageItem
 * for each pack and PointsUsageFaq. Every composable here wraps its body in a restart group and
 * registers a restart action built from its own arguments, so it can be recomposed on its own.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WithAlignmentLineElement;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.AlignmentLineKt;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * 插画积分面板：积分余额卡片、积分包选择、支付方式与积分使用说明。
 */
public abstract class PointsPluginPanel
{

    /**
     * Public index constant with value zero; none of the composables below read it.
     */
    public static final int DefaultIndex = 0;

    // 面板配色
    public static final long ColorRose  = ColorKt.Color(4294702830L);
    /**
     * Gold is used for the selected pack's border, the checked agreement box and its border, the
     * agreement link text and the FAQ item numbers, so changing it restyles all of these together.
     */
    public static final long ColorGold  = ColorKt.Color(4291334735L);
    /**
     * Teal colours the pack section title, each pack's point count and unit, the paying spinner
     * and the FAQ title.
     */
    public static final long ColorTeal  = ColorKt.Color(4284167960L);
    /**
     * Green is used for the sheet title and for each pack's price line.
     */
    public static final long ColorGreen = ColorKt.Color(4279900698L);
    /**
     * Gray is used for secondary text: the close icon, the payment label, the unchecked checkbox
     * border, the amount-due labels, FAQ rule text and the detail line of packs without a bonus.
     */
    public static final long ColorGray  = ColorKt.Color(4286212693L);
    /**
     * Mint is the unselected pack border, the divider colour inside every pack card and the FAQ
     * card border.
     */
    public static final long ColorMint  = ColorKt.Color(4293977814L);
    /**
     * Pink marks money and bonuses: the amount-due price, the bonus detail line of a pack and the
     * end stop of the bonus badge gradient.
     */
    public static final long ColorPink  = ColorKt.Color(4293278022L);

    /**
     * 积分余额卡片：显示「我的插画积分 / 已登录显示余额 / 未登录提示登录」+ 规则说明。
     */
    public static final void PointsBalanceCard(int i, Composer composer) {
        // The group key identifies this composable's slot range; it must be paired with the
        // endRestartGroup at the end of the method, on both the executing and the skipping path.
        composer.startRestartGroup(101570082);
        // The caller passes 0, so the first argument is false and the body runs only when the
        // composer itself has invalidated this scope or cannot skip; otherwise the whole group is
        // skipped.
        if (composer.shouldExecute(i != 0, i & 1)) {
            // Both flags are read once at the top so that every branch below sees the same login
            // and gift state within one composition pass.
            boolean loggedIn = SessionManager.isLoggedIn();
            boolean giftEnabled = DailyQuota2.isKnown();
            Modifier modifier = Modifier.Companion;
            // The card is clipped to a 24-unit rounded shape at full width before the background
            // is applied, so the gradient stays inside the rounded corners.
            Modifier cardShape = ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0F), v73.b(24.0F));
            // A three-stop gradient is assembled into a list. Its first and last stops are the
            // same literal colours used elsewhere for the card's start and for ColorGold.
            Color[] gradientColors = new Color[3];
            long gradientStart = ColorKt.Color(4283051802L);
            gradientColors[0] = (Color) of0.a(gradientStart);
            long gradientMiddle = ColorKt.Color(4287388200L);
            gradientColors[1] = (Color) of0.a(gradientMiddle);
            long gradientEnd = ColorKt.Color(4291334735L);
            gradientColors[2] = (Color) of0.a(gradientEnd);
            List gradient = CollectionsKt.listOf(gradientColors);
            Modifier cardModifier = f9.S(ai2.q(cardShape, u74.G(gradient, 0L, 9187343241974906880L, 0), null, 6), 20.0F);
            // The card body is a column with top arrangement and start alignment; every child
            // emitted until the matching endNode is laid out by this policy.
            MeasurePolicy columnPolicy = dg0.a(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // The key hash, the current locals and the materialized modifier are captured before
            // the node starts, because the setters that run after creation need the values of the
            // enclosing scope.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            li0.V.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Reusable node pattern: on first insertion a new UI node is created from the factory;
            // on recomposition the existing node is reused and only the setters below push changed
            // values into it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The four setters are fetched once and reused for every nested node in this method,
            // since they are the same functions for each layout node.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            re4.k(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            re4.k(composer, setLocals, locals);
            // The setter expects an object argument, so the key hash is boxed once here; later
            // nested nodes pass their int directly.
            Integer keyHashBoxed = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            re4.g(composer, keyHashBoxed, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            re4.k(composer, setModifier, materialized);
            // The title row centres the icon and the caption vertically so that the 34-unit circle
            // and the 14-size text line up.
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            MeasurePolicy titleRowPolicy = a83.a(start, centerVertically, composer, 48);
            int titleRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap titleRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleRowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, titleRowPolicy);
            re4.k(composer, setLocals, titleRowLocals);
            re4.g(composer, titleRowKeyHash, setKeyHash);
            re4.k(composer, setModifier, titleRowModifier);
            // The icon sits in a 34-unit square clipped to a circle; the icon itself is drawn at
            // 18 units inside a Box with centred content.
            Modifier iconCircle = ClipKt.clip(ih3.k(modifier, 34.0F), RoundedCornerShapeKt.getCircleShape());
            long white = of0.e;
            Modifier iconBackground = ai2.r(iconCircle, of0.c(0.16F, white), RectangleShapeKt.getRectangleShape());
            MeasurePolicy iconBoxPolicy = aw.d(Alignment.Companion.getCenter(), false);
            int iconBoxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap iconBoxLocals = composer.getCurrentCompositionLocalMap();
            Modifier iconBoxModifier = ComposedModifierKt.materializeModifier(composer, iconBackground);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, iconBoxPolicy);
            re4.k(composer, setLocals, iconBoxLocals);
            re4.g(composer, iconBoxKeyHash, setKeyHash);
            re4.k(composer, setModifier, iconBoxModifier);
            ImageVector icon = oz3.x();
            long iconTint = ColorKt.Color(4294959792L);
            pl1.a(icon, null, ih3.k(modifier, 18.0F), iconTint, composer, 3504, 0);
            // Closes the icon box node; the spacer and caption that follow become children of the
            // title row instead.
            composer.endNode();
            i23.a(composer, ih3.o(modifier, 10.0F));
            tu3.b("我的插画积分", null, ColorKt.Color(4294961607L), cw2.m(14), FontWeight.Companion.getMedium(), 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
            AudioSourceState.endNodeAndSpace(composer, true, modifier, 14.0F, composer);
            // The two branches open replace groups with different keys, so toggling login state
            // discards the old subtree instead of trying to match its slots against the other
            // branch.
            if (loggedIn) {
                composer.startReplaceGroup(-887042318);
                // Bottom alignment in this row, together with the first-baseline modifiers on both
                // texts, puts the large balance number and the small unit on one shared baseline.
                MeasurePolicy balanceRowPolicy = a83.a(start, Alignment.Companion.getBottom(), composer, 48);
                int balanceRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap balanceRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier balanceRowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                re4.k(composer, setMeasurePolicy, balanceRowPolicy);
                re4.k(composer, setLocals, balanceRowLocals);
                re4.g(composer, balanceRowKeyHash, setKeyHash);
                re4.k(composer, setModifier, balanceRowModifier);
                // The balance text is the current int value of the credits state turned into a
                // string, for example 37 becomes "37".
                String balance = String.valueOf(DailyQuota2.credits.getIntValue());
                long balanceSize = cw2.m(44);
                FontWeight balanceWeight = FontWeight.Companion.getBold();
                HorizontalAlignmentLine baseline = AlignmentLineKt.getFirstBaseline();
                tu3.b(balance, new WithAlignmentLineElement(baseline), white, balanceSize, balanceWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262056);
                i23.a(composer, ih3.o(modifier, 6.0F));
                long unitColor = ColorKt.Color(4294961607L);
                long unitSize = cw2.m(15);
                tu3.b("积分", new WithAlignmentLineElement(baseline), unitColor, unitSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966,
                        0, 262120);
                // Closes the balance row before its replace group ends, so the node count inside
                // the group is balanced within the branch.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-886506018);
                // When logged out, only this prompt is shown in place of the balance row; the tag
                // row below still appears.
                tu3.b("登录后查看积分余额", null, white, cw2.m(20), FontWeight.Companion.getBold(), 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
                composer.endReplaceGroup();
            }
            // A 14-unit gap separates the balance or prompt from the row of rule pills, which are
            // spaced 8 apart.
            i23.a(composer, ih3.f(modifier, 14.0F));
            MeasurePolicy tagRowPolicy = a83.a(fi.a(8.0F), Alignment.Companion.getTop(), composer, 6);
            int tagRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap tagRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier tagRowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, tagRowPolicy);
            re4.k(composer, setLocals, tagRowLocals);
            re4.g(composer, tagRowKeyHash, setKeyHash);
            re4.k(composer, setModifier, tagRowModifier);
            // The gift pill needs both a logged-in user and a known daily quota; with either
            // missing an empty group is opened, so the following endReplaceGroup pairs with a
            // start in every case.
            if (loggedIn && giftEnabled) {
                composer.startReplaceGroup(-1285632266);
                // Passes flags 0 so PointsRuleText compares the string itself; for example, 2
                // remaining of a limit of 3 renders "今日赠送剩余 2/3 次" and recomposes only when that
                // text changes.
                PointsRuleText("今日赠送剩余 " + DailyQuota2.getRemaining() + "/" + DailyQuota2.dailyLimit.getIntValue() + " 次", composer, 0);
            } else {
                composer.startReplaceGroup(-1301164847);
            }
            composer.endReplaceGroup();
            // Passes flags 6, which marks the argument as already known to the callee;
            // PointsRuleText then skips its changed() check for this constant text.
            PointsRuleText("1 积分 = 生成 1 次插画", composer, 6);
            composer.endNode();
            // Uses the same condition as the pill above, so the plan description appears exactly
            // when the remaining-count pill appears.
            if (loggedIn && giftEnabled) {
                composer.startReplaceGroup(-886038352);
                i23.a(composer, ih3.f(modifier, 10.0F));
                int dailyGift = DailyQuota2.dailyLimit.getIntValue();
                // The text is chosen in order: a LIFETIME active plan comes first, then any other
                // active plan, then the non-member text. For example, a lifetime member with a
                // limit of 3 sees "永久会员 · 每天赠送 3 次插画（高品质模型）".
                tu3.b(ActivePlanStore.getActivePlan() == MembershipPlan.LIFETIME
                        ? "永久会员 · 每天赠送 " + dailyGift + " 次插画（高品质模型）"
                        : ActivePlanStore.hasActivePlan()
                        ? "会员 · 每天赠送 " + dailyGift + " 次插画（升级永久会员每天 3 次）"
                        : "非会员 · 每天赠送 " + dailyGift + " 次插画（永久会员每天 3 次）", null,
                        of0.c(0.85F, ColorKt.Color(4294961607L)), cw2.m(12), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 24960, 0, 262122);
            } else {
                composer.startReplaceGroup(-901779594);
            }
            // Ends whichever of the two replace groups was opened just above, then the outer
            // endNode closes the card column.
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            // Nothing this composable depends on changed, so its recorded slots are kept as they
            // are and the body is not re-run.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when the body read no state that could invalidate it;
        // otherwise the restart action is registered with the same flags so a later recomposition
        // can re-enter just this card.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LambdaAdapter(i, 14));
        }
    }

    /**
     * Renders one small rounded pill of white text; used for the balance card's rule tags.
     */
    public static final void PointsRuleText(String str, Composer composer, int i) {
        composer.startRestartGroup(-1304018246);
        int dirty;
        // Bits 1–2 of the flags (mask 6) describe the string argument. When the caller leaves them
        // clear, the composer is asked whether the string changed: 4 means changed, 2 means
        // unchanged.
        if ((i & 6) == 0) {
            dirty = i | (composer.changed(str) ? 4 : 2);
        } else {
            dirty = i;
        }
        // With dirty equal to 2 (string unchanged) the body may be skipped. For example, flags 0
        // plus an unchanged string give dirty 2, and (2 & 3) == 2 allows the skip; a changed
        // string gives dirty 4, which forces execution.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            long white = of0.e;
            long fontSize = cw2.l(11.5);
            FontWeight weight = FontWeight.Companion.getMedium();
            // The text is placed in a circle-clipped translucent background with 10 horizontal and
            // 5 vertical padding. dirty & 0xe forwards the string's change bits to the text call
            // so it can skip in turn.
            tu3.b(str, f9.T(ai2.r(ClipKt.clip(Modifier.Companion, RoundedCornerShapeKt.getCircleShape()), of0.c(0.16F, white), RectangleShapeKt.getRectangleShape()), 10.0F, 5.0F), white, fontSize, weight, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, dirty & 0xe | 0x186180, 0, 262056);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart action keeps the original flags, not dirty, so on restart the change
            // check is redone from scratch.
            scope.updateScope(new StringRestartAction(str, i, 0));
        }
    }

    /**
     * Top-level sheet. onClose is captured by the scrim tap handler and the close button, and it
     * is also stored in the restart action.
     */
    public static final void PointsPackageScreen(Function0 onClose, Composer composer, int i) {
        Alignment center = Alignment.Companion.getCenter();
        Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        Alignment.Horizontal alignStart = Alignment.Companion.getStart();
        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        Alignment.Vertical alignTop = Alignment.Companion.getTop();
        // The getClass call dereferences onClose, so a null argument throws NullPointerException
        // before any group is started.
        onClose.getClass();
        composer.startRestartGroup(1512142367);
        // Bits 0–1 of the flags are the "unchanged / skippable" signal; when they equal 2 and the
        // composer allows, the whole sheet is skipped.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // The Android Context comes from LocalContext; it is handed to the pay action and also
            // used as one of that action's rebuild keys.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Remembered slots are read strictly in order: on first composition each read returns
            // the Empty marker and a value is created and stored, and later compositions get the
            // same object back. Inserting, removing or reordering any of these reads would shift
            // every later slot.
            Object scopeSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scopeSlot == empty) {
                scopeSlot = ia4.v(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeSlot;
            Object packSlot = composer.rememberedValue();
            if (packSlot == empty) {
                // The selected pack starts as PACK_80 and lives in a state object, so choosing
                // another card recomposes the price footer and the card highlights.
                packSlot = r03.D(EffectCallback.PACK_80);
                composer.updateRememberedValue(packSlot);
            }
            MutableState selectedPack = (MutableState) packSlot;
            Object methodSlot = composer.rememberedValue();
            PaymentMethod alipay = PaymentMethod.ALIPAY;
            PaymentMethod wechat = PaymentMethod.WECHAT;
            PaymentMethodCompanion companion = PaymentMethod.Companion;
            if (methodSlot == empty) {
                companion.getClass();
                // The default payment method is the first element of [WECHAT, ALIPAY], that is
                // WECHAT. The option row below iterates over the same order.
                methodSlot = r03.D((PaymentMethod) CollectionsKt.first(CollectionsKt.listOf(new PaymentMethod[]{wechat, alipay})));
                composer.updateRememberedValue(methodSlot);
            }
            MutableState selectedMethod = (MutableState) methodSlot;
            Object payingSlot = composer.rememberedValue();
            // The paying flag starts false; while it is true the pay button is disabled and shows
            // a spinner instead of its label.
            if (payingSlot == empty) {
                payingSlot = r03.D(Boolean.FALSE);
                composer.updateRememberedValue(payingSlot);
            }
            MutableState paying = (MutableState) payingSlot;
            Object agreedSlot = composer.rememberedValue();
            // The agreement flag starts false and is flipped only by the checkbox toggle action;
            // it is also passed to the pay action.
            if (agreedSlot == empty) {
                agreedSlot = r03.D(Boolean.FALSE);
                composer.updateRememberedValue(agreedSlot);
            }
            MutableState agreed = (MutableState) agreedSlot;
            Object agreementSlot = composer.rememberedValue();
            // Controls whether the service-agreement card is shown on top of the sheet.
            if (agreementSlot == empty) {
                agreementSlot = r03.D(Boolean.FALSE);
                composer.updateRememberedValue(agreementSlot);
            }
            MutableState agreementVisible = (MutableState) agreementSlot;
            Object resultSlot = composer.rememberedValue();
            // Controls the purchase status dialog. The pay action and the message dialog's confirm
            // action both receive this state.
            if (resultSlot == empty) {
                resultSlot = r03.D(Boolean.FALSE);
                composer.updateRememberedValue(resultSlot);
            }
            MutableState resultVisible = (MutableState) resultSlot;
            Object messageSlot = composer.rememberedValue();
            if (messageSlot == empty) {
                // A null message means no message dialog. Any non-null string opens the dialog
                // with that string as its text.
                messageSlot = r03.D(null);
                composer.updateRememberedValue(messageSlot);
            }
            MutableState message = (MutableState) messageSlot;
            Object syncSlot = composer.rememberedValue();
            if (syncSlot == empty) {
                // The sync task is created once and stored, so the same Function2 instance is
                // passed with Unit on every composition.
                syncSlot = new MembershipSyncTask(2, null, 2);
                composer.updateRememberedValue(syncSlot);
            }
            Function2 syncEffect = (Function2) syncSlot;
            Unit unit = Unit.INSTANCE;
            ia4.g(composer, syncEffect, unit);
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // The full-screen background is the black constant at 45 percent alpha, drawn with a
            // rectangle shape.
            long scrimColor = of0.c(0.45F, of0.b);
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier scrim = ai2.r(fillMaxSize, scrimColor, rectangle);
            // The scrim's tap handler is remembered only when the slot is empty, so it keeps the
            // onClose passed on first composition. Pointer input is keyed on Unit, which never
            // changes between compositions.
            Object scrimTapSlot = composer.rememberedValue();
            if (scrimTapSlot == empty) {
                scrimTapSlot = new DismissTapHandler(onClose, 0);
                composer.updateRememberedValue(scrimTapSlot);
            }
            Modifier scrimModifier = SuspendingPointerInputFilterKt.pointerInput(scrim, unit, (PointerInputEventHandler) scrimTapSlot);
            // The root is a Box aligned top-start. The sheet and any open dialogs are its
            // children, so dialogs emitted later draw over the sheet.
            MeasurePolicy rootPolicy = aw.d(Alignment.Companion.getTopStart(), false);
            int rootKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootModifier = ComposedModifierKt.materializeModifier(composer, scrimModifier);
            li0.V.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            re4.k(composer, setMeasurePolicy, rootPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            re4.k(composer, setLocals, rootLocals);
            Integer rootKeyHashBoxed = rootKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            re4.g(composer, rootKeyHashBoxed, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            re4.k(composer, setModifier, rootModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Alignment bottomCenter = Alignment.Companion.getBottomCenter();
            Modifier modifier = Modifier.Companion;
            // The sheet is pinned to the bottom centre of the root Box, fills the full width and
            // takes 94 percent of the height, leaving a strip of scrim visible above it.
            Modifier sheetSize = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(boxScope.align(modifier, bottomCenter), 1.0F), 0.94F);
            Object sheetTapSlot = composer.rememberedValue();
            if (sheetTapSlot == empty) {
                // The sheet has its own remembered pointer handler, applied before the top-rounded
                // clip, separate from the scrim's handler.
                sheetTapSlot = TapConsumers.CONSUME_ALL;
                composer.updateRememberedValue(sheetTapSlot);
            }
            Modifier sheetShape = ClipKt.clip(SuspendingPointerInputFilterKt.pointerInput(sheetSize, unit, (PointerInputEventHandler) sheetTapSlot), v73.c(24.0F, 24.0F));
            // The sheet colour is kept in a local because the footer reuses it as its own
            // background, so the footer matches the sheet.
            long sheetColor = ColorRose;
            Modifier sheetModifier = ai2.r(sheetShape, sheetColor, rectangle);
            MeasurePolicy sheetPolicy = dg0.a(top, alignStart, composer, 0);
            int sheetKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap sheetLocals = composer.getCurrentCompositionLocalMap();
            Modifier sheetMaterialized = ComposedModifierKt.materializeModifier(composer, sheetModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, sheetPolicy);
            re4.k(composer, setLocals, sheetLocals);
            re4.g(composer, sheetKeyHash, setKeyHash);
            re4.k(composer, setModifier, sheetMaterialized);
            // 可滚动的内容区
            Modifier contentModifier = f9.W(0.0F, 14.0F, 0.0F, 16.0F, 5,
                    f9.U(ur1.Y(SizeKt.fillMaxWidth(modifier, 1.0F).then(new LayoutWeightElement(1.0F, true)), ur1.K(composer)), 18.0F, 0.0F, 2));
            MeasurePolicy contentPolicy = dg0.a(top, alignStart, composer, 0);
            int contentKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, contentPolicy);
            re4.k(composer, setLocals, contentLocals);
            re4.g(composer, contentKeyHash, setKeyHash);
            re4.k(composer, setModifier, contentMaterialized);
            // The header row lays out the close button, a weighted spacer, the title, a second
            // weighted spacer and a 32-unit spacer.
            MeasurePolicy headerPolicy = a83.a(start, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, headerPolicy);
            re4.k(composer, setLocals, headerLocals);
            re4.g(composer, headerKeyHash, setKeyHash);
            re4.k(composer, setModifier, headerModifier);
            // The close button is a 32-unit circle. Its click action is remembered once with the
            // first onClose, like the scrim handler.
            Modifier closeShape = ai2.r(ClipKt.clip(ih3.k(modifier, 32.0F), RoundedCornerShapeKt.getCircleShape()), of0.e, rectangle);
            Object closeSlot = composer.rememberedValue();
            if (closeSlot == empty) {
                closeSlot = new ClickAction(23, onClose, false);
                composer.updateRememberedValue(closeSlot);
            }
            Modifier closeModifier = ql1.z(15, (Function0) closeSlot, closeShape, null, false);
            MeasurePolicy closePolicy = aw.d(center, false);
            int closeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap closeLocals = composer.getCurrentCompositionLocalMap();
            Modifier closeMaterialized = ComposedModifierKt.materializeModifier(composer, closeModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, closePolicy);
            re4.k(composer, setLocals, closeLocals);
            re4.g(composer, closeKeyHash, setKeyHash);
            re4.k(composer, setModifier, closeMaterialized);
            pl1.a(qv.s(), null, ih3.k(modifier, 14.0F), ColorGray, composer, 3504, 0);
            composer.endNode();
            // Equal weighted spacers on both sides of the title, plus the trailing 32-unit spacer
            // that matches the close button's width, keep the title centred on the sheet.
            i23.a(composer, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true));
            long titleSize = cw2.m(17);
            FontWeight titleWeight = FontWeight.Companion.getBold();
            tu3.b("插画积分", null, ColorGreen, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    1597830, 0, 262058);
            i23.a(composer, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true));
            i23.a(composer, ih3.k(modifier, 32.0F));
            AudioSourceState.endNodeAndSpace(composer, true, modifier, 16.0F, composer);
            // Passes flags 0, so the balance card runs its own skip check.
            PointsBalanceCard(0, composer);
            i23.a(composer, ih3.f(modifier, 20.0F));
            // 积分包列表
            long sectionSize = cw2.m(15);
            tu3.b("选择积分包", null, ColorTeal, sectionSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    1597830, 0, 262058);
            i23.a(composer, ih3.f(modifier, 10.0F));
            // The packs row has 12-unit spacing between cards and 8 units of top padding.
            Modifier packsModifier = f9.W(0.0F, 8.0F, 0.0F, 0.0F, 13, SizeKt.fillMaxWidth(modifier, 1.0F));
            MeasurePolicy packsPolicy = a83.a(fi.a(12.0F), alignTop, composer, 6);
            int packsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap packsLocals = composer.getCurrentCompositionLocalMap();
            Modifier packsMaterialized = ComposedModifierKt.materializeModifier(composer, packsModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, packsPolicy);
            re4.k(composer, setLocals, packsLocals);
            re4.g(composer, packsKeyHash, setKeyHash);
            re4.k(composer, setModifier, packsMaterialized);
            // The loop is wrapped in its own replace group. The pack list comes from an enum's
            // entries, so each pass emits the same number of items and remembered slots.
            composer.startReplaceGroup(1017832597);
            List packs = EffectCallback.entries;
            packs.getClass();
            Iterator packIterator = packs.iterator();
            while (packIterator.hasNext()) {
                EffectCallback pack = (EffectCallback) packIterator.next();
                // Selection is compared by reference to the enum constant held in the state.
                boolean selected = pack == (EffectCallback) selectedPack.getValue();
                // Every card gets weight 1 inside the row, so all packs share the width equally.
                Modifier itemModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                // The select callback is rebuilt only when this position's pack ordinal changes or
                // the slot is empty, so each card keeps a stable callback object across
                // recompositions.
                boolean changed = composer.changed(pack.ordinal());
                Object selectSlot = composer.rememberedValue();
                if (changed || selectSlot == empty) {
                    selectSlot = new TaskDispatcher(20, pack, selectedPack);
                    composer.updateRememberedValue(selectSlot);
                }
                // Passes flags 0, so PointsPackageItem compares all four arguments itself before
                // deciding whether to skip.
                PointsPackageItem(pack, selected, itemModifier, (Function0) selectSlot, composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
            i23.a(composer, ih3.f(modifier, 18.0F));
            // 支付方式
            long labelSize = cw2.m(12);
            FontWeight labelWeight = FontWeight.Companion.getMedium();
            tu3.b("支付方式", null, ColorGray, labelSize, labelWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    1597830, 0, 262058);
            i23.a(composer, ih3.f(modifier, 8.0F));
            // The payment options sit in a row with 10-unit spacing. Each option receives a
            // weight-1 element, so the two options split the width.
            MeasurePolicy methodsPolicy = a83.a(fi.a(10.0F), alignTop, composer, 6);
            int methodsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap methodsLocals = composer.getCurrentCompositionLocalMap();
            Modifier methodsModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            li0.V.getClass();
            Function0 methodsNodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(methodsNodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), methodsPolicy);
            re4.k(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), methodsLocals);
            re4.g(composer, methodsKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            re4.k(composer, ki0.e(), methodsModifier);
            composer.startReplaceGroup(-47134577);
            companion.getClass();
            // WECHAT is emitted first and ALIPAY second, matching the list used for the default
            // selection.
            for (PaymentMethod method : (List<PaymentMethod>) CollectionsKt.listOf(new PaymentMethod[]{wechat, alipay})) {
                boolean selected = (PaymentMethod) selectedMethod.getValue() == method;
                LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                // As with the packs, the select action is rebuilt only when the method at this
                // position changes.
                boolean changed = composer.changed(method.ordinal());
                Object selectSlot = composer.rememberedValue();
                if (changed || selectSlot == empty) {
                    selectSlot = new PaymentMethodSelectAction(method, selectedMethod, 0);
                    composer.updateRememberedValue(selectSlot);
                }
                MembershipScreen.paymentOption(method, selected, weight, (Function0) selectSlot, composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
            i23.a(composer, ih3.f(modifier, 18.0F));
            // The FAQ card takes flags 0 and decides on its own whether to skip.
            PointsUsageFaq(0, composer);
            i23.a(composer, ih3.f(modifier, 14.0F));
            // 协议勾选
            MeasurePolicy agreementRowPolicy = a83.a(start, alignTop, composer, 48);
            int agreementRowKeyHash = Long.hashCode(oz3.z(composer));
            CompositionLocalMap agreementRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier agreementRowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            li0.V.getClass();
            Function0 agreementRowNodeFactory = ki0.b();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(agreementRowNodeFactory);
            } else {
                composer.useNode();
            }
            AudioSourceState.finishNode(composer, AudioSourceState.setRowPolicy(composer, agreementRowPolicy, composer, agreementRowLocals, agreementRowKeyHash), composer, composer, agreementRowModifier);
            // The checkbox is an 18-unit square with 5-unit rounded corners and 1 unit of top
            // padding, so it aligns with the first text line of the top-aligned row.
            Modifier checkboxShape = ClipKt.clip(ih3.k(f9.W(0.0F, 1.0F, 0.0F, 0.0F, 13, modifier), 18.0F), v73.b(5.0F));
            boolean agreedValue = (Boolean) agreed.getValue();
            long gold = ColorGold;
            long checkboxColor;
            // Checked boxes use gold for both fill and border; unchecked boxes use a neutral fill
            // with a gray border.
            if (agreedValue) {
                checkboxColor = gold;
            } else {
                Color.Companion colorMarker = Color.Companion;
                checkboxColor = ql1.R();
            }
            Modifier checkboxBackground = ai2.s(checkboxColor, checkboxShape);
            Modifier checkboxBorder = fu1.j(1.0F, !((Boolean) agreed.getValue()).booleanValue() ? ColorGray : gold, checkboxBackground, v73.b(5.0F));
            // The interaction source and the toggle action are remembered once, so tapping the box
            // reuses the same objects on every composition.
            Object interactionSlot = composer.rememberedValue();
            if (interactionSlot == empty) {
                interactionSlot = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(interactionSlot);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) interactionSlot;
            Object toggleAgreedSlot = composer.rememberedValue();
            if (toggleAgreedSlot == empty) {
                toggleAgreedSlot = new StateAction(agreed, 10);
                composer.updateRememberedValue(toggleAgreedSlot);
            }
            Modifier checkboxModifier = ql1.y(checkboxBorder, interactionSource, null, false, null, (Function0) toggleAgreedSlot, 28);
            MeasurePolicy checkboxPolicy = aw.d(center, false);
            int checkboxKeyHash = Long.hashCode(oz3.z(composer));
            CompositionLocalMap checkboxLocals = composer.getCurrentCompositionLocalMap();
            Modifier checkboxMaterialized = ComposedModifierKt.materializeModifier(composer, checkboxModifier);
            Function0 checkboxNodeFactory = ki0.b();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(checkboxNodeFactory);
            } else {
                composer.useNode();
            }
            AudioSourceState.finishNode(composer, AudioSourceState.setBoxPolicy(composer, checkboxPolicy, composer, checkboxLocals, checkboxKeyHash), composer, composer, checkboxMaterialized);
            // The check mark is emitted only while agreed is true; the other branch opens an empty
            // group so the following endReplaceGroup always has a start to pair with.
            if ((Boolean) agreed.getValue()) {
                composer.startReplaceGroup(1720609371);
                ImageVector checkIcon = ai2.B();
                Color.Companion colorMarker = Color.Companion;
                long checkTint = ql1.R();
                pl1.a(checkIcon, null, ih3.k(modifier, 12.0F), checkTint, composer, 3504, 0);
            } else {
                composer.startReplaceGroup(1712982286);
            }
            composer.endReplaceGroup();
            composer.endNode();
            i23.a(composer, ih3.o(modifier, 8.0F));
            // Plain text and the clickable agreement link share one row, so the link flows
            // directly after "我已阅读并同意".
            MeasurePolicy agreementTextPolicy = a83.a(start, alignTop, composer, 0);
            int agreementTextKeyHash = Long.hashCode(oz3.z(composer));
            CompositionLocalMap agreementTextLocals = composer.getCurrentCompositionLocalMap();
            Modifier agreementTextModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 agreementTextNodeFactory = ki0.b();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(agreementTextNodeFactory);
            } else {
                composer.useNode();
            }
            AudioSourceState.finishNode(composer, AudioSourceState.setRowPolicy(composer, agreementTextPolicy, composer, agreementTextLocals, agreementTextKeyHash), composer, composer, agreementTextModifier);
            long agreementSize = cw2.m(12);
            long gray = ColorGray;
            tu3.b("我已阅读并同意", null, gray, agreementSize, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 24966, 0, 262122);
            long linkSize = cw2.m(12);
            FontWeight regularWeight = FontWeight.Companion.getBold();
            FontWeight linkWeight = FontWeight.Companion.getMedium();
            Object showAgreementSlot = composer.rememberedValue();
            if (showAgreementSlot == empty) {
                showAgreementSlot = new StateAction(agreementVisible, 11);
                composer.updateRememberedValue(showAgreementSlot);
            }
            // Only the bracketed title is clickable; its action is built over agreementVisible and
            // remembered once.
            tu3.b("《会员服务协议》", ql1.z(15, (Function0) showAgreementSlot, modifier, null, false), ColorGold, linkSize,
                    linkWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262056);
            // Three nodes close here: the agreement text row, the agreement row and the scrolling
            // content column. Everything after this is outside the scroll area.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            // 底部应付金额与支付按钮
            Modifier footerModifier = f9.W(0.0F, 10.0F, 0.0F, 16.0F, 5, f9.U(ai2.s(sheetColor, SizeKt.fillMaxWidth(modifier, 1.0F)), 18.0F, 0.0F, 2));
            MeasurePolicy footerPolicy = dg0.a(top, alignStart, composer, 0);
            int footerKeyHash = Long.hashCode(oz3.z(composer));
            CompositionLocalMap footerLocals = composer.getCurrentCompositionLocalMap();
            Modifier footerMaterialized = ComposedModifierKt.materializeModifier(composer, footerModifier);
            Function0 footerNodeFactory = ki0.b();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(footerNodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, ki0.d(), footerPolicy);
            re4.k(composer, ki0.f(), footerLocals);
            AudioSourceState.finishNode(composer, footerKeyHash, composer, composer, footerMaterialized);
            // The total row aligns its label, price and point count by first baseline, so texts of
            // sizes 13, 22 and 12 share one line.
            MeasurePolicy totalRowPolicy = a83.a(start, centerVertically, composer, 48);
            int totalRowKeyHash = Long.hashCode(oz3.z(composer));
            CompositionLocalMap totalRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier totalRowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 totalRowNodeFactory = ki0.b();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(totalRowNodeFactory);
            } else {
                composer.useNode();
            }
            AudioSourceState.finishNode(composer, AudioSourceState.setRowPolicy(composer, totalRowPolicy, composer, totalRowLocals, totalRowKeyHash), composer, composer, totalRowModifier);
            long totalLabelSize = cw2.m(13);
            HorizontalAlignmentLine baseline = AlignmentLineKt.getFirstBaseline();
            tu3.b("应付金额", new WithAlignmentLineElement(baseline), gray, totalLabelSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    24966, 0, 262120);
            i23.a(composer, ih3.o(modifier, 8.0F));
            // The price text is "¥" followed by the selected pack's integer price. For example, a
            // pack priced 30 gives "¥30".
            String price = "¥" + ((EffectCallback) selectedPack.getValue()).price;
            long priceSize = cw2.m(22);
            FontWeight priceWeight = FontWeight.Companion.getSemiBold();
            tu3.b(price, new WithAlignmentLineElement(baseline), ColorPink, priceSize, priceWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262056);
            i23.a(composer, ih3.o(modifier, 6.0F));
            // Uses totalPoints, so any bonus is included in the count shown. For example, a 100 +
            // 20 pack shows "120 积分".
            String pointsLabel = ((EffectCallback) selectedPack.getValue()).totalPoints() + " 积分";
            long pointsSize = cw2.m(12);
            tu3.b(pointsLabel, new WithAlignmentLineElement(baseline), gray, pointsSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262120);
            composer.endNode();
            i23.a(composer, ih3.f(modifier, 10.0F));
            Modifier payShape = ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0F), v73.b(16.0F));
            // The pay button is a full-width, 16-unit rounded box with 15 units of vertical
            // padding around its content.
            Modifier payBackground = ai2.s(ColorKt.Color(4294957211L), payShape);
            // Clicks are disabled while paying is true, so the button cannot start a second
            // payment before the first one finishes.
            boolean payEnabled = !(Boolean) paying.getValue();
            // The pay action is rebuilt only when the Context or coroutine scope instance changes.
            // The state objects it captures are the same remembered instances every time, so they
            // need no rebuild.
            boolean payChanged = composer.changedInstance(context) | composer.changedInstance(coroutineScope);
            Object paySlot = composer.rememberedValue();
            if (payChanged || paySlot == empty) {
                paySlot = new LivePhotoActions(context, coroutineScope, agreed, paying, resultVisible, message, selectedPack, selectedMethod);
                composer.updateRememberedValue(paySlot);
            }
            Modifier payModifier = f9.U(ql1.z(14, (Function0) paySlot, payBackground, null, payEnabled), 0.0F, 15.0F, 1);
            MeasurePolicy payPolicy = aw.d(center, false);
            int payKeyHash = Long.hashCode(oz3.z(composer));
            CompositionLocalMap payLocals = composer.getCurrentCompositionLocalMap();
            Modifier payMaterialized = ComposedModifierKt.materializeModifier(composer, payModifier);
            Function0 payNodeFactory = ki0.b();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(payNodeFactory);
            } else {
                composer.useNode();
            }
            AudioSourceState.finishNode(composer, AudioSourceState.setBoxPolicy(composer, payPolicy, composer, payLocals, payKeyHash), composer, composer, payMaterialized);
            // While paying, a 20-unit spinner with 2-unit stroke replaces the label; the two
            // branches use different group keys.
            if ((Boolean) paying.getValue()) {
                composer.startReplaceGroup(218096686);
                wy2.a(ih3.k(modifier, 20.0F), ColorTeal, 2.0F, 0L, 0, 0.0F, composer, 438, 56);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(218240061);
                // The label joins the method label, price and point count. For example, price 30
                // with 80 points gives "<label>支付 ¥30 · 购买 80 积分".
                String payLabel = ((PaymentMethod) selectedMethod.getValue()).label + "支付 ¥" + ((EffectCallback) selectedPack.getValue()).price
                        + " · 购买 " + ((EffectCallback) selectedPack.getValue()).totalPoints() + " 积分";
                Color.Companion colorMarker = Color.Companion;
                tu3.b(payLabel, null, ql1.M(), cw2.m(16), FontWeight.Companion.getSemiBold(), 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0,
                        262058);
                composer.endReplaceGroup();
            }
            // Closes the pay button box, the footer column and the sheet column, in that order;
            // the root Box remains open for the dialogs.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            // The agreement card is emitted as a child of the root Box after the sheet, so it
            // draws on top; its close action is built over agreementVisible.
            if ((Boolean) agreementVisible.getValue()) {
                composer.startReplaceGroup(-1261765759);
                String agreementText = LegalTexts.getLifetimeLabel();
                Object closeAgreementSlot = composer.rememberedValue();
                if (closeAgreementSlot == empty) {
                    closeAgreementSlot = new StateAction(agreementVisible, 12);
                    composer.updateRememberedValue(closeAgreementSlot);
                }
                // Passes the fixed title, the lifetime legal text and the close action.
                ComposeUtilsKt.messageCard("会员服务协议", agreementText, (Function0) closeAgreementSlot, composer, 390);
            } else {
                composer.startReplaceGroup(-1274464227);
            }
            composer.endReplaceGroup();
            // The status dialog gets two actions, both built over resultVisible but with different
            // codes: the first is the dismiss action, the second the confirm action.
            if ((Boolean) resultVisible.getValue()) {
                composer.startReplaceGroup(-1261458921);
                Object dismissResultSlot = composer.rememberedValue();
                if (dismissResultSlot == empty) {
                    dismissResultSlot = new StateAction(resultVisible, 13);
                    composer.updateRememberedValue(dismissResultSlot);
                }
                Function0 dismissResult = (Function0) dismissResultSlot;
                Object confirmResultSlot = composer.rememberedValue();
                if (confirmResultSlot == empty) {
                    confirmResultSlot = new StateAction(resultVisible, 8);
                    composer.updateRememberedValue(confirmResultSlot);
                }
                PurchaseDialogs.StatusDialog(dismissResult, (Function0) confirmResultSlot, composer, 54);
            } else {
                composer.startReplaceGroup(-1274464227);
            }
            composer.endReplaceGroup();
            // The message is read once into a local, so the null check and the dialog argument
            // always see the same value.
            String value = (String) message.getValue();
            // The null and non-null branches use group keys that differ by one, keeping their slot
            // contents apart when a message appears or clears.
            if (value == null) {
                composer.startReplaceGroup(-1261266350);
            } else {
                composer.startReplaceGroup(-1261266349);
                Object messageConfirmSlot = composer.rememberedValue();
                if (messageConfirmSlot == empty) {
                    // The confirm action receives both the message state and the result state. The
                    // dismiss action below receives only the message state.
                    messageConfirmSlot = new StateUpdateAction2(message, resultVisible, 10);
                    composer.updateRememberedValue(messageConfirmSlot);
                }
                Function0 messageConfirm = (Function0) messageConfirmSlot;
                Object messageDismissSlot = composer.rememberedValue();
                if (messageDismissSlot == empty) {
                    messageDismissSlot = new StateAction(message, 9);
                    composer.updateRememberedValue(messageDismissSlot);
                }
                PurchaseDialogs.MessageDialog(value, messageConfirm, (Function0) messageDismissSlot, composer, 432);
            }
            composer.endReplaceGroup();
            // Closes the root Box; it must be the last node emitted in the executing branch.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart action stores the original flags and onClose, so a restart re-enters
            // with the same arguments.
            scope.updateScope(new ComposableSlotContent(i, 6, onClose));
        }
    }

    /**
     * Draws one pack card with its points, detail, divider, price and per-use price, plus a corner
     * badge when the pack carries bonus points.
     */
    public static final void PointsPackageItem(EffectCallback pack, boolean selected, Modifier itemModifier, Function0 onSelect, Composer composer, int i) {
        composer.startRestartGroup(-1423983726);
        // Two bits per argument: pack ordinal 4/2, selected 32/16, modifier 256/128, callback
        // 2048/1024. The higher value in each pair means the argument changed.
        int dirty = i | (composer.changed(pack.ordinal()) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changed(itemModifier) ? 256 : 128)
                | (composer.changedInstance(onSelect) ? 2048 : 1024);
        // Mask 0x493 keeps bit 0 and the "unchanged" bit of every argument; 1170 means all four
        // are unchanged. For example, if only selected flips, bit 16 is missing, the masked value
        // is 1154 and the body runs.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // The card root is a Box, so the bonus badge can be aligned to its top end above the
            // content column.
            MeasurePolicy rootPolicy = aw.d(Alignment.Companion.getTopStart(), false);
            int rootKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootModifier = ComposedModifierKt.materializeModifier(composer, itemModifier);
            li0.V.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            re4.k(composer, setMeasurePolicy, rootPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            re4.k(composer, setLocals, rootLocals);
            Integer rootKeyHashBoxed = rootKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            re4.g(composer, rootKeyHashBoxed, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            re4.k(composer, setModifier, rootModifier);
            Modifier modifier = Modifier.Companion;
            // The card is clipped to an 18-unit rounded shape at full width; the border below uses
            // the same radius.
            Modifier cardShape = ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0F), v73.b(18.0F));
            // A selected card gets its own literal background colour; an unselected one uses
            // of0.e.
            long background = selected ? ColorKt.Color(4294963670L) : of0.e;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier cardBackground = ai2.r(cardShape, background, rectangle);
            // A selected card gets a thicker 1.8 border in gold. The divider colour is mint in
            // both branches, so only the border changes with selection.
            float borderWidth = selected ? 1.8F : 1.0F;
            long borderColor = ColorMint;
            long dividerColor;
            if (selected) {
                long gold = ColorGold;
                dividerColor = borderColor;
                borderColor = gold;
            } else {
                dividerColor = borderColor;
            }
            Modifier cardBorder = fu1.j(borderWidth, borderColor, cardBackground, v73.b(18.0F));
            Object interactionSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            MutableInteractionSource interactionSource = (MutableInteractionSource) (interactionSlot == empty ? dc0.c(composer) : interactionSlot);
            // Reads the callback's change bits from dirty: 2048 means a new onSelect instance, and
            // the click action is then rebuilt around it.
            boolean callbackChanged = (dirty & 0x1c00) == 2048;
            Object clickSlot = composer.rememberedValue();
            if (callbackChanged || clickSlot == empty) {
                clickSlot = new ClickAction(24, onSelect, false);
                composer.updateRememberedValue(clickSlot);
            }
            // The click target is the bordered card, with 12 horizontal and 18 vertical padding
            // inside the click area.
            Modifier cardModifier = f9.T(ql1.y(cardBorder, interactionSource, null, false, null, (Function0) clickSlot, 28), 12.0F, 18.0F);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            // The inner column centres its children horizontally within the card.
            MeasurePolicy columnPolicy = dg0.a(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, cardModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, columnPolicy);
            re4.k(composer, setLocals, columnLocals);
            re4.g(composer, columnKeyHash, setKeyHash);
            re4.k(composer, setModifier, columnModifier);
            Alignment.Vertical bottom = Alignment.Companion.getBottom();
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            // Bottom alignment plus the baseline modifiers keep the 32-size point count and the
            // 13-size unit on one baseline.
            MeasurePolicy pointsRowPolicy = a83.a(start, bottom, composer, 48);
            int pointsRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap pointsRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier pointsRowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, pointsRowPolicy);
            re4.k(composer, setLocals, pointsRowLocals);
            re4.g(composer, pointsRowKeyHash, setKeyHash);
            re4.k(composer, setModifier, pointsRowModifier);
            // Points, price and bonus are read once from the pack; the detail line and the badge
            // both depend on bonus > 0.
            int totalPoints = pack.totalPoints();
            int price = pack.price;
            int bonus = pack.bonusPoints;
            String pointsText = String.valueOf(totalPoints);
            long pointsSize = cw2.m(32);
            FontWeight titleWeight = FontWeight.Companion.getBold();
            HorizontalAlignmentLine baseline = AlignmentLineKt.getFirstBaseline();
            WithAlignmentLineElement alignBaseline = new WithAlignmentLineElement(baseline);
            long pointsColor = ColorTeal;
            tu3.b(pointsText, alignBaseline, pointsColor, pointsSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262056);
            i23.a(composer, ih3.o(modifier, 3.0F));
            long unitSize = cw2.m(13);
            tu3.b("积分", new WithAlignmentLineElement(baseline), pointsColor, unitSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0,
                    262120);
            AudioSourceState.endNodeAndSpace(composer, true, modifier, 4.0F, composer);
            // With a bonus, the detail is split into base and bonus, for example "100 积分 + 赠送 20
            // 积分". Without one it states how many images can be made, for example "可生成 50 次插画",
            // since one point buys one image.
            String detail = bonus > 0 ? pack.basePoints + " 积分 + 赠送 " + bonus + " 积分"
                    : "可生成 " + pack.totalPoints() + " 次插画";
            long highlight = ColorPink;
            // Colour and weight follow the same bonus test: semibold highlight for a bonus pack,
            // normal gray otherwise.
            tu3.b(detail, null, bonus > 0 ? highlight : ColorGray, cw2.l(11.5), bonus > 0 ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal(), 0L, null, yr3.a(), 0L, 0,
                    false, 0, 0, null, composer, 24576, 0, 261034);
            i23.a(composer, ih3.f(modifier, 12.0F));
            // A 1-unit-high line at 60 percent of the card's width, in the divider colour,
            // separates the points from the price.
            aw.a(ai2.r(ih3.f(SizeKt.fillMaxWidth(modifier, 0.6F), 1.0F), dividerColor, rectangle), composer, 6);
            i23.a(composer, ih3.f(modifier, 12.0F));
            String priceText = "¥" + price;
            long priceSize = cw2.m(22);
            tu3.b(priceText, null, ColorGreen, priceSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
            i23.a(composer, ih3.f(modifier, 2.0F));
            // The price is cast to double before division, so fractions are kept. Locale.ROOT
            // keeps the decimal point as "." in every locale. For example, 30 / 80 = 0.375 rounds
            // to "约 ¥0.38/次". A total of 0 would format as Infinity or NaN rather than throw.
            String unitPrice = String.join("", "约 ¥",
                    String.format(Locale.ROOT, "%.2f",
                    Arrays.copyOf(new Object[]{Double.valueOf((double) price / pack.totalPoints())}, 1)), "/次");
            long unitPriceSize = cw2.m(11);
            tu3.b(unitPrice, null, ColorGray, unitPriceSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            // Closes the content column. The badge that follows is a direct child of the card's
            // root Box.
            composer.endNode();
            // Only packs with a positive bonus get the badge; other packs open an empty group with
            // a different key.
            if (bonus > 0) {
                composer.startReplaceGroup(-612814821);
                // 右上角加赠角标
                Alignment topEnd = Alignment.Companion.getTopEnd();
                // The badge is aligned to the Box's top end and clipped to a circle-cornered
                // shape.
                Modifier badgeShape = ClipKt.clip(ai2.K(BoxScopeInstance.INSTANCE.align(modifier, topEnd), 0.0F, -10.0F), RoundedCornerShapeKt.getCircleShape());
                Color[] badgeColors = new Color[2];
                long badgeStart = ColorKt.Color(4294929205L);
                badgeColors[0] = (Color) of0.a(badgeStart);
                badgeColors[1] = (Color) of0.a(highlight);
                // The badge background is a two-stop gradient ending in the pink highlight, with 9
                // horizontal and 3 vertical padding.
                Modifier badgeModifier = f9.T(ai2.q(badgeShape, u74.C(CollectionsKt.listOf(badgeColors), 0.0F, 0.0F, 14), null, 6), 9.0F, 3.0F);
                MeasurePolicy badgePolicy = a83.a(start, Alignment.Companion.getCenterVertically(), composer, 48);
                int badgeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
                Modifier badgeMaterialized = ComposedModifierKt.materializeModifier(composer, badgeModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                re4.k(composer, setMeasurePolicy, badgePolicy);
                re4.k(composer, setLocals, badgeLocals);
                re4.g(composer, badgeKeyHash, setKeyHash);
                re4.k(composer, setModifier, badgeMaterialized);
                ImageVector badgeIcon = f52.v();
                long white = of0.e;
                pl1.a(badgeIcon, null, ih3.k(modifier, 10.0F), white, composer, 3504, 0);
                i23.a(composer, ih3.o(modifier, 3.0F));
                // Example: a bonus of 20 renders "加赠 20 积分" next to the 10-unit icon.
                tu3.b("加赠 " + bonus + " 积分", null, white, cw2.l(10.5), titleWeight, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 1597824, 0, 262058);
                composer.endNode();
            } else {
                composer.startReplaceGroup(-631433514);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart action stores all four arguments and the original flags, so a restart
            // re-runs the same change check.
            scope.updateScope(new PackageItemRestartAction(pack, selected, itemModifier, onSelect, i, 4));
        }
    }

    /**
     * Draws the "积分怎么用？" card: a title followed by a numbered row for each usage rule.
     */
    public static final void PointsUsageFaq(int i, Composer composer) {
        Shape rectangle = RectangleShapeKt.getRectangleShape();
        composer.startRestartGroup(-311822127);
        // Called with flags 0 from the sheet, so the body runs only when this scope is invalidated
        // or cannot be skipped.
        if (composer.shouldExecute(i != 0, i & 1)) {
            Modifier modifier = Modifier.Companion;
            // The card has a light literal background, a 16-unit rounded clip, a 1-unit mint
            // border and 14-unit padding on both axes.
            Modifier cardBackground = ai2.r(ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0F), v73.b(16.0F)), ColorKt.Color(4294966517L), rectangle);
            Modifier cardModifier = f9.T(fu1.j(1.0F, ColorMint, cardBackground, v73.b(16.0F)), 14.0F, 14.0F);
            MeasurePolicy columnPolicy = dg0.a(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            li0.V.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            re4.k(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            re4.g(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            re4.k(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            long titleSize = cw2.m(14);
            FontWeight titleWeight = FontWeight.Companion.getBold();
            tu3.b("积分怎么用？", null, ColorTeal, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597830, 0, 262058);
            i23.a(composer, ih3.f(modifier, 10.0F));
            // The rule loop sits in its own replace group. The list is a fixed literal of seven
            // strings, so every pass emits the same seven rows.
            composer.startReplaceGroup(737999386);
            int index = 0;
            for (Object item : CollectionsKt.listOf(new String[]{"1 积分 = 生成 1 次插画。积分只能用于插画功能，不能用于其它 AI 功能。",
                    "插画为永久会员专享：永久会员每天赠送 3 次，其他用户每天赠送 1 次（非会员这 1 次计入每天 6 次免费 AI 次数）。每天先用赠送次数，用完后才会扣除购买的积分。",
                    "从 AI 开始生成插画的那一刻起计次 / 扣积分，生成中途取消也会计入；如因服务异常生成失败，次数或积分会自动退回。",
                    "使用积分生成、或永久会员使用每日赠送次数时，采用更高品质的绘画模型；其他赠送次数使用基础绘画模型。",
                    "积分长期有效、不会过期，与账号绑定，换手机登录同一账号即可继续使用。",
                    "积分为虚拟商品，购买后不支持退款、提现或转让；注销账号时积分会一并清除。",
                    "今日赠送次数和积分都用完后，相机会自动退出插画模式，充值后即可继续使用。"})) {
                // Numbers shown in the circles are one-based: the first rule gets "1" and the
                // seventh gets "7".
                int number = index + 1;
                // The counter can become negative only after int overflow, which a seven-element
                // list cannot reach; the guard throws before any row is emitted in that case.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String rule = (String) item;
                // Each rule row has 5 units of vertical padding, and its children are aligned to
                // the top, so a wrapped rule stays level with its number.
                Modifier rowModifier = f9.U(modifier, 0.0F, 5.0F, 1);
                Alignment.Vertical alignTop = Alignment.Companion.getTop();
                MeasurePolicy rowPolicy = a83.a(Arrangement.INSTANCE.getStart(), alignTop, composer, 48);
                int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                li0.V.getClass();
                Function0 rowNodeFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowNodeFactory);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                re4.k(composer, setMeasurePolicy, rowPolicy);
                Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                re4.k(composer, setLocals, rowLocals);
                Integer rowKeyHashBoxed = rowKeyHash;
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                re4.g(composer, rowKeyHashBoxed, setKeyHash);
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                re4.k(composer, setModifier, rowMaterialized);
                // The number sits in an 18-unit circle with a literal fill colour; its digit is
                // drawn in gold at size 10.
                Modifier numberBackground = ai2.r(ClipKt.clip(ih3.k(modifier, 18.0F), RoundedCornerShapeKt.getCircleShape()), ColorKt.Color(4294963409L), rectangle);
                MeasurePolicy numberPolicy = aw.d(Alignment.Companion.getCenter(), false);
                int numberKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap numberLocals = composer.getCurrentCompositionLocalMap();
                Modifier numberMaterialized = ComposedModifierKt.materializeModifier(composer, numberBackground);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    // The number box reuses the row's node factory, since every layout node here
                    // is built from the same constructor.
                    composer.createNode(rowNodeFactory);
                } else {
                    composer.useNode();
                }
                re4.k(composer, setMeasurePolicy, numberPolicy);
                re4.k(composer, setLocals, numberLocals);
                re4.g(composer, numberKeyHash, setKeyHash);
                re4.k(composer, setModifier, numberMaterialized);
                String numberText = String.valueOf(number);
                long numberSize = cw2.m(10);
                FontWeight numberWeight = FontWeight.Companion.getBold();
                tu3.b(numberText, null, ColorGold, numberSize, numberWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                composer.endNode();
                i23.a(composer, ih3.o(modifier, 8.0F));
                long ruleSize = cw2.m(12);
                long ruleLineHeight = cw2.m(18);
                // Weight 1 lets the rule text take the width left beside the number and wrap
                // within it. The 18 line height gives multi-line rules even spacing at text size
                // 12.
                tu3.b(rule, new LayoutWeightElement(1.0F, true), ColorGray, ruleSize, null, 0L, null, null, ruleLineHeight, 0, false, 0, 0, null, composer, 24960, 48,
                        260072);
                composer.endNode();
                // The counter is advanced to the number just shown, so the next rule gets the
                // following number.
                index = number;
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a restart action with the original flags, as the balance card does with
            // its own code.
            scope.updateScope(new LambdaAdapter(i, 13));
        }
    }
}
