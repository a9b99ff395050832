package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One content block with three layouts chosen by the constructor used. The object fields hold
 * different types per kind, and d() casts them back, so a constructor and its matching case must
 * change together.
 */
public final class PromptScreenContent implements gd1 {
    // Selects which of the three content blocks d() renders.
    public final int kind;

    public final float bottomPadding;

    /**
     * Holds a ld2 for kind 0 and kind 2, and an Function1 (submit handler) for kind 1.
     */
    public final Object callback;

    /**
     * Holds a ld2 for kind 0, a Function0 (close handler) for kind 1, and an Function1 (confirm handler) for
     * kind 2.
     */
    public final Object onChange;

    public final ld2 state;

    public PromptScreenContent(float bottomPadding, Function1 function1, Function0 function0, ld2 mutableState) {
        this.kind = 1;
        this.bottomPadding = bottomPadding;
        this.callback = function1;
        this.onChange = function0;
        this.state = mutableState;
    }

    public PromptScreenContent(float bottomPadding, ld2 mutableState, ld2 mutableState2, ld2 mutableState3) {
        this.kind = 0;
        this.bottomPadding = bottomPadding;
        this.state = mutableState;
        this.callback = mutableState2;
        this.onChange = mutableState3;
    }

    public PromptScreenContent(float bottomPadding, Function1 function1, ld2 mutableState, ld2 mutableState2) {
        this.kind = 2;
        this.bottomPadding = bottomPadding;
        this.onChange = function1;
        this.state = mutableState;
        this.callback = mutableState2;
    }

