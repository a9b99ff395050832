/*
 * Builds a profile and settings page in Jetpack Compose by driving the Composer API directly.
 * ProfileContent lays out a header with avatar, name and plan badge, then a membership card, an
 * optional credits card, a support card of action rows and, when signed in, an account card. After
 * the page it appends the dialogs and sheets that its remembered state currently enables. Click
 * handlers are remembered objects wrapping that state, so a tapped row and the overlay it relates
 * to share one MutableState. ActionRow, PlanCard and HorizontalDivider are the repeated building
 * blocks, and the static color fields keep their look consistent. launchAction and launchExclusive
 * start a coroutine only while a busy flag is not TRUE, and they set the flag before launching.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.window.DialogProperties;

import java.util.List;
import java.util.WeakHashMap;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The class is abstract and holds only static members, so nothing here creates an instance. Its
 * composables are called as static methods with an explicit Composer and changed flags.
 */
public abstract class ProfileScreen {

    /**
     * Applied with the full-size modifier at the root of ProfileContent.
     */
    public static final long bannerColor = ColorKt.Color(4294835191L);

    /**
     * Unlike the other colors, it is read from of0.e in the static initializer rather than built
     * from a literal. It is the background of the header, support and account cards.
     */
    public static final long onPrimaryColor;

    /**
     * Icon tint for ActionRow rows that are not destructive.
     */
    public static final long subtitleColor;

    /**
     * Shared by the membership card's texts and icons, the support and account headings and the
     * recharge label.
     */
    public static final long memberColor;

    /**
     * Used for the page title, the display name, ActionRow titles and the text of an enabled
     * SectionTitle.
     */
    public static final long highlightColor;

    /**
     * Base color for subtitles, chevrons and the version line. Several uses pass it through of0.c
     * with factors such as 0.25, 0.5 or 0.7.
     */
    public static final long dimTextColor;

    /**
     * Read only by HorizontalDivider.
     */
    public static final long accentBlue;

    /**
     * ActionRow reads it as dangerColor, the icon and title tint of destructive rows.
     */
    public static final long cardColor;

    public static final String shareUrl;

    static {
        // Java requires each blank static final above to be assigned exactly once. This block does
        // that when the class initializes; bannerColor is assigned at its declaration instead.
        onPrimaryColor = of0.e;
        subtitleColor = ColorKt.Color(4291334735L);
        memberColor = ColorKt.Color(4284167960L);
        highlightColor = ColorKt.Color(4279900698L);
        dimTextColor = ColorKt.Color(4286212693L);
        accentBlue = ColorKt.Color(4293780694L);
        cardColor = ColorKt.Color(4292227121L);
        shareUrl = "https://share.example/s/zY3aqu";
    }

