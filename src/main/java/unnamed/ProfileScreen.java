package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public abstract class ProfileScreen {

    public static final long bannerColor = nq1.f(4294835191L);

    public static final long onPrimaryColor;

    public static final long subtitleColor;

    public static final long memberColor;

    public static final long highlightColor;

    public static final long dimTextColor;

    public static final long accentBlue;

    public static final long cardColor;

    public static final String shareUrl;

    static {
        int colorIndex = of0.j;
        onPrimaryColor = of0.e;
        subtitleColor = nq1.f(4291334735L);
        memberColor = nq1.f(4284167960L);
        highlightColor = nq1.f(4279900698L);
        dimTextColor = nq1.f(4286212693L);
        accentBlue = nq1.f(4293780694L);
        cardColor = nq1.f(4292227121L);
        shareUrl = "https://share.example/s/zY3aqu";
    }

    // Settings row: icon, title and subtitle, trailing chevron; destructive rows are tinted red.
    public static final void ActionRow(pn1 icon, String title, String subtitle, boolean destructive, Function0 onClick,
            gj0 composer, int changed, int defaults) {
        composer.e0(13628035);
        int dirty = (composer.f(icon) ? 4 : 2) | changed;
        // Bit 8 of defaults means the caller left destructive out. The 0xc00 bits then mark it as
        // settled, and the body forces it to false.
        int destructiveDefault = defaults & 8;
        if (destructiveDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.g(destructive) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onClick) ? 16384 : 8192;
        }
        // Skips the body only when bit 0 is clear and the masked bits equal 9362 = 2 + 16 + 128 +
        // 1024 + 8192, meaning icon, title, subtitle, destructive and onClick were all reported
        // unchanged. Title and subtitle are never tested here, so their bits come only from
        // changed.
        if (composer.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (destructiveDefault != 0) {
                destructive = false;
            }
            q82 modifier = q82.a;
            t82 fillWidth = ih3.d(modifier, 1.0F);
            Object interactionSlot = composer.Q();
            u74 empty = oi0.a;
            nc2 interactionSource = (nc2) (interactionSlot == empty ? dc0.c(composer) : interactionSlot);
            // clickChanged is 1 only when the onClick bits read exactly 16384. The y2 wrapper is
            // rebuilt only then, or when the slot still holds the empty marker.
            int clickChanged = (0xe000 & dirty) == 16384 ? 1 : 0;
            Object clickSlot = composer.Q();
            if (clickChanged != 0 || clickSlot == empty) {
                clickSlot = new y2(28, onClick, false);
                composer.m0(clickSlot);
            }
            t82 rowModifier = f9.U(ql1.y(fillWidth, interactionSource, null, false, null, (Function0) clickSlot, 28), 0.0F,
                    12.0F, 1);
            du centerVertically = n6.l;
            c83 rowPolicy = a83.a(f52.b, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            wp2 rowLocals = composer.l();
            t82 rowMaterialized = wk4.z(composer, rowModifier);
            li0.V.getClass();
            tj0 nodeFactory = ki0.b;
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            fe setMeasurePolicy = ki0.f;
            re4.k(composer, setMeasurePolicy, rowPolicy);
            fe setLocals = ki0.e;
            re4.k(composer, setLocals, rowLocals);
            Integer rowKey = rowKeyHash;
            fe setKeyHash = ki0.g;
            re4.g(composer, rowKey, setKeyHash);
            j8 applyKeyHash = ki0.h;
            re4.j(composer, applyKeyHash);
            fe setModifier = ki0.d;
            re4.k(composer, setModifier, rowMaterialized);
            t82 iconBoxSize = ih3.o(modifier, 28.0F);
            n62 iconBoxPolicy = aw.d(n6.f, false);
            int iconBoxKeyHash = Long.hashCode(composer.T);
            wp2 iconBoxLocals = composer.l();
            t82 iconBoxMaterialized = wk4.z(composer, iconBoxSize);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, iconBoxPolicy);
            re4.k(composer, setLocals, iconBoxLocals);
            dc0.m(iconBoxKeyHash, composer, setKeyHash, composer, applyKeyHash);
            re4.k(composer, setModifier, iconBoxMaterialized);
            long dangerColor = ProfileScreen.cardColor;
            // Destructive rows use cardColor for the icon here and for the title below, instead of
            // subtitleColor and highlightColor.
            long iconTint = destructive ? dangerColor : ProfileScreen.subtitleColor;
            pl1.a(icon, null, ih3.k(modifier, 18.0F), iconTint, composer, dirty & 0xe | 0x1b0, 0);
            composer.p(true);
            i23.a(composer, ih3.o(modifier, 12.0F));
            hw1 textWeight = new hw1(1.0F, true);
            eg0 textPolicy = dg0.a(f52.d, n6.n, composer, 0);
            int textKeyHash = Long.hashCode(composer.T);
            wp2 textLocals = composer.l();
            t82 textMaterialized = wk4.z(composer, textWeight);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, textPolicy);
            re4.k(composer, setLocals, textLocals);
            dc0.m(textKeyHash, composer, setKeyHash, composer, applyKeyHash);
            re4.k(composer, setModifier, textMaterialized);
            tu3.b(title, null, destructive ? dangerColor : ProfileScreen.highlightColor, cw2.m(15), oa1.f, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
            i23.a(composer, ih3.f(modifier, 2.0F));
            long subtitleSize = cw2.m(12);
            long subtitleTextColor = ProfileScreen.dimTextColor;
            tu3.b(subtitle, null, subtitleTextColor, subtitleSize, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 24966, 0, 262122);
            composer.p(true);
            pn1 chevron = af4.A();
            long chevronTint = of0.c(0.5F, subtitleTextColor);
            pl1.a(chevron, null, ih3.k(modifier, 16.0F), chevronTint, composer, 3504, 0);
            composer.p(true);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            // The restart captures destructive after the default was applied, plus the caller's
            // original changed and defaults rather than dirty.
            scope.d = new f62(icon, title, subtitle, destructive, onClick, changed, defaults);
        }
    }

    /**
     * Builds the profile page: a header card with avatar and display name, the membership card, an
     * optional credits card, support rows, account rows while signed in, and the version line.
     * After these come the dialogs, each driven by a flag held here.
     */
    public static final void ProfileContent(float bannerHeight, gj0 composer, int changed) {
        eu centerAlignment = n6.f;
        composer.e0(841839217);
        int dirty = changed | (composer.c(bannerHeight) ? 4 : 2);
        // The body is skipped only when bit 0 is clear and bannerHeight was reported unchanged
        // (dirty & 3 == 2).
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.c());
            // Every state below is created only when its slot still holds the empty marker. Flags
            // start false, secretInput starts as an empty string, and loginError starts as null.
            Object scopeSlot = composer.Q();
            u74 empty = oi0.a;
            if (scopeSlot == empty) {
                scopeSlot = ia4.v(composer);
                composer.m0(scopeSlot);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeSlot;
            Object membershipSlot = composer.Q();
            if (membershipSlot == empty) {
                membershipSlot = r03.D(Boolean.FALSE);
                composer.m0(membershipSlot);
            }
            ld2 showMembership = (ld2) membershipSlot;
            Object rechargeSlot = composer.Q();
            if (rechargeSlot == empty) {
                rechargeSlot = r03.D(Boolean.FALSE);
                composer.m0(rechargeSlot);
            }
            ld2 showRecharge = (ld2) rechargeSlot;
            Object logoutSlot = composer.Q();
            if (logoutSlot == empty) {
                logoutSlot = r03.D(Boolean.FALSE);
                composer.m0(logoutSlot);
            }
            ld2 showLogout = (ld2) logoutSlot;
            Object deleteSlot = composer.Q();
            if (deleteSlot == empty) {
                deleteSlot = r03.D(Boolean.FALSE);
                composer.m0(deleteSlot);
            }
            ld2 showDelete = (ld2) deleteSlot;
            Object secretDialogSlot = composer.Q();
            if (secretDialogSlot == empty) {
                secretDialogSlot = r03.D(Boolean.FALSE);
                composer.m0(secretDialogSlot);
            }
            ld2 showSecretDialog = (ld2) secretDialogSlot;
            Object secretInputSlot = composer.Q();
            if (secretInputSlot == empty) {
                secretInputSlot = r03.D("");
                composer.m0(secretInputSlot);
            }
            ld2 secretInput = (ld2) secretInputSlot;
            Object loginProgressSlot = composer.Q();
            if (loginProgressSlot == empty) {
                loginProgressSlot = r03.D(Boolean.FALSE);
                composer.m0(loginProgressSlot);
            }
            ld2 loginInProgress = (ld2) loginProgressSlot;
            Object loginDialogSlot = composer.Q();
            if (loginDialogSlot == empty) {
                loginDialogSlot = r03.D(Boolean.FALSE);
                composer.m0(loginDialogSlot);
            }
            ld2 showLoginDialog = (ld2) loginDialogSlot;
            Object loginErrorSlot = composer.Q();
            if (loginErrorSlot == empty) {
                loginErrorSlot = r03.D(null);
                composer.m0(loginErrorSlot);
            }
            ld2 loginError = (ld2) loginErrorSlot;
            Object shareSlot = composer.Q();
            if (shareSlot == empty) {
                shareSlot = r03.D(Boolean.FALSE);
                composer.m0(shareSlot);
            }
            ld2 showShare = (ld2) shareSlot;
            Object activitySlot = composer.Q();
            if (activitySlot == empty) {
                activitySlot = r03.D(Boolean.FALSE);
                composer.m0(activitySlot);
            }
            ld2 showActivity = (ld2) activitySlot;
            Object accountNoticeSlot = composer.Q();
            if (accountNoticeSlot == empty) {
                accountNoticeSlot = r03.D(Boolean.FALSE);
                composer.m0(accountNoticeSlot);
            }
            ld2 showAccountNotice = (ld2) accountNoticeSlot;
            LoginState loginState = (LoginState) LoginStateHolder.state.getValue();
            Boolean membershipShown = (Boolean) showMembership.getValue();
            // getClass() throws NullPointerException if the membership flag ever holds null,
            // before the value reaches the effect below.
            membershipShown.getClass();
            // accountId is null whenever there is no login state. That null is still passed on as
            // an ordinary value.
            String accountId = loginState != null ? loginState.getAccountId() : null;
            // The effect block captures loginState, context, showMembership and showAccountNotice.
            // It is rebuilt only when loginState or context changes, since the two flags are
            // created once above.
            boolean effectChanged = composer.f(loginState) | composer.h(context);
            Object effectSlot = composer.Q();
            if (effectChanged || effectSlot == empty) {
                effectSlot = new b80(loginState, context, showMembership, showAccountNotice, null, 5);
                composer.m0(effectSlot);
            }
            ia4.i(membershipShown, accountId, (Function2) effectSlot, composer);
            Object sharingSlot = composer.Q();
            if (sharingSlot == empty) {
                sharingSlot = r03.D(Boolean.FALSE);
                composer.m0(sharingSlot);
            }
            ld2 sharing = (ld2) sharingSlot;
            // userInfo and activePlan are read straight from their stores on every pass that runs
            // the body; they are not held in remembered state.
            UserInfo userInfo = SessionManager.currentUser();
            MembershipPlan activePlan = ActivePlanStore.getActivePlan();
            q82 modifier = q82.a;
            t82 fillMax = ih3.c(modifier);
            t82 rootModifier = f9.U(ur1.Y(f9.W(0.0F, 0.0F, 0.0F, bannerHeight, 7, ai2.s(bannerColor, fillMax)),
                    ur1.K(composer)), 18.0F, 0.0F, 2);
            di columnArrangement = f52.d;
            cu startAlignment = n6.n;
            eg0 rootPolicy = dg0.a(columnArrangement, startAlignment, composer, 0);
            int rootKeyHash = Long.hashCode(oz3.z(composer));
            wp2 rootLocals = composer.A();
            t82 rootMaterialized = wk4.z(composer, rootModifier);
            li0.V.getClass();
            tj0 rootFactory = ki0.b();
            composer.g0();
            if (composer.E()) {
                composer.k(rootFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, ki0.d(), rootPolicy);
            re4.k(composer, ki0.f(), rootLocals);
            e00.u(composer, rootKeyHash, composer, composer, rootMaterialized);
            WeakHashMap insetsCache = k74.v;
            i23.a(composer, ih3.f(modifier, f9.n(vx3.n(composer).f, composer).d() + 16.0F));
            long titleSize = cw2.m(26);
            oa1 boldWeight = oa1.b;
            oa1 titleWeight = ur1.x();
            // Long-pressing the page title opens a hidden input dialog.
            Object longPressSlot = composer.Q();
            if (longPressSlot == empty) {
                longPressSlot = new lz(showSecretDialog, 2);
                composer.m0(longPressSlot);
            }
            PointerInputEventHandler longPressHandler = (PointerInputEventHandler) longPressSlot;
            t82 titleModifier = hp3.a(modifier, Unit.INSTANCE, longPressHandler);
            long textColor = highlightColor;
            tu3.b("\u6211\u7684", titleModifier, textColor, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 1597830, 0, 262056);
            i23.a(composer, ih3.f(modifier, 18.0F));
            t82 headerClip = f9.v(ih3.e(modifier), v73.b(22.0F));
            long cardBackground = onPrimaryColor;
            t82 headerBackground = ai2.s(cardBackground, headerClip);
            Object interactionSlot = composer.Q();
            if (interactionSlot == empty) {
                interactionSlot = v52.i();
                composer.m0(interactionSlot);
            }
            nc2 interactionSource = (nc2) interactionSlot;
            // The header click handler captures context and coroutineScope, so it is rebuilt when
            // either changes. The state holders it also captures are created once above.
            boolean headerChanged = composer.h(context) | composer.h(coroutineScope);
            Object headerClickSlot = composer.Q();
            if (headerChanged || headerClickSlot == empty) {
                headerClickSlot = new hz(1, coroutineScope, loginInProgress, showLoginDialog, loginError, context);
                composer.m0(headerClickSlot);
            }
            t82 headerModifier = f9.S(ql1.y(headerBackground, interactionSource, null, false, null,
                    (Function0) headerClickSlot, 28), 18.0F);
            du centerVertically = n6.l;
            ci rowArrangement = f52.b;
            c83 headerPolicy = a83.a(rowArrangement, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(oz3.z(composer));
            wp2 headerLocals = composer.A();
            t82 headerMaterialized = wk4.z(composer, headerModifier);
            tj0 headerFactory = ki0.b();
            composer.g0();
            if (composer.E()) {
                composer.k(headerFactory);
            } else {
                composer.p0();
            }
            e00.u(composer, e00.f(composer, headerPolicy, composer, headerLocals, headerKeyHash), composer, composer,
                    headerMaterialized);
            // The null-safe test guarantees userInfo is non-null before userInfo.avatarUrl is read on
            // the next line. Without an avatar, a gradient circle with a person icon is drawn
            // instead.
            if ((userInfo != null ? userInfo.avatarUrl : null) != null) {
                composer.c0(1737636003);
                sx2.a(userInfo.avatarUrl, null, f9.v(ih3.k(modifier, 48.0F), v73.d()), sl0.a, composer, 1572912);
                composer.t();
            } else {
                composer.c0(1737919560);
                t82 avatarClip = f9.v(ih3.k(modifier, 48.0F), v73.d());
                List avatarColors = u31.R(new of0[]{of0.a(nq1.f(4293441912L)), of0.a(nq1.f(4291334735L))});
                t82 avatarBackground = ai2.q(avatarClip, new k12(avatarColors, null, 0L, 9187343241974906880L), null,
                        6);
                n62 avatarPolicy = aw.d(centerAlignment, false);
                int avatarKeyHash = Long.hashCode(oz3.z(composer));
                wp2 avatarLocals = composer.A();
                t82 avatarMaterialized = wk4.z(composer, avatarBackground);
                tj0 avatarFactory = ki0.b();
                composer.g0();
                if (composer.E()) {
                    composer.k(avatarFactory);
                } else {
                    composer.p0();
                }
                re4.g(composer, e00.e(composer, avatarPolicy, composer, avatarLocals, avatarKeyHash), ki0.c());
                re4.j(composer, ki0.a());
                re4.k(composer, ki0.e(), avatarMaterialized);
                pn1 personIcon = si.s();
                long personTint = ql1.R();
                pl1.a(personIcon, null, ih3.k(modifier, 28.0F), personTint, composer, 3504, 0);
                composer.s();
                composer.t();
            }
            i23.a(composer, ih3.o(modifier, 14.0F));
            t82 infoWeight = d83.a(1.0F);
            eg0 infoPolicy = dg0.a(columnArrangement, startAlignment, composer, 0);
            int infoKeyHash = Long.hashCode(oz3.z(composer));
            wp2 infoLocals = composer.A();
            t82 infoMaterialized = wk4.z(composer, infoWeight);
            tj0 infoFactory = ki0.b();
            composer.g0();
            if (composer.E()) {
                composer.k(infoFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, ki0.d(), infoPolicy);
            re4.k(composer, ki0.f(), infoLocals);
            e00.u(composer, infoKeyHash, composer, composer, infoMaterialized);
            c83 nameRowPolicy = a83.a(rowArrangement, centerVertically, composer, 48);
            int nameRowKeyHash = Long.hashCode(oz3.z(composer));
            wp2 nameRowLocals = composer.A();
            t82 nameRowMaterialized = wk4.z(composer, modifier);
            tj0 nameRowFactory = ki0.b();
            composer.g0();
            if (composer.E()) {
                composer.k(nameRowFactory);
            } else {
                composer.p0();
            }
            re4.g(composer, e00.f(composer, nameRowPolicy, composer, nameRowLocals, nameRowKeyHash), ki0.c());
            re4.j(composer, ki0.a());
            re4.k(composer, ki0.e(), nameRowMaterialized);
            tu3.b(SessionManager.displayName(), null, textColor, cw2.m(20), ur1.x(), 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 1597824, 0, 262058);
            if (activePlan != null) {
                composer.c0(-878068957);
                i23.a(composer, ih3.o(modifier, 8.0F));
                PlanCard(activePlan, composer, 0);
            } else {
                composer.c0(-888727811);
            }
            composer.t();
            composer.s();
            i23.a(composer, ih3.f(modifier, 4.0F));
            // There are three cases. An active plan shows its planName plus a fixed suffix, and
            // planName must be non-null or concat throws. A signed-out user gets one of two
            // prompts chosen by LoginOptions.isPhoneLogin(). A signed-in user without a plan gets
            // the last string.
            String headerSubtitle = activePlan != null
                    ? activePlan.planName.concat(" \u00b7 \u5c0a\u4eab\u5168\u90e8\u529f\u80fd")
                    : !SessionManager.isLoggedIn()
                    ? LoginOptions.isPhoneLogin() ? "\u70b9\u6b64\u624b\u673a\u53f7\u767b\u5f55"
                    : "\u70b9\u6b64\u5fae\u4fe1\u767b\u5f55"
                    : "\u5f00\u901a\u4f1a\u5458\uff0c\u544a\u522b\u5e9f\u7247";
            long headerSubtitleSize = cw2.m(13);
            long dimColor = dimTextColor;
            tu3.b(headerSubtitle, null, dimColor, headerSubtitleSize, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 24960, 0, 262122);
            composer.s();
            if (!SessionManager.isLoggedIn()) {
                composer.c0(1739468878);
                pn1 loginChevron = af4.A();
                long loginChevronTint = of0.c(0.5F, dimColor);
                pl1.a(loginChevron, null, ih3.k(modifier, 18.0F), loginChevronTint, composer, 3504, 0);
            } else {
                composer.c0(1727957431);
            }
            composer.t();
            composer.s();
            i23.a(composer, ih3.f(modifier, 16.0F));
            t82 membershipBackground = ai2.q(f9.v(ih3.e(modifier), v73.b(22.0F)),
                    u74.G(u31.R(new of0[]{of0.a(nq1.f(4294963409L)), of0.a(nq1.f(4294166918L))}), 0L, 0L, 14), null,
                    6);
            Object membershipClickSlot = composer.Q();
            if (membershipClickSlot == empty) {
                membershipClickSlot = new aa0(showMembership, 20);
                composer.m0(membershipClickSlot);
            }
            t82 membershipModifier = f9.S(ql1.z(15, (Function0) membershipClickSlot, membershipBackground, null, false),
                    18.0F);
            eg0 membershipPolicy = dg0.a(new fi(12.0F, true, new m4(1, (byte) 0)), startAlignment, composer, 6);
            int membershipKeyHash = Long.hashCode(oz3.z(composer));
            wp2 membershipLocals = composer.A();
            t82 membershipMaterialized = wk4.z(composer, membershipModifier);
            tj0 membershipFactory = ki0.b();
            composer.g0();
            if (composer.E()) {
                composer.k(membershipFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, ki0.d(), membershipPolicy);
            re4.k(composer, ki0.f(), membershipLocals);
            e00.u(composer, membershipKeyHash, composer, composer, membershipMaterialized);
            c83 membershipRowPolicy = a83.a(rowArrangement, centerVertically, composer, 48);
            int membershipRowKeyHash = Long.hashCode(oz3.z(composer));
            wp2 membershipRowLocals = composer.A();
            t82 membershipRowMaterialized = wk4.z(composer, modifier);
            tj0 membershipRowFactory = ki0.b();
            composer.g0();
            if (composer.E()) {
                composer.k(membershipRowFactory);
            } else {
                composer.p0();
            }
            re4.g(composer, e00.f(composer, membershipRowPolicy, composer, membershipRowLocals, membershipRowKeyHash),
                    ki0.c());
            re4.j(composer, ki0.a());
            re4.k(composer, ki0.e(), membershipRowMaterialized);
            pn1 crownIcon = r03.B();
            t82 crownSize = ih3.k(modifier, 20.0F);
            long memberText = memberColor;
            pl1.a(crownIcon, null, crownSize, memberText, composer, 3504, 0);
            i23.a(composer, ih3.o(modifier, 6.0F));
            tu3.b("\u4f1a\u5458\u4e2d\u5fc3", null, memberText, cw2.m(17), ur1.x(), 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 1597830, 0, 262058);
            i23.a(composer, d83.a(1.0F));
            // This label follows ActivePlanStore.isActive(), not the activePlan value read above.
            tu3.b(ActivePlanStore.isActive() ? "\u5df2\u5f00\u901a" : "\u7acb\u5373\u5f00\u901a", null, memberText,
                    cw2.m(13), ur1.B(), 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
            pl1.a(af4.A(), null, ih3.k(modifier, 16.0F), memberText, composer, 3504, 0);
            composer.s();
            tu3.b("\u968f\u62cd\u968f\u7528\uff0c\u51fa\u7247\u7387\u98d9\u5347\uff0c\u4e13\u5c5e\u6ee4\u955c\u4e0e\u8272\u8c03\u5168\u89e3\u9501",
                    null, nq1.f(4285286946L), cw2.m(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    24966, 0, 262122);
            String expiryText = ActivePlanStore.getExpiryText();
            // When there is no expiry text, the line is left out entirely.
            if (expiryText == null) {
                composer.c0(-1492882103);
                composer.t();
            } else {
                composer.c0(-1492882102);
                tu3.b(expiryText, null, nq1.f(4287388200L), cw2.m(12), ur1.B(), 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 1597824, 0, 262058);
                composer.t();
            }
            composer.s();
            CreditsFeature creditsFeature = CreditsFeature.INSTANCE;
            // The credits card exists only while CreditsFeature.isEnabled() is true. The recharge
            // dialog further down checks the same flag again.
            if (CreditsFeature.isEnabled()) {
                composer.c0(318908925);
                i23.a(composer, ih3.f(modifier, 16.0F));
                t82 creditsBackground = ai2.q(f9.v(ih3.e(modifier), v73.b(22.0F)),
                        u74.G(u31.R(new of0[]{of0.a(nq1.f(4283051802L)), of0.a(nq1.f(4287388200L))}), 0L, 0L, 14),
                        null, 6);
                Object creditsClickSlot = composer.Q();
                if (creditsClickSlot == empty) {
                    creditsClickSlot = new aa0(showRecharge, 26);
                    composer.m0(creditsClickSlot);
                }
                t82 creditsModifier = f9.S(ql1.z(15, (Function0) creditsClickSlot, creditsBackground, null, false), 18.0F);
                c83 creditsPolicy = a83.a(rowArrangement, centerVertically, composer, 48);
                int creditsKeyHash = Long.hashCode(oz3.z(composer));
                wp2 creditsLocals = composer.A();
                t82 creditsMaterialized = wk4.z(composer, creditsModifier);
                tj0 creditsFactory = ki0.b();
                composer.g0();
                if (composer.E()) {
                    composer.k(creditsFactory);
                } else {
                    composer.p0();
                }
                e00.u(composer, e00.f(composer, creditsPolicy, composer, creditsLocals, creditsKeyHash), composer,
                        composer, creditsMaterialized);
                t82 creditsIconClip = f9.v(ih3.k(modifier, 40.0F), v73.d());
                t82 creditsIconBackground = ai2.s(of0.c(0.16F, ql1.R()), creditsIconClip);
                n62 creditsIconPolicy = aw.d(centerAlignment, false);
                int creditsIconKeyHash = Long.hashCode(oz3.z(composer));
                wp2 creditsIconLocals = composer.A();
                t82 creditsIconMaterialized = wk4.z(composer, creditsIconBackground);
                tj0 creditsIconFactory = ki0.b();
                composer.g0();
                if (composer.E()) {
                    composer.k(creditsIconFactory);
                } else {
                    composer.p0();
                }
                re4.g(composer, e00.e(composer, creditsIconPolicy, composer, creditsIconLocals, creditsIconKeyHash),
                        ki0.c());
                re4.j(composer, ki0.a());
                re4.k(composer, ki0.e(), creditsIconMaterialized);
                pn1 creditsIcon = oz3.x();
                long creditsIconTint = nq1.f(4294959792L);
                pl1.a(creditsIcon, null, ih3.k(modifier, 20.0F), creditsIconTint, composer, 3504, 0);
                composer.s();
                i23.a(composer, ih3.o(modifier, 12.0F));
                t82 creditsInfoWeight = d83.a(1.0F);
                eg0 creditsInfoPolicy = dg0.a(columnArrangement, startAlignment, composer, 0);
                int creditsInfoKeyHash = Long.hashCode(oz3.z(composer));
                wp2 creditsInfoLocals = composer.A();
                t82 creditsInfoMaterialized = wk4.z(composer, creditsInfoWeight);
                tj0 creditsInfoFactory = ki0.b();
                composer.g0();
                if (composer.E()) {
                    composer.k(creditsInfoFactory);
                } else {
                    composer.p0();
                }
                re4.k(composer, ki0.d(), creditsInfoPolicy);
                re4.k(composer, ki0.f(), creditsInfoLocals);
                re4.g(composer, creditsInfoKeyHash, ki0.c());
                re4.j(composer, ki0.a());
                re4.k(composer, ki0.e(), creditsInfoMaterialized);
                tu3.b("\u63d2\u753b\u79ef\u5206", null, ql1.R(), cw2.m(17), ur1.x(), 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 1597830, 0, 262058);
                i23.a(composer, ih3.f(modifier, 3.0F));
                SharedPreferences creditsPrefs = CreditsStore.prefs;
                // The balance text is built only when signed in and CreditsStore.isLoaded().
                // Otherwise a fixed hint is shown, so the balance and free count are never read
                // before the store has loaded.
                tu3.b(SessionManager.isLoggedIn() && CreditsStore.isLoaded()
                        ? e00.g(CreditsStore.getBalance(), CreditsStore.getFreeRemaining(), "\u4f59\u989d ",
                        " \u79ef\u5206 \u00b7 \u4eca\u65e5\u8d60\u9001\u5269\u4f59 ", " \u6b21")
                        : "1 \u79ef\u5206 = 1 \u6b21\u63d2\u753b\uff0c\u00a56 \u8d77\u5145", null,
                        nq1.f(4294961607L), cw2.m(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960,
                        0, 262122);
                composer.s();
                long rechargeSize = cw2.m(13);
                oa1 rechargeWeight = ur1.x();
                t82 rechargeClip = f9.v(modifier, v73.d());
                tu3.b("\u5145\u503c", f9.T(ai2.s(nq1.f(4294957211L), rechargeClip), 14.0F, 6.0F), memberText,
                        rechargeSize, rechargeWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0,
                        262056);
                composer.s();
                composer.t();
            } else {
                composer.c0(305698523);
                composer.t();
            }
            i23.a(composer, ih3.f(modifier, 16.0F));
            t82 supportModifier = f9.S(ai2.s(cardBackground, f9.v(ih3.e(modifier), v73.b(20.0F))), 18.0F);
            eg0 supportPolicy = dg0.a(columnArrangement, startAlignment, composer, 0);
            int supportKeyHash = Long.hashCode(oz3.z(composer));
            wp2 supportLocals = composer.A();
            t82 supportMaterialized = wk4.z(composer, supportModifier);
            tj0 supportFactory = ki0.b();
            composer.g0();
            if (composer.E()) {
                composer.k(supportFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, ki0.d(), supportPolicy);
            re4.k(composer, ki0.f(), supportLocals);
            e00.u(composer, supportKeyHash, composer, composer, supportMaterialized);
            c83 supportHeaderPolicy = a83.a(rowArrangement, centerVertically, composer, 48);
            int supportHeaderKeyHash = Long.hashCode(oz3.z(composer));
            wp2 supportHeaderLocals = composer.A();
            t82 supportHeaderMaterialized = wk4.z(composer, modifier);
            tj0 supportHeaderFactory = ki0.b();
            composer.g0();
            if (composer.E()) {
                composer.k(supportHeaderFactory);
            } else {
                composer.p0();
            }
            re4.g(composer, e00.f(composer, supportHeaderPolicy, composer, supportHeaderLocals, supportHeaderKeyHash),
                    ki0.c());
            re4.j(composer, ki0.a());
            re4.k(composer, ki0.e(), supportHeaderMaterialized);
            pl1.a(bx2.j(), null, ih3.k(modifier, 15.0F), memberText, composer, 3504, 0);
            i23.a(composer, ih3.o(modifier, 6.0F));
            tu3.b("\u652f\u6301\u6211\u4eec", null, memberText, cw2.m(15), ur1.x(), 0L, null, null, 0L, 0, false, 0,
                    0, null, composer, 1597830, 0, 262058);
            composer.s();
            i23.a(composer, ih3.f(modifier, 8.0F));
            pn1 activityIcon = af4.z();
            Object activityClickSlot = composer.Q();
            if (activityClickSlot == empty) {
                activityClickSlot = new aa0(showActivity, 27);
                composer.m0(activityClickSlot);
            }
            // The 25008 passed as changed sets both onClick bits (0x6000), so ActionRow skips its
            // own onClick comparison. The rate and contact rows pass 432 instead, so ActionRow
            // compares their handlers.
            ActionRow(activityIcon, "\u6d3b\u52a8", "\u6c38\u4e45\u4f1a\u5458\u9650\u65f6\u4f18\u60e0", false,
                    (Function0) activityClickSlot, composer, 25008, 8);
            HorizontalDivider(0, composer);
            pn1 shareIcon = qx2.f();
            Object shareClickSlot = composer.Q();
            if (shareClickSlot == empty) {
                shareClickSlot = new aa0(showShare, 28);
                composer.m0(shareClickSlot);
            }
            ActionRow(shareIcon, "\u5206\u4eab\u7ed9\u597d\u53cb", "\u628a Mola \u76f8\u673a\u63a8\u8350\u7ed9\u597d\u53cb",
                    false, (Function0) shareClickSlot, composer, 25008, 8);
            HorizontalDivider(0, composer);
            pn1 rateIcon = bx2.j();
            // The rate and contact handlers capture context, so they are rebuilt when it changes.
            // The other rows capture only a flag and are built once.
            boolean rateChanged = composer.h(context);
            Object rateClickSlot = composer.Q();
            if (rateChanged || rateClickSlot == empty) {
                rateClickSlot = new i40(context, 7);
                composer.m0(rateClickSlot);
            }
            ActionRow(rateIcon, "\u7ed9\u6211\u4eec\u597d\u8bc4",
                    "\u559c\u6b22\u5c31\u7ed9\u6211\u4eec\u8bc4\u5206\u652f\u6301\u4e00\u4e0b", false,
                    (Function0) rateClickSlot, composer, 432, 8);
            HorizontalDivider(0, composer);
            pn1 contactIcon = v52.x();
            boolean contactChanged = composer.h(context);
            Object contactClickSlot = composer.Q();
            if (contactChanged || contactClickSlot == empty) {
                contactClickSlot = new i40(context, 8);
                composer.m0(contactClickSlot);
            }
            ActionRow(contactIcon, "\u8054\u7cfb\u5ba2\u670d",
                    "24 \u5c0f\u65f6\u5185\u56de\u590d \u00b7 \u90ae\u4ef6\u8054\u7cfb", false,
                    (Function0) contactClickSlot, composer, 432, 8);
            composer.s();
            // The account card with the logout and delete rows is built only while signed in.
            if (SessionManager.isLoggedIn()) {
                composer.c0(323043550);
                i23.a(composer, ih3.f(modifier, 16.0F));
                t82 accountModifier = f9.S(ai2.s(cardBackground, f9.v(ih3.e(modifier), v73.b(20.0F))), 18.0F);
                eg0 accountPolicy = dg0.a(columnArrangement, startAlignment, composer, 0);
                int accountKeyHash = Long.hashCode(oz3.z(composer));
                wp2 accountLocals = composer.A();
                t82 accountMaterialized = wk4.z(composer, accountModifier);
                tj0 accountFactory = ki0.b();
                composer.g0();
                if (composer.E()) {
                    composer.k(accountFactory);
                } else {
                    composer.p0();
                }
                re4.k(composer, ki0.d(), accountPolicy);
                re4.k(composer, ki0.f(), accountLocals);
                e00.u(composer, accountKeyHash, composer, composer, accountMaterialized);
                c83 accountHeaderPolicy = a83.a(rowArrangement, centerVertically, composer, 48);
                int accountHeaderKeyHash = Long.hashCode(oz3.z(composer));
                wp2 accountHeaderLocals = composer.A();
                t82 accountHeaderMaterialized = wk4.z(composer, modifier);
                tj0 accountHeaderFactory = ki0.b();
                composer.g0();
                if (composer.E()) {
                    composer.k(accountHeaderFactory);
                } else {
                    composer.p0();
                }
                re4.g(composer, e00.f(composer, accountHeaderPolicy, composer, accountHeaderLocals,
                        accountHeaderKeyHash), ki0.c());
                re4.j(composer, ki0.a());
                re4.k(composer, ki0.e(), accountHeaderMaterialized);
                pl1.a(si.s(), null, ih3.k(modifier, 15.0F), memberText, composer, 3504, 0);
                i23.a(composer, ih3.o(modifier, 6.0F));
                tu3.b("\u8d26\u53f7", null, memberText, cw2.m(15), ur1.x(), 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 1597830, 0, 262058);
                composer.s();
                i23.a(composer, ih3.f(modifier, 8.0F));
                pn1 logoutIcon = ql1.O();
                Object logoutClickSlot = composer.Q();
                if (logoutClickSlot == empty) {
                    logoutClickSlot = new aa0(showLogout, 29);
                    composer.m0(logoutClickSlot);
                }
                ActionRow(logoutIcon, "\u9000\u51fa\u767b\u5f55",
                        "\u9000\u51fa\u540e\u4ecd\u53ef\u4f7f\u7528\u76f8\u673a\u529f\u80fd", false,
                        (Function0) logoutClickSlot, composer, 25008, 8);
                HorizontalDivider(0, composer);
                pn1 deleteIcon = ql1.P();
                Object deleteClickSlot = composer.Q();
                if (deleteClickSlot == empty) {
                    deleteClickSlot = new d62(showDelete, 0);
                    composer.m0(deleteClickSlot);
                }
                // This is the one row in this file that passes destructive as true. Its defaults
                // are 0, so ActionRow keeps the value and does not reset it.
                ActionRow(deleteIcon, "\u6ce8\u9500\u8d26\u53f7",
                        "\u6c38\u4e45\u5220\u9664\u8d26\u53f7\u6570\u636e\uff0c\u4e0d\u53ef\u6062\u590d", true,
                        (Function0) deleteClickSlot, composer, 28080, 0);
                composer.s();
            } else {
                composer.c0(305698523);
            }
            composer.t();
            i23.a(composer, ih3.f(modifier, 24.0F));
            String versionText = "\u7248\u672c ".concat("3.0");
            long versionColor = of0.c(0.7F, dimColor);
            long versionSize = cw2.m(12);
            tu3.b(versionText, f9.W(0.0F, 0.0F, 0.0F, 16.0F, 7, ih3.e(modifier)), versionColor, versionSize, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, 25008, 0, 262120);
            composer.s();
            // isSupportVisible only reads the flag it is given, which here is showActivity. The
            // activity dialog receives loginState even when it is null.
            if (isSupportVisible(showActivity)) {
                composer.c0(932431164);
                Object dismissSlot = composer.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new d62(showActivity, 1);
                    composer.m0(dismissSlot);
                }
                AccountDialogs.ActivityDialog(loginState, (Function0) dismissSlot, composer, 48);
            } else {
                composer.c0(913783889);
            }
            composer.t();
            if ((Boolean) showMembership.getValue()) {
                composer.c0(932624170);
                Object dismissSlot = composer.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new aa0(showMembership, 24);
                    composer.m0(dismissSlot);
                }
                af4.a((Function0) dismissSlot, new ys0(3), ai2.P(1914411354, new dz(showMembership, 8), composer), composer,
                        438, 0);
            } else {
                composer.c0(913783889);
            }
            composer.t();
            // The account notice dialog takes loginState directly, so the flag alone is not
            // enough; loginState must also be non-null.
            if (isLoginVisible(showAccountNotice) && loginState != null) {
                composer.c0(933031634);
                Object dismissSlot = composer.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new d62(showAccountNotice, 4);
                    composer.m0(dismissSlot);
                }
                AccountDialogs.AccountNoticeDialog(loginState, (Function0) dismissSlot, composer, 48);
            } else {
                composer.c0(913783889);
            }
            composer.t();
            // showRecharge can remain true after the credits feature is turned off. The extra
            // CreditsFeature.isEnabled() check keeps the dialog hidden in that case.
            if (isLogoutVisible(showRecharge) && CreditsFeature.isEnabled()) {
                composer.c0(933249471);
                Object dismissSlot = composer.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new d62(showRecharge, 9);
                    composer.m0(dismissSlot);
                }
                af4.a((Function0) dismissSlot, new ys0(3), ai2.P(947060700, new dz(showRecharge, 9), composer), composer,
                        438, 0);
            } else {
                composer.c0(913783889);
            }
            composer.t();
            // isSheetOpen reads showSecretDialog here, the flag set by the title long-press. The
            // confirm block captures coroutineScope, secretInput, showSecretDialog and context.
            if (isSheetOpen(showSecretDialog)) {
                composer.c0(933713541);
                long containerColor = ql1.R();
                Object dismissSlot = composer.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new d62(showSecretDialog, 10);
                    composer.m0(dismissSlot);
                }
                fu1.a((Function0) dismissSlot,
                        ai2.P(-2124463426, new c62(1, coroutineScope, secretInput, showSecretDialog, context), composer),
                        null, ai2.P(-226966660, new dz(showSecretDialog, 10), composer), si.i,
                        ai2.P(471794841, new dz(secretInput, 11), composer), null, containerColor, 0L, 0L, 0L, null,
                        composer, 102435894, 16020);
                composer.t();
            } else {
                composer.c0(913783889);
                composer.t();
            }
            // isBannerVisible reads showLoginDialog here. Both the dismiss and confirm handlers
            // capture only that flag, so each is created once.
            if (isBannerVisible(showLoginDialog)) {
                composer.c0(935457663);
                Object dismissSlot = composer.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new aa0(showLoginDialog, 19);
                    composer.m0(dismissSlot);
                }
                Function0 onDismiss = (Function0) dismissSlot;
                Object confirmSlot = composer.Q();
                if (confirmSlot == empty) {
                    confirmSlot = new aa0(showLoginDialog, 21);
                    composer.m0(confirmSlot);
                }
                LoginDialogs.LoginDialog(onDismiss, (Function0) confirmSlot, composer, 54);
            } else {
                composer.c0(913783889);
            }
            composer.t();
            // A non-null loginError is what opens the error dialog. Retry captures loginError and
            // showLoginDialog, while dismiss captures only loginError.
            String errorMessage = getErrorMessage(loginError);
            if (errorMessage == null) {
                composer.c0(935658170);
            } else {
                composer.c0(935658171);
                Object retrySlot = composer.Q();
                if (retrySlot == empty) {
                    retrySlot = new n50(loginError, showLoginDialog, 11);
                    composer.m0(retrySlot);
                }
                Function0 onRetry = (Function0) retrySlot;
                Object dismissSlot = composer.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new aa0(loginError, 22);
                    composer.m0(dismissSlot);
                }
                LoginDialogs.LoginErrorDialog(errorMessage, onRetry, (Function0) dismissSlot, composer, 432);
            }
            composer.t();
            // isPrivacyVisible reads showShare here. The share sheet also holds sharing, a
            // separate flag that is used only by this sheet.
            if (isPrivacyVisible(showShare)) {
                composer.c0(936003883);
                long containerColor = ql1.R();
                Object dismissSlot = composer.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new n50(sharing, showShare, 12);
                    composer.m0(dismissSlot);
                }
                fu1.a((Function0) dismissSlot, ai2.P(1203153216, new q4(19, sharing, showShare), composer), null, null,
                        si.l, ai2.P(-495555813, new c62(0, coroutineScope, sharing, showShare, context), composer),
                        null, containerColor, 0L, 0L, 0L, null, composer, 102432822, 16028);
                composer.t();
            } else {
                composer.c0(913783889);
                composer.t();
            }
            // isDeleteVisible reads showLogout here, so this branch is the logout confirmation.
            if (isDeleteVisible(showLogout)) {
                composer.c0(938923184);
                long containerColor = ql1.R();
                Object dismissSlot = composer.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new aa0(showLogout, 23);
                    composer.m0(dismissSlot);
                }
                fu1.a((Function0) dismissSlot, ai2.P(719477889, new q90(context, showLogout, 1), composer), null,
                        ai2.P(-1677992641, new dz(showLogout, 6), composer), si.o, si.p, null, containerColor, 0L, 0L,
                        0L, null, composer, 102435894, 16020);
                composer.t();
            } else {
                composer.c0(913783889);
                composer.t();
            }
            // isDialogOpen reads showDelete here, so this branch is the account deletion
            // confirmation.
            if (isDialogOpen(showDelete)) {
                composer.c0(940105245);
                long containerColor = ql1.R();
                Object dismissSlot = composer.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new aa0(showDelete, 25);
                    composer.m0(dismissSlot);
                }
                fu1.a((Function0) dismissSlot, ai2.P(235802562, new q90(context, showDelete, 2), composer), null,
                        ai2.P(2133299328, new dz(showDelete, 7), composer), si.s, si.t, null, containerColor, 0L, 0L,
                        0L, null, composer, 102435894, 16020);
            } else {
                composer.c0(913783889);
            }
            composer.t();
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            // The restart captures the caller's original changed and bannerHeight.
            scope.e(new r90(changed, bannerHeight));
        }
    }

    // Runs the task on the scope unless one is already in progress.
    public static final void launchExclusive(CoroutineScope scope, ld2 inProgress, Context context, ld2 resultState,
            Function0 onFinished, Function1 task) {
        // Returns at once while inProgress holds TRUE. That call never starts task and never calls
        // onFinished.
        if ((Boolean) inProgress.getValue()) {
            return;
        }
        // The flag is set before the launch, so a second call made before the task begins is also
        // rejected. inProgress is handed to the launched block, and nothing in this method sets it
        // back to FALSE.
        inProgress.setValue(Boolean.TRUE);
        ia4.I(scope, null, new db(task, context, onFinished, inProgress, resultState, null), 3);
    }

    /**
     * Each of these helpers only unboxes the held value. A null throws NullPointerException, and a
     * non-Boolean value throws ClassCastException.
     */
    public static final boolean isDialogOpen(ld2 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isSheetOpen(ld2 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isBannerVisible(ld2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Returns null when no error is held, and ProfileContent then shows no error dialog.
     */
    public static final String getErrorMessage(ld2 state) {
        return (String) state.getValue();
    }

    public static final boolean isPrivacyVisible(ld2 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isSupportVisible(ld2 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isLoginVisible(ld2 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isLogoutVisible(ld2 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isDeleteVisible(ld2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Draws a small pill badge with a crown icon and plan.badgeLabel in plan.textColor, over a
     * two-stop gradient built from plan.color and plan.textColor. plan must be non-null because
     * ordinal() is called on it.
     */
    public static final void PlanCard(MembershipPlan plan, gj0 composer, int changed) {
        composer.e0(-1803607881);
        // Only plan.ordinal() is compared, so the badge counts as unchanged whenever the ordinal
        // stays the same.
        int dirty = changed | (composer.d(plan.ordinal()) ? 4 : 2);
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            u73 pillShape = v73.a;
            q82 modifier = q82.a;
            t82 clipped = f9.v(modifier, pillShape);
            of0[] gradientColors = new of0[2];
            long startColor = of0.c(0.18F, plan.color);
            gradientColors[0] = new of0(startColor);
            long endColor = of0.c(0.12F, plan.textColor);
            gradientColors[1] = new of0(endColor);
            t82 badgeModifier = f9.T(ai2.q(clipped, u74.C(u31.R(gradientColors), 0.0F, 0.0F, 14), null, 6), 8.0F,
                    4.0F);
            du centerVertically = n6.l;
            c83 badgePolicy = a83.a(f52.b, centerVertically, composer, 48);
            int badgeKeyHash = Long.hashCode(composer.T);
            wp2 badgeLocals = composer.l();
            t82 badgeMaterialized = wk4.z(composer, badgeModifier);
            li0.V.getClass();
            tj0 nodeFactory = ki0.b;
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, ki0.f, badgePolicy);
            re4.k(composer, ki0.e, badgeLocals);
            re4.g(composer, badgeKeyHash, ki0.g);
            re4.j(composer, ki0.h);
            re4.k(composer, ki0.d, badgeMaterialized);
            pn1 crownIcon = r03.B();
            long accentColor = plan.textColor;
            pl1.a(crownIcon, null, ih3.k(modifier, 11.0F), accentColor, composer, 432, 0);
            i23.a(composer, ih3.o(modifier, 3.0F));
            tu3.b(plan.badgeLabel, null, plan.textColor, cw2.m(11), oa1.h, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597440, 0, 262058);
            composer.p(true);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            scope.d = new lb(plan, changed, 8);
        }
    }

    /**
     * Draws a full-width line in accentBlue. Its 40 equals ActionRow's 28 icon box plus its 12
     * gap.
     */
    public static final void HorizontalDivider(int changed, gj0 composer) {
        composer.e0(425147818);
        if (composer.T(changed & 1, changed != 0)) {
            aw.a(ai2.r(ih3.f(f9.W(40.0F, 0.0F, 0.0F, 0.0F, 14, ih3.d(q82.a, 1.0F)), 1.0F), accentBlue, sx.m),
                    composer, 6);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            scope.d = new vh0(changed, 23);
        }
    }

    /**
     * Clickable row with a title and a chevron. When disabled, the text drops to half of
     * dimTextColor and the chevron to a quarter instead of half.
     */
    public static final void SectionTitle(String text, boolean enabled, Function0 onClick, gj0 composer, int changed) {
        composer.e0(2029978312);
        int dirty = changed | (composer.g(enabled) ? 32 : 16) | (composer.h(onClick) ? 256 : 128);
        // Skips only when bit 0 is clear and the masked bits equal 146 = 2 + 16 + 128, meaning
        // text, enabled and onClick are unchanged. text is never tested here, so its bit comes
        // only from changed.
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            q82 modifier = q82.a;
            t82 fillWidth = ih3.d(modifier, 1.0F);
            Object interactionSlot = composer.Q();
            u74 empty = oi0.a;
            nc2 interactionSource = (nc2) (interactionSlot == empty ? dc0.c(composer) : interactionSlot);
            // The click wrapper is rebuilt only when the onClick bits read exactly 256, or when
            // the slot still holds the empty marker.
            int clickChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object clickSlot = composer.Q();
            if (clickChanged != 0 || clickSlot == empty) {
                clickSlot = new y2(29, onClick, false);
                composer.m0(clickSlot);
            }
            t82 rowModifier = f9.U(ql1.y(fillWidth, interactionSource, null, enabled, null, (Function0) clickSlot, 24),
                    0.0F, 13.0F, 1);
            du centerVertically = n6.l;
            c83 rowPolicy = a83.a(f52.b, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            wp2 rowLocals = composer.l();
            t82 rowMaterialized = wk4.z(composer, rowModifier);
            li0.V.getClass();
            tj0 nodeFactory = ki0.b;
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, ki0.f, rowPolicy);
            re4.k(composer, ki0.e, rowLocals);
            re4.g(composer, rowKeyHash, ki0.g);
            re4.j(composer, ki0.h);
            re4.k(composer, ki0.d, rowMaterialized);
            long dimColor = ProfileScreen.dimTextColor;
            long textColor = enabled ? highlightColor : of0.c(0.5F, dimColor);
            long textSize = cw2.m(15);
            oa1 mediumWeight = oa1.f;
            tu3.b(text, new hw1(1.0F, true), textColor, textSize, mediumWeight, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 1597446, 0, 262056);
            pn1 chevron = af4.A();
            long chevronTint = of0.c(!enabled ? 0.25F : 0.5F, dimColor);
            pl1.a(chevron, null, ih3.k(modifier, 16.0F), chevronTint, composer, 432, 0);
            composer.p(true);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            // The restart captures the caller's original changed rather than dirty.
            scope.d = new y50(text, enabled, onClick, changed, 1);
        }
    }
}