    @Override
    public final Object d(Object scopeArg, Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        q82 modifier = q82.a;
        u74 empty = oi0.a;
        float bottomPadding = this.bottomPadding;
        ld2 state = this.state;
        Object onChange = this.onChange;
        Object callback = this.callback;
        switch (kind) {
            case 0:
                ld2 state2 = (ld2) callback;
                ld2 state3 = (ld2) onChange;
                gj0 composer = (gj0) composerArg;
                // Q() returns the remembered slot value. The action is built and stored with m0
                // only while the slot still holds the empty marker, so recomposition reuses it.
                Object firstAction = composer.Q();
                if (firstAction == empty) {
                    firstAction = new StateUpdateAction2(state, state2, 5);
                    composer.m0(firstAction);
                }
                Function0 function0 = (Function0) firstAction;
                // Bottom padding is bottomPadding + 8, e.g. 16 gives 24; horizontal padding is 12.
                t82 paddedModifier = f9.W(0.0f, 0.0f, 0.0f, bottomPadding + 8.0f, 7, f9.U(ih3.d(modifier, 1.0f), 12.0f, 0.0f, 2));
                Object secondAction = composer.Q();
                if (secondAction == empty) {
                    secondAction = new StateUpdateAction2(state2, state3, 6);
                    composer.m0(secondAction);
                }
                CameraOverlays.VipPaletteScreen(function0, paddedModifier, (Function0) secondAction, composer, 390, 0);
                return unit;
            case 1:
                Function1 onSubmit = (Function1) callback;
                Function0 onClose = (Function0) onChange;
                gj0 composer2 = (gj0) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                // When the composer reports this call can be skipped, the else branch calls W()
                // and nothing below runs.
                if (composer2.T(flags & 1, (flags & 17) != 16)) {
                    // Height is capped at 85% of screen height in dp, e.g. 800 dp gives 680 dp.
                    t82 sheetModifier = ih3.h(ih3.d(modifier, 1.0f), 0.0f, ((Configuration) composer2.j(AndroidCompositionLocals_androidKt.a)).screenHeightDp * 0.85f, 1);
                    long surfaceColor = FilterPresets.colorSurface;
                    long onSurfaceColor = FilterPresets.colorOnSurface;
                    // Top padding is 16 and bottom is bottomPadding + 24, e.g. 16 gives 40;
                    // horizontal padding is 18.
                    t82 sheetPadded = f9.W(0.0f, 16.0f, 0.0f, bottomPadding + 24.0f, 5, f9.U(ai2.q(sheetModifier, u74.H(u31.R(new of0[]{new of0(surfaceColor), new of0(onSurfaceColor)}), 0.0f, 0.0f, 14), CornerShapes.topCorners(24.0f, 24.0f), 4), 18.0f, 0.0f, 2));
                    eg0 columnPolicy = dg0.a(f52.d, n6.n, composer2, 0);
                    int hash1 = Long.hashCode(composer2.T);
                    wp2 localMap1 = composer2.l();
                    t82 materialized1 = wk4.z(composer2, sheetPadded);
                    li0.V.getClass();
                    tj0 nodeFactory = ki0.b;
                    // Node emission order: open the group, create the node when inserting (S) or
                    // reuse it otherwise, then set policy, locals, hash and modifier. Each opened
                    // node must later be closed with p(true).
                    composer2.g0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.p0();
                    }
                    re4.k(composer2, ki0.f, columnPolicy);
                    re4.k(composer2, ki0.e, localMap1);
                    re4.g(composer2, Integer.valueOf(hash1), ki0.g);
                    re4.j(composer2, ki0.h);
                    re4.k(composer2, ki0.d, materialized1);
                    Context context = (Context) composer2.j(AndroidCompositionLocals_androidKt.b);
                    // The effect is rebuilt whenever the Context differs from the one remembered,
                    // so it never runs against a stale Context.
                    boolean contextChanged = composer2.h(context);
                    Object effect = composer2.Q();
                    if (contextChanged || effect == empty) {
                        effect = new MapStartupCoroutine(context, null, 5);
                        composer2.m0(effect);
                    }
                    ia4.g(composer2, (Function2) effect, unit);
                    c83 headerPolicy = a83.a(f52.b, n6.l, composer2, 48);
                    int hash2 = Long.hashCode(composer2.T);
                    wp2 localMap2 = composer2.l();
                    t82 materialized2 = wk4.z(composer2, modifier);
                    composer2.g0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.p0();
                    }
                    re4.k(composer2, ki0.f, headerPolicy);
                    re4.k(composer2, ki0.e, localMap2);
                    dc0.m(hash2, composer2, ki0.g, composer2, ki0.h);
                    re4.k(composer2, ki0.d, materialized2);
                    t82 iconShape = f9.v(ih3.k(modifier, 28.0f), CornerShapes.getDefaultShape());
                    of0[] iconColors = new of0[2];
                    iconColors[0] = new of0(FilterPresets.colorError);
                    iconColors[1] = new of0(FilterPresets.colorOutline);
                    t82 iconBackground = ai2.q(iconShape, u74.G(u31.R(iconColors), 0L, 0L, 14), null, 6);
                    n62 iconBoxPolicy = aw.d(n6.f, false);
                    int hash3 = Long.hashCode(composer2.T);
                    wp2 localMap3 = composer2.l();
                    t82 materialized3 = wk4.z(composer2, iconBackground);
                    composer2.g0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.p0();
                    }
                    re4.k(composer2, ki0.f, iconBoxPolicy);
                    re4.k(composer2, ki0.e, localMap3);
                    dc0.m(hash3, composer2, ki0.g, composer2, ki0.h);
                    re4.k(composer2, ki0.d, materialized3);
                    pl1.a(e52.s(), null, ih3.k(modifier, 17.0f), of0.e, composer2, 3504, 0);
                    // Closes the icon box opened above.
                    composer2.p(true);
                    i23.a(composer2, ih3.o(modifier, 9.0f));
                    Object defaultStyle = nv3.d;
                    of0[] colors = new of0[2];
                    colors[0] = new of0(nq1.f(4291396142L));
                    colors[1] = new of0(nq1.f(4287257118L));
                    k12 gradient = u74.G(u31.R(colors), 0L, 0L, 14);
                    long titleSize = cw2.m(26);
                    oa1 weight2 = oa1.j;
                    long letterSpacing = cw2.l(0.5);
                    nv3 titleStyle = new nv3(gradient, titleSize, weight2, null, letterSpacing, 33554162);
                    tu3.b("AI 摄影师", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer2, 6, 12582912, 131070);
                    i23.a(composer2, new hw1(1.0f, true));
                    t82 closeShape = f9.v(ih3.k(modifier, 30.0f), CornerShapes.getDefaultShape());
                    long closeColor = of0.c(0.07f, FilterPresets.colorPrimary);
                    gj1 shape2 = CameraOverlays.cardShape;
                    t82 closeBackground = ai2.r(closeShape, closeColor, shape2);
                    // The click lambda is rebuilt when onClose changes, so a new handler is never
                    // ignored.
                    boolean closeChanged = composer2.f(onClose);
                    Object closeClick = composer2.Q();
                    if (closeChanged || closeClick == empty) {
                        closeClick = new CallbackLambda(25, onClose, false);
                        composer2.m0(closeClick);
                    }
                    t82 closeClickable = ql1.z(15, (Function0) closeClick, closeBackground, null, false);
                    n62 closeBoxPolicy = aw.d(n6.f, false);
                    int hash4 = Long.hashCode(composer2.T);
                    wp2 localMap4 = composer2.l();
                    t82 materialized4 = wk4.z(composer2, closeClickable);
                    composer2.g0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.p0();
                    }
                    re4.k(composer2, ki0.f, closeBoxPolicy);
                    re4.k(composer2, ki0.e, localMap4);
                    dc0.m(hash4, composer2, ki0.g, composer2, ki0.h);
                    re4.k(composer2, ki0.d, materialized4);
                    pl1.a(qv.s(), null, ih3.k(modifier, 16.0f), of0.c(0.6f, FilterPresets.colorPrimary), composer2, 3504, 0);
                    // Closes the close-button box; the next p(true) closes the header row.
                    composer2.p(true);
                    composer2.p(true);
                    i23.a(composer2, ih3.f(modifier, 4.0f));
                    tu3.b("告诉 AI 你想拍什么", null, of0.c(0.6f, FilterPresets.colorPrimary), cw2.m(14), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 24966, 0, 262122);
                    t82 scrollModifier = ur1.Q(new hw1(1.0f, false), ur1.K(composer2), true);
                    eg0 scrollPolicy = dg0.a(f52.d, n6.n, composer2, 0);
                    int hash5 = Long.hashCode(composer2.T);
                    wp2 localMap5 = composer2.l();
                    t82 materialized5 = wk4.z(composer2, scrollModifier);
                    composer2.g0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.p0();
                    }
                    re4.k(composer2, ki0.f, scrollPolicy);
                    re4.k(composer2, ki0.e, localMap5);
                    dc0.m(hash5, composer2, ki0.g, composer2, ki0.h);
                    re4.k(composer2, ki0.d, materialized5);
                    i23.a(composer2, ih3.f(modifier, 10.0f));
                    t82 noticeBackground = ai2.r(f9.v(ih3.d(modifier, 1.0f), CornerShapes.allCorners(10.0f)), of0.c(0.55f, nq1.f(4294961607L)), shape2);
                    t82 noticeModifier = f9.T(noticeBackground, 10.0f, 8.0f);
                    ci centerVertically = n6.l;
                    c83 noticePolicy = a83.a(f52.b, centerVertically, composer2, 48);
                    int hash6 = Long.hashCode(composer2.T);
                    wp2 localMap6 = composer2.l();
                    t82 materialized6 = wk4.z(composer2, noticeModifier);
                    composer2.g0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.p0();
                    }
                    re4.k(composer2, ki0.f, noticePolicy);
                    re4.k(composer2, ki0.e, localMap6);
                    dc0.m(hash6, composer2, ki0.g, composer2, ki0.h);
                    re4.k(composer2, ki0.d, materialized6);
                    pl1.a(si.s(), null, ih3.k(modifier, 14.0f), nq1.f(4286274095L), composer2, 3504, 0);
                    i23.a(composer2, ih3.o(modifier, 6.0f));
                    tu3.b("仅支持人物模式：请把镜头对准人物，未检测到人物不会开始", null, nq1.f(4286274095L), cw2.l(11.5), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 24966, 0, 262122);
                    e00.v(composer2, true, modifier, 12.0f, composer2);
                    t82 inputBackground = ai2.r(f9.v(ih3.f(ih3.d(modifier, 1.0f), 96.0f), CornerShapes.allCorners(14.0f)), of0.c(0.8f, of0.e), shape2);
                    t82 inputModifier = f9.S(inputBackground, 12.0f);
                    n62 inputBoxPolicy = aw.d(n6.b, false);
                    int hash7 = Long.hashCode(composer2.T);
                    wp2 localMap7 = composer2.l();
                    t82 materialized7 = wk4.z(composer2, inputModifier);
                    composer2.g0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.p0();
                    }
                    re4.k(composer2, ki0.f, inputBoxPolicy);
                    re4.k(composer2, ki0.e, localMap7);
                    dc0.m(hash7, composer2, ki0.g, composer2, ki0.h);
                    re4.k(composer2, ki0.d, materialized7);
                    // The hint shows only while the text is empty. The two c0 keys let the
                    // composer tell the branches apart, and p(false) below closes whichever ran.
                    if (((String) state.getValue()).length() == 0) {
                        composer2.c0(1128425991);
                        long hintColor = of0.c(0.8f, FilterPresets.colorSecondary);
                        tu3.b("比如：暖暖的阳光从左边洒过来，安静、文艺，带一点胶片感", null, hintColor, cw2.m(13), null, 0L, null, null, cw2.m(19), 0, false, 0, 0, null, composer2, 24966, 48, 260074);
                    } else {
                        composer2.c0(1118812209);
                    }
                    composer2.p(false);
                    String value = (String) state.getValue();
                    nv3 inputStyle = new nv3(FilterPresets.colorPrimary, cw2.m(14), null, 0L, 0, cw2.m(20), 16646140);
                    t82 fieldModifier = ih3.d(modifier, 1.0f);
                    Object valueSetter = composer2.Q();
                    if (valueSetter == empty) {
                        // Built once and not keyed, because state is a final field of this object.
                        valueSetter = new StateSetterAction(state, 14);
                        composer2.m0(valueSetter);
                    }
                    ps.a(value, (Function1) valueSetter, fieldModifier, false, inputStyle, null, null, false, 0, 0, null, null, null, null, null, composer2, 197040, 0, 65496);
                    // The counter shows the current length against 140, e.g. 12 characters gives
                    // "12/140".
                    tu3.b(((String) state.getValue()).length() + "/140", ew.a.a(modifier, n6.j), FilterPresets.colorSecondary, cw2.l(10.5), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 24960, 0, 262120);
                    e00.v(composer2, true, modifier, 14.0f, composer2);
                    tu3.b("没灵感？点一下当起点（可叠加多个）", null, FilterPresets.colorSecondary, cw2.m(12), oa1.f, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 1597830, 0, 262058);
                    i23.a(composer2, ih3.f(modifier, 8.0f));
                    t82 chipsModifier = ih3.d(modifier, 1.0f);
                    ComposeActionHandler horizontalAlignment = new ComposeActionHandler(1, (byte) 0);
                    fi horizontalArrangement = new fi(8.0f, true, horizontalAlignment);
                    ComposeActionHandler verticalAlignment = new ComposeActionHandler(1, (byte) 0);
                    si.f(chipsModifier, horizontalArrangement, new fi(8.0f, true, verticalAlignment), null, 0, 0, ai2.P(-139338736, new StateContentLambda(state, 4), composer2), composer2, 1573302, 56);
                    e00.v(composer2, true, modifier, 18.0f, composer2);
                    // Submit is enabled only when the value is non-empty after mm3.e0. This flag
                    // drives the brush, click enablement, label and arrow.
                    boolean z = mm3.e0((String) state.getValue()).toString().length() > 0;
                    t82 buttonShape = f9.v(ih3.d(modifier, 1.0f), CornerShapes.createDefaultShape());
                    k12 buttonBrush;
                    if (z) {
                        buttonBrush = u74.C(u31.R(new of0[]{new of0(FilterPresets.colorError), new of0(FilterPresets.colorOutline)}), 0.0f, 0.0f, 14);
                    } else {
                        // The disabled brush uses the same base color at 30% alpha at both ends.
                        long disabledBase = of0.c;
                        buttonBrush = u74.C(u31.R(new of0[]{new of0(of0.c(0.3f, disabledBase)), new of0(of0.c(0.3f, disabledBase))}), 0.0f, 0.0f, 14);
                    }
                    t82 buttonBackground = ai2.q(buttonShape, buttonBrush, null, 6);
                    boolean submitChanged = composer2.f(onSubmit);
                    Object submitClick = composer2.Q();
                    if (submitChanged || submitClick == empty) {
                        // Rebuilt when onSubmit changes. It forwards the current state to
                        // onSubmit.
                        submitClick = new StateForwarder(onSubmit, state, 0);
                        composer2.m0(submitClick);
                    }
                    t82 buttonModifier = f9.U(ql1.z(14, (Function0) submitClick, buttonBackground, null, z), 0.0f, 14.0f, 1);
                    c83 buttonPolicy = a83.a(f52.e, centerVertically, composer2, 54);
                    int hash8 = Long.hashCode(composer2.T);
                    wp2 localMap8 = composer2.l();
                    t82 materialized8 = wk4.z(composer2, buttonModifier);
                    composer2.g0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.p0();
                    }
                    re4.k(composer2, ki0.f, buttonPolicy);
                    re4.k(composer2, ki0.e, localMap8);
                    dc0.m(hash8, composer2, ki0.g, composer2, ki0.h);
                    re4.k(composer2, ki0.d, materialized8);
                    pl1.a(e52.s(), null, ih3.k(modifier, 14.0f), of0.e, composer2, 3504, 0);
                    i23.a(composer2, ih3.o(modifier, 7.0f));
                    tu3.b(z ? "让 AI 帮我拍" : "先告诉 AI 想拍什么", null, of0.e, cw2.l(14.5), oa1.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 1597824, 0, 262058);
                    // The arrow appears only when enabled. The distinct c0 keys keep both branch
                    // shapes apart, and p(false) closes either one.
                    if (z) {
                        composer2.c0(891321663);
                        i23.a(composer2, ih3.o(modifier, 7.0f));
                        pn1 arrowIcon = dp0.l;
                        // The vector is built on first use and cached in dp0.l; later calls reuse
                        // it.
                        if (arrowIcon == null) {
                            // Builds and caches the filled forward-arrow vector icon.
                            on1 builder = new on1("Filled.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int defaultFillType = p24.a;
                            dk3 fill = new dk3(of0.b);
                            eo2 path = new eo2(0);
                            path.i(12.0f, 4.0f);
                            path.h(-1.41f, 1.41f);
                            path.g(16.17f, 11.0f);
                            path.e(4.0f);
                            path.m(2.0f);
                            path.f(12.17f);
                            path.h(-5.58f, 5.59f);
                            path.g(12.0f, 20.0f);
                            path.h(8.0f, -8.0f);
                            path.b();
                            on1.a(builder, path.b, 0, fill);
                            arrowIcon = builder.b();
                            dp0.l = arrowIcon;
                        }
                        pl1.a(arrowIcon, null, ih3.k(modifier, 14.0f), of0.e, composer2, 3504, 0);
                    } else {
                        composer2.c0(877821938);
                    }
                    composer2.p(false);
                    // These closes must balance the nodes still open above; a missing or extra one
                    // corrupts the layout tree.
                    composer2.p(true);
                    composer2.p(true);
                } else {
                    composer2.W();
                }
                return unit;
            default:
                Function1 onConfirm = (Function1) onChange;
                ld2 dismissState = (ld2) callback;
                gj0 composer3 = (gj0) composerArg;
                // Bottom padding is bottomPadding + 16, e.g. 16 gives 32; horizontal padding is
                // 24.
                t82 paddedModifier2 = f9.W(0.0f, 0.0f, 0.0f, bottomPadding + 16.0f, 7, f9.U(ih3.d(modifier, 1.0f), 24.0f, 0.0f, 2));
                eg0 columnPolicy2 = dg0.a(f52.d, n6.n, composer3, 0);
                int hash9 = Long.hashCode(composer3.T);
                wp2 localMap9 = composer3.l();
                t82 materialized9 = wk4.z(composer3, paddedModifier2);
                li0.V.getClass();
                tj0 nodeFactory2 = ki0.b;
                composer3.g0();
                if (composer3.S) {
                    composer3.k(nodeFactory2);
                } else {
                    composer3.p0();
                }
                re4.k(composer3, ki0.f, columnPolicy2);
                re4.k(composer3, ki0.e, localMap9);
                re4.g(composer3, Integer.valueOf(hash9), ki0.g);
                re4.j(composer3, ki0.h);
                re4.k(composer3, ki0.d, materialized9);
                boolean confirmChanged = composer3.f(onConfirm);
                Object confirmAction = composer3.Q();
                if (confirmChanged || confirmAction == empty) {
                    // Rebuilt when onConfirm changes. It forwards state to onConfirm.
                    confirmAction = new StateForwarder(onConfirm, state, 1);
                    composer3.m0(confirmAction);
                }
                Function0 function03 = (Function0) confirmAction;
                Object dismissAction = composer3.Q();
                if (dismissAction == empty) {
                    // Created once; dismissState comes from a final field, so no key is needed.
                    dismissAction = new StateActionLambda(dismissState, 19);
                    composer3.m0(dismissAction);
                }
                CameraOverlays.VipPaletteScreen(function03, null, (Function0) dismissAction, composer3, 384, 2);
                // Closes the column opened above.
                composer3.p(true);
                return unit;
        }
    }
}
