package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Small composables for the preview sheet and its setting rows. Each one builds a change mask from
 * its arguments. It then either runs its body or skips it. Last, it hands the composer's restart
 * scope a lambda that calls it again with the same arguments.
 */
public abstract class ShareComponentsKt {

    public static final long SHEET_BACKGROUND = nq1.f(4294505964L);
    public static final long CARD_BACKGROUND;
    public static final long TEXT_PRIMARY;
    public static final long TEXT_SECONDARY;
    public static final long ACCENT;

    static {
        int i = of0.j;
        CARD_BACKGROUND = of0.e;
        TEXT_PRIMARY = nq1.f(4282004006L);
        TEXT_SECONDARY = nq1.f(4288319871L);
        ACCENT = nq1.f(4291403883L);
    }

    /**
     * Remembered values are read back by position: prefs, overlay visibility, overlay value, then
     * the dismiss callback. Inserting or reordering one shifts every later slot.
     */
    public static final void SharePreviewSheet(Function0 onDismiss, gj0 composer, int changed) {
        // Fails at once on a null callback, before anything is stored.
        onDismiss.getClass();
        composer.e0(1272238475);
        // With one parameter, the low two bits read 2 only when onDismiss is reported unchanged
        // and the force bit is clear. Any other value runs the body.
        if (composer.T(changed & 1, (changed & 3) != 2)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            Object prefsSlot = composer.Q();
            u74 empty = oi0.a;
            if (prefsSlot == empty) {
                // Created on the first pass from the current Context and stored. Later passes
                // reuse that store even if the Context changes.
                prefsSlot = CameraPrefs.Companion.getInstance(context);
                composer.m0(prefsSlot);
            }
            CameraPrefs prefs = (CameraPrefs) prefsSlot;
            og3 sheetState = k82.f(null, composer, 6, 2);
            WeakHashMap weakHashMap = k74.v;
            float contentInsetPadding = f9.n(vx3.n(composer).e, composer).a();
            float handleInsetPadding = f9.n(vx3.n(composer).f, composer).d();
            Object visibleSlot = composer.Q();
            if (visibleSlot == empty) {
                // The overlay starts hidden.
                visibleSlot = r03.D(Boolean.FALSE);
                composer.m0(visibleSlot);
            }
            ld2 overlayVisible = (ld2) visibleSlot;
            Object valueSlot = composer.Q();
            if (valueSlot == empty) {
                valueSlot = r03.D(f9.c);
                composer.m0(valueSlot);
            }
            ld2 overlayValue = (ld2) valueSlot;
            // The dismiss callback captures only the two state holders, so it is built once and
            // never needs rebuilding.
            if ((Boolean) overlayVisible.getValue()) {
                // Each branch passes its own key, and both close at the shared p(false) below.
                // Keep them paired.
                composer.c0(-1829181494);
                Object dismissSlot = composer.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new n50(overlayVisible, overlayValue, 9);
                    composer.m0(dismissSlot);
                }
                oz.a((Function0) dismissSlot, composer, 6);
            } else {
                composer.c0(-1835234089);
            }
            composer.p(false);
            long background = SHEET_BACKGROUND;
            gj1 sheetShape = sx.m;
            // The content lambda captures the remembered prefs and both overlay state holders, so
            // they outlive recompositions of the sheet body.
            k82.a(onDismiss, ih3.b(q82.a, 1.0F), sheetState, 0.0F, false, sheetShape, background, 0L, 0L,
                    ai2.P(-1499047936, new r90(handleInsetPadding), composer), new m4(11, (byte) 0), null,
                    ai2.P(-497909523, new t90(context, prefs, contentInsetPadding, overlayValue, overlayVisible,
                            onDismiss), composer), composer,
                    1769526, 3078, 5016);
        } else {
            composer.W();
        }
        // The restart lambda must carry every argument; it re-enters with the same changed value.
        h23 scope = composer.u();
        if (scope != null) {
            scope.d = new ComposableSlotContent(changed, 4, onDismiss);
        }
    }

    /**
     * One timer choice. seconds == 0 is the off choice, with its own icon and label.
     */
    public static final void TimerOption(int seconds, int selectedSeconds, t82 modifier, Function1 onSelect, gj0 composer,
            int changed) {
        composer.e0(-1698680719);
        // Change-mask layout: each parameter owns three bits starting at bit 1, so parameter n
        // sits at bits 3n+1 to 3n+3. "Same" sets the lowest of the three and "different" the
        // middle one. Here selectedSeconds adds 16 or 32, modifier 128 or 256, and onSelect 1024
        // or 2048. The seconds field is never compared and keeps whatever the caller passed.
        int dirty = changed | (composer.d(selectedSeconds) ? 32 : 16) | (composer.f(modifier) ? 256 : 128)
                | (composer.h(onSelect) ? 2048 : 1024);
        // 0x493 keeps the force bit and the low bit of the first four fields. 1170 (0x492) means
        // all four are "same" with no force, the only value that allows skipping.
        if (composer.T(dirty & 1, (dirty & 0x493) != 1170)) {
            boolean selected = seconds == selectedSeconds;
            t82 background = ai2.r(f9.v(modifier, v73.b(14.0F)), nq1.f(selected ? 4294702051L : 4294374120L),
                    sx.m);
            t82 bordered = fu1.j(selected ? 1.5F : 0.0F, selected ? ACCENT : of0.h, background, v73.b(14.0F));
            Object sourceSlot = composer.Q();
            u74 empty = oi0.a;
            nc2 interactionSource = (nc2) (sourceSlot == empty ? dc0.c(composer) : sourceSlot);
            // A value of 2048 in bits 10–12 means onSelect was reported different, so the click
            // lambda is rebuilt; otherwise the stored one is reused.
            boolean callbackChanged = (dirty & 0x1c00) == 2048;
            Object clickSlot = composer.Q();
            if (callbackChanged || clickSlot == empty) {
                clickSlot = new fz(onSelect, seconds, 1);
                composer.m0(clickSlot);
            }
            t82 clickable = f9.U(ql1.y(bordered, interactionSource, null, false, null, (Function0) clickSlot, 28), 0.0F,
                    11.0F, 1);
            cu horizontalAlignment = n6.o;
            eg0 columnPolicy = dg0.a(f52.d, horizontalAlignment, composer, 48);
            int compositeKey = Long.hashCode(composer.T);
            wp2 localMap = composer.l();
            t82 materialized = wk4.z(composer, clickable);
            li0.V.getClass();
            tj0 nodeFactory = ki0.b;
            // Opens the column node, which is closed by the p(true) after the label.
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, ki0.f, columnPolicy);
            re4.k(composer, ki0.e, localMap);
            re4.g(composer, compositeKey, ki0.g);
            re4.j(composer, ki0.h);
            re4.k(composer, ki0.d, materialized);
            pn1 icon;
            // The off choice uses a separate icon; every other value shares the timer icon cached
            // in sx2.a.
            if (seconds == 0) {
                icon = sx.J0();
            } else {
                icon = sx2.a;
                if (icon == null) {
                    // Cached vector icon, built once on first use
                    on1 builder = new on1("Filled.Timer", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = p24.a;
                    long black;
                    SolidFill:
                    {
                    }
                    dk3 topFill = new dk3(black = of0.b);
                    ArrayList arrayList = new ArrayList<>(32);
                    arrayList.add(new lo2(9.0F, 1.0F));
                    arrayList.add(new ro2(6.0F));
                    arrayList.add(new xo2(2.0F));
                    arrayList.add(new ro2(-6.0F));
                    arrayList.add(ho2.c);
                    on1.a(builder, arrayList, 0, topFill);
                    dk3 bodyFill = new dk3(black);
                    eo2 pathBuilder = new eo2(0);
                    pathBuilder.i(19.03F, 7.39F);
                    pathBuilder.h(1.42F, -1.42F);
                    pathBuilder.d(-0.43F, -0.51F, -0.9F, -0.99F, -1.41F, -1.41F);
                    pathBuilder.h(-1.42F, 1.42F);
                    pathBuilder.c(16.07F, 4.74F, 14.12F, 4.0F, 12.0F, 4.0F);
                    pathBuilder.d(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                    pathBuilder.d(0.0F, 4.97F, 4.02F, 9.0F, 9.0F, 9.0F);
                    pathBuilder.k(9.0F, -4.03F, 9.0F, -9.0F);
                    pathBuilder.c(21.0F, 10.88F, 20.26F, 8.93F, 19.03F, 7.39F);
                    pathBuilder.b();
                    pathBuilder.i(13.0F, 14.0F);
                    pathBuilder.f(-2.0F);
                    pathBuilder.l(8.0F);
                    pathBuilder.f(2.0F);
                    pathBuilder.l(14.0F);
                    pathBuilder.b();
                    on1.a(builder, pathBuilder.b, 0, bodyFill);
                    icon = builder.b();
                    sx2.a = icon;
                }
            }
            long tint = selected ? nq1.f(4290349642L) : TEXT_SECONDARY;
            q82 modifierCompanion = q82.a;
            pl1.a(icon, null, ih3.k(modifierCompanion, 21.0F), tint, composer, 432, 0);
            i23.a(composer, ih3.f(modifierCompanion, 5.0F));
            // 0 shows "关"; any other value shows its number plus "s", e.g. 15 gives "15s".
            tu3.b(seconds == 0 ? "关" : seconds + "s", null,
                    selected ? nq1.f(4290349642L) : of0.c(0.7F, TEXT_PRIMARY), cw2.m(13), oa1.g, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 1597440, 0, 262058);
            composer.p(true);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            scope.d = new w90(seconds, selectedSeconds, modifier, onSelect, changed);
        }
    }

    /**
     * Header row that toggles an animated list of kz3 options, where a is the key and b the label.
     * Without a subtitle, it shows "当前：" followed by the selected label.
     */
    public static final void ExpandableSelector(pn1 icon, long iconBackground, String title, List options,
            String selectedKey, String subtitle, Function1 onSelect, gj0 composer, int changed, int defaults) {
        composer.e0(1244045510);
        // The icon field gets 4/2, options 2048/1024 and selectedKey 16384/8192. The
        // iconBackground and title fields are taken from the caller unchanged.
        int dirty = changed | (composer.f(icon) ? 4 : 2) | (composer.h(options) ? 2048 : 1024)
                | (composer.f(selectedKey) ? 16384 : 8192);
        // Bit 0x20 of defaults marks subtitle, parameter 5, as omitted. Its field is then set to
        // 0x30000 and the value becomes null once the body runs.
        int subtitleDefault = defaults & 0x20;
        int dirtyWithSubtitle;
        String currentSubtitle;
        if (subtitleDefault != 0) {
            dirtyWithSubtitle = dirty | 0x30000;
            currentSubtitle = subtitle;
        } else {
            currentSubtitle = subtitle;
            dirtyWithSubtitle = dirty | (composer.f(subtitle) ? 131072 : 65536);
        }
        int dirtyAll = dirtyWithSubtitle | (composer.h(onSelect) ? 1048576 : 524288);
        // 0x92493 covers the force bit and the low bit of parameters 0–6. 599186 (0x92492) is all
        // seven "same".
        if (composer.T(dirtyAll & 1, (0x92493 & dirtyAll) != 599186)) {
            if (subtitleDefault != 0) {
                currentSubtitle = null;
            }
            Object expandedSlot = composer.Q();
            u74 empty = oi0.a;
            if (expandedSlot == empty) {
                expandedSlot = r03.D(Boolean.FALSE);
                composer.m0(expandedSlot);
            }
            ld2 expanded = (ld2) expandedSlot;
            // The chevron animates between 0 and 180 degrees as expanded flips.
            il3 chevronRotation = oe.b(((Boolean) expanded.getValue()).booleanValue() ? 180.0F : 0.0F, null,
                    "chevron", composer, 3072, 22);
            // Linear search for the first option whose key equals selectedKey. match ends null
            // when none does.
            Iterator iterator = ((Iterable) options).iterator();
            Object match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!ur1.l(((kz3) match).a, selectedKey));
            kz3 selectedOption = (kz3) match;
            String selectedLabel;
            // Falls back to the first option's label when nothing matches
            if (selectedOption == null || (selectedLabel = (String) selectedOption.b) == null) {
                selectedLabel = (String) ((kz3) gf0.t0(options)).b;
            }
            di verticalArrangement = f52.d;
            cu startAlignment = n6.n;
            eg0 outerPolicy = dg0.a(verticalArrangement, startAlignment, composer, 0);
            int compositeKey = Long.hashCode(composer.T);
            wp2 localMap = composer.l();
            q82 modifierCompanion = q82.a;
            t82 outerModifier = wk4.z(composer, modifierCompanion);
            li0.V.getClass();
            tj0 nodeFactory = ki0.b;
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            fe setMeasurePolicy = ki0.f;
            re4.k(composer, setMeasurePolicy, outerPolicy);
            fe setLocalMap = ki0.e;
            re4.k(composer, setLocalMap, localMap);
            Integer boxedKey = compositeKey;
            fe setCompositeKey = ki0.g;
            re4.g(composer, boxedKey, setCompositeKey);
            j8 reuseCheck = ki0.h;
            re4.j(composer, reuseCheck);
            fe setModifier = ki0.d;
            re4.k(composer, setModifier, outerModifier);
            Object sourceSlot = composer.Q();
            nc2 interactionSource = (nc2) (sourceSlot == empty ? dc0.c(composer) : sourceSlot);
            Object toggleSlot = composer.Q();
            if (toggleSlot == empty) {
                toggleSlot = new gd(expanded, 28);
                composer.m0(toggleSlot);
            }
            // The whole header row toggles expanded. The toggle captures only the state holder, so
            // it is built once.
            t82 headerModifier = rowModifier(ql1.y(modifierCompanion, interactionSource, null, false, null,
                    (Function0) toggleSlot, 28));
            du centerVertically = n6.l;
            il3 expandedState = expanded;
            c83 rowPolicy = a83.a(f52.b, centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.T);
            wp2 rowLocalMap = composer.l();
            t82 rowMaterialized = wk4.z(composer, headerModifier);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, rowPolicy);
            re4.k(composer, setLocalMap, rowLocalMap);
            dc0.m(rowKey, composer, setCompositeKey, composer, reuseCheck);
            re4.k(composer, setModifier, rowMaterialized);
            // Masking with 0x7e forwards the icon and iconBackground fields (bits 1–6) as they
            // are, since both are parameters 0 and 1 in IconCircle too.
            IconCircle(icon, iconBackground, composer, dirtyAll & 0x7e);
            i23.a(composer, ih3.o(modifierCompanion, 12.0F));
            hw1 weight = new hw1(1.0F, true);
            eg0 textPolicy = dg0.a(verticalArrangement, startAlignment, composer, 0);
            int textKey = Long.hashCode(composer.T);
            wp2 textLocalMap = composer.l();
            t82 textMaterialized = wk4.z(composer, weight);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, textPolicy);
            re4.k(composer, setLocalMap, textLocalMap);
            dc0.m(textKey, composer, setCompositeKey, composer, reuseCheck);
            re4.k(composer, setModifier, textMaterialized);
            long titleSize = cw2.l(14.5);
            oa1 titleWeight = oa1.f;
            tu3.b(title, null, TEXT_PRIMARY, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597830, 0, 262058);
            i23.a(composer, ih3.f(modifierCompanion, 2.0F));
            String subtitleText;
            // The "当前：" text appears only when subtitle is null, whether passed as null or left
            // out.
            if (currentSubtitle == null) {
                // Throws when even the fallback label is null.
                selectedLabel.getClass();
                subtitleText = "当前：".concat(selectedLabel);
            } else {
                subtitleText = currentSubtitle;
            }
            long subtitleSize = cw2.m(12);
            long subtitleLineHeight = cw2.m(15);
            long secondary = TEXT_SECONDARY;
            tu3.b(subtitleText, null, secondary, subtitleSize, null, 0L, null, null, subtitleLineHeight, 0, false, 0,
                    0, null, composer, 24960, 48, 260074);
            // Closes the text column. The next two p(true) calls close the header row and then the
            // outer column.
            composer.p(true);
            pl1.a(s52.N(), null, yy2.k(ih3.k(modifierCompanion, 20.0F),
                    ((Number) chevronRotation.getValue()).floatValue()), secondary, composer, 3120, 0);
            composer.p(true);
            // The list body is shown only while expanded is true, and its content receives
            // options, onSelect and selectedKey.
            ur1.d((Boolean) expandedState.getValue(), null, l11.a().a(l11.b(null, 3)), l11.d().a(l11.c(null, 3)),
                    null, ai2.P(791366456, new j70(options, onSelect, selectedKey, 1), composer), composer, 200064,
                    18);
            composer.p(true);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            // Passes the possibly nulled subtitle together with the original defaults, so a
            // restart takes the same path.
            scope.d = new v90(icon, iconBackground, title, options, selectedKey, currentSubtitle, onSelect, changed,
                    defaults);
        }
    }

    /**
     * Frame style header with an expandable style list. The selection is read from prefs, and
     * prefs is also handed to the list content.
     */
    public static final void FrameStylePicker(CameraPrefs prefs, gj0 composer, int changed) {
        composer.e0(314317877);
        int dirty = changed | (composer.h(prefs) ? 4 : 2);
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            // Frame styles as (key, title, description)
            List styles = u31.R(new kz3[]{new kz3("none", "无相框", "原图直出，不加边框"),
                    new kz3("brand", "NOVA 品牌框", "米色留白 + NOVA 标识"),
                    new kz3("polaroid", "手账拍立得", "相纸质感 + 胶带贴纸 + 手写城市日期"),
                    new kz3("film", "复古胶片", "胶片底色 + 齿孔漏光 + 数码日期戳"),
                    new kz3("minimal", "ins 杂志封面", "大色块留白 + 衬线刊头 + 撞色方块地点"),
                    new kz3("overlay", "电影字幕条", "宽银幕黑边 + 细金线 + 城市大字")});
            Object expandedSlot = composer.Q();
            u74 empty = oi0.a;
            if (expandedSlot == empty) {
                expandedSlot = r03.D(Boolean.FALSE);
                composer.m0(expandedSlot);
            }
            ld2 expanded = (ld2) expandedSlot;
            il3 chevronRotation = oe.b(((Boolean) expanded.getValue()).booleanValue() ? 180.0F : 0.0F, null,
                    "frameChevron", composer, 3072, 22);
            String style = prefs.q();
            // The "glass" style is listed as "none"
            if (ur1.l(style, "glass")) {
                style = "none";
            }
            Iterator iterator = ((Iterable) styles).iterator();
            Object match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!ur1.l(((kz3) match).a, style));
            kz3 selectedStyle = (kz3) match;
            String summary;
            if (selectedStyle == null || (summary = (String) selectedStyle.b) == null) {
                summary = (String) ((kz3) gf0.t0(styles)).b;
            }
            // A null style fails here, before the switch.
            style.getClass();
            // Palette names offered for the current style
            List palettes;
            // Only these four styles carry palette names; every other style uses pz0.a.
            switch (style) {
                case "overlay":
                    palettes = u31.R(new String[]{"墨绿金", "午夜蓝银", "酒红金"});
                    break;
                case "film":
                    palettes = u31.R(new String[]{"芥末黄", "复古红棕", "墨绿黑"});
                    break;
                case "polaroid":
                    palettes = u31.R(new String[]{"雾霾粉", "奶油杏", "薄荷蓝"});
                    break;
                case "minimal":
                    palettes = u31.R(new String[]{"鼠尾草绿", "奶茶米", "雾霾蓝"});
                    break;
                default:
                    palettes = pz0.a;
                    break;
            }
            // A null palette name leaves the summary as the style title alone.
            String paletteName = (String) gf0.w0(prefs.d(style), palettes);
            if (paletteName != null) {
                summary = dc0.i(summary, " · ", paletteName);
            }
            di verticalArrangement = f52.d;
            cu startAlignment = n6.n;
            eg0 outerPolicy = dg0.a(verticalArrangement, startAlignment, composer, 0);
            int compositeKey = Long.hashCode(composer.T);
            wp2 localMap = composer.l();
            q82 modifierCompanion = q82.a;
            t82 outerModifier = wk4.z(composer, modifierCompanion);
            li0.V.getClass();
            tj0 nodeFactory = ki0.b;
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            fe setMeasurePolicy = ki0.f;
            re4.k(composer, setMeasurePolicy, outerPolicy);
            fe setLocalMap = ki0.e;
            re4.k(composer, setLocalMap, localMap);
            Integer boxedKey = compositeKey;
            fe setCompositeKey = ki0.g;
            re4.g(composer, boxedKey, setCompositeKey);
            j8 reuseCheck = ki0.h;
            re4.j(composer, reuseCheck);
            fe setModifier = ki0.d;
            re4.k(composer, setModifier, outerModifier);
            Object sourceSlot = composer.Q();
            nc2 interactionSource = (nc2) (sourceSlot == empty ? dc0.c(composer) : sourceSlot);
            Object toggleSlot = composer.Q();
            if (toggleSlot == empty) {
                toggleSlot = new gd(expanded, 29);
                composer.m0(toggleSlot);
            }
            t82 headerModifier = rowModifier(ql1.y(modifierCompanion, interactionSource, null, false, null,
                    (Function0) toggleSlot, 28));
            du centerVertically = n6.l;
            c83 rowPolicy = a83.a(f52.b, centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.T);
            wp2 rowLocalMap = composer.l();
            t82 rowMaterialized = wk4.z(composer, headerModifier);
            composer.g0();
            il3 expandedState = expanded;
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, rowPolicy);
            re4.k(composer, setLocalMap, rowLocalMap);
            dc0.m(rowKey, composer, setCompositeKey, composer, reuseCheck);
            re4.k(composer, setModifier, rowMaterialized);
            pn1 icon = si.D;
            if (icon == null) {
                // Cached vector icon, built once on first use
                on1 builder = new on1("Filled.CropOriginal", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = p24.a;
                dk3 fill = new dk3(of0.b);
                eo2 pathBuilder = new eo2(0);
                pathBuilder.i(19.0F, 3.0F);
                pathBuilder.g(5.0F, 3.0F);
                pathBuilder.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                pathBuilder.m(14.0F);
                pathBuilder.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                pathBuilder.f(14.0F);
                pathBuilder.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                pathBuilder.g(21.0F, 5.0F);
                pathBuilder.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                pathBuilder.b();
                pathBuilder.i(19.0F, 19.0F);
                pathBuilder.g(5.0F, 19.0F);
                pathBuilder.g(5.0F, 5.0F);
                pathBuilder.f(14.0F);
                pathBuilder.m(14.0F);
                pathBuilder.b();
                pathBuilder.i(13.96F, 12.29F);
                pathBuilder.h(-2.75F, 3.54F);
                pathBuilder.h(-1.96F, -2.36F);
                pathBuilder.g(6.5F, 17.0F);
                pathBuilder.f(11.0F);
                pathBuilder.h(-3.54F, -4.71F);
                pathBuilder.b();
                on1.a(builder, pathBuilder.b, 0, fill);
                icon = builder.b();
                si.D = icon;
            }
            // The changed value 48 (0x30) sets both bits of the background field, so IconCircle
            // never compares the background. The icon field is 0 and is compared.
            IconCircle(icon, nq1.f(4291403883L), composer, 48);
            i23.a(composer, ih3.o(modifierCompanion, 12.0F));
            hw1 weight = new hw1(1.0F, true);
            eg0 textPolicy = dg0.a(verticalArrangement, startAlignment, composer, 0);
            int textKey = Long.hashCode(composer.T);
            wp2 textLocalMap = composer.l();
            t82 textMaterialized = wk4.z(composer, weight);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, textPolicy);
            re4.k(composer, setLocalMap, textLocalMap);
            dc0.m(textKey, composer, setCompositeKey, composer, reuseCheck);
            re4.k(composer, setModifier, textMaterialized);
            long titleSize = cw2.l(14.5);
            oa1 titleWeight = oa1.f;
            tu3.b("相框风格", null, TEXT_PRIMARY, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597830, 0, 262058);
            i23.a(composer, ih3.f(modifierCompanion, 2.0F));
            summary.getClass();
            String subtitleText = "当前：".concat(summary);
            long subtitleSize = cw2.m(12);
            long subtitleLineHeight = cw2.m(15);
            long secondary = TEXT_SECONDARY;
            tu3.b(subtitleText, null, secondary, subtitleSize, null, 0L, null, null, subtitleLineHeight, 0, false, 0,
                    0, null, composer, 24960, 48, 260074);
            composer.p(true);
            pl1.a(s52.N(), null, yy2.k(ih3.k(modifierCompanion, 20.0F),
                    ((Number) chevronRotation.getValue()).floatValue()), secondary, composer, 3120, 0);
            composer.p(true);
            // Gets the mapped style, so a stored "glass" marks the "none" entry in the list.
            ur1.d((Boolean) expandedState.getValue(), null, l11.a().a(l11.b(null, 3)), l11.d().a(l11.c(null, 3)),
                    null, ai2.P(-1371739389, new j70(styles, style, prefs), composer), composer, 200064, 18);
            composer.p(true);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            scope.d = new o90(prefs, changed);
        }
    }

    /**
     * Round colour choice, with color as a packed ARGB int. A selected swatch gets the accent ring
     * and a check mark.
     */
    public static final void ColorSwatch(int color, boolean selected, boolean strongBorder, Function0 onClick,
            gj0 composer, int changed) {
        composer.e0(-571323426);
        int dirty = changed | (composer.d(color) ? 4 : 2) | (composer.g(selected) ? 32 : 16)
                | (composer.g(strongBorder) ? 256 : 128) | (composer.h(onClick) ? 2048 : 1024);
        if (composer.T(dirty & 1, (dirty & 0x493) != 1170)) {
            // Perceived brightness of the swatch color, used to pick a readable check mark tint
            int luma = ((color & 0xff) * 114 + ((color >> 8 & 0xff) * 587 + (color >> 16 & 0xff) * 299)) / 1000;
            q82 modifierCompanion = q82.a;
            t82 sized = ih3.k(modifierCompanion, 28.0F);
            u73 circle = v73.a;
            t82 background = ai2.r(f9.v(sized, circle), nq1.e(color), sx.m);
            // The ring is 2 wide when selected and 1 otherwise. strongBorder only picks which of
            // the two fixed outline colours an unselected swatch uses.
            t82 bordered = fu1.j(selected ? 2.0F : 1.0F,
                    selected ? ACCENT : strongBorder ? nq1.e(1426063360) : nq1.e(570425344), background, circle);
            Object sourceSlot = composer.Q();
            u74 empty = oi0.a;
            nc2 interactionSource = (nc2) (sourceSlot == empty ? dc0.c(composer) : sourceSlot);
            // Bits 10–12 equal to 2048 mean onClick changed, so the click lambda is rebuilt.
            boolean callbackChanged = (dirty & 0x1c00) == 2048;
            Object clickSlot = composer.Q();
            if (callbackChanged || clickSlot == empty) {
                clickSlot = new y2(14, onClick, false);
                composer.m0(clickSlot);
            }
            t82 clickable = ql1.y(bordered, interactionSource, null, false, null, (Function0) clickSlot, 28);
            n62 boxPolicy = aw.d(n6.f, false);
            int compositeKey = Long.hashCode(composer.T);
            wp2 localMap = composer.l();
            t82 materialized = wk4.z(composer, clickable);
            li0.V.getClass();
            tj0 nodeFactory = ki0.b;
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, ki0.f, boxPolicy);
            re4.k(composer, ki0.e, localMap);
            re4.g(composer, compositeKey, ki0.g);
            re4.j(composer, ki0.h);
            re4.k(composer, ki0.d, materialized);
            if (selected) {
                composer.c0(-295404234);
                pn1 checkIcon = ai2.B();
                // Luma above 150 selects the first tint. White (255) gets it; 0x3366CC (98) gets
                // of0.e.
                long tint = luma > 150 ? nq1.f(4283056180L) : of0.e;
                pl1.a(checkIcon, null, ih3.k(modifierCompanion, 15.0F), tint, composer, 432, 0);
            } else {
                composer.c0(-343856118);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            scope.d = new f60(color, selected, strongBorder, onClick, changed);
        }
    }

    /**
     * 32-unit rounded box with a 17-unit icon, always tinted of0.e.
     */
    public static final void IconCircle(pn1 icon, long background, gj0 composer, int changed) {
        composer.e0(1775650491);
        int dirty;
        // A field the caller already filled is trusted as given. The argument is compared only
        // when its field is 0, i.e. uncertain. The background check below follows the same rule.
        if ((changed & 6) == 0) {
            dirty = (composer.f(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(background) ? 32 : 16;
        }
        // 0x13 covers the force bit and the low bits of both parameters; 18 means both are "same".
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            q82 modifierCompanion = q82.a;
            t82 circle = ai2.r(f9.v(ih3.k(modifierCompanion, 32.0F), v73.b(9.0F)), background, sx.m);
            n62 boxPolicy = aw.d(n6.f, false);
            int compositeKey = Long.hashCode(composer.T);
            wp2 localMap = composer.l();
            t82 materialized = wk4.z(composer, circle);
            li0.V.getClass();
            tj0 nodeFactory = ki0.b;
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, ki0.f, boxPolicy);
            re4.k(composer, ki0.e, localMap);
            re4.g(composer, compositeKey, ki0.g);
            re4.j(composer, ki0.h);
            re4.k(composer, ki0.d, materialized);
            long tint = of0.e;
            // dirty & 0xe moves the icon field into the callee's first slot. 0xdb0 fixes the
            // remaining slots.
            pl1.a(icon, null, ih3.k(modifierCompanion, 17.0F), tint, composer, dirty & 0xe | 0xdb0, 0);
            composer.p(true);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            scope.d = new z90(icon, background, changed);
        }
    }

    /**
     * The row is clickable, and shows the "›" marker, only when onClick is non-null.
     */
    public static final void SettingRow(pn1 icon, long iconBackground, String title, String subtitle, Function0 onClick,
            gj0 composer, int changed) {
        composer.e0(-754659347);
        // subtitle and onClick are compared only when the caller left their fields at 0. The
        // iconBackground and title fields pass straight through.
        int dirty = (composer.f(icon) ? 4 : 2) | changed;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(subtitle) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onClick) ? 16384 : 8192;
        }
        if (composer.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            q82 modifierCompanion = q82.a;
            t82 rowMod;
            // Each branch passes its own key and both close at p(false), so switching onClick
            // between null and non-null does not mix their slots.
            if (onClick != null) {
                composer.c0(2097387043);
                Object sourceSlot = composer.Q();
                u74 empty = oi0.a;
                nc2 interactionSource = (nc2) (sourceSlot == empty ? dc0.c(composer) : sourceSlot);
                // 0xe000 is the onClick field (bits 13–15), and 16384 marks it "different".
                boolean callbackChanged = (0xe000 & dirty) == 16384;
                Object clickSlot = composer.Q();
                if (callbackChanged || clickSlot == empty) {
                    clickSlot = new y2(13, onClick, false);
                    composer.m0(clickSlot);
                }
                rowMod = rowModifier(ql1.y(modifierCompanion, interactionSource, null, false, null,
                        (Function0) clickSlot, 28));
                composer.p(false);
            } else {
                composer.c0(621854970);
                composer.p(false);
                rowMod = rowModifier(modifierCompanion);
            }
            du centerVertically = n6.l;
            c83 rowPolicy = a83.a(f52.b, centerVertically, composer, 48);
            int compositeKey = Long.hashCode(composer.T);
            wp2 localMap = composer.l();
            t82 rowMaterialized = wk4.z(composer, rowMod);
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
            fe setLocalMap = ki0.e;
            re4.k(composer, setLocalMap, localMap);
            Integer boxedKey = compositeKey;
            fe setCompositeKey = ki0.g;
            re4.g(composer, boxedKey, setCompositeKey);
            j8 reuseCheck = ki0.h;
            re4.j(composer, reuseCheck);
            fe setModifier = ki0.d;
            re4.k(composer, setModifier, rowMaterialized);
            IconCircle(icon, iconBackground, composer, dirty & 0x7e);
            i23.a(composer, ih3.o(modifierCompanion, 12.0F));
            hw1 weight = new hw1(1.0F, true);
            eg0 textPolicy = dg0.a(f52.d, n6.n, composer, 0);
            int textKey = Long.hashCode(composer.T);
            wp2 textLocalMap = composer.l();
            t82 textMaterialized = wk4.z(composer, weight);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, textPolicy);
            re4.k(composer, setLocalMap, textLocalMap);
            dc0.m(textKey, composer, setCompositeKey, composer, reuseCheck);
            re4.k(composer, setModifier, textMaterialized);
            long titleSize = cw2.l(14.5);
            oa1 titleWeight = oa1.f;
            tu3.b(title, null, TEXT_PRIMARY, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597830, 0, 262058);
            i23.a(composer, ih3.f(modifierCompanion, 2.0F));
            long subtitleSize = cw2.m(12);
            long subtitleLineHeight = cw2.m(15);
            long secondary = TEXT_SECONDARY;
            tu3.b(subtitle, null, secondary, subtitleSize, null, 0L, null, null, subtitleLineHeight, 0, false, 0, 0,
                    null, composer, dirty >> 9 & 0xe | 0x6180, 48, 260074);
            composer.p(true);
            // Same test as the row's clickability, so the marker and the click handling always
            // agree.
            if (onClick != null) {
                composer.c0(-91907116);
                tu3.b("›", null, secondary, cw2.m(20), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        24966, 0, 262122);
            } else {
                composer.c0(-148397703);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            scope.d = new x90(icon, iconBackground, title, subtitle, onClick, changed);
        }
    }

    public static final void Divider(int changed, gj0 composer) {
        composer.e0(-570077111);
        if (composer.T(changed & 1, changed != 0)) {
            aw.a(ai2.r(ih3.f(f9.W(58.0F, 0.0F, 14.0F, 0.0F, 10, ih3.d(q82.a, 1.0F)), 0.6F), nq1.f(4293781724L),
                    sx.m), composer, 6);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            scope.d = new m4(changed);
        }
    }

    public static final void SectionTitle(String text, gj0 composer, int changed) {
        composer.e0(-1372197492);
        if (composer.T(changed & 1, (changed & 3) != 2)) {
            long fontSize = cw2.m(13);
            oa1 fontWeight = oa1.f;
            tu3.b(text, f9.W(6.0F, 0.0F, 0.0F, 7.0F, 6, q82.a), TEXT_SECONDARY, fontSize, fontWeight, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 1597878, 0, 262056);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            scope.d = new r4(text, changed, 1);
        }
    }

    /**
     * Row of title, subtitle and a trailing strip of chips, one per mm2 pair, with a as the key
     * and b the label.
     */
    public static final void OptionGroup(pn1 icon, long iconBackground, String title, String subtitle, List options,
            String selectedKey, Function1 onSelect, gj0 composer, int changed) {
        composer.e0(-769736542);
        int dirty = (composer.f(icon) ? 4 : 2) | changed;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(subtitle) ? 2048 : 1024;
        }
        // options is compared only when the caller left its field at 0. selectedKey and onSelect
        // are always compared.
        int dirtyAll = ((changed & 0x6000) == 0 ? dirty | (composer.h(options) ? 16384 : 8192) : dirty)
                | (composer.f(selectedKey) ? 131072 : 65536) | (composer.h(onSelect) ? 1048576 : 524288);
        if (composer.T(dirtyAll & 1, (0x92493 & dirtyAll) != 599186)) {
            q82 modifierCompanion = q82.a;
            t82 rowMod = rowModifier(modifierCompanion);
            du centerVertically = n6.l;
            c83 rowPolicy = a83.a(f52.b, centerVertically, composer, 48);
            int compositeKey = Long.hashCode(composer.T);
            wp2 localMap = composer.l();
            t82 rowMaterialized = wk4.z(composer, rowMod);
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
            fe setLocalMap = ki0.e;
            re4.k(composer, setLocalMap, localMap);
            Integer boxedKey = compositeKey;
            fe setCompositeKey = ki0.g;
            re4.g(composer, boxedKey, setCompositeKey);
            j8 reuseCheck = ki0.h;
            re4.j(composer, reuseCheck);
            fe setModifier = ki0.d;
            re4.k(composer, setModifier, rowMaterialized);
            IconCircle(icon, iconBackground, composer, dirtyAll & 0x7e);
            i23.a(composer, ih3.o(modifierCompanion, 12.0F));
            hw1 weight = new hw1(1.0F, true);
            eg0 textPolicy = dg0.a(f52.d, n6.n, composer, 0);
            int textKey = Long.hashCode(composer.T);
            wp2 textLocalMap = composer.l();
            t82 textMaterialized = wk4.z(composer, weight);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, textPolicy);
            re4.k(composer, setLocalMap, textLocalMap);
            dc0.m(textKey, composer, setCompositeKey, composer, reuseCheck);
            re4.k(composer, setModifier, textMaterialized);
            long titleSize = cw2.l(14.5);
            oa1 titleWeight = oa1.f;
            tu3.b(title, null, TEXT_PRIMARY, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597830, 0, 262058);
            i23.a(composer, ih3.f(modifierCompanion, 2.0F));
            long subtitleSize = cw2.m(12);
            long subtitleLineHeight = cw2.m(15);
            tu3.b(subtitle, null, TEXT_SECONDARY, subtitleSize, null, 0L, null, null, subtitleLineHeight, 0, false, 0,
                    0, null, composer, dirtyAll >> 9 & 0xe | 0x6180, 48, 260074);
            composer.p(true);
            i23.a(composer, ih3.o(modifierCompanion, 8.0F));
            c83 chipRowPolicy = a83.a(new fi(5.0F, true, new m4(1, (byte) 0)), n6.k, composer, 6);
            int chipRowKey = Long.hashCode(composer.T);
            wp2 chipRowLocalMap = composer.l();
            t82 chipRowMaterialized = wk4.z(composer, modifierCompanion);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, chipRowPolicy);
            re4.k(composer, setLocalMap, chipRowLocalMap);
            dc0.m(chipRowKey, composer, setCompositeKey, composer, reuseCheck);
            re4.k(composer, setModifier, chipRowMaterialized);
            // Opens the loop's keyed region, which is closed by the p(false) after the loop.
            composer.c0(-1033745862);
            // Each option is a (key, label) chip
            for (mm2 option : (List<mm2>) options) {
                String key = (String) option.a;
                String label = (String) option.b;
                boolean isSelected = ur1.l(key, selectedKey);
                t82 chipBackground = ai2.r(f9.v(modifierCompanion, v73.b(9.0F)),
                        isSelected ? ACCENT : nq1.f(4294176482L), sx.m);
                // Each chip reads its own slots in list order, with no per-item key. Changing the
                // list's size or order moves remembered interaction sources and lambdas between
                // chips.
                Object sourceSlot = composer.Q();
                u74 empty = oi0.a;
                if (sourceSlot == empty) {
                    sourceSlot = dc0.c(composer);
                }
                nc2 interactionSource = (nc2) sourceSlot;
                // The non-short-circuit | makes composer.f(key) run on every pass, so the slot
                // sequence stays fixed. The lambda is rebuilt when onSelect is different or this
                // chip's key changed.
                boolean callbackChanged = (dirtyAll & 0x380000) == 1048576 | composer.f(key);
                Object clickSlot = composer.Q();
                if (callbackChanged || clickSlot == empty) {
                    clickSlot = new u90(onSelect, key, 0);
                    composer.m0(clickSlot);
                }
                t82 chip = f9.T(ql1.y(chipBackground, interactionSource, null, false, null, (Function0) clickSlot, 28),
                        10.0F, 6.0F);
                n62 chipPolicy = aw.d(n6.b, false);
                int chipKey = Long.hashCode(composer.T);
                wp2 chipLocalMap = composer.l();
                t82 chipMaterialized = wk4.z(composer, chip);
                li0.V.getClass();
                tj0 chipFactory = ki0.b;
                composer.g0();
                if (composer.S) {
                    composer.k(chipFactory);
                } else {
                    composer.p0();
                }
                re4.k(composer, ki0.f, chipPolicy);
                re4.k(composer, ki0.e, chipLocalMap);
                re4.g(composer, chipKey, ki0.g);
                re4.j(composer, ki0.h);
                re4.k(composer, ki0.d, chipMaterialized);
                tu3.b(label, null, isSelected ? of0.e : of0.c(0.7F, TEXT_PRIMARY), cw2.m(12),
                        isSelected ? oa1.g : oa1.e, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                        262058);
                composer.p(true);
            }
            composer.p(false);
            // Closes the chip row; the next call closes the outer row.
            composer.p(true);
            composer.p(true);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            scope.d = new v90(icon, iconBackground, title, subtitle, options, selectedKey, onSelect, changed);
        }
    }

    /**
     * Card-shaped column that hosts the caller's content, invoked with changed 6.
     */
    public static final void ContentSlot(lh0 content, gj0 composer, int changed) {
        composer.e0(905808288);
        if (composer.T(changed & 1, (changed & 3) != 2)) {
            t82 card = ai2.r(f9.v(ih3.d(q82.a, 1.0F), v73.b(18.0F)), CARD_BACKGROUND, sx.m);
            eg0 columnPolicy = dg0.a(f52.d, n6.n, composer, 0);
            int compositeKey = Long.hashCode(composer.T);
            wp2 localMap = composer.l();
            t82 materialized = wk4.z(composer, card);
            li0.V.getClass();
            tj0 nodeFactory = ki0.b;
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, ki0.f, columnPolicy);
            re4.k(composer, ki0.e, localMap);
            re4.g(composer, compositeKey, ki0.g);
            re4.j(composer, ki0.h);
            re4.k(composer, ki0.d, materialized);
            content.invoke(composer, 6);
            composer.p(true);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            scope.d = new f6(content, changed, 1);
        }
    }

    /**
     * Row with a trailing switch. When disabled, the icon and the text are faded, and the switch
     * uses its own disabled colours.
     */
    public static final void ToggleRow(pn1 icon, long iconBackground, String title, String subtitle,
            boolean checked, boolean enabled, Function1 onCheckedChange, gj0 composer, int changed, int defaults) {
        composer.e0(639346426);
        int dirty = (composer.f(icon) ? 4 : 2) | changed;
        // checked is always compared, while subtitle is compared only when the caller left its
        // field at 0.
        int dirtyChecked = ((changed & 0xc00) == 0 ? dirty | (composer.f(subtitle) ? 2048 : 1024) : dirty)
                | (composer.g(checked) ? 16384 : 8192);
        // Bit 0x20 of defaults marks enabled, parameter 5, as omitted. Its field becomes 0x30000
        // and enabled is forced to true in the body.
        int enabledDefault = defaults & 0x20;
        int dirtyEnabled;
        if (enabledDefault != 0) {
            dirtyEnabled = dirtyChecked | 0x30000;
        } else {
            dirtyEnabled = dirtyChecked | (composer.g(enabled) ? 131072 : 65536);
        }
        int dirtyAll = dirtyEnabled | (composer.h(onCheckedChange) ? 1048576 : 524288);
        if (composer.T(dirtyAll & 1, (dirtyAll & 0x92493) != 599186)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            // Disabled rows are drawn faded
            float alpha;
            if (enabled) {
                alpha = 1.0F;
            } else {
                alpha = 0.38F;
            }
            q82 modifierCompanion = q82.a;
            t82 rowMod = rowModifier(modifierCompanion);
            du centerVertically = n6.l;
            c83 rowPolicy = a83.a(f52.b, centerVertically, composer, 48);
            int compositeKey = Long.hashCode(composer.T);
            wp2 localMap = composer.l();
            t82 rowMaterialized = wk4.z(composer, rowMod);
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
            fe setLocalMap = ki0.e;
            re4.k(composer, setLocalMap, localMap);
            Integer boxedKey = compositeKey;
            fe setCompositeKey = ki0.g;
            re4.g(composer, boxedKey, setCompositeKey);
            j8 reuseCheck = ki0.h;
            re4.j(composer, reuseCheck);
            fe setModifier = ki0.d;
            re4.k(composer, setModifier, rowMaterialized);
            // The alpha is applied to the icon box and the text column only, not to the switch.
            t82 iconAlpha = ur1.j(modifierCompanion, alpha);
            n62 iconBoxPolicy = aw.d(n6.b, false);
            int iconBoxKey = Long.hashCode(composer.T);
            wp2 iconBoxLocalMap = composer.l();
            t82 iconBoxMaterialized = wk4.z(composer, iconAlpha);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, iconBoxPolicy);
            re4.k(composer, setLocalMap, iconBoxLocalMap);
            dc0.m(iconBoxKey, composer, setCompositeKey, composer, reuseCheck);
            re4.k(composer, setModifier, iconBoxMaterialized);
            IconCircle(icon, iconBackground, composer, dirtyAll & 0x7e);
            composer.p(true);
            i23.a(composer, ih3.o(modifierCompanion, 12.0F));
            t82 textAlpha = ur1.j(new hw1(1.0F, true), alpha);
            eg0 textPolicy = dg0.a(f52.d, n6.n, composer, 0);
            int textKey = Long.hashCode(composer.T);
            wp2 textLocalMap = composer.l();
            t82 textMaterialized = wk4.z(composer, textAlpha);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, textPolicy);
            re4.k(composer, setLocalMap, textLocalMap);
            dc0.m(textKey, composer, setCompositeKey, composer, reuseCheck);
            re4.k(composer, setModifier, textMaterialized);
            long titleSize = cw2.l(14.5);
            oa1 titleWeight = oa1.f;
            tu3.b(title, null, TEXT_PRIMARY, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597830, 0, 262058);
            i23.a(composer, ih3.f(modifierCompanion, 2.0F));
            long subtitleSize = cw2.m(12);
            long subtitleLineHeight = cw2.m(15);
            tu3.b(subtitle, null, TEXT_SECONDARY, subtitleSize, null, 0L, null, null, subtitleLineHeight, 0, false, 0,
                    0, null, composer, dirtyAll >> 9 & 0xe | 0x6180, 48, 260074);
            composer.p(true);
            long white = of0.e;
            long lightGray = nq1.f(4292400072L);
            long transparent = of0.h;
            long lightGrayHalf = of0.c(0.5F, nq1.f(4292400072L));
            long disabledUncheckedThumb = of0.c(0.7F, white);
            long accent = ACCENT;
            long accentFaded = of0.c(0.4F, accent);
            long disabledCheckedThumb = of0.c(0.7F, white);
            long checkedIcon = wf0.d(nq1.x, composer);
            long uncheckedIcon = wf0.d(nq1.E, composer);
            long disabledCheckedIconBase = wf0.d(nq1.q, composer);
            long disabledCheckedIconFaded = of0.c(nq1.r, disabledCheckedIconBase);
            wl3 colorSchemeLocal = wf0.a;
            long disabledCheckedIcon = nq1.B(disabledCheckedIconFaded, ((tf0) composer.j(colorSchemeLocal)).p);
            long disabledUncheckedIconBase = wf0.d(nq1.s, composer);
            long disabledUncheckedIcon = nq1.B(of0.c(nq1.t, disabledUncheckedIconBase),
                    ((tf0) composer.j(colorSchemeLocal)).p);
            // Moves the checked field (bits 13–15) to slot 0 by shifting right 12. Moves the
            // callback field (bits 19–21) to slot 1 by shifting right 15. Moves the enabled field
            // (bits 16–18) up to bits 13–15 by shifting right 3.
            sp3.a(checked, onCheckedChange, null, enabled,
                    new pp3(white, accent, transparent, checkedIcon, white, lightGray, transparent, uncheckedIcon,
                            disabledCheckedThumb, accentFaded, transparent, disabledCheckedIcon,
                            disabledUncheckedThumb, lightGrayHalf, transparent, disabledUncheckedIcon),
                    composer, dirtyAll >> 12 & 0xe | dirtyAll >> 15 & 0x70 | dirtyAll >> 3 & 0xe000);
            composer.p(true);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            scope.d = new y90(icon, iconBackground, title, subtitle, checked, enabled, onCheckedChange, changed,
                    defaults);
        }
    }

    /**
     * Shared frame for the header, setting, option and toggle rows; a change here moves all of
     * them together.
     */
    public static final t82 rowModifier(t82 modifier) {
        return f9.T(ih3.h(ih3.d(modifier, 1.0F), 56.0F, 0.0F, 2), 14.0F, 4.0F);
    }
}
