package unnamed;

import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Renders one part of the promo UI, chosen by kind. Kinds 1 and 3 delegate to the PromoScreen and
 * PromoDialog functions. Kind 2 wraps a kind 4 instance in a surface. Any kind other than 0 to 3
 * reaches the default branch.
 */
public final class ActivityPromoContent implements Function2 {
   public final int kind;
   public final PromoInfo state;
   public final Function0 onClick;

   public ActivityPromoContent(PromoInfo state, Function0 onClick, int kind) {
      this.kind = kind;
      this.state = state;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object arg, Object changedArg) {
      int kind = this.kind;
      u74 empty = oi0.a;
      Unit unit = Unit.INSTANCE;
      Function0 onClick = this.onClick;
      PromoInfo state = this.state;
      // Each kind renders a different part of the promo UI
      switch (kind) {
         case 0: {
            gj0 composer = (gj0) arg;
            int changed = (Integer) changedArg;
            // Bits 0 and 1 of changed decide, through T, whether the body is emitted. When it is
            // not, W is called instead and nothing is built.
            if (composer.T(changed & 1, (changed & 3) != 2)) {
               w51 fillMaxSize = ih3.c;
               long backgroundColor = ActivityPromoKt.backgroundColor;
               gj1 backgroundShape = sx.m;
               t82 screenModifier = ai2.r(fillMaxSize, backgroundColor, backgroundShape);
               WeakHashMap insetsCache = k74.v;
               // Top padding comes from one inset source and bottom padding from another, so the
               // content keeps clear of both screen edges.
               t82 paddedModifier = f9.W(0.0F, f9.n(vx3.n(composer).f, composer).d(), 0.0F, f9.n(vx3.n(composer).e, composer).a(), 5, screenModifier);
               eu topStart = n6.b;
               n62 boxPolicy = aw.d(topStart, false);
               int keyHash = Long.hashCode(composer.T);
               wp2 locals = composer.l();
               t82 boxModifier = wk4.z(composer, paddedModifier);
               li0.V.getClass();
               tj0 constructor = ki0.b;
               // Every node here follows the same order: g0, then k(constructor) when S is set or
               // p0 otherwise, then measure policy, locals, key hash and modifier. Each node is
               // later closed by p(true) in reverse order of opening.
               composer.g0();
               if (composer.S) {
                  composer.k(constructor);
               } else {
                  composer.p0();
               }
               fe setMeasurePolicy = ki0.f;
               re4.k(composer, setMeasurePolicy, boxPolicy);
               fe setLocals = ki0.e;
               re4.k(composer, setLocals, locals);
               Integer keyHashValue = keyHash;
               fe setKeyHash = ki0.g;
               re4.g(composer, keyHashValue, setKeyHash);
               j8 applyKeyHash = ki0.h;
               re4.j(composer, applyKeyHash);
               fe setModifier = ki0.d;
               re4.k(composer, setModifier, boxModifier);
               di top = f52.d;
               cu start = n6.n;
               eg0 columnPolicy = dg0.a(top, start, composer, 0);
               int columnKeyHash = Long.hashCode(composer.T);
               wp2 columnLocals = composer.l();
               t82 columnModifier = wk4.z(composer, fillMaxSize);
               composer.g0();
               if (composer.S) {
                  composer.k(constructor);
               } else {
                  composer.p0();
               }
               re4.k(composer, setMeasurePolicy, columnPolicy);
               re4.k(composer, setLocals, columnLocals);
               dc0.m(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
               re4.k(composer, setModifier, columnModifier);
               q82 modifier = q82.a;
               // Toolbar row: full width, 52 high, with 6 of horizontal padding.
               t82 toolbarModifier = f9.U(ih3.f(ih3.d(modifier, 1.0F), 52.0F), 6.0F, 0.0F, 2);
               du centerVertically = n6.l;
               c83 rowPolicy = a83.a(f52.b, centerVertically, composer, 48);
               int rowKeyHash = Long.hashCode(composer.T);
               wp2 rowLocals = composer.l();
               t82 rowModifier = wk4.z(composer, toolbarModifier);
               composer.g0();
               if (composer.S) {
                  composer.k(constructor);
               } else {
                  composer.p0();
               }
               re4.k(composer, setMeasurePolicy, rowPolicy);
               re4.k(composer, setLocals, rowLocals);
               dc0.m(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
               re4.k(composer, setModifier, rowModifier);
               t82 backShape = f9.v(ih3.k(modifier, 44.0F), v73.a);
               // The click action is rebuilt only when f(onClick) is true or the stored slot still
               // holds the empty marker. Otherwise the action saved by m0 on an earlier pass is
               // reused.
               boolean callbackChanged = composer.f(onClick);
               Object backAction = composer.Q();
               if (callbackChanged || backAction == empty) {
                  backAction = new PromoAction(2, onClick, false);
                  composer.m0(backAction);
               }
               t82 backModifier = ql1.z(15, (Function0) backAction, backShape, null, false);
               n62 centerPolicy = aw.d(n6.f, false);
               int backKeyHash = Long.hashCode(composer.T);
               wp2 backLocals = composer.l();
               t82 backMaterialized = wk4.z(composer, backModifier);
               composer.g0();
               if (composer.S) {
                  composer.k(constructor);
               } else {
                  composer.p0();
               }
               re4.k(composer, setMeasurePolicy, centerPolicy);
               re4.k(composer, setLocals, backLocals);
               dc0.m(backKeyHash, composer, setKeyHash, composer, applyKeyHash);
               re4.k(composer, setModifier, backMaterialized);
               pn1 backIcon = sx.F0();
               long titleColor = ActivityPromoKt.titleColor;
               pl1.a(backIcon, "\u8fd4\u56de", ih3.k(modifier, 22.0F), titleColor, composer, 3504, 0);
               // Closes the back-button box, and the p(true) after the title closes the toolbar
               // row.
               composer.p(true);
               tu3.b("\u6d3b\u52a8", null, titleColor, cw2.m(17), oa1.g, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                     1597830, 0, 262058);
               composer.p(true);
               // A null state shows a placeholder, so kind 0 is the only kind that accepts a null
               // state.
               if (state == null) {
                  // The two branches open groups with different keys, and each branch closes its
                  // group with p(false).
                  composer.c0(28799285);
                  cu centerHorizontally = n6.o;
                  eg0 emptyPolicy = dg0.a(f52.e, centerHorizontally, composer, 54);
                  int emptyKeyHash = Long.hashCode(composer.T);
                  wp2 emptyLocals = composer.l();
                  t82 emptyModifier = wk4.z(composer, fillMaxSize);
                  composer.g0();
                  if (composer.S) {
                     composer.k(constructor);
                  } else {
                     composer.p0();
                  }
                  re4.k(composer, setMeasurePolicy, emptyPolicy);
                  re4.k(composer, setLocals, emptyLocals);
                  dc0.m(emptyKeyHash, composer, setKeyHash, composer, applyKeyHash);
                  re4.k(composer, setModifier, emptyModifier);
                  tu3.b("\ud83c\udf81", null, 0L, cw2.m(46), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 24582, 0, 262126);
                  i23.a(composer, ih3.f(modifier, 14.0F));
                  tu3.b("\u6682\u65e0\u6d3b\u52a8", null, ActivityPromoKt.hintColor, cw2.m(15), oa1.f, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1597830, 0, 262058);
                  composer.p(true);
                  composer.p(false);
               } else {
                  composer.c0(29357533);
                  // The content column scrolls and is padded by 16, so a long image plus text
                  // stays reachable.
                  t82 scrollModifier = f9.S(ur1.Q(fillMaxSize, ur1.K(composer), true), 16.0F);
                  eg0 contentPolicy = dg0.a(top, start, composer, 0);
                  int contentKeyHash = Long.hashCode(composer.T);
                  wp2 contentLocals = composer.l();
                  t82 contentModifier = wk4.z(composer, scrollModifier);
                  composer.g0();
                  if (composer.S) {
                     composer.k(constructor);
                  } else {
                     composer.p0();
                  }
                  re4.k(composer, setMeasurePolicy, contentPolicy);
                  re4.k(composer, setLocals, contentLocals);
                  dc0.m(contentKeyHash, composer, setKeyHash, composer, applyKeyHash);
                  re4.k(composer, setModifier, contentModifier);
                  ActivityPromoKt.PromoImage(state.image, f9.v(vw2.g(modifier, 6.0F, v73.b(20.0F), 0L, 0L, 28), v73.b(20.0F)), null, composer, 0, 4);
                  i23.a(composer, ih3.f(modifier, 14.0F));
                  // The card uses corner radius 18 for both the shadow and the clip, so the shadow
                  // follows the clipped outline.
                  t82 cardModifier = f9.S(ai2.r(f9.v(vw2.g(ih3.d(modifier, 1.0F), 3.0F, v73.b(18.0F), 0L, 0L, 28),
                        v73.b(18.0F)), ActivityPromoKt.surfaceColor, backgroundShape), 20.0F);
                  n62 cardPolicy = aw.d(topStart, false);
                  int cardKeyHash = Long.hashCode(composer.T);
                  wp2 cardLocals = composer.l();
                  t82 cardMaterialized = wk4.z(composer, cardModifier);
                  composer.g0();
                  if (composer.S) {
                     composer.k(constructor);
                  } else {
                     composer.p0();
                  }
                  re4.k(composer, setMeasurePolicy, cardPolicy);
                  re4.k(composer, setLocals, cardLocals);
                  dc0.m(cardKeyHash, composer, setKeyHash, composer, applyKeyHash);
                  re4.k(composer, setModifier, cardMaterialized);
                  ActivityPromoKt.PromoText(state.content, null, composer, 0, 2);
                  e00.v(composer, true, modifier, 20.0F, composer);
                  composer.p(true);
                  composer.p(false);
               }
               // These two calls close the outer column and then the screen box.
               composer.p(true);
               composer.p(true);
            } else {
               composer.W();
            }
            return unit;
         }
         case 1: {
            gj0 composer = (gj0) arg;
            ((Integer) changedArg).getClass();
            ActivityPromoKt.PromoScreen(state, onClick, composer, i23.i(49));
            return unit;
         }
         case 2: {
            gj0 composer = (gj0) arg;
            int changed = (Integer) changedArg;
            if (composer.T(changed & 1, (changed & 3) != 2)) {
               u73 shape = v73.b(24.0F);
               long surfaceColor = ActivityPromoKt.surfaceColor;
               // The surface is 0.9 of the available width with corner radius 24. Its content is a
               // kind 4 instance of this class, which renders through the default branch.
               no3.a(ih3.d(q82.a, 0.9F), shape, surfaceColor, 0L, 0.0F, ai2.P(894232750, new ActivityPromoContent(state, onClick, 4), composer), composer, 12583302,
                     120);
            } else {
               composer.W();
            }
            return unit;
         }
         case 3: {
            gj0 composer = (gj0) arg;
            ((Integer) changedArg).getClass();
            ActivityPromoKt.PromoDialog(state, onClick, composer, i23.i(49));
            return unit;
         }
         // Reads state.image and state.content without a null check, so the state must be non-null
         // for this branch.
         default: {
            gj0 composer = (gj0) arg;
            int changed = (Integer) changedArg;
            if (composer.T(changed & 1, (changed & 3) != 2)) {
               eg0 columnPolicy = dg0.a(f52.d, n6.n, composer, 0);
               int keyHash = Long.hashCode(composer.T);
               wp2 locals = composer.l();
               q82 modifier = q82.a;
               t82 columnModifier = wk4.z(composer, modifier);
               li0.V.getClass();
               tj0 constructor = ki0.b;
               composer.g0();
               if (composer.S) {
                  composer.k(constructor);
               } else {
                  composer.p0();
               }
               fe setMeasurePolicy = ki0.f;
               re4.k(composer, setMeasurePolicy, columnPolicy);
               fe setLocals = ki0.e;
               re4.k(composer, setLocals, locals);
               Integer keyHashValue = keyHash;
               fe setKeyHash = ki0.g;
               re4.g(composer, keyHashValue, setKeyHash);
               j8 applyKeyHash = ki0.h;
               re4.j(composer, applyKeyHash);
               fe setModifier = ki0.d;
               re4.k(composer, setModifier, columnModifier);
               // The lambda built from ComposableSlotContent is passed as a slot to PromoImage, so
               // the image can host content that receives onClick.
               ActivityPromoKt.PromoImage(state.image, null, ai2.P(-2064451136, new ComposableSlotContent(onClick, 0), composer), composer, 384, 2);
               ActivityPromoKt.PromoText(state.content, f9.T(ur1.Q(ih3.h(modifier, 0.0F, 340.0F, 1), ur1.K(composer), true), 22.0F, 18.0F), composer, 0, 0);
               t82 buttonAreaModifier = f9.W(22.0F, 0.0F, 22.0F, 20.0F, 2, modifier);
               n62 boxPolicy = aw.d(n6.b, false);
               int boxKeyHash = Long.hashCode(composer.T);
               wp2 boxLocals = composer.l();
               t82 boxModifier = wk4.z(composer, buttonAreaModifier);
               composer.g0();
               if (composer.S) {
                  composer.k(constructor);
               } else {
                  composer.p0();
               }
               re4.k(composer, setMeasurePolicy, boxPolicy);
               re4.k(composer, setLocals, boxLocals);
               dc0.m(boxKeyHash, composer, setKeyHash, composer, applyKeyHash);
               re4.k(composer, setModifier, boxModifier);
               // Button is 46 high with corner radius 23. That is half the height, so both ends
               // are fully rounded.
               t82 buttonShape = ai2.q(f9.v(ih3.f(ih3.d(modifier, 1.0F), 46.0F), v73.b(23.0F)), ActivityPromoKt.buttonBrush(), null, 6);
               boolean callbackChanged = composer.f(onClick);
               Object confirmAction = composer.Q();
               if (callbackChanged || confirmAction == empty) {
                  confirmAction = new PromoAction(0, onClick, false);
                  composer.m0(confirmAction);
               }
               t82 buttonModifier = ql1.z(15, (Function0) confirmAction, buttonShape, null, false);
               n62 centerPolicy = aw.d(n6.f, false);
               int buttonKeyHash = Long.hashCode(composer.T);
               wp2 buttonLocals = composer.l();
               t82 buttonMaterialized = wk4.z(composer, buttonModifier);
               composer.g0();
               if (composer.S) {
                  composer.k(constructor);
               } else {
                  composer.p0();
               }
               re4.k(composer, setMeasurePolicy, centerPolicy);
               re4.k(composer, setLocals, buttonLocals);
               dc0.m(buttonKeyHash, composer, setKeyHash, composer, applyKeyHash);
               re4.k(composer, setModifier, buttonMaterialized);
               tu3.b("\u6211\u77e5\u9053\u4e86", null, of0.e, cw2.m(15), oa1.g, 0L, null, null, 0L, 0, false,
                     0, 0, null, composer, 1597830, 0, 262058);
               composer.p(true);
               composer.p(true);
               // Closes, in order, the button box, the button area box and the dialog column.
               composer.p(true);
            } else {
               composer.W();
            }
            return unit;
         }
      }
   }

   /**
    * Same as the three-argument constructor, except that the third int is ignored.
    */
   public ActivityPromoContent(PromoInfo state, Function0 onClick, int unused, int kind) {
      this.kind = kind;
      this.state = state;
      this.onClick = onClick;
   }
}