    // Settings row: icon, title and subtitle, trailing chevron; destructive rows are tinted red.
    public static final void ActionRow(ImageVector icon, String title, String subtitle, boolean destructive, Function0 onClick,
            Composer composer, int changed, int defaults) {
        // This restart group must be closed by the endRestartGroup below on every path. The dirty
        // bits gathered next decide whether the body runs or the whole group is skipped.
        composer.startRestartGroup(13628035);
        // Bits 1 to 3 hold the icon's state: 4 when the composer sees a different icon and 2 when
        // it is equal, ORed with what the caller reported. Title and subtitle are never compared
        // in this method, so their bits come only from changed.
        int dirty = (composer.changed(icon) ? 4 : 2) | changed;
        // Bit 8 of defaults stands for the fourth parameter, destructive. When it is set, the
        // caller's value is replaced by false inside the body.
        int destructiveDefault = defaults & 8;
        if (destructiveDefault != 0) {
            // A defaulted destructive is marked static with 0xc00, so no comparison slot is spent
            // on it.
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            // Compared only when the caller left bits 10 to 12 empty. 2048 records a change and
            // 1024 records an equal value.
            dirty |= composer.changed(destructive) ? 2048 : 1024;
        }
        // onClick is compared by instance only when the caller gave no information in bits 13 to
        // 15.
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 16384 : 8192;
        }
        // The body is skipped only when each slot reports equal or static and the force bit 0 is
        // clear, which makes the masked value 0x2492 (9362). Example: the support card passes
        // changed 25008 (0x61B0) and defaults 8. Title, subtitle and onClick are already static,
        // and destructive gains 0xc00. With an equal icon (2) the mask gives 9362 and the row is
        // skipped; with a new icon (4) it gives 9360 and the row recomposes.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            if (destructiveDefault != 0) {
                // The restart lambda also receives defaults, so this default is applied again
                // whenever the row restarts.
                destructive = false;
            }
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            // rememberedValue reads the next slot in call order. The sequence of rememberedValue
            // and changed calls in this method must therefore stay the same between compositions,
            // or stored values land in the wrong slots.
            Object interactionSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A source already held in the slot is reused as is.
            MutableInteractionSource interactionSource = (MutableInteractionSource) (interactionSlot == empty ? dc0.c(composer) : interactionSlot);
            // This is 1 only when onClick's slot reports a different instance, the 0b010 pattern
            // shifted up to 16384. A static or equal handler keeps the stored wrapper.
            int clickChanged = (0xe000 & dirty) == 16384 ? 1 : 0;
            Object clickSlot = composer.rememberedValue();
            if (clickChanged != 0 || clickSlot == empty) {
                // The wrapper around onClick is rebuilt and stored only when the handler changed
                // or the slot is still empty. The click modifier therefore receives the same
                // object across recompositions.
                clickSlot = new y2(28, onClick, false);
                composer.updateRememberedValue(clickSlot);
            }
            Modifier rowModifier = f9.U(ql1.y(fillWidth, interactionSource, null, false, null, (Function0) clickSlot, 28), 0.0F,
                    12.0F, 1);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The measure policy comes from a start arrangement and vertical centering, the pair a
            // row layout takes.
            MeasurePolicy rowPolicy = a83.a(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            // Each layout node follows the same steps. It captures the key hash, the current
            // locals and the materialized modifier, then starts a reusable node, creates it on
            // insertion or reuses it, and applies the policy, locals, key hash and modifier. A
            // matching endNode must close it later, or the node tree falls out of step with the
            // slot table.
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // getInserting is true while this part of the composition is built for the first time.
            // createNode runs then, and useNode adopts the existing node on later passes.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // re4.k and re4.g apply each setter to the current node. The four setters are applied
            // in the same order for each node in this method.
            re4.k(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            re4.k(composer, setLocals, rowLocals);
            Integer rowKey = rowKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            re4.g(composer, rowKey, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            re4.k(composer, setModifier, rowMaterialized);
            // The 28 given to this box and the 12 given after it add up to the 40 that
            // HorizontalDivider passes as its first value.
            Modifier iconBoxSize = ih3.o(modifier, 28.0F);
            MeasurePolicy iconBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int iconBoxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap iconBoxLocals = composer.getCurrentCompositionLocalMap();
            Modifier iconBoxMaterialized = ComposedModifierKt.materializeModifier(composer, iconBoxSize);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, iconBoxPolicy);
            re4.k(composer, setLocals, iconBoxLocals);
            re4.g(composer, iconBoxKeyHash, setKeyHash);
            re4.k(composer, setModifier, iconBoxMaterialized);
            long dangerColor = ProfileScreen.cardColor;
            // Destructive rows use cardColor for both this icon and the title below. Other rows
            // use subtitleColor for the icon and highlightColor for the title.
            long iconTint = destructive ? dangerColor : ProfileScreen.subtitleColor;
            // dirty & 0xe forwards only the icon's slot bits to pl1.a, so the icon's change state
            // reaches the call that draws it.
            pl1.a(icon, null, ih3.k(modifier, 18.0F), iconTint, composer, dirty & 0xe | 0x1b0, 0);
            // Closes the icon box. The text column opens next as its sibling inside the row.
            composer.endNode();
            i23.a(composer, ih3.o(modifier, 12.0F));
            // Weight 1 with fill true gives the text column all the width the row's other children
            // leave, so the chevron ends up at the far end.
            LayoutWeightElement textWeight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy textPolicy = dg0.a(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int textKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
            Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, textWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, textPolicy);
            re4.k(composer, setLocals, textLocals);
            re4.g(composer, textKeyHash, setKeyHash);
            re4.k(composer, setModifier, textMaterialized);
            tu3.b(title, null, destructive ? dangerColor : ProfileScreen.highlightColor, TextUnitKt.getSp(15), FontWeight.Companion.getMedium(), 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
            i23.a(composer, ih3.f(modifier, 2.0F));
            long subtitleSize = cw2.m(12);
            long subtitleTextColor = ProfileScreen.dimTextColor;
            tu3.b(subtitle, null, subtitleTextColor, subtitleSize, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 24966, 0, 262122);
            // Closes the text column, which leaves the chevron as the row's last child.
            composer.endNode();
            ImageVector chevron = af4.A();
            // The chevron takes dimTextColor through of0.c with 0.5, the same call the header's
            // sign-in chevron uses.
            long chevronTint = of0.c(0.5F, subtitleTextColor);
            pl1.a(chevron, null, ih3.k(modifier, 16.0F), chevronTint, composer, 3504, 0);
            // This third endNode matches the row's startReusableNode. The icon box and the text
            // column were each opened and closed inside the row.
            composer.endNode();
        } else {
            // When nothing changed, the composer jumps past this group's stored content without
            // running the body.
            composer.skipToGroupEnd();
        }
        // A non-null scope receives a lambda holding every argument plus changed and defaults, so
        // the composer can rerun just this row later.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new f62(icon, title, subtitle, destructive, onClick, changed, defaults));
        }
    }

    /**
     * bannerHeight is the only parameter, and it reaches the layout only through the root
     * modifier. Everything else comes from remembered state or from stores read each time the body
     * runs.
     */
    public static final void ProfileContent(float bannerHeight, Composer composer, int changed) {
        Alignment centerAlignment = Alignment.Companion.getCenter();
        composer.startRestartGroup(841839217);
        // bannerHeight is the only slot, in bits 1 to 3. For example, changed 0 with an equal
        // height gives dirty 2, the masked value is 2, shouldExecute receives false, and the
        // composer may skip the body.
        int dirty = changed | (composer.changed(bannerHeight) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Reads the Android Context provided by the composition. Several click handlers
            // capture it, and they are rebuilt when it changes.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object scopeSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The coroutine scope is created once and kept for the life of this group. Handlers
            // and sheet content launch their work on it.
            if (scopeSlot == empty) {
                scopeSlot = ia4.v(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeSlot;
            // The states are remembered in a fixed order: membership, recharge, logout, delete,
            // secret dialog, secret input, login progress, login dialog, login error, share,
            // activity and account notice. Inserting a remember between them shifts every later
            // slot.
            Object membershipSlot = composer.rememberedValue();
            if (membershipSlot == empty) {
                membershipSlot = r03.D(Boolean.FALSE);
                composer.updateRememberedValue(membershipSlot);
            }
            MutableState showMembership = (MutableState) membershipSlot;
            Object rechargeSlot = composer.rememberedValue();
            if (rechargeSlot == empty) {
                rechargeSlot = r03.D(Boolean.FALSE);
                composer.updateRememberedValue(rechargeSlot);
            }
            MutableState showRecharge = (MutableState) rechargeSlot;
            Object logoutSlot = composer.rememberedValue();
            if (logoutSlot == empty) {
                logoutSlot = r03.D(Boolean.FALSE);
                composer.updateRememberedValue(logoutSlot);
            }
            MutableState showLogout = (MutableState) logoutSlot;
            Object deleteSlot = composer.rememberedValue();
            if (deleteSlot == empty) {
                deleteSlot = r03.D(Boolean.FALSE);
                composer.updateRememberedValue(deleteSlot);
            }
            MutableState showDelete = (MutableState) deleteSlot;
            Object secretDialogSlot = composer.rememberedValue();
            if (secretDialogSlot == empty) {
                secretDialogSlot = r03.D(Boolean.FALSE);
                composer.updateRememberedValue(secretDialogSlot);
            }
            MutableState showSecretDialog = (MutableState) secretDialogSlot;
            Object secretInputSlot = composer.rememberedValue();
            if (secretInputSlot == empty) {
                // The secret input state starts from an empty string rather than a Boolean. Two of
                // the secret dialog's content lambdas receive it.
                secretInputSlot = r03.D("");
                composer.updateRememberedValue(secretInputSlot);
            }
            MutableState secretInput = (MutableState) secretInputSlot;
            Object loginProgressSlot = composer.rememberedValue();
            if (loginProgressSlot == empty) {
                loginProgressSlot = r03.D(Boolean.FALSE);
                composer.updateRememberedValue(loginProgressSlot);
            }
            MutableState loginInProgress = (MutableState) loginProgressSlot;
            Object loginDialogSlot = composer.rememberedValue();
            if (loginDialogSlot == empty) {
                loginDialogSlot = r03.D(Boolean.FALSE);
                composer.updateRememberedValue(loginDialogSlot);
            }
            MutableState showLoginDialog = (MutableState) loginDialogSlot;
            Object loginErrorSlot = composer.rememberedValue();
            if (loginErrorSlot == empty) {
                // loginError carries a String or null. ProfileContent treats null as no error
                // through getErrorMessage below.
                loginErrorSlot = r03.D(null);
                composer.updateRememberedValue(loginErrorSlot);
            }
            MutableState loginError = (MutableState) loginErrorSlot;
            Object shareSlot = composer.rememberedValue();
            if (shareSlot == empty) {
                shareSlot = r03.D(Boolean.FALSE);
                composer.updateRememberedValue(shareSlot);
            }
            MutableState showShare = (MutableState) shareSlot;
            Object activitySlot = composer.rememberedValue();
            if (activitySlot == empty) {
                activitySlot = r03.D(Boolean.FALSE);
                composer.updateRememberedValue(activitySlot);
            }
            MutableState showActivity = (MutableState) activitySlot;
            Object accountNoticeSlot = composer.rememberedValue();
            if (accountNoticeSlot == empty) {
                accountNoticeSlot = r03.D(Boolean.FALSE);
                composer.updateRememberedValue(accountNoticeSlot);
            }
            MutableState showAccountNotice = (MutableState) accountNoticeSlot;
            // Read fresh on each pass and not remembered. A null value is handled by the accountId
            // test below and by the account notice condition.
            PromoInfo loginState = (PromoInfo) LoginStateHolder.state.getValue();
            Boolean membershipShown = (Boolean) showMembership.getValue();
            // getClass() throws NullPointerException if the flag ever holds null, so that failure
            // surfaces here.
            membershipShown.getClass();
            // accountId is null whenever loginState is null.
            String accountId = loginState != null ? loginState.getAccountId() : null;
            // The non-short-circuit | makes both comparisons run every time. Each one uses its own
            // slot, and skipping one would misalign the slots that follow.
            boolean effectChanged = composer.changed(loginState) | composer.changedInstance(context);
            Object effectSlot = composer.rememberedValue();
            if (effectChanged || effectSlot == empty) {
                // The lambda captures loginState, context, showMembership and showAccountNotice.
                // It is rebuilt when loginState or context changes, so it never holds an outdated
                // value of either.
                effectSlot = new b80(loginState, context, showMembership, showAccountNotice, null, 5);
                composer.updateRememberedValue(effectSlot);
            }
            ia4.i(membershipShown, accountId, (Function2) effectSlot, composer);
            // The sharing state is remembered after the effect's slots, so its position depends on
            // the code above staying as it is.
            Object sharingSlot = composer.rememberedValue();
            if (sharingSlot == empty) {
                sharingSlot = r03.D(Boolean.FALSE);
                composer.updateRememberedValue(sharingSlot);
            }
            MutableState sharing = (MutableState) sharingSlot;
            // Both values are read each time the body runs and may be null. The avatar test and
            // the activePlan branches below cover the null cases.
            UserInfo userInfo = SessionManager.currentUser();
            MembershipPlan activePlan = ActivePlanStore.getActivePlan();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillMax = SizeKt.fillMaxSize(modifier, 1.0F);
            // bannerHeight enters as the fourth of f9.W's four floats on the root modifier chain,
            // which also carries bannerColor over the full size.
            Modifier rootModifier = f9.U(ur1.Y(f9.W(0.0F, 0.0F, 0.0F, bannerHeight, 7, ai2.s(bannerColor, fillMax)),
                    ur1.K(composer)), 18.0F, 0.0F, 2);
            Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
            // The root column stacks children from the top and aligns them to the start. It stays
            // open until the endNode just before the overlays.
            MeasurePolicy rootPolicy = dg0.a(columnArrangement, startAlignment, composer, 0);
            int rootKeyHash = Long.hashCode(oz3.z(composer));
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
            Function0 rootFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rootFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, ki0.d(), rootPolicy);
            re4.k(composer, ki0.f(), rootLocals);
            // Node setup in this method goes through ki0 and e00 calls but keeps ActionRow's
            // order: start a reusable node, create or reuse it, apply the setters, and later close
            // it with endNode.
            e00.u(composer, rootKeyHash, composer, composer, rootMaterialized);
            // The gap above the title is the status bar's top inset plus 16, so the title clears
            // the status bar whatever its height.
            i23.a(composer, ih3.f(modifier, f9.calculateTopPadding(WindowInsetsKt.asPaddingValues(WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composer, 0), composer, 0)) + 16.0F));
            long titleSize = cw2.m(26);
            FontWeight boldWeight = FontWeight.Companion.getBold();
            FontWeight titleWeight = FontWeight.Companion.getSemiBold();
            // Long-pressing the page title opens a hidden input dialog.
            Object longPressSlot = composer.rememberedValue();
            if (longPressSlot == empty) {
                // The handler is stored once and never rebuilt. Its only capture is
                // showSecretDialog, whose identity stays fixed for this group.
                longPressSlot = new lz(showSecretDialog, 2);
                composer.updateRememberedValue(longPressSlot);
            }
            PointerInputEventHandler longPressHandler = (PointerInputEventHandler) longPressSlot;
            // Passing Unit.INSTANCE as the key means no key change ever restarts this pointer
            // input.
            Modifier titleModifier = SuspendingPointerInputFilterKt.pointerInput(modifier, Unit.INSTANCE, longPressHandler);
            long textColor = highlightColor;
            tu3.b("\u6211\u7684", titleModifier, textColor, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 1597830, 0, 262056);
            i23.a(composer, ih3.f(modifier, 18.0F));
            Modifier headerClip = ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0F), v73.b(22.0F));
            long cardBackground = onPrimaryColor;
            Modifier headerBackground = ai2.s(cardBackground, headerClip);
            Object interactionSlot = composer.rememberedValue();
            if (interactionSlot == empty) {
                // Unlike ActionRow, this source is created with InteractionSourceKt and written
                // back to the slot on the first composition.
                interactionSlot = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(interactionSlot);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) interactionSlot;
            // The header click is rebuilt when context or the scope changes. It also captures
            // loginInProgress, showLoginDialog and loginError, whose identities stay fixed.
            boolean headerChanged = composer.changedInstance(context) | composer.changedInstance(coroutineScope);
            Object headerClickSlot = composer.rememberedValue();
            if (headerChanged || headerClickSlot == empty) {
                headerClickSlot = new hz(1, coroutineScope, loginInProgress, showLoginDialog, loginError, context);
                composer.updateRememberedValue(headerClickSlot);
            }
            Modifier headerModifier = f9.S(ql1.y(headerBackground, interactionSource, null, false, null,
                    (Function0) headerClickSlot, 28), 18.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy headerPolicy = a83.a(rowArrangement, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(oz3.z(composer));
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            Function0 headerFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(headerFactory);
            } else {
                composer.useNode();
            }
            e00.u(composer, e00.f(composer, headerPolicy, composer, headerLocals, headerKeyHash), composer, composer,
                    headerMaterialized);
            // The null-safe test guarantees userInfo is non-null before userInfo.avatarUrl is read on
            // the next line. Without an avatar, a gradient circle with a person icon is drawn
            // instead.
            if ((userInfo != null ? userInfo.avatarUrl : null) != null) {
                // The two avatar branches use different replace-group keys. Switching between the
                // photo and the placeholder therefore replaces the content instead of reusing
                // slots laid out for the other branch.
                composer.startReplaceGroup(1737636003);
                sx2.a(userInfo.avatarUrl, null, ClipKt.clip(ih3.k(modifier, 48.0F), RoundedCornerShapeKt.getCircleShape()), ContentScale.Companion.getCrop(), composer, 1572912);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1737919560);
                Modifier avatarClip = ClipKt.clip(ih3.k(modifier, 48.0F), RoundedCornerShapeKt.getCircleShape());
                List avatarColors = CollectionsKt.listOf(new Object[]{of0.a(ColorKt.Color(4293441912L)), of0.a(ColorKt.Color(4291334735L))});
                Modifier avatarBackground = ai2.q(avatarClip, u74.G(avatarColors, 0L, 9187343241974906880L, 0), null,
                        6);
                MeasurePolicy avatarPolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerAlignment, false);
                int avatarKeyHash = Long.hashCode(oz3.z(composer));
                CompositionLocalMap avatarLocals = composer.getCurrentCompositionLocalMap();
                Modifier avatarMaterialized = ComposedModifierKt.materializeModifier(composer, avatarBackground);
                Function0 avatarFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(avatarFactory);
                } else {
                    composer.useNode();
                }
                re4.g(composer, e00.e(composer, avatarPolicy, composer, avatarLocals, avatarKeyHash), ki0.c());
                re4.k(composer, ki0.e(), avatarMaterialized);
                ImageVector personIcon = si.s();
                long personTint = ql1.R();
                pl1.a(personIcon, null, ih3.k(modifier, 28.0F), personTint, composer, 3504, 0);
                composer.endNode();
                composer.endReplaceGroup();
            }
            i23.a(composer, ih3.o(modifier, 14.0F));
            // RowScope weight 1 with fill true lets the info column take the header's free width.
            // The optional chevron then ends up at the row's end.
            Modifier infoWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            MeasurePolicy infoPolicy = dg0.a(columnArrangement, startAlignment, composer, 0);
            int infoKeyHash = Long.hashCode(oz3.z(composer));
            CompositionLocalMap infoLocals = composer.getCurrentCompositionLocalMap();
            Modifier infoMaterialized = ComposedModifierKt.materializeModifier(composer, infoWeight);
            Function0 infoFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(infoFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, ki0.d(), infoPolicy);
            re4.k(composer, ki0.f(), infoLocals);
            e00.u(composer, infoKeyHash, composer, composer, infoMaterialized);
            MeasurePolicy nameRowPolicy = a83.a(rowArrangement, centerVertically, composer, 48);
            int nameRowKeyHash = Long.hashCode(oz3.z(composer));
            CompositionLocalMap nameRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier nameRowMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 nameRowFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nameRowFactory);
            } else {
                composer.useNode();
            }
            re4.g(composer, e00.f(composer, nameRowPolicy, composer, nameRowLocals, nameRowKeyHash), ki0.c());
            re4.k(composer, ki0.e(), nameRowMaterialized);
            // The display name comes from SessionManager, not from userInfo, so it is shown even
            // when userInfo is null.
            tu3.b(SessionManager.displayName(), null, textColor, TextUnitKt.getSp(20), FontWeight.Companion.getSemiBold(), 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 1597824, 0, 262058);
            // With an active plan, an 8 gap and the plan badge follow the name. Without one, an
            // empty group under another key keeps the slot structure consistent.
            if (activePlan != null) {
                composer.startReplaceGroup(-878068957);
                i23.a(composer, ih3.o(modifier, 8.0F));
                // Passing changed 0 leaves PlanCard to compare the plan itself.
                PlanCard(activePlan, composer, 0);
            } else {
                composer.startReplaceGroup(-888727811);
            }
            // This single endReplaceGroup closes whichever of the two groups was started.
            composer.endReplaceGroup();
            // Closes the name row.
            composer.endNode();
            i23.a(composer, ih3.f(modifier, 4.0F));
            // There are three cases. An active plan shows its title plus a fixed suffix, and
            // title must be non-null or concat throws. A signed-out user gets one of two
            // prompts chosen by LoginRouteStore.isLoggedIn(). A signed-in user without a plan gets
            // the last string.
            String headerSubtitle = activePlan != null
                    ? activePlan.title.concat(" \u00b7 \u5c0a\u4eab\u5168\u90e8\u529f\u80fd")
                    : !SessionManager.isLoggedIn()
                    ? LoginRouteStore.isLoggedIn() ? "\u70b9\u6b64\u624b\u673a\u53f7\u767b\u5f55"
                    : "\u70b9\u6b64\u5fae\u4fe1\u767b\u5f55"
                    : "\u5f00\u901a\u4f1a\u5458\uff0c\u544a\u522b\u5e9f\u7247";
            long headerSubtitleSize = cw2.m(13);
            long dimColor = dimTextColor;
            tu3.b(headerSubtitle, null, dimColor, headerSubtitleSize, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 24960, 0, 262122);
            // Closes the info column.
            composer.endNode();
            // Only signed-out users get this trailing chevron. The header's click handler is
            // attached in both states.
            if (!SessionManager.isLoggedIn()) {
                composer.startReplaceGroup(1739468878);
                ImageVector loginChevron = af4.A();
                long loginChevronTint = of0.c(0.5F, dimColor);
                pl1.a(loginChevron, null, ih3.k(modifier, 18.0F), loginChevronTint, composer, 3504, 0);
            } else {
                composer.startReplaceGroup(1727957431);
            }
            composer.endReplaceGroup();
            // Closes the header row.
            composer.endNode();
            i23.a(composer, ih3.f(modifier, 16.0F));
            Modifier membershipBackground = ai2.q(ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0F), v73.b(22.0F)),
                    u74.G((List) CollectionsKt.listOf(new Object[]{of0.a(ColorKt.Color(4294963409L)), of0.a(ColorKt.Color(4294166918L))}), 0L, 0L, 14), null,
                    6);
            Object membershipClickSlot = composer.rememberedValue();
            if (membershipClickSlot == empty) {
                // The card's click wraps showMembership, the flag that gates the membership dialog
                // below and that the effect lambda above also received.
                membershipClickSlot = new aa0(showMembership, 20);
                composer.updateRememberedValue(membershipClickSlot);
            }
            Modifier membershipModifier = f9.S(ql1.z(15, (Function0) membershipClickSlot, membershipBackground, null, false),
                    18.0F);
            MeasurePolicy membershipPolicy = dg0.a(fi.a(12.0F), startAlignment, composer, 6);
            int membershipKeyHash = Long.hashCode(oz3.z(composer));
            CompositionLocalMap membershipLocals = composer.getCurrentCompositionLocalMap();
            Modifier membershipMaterialized = ComposedModifierKt.materializeModifier(composer, membershipModifier);
            Function0 membershipFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(membershipFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, ki0.d(), membershipPolicy);
            re4.k(composer, ki0.f(), membershipLocals);
            e00.u(composer, membershipKeyHash, composer, composer, membershipMaterialized);
            MeasurePolicy membershipRowPolicy = a83.a(rowArrangement, centerVertically, composer, 48);
            int membershipRowKeyHash = Long.hashCode(oz3.z(composer));
            CompositionLocalMap membershipRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier membershipRowMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 membershipRowFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(membershipRowFactory);
            } else {
                composer.useNode();
            }
            re4.g(composer, e00.f(composer, membershipRowPolicy, composer, membershipRowLocals, membershipRowKeyHash),
                    ki0.c());
            re4.k(composer, ki0.e(), membershipRowMaterialized);
            ImageVector crownIcon = r03.B();
            Modifier crownSize = ih3.k(modifier, 20.0F);
            long memberText = memberColor;
            pl1.a(crownIcon, null, crownSize, memberText, composer, 3504, 0);
            i23.a(composer, ih3.o(modifier, 6.0F));
            tu3.b("\u4f1a\u5458\u4e2d\u5fc3", null, memberText, TextUnitKt.getSp(17), FontWeight.Companion.getSemiBold(), 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 1597830, 0, 262058);
            // The child given RowScope weight 1 fills the free width, pushing the status label and
            // chevron to the row's end.
            i23.a(composer, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true));
            // This label follows ActivePlanStore.hasActivePlan(), not the activePlan value read above.
            tu3.b(ActivePlanStore.hasActivePlan() ? "\u5df2\u5f00\u901a" : "\u7acb\u5373\u5f00\u901a", null, memberText,
                    TextUnitKt.getSp(13), FontWeight.Companion.getMedium(), 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
            pl1.a(af4.A(), null, ih3.k(modifier, 16.0F), memberText, composer, 3504, 0);
            composer.endNode();
            tu3.b("\u968f\u62cd\u968f\u7528\uff0c\u51fa\u7247\u7387\u98d9\u5347\uff0c\u4e13\u5c5e\u6ee4\u955c\u4e0e\u8272\u8c03\u5168\u89e3\u9501",
                    null, ColorKt.Color(4285286946L), TextUnitKt.getSp(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    24966, 0, 262122);
            // The expiry line appears only when the store returns a non-null description. Both
            // branches still open and close a replace group, so the slots stay aligned.
            String expiryText = ActivePlanStore.getExpiryDescription();
            if (expiryText == null) {
                composer.startReplaceGroup(-1492882103);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1492882102);
                tu3.b(expiryText, null, ColorKt.Color(4287388200L), TextUnitKt.getSp(12), FontWeight.Companion.getMedium(), 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 1597824, 0, 262058);
                composer.endReplaceGroup();
            }
            // Closes the membership card.
            composer.endNode();
            CreditsFeature creditsFeature = CreditsFeature.INSTANCE;
            // The credits card is built only while CreditsFeature.isEnabled() is true. The
            // recharge dialog below checks it again, so a TRUE showRecharge shows nothing while
            // the feature is off.
            if (CreditsFeature.isEnabled()) {
                composer.startReplaceGroup(318908925);
                i23.a(composer, ih3.f(modifier, 16.0F));
                Modifier creditsBackground = ai2.q(ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0F), v73.b(22.0F)),
                        u74.G((List) CollectionsKt.listOf(new Object[]{of0.a(ColorKt.Color(4283051802L)), of0.a(ColorKt.Color(4287388200L))}), 0L, 0L, 14),
                        null, 6);
                Object creditsClickSlot = composer.rememberedValue();
                if (creditsClickSlot == empty) {
                    // The card's click wraps showRecharge, the flag tested for the recharge
                    // dialog.
                    creditsClickSlot = new aa0(showRecharge, 26);
                    composer.updateRememberedValue(creditsClickSlot);
                }
                Modifier creditsModifier = f9.S(ql1.z(15, (Function0) creditsClickSlot, creditsBackground, null, false), 18.0F);
                MeasurePolicy creditsPolicy = a83.a(rowArrangement, centerVertically, composer, 48);
                int creditsKeyHash = Long.hashCode(oz3.z(composer));
                CompositionLocalMap creditsLocals = composer.getCurrentCompositionLocalMap();
                Modifier creditsMaterialized = ComposedModifierKt.materializeModifier(composer, creditsModifier);
                Function0 creditsFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(creditsFactory);
                } else {
                    composer.useNode();
                }
                e00.u(composer, e00.f(composer, creditsPolicy, composer, creditsLocals, creditsKeyHash), composer,
                        composer, creditsMaterialized);
                Modifier creditsIconClip = ClipKt.clip(ih3.k(modifier, 40.0F), RoundedCornerShapeKt.getCircleShape());
                Modifier creditsIconBackground = ai2.s(of0.c(0.16F, ql1.R()), creditsIconClip);
                MeasurePolicy creditsIconPolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerAlignment, false);
                int creditsIconKeyHash = Long.hashCode(oz3.z(composer));
                CompositionLocalMap creditsIconLocals = composer.getCurrentCompositionLocalMap();
                Modifier creditsIconMaterialized = ComposedModifierKt.materializeModifier(composer, creditsIconBackground);
                Function0 creditsIconFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(creditsIconFactory);
                } else {
                    composer.useNode();
                }
                re4.g(composer, e00.e(composer, creditsIconPolicy, composer, creditsIconLocals, creditsIconKeyHash),
                        ki0.c());
                re4.k(composer, ki0.e(), creditsIconMaterialized);
                ImageVector creditsIcon = oz3.x();
                long creditsIconTint = ColorKt.Color(4294959792L);
                pl1.a(creditsIcon, null, ih3.k(modifier, 20.0F), creditsIconTint, composer, 3504, 0);
                composer.endNode();
                i23.a(composer, ih3.o(modifier, 12.0F));
                Modifier creditsInfoWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                MeasurePolicy creditsInfoPolicy = dg0.a(columnArrangement, startAlignment, composer, 0);
                int creditsInfoKeyHash = Long.hashCode(oz3.z(composer));
                CompositionLocalMap creditsInfoLocals = composer.getCurrentCompositionLocalMap();
                Modifier creditsInfoMaterialized = ComposedModifierKt.materializeModifier(composer, creditsInfoWeight);
                Function0 creditsInfoFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(creditsInfoFactory);
                } else {
                    composer.useNode();
                }
                re4.k(composer, ki0.d(), creditsInfoPolicy);
                re4.k(composer, ki0.f(), creditsInfoLocals);
                re4.g(composer, creditsInfoKeyHash, ki0.c());
                re4.k(composer, ki0.e(), creditsInfoMaterialized);
                tu3.b("\u63d2\u753b\u79ef\u5206", null, ql1.R(), TextUnitKt.getSp(17), FontWeight.Companion.getSemiBold(), 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 1597830, 0, 262058);
                i23.a(composer, ih3.f(modifier, 3.0F));
                SharedPreferences creditsPrefs = DailyQuota2.prefs;
                // The balance text is built only when signed in and DailyQuota2.isKnown().
                // Otherwise a fixed hint is shown, so the balance and free count are never read
                // before the store has loaded.
                tu3.b(SessionManager.isLoggedIn() && DailyQuota2.isKnown()
                        ? e00.g(DailyQuota2.getCredits(), DailyQuota2.getRemaining(), "\u4f59\u989d ",
                        " \u79ef\u5206 \u00b7 \u4eca\u65e5\u8d60\u9001\u5269\u4f59 ", " \u6b21")
                        : "1 \u79ef\u5206 = 1 \u6b21\u63d2\u753b\uff0c\u00a56 \u8d77\u5145", null,
                        ColorKt.Color(4294961607L), TextUnitKt.getSp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960,
                        0, 262122);
                // Closes the credits text column. The recharge label that follows is the row's
                // last child.
                composer.endNode();
                long rechargeSize = cw2.m(13);
                FontWeight rechargeWeight = FontWeight.Companion.getSemiBold();
                Modifier rechargeClip = ClipKt.clip(modifier, RoundedCornerShapeKt.getCircleShape());
                // The recharge label has no click modifier of its own; taps on it fall to the
                // card's click.
                tu3.b("\u5145\u503c", f9.T(ai2.s(ColorKt.Color(4294957211L), rechargeClip), 14.0F, 6.0F), memberText,
                        rechargeSize, rechargeWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0,
                        262056);
                // Closes the credits row. The endReplaceGroup after it ends the enabled branch.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(305698523);
                composer.endReplaceGroup();
            }
            i23.a(composer, ih3.f(modifier, 16.0F));
            // The support card uses onPrimaryColor like the header, but with 20 given to v73.b
            // where the header and membership card use 22.
            Modifier supportModifier = f9.S(ai2.s(cardBackground, ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0F), v73.b(20.0F))), 18.0F);
            MeasurePolicy supportPolicy = dg0.a(columnArrangement, startAlignment, composer, 0);
            int supportKeyHash = Long.hashCode(oz3.z(composer));
            CompositionLocalMap supportLocals = composer.getCurrentCompositionLocalMap();
            Modifier supportMaterialized = ComposedModifierKt.materializeModifier(composer, supportModifier);
            Function0 supportFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(supportFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, ki0.d(), supportPolicy);
            re4.k(composer, ki0.f(), supportLocals);
            e00.u(composer, supportKeyHash, composer, composer, supportMaterialized);
            MeasurePolicy supportHeaderPolicy = a83.a(rowArrangement, centerVertically, composer, 48);
            int supportHeaderKeyHash = Long.hashCode(oz3.z(composer));
            CompositionLocalMap supportHeaderLocals = composer.getCurrentCompositionLocalMap();
            Modifier supportHeaderMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 supportHeaderFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(supportHeaderFactory);
            } else {
                composer.useNode();
            }
            re4.g(composer, e00.f(composer, supportHeaderPolicy, composer, supportHeaderLocals, supportHeaderKeyHash),
                    ki0.c());
            re4.k(composer, ki0.e(), supportHeaderMaterialized);
            pl1.a(bx2.j(), null, ih3.k(modifier, 15.0F), memberText, composer, 3504, 0);
            i23.a(composer, ih3.o(modifier, 6.0F));
            tu3.b("\u652f\u6301\u6211\u4eec", null, memberText, TextUnitKt.getSp(15), FontWeight.Companion.getSemiBold(), 0L, null, null, 0L, 0, false, 0,
                    0, null, composer, 1597830, 0, 262058);
            composer.endNode();
            i23.a(composer, ih3.f(modifier, 8.0F));
            ImageVector activityIcon = af4.z();
            Object activityClickSlot = composer.rememberedValue();
            if (activityClickSlot == empty) {
                activityClickSlot = new aa0(showActivity, 27);
                composer.updateRememberedValue(activityClickSlot);
            }
            // Passing 25008 with defaults 8 marks title, subtitle and onClick static and leaves
            // destructive to its default, so the false passed here is replaced anyway.
            ActionRow(activityIcon, "\u6d3b\u52a8", "\u6c38\u4e45\u4f1a\u5458\u9650\u65f6\u4f18\u60e0", false,
                    (Function0) activityClickSlot, composer, 25008, 8);
            // Dividers sit only between rows, so the four support rows get three dividers.
            HorizontalDivider(0, composer);
            ImageVector shareIcon = qx2.f();
            Object shareClickSlot = composer.rememberedValue();
            if (shareClickSlot == empty) {
                shareClickSlot = new aa0(showShare, 28);
                composer.updateRememberedValue(shareClickSlot);
            }
            ActionRow(shareIcon, "\u5206\u4eab\u7ed9\u597d\u53cb", "\u628a Mola \u76f8\u673a\u63a8\u8350\u7ed9\u597d\u53cb",
                    false, (Function0) shareClickSlot, composer, 25008, 8);
            HorizontalDivider(0, composer);
            ImageVector rateIcon = bx2.j();
            // The rate and contact handlers capture the Context and are rebuilt when it changes.
            // Their changed value 432 (0x1B0) marks only title and subtitle static, so ActionRow
            // compares onClick by instance.
            boolean rateChanged = composer.changedInstance(context);
            Object rateClickSlot = composer.rememberedValue();
            if (rateChanged || rateClickSlot == empty) {
                rateClickSlot = new ShareActionTask(context, 7);
                composer.updateRememberedValue(rateClickSlot);
            }
            ActionRow(rateIcon, "\u7ed9\u6211\u4eec\u597d\u8bc4",
                    "\u559c\u6b22\u5c31\u7ed9\u6211\u4eec\u8bc4\u5206\u652f\u6301\u4e00\u4e0b", false,
                    (Function0) rateClickSlot, composer, 432, 8);
            HorizontalDivider(0, composer);
            ImageVector contactIcon = v52.x();
            boolean contactChanged = composer.changedInstance(context);
            Object contactClickSlot = composer.rememberedValue();
            if (contactChanged || contactClickSlot == empty) {
                contactClickSlot = new ShareActionTask(context, 8);
                composer.updateRememberedValue(contactClickSlot);
            }
            ActionRow(contactIcon, "\u8054\u7cfb\u5ba2\u670d",
                    "24 \u5c0f\u65f6\u5185\u56de\u590d \u00b7 \u90ae\u4ef6\u8054\u7cfb", false,
                    (Function0) contactClickSlot, composer, 432, 8);
            // Closes the support card.
            composer.endNode();
            // The account card, with sign-out and account deletion, exists only while
            // SessionManager reports a signed-in user.
            if (SessionManager.isLoggedIn()) {
                composer.startReplaceGroup(323043550);
                i23.a(composer, ih3.f(modifier, 16.0F));
                Modifier accountModifier = f9.S(ai2.s(cardBackground, ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0F), v73.b(20.0F))), 18.0F);
                MeasurePolicy accountPolicy = dg0.a(columnArrangement, startAlignment, composer, 0);
                int accountKeyHash = Long.hashCode(oz3.z(composer));
                CompositionLocalMap accountLocals = composer.getCurrentCompositionLocalMap();
                Modifier accountMaterialized = ComposedModifierKt.materializeModifier(composer, accountModifier);
                Function0 accountFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(accountFactory);
                } else {
                    composer.useNode();
                }
                re4.k(composer, ki0.d(), accountPolicy);
                re4.k(composer, ki0.f(), accountLocals);
                e00.u(composer, accountKeyHash, composer, composer, accountMaterialized);
                MeasurePolicy accountHeaderPolicy = a83.a(rowArrangement, centerVertically, composer, 48);
                int accountHeaderKeyHash = Long.hashCode(oz3.z(composer));
                CompositionLocalMap accountHeaderLocals = composer.getCurrentCompositionLocalMap();
                Modifier accountHeaderMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
                Function0 accountHeaderFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(accountHeaderFactory);
                } else {
                    composer.useNode();
                }
                re4.g(composer, e00.f(composer, accountHeaderPolicy, composer, accountHeaderLocals,
                        accountHeaderKeyHash), ki0.c());
                re4.k(composer, ki0.e(), accountHeaderMaterialized);
                pl1.a(si.s(), null, ih3.k(modifier, 15.0F), memberText, composer, 3504, 0);
                i23.a(composer, ih3.o(modifier, 6.0F));
                tu3.b("\u8d26\u53f7", null, memberText, TextUnitKt.getSp(15), FontWeight.Companion.getSemiBold(), 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 1597830, 0, 262058);
                composer.endNode();
                i23.a(composer, ih3.f(modifier, 8.0F));
                ImageVector logoutIcon = ql1.O();
                Object logoutClickSlot = composer.rememberedValue();
                if (logoutClickSlot == empty) {
                    logoutClickSlot = new aa0(showLogout, 29);
                    composer.updateRememberedValue(logoutClickSlot);
                }
                ActionRow(logoutIcon, "\u9000\u51fa\u767b\u5f55",
                        "\u9000\u51fa\u540e\u4ecd\u53ef\u4f7f\u7528\u76f8\u673a\u529f\u80fd", false,
                        (Function0) logoutClickSlot, composer, 25008, 8);
                HorizontalDivider(0, composer);
                ImageVector deleteIcon = ql1.P();
                Object deleteClickSlot = composer.rememberedValue();
                if (deleteClickSlot == empty) {
                    deleteClickSlot = new d62(showDelete, 0);
                    composer.updateRememberedValue(deleteClickSlot);
                }
                // 28080 (0x6DB0) marks destructive static and defaults is 0, so the true passed
                // here is kept. The row then draws its icon and title in cardColor.
                ActionRow(deleteIcon, "\u6ce8\u9500\u8d26\u53f7",
                        "\u6c38\u4e45\u5220\u9664\u8d26\u53f7\u6570\u636e\uff0c\u4e0d\u53ef\u6062\u590d", true,
                        (Function0) deleteClickSlot, composer, 28080, 0);
                // Closes the account card.
                composer.endNode();
            } else {
                composer.startReplaceGroup(305698523);
            }
            composer.endReplaceGroup();
            i23.a(composer, ih3.f(modifier, 24.0F));
            String versionText = "\u7248\u672c ".concat("3.0");
            long versionColor = of0.c(0.7F, dimColor);
            long versionSize = cw2.m(12);
            tu3.b(versionText, f9.W(0.0F, 0.0F, 0.0F, 16.0F, 7, SizeKt.fillMaxWidth(modifier, 1.0F)), versionColor, versionSize, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, 25008, 0, 262120);
            // Closes the root column. Every overlay below is emitted after the page content, not
            // inside the column.
            composer.endNode();
            // Each overlay helper used below performs the same cast of a state's value to Boolean.
            // Which overlay appears therefore depends only on the state passed in, not on the
            // helper's name.
            if (isSupportVisible(showActivity)) {
                composer.startReplaceGroup(932431164);
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new d62(showActivity, 1);
                    composer.updateRememberedValue(dismissSlot);
                }
                // PromoScreen receives loginState, which may be null here. The account notice
                // below insists on a non-null one.
                ActivityPromoKt.PromoScreen(loginState, (Function0) dismissSlot, composer, 48);
            } else {
                composer.startReplaceGroup(913783889);
            }
            composer.endReplaceGroup();
            if ((Boolean) showMembership.getValue()) {
                composer.startReplaceGroup(932624170);
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new aa0(showMembership, 24);
                    composer.updateRememberedValue(dismissSlot);
                }
                // Both the dismiss wrapper and the content lambda for this dialog hold
                // showMembership.
                af4.a((Function0) dismissSlot, new DialogProperties(true, true, false), ai2.P(1914411354, new dz(showMembership, 8), composer), composer,
                        438, 0);
            } else {
                composer.startReplaceGroup(913783889);
            }
            composer.endReplaceGroup();
            // Both the flag and a non-null loginState are required, because PromoDialog is given
            // loginState.
            if (isLoginVisible(showAccountNotice) && loginState != null) {
                composer.startReplaceGroup(933031634);
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new d62(showAccountNotice, 4);
                    composer.updateRememberedValue(dismissSlot);
                }
                ActivityPromoKt.PromoDialog(loginState, (Function0) dismissSlot, composer, 48);
            } else {
                composer.startReplaceGroup(913783889);
            }
            composer.endReplaceGroup();
            if (isLogoutVisible(showRecharge) && CreditsFeature.isEnabled()) {
                composer.startReplaceGroup(933249471);
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new d62(showRecharge, 9);
                    composer.updateRememberedValue(dismissSlot);
                }
                // The recharge dialog's dismiss wrapper and content both hold showRecharge.
                af4.a((Function0) dismissSlot, new DialogProperties(true, true, false), ai2.P(947060700, new dz(showRecharge, 9), composer), composer,
                        438, 0);
            } else {
                composer.startReplaceGroup(913783889);
            }
            composer.endReplaceGroup();
            if (isSheetOpen(showSecretDialog)) {
                composer.startReplaceGroup(933713541);
                long containerColor = ql1.R();
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new d62(showSecretDialog, 10);
                    composer.updateRememberedValue(dismissSlot);
                }
                // fu1.a receives three content lambdas here. One holds the scope, secretInput,
                // showSecretDialog and context; one holds only showSecretDialog; one holds only
                // secretInput.
                fu1.a((Function0) dismissSlot,
                        ai2.P(-2124463426, new ShareSheetLambda(1, coroutineScope, secretInput, showSecretDialog, context), composer),
                        null, ai2.P(-226966660, new dz(showSecretDialog, 10), composer), si.i,
                        ai2.P(471794841, new dz(secretInput, 11), composer), null, containerColor, 0L, 0L, 0L, null,
                        composer, 102435894, 16020);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(913783889);
                composer.endReplaceGroup();
            }
            // isBannerVisible is given showLoginDialog here. The dismiss and confirm wrappers
            // below both hold only that state.
            if (isBannerVisible(showLoginDialog)) {
                composer.startReplaceGroup(935457663);
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new aa0(showLoginDialog, 19);
                    composer.updateRememberedValue(dismissSlot);
                }
                Function0 onDismiss = (Function0) dismissSlot;
                Object confirmSlot = composer.rememberedValue();
                if (confirmSlot == empty) {
                    confirmSlot = new aa0(showLoginDialog, 21);
                    composer.updateRememberedValue(confirmSlot);
                }
                LoginDialogs.LoginDialog(onDismiss, (Function0) confirmSlot, composer, 54);
            } else {
                composer.startReplaceGroup(913783889);
            }
            composer.endReplaceGroup();
            // The error dialog shows whenever loginError holds a non-null String. The retry
            // wrapper holds loginError and showLoginDialog, while the dismiss wrapper holds only
            // loginError.
            String errorMessage = getErrorMessage(loginError);
            if (errorMessage == null) {
                composer.startReplaceGroup(935658170);
            } else {
                composer.startReplaceGroup(935658171);
                Object retrySlot = composer.rememberedValue();
                if (retrySlot == empty) {
                    retrySlot = new n50(loginError, showLoginDialog, 11);
                    composer.updateRememberedValue(retrySlot);
                }
                Function0 onRetry = (Function0) retrySlot;
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new aa0(loginError, 22);
                    composer.updateRememberedValue(dismissSlot);
                }
                LoginDialogs.LoginErrorDialog(errorMessage, onRetry, (Function0) dismissSlot, composer, 432);
            }
            composer.endReplaceGroup();
            // isPrivacyVisible is given showShare. Every handler of this sheet holds sharing and
            // showShare, and the ShareSheetLambda content also receives the scope and context.
            if (isPrivacyVisible(showShare)) {
                composer.startReplaceGroup(936003883);
                long containerColor = ql1.R();
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new n50(sharing, showShare, 12);
                    composer.updateRememberedValue(dismissSlot);
                }
                fu1.a((Function0) dismissSlot, ai2.P(1203153216, new q4(19, sharing, showShare), composer), null, null,
                        si.l, ai2.P(-495555813, new ShareSheetLambda(0, coroutineScope, sharing, showShare, context), composer),
                        null, containerColor, 0L, 0L, 0L, null, composer, 102432822, 16028);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(913783889);
                composer.endReplaceGroup();
            }
            // isDeleteVisible is given showLogout, the state wrapped by the sign-out row's click.
            // The sheet's content holds context and showLogout.
            if (isDeleteVisible(showLogout)) {
                composer.startReplaceGroup(938923184);
                long containerColor = ql1.R();
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new aa0(showLogout, 23);
                    composer.updateRememberedValue(dismissSlot);
                }
                fu1.a((Function0) dismissSlot, ai2.P(719477889, new q90(context, showLogout, 1), composer), null,
                        ai2.P(-1677992641, new dz(showLogout, 6), composer), si.o, si.p, null, containerColor, 0L, 0L,
                        0L, null, composer, 102435894, 16020);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(913783889);
                composer.endReplaceGroup();
            }
            // isDialogOpen is given showDelete, the state behind the destructive account row.
            if (isDialogOpen(showDelete)) {
                composer.startReplaceGroup(940105245);
                long containerColor = ql1.R();
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new aa0(showDelete, 25);
                    composer.updateRememberedValue(dismissSlot);
                }
                fu1.a((Function0) dismissSlot, ai2.P(235802562, new q90(context, showDelete, 2), composer), null,
                        ai2.P(2133299328, new dz(showDelete, 7), composer), si.s, si.t, null, containerColor, 0L, 0L,
                        0L, null, composer, 102435894, 16020);
            } else {
                composer.startReplaceGroup(913783889);
            }
            // Closes the deletion sheet's group or its empty alternative. Unlike the two sheets
            // before it, both branches here share this one end call.
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives the original changed and bannerHeight, so a restart
            // reruns ProfileContent with the same inputs.
            scope.updateScope(new r90(changed, bannerHeight));
        }
    }

    // The invite sheet's share (ToggleActionLambda): ignored while busy holds TRUE; otherwise prepare's result goes
    // to send on the scope (InviteShareLaunch), and the sheet closes after.
    public static final void launchAction(CoroutineScope scope, MutableState busy, Context context, MutableState sheetOpen,
            Function0 prepare, Function1 send) {
        // Unboxing a null value throws NullPointerException, so busy must hold a Boolean.
        if ((Boolean) busy.getValue()) {
            return;
        }
        // busy is set before the launch, so a second call that arrives before the job runs returns
        // at the check above.
        busy.setValue(Boolean.TRUE);
        // InviteShareLaunch.job receives busy and sheetOpen along with prepare and send. This
        // method never sets busy back to FALSE itself.
        ia4.I(scope, null, (Function2) InviteShareLaunch.job(busy, context, sheetOpen, prepare, send), 3);
    }

    // Runs the task on the scope unless one is already in progress.
    public static final void launchExclusive(CoroutineScope scope, MutableState inProgress, Context context, MutableState resultState,
            Function0 onFinished, Function1 task) {
        if ((Boolean) inProgress.getValue()) {
            return;
        }
        // This method never resets inProgress. Until something else sets it back to FALSE, each
        // later call returns early.
        inProgress.setValue(Boolean.TRUE);
        // The db job receives the task, context, onFinished, inProgress and resultState, so all of
        // them are shared with the launched work.
        ia4.I(scope, null, new db(task, context, onFinished, inProgress, resultState, null), 3);
    }

    public static final boolean isDialogOpen(MutableState state) {
        // The state's value is unboxed, so a null value throws NullPointerException.
        // ProfileContent passes showDelete here.
        return (Boolean) state.getValue();
    }

    public static final boolean isSheetOpen(MutableState state) {
        // The same cast as isDialogOpen. ProfileContent passes showSecretDialog.
        return (Boolean) state.getValue();
    }

    public static final boolean isBannerVisible(MutableState state) {
        // The same cast. ProfileContent passes showLoginDialog.
        return (Boolean) state.getValue();
    }

    public static final String getErrorMessage(MutableState state) {
        // Returns the value as a String. ProfileContent treats null as no error and shows the
        // error dialog for any other value.
        return (String) state.getValue();
    }

    public static final boolean isPrivacyVisible(MutableState state) {
        // The same cast. ProfileContent passes showShare.
        return (Boolean) state.getValue();
    }

    public static final boolean isSupportVisible(MutableState state) {
        // The same cast. ProfileContent passes showActivity.
        return (Boolean) state.getValue();
    }

    public static final boolean isLoginVisible(MutableState state) {
        // The same cast. ProfileContent passes showAccountNotice.
        return (Boolean) state.getValue();
    }

    public static final boolean isLogoutVisible(MutableState state) {
        // The same cast. ProfileContent passes showRecharge.
        return (Boolean) state.getValue();
    }

    public static final boolean isDeleteVisible(MutableState state) {
        // The same cast. ProfileContent passes showLogout.
        return (Boolean) state.getValue();
    }

    public static final void PlanCard(MembershipPlan plan, Composer composer, int changed) {
        composer.startRestartGroup(-1803607881);
        // The comparison uses plan.ordinal(), so two references to the same enum constant count as
        // equal. A null plan throws here before anything is drawn.
        int dirty = changed | (composer.changed(plan.ordinal()) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Shape pillShape = RoundedCornerShapeKt.getCircleShape();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier clipped = ClipKt.clip(modifier, pillShape);
            Object[] gradientColors = new Object[2];
            // Both gradient stops come from the plan: plan.color through of0.c with 0.18, and
            // plan.textColor with 0.12.
            long startColor = of0.c(0.18F, plan.color);
            gradientColors[0] = of0.a(startColor);
            long endColor = of0.c(0.12F, plan.textColor);
            gradientColors[1] = of0.a(endColor);
            Modifier badgeModifier = f9.T(ai2.q(clipped, u74.C((List) CollectionsKt.listOf(gradientColors), 0.0F, 0.0F, 14), null, 6), 8.0F,
                    4.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy badgePolicy = a83.a(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int badgeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
            Modifier badgeMaterialized = ComposedModifierKt.materializeModifier(composer, badgeModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), badgePolicy);
            re4.k(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), badgeLocals);
            re4.g(composer, badgeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            re4.k(composer, ComposeUiNode.Companion.getSetModifier(), badgeMaterialized);
            ImageVector crownIcon = r03.B();
            // The icon and the badgeLabel text both take plan.textColor.
            long accentColor = plan.textColor;
            pl1.a(crownIcon, null, ih3.k(modifier, 11.0F), accentColor, composer, 432, 0);
            i23.a(composer, ih3.o(modifier, 3.0F));
            tu3.b(plan.badgeLabel, null, plan.textColor, TextUnitKt.getSp(11), FontWeight.Companion.getBold(), 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597440, 0, 262058);
            // Closes the badge row opened above.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // lb receives the plan and the original changed, so a restart reruns PlanCard with
            // them.
            scope.updateScope(new lb(plan, changed, 8));
        }
    }

    public static final void HorizontalDivider(int changed, Composer composer) {
        composer.startRestartGroup(425147818);
        // The method has no parameters besides changed. With changed 0 the first argument is
        // false, and whether the body runs is left to the composer's own skipping state.
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            // The 40 passed first equals the 28 icon box plus the 12 gap that ActionRow places
            // before its text column. accentBlue is the divider's color.
            aw.a(ai2.r(ih3.f(f9.W(40.0F, 0.0F, 0.0F, 0.0F, 14, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F)), 1.0F), accentBlue, RectangleShapeKt.getRectangleShape()),
                    composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // LambdaAdapter receives only changed, which is all a rerun of this divider needs.
            scope.updateScope(new LambdaAdapter(changed, 23));
        }
    }

    public static final void SectionTitle(String text, boolean enabled, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(2029978312);
        // Text occupies bits 1 to 3 but is never compared here, so its bits come only from
        // changed. Enabled uses 32 or 16 in bits 4 to 6, and onClick uses 256 or 128 in bits 7 to
        // 9.
        int dirty = changed | (composer.changed(enabled) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        // Skipping needs the masked value 0x92 (146). Example: with changed 0 and an equal enabled
        // and onClick, dirty is 144 and the masked value is 0x90. The body runs, so a caller must
        // report the text as equal or static for this row ever to skip.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            Object interactionSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            MutableInteractionSource interactionSource = (MutableInteractionSource) (interactionSlot == empty ? dc0.c(composer) : interactionSlot);
            // This is 1 only when onClick's slot holds the different pattern, 256. An equal
            // handler keeps the stored wrapper.
            int clickChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object clickSlot = composer.rememberedValue();
            if (clickChanged != 0 || clickSlot == empty) {
                clickSlot = new y2(29, onClick, false);
                composer.updateRememberedValue(clickSlot);
            }
            // Unlike ActionRow, the enabled argument is passed into ql1.y together with the
            // remembered click wrapper.
            Modifier rowModifier = f9.U(ql1.y(fillWidth, interactionSource, null, enabled, null, (Function0) clickSlot, 24),
                    0.0F, 13.0F, 1);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = a83.a(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            re4.k(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocals);
            re4.g(composer, rowKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            re4.k(composer, ComposeUiNode.Companion.getSetModifier(), rowMaterialized);
            long dimColor = ProfileScreen.dimTextColor;
            // A disabled title takes dimTextColor through of0.c with 0.5 instead of
            // highlightColor. Its chevron factor drops from 0.5 to 0.25.
            long textColor = enabled ? highlightColor : of0.c(0.5F, dimColor);
            long textSize = cw2.m(15);
            FontWeight mediumWeight = FontWeight.Companion.getMedium();
            // Weight 1 with fill true gives the text the free width, so the chevron stays at the
            // row's end.
            tu3.b(text, new LayoutWeightElement(1.0F, true), textColor, textSize, mediumWeight, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 1597446, 0, 262056);
            ImageVector chevron = af4.A();
            long chevronTint = of0.c(!enabled ? 0.25F : 0.5F, dimColor);
            pl1.a(chevron, null, ih3.k(modifier, 16.0F), chevronTint, composer, 432, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // y50 receives the text, enabled, onClick and the original changed, so a restart
            // reruns SectionTitle with the same inputs.
            scope.updateScope(new y50(text, enabled, onClick, changed, 1));
        }
    }
}
