package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.obbeto.mola.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class OnboardingScreens {
   /**
    * Two pages; the page index, the dot count and the last-page test all follow from this list's
    * size, so adding a page needs no other change here.
    */
   public static final List pages = u31.R(new OnboardPage[]{new OnboardPage(R.drawable.onboarding_poster1, e52.s(), "把 AI 摄影师装进口袋", "从构图、光线到姿势，拍照前就给你方向", u31.R(new OnboardFeature[]{new OnboardFeature(sx.J0(), "实时识别画面重点，帮你找准构图"), new OnboardFeature(fu1.s(), "人像和风景都能获得专属引导"), new OnboardFeature(u31.z(), "对准目标提示，跟着节奏完成拍摄")})), new OnboardPage(R.drawable.onboarding_poster2, fu1.s(), "拍完自动变好看", "保留自然质感，同时修正光线、色彩和细节", u31.R(new OnboardFeature[]{new OnboardFeature(f52.v(), "AI 轻量优化照片，不破坏原本氛围"), new OnboardFeature(f13.e(), "调色盘可实时预览，保存即成片")}))});

   // Feature list that is built but not referenced
   static {
      sx.J0();
      u31.R(new OnboardFeature[]{new OnboardFeature(sx.J0(), "多种电影质感滤镜，一键切换风格"), new OnboardFeature(f13.e(), "调色盘实时预览，色调随心微调"), new OnboardFeature(u31.z(), "满血像素拍摄，细节更清晰")});
   }

   public static final void OnboardingScreen(Function0 onComplete, gj0 composer, int changed) {
      gj1 shape = sx.m;
      eu topStart = n6.b;
      composer.e0(281770545);
      // Bit 4 means onComplete differs from the last pass and bit 2 means it does not, e.g.
      // changed=0 with an unchanged callback gives dirty=2.
      int dirty = changed | (composer.h(onComplete) ? 4 : 2);
      // With dirty=2 the second argument is false and the body is skipped through W() below; any
      // other low-bit pattern runs the body.
      if (composer.T(dirty & 1, (dirty & 3) != 2)) {
         Object indexValue = composer.Q();
         u74 empty = oi0.a;
         if (indexValue == empty) {
            // Created only when Q() returns the empty marker, so the page index starts at 0 once
            // and later passes keep the same counter.
            indexValue = new ln2(0);
            composer.m0(indexValue);
         }

         ln2 pageIndex = (ln2)indexValue;
         int current = pageIndex.h();
         List pageList = pages;
         // With two pages this is true only at index 1, which switches the button label, its icon
         // and whether the skip chip is shown.
         boolean isLast = current == pageList.size() - 1;
         w51 fillMaxSize = ih3.c;
         of0[] backgroundColors = new of0[2];
         long background = ThemeColors.background;
         backgroundColors[0] = new of0(background);
         long backgroundDark = ThemeColors.backgroundDark;
         backgroundColors[1] = new of0(backgroundDark);
         t82 rootModifier = ai2.q(fillMaxSize, u74.H(u31.R(backgroundColors), 0.0F, 0.0F, 14), null, 6);
         n62 rootPolicy = aw.d(topStart, false);
         int rootKey = Long.hashCode(composer.T);
         wp2 rootLocals = composer.l();
         // Each node below follows the same order: open with g0, take the S branch or p0, then set
         // policy, locals, key and modifier. Each node is later closed by one p(true).
         t82 rootMaterialized = wk4.z(composer, rootModifier);
         tj0 constructor = ki0.b;
         composer.g0();
         if (composer.S) {
            composer.k(constructor);
         } else {
            composer.p0();
         }

         fe setPolicy = ki0.f;
         re4.k(composer, setPolicy, rootPolicy);
         fe setLocals = ki0.e;
         re4.k(composer, setLocals, rootLocals);
         Integer rootKeyBoxed = rootKey;
         fe setKey = ki0.g;
         re4.g(composer, rootKeyBoxed, setKey);
         j8 applyKey = ki0.h;
         re4.j(composer, applyKey);
         fe setModifier = ki0.d;
         re4.k(composer, setModifier, rootMaterialized);
         di top = f52.d;
         eg0 columnPolicy = dg0.a(top, n6.n, composer, 0);
         int columnKey = Long.hashCode(composer.T);
         wp2 columnLocals = composer.l();
         t82 columnMaterialized = wk4.z(composer, fillMaxSize);
         composer.g0();
         if (composer.S) {
            composer.k(constructor);
         } else {
            composer.p0();
         }

         re4.k(composer, setPolicy, columnPolicy);
         re4.k(composer, setLocals, columnLocals);
         dc0.m(columnKey, composer, setKey, composer, applyKey);
         re4.k(composer, setModifier, columnMaterialized);
         q82 modifier = q82.a;
         t82 posterModifier = ih3.b(ih3.d(modifier, 1.0F), 0.52F);
         Object handlerValue = composer.Q();
         if (handlerValue == empty) {
            // Built once around the same pageIndex object; since that object never changes, the
            // handler is not rebuilt.
            handlerValue = new PointerInputHandler(pageIndex, 4);
            composer.m0(handlerValue);
         }

         PointerInputEventHandler handler = (PointerInputEventHandler)handlerValue;
         t82 posterInput = hp3.a(posterModifier, Unit.INSTANCE, handler);
         n62 posterPolicy = aw.d(topStart, false);
         int posterKey = Long.hashCode(composer.T);
         wp2 posterLocals = composer.l();
         t82 posterMaterialized = wk4.z(composer, posterInput);
         composer.g0();
         if (composer.S) {
            composer.k(constructor);
         } else {
            composer.p0();
         }

         re4.k(composer, setPolicy, posterPolicy);
         re4.k(composer, setLocals, posterLocals);
         dc0.m(posterKey, composer, setKey, composer, applyKey);
         re4.k(composer, setModifier, posterMaterialized);
         Integer posterTarget = pageIndex.h();
         Object posterTransition = composer.Q();
         if (posterTransition == empty) {
            posterTransition = new DispatchMapper(6);
            composer.m0(posterTransition);
         }

         // The transition is created once and keyed by the page index, so changing the page
         // animates the poster under the "posterFade" label.
         s52.b(posterTarget, null, (Function1)posterTransition, null, "posterFade", null, OnboardingSingletons.posterContent, composer, 1597824, 42);
         eu bottomCenter = n6.i;
         ew boxScope = ew.a;
         t82 fadeModifier = ih3.f(ih3.d(boxScope.a(modifier, bottomCenter), 1.0F), 120.0F);
         of0[] fadeColors = new of0[2];
         long transparent = of0.h;
         fadeColors[0] = new of0(transparent);
         fadeColors[1] = new of0(background);
         // A 120-high gradient from transparent to the background colour at the bottom of the
         // poster blends it into the panel.
         aw.a(ai2.q(fadeModifier, u74.H(u31.R(fadeColors), 0.0F, 0.0F, 14), null, 6), composer, 0);
         t82 chipModifier = f9.v(f9.W(24.0F, 0.0F, 0.0F, 18.0F, 6, boxScope.a(modifier, n6.h)), v73.a);
         of0[] chipColors = new of0[2];
         long accent = ThemeColors.accent;
         chipColors[0] = new of0(accent);
         long accentDark = ThemeColors.accentDark;
         chipColors[1] = new of0(accentDark);
         t82 chipBackground = f9.T(ai2.q(chipModifier, u74.C(u31.R(chipColors), 0.0F, 0.0F, 14), null, 6), 12.0F, 6.0F);
         n62 chipPolicy = aw.d(topStart, false);
         int chipKey = Long.hashCode(composer.T);
         wp2 chipLocals = composer.l();
         t82 chipMaterialized = wk4.z(composer, chipBackground);
         composer.g0();
         if (composer.S) {
            composer.k(constructor);
         } else {
            composer.p0();
         }

         re4.k(composer, setPolicy, chipPolicy);
         re4.k(composer, setLocals, chipLocals);
         dc0.m(chipKey, composer, setKey, composer, applyKey);
         re4.k(composer, setModifier, chipMaterialized);
         // Reads the list directly, so the page index must stay within 0 to size-1 or this throws.
         pn1 pageIcon = ((OnboardPage)pageList.get(pageIndex.h())).icon;
         long onAccent = ThemeColors.onAccent;
         pl1.a(pageIcon, null, ih3.k(modifier, 16.0F), onAccent, composer, 3504, 0);
         // Closes the chip box, then the poster box; both chip and fade sit inside the poster.
         composer.p(true);
         composer.p(true);
         // Only the top corners are rounded, by 32, so the panel overlaps the poster's lower edge.
         t82 panelModifier = ai2.r(f9.v(fillMaxSize, v73.c(32.0F, 32.0F)), background, shape);
         eg0 panelPolicy = dg0.a(top, n6.o, composer, 48);
         int panelKey = Long.hashCode(composer.T);
         wp2 panelLocals = composer.l();
         t82 panelMaterialized = wk4.z(composer, panelModifier);
         composer.g0();
         if (composer.S) {
            composer.k(constructor);
         } else {
            composer.p0();
         }

         re4.k(composer, setPolicy, panelPolicy);
         re4.k(composer, setLocals, panelLocals);
         dc0.m(panelKey, composer, setKey, composer, applyKey);
         re4.k(composer, setModifier, panelMaterialized);
         i23.a(composer, ih3.f(modifier, 16.0F));
         c83 dotsPolicy = a83.a(new fi(7.0F, true, new m4(1, (byte)0)), n6.k, composer, 6);
         int dotsKey = Long.hashCode(composer.T);
         wp2 dotsLocals = composer.l();
         t82 dotsMaterialized = wk4.z(composer, modifier);
         composer.g0();
         if (composer.S) {
            composer.k(constructor);
         } else {
            composer.p0();
         }

         re4.k(composer, setPolicy, dotsPolicy);
         re4.k(composer, setLocals, dotsLocals);
         dc0.m(dotsKey, composer, setKey, composer, applyKey);
         re4.k(composer, setModifier, dotsMaterialized);
         // This group around the loop is closed by the p(false) at 199, before the p(true) that
         // closes the dots row.
         composer.c0(1192203742);
         // Page indicator: one dot per page, the current one wider
         Iterator indices = u31.E((Collection)pageList).iterator();

         while(true) {
            vq1 indexIterator = (vq1)indices;
            if (!indexIterator.c) {
               break;
            }

            int index = indexIterator.nextInt();
            // The current dot animates to width 22 and the others to 7, all 7 high; inactive dots
            // are white at 22% alpha.
            aw.a(ai2.r(f9.v(ih3.f(ih3.o(modifier, ((nu0)oe.a(index == pageIndex.h() ? 22.0F : 7.0F, v52.J(0.75F, 0.0F, 6, null), composer, 432, 8).getValue()).a), 7.0F), v73.a), index == pageIndex.h() ? ThemeColors.indicatorActive : of0.c(0.22F, of0.e), shape), composer, 0);
         }

         composer.p(false);
         composer.p(true);
         i23.a(composer, ih3.f(modifier, 14.0F));
         int contentIndex = pageIndex.h();
         hw1 weight = new hw1(1.0F, true);
         Integer contentTarget = contentIndex;
         Object contentTransition = composer.Q();
         if (contentTransition == empty) {
            contentTransition = new DispatchMapper(7);
            composer.m0(contentTransition);
         }

         // Weight 1 lets the page text take the panel height left between the dots and the button.
         s52.b(contentTarget, weight, (Function1)contentTransition, null, "contentFade", null, OnboardingSingletons.pageContent, composer, 1597824, 40);
         t82 buttonPadding = f9.U(ih3.d(modifier, 1.0F), 24.0F, 0.0F, 2);
         WeakHashMap insetsCache = k74.v;
         // The bottom padding is the bottom inset plus 16, e.g. an inset of 24 gives 40, which
         // keeps the button above the system bar.
         t82 buttonInsets = f9.W(0.0F, 0.0F, 0.0F, f9.n(vx3.n(composer).e, composer).a() + 16.0F, 7, buttonPadding);
         u73 buttonShape = v73.b(16.0F);
         of0[] buttonColors = new of0[2];
         long shadowColor = ThemeColors.accentDark;
         // The shadow and the clip both use a 16 corner radius, so the shadow follows the button
         // outline.
         t82 buttonShadow = f9.v(vw2.g(buttonInsets, 12.0F, buttonShape, of0.c(0.45F, shadowColor), of0.c(0.45F, shadowColor), 4), v73.b(16.0F));
         long buttonStart = ThemeColors.accent;
         buttonColors[0] = new of0(buttonStart);
         buttonColors[1] = new of0(shadowColor);
         t82 buttonBackground = ai2.q(buttonShadow, u74.C(u31.R(buttonColors), 0.0F, 0.0F, 14), null, 6);
         boolean lastChanged = composer.g(isLast);
         int onCompleteBits = dirty & 0xe;
         // The click action captures isLast and onComplete, so it is rebuilt when either one
         // changes; otherwise the stored one is kept.
         boolean invalid = lastChanged | onCompleteBits == 4;
         Object clickValue = composer.Q();
         if (invalid || clickValue == empty) {
            clickValue = new ButtonAction(isLast, onComplete, pageIndex, 2);
            composer.m0(clickValue);
         }

         t82 buttonModifier = f9.U(ql1.z(15, (Function0)clickValue, buttonBackground, null, false), 0.0F, 16.0F, 1);
         n62 buttonPolicy = aw.d(n6.f, false);
         int buttonKey = Long.hashCode(composer.T);
         wp2 buttonLocals = composer.l();
         t82 buttonMaterialized = wk4.z(composer, buttonModifier);
         composer.g0();
         if (composer.S) {
            composer.k(constructor);
         } else {
            composer.p0();
         }

         re4.k(composer, setPolicy, buttonPolicy);
         re4.k(composer, setLocals, buttonLocals);
         Integer buttonKeyBoxed = buttonKey;
         re4.g(composer, buttonKeyBoxed, setKey);
         re4.j(composer, applyKey);
         re4.k(composer, setModifier, buttonMaterialized);
         du centerVertically = n6.l;
         c83 labelPolicy = a83.a(new fi(10.0F, true, new m4(1, (byte)0)), centerVertically, composer, 54);
         int labelKey = Long.hashCode(composer.T);
         wp2 labelLocals = composer.l();
         t82 labelMaterialized = wk4.z(composer, modifier);
         composer.g0();
         if (composer.S) {
            composer.k(constructor);
         } else {
            composer.p0();
         }

         re4.k(composer, setPolicy, labelPolicy);
         re4.k(composer, setLocals, labelLocals);
         dc0.m(labelKey, composer, setKey, composer, applyKey);
         re4.k(composer, setModifier, labelMaterialized);
         // The last page labels the button for completion instead of moving forward.
         String label = isLast ? "开始使用" : "下一步";
         long labelSize = cw2.m(16);
         oa1 labelWeight = oa1.h;
         long labelColor = ThemeColors.onAccent;
         tu3.b(label, null, labelColor, labelSize, labelWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
         pn1 buttonIcon;
         if (isLast) {
            buttonIcon = e52.s();
         } else {
            // Arrow icon is built once and cached
            buttonIcon = u31.j;
            if (buttonIcon == null) {
               on1 builder = new on1("AutoMirrored.Filled.ArrowForward", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
               int fillType = p24.a;
               dk3 fill = new dk3(of0.b);
               eo2 path = new eo2(0);
               path.i(12.0F, 4.0F);
               path.h(-1.41F, 1.41F);
               path.g(16.17F, 11.0F);
               path.e(4.0F);
               path.m(2.0F);
               path.f(12.17F);
               path.h(-5.58F, 5.59F);
               path.g(12.0F, 20.0F);
               path.h(8.0F, -8.0F);
               path.b();
               on1.a(builder, path.b, 0, fill);
               buttonIcon = builder.b();
               u31.j = buttonIcon;
            }
         }

         pl1.a(buttonIcon, null, ih3.k(modifier, 16.0F), labelColor, composer, 3504, 0);
         // Closes, in order, the label row, the button box, the panel column and the outer column;
         // the count must match the nodes opened since 152.
         composer.p(true);
         composer.p(true);
         composer.p(true);
         composer.p(true);
         // Skip button, shown except on the last page
         if (!isLast) {
            // Both branches open a group, with different keys, and the single p(false) at 343
            // closes it, so the nesting is the same either way.
            composer.c0(732420063);
            t82 skipAlign = boxScope.a(modifier, n6.d);
            t82 skipClip = f9.v(f9.W(0.0F, f9.n(vx3.n(composer).f, composer).d() + 12.0F, 20.0F, 0.0F, 9, skipAlign), v73.a);
            long white = of0.e;
            t82 skipBackground = ai2.r(skipClip, of0.c(0.12F, white), shape);
            Object interactionValue = composer.Q();
            // Reuses the stored interaction source and only creates one when the slot is empty.
            nc2 interactionSource = (nc2)(interactionValue == empty ? dc0.c(composer) : interactionValue);
            int onCompleteChanged = onCompleteBits == 4 ? 1 : 0;
            Object skipValue = composer.Q();
            // The skip action captures only onComplete, so unlike the main button it ignores
            // changes to isLast.
            if (onCompleteChanged != 0 || skipValue == empty) {
               skipValue = new ContentAction(onComplete, 5);
               composer.m0(skipValue);
            }

            t82 skipModifier = f9.T(ql1.y(skipBackground, interactionSource, null, false, null, (Function0)skipValue, 28), 16.0F, 8.0F);
            n62 skipPolicy = aw.d(topStart, false);
            int skipKey = Long.hashCode(composer.T);
            wp2 skipLocals = composer.l();
            t82 skipMaterialized = wk4.z(composer, skipModifier);
            composer.g0();
            if (composer.S) {
               composer.k(constructor);
            } else {
               composer.p0();
            }

            re4.k(composer, setPolicy, skipPolicy);
            re4.k(composer, setLocals, skipLocals);
            dc0.m(skipKey, composer, setKey, composer, applyKey);
            re4.k(composer, setModifier, skipMaterialized);
            long skipSize = cw2.m(14);
            oa1 skipWeight = oa1.f;
            tu3.b("跳过", null, of0.c(0.75F, white), skipSize, skipWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
            composer.p(true);
         } else {
            composer.c0(716790359);
         }

         composer.p(false);
         // Closes the root box; the skip chip is a child of the root and is drawn over the column
         // at the top end.
         composer.p(true);
      } else {
         composer.W();
      }

      h23 scope = composer.u();
      if (scope != null) {
         // It is handed the caller's original changed value, not dirty.
         scope.d = new ComposableSlotContent(changed, 8, onComplete);
      }
   }

}
