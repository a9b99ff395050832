package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * 插画积分面板：积分余额卡片、积分包选择、支付方式与积分使用说明。
 */
public abstract class PointsPluginPanel
{

    public static final int DefaultIndex = 0;

    // 面板配色
    public static final long ColorRose  = nq1.f(4294702830L);
    public static final long ColorGold  = nq1.f(4291334735L);
    public static final long ColorTeal  = nq1.f(4284167960L);
    public static final long ColorGreen = nq1.f(4279900698L);
    public static final long ColorGray  = nq1.f(4286212693L);
    public static final long ColorMint  = nq1.f(4293977814L);
    public static final long ColorPink  = nq1.f(4293278022L);

    /**
     * 积分余额卡片：显示「我的插画积分 / 已登录显示余额 / 未登录提示登录」+ 规则说明。
     */
    public static final void PointsBalanceCard(int i, gj0 composer) {
        composer.e0(101570082);
        if (composer.T(i & 1, i != 0)) {
            // Login and gift flags are read once per pass so the balance row, the remaining-gift
            // tag and the plan line all agree. The tag and the plan line need both flags true; the
            // balance needs only login.
            boolean loggedIn = SessionManager.isLoggedIn();
            boolean giftEnabled = DailyQuota2.isGiftEnabled();
            q82 modifier = q82.a;
            t82 cardShape = f9.v(ih3.d(modifier, 1.0F), v73.b(24.0F));
            of0[] gradientColors = new of0[3];
            long gradientStart = nq1.f(4283051802L);
            gradientColors[0] = new of0(gradientStart);
            long gradientMiddle = nq1.f(4287388200L);
            gradientColors[1] = new of0(gradientMiddle);
            // This last gradient stop repeats the value of ColorGold. Change the two together to
            // keep the card in step with the gold accents elsewhere on the panel.
            long gradientEnd = nq1.f(4291334735L);
            gradientColors[2] = new of0(gradientEnd);
            List gradient = u31.R(gradientColors);
            t82 cardModifier = f9.S(ai2.q(cardShape, new k12(gradient, null, 0L, 9187343241974906880L), null, 6), 20.0F);
            eg0 columnPolicy = dg0.a(f52.d, n6.n, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            wp2 locals = composer.l();
            t82 materialized = wk4.z(composer, cardModifier);
            li0.V.getClass();
            tj0 nodeFactory = ki0.b;
            composer.g0();
            // Every layout node in this file opens with this same sequence, then sets the measure
            // policy, locals, key hash and modifier in that fixed order.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            fe setMeasurePolicy = ki0.f;
            re4.k(composer, setMeasurePolicy, columnPolicy);
            fe setLocals = ki0.e;
            re4.k(composer, setLocals, locals);
            Integer keyHashBoxed = keyHash;
            fe setKeyHash = ki0.g;
            re4.g(composer, keyHashBoxed, setKeyHash);
            j8 applyKeyHash = ki0.h;
            re4.j(composer, applyKeyHash);
            fe setModifier = ki0.d;
            re4.k(composer, setModifier, materialized);
            du centerVertically = n6.l;
            ci start = f52.b;
            c83 titleRowPolicy = a83.a(start, centerVertically, composer, 48);
            int titleRowKeyHash = Long.hashCode(composer.T);
            wp2 titleRowLocals = composer.l();
            t82 titleRowModifier = wk4.z(composer, modifier);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, titleRowPolicy);
            re4.k(composer, setLocals, titleRowLocals);
            CompositionStrings.updateKeyHash(titleRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
            re4.k(composer, setModifier, titleRowModifier);
            t82 iconCircle = f9.v(ih3.k(modifier, 34.0F), v73.a);
            long white = of0.e;
            t82 iconBackground = ai2.r(iconCircle, of0.c(0.16F, white), sx.m);
            n62 iconBoxPolicy = aw.d(n6.f, false);
            int iconBoxKeyHash = Long.hashCode(composer.T);
            wp2 iconBoxLocals = composer.l();
            t82 iconBoxModifier = wk4.z(composer, iconBackground);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, iconBoxPolicy);
            re4.k(composer, setLocals, iconBoxLocals);
            CompositionStrings.updateKeyHash(iconBoxKeyHash, composer, setKeyHash, composer, applyKeyHash);
            re4.k(composer, setModifier, iconBoxModifier);
            pn1 icon = oz3.x();
            long iconTint = nq1.f(4294959792L);
            pl1.a(icon, null, ih3.k(modifier, 18.0F), iconTint, composer, 3504, 0);
            composer.p(true);
            i23.a(composer, ih3.o(modifier, 10.0F));
            tu3.b("我的插画积分", null, nq1.f(4294961607L), cw2.m(14), oa1.f, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
            AudioSourceState.endNodeAndSpace(composer, true, modifier, 14.0F, composer);
            // Each branch opens its group with its own c0 constant and closes it with p(false). A
            // new branch needs a distinct constant and the same close.
            if (loggedIn) {
                composer.c0(-887042318);
                c83 balanceRowPolicy = a83.a(start, n6.m, composer, 48);
                int balanceRowKeyHash = Long.hashCode(composer.T);
                wp2 balanceRowLocals = composer.l();
                t82 balanceRowModifier = wk4.z(composer, modifier);
                composer.g0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.p0();
                }
                re4.k(composer, setMeasurePolicy, balanceRowPolicy);
                re4.k(composer, setLocals, balanceRowLocals);
                CompositionStrings.updateKeyHash(balanceRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                re4.k(composer, setModifier, balanceRowModifier);
                // The balance is shown as a plain number with no grouping or unit formatting; the
                // unit text follows as a separate piece.
                String balance = String.valueOf(DailyQuota2.pointsBalance.h());
                long balanceSize = cw2.m(44);
                oa1 balanceWeight = oa1.h;
                bj1 baseline = s6.a;
                tu3.b(balance, new c84(baseline), white, balanceSize, balanceWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262056);
                i23.a(composer, ih3.o(modifier, 6.0F));
                long unitColor = nq1.f(4294961607L);
                long unitSize = cw2.m(15);
                tu3.b("积分", new c84(baseline), unitColor, unitSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966,
                        0, 262120);
                composer.p(true);
                composer.p(false);
            } else {
                composer.c0(-886506018);
                tu3.b("登录后查看积分余额", null, white, cw2.m(20), oa1.h, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
                composer.p(false);
            }
            i23.a(composer, ih3.f(modifier, 14.0F));
            c83 tagRowPolicy = a83.a(new fi(8.0F, true, new m4(1, (byte) 0)), n6.k, composer, 6);
            int tagRowKeyHash = Long.hashCode(composer.T);
            wp2 tagRowLocals = composer.l();
            t82 tagRowModifier = wk4.z(composer, modifier);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, tagRowPolicy);
            re4.k(composer, setLocals, tagRowLocals);
            CompositionStrings.updateKeyHash(tagRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
            re4.k(composer, setModifier, tagRowModifier);
            // The remaining-gift tag goes first in this row, before the fixed exchange-rate tag.
            // It is left out for guests and when gifts are switched off.
            if (loggedIn && giftEnabled) {
                composer.c0(-1285632266);
                PointsRuleText(AudioSourceState.formatFraction(DailyQuota2.remainingGiftToday(), DailyQuota2.dailyGiftQuota.h(), "今日赠送剩余 ", "/", " 次"), composer, 0);
            } else {
                composer.c0(-1301164847);
            }
            composer.p(false);
            // This text is a constant, so the caller passes 6. That sets the argument's bits and
            // lets PointsRuleText skip its change check.
            PointsRuleText("1 积分 = 生成 1 次插画", composer, 6);
            composer.p(true);
            if (loggedIn && giftEnabled) {
                composer.c0(-886038352);
                i23.a(composer, ih3.f(modifier, 10.0F));
                int dailyGift = DailyQuota2.dailyGiftQuota.h();
                // LIFETIME is tested before isMember, so a lifetime plan gets the lifetime text
                // even when isMember is also true. The "3" in the hint texts is fixed wording and
                // is not read from dailyGiftQuota, so the two can drift apart.
                tu3.b(ActivePlanStore.currentPlan() == MembershipPlan.LIFETIME
                        ? CompositionStrings.wrapNumber(dailyGift, "永久会员 · 每天赠送 ", " 次插画（高品质模型）")
                        : ActivePlanStore.isMember()
                        ? CompositionStrings.wrapNumber(dailyGift, "会员 · 每天赠送 ", " 次插画（升级永久会员每天 3 次）")
                        : CompositionStrings.wrapNumber(dailyGift, "非会员 · 每天赠送 ", " 次插画（永久会员每天 3 次）"), null,
                        of0.c(0.85F, nq1.f(4294961607L)), cw2.m(12), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 24960, 0, 262122);
            } else {
                composer.c0(-901779594);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            // The restart action keeps the caller's original i rather than any computed value, so
            // a rerun starts from the same input as this call.
            scope.d = new LambdaAdapter(i, 14);
        }
    }

    /**
     * Small tag showing the given text in white over a translucent white background (0.16), padded
     * 10 by 5.
     */
    public static final void PointsRuleText(String str, gj0 composer, int i) {
        composer.e0(-1304018246);
        int dirty;
        // Bits 1–2 of dirty record the state of str: 4 means changed and 2 means unchanged. When
        // the caller has already set those bits, as with 6 for a literal, the comparison is
        // skipped.
        if ((i & 6) == 0) {
            dirty = i | (composer.f(str) ? 4 : 2);
        } else {
            dirty = i;
        }
        // The body is skipped only when bits 0–1 read exactly 2, that is, when str is known to be
        // unchanged.
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            long white = of0.e;
            long fontSize = cw2.l(11.5);
            oa1 weight = oa1.f;
            tu3.b(str, f9.T(ai2.r(f9.v(q82.a, v73.a), of0.c(0.16F, white), sx.m), 10.0F, 5.0F), white, fontSize, weight, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, dirty & 0xe | 0x186180, 0, 262056);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            // The restart uses i, not dirty, so the change check on str runs again on restart.
            scope.d = new StringRestartAction(str, i, 0);
        }
    }

    /**
     * Bottom sheet over a dimmed scrim. The balance card, pack list, payment methods, FAQ and
     * agreement checkbox sit in a scrolling area, with the amount due and the pay button below it.
     */
    public static final void PointsPackageScreen(Function0 onClose, gj0 composer, int i) {
        eu center = n6.f;
        ci start = f52.b;
        du centerVertically = n6.l;
        cu alignStart = n6.n;
        di top = f52.d;
        du alignTop = n6.k;
        // getClass throws NullPointerException right away for a null onClose, before any state is
        // created.
        onClose.getClass();
        composer.e0(1512142367);
        if (composer.T(i & 1, (i & 3) != 2)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            // Each remembered value below is created only when its slot reads back as the empty
            // marker, and is then stored. These reads run in this fixed order on every pass, so
            // inserting, removing or reordering one shifts every read that follows.
            Object scopeSlot = composer.Q();
            u74 empty = oi0.a;
            if (scopeSlot == empty) {
                scopeSlot = ia4.v(composer);
                composer.m0(scopeSlot);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeSlot;
            Object packSlot = composer.Q();
            if (packSlot == empty) {
                // PACK_80 is the selected pack when the screen is first composed.
                packSlot = r03.D(EffectCallback.PACK_80);
                composer.m0(packSlot);
            }
            ld2 selectedPack = (ld2) packSlot;
            Object methodSlot = composer.Q();
            PaymentMethod alipay = PaymentMethod.ALIPAY;
            PaymentMethod wechat = PaymentMethod.WECHAT;
            PaymentMethodCompanion companion = PaymentMethod.Companion;
            if (methodSlot == empty) {
                companion.getClass();
                // The starting method is taken from the same [WECHAT, ALIPAY] list the option row
                // shows below.
                methodSlot = r03.D((PaymentMethod) gf0.t0(u31.R(new PaymentMethod[]{wechat, alipay})));
                composer.m0(methodSlot);
            }
            ld2 selectedMethod = (ld2) methodSlot;
            Object payingSlot = composer.Q();
            if (payingSlot == empty) {
                // paying, agreed, agreementVisible and resultVisible all start false. The
                // agreement box starts unticked whenever this screen is freshly composed.
                payingSlot = r03.D(Boolean.FALSE);
                composer.m0(payingSlot);
            }
            ld2 paying = (ld2) payingSlot;
            Object agreedSlot = composer.Q();
            if (agreedSlot == empty) {
                agreedSlot = r03.D(Boolean.FALSE);
                composer.m0(agreedSlot);
            }
            ld2 agreed = (ld2) agreedSlot;
            Object agreementSlot = composer.Q();
            if (agreementSlot == empty) {
                agreementSlot = r03.D(Boolean.FALSE);
                composer.m0(agreementSlot);
            }
            ld2 agreementVisible = (ld2) agreementSlot;
            Object resultSlot = composer.Q();
            if (resultSlot == empty) {
                resultSlot = r03.D(Boolean.FALSE);
                composer.m0(resultSlot);
            }
            ld2 resultVisible = (ld2) resultSlot;
            Object messageSlot = composer.Q();
            if (messageSlot == empty) {
                // A null message means no message dialog; any non-null text opens one.
                messageSlot = r03.D(null);
                composer.m0(messageSlot);
            }
            ld2 message = (ld2) messageSlot;
            Object syncSlot = composer.Q();
            if (syncSlot == empty) {
                syncSlot = new MembershipSyncTask(2, null, 2);
                composer.m0(syncSlot);
            }
            Function2 syncEffect = (Function2) syncSlot;
            Unit unit = Unit.INSTANCE;
            // The sync task is keyed on the constant unit, so its key never changes from one pass
            // to the next.
            ia4.g(composer, syncEffect, unit);
            w51 fillMaxSize = ih3.c;
            long scrimColor = of0.c(0.45F, of0.b);
            gj1 rectangle = sx.m;
            // Full-screen scrim with 0.45 alpha over of0.b. The tap handler attached next is built
            // from onClose.
            t82 scrim = ai2.r(fillMaxSize, scrimColor, rectangle);
            Object scrimTapSlot = composer.Q();
            if (scrimTapSlot == empty) {
                scrimTapSlot = new PointsBalanceCardOwner(onClose, 0);
                composer.m0(scrimTapSlot);
            }
            t82 scrimModifier = hp3.a(scrim, unit, (PointerInputEventHandler) scrimTapSlot);
            n62 rootPolicy = aw.d(n6.b, false);
            int rootKeyHash = Long.hashCode(composer.T);
            wp2 rootLocals = composer.l();
            t82 rootModifier = wk4.z(composer, scrimModifier);
            li0.V.getClass();
            tj0 nodeFactory = ki0.b;
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            fe setMeasurePolicy = ki0.f;
            re4.k(composer, setMeasurePolicy, rootPolicy);
            fe setLocals = ki0.e;
            re4.k(composer, setLocals, rootLocals);
            Integer rootKeyHashBoxed = rootKeyHash;
            fe setKeyHash = ki0.g;
            re4.g(composer, rootKeyHashBoxed, setKeyHash);
            j8 applyKeyHash = ki0.h;
            re4.j(composer, applyKeyHash);
            fe setModifier = ki0.d;
            re4.k(composer, setModifier, rootModifier);
            ew boxScope = ew.a;
            eu bottomCenter = n6.i;
            q82 modifier = q82.a;
            // The sheet spans the full width and 0.94 of the height, aligned to the bottom center
            // of the scrim box.
            t82 sheetSize = ih3.b(ih3.d(boxScope.a(modifier, bottomCenter), 1.0F), 0.94F);
            Object sheetTapSlot = composer.Q();
            if (sheetTapSlot == empty) {
                // The sheet carries its own pointer handler, separate from the scrim's onClose
                // handler.
                sheetTapSlot = PointerHandlers.swallowTaps;
                composer.m0(sheetTapSlot);
            }
            t82 sheetShape = f9.v(hp3.a(sheetSize, unit, (PointerInputEventHandler) sheetTapSlot), v73.c(24.0F, 24.0F));
            long sheetColor = ColorRose;
            t82 sheetModifier = ai2.r(sheetShape, sheetColor, rectangle);
            eg0 sheetPolicy = dg0.a(top, alignStart, composer, 0);
            int sheetKeyHash = Long.hashCode(composer.T);
            wp2 sheetLocals = composer.l();
            t82 sheetMaterialized = wk4.z(composer, sheetModifier);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, sheetPolicy);
            re4.k(composer, setLocals, sheetLocals);
            CompositionStrings.updateKeyHash(sheetKeyHash, composer, setKeyHash, composer, applyKeyHash);
            re4.k(composer, setModifier, sheetMaterialized);
            // 可滚动的内容区
            t82 contentModifier = f9.W(0.0F, 14.0F, 0.0F, 16.0F, 5,
                    f9.U(ur1.Q(ih3.d(modifier, 1.0F).d(new hw1(1.0F, true)), ur1.K(composer), true), 18.0F, 0.0F, 2));
            eg0 contentPolicy = dg0.a(top, alignStart, composer, 0);
            int contentKeyHash = Long.hashCode(composer.T);
            wp2 contentLocals = composer.l();
            t82 contentMaterialized = wk4.z(composer, contentModifier);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, contentPolicy);
            re4.k(composer, setLocals, contentLocals);
            CompositionStrings.updateKeyHash(contentKeyHash, composer, setKeyHash, composer, applyKeyHash);
            re4.k(composer, setModifier, contentMaterialized);
            c83 headerPolicy = a83.a(start, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.T);
            wp2 headerLocals = composer.l();
            t82 headerModifier = wk4.z(composer, modifier);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, headerPolicy);
            re4.k(composer, setLocals, headerLocals);
            CompositionStrings.updateKeyHash(headerKeyHash, composer, setKeyHash, composer, applyKeyHash);
            re4.k(composer, setModifier, headerModifier);
            t82 closeShape = ai2.r(f9.v(ih3.k(modifier, 32.0F), v73.a), of0.e, rectangle);
            Object closeSlot = composer.Q();
            if (closeSlot == empty) {
                closeSlot = new CallbackInvoker(23, onClose, false);
                composer.m0(closeSlot);
            }
            t82 closeModifier = ql1.z(15, (Function0) closeSlot, closeShape, null, false);
            n62 closePolicy = aw.d(center, false);
            int closeKeyHash = Long.hashCode(composer.T);
            wp2 closeLocals = composer.l();
            t82 closeMaterialized = wk4.z(composer, closeModifier);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, closePolicy);
            re4.k(composer, setLocals, closeLocals);
            CompositionStrings.updateKeyHash(closeKeyHash, composer, setKeyHash, composer, applyKeyHash);
            re4.k(composer, setModifier, closeMaterialized);
            pl1.a(qv.s(), null, ih3.k(modifier, 14.0F), ColorGray, composer, 3504, 0);
            composer.p(true);
            // The title sits between two equal flexible spacers.
            i23.a(composer, d83.a(1.0F));
            long titleSize = cw2.m(17);
            oa1 titleWeight = oa1.h;
            tu3.b("插画积分", null, ColorGreen, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    1597830, 0, 262058);
            i23.a(composer, d83.a(1.0F));
            // This spacer is as wide as the 32-wide close button on the left. That balances the
            // row so the title lands in its true center.
            i23.a(composer, ih3.k(modifier, 32.0F));
            AudioSourceState.endNodeAndSpace(composer, true, modifier, 16.0F, composer);
            PointsBalanceCard(0, composer);
            i23.a(composer, ih3.f(modifier, 20.0F));
            // 积分包列表
            long sectionSize = cw2.m(15);
            tu3.b("选择积分包", null, ColorTeal, sectionSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    1597830, 0, 262058);
            i23.a(composer, ih3.f(modifier, 10.0F));
            t82 packsModifier = f9.W(0.0F, 8.0F, 0.0F, 0.0F, 13, ih3.d(modifier, 1.0F));
            c83 packsPolicy = a83.a(new fi(12.0F, true, new m4(1, (byte) 0)), alignTop, composer, 6);
            int packsKeyHash = Long.hashCode(composer.T);
            wp2 packsLocals = composer.l();
            t82 packsMaterialized = wk4.z(composer, packsModifier);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, packsPolicy);
            re4.k(composer, setLocals, packsLocals);
            CompositionStrings.updateKeyHash(packsKeyHash, composer, setKeyHash, composer, applyKeyHash);
            re4.k(composer, setModifier, packsMaterialized);
            composer.c0(1017832597);
            u11 packs = EffectCallback.entries;
            packs.getClass();
            q0 packIterator = new q0(packs);
            while (packIterator.hasNext()) {
                EffectCallback pack = (EffectCallback) packIterator.next();
                // Packs are enum constants, so an identity comparison is enough to test selection.
                boolean selected = pack == (EffectCallback) selectedPack.getValue();
                t82 itemModifier = d83.a(1.0F);
                boolean changed = composer.d(pack.ordinal());
                Object selectSlot = composer.Q();
                // The select action is rebuilt only on first pass or when this pack's ordinal
                // reports a change. It holds the selectedPack state object, not its current value.
                if (changed || selectSlot == empty) {
                    selectSlot = new TaskDispatcher(20, pack, selectedPack);
                    composer.m0(selectSlot);
                }
                PointsPackageItem(pack, selected, itemModifier, (Function0) selectSlot, composer, 0);
            }
            composer.p(false);
            composer.p(true);
            i23.a(composer, ih3.f(modifier, 18.0F));
            // 支付方式
            long labelSize = cw2.m(12);
            oa1 labelWeight = oa1.f;
            tu3.b("支付方式", null, ColorGray, labelSize, labelWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    1597830, 0, 262058);
            i23.a(composer, ih3.f(modifier, 8.0F));
            c83 methodsPolicy = a83.a(new fi(10.0F, true, new m4(1, (byte) 0)), alignTop, composer, 6);
            int methodsKeyHash = Long.hashCode(composer.T);
            wp2 methodsLocals = composer.l();
            t82 methodsModifier = wk4.z(composer, modifier);
            li0.V.getClass();
            tj0 methodsNodeFactory = ki0.b;
            composer.g0();
            if (composer.S) {
                composer.k(methodsNodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, ki0.f, methodsPolicy);
            re4.k(composer, ki0.e, methodsLocals);
            re4.g(composer, methodsKeyHash, ki0.g);
            re4.j(composer, ki0.h);
            re4.k(composer, ki0.e(), methodsModifier);
            composer.c0(-47134577);
            companion.getClass();
            // This is the same two-entry list, in the same order, as the starting choice above.
            // Its order sets the order of the options in the row.
            for (PaymentMethod method : (List<PaymentMethod>) u31.R(new PaymentMethod[]{wechat, alipay})) {
                boolean selected = (PaymentMethod) selectedMethod.getValue() == method;
                hw1 weight = new hw1(1.0F, true);
                // As with packs, the select action is rebuilt only on first pass or when this
                // method's ordinal reports a change.
                boolean changed = composer.d(method.ordinal());
                Object selectSlot = composer.Q();
                if (changed || selectSlot == empty) {
                    selectSlot = new PaymentMethodSelectAction(method, selectedMethod, 0);
                    composer.m0(selectSlot);
                }
                PaymentOption.PaymentOptionItem(method, selected, weight, (Function0) selectSlot, composer, 0);
            }
            composer.t();
            composer.s();
            i23.a(composer, ih3.f(modifier, 18.0F));
            PointsUsageFaq(0, composer);
            i23.a(composer, ih3.f(modifier, 14.0F));
            // 协议勾选
            c83 agreementRowPolicy = a83.a(start, alignTop, composer, 48);
            int agreementRowKeyHash = Long.hashCode(oz3.z(composer));
            wp2 agreementRowLocals = composer.A();
            t82 agreementRowModifier = wk4.z(composer, modifier);
            li0.V.getClass();
            tj0 agreementRowNodeFactory = ki0.b();
            composer.g0();
            if (composer.E()) {
                composer.k(agreementRowNodeFactory);
            } else {
                composer.p0();
            }
            AudioSourceState.finishNode(composer, AudioSourceState.setRowPolicy(composer, agreementRowPolicy, composer, agreementRowLocals, agreementRowKeyHash), composer, composer, agreementRowModifier);
            t82 checkboxShape = f9.v(ih3.k(f9.W(0.0F, 1.0F, 0.0F, 0.0F, 13, modifier), 18.0F), v73.b(5.0F));
            // When ticked, the box fills gold. When unticked, it uses ql1.R() and a gray border,
            // which turns gold once ticked.
            boolean agreedValue = (Boolean) agreed.getValue();
            long gold = ColorGold;
            long checkboxColor;
            if (agreedValue) {
                checkboxColor = gold;
            } else {
                int colorMarker = of0.j;
                checkboxColor = ql1.R();
            }
            t82 checkboxBackground = ai2.s(checkboxColor, checkboxShape);
            t82 checkboxBorder = fu1.j(1.0F, !((Boolean) agreed.getValue()).booleanValue() ? ColorGray : gold, checkboxBackground, v73.b(5.0F));
            Object interactionSlot = composer.Q();
            if (interactionSlot == empty) {
                interactionSlot = v52.i();
                composer.m0(interactionSlot);
            }
            nc2 interactionSource = (nc2) interactionSlot;
            Object toggleAgreedSlot = composer.Q();
            if (toggleAgreedSlot == empty) {
                // The toggle action is built once on the agreed state object, so later passes
                // reuse it.
                toggleAgreedSlot = new StateAction(agreed, 10);
                composer.m0(toggleAgreedSlot);
            }
            t82 checkboxModifier = ql1.y(checkboxBorder, interactionSource, null, false, null, (Function0) toggleAgreedSlot, 28);
            n62 checkboxPolicy = aw.d(center, false);
            int checkboxKeyHash = Long.hashCode(oz3.z(composer));
            wp2 checkboxLocals = composer.A();
            t82 checkboxMaterialized = wk4.z(composer, checkboxModifier);
            tj0 checkboxNodeFactory = ki0.b();
            composer.g0();
            if (composer.E()) {
                composer.k(checkboxNodeFactory);
            } else {
                composer.p0();
            }
            AudioSourceState.finishNode(composer, AudioSourceState.setBoxPolicy(composer, checkboxPolicy, composer, checkboxLocals, checkboxKeyHash), composer, composer, checkboxMaterialized);
            // The check icon is drawn only while agreed is true. The other branch opens an empty
            // group so both paths stay balanced.
            if ((Boolean) agreed.getValue()) {
                composer.c0(1720609371);
                pn1 checkIcon = ai2.B();
                int colorMarker = of0.j;
                long checkTint = ql1.R();
                pl1.a(checkIcon, null, ih3.k(modifier, 12.0F), checkTint, composer, 3504, 0);
            } else {
                composer.c0(1712982286);
            }
            composer.t();
            composer.s();
            i23.a(composer, ih3.o(modifier, 8.0F));
            c83 agreementTextPolicy = a83.a(start, alignTop, composer, 0);
            int agreementTextKeyHash = Long.hashCode(oz3.z(composer));
            wp2 agreementTextLocals = composer.A();
            t82 agreementTextModifier = wk4.z(composer, modifier);
            tj0 agreementTextNodeFactory = ki0.b();
            composer.g0();
            if (composer.E()) {
                composer.k(agreementTextNodeFactory);
            } else {
                composer.p0();
            }
            AudioSourceState.finishNode(composer, AudioSourceState.setRowPolicy(composer, agreementTextPolicy, composer, agreementTextLocals, agreementTextKeyHash), composer, composer, agreementTextModifier);
            long agreementSize = cw2.m(12);
            long gray = ColorGray;
            tu3.b("我已阅读并同意", null, gray, agreementSize, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 24966, 0, 262122);
            long linkSize = cw2.m(12);
            oa1 regularWeight = oa1.b;
            oa1 linkWeight = ur1.B();
            Object showAgreementSlot = composer.Q();
            if (showAgreementSlot == empty) {
                // The agreement link only raises agreementVisible. The dialog itself is drawn
                // further down, outside the sheet.
                showAgreementSlot = new StateAction(agreementVisible, 11);
                composer.m0(showAgreementSlot);
            }
            tu3.b("《会员服务协议》", ql1.z(15, (Function0) showAgreementSlot, modifier, null, false), ColorGold, linkSize,
                    linkWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262056);
            composer.s();
            composer.s();
            composer.s();
            // 底部应付金额与支付按钮
            t82 footerModifier = f9.W(0.0F, 10.0F, 0.0F, 16.0F, 5, f9.U(ai2.s(sheetColor, ih3.e(modifier)), 18.0F, 0.0F, 2));
            eg0 footerPolicy = dg0.a(top, alignStart, composer, 0);
            int footerKeyHash = Long.hashCode(oz3.z(composer));
            wp2 footerLocals = composer.A();
            t82 footerMaterialized = wk4.z(composer, footerModifier);
            tj0 footerNodeFactory = ki0.b();
            composer.g0();
            if (composer.E()) {
                composer.k(footerNodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, ki0.d(), footerPolicy);
            re4.k(composer, ki0.f(), footerLocals);
            AudioSourceState.finishNode(composer, footerKeyHash, composer, composer, footerMaterialized);
            c83 totalRowPolicy = a83.a(start, centerVertically, composer, 48);
            int totalRowKeyHash = Long.hashCode(oz3.z(composer));
            wp2 totalRowLocals = composer.A();
            t82 totalRowModifier = wk4.z(composer, modifier);
            tj0 totalRowNodeFactory = ki0.b();
            composer.g0();
            if (composer.E()) {
                composer.k(totalRowNodeFactory);
            } else {
                composer.p0();
            }
            AudioSourceState.finishNode(composer, AudioSourceState.setRowPolicy(composer, totalRowPolicy, composer, totalRowLocals, totalRowKeyHash), composer, composer, totalRowModifier);
            long totalLabelSize = cw2.m(13);
            bj1 baseline = s6.a;
            tu3.b("应付金额", new c84(baseline), gray, totalLabelSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    24966, 0, 262120);
            i23.a(composer, ih3.o(modifier, 8.0F));
            // Both the price and the point count are read from selectedPack on every pass, so the
            // footer follows each new pick.
            String price = AudioSourceState.withPrefix(((EffectCallback) selectedPack.getValue()).price, "¥");
            long priceSize = cw2.m(22);
            oa1 priceWeight = ur1.x();
            tu3.b(price, new c84(baseline), ColorPink, priceSize, priceWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262056);
            i23.a(composer, ih3.o(modifier, 6.0F));
            String pointsLabel = ((EffectCallback) selectedPack.getValue()).totalPoints() + " 积分";
            long pointsSize = cw2.m(12);
            tu3.b(pointsLabel, new c84(baseline), gray, pointsSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262120);
            composer.s();
            i23.a(composer, ih3.f(modifier, 10.0F));
            t82 payShape = f9.v(ih3.e(modifier), v73.b(16.0F));
            t82 payBackground = ai2.s(nq1.f(4294957211L), payShape);
            // The pay click stays disabled while paying is true, so a second tap cannot start
            // another payment while one is in progress.
            boolean payEnabled = !(Boolean) paying.getValue();
            // The pay action is rebuilt only when context or coroutineScope changes. It holds the
            // state objects themselves (agreed, paying, resultVisible, message, selectedPack,
            // selectedMethod) rather than their values, so selection changes do not require a new
            // instance.
            boolean payChanged = composer.h(context) | composer.h(coroutineScope);
            Object paySlot = composer.Q();
            if (payChanged || paySlot == empty) {
                paySlot = new SubtitleSemantics(context, coroutineScope, agreed, paying, resultVisible, message, selectedPack, selectedMethod);
                composer.m0(paySlot);
            }
            t82 payModifier = f9.U(ql1.z(14, (Function0) paySlot, payBackground, null, payEnabled), 0.0F, 15.0F, 1);
            n62 payPolicy = aw.d(center, false);
            int payKeyHash = Long.hashCode(oz3.z(composer));
            wp2 payLocals = composer.A();
            t82 payMaterialized = wk4.z(composer, payModifier);
            tj0 payNodeFactory = ki0.b();
            composer.g0();
            if (composer.E()) {
                composer.k(payNodeFactory);
            } else {
                composer.p0();
            }
            AudioSourceState.finishNode(composer, AudioSourceState.setBoxPolicy(composer, payPolicy, composer, payLocals, payKeyHash), composer, composer, payMaterialized);
            // While paying, a 20-size progress indicator replaces the label. That leaves the
            // method and price off the button until paying turns false.
            if ((Boolean) paying.getValue()) {
                composer.c0(218096686);
                wy2.a(ih3.k(modifier, 20.0F), ColorTeal, 2.0F, 0L, 0, 0.0F, composer, 438, 56);
                composer.t();
            } else {
                composer.c0(218240061);
                // For example, a pack priced 30 with 330 total points gives "<method label>支付 ¥30
                // · 购买 330 积分". The price is an int, so no decimals appear.
                String payLabel = ((PaymentMethod) selectedMethod.getValue()).label + "支付 ¥" + ((EffectCallback) selectedPack.getValue()).price
                        + " · 购买 " + ((EffectCallback) selectedPack.getValue()).totalPoints() + " 积分";
                int colorMarker = of0.j;
                tu3.b(payLabel, null, ql1.M(), cw2.m(16), ur1.x(), 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0,
                        262058);
                composer.t();
            }
            composer.s();
            composer.s();
            composer.s();
            // The three dialogs come after the sheet inside the root box. Each is shown from its
            // own state, and each branch opens a group even when nothing is drawn, so the group
            // sequence stays the same.
            if ((Boolean) agreementVisible.getValue()) {
                composer.c0(-1261765759);
                // The agreement body is whatever LegalTexts.getLifetimeLabel() returns.
                String agreementText = LegalTexts.getLifetimeLabel();
                Object closeAgreementSlot = composer.Q();
                if (closeAgreementSlot == empty) {
                    closeAgreementSlot = new StateAction(agreementVisible, 12);
                    composer.m0(closeAgreementSlot);
                }
                v52.h("会员服务协议", agreementText, (Function0) closeAgreementSlot, composer, 390);
            } else {
                composer.c0(-1274464227);
            }
            composer.t();
            if ((Boolean) resultVisible.getValue()) {
                composer.c0(-1261458921);
                Object dismissResultSlot = composer.Q();
                if (dismissResultSlot == empty) {
                    dismissResultSlot = new StateAction(resultVisible, 13);
                    composer.m0(dismissResultSlot);
                }
                Function0 dismissResult = (Function0) dismissResultSlot;
                Object confirmResultSlot = composer.Q();
                if (confirmResultSlot == empty) {
                    // Dismiss and confirm both act on resultVisible, but with different action
                    // codes (13 and 8).
                    confirmResultSlot = new StateAction(resultVisible, 8);
                    composer.m0(confirmResultSlot);
                }
                PurchaseDialogs.StatusDialog(dismissResult, (Function0) confirmResultSlot, composer, 54);
            } else {
                composer.c0(-1274464227);
            }
            composer.t();
            String value = (String) message.getValue();
            if (value == null) {
                composer.c0(-1261266350);
            } else {
                composer.c0(-1261266349);
                Object messageConfirmSlot = composer.Q();
                if (messageConfirmSlot == empty) {
                    // The confirm action holds both message and resultVisible, while dismiss holds
                    // only message.
                    messageConfirmSlot = new StateUpdateAction2(message, resultVisible, 10);
                    composer.m0(messageConfirmSlot);
                }
                Function0 messageConfirm = (Function0) messageConfirmSlot;
                Object messageDismissSlot = composer.Q();
                if (messageDismissSlot == empty) {
                    messageDismissSlot = new StateAction(message, 9);
                    composer.m0(messageDismissSlot);
                }
                PurchaseDialogs.MessageDialog(value, messageConfirm, (Function0) messageDismissSlot, composer, 432);
            }
            composer.t();
            composer.s();
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            // The restart keeps onClose and the original i.
            scope.e(new ComposableSlotContent(i, 6, onClose));
        }
    }

    /**
     * One selectable pack card. It shows the total points, a base-plus-bonus or illustration-count
     * line, the price and the price per illustration. A bonus badge is added when bonusPoints > 0.
     */
    public static final void PointsPackageItem(EffectCallback pack, boolean selected, t82 itemModifier, Function0 onSelect, gj0 composer, int i) {
        composer.e0(-1423983726);
        // Change bits for each argument: pack 4/2 (compared by ordinal), selected 32/16,
        // itemModifier 256/128, onSelect 2048/1024.
        int dirty = i | (composer.d(pack.ordinal()) ? 4 : 2) | (composer.g(selected) ? 32 : 16) | (composer.f(itemModifier) ? 256 : 128)
                | (composer.h(onSelect) ? 2048 : 1024);
        // 0x493 is 1171, which is 1 + 2 + 16 + 128 + 1024. The body is skipped only when the
        // masked value equals 1170 (2 + 16 + 128 + 1024), meaning all four arguments are known
        // unchanged.
        if (composer.T(dirty & 1, (dirty & 0x493) != 1170)) {
            n62 rootPolicy = aw.d(n6.b, false);
            int rootKeyHash = Long.hashCode(composer.T);
            wp2 rootLocals = composer.l();
            t82 rootModifier = wk4.z(composer, itemModifier);
            li0.V.getClass();
            tj0 nodeFactory = ki0.b;
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            fe setMeasurePolicy = ki0.f;
            re4.k(composer, setMeasurePolicy, rootPolicy);
            fe setLocals = ki0.e;
            re4.k(composer, setLocals, rootLocals);
            Integer rootKeyHashBoxed = rootKeyHash;
            fe setKeyHash = ki0.g;
            re4.g(composer, rootKeyHashBoxed, setKeyHash);
            j8 applyKeyHash = ki0.h;
            re4.j(composer, applyKeyHash);
            fe setModifier = ki0.d;
            re4.k(composer, setModifier, rootModifier);
            q82 modifier = q82.a;
            t82 cardShape = f9.v(ih3.d(modifier, 1.0F), v73.b(18.0F));
            // A selected card gets its own background and a thicker gold border (1.8). An
            // unselected card is white with a 1.0 mint border.
            long background = selected ? nq1.f(4294963670L) : of0.e;
            gj1 rectangle = sx.m;
            t82 cardBackground = ai2.r(cardShape, background, rectangle);
            float borderWidth = selected ? 1.8F : 1.0F;
            long borderColor = ColorMint;
            long dividerColor;
            if (selected) {
                long gold = ColorGold;
                // The divider stays ColorMint in both states; only the border switches to gold.
                dividerColor = borderColor;
                borderColor = gold;
            } else {
                dividerColor = borderColor;
            }
            t82 cardBorder = fu1.j(borderWidth, borderColor, cardBackground, v73.b(18.0F));
            Object interactionSlot = composer.Q();
            u74 empty = oi0.a;
            nc2 interactionSource = (nc2) (interactionSlot == empty ? CompositionStrings.rememberInteractionSource(composer) : interactionSlot);
            // 0x1c00 covers onSelect's bits (1024 + 2048 + 4096). The value 2048 means onSelect
            // changed, so the click action is rebuilt.
            boolean callbackChanged = (dirty & 0x1c00) == 2048;
            Object clickSlot = composer.Q();
            if (callbackChanged || clickSlot == empty) {
                clickSlot = new CallbackInvoker(24, onSelect, false);
                composer.m0(clickSlot);
            }
            t82 cardModifier = f9.T(ql1.y(cardBorder, interactionSource, null, false, null, (Function0) clickSlot, 28), 12.0F, 18.0F);
            cu centerHorizontally = n6.o;
            eg0 columnPolicy = dg0.a(f52.d, centerHorizontally, composer, 48);
            int columnKeyHash = Long.hashCode(composer.T);
            wp2 columnLocals = composer.l();
            t82 columnModifier = wk4.z(composer, cardModifier);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, columnPolicy);
            re4.k(composer, setLocals, columnLocals);
            CompositionStrings.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
            re4.k(composer, setModifier, columnModifier);
            du bottom = n6.m;
            ci start = f52.b;
            c83 pointsRowPolicy = a83.a(start, bottom, composer, 48);
            int pointsRowKeyHash = Long.hashCode(composer.T);
            wp2 pointsRowLocals = composer.l();
            t82 pointsRowModifier = wk4.z(composer, modifier);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, pointsRowPolicy);
            re4.k(composer, setLocals, pointsRowLocals);
            CompositionStrings.updateKeyHash(pointsRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
            re4.k(composer, setModifier, pointsRowModifier);
            // price and totalPoints are ints, so the price text and the per-use figure below both
            // start from whole numbers.
            int totalPoints = pack.totalPoints();
            int price = pack.price;
            int bonus = pack.bonusPoints;
            String pointsText = String.valueOf(totalPoints);
            long pointsSize = cw2.m(32);
            oa1 titleWeight = oa1.h;
            bj1 baseline = s6.a;
            c84 alignBaseline = new c84(baseline);
            long pointsColor = ColorTeal;
            tu3.b(pointsText, alignBaseline, pointsColor, pointsSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262056);
            i23.a(composer, ih3.o(modifier, 3.0F));
            long unitSize = cw2.m(13);
            tu3.b("积分", new c84(baseline), pointsColor, unitSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0,
                    262120);
            AudioSourceState.endNodeAndSpace(composer, true, modifier, 4.0F, composer);
            // With a bonus, the line shows base and bonus, for example base 300 and bonus 30 give
            // "300 积分 + 赠送 30 积分". Without a bonus it shows "可生成 N 次插画" with N = totalPoints,
            // matching 1 point per illustration.
            String detail = bonus > 0 ? pack.basePoints + " 积分 + 赠送 " + bonus + " 积分"
                    : CompositionStrings.wrapNumber(pack.totalPoints(), "可生成 ", " 次插画");
            long highlight = ColorPink;
            // The bonus line is drawn in pink with a heavier weight; the plain line is drawn in
            // gray.
            tu3.b(detail, null, bonus > 0 ? highlight : ColorGray, cw2.l(11.5), bonus > 0 ? oa1.g : oa1.e, 0L, null, new yr3(3), 0L, 0,
                    false, 0, 0, null, composer, 24576, 0, 261034);
            i23.a(composer, ih3.f(modifier, 12.0F));
            aw.a(ai2.r(ih3.f(ih3.d(modifier, 0.6F), 1.0F), dividerColor, rectangle), composer, 6);
            i23.a(composer, ih3.f(modifier, 12.0F));
            String priceText = "¥" + price;
            long priceSize = cw2.m(22);
            tu3.b(priceText, null, ColorGreen, priceSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
            i23.a(composer, ih3.f(modifier, 2.0F));
            // Double division with two decimals. For example, price 30 over 330 points is 0.0909…,
            // shown as "约 ¥0.09/次". Locale.ROOT keeps the decimal point as "." on every device. A
            // zero totalPoints throws nothing: it formats as "Infinity" or "NaN".
            String unitPrice = CompositionStrings.join("约 ¥",
                    String.format(Locale.ROOT, "%.2f",
                    Arrays.copyOf(new Object[]{Double.valueOf((double) price / pack.totalPoints())}, 1)), "/次");
            long unitPriceSize = cw2.m(11);
            tu3.b(unitPrice, null, ColorGray, unitPriceSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            composer.p(true);
            // The badge is aligned to the top end of the outer box, not the card column, and
            // shifted up by 10 so it rides over the card's top edge. It appears only when bonus >
            // 0.
            if (bonus > 0) {
                composer.c0(-612814821);
                // 右上角加赠角标
                eu topEnd = n6.c;
                t82 badgeShape = f9.v(ai2.K(ew.a.a(modifier, topEnd), 0.0F, -10.0F), v73.a);
                of0[] badgeColors = new of0[2];
                long badgeStart = nq1.f(4294929205L);
                badgeColors[0] = new of0(badgeStart);
                badgeColors[1] = new of0(highlight);
                t82 badgeModifier = f9.T(ai2.q(badgeShape, u74.C(u31.R(badgeColors), 0.0F, 0.0F, 14), null, 6), 9.0F, 3.0F);
                c83 badgePolicy = a83.a(start, n6.l, composer, 48);
                int badgeKeyHash = Long.hashCode(composer.T);
                wp2 badgeLocals = composer.l();
                t82 badgeMaterialized = wk4.z(composer, badgeModifier);
                composer.g0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.p0();
                }
                re4.k(composer, setMeasurePolicy, badgePolicy);
                re4.k(composer, setLocals, badgeLocals);
                CompositionStrings.updateKeyHash(badgeKeyHash, composer, setKeyHash, composer, applyKeyHash);
                re4.k(composer, setModifier, badgeMaterialized);
                pn1 badgeIcon = f52.v();
                long white = of0.e;
                pl1.a(badgeIcon, null, ih3.k(modifier, 10.0F), white, composer, 3504, 0);
                i23.a(composer, ih3.o(modifier, 3.0F));
                tu3.b("加赠 " + bonus + " 积分", null, white, cw2.l(10.5), titleWeight, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 1597824, 0, 262058);
                composer.p(true);
            } else {
                composer.c0(-631433514);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            // The restart passes the original arguments and i back unchanged.
            scope.d = new PackageItemRestartAction(pack, selected, itemModifier, onSelect, i, 4);
        }
    }

    /**
     * Card listing the numbered rules for points. The entries are fixed texts in display order.
     */
    public static final void PointsUsageFaq(int i, gj0 composer) {
        gj1 rectangle = sx.m;
        composer.e0(-311822127);
        if (composer.T(i & 1, i != 0)) {
            q82 modifier = q82.a;
            t82 cardBackground = ai2.r(f9.v(ih3.d(modifier, 1.0F), v73.b(16.0F)), nq1.f(4294966517L), rectangle);
            t82 cardModifier = f9.T(fu1.j(1.0F, ColorMint, cardBackground, v73.b(16.0F)), 14.0F, 14.0F);
            eg0 columnPolicy = dg0.a(f52.d, n6.n, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            wp2 locals = composer.l();
            t82 materialized = wk4.z(composer, cardModifier);
            li0.V.getClass();
            tj0 nodeFactory = ki0.b;
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, ki0.f, columnPolicy);
            re4.k(composer, ki0.e, locals);
            re4.g(composer, keyHash, ki0.g);
            re4.j(composer, ki0.h);
            re4.k(composer, ki0.d, materialized);
            long titleSize = cw2.m(14);
            oa1 titleWeight = oa1.h;
            tu3.b("积分怎么用？", null, ColorTeal, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597830, 0, 262058);
            i23.a(composer, ih3.f(modifier, 10.0F));
            composer.c0(737999386);
            // index counts from 0 and number is index + 1, so the badges read 1 to 7.
            int index = 0;
            for (Object item : u31.R(new String[]{"1 积分 = 生成 1 次插画。积分只能用于插画功能，不能用于其它 AI 功能。",
                    "插画为永久会员专享：永久会员每天赠送 3 次，其他用户每天赠送 1 次（非会员这 1 次计入每天 6 次免费 AI 次数）。每天先用赠送次数，用完后才会扣除购买的积分。",
                    "从 AI 开始生成插画的那一刻起计次 / 扣积分，生成中途取消也会计入；如因服务异常生成失败，次数或积分会自动退回。",
                    "使用积分生成、或永久会员使用每日赠送次数时，采用更高品质的绘画模型；其他赠送次数使用基础绘画模型。",
                    "积分长期有效、不会过期，与账号绑定，换手机登录同一账号即可继续使用。",
                    "积分为虚拟商品，购买后不支持退款、提现或转让；注销账号时积分会一并清除。",
                    "今日赠送次数和积分都用完后，相机会自动退出插画模式，充值后即可继续使用。"})) {
                int number = index + 1;
                // index can only go negative after int overflow, which seven entries never reach.
                // That path ends in throw null, which raises NullPointerException.
                if (index < 0) {
                    u31.Z();
                    throw null;
                }
                String rule = (String) item;
                t82 rowModifier = f9.U(modifier, 0.0F, 5.0F, 1);
                du alignTop = n6.k;
                c83 rowPolicy = a83.a(f52.b, alignTop, composer, 48);
                int rowKeyHash = Long.hashCode(composer.T);
                wp2 rowLocals = composer.l();
                t82 rowMaterialized = wk4.z(composer, rowModifier);
                li0.V.getClass();
                tj0 rowNodeFactory = ki0.b;
                composer.g0();
                if (composer.S) {
                    composer.k(rowNodeFactory);
                } else {
                    composer.p0();
                }
                fe setMeasurePolicy = ki0.f;
                re4.k(composer, setMeasurePolicy, rowPolicy);
                fe setLocals = ki0.e;
                re4.k(composer, setLocals, rowLocals);
                Integer rowKeyHashBoxed = rowKeyHash;
                fe setKeyHash = ki0.g;
                re4.g(composer, rowKeyHashBoxed, setKeyHash);
                j8 applyKeyHash = ki0.h;
                re4.j(composer, applyKeyHash);
                fe setModifier = ki0.d;
                re4.k(composer, setModifier, rowMaterialized);
                // The number badge is fixed at 18, so numbers above 9 would need a larger badge or
                // a smaller font.
                t82 numberBackground = ai2.r(f9.v(ih3.k(modifier, 18.0F), v73.a), nq1.f(4294963409L), rectangle);
                n62 numberPolicy = aw.d(n6.f, false);
                int numberKeyHash = Long.hashCode(composer.T);
                wp2 numberLocals = composer.l();
                t82 numberMaterialized = wk4.z(composer, numberBackground);
                composer.g0();
                if (composer.S) {
                    composer.k(rowNodeFactory);
                } else {
                    composer.p0();
                }
                re4.k(composer, setMeasurePolicy, numberPolicy);
                re4.k(composer, setLocals, numberLocals);
                CompositionStrings.updateKeyHash(numberKeyHash, composer, setKeyHash, composer, applyKeyHash);
                re4.k(composer, setModifier, numberMaterialized);
                String numberText = String.valueOf(number);
                long numberSize = cw2.m(10);
                oa1 numberWeight = oa1.h;
                tu3.b(numberText, null, ColorGold, numberSize, numberWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                composer.p(true);
                i23.a(composer, ih3.o(modifier, 8.0F));
                long ruleSize = cw2.m(12);
                long ruleLineHeight = cw2.m(18);
                // The rule text takes the rest of the row and wraps with an 18 line height for its
                // 12 size. The row aligns to the top, so the badge stays level with the first
                // line.
                tu3.b(rule, new hw1(1.0F, true), ColorGray, ruleSize, null, 0L, null, null, ruleLineHeight, 0, false, 0, 0, null, composer, 24960, 48,
                        260072);
                composer.p(true);
                index = number;
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            scope.d = new LambdaAdapter(i, 13);
        }
    }
}
