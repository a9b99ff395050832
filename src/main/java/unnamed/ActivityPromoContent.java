/*
 * Builds the activity promo UI with Jetpack Compose as one Function2 lambda, called with a
 * Composer and a changed-flags int, whose kind field picks the body to emit. Kind 0 emits the full
 * page: a box padded from the system-bar insets, a toolbar row with a back button and a title,
 * then either a centered placeholder when state is null or a column with the promo image and a
 * card holding the promo text. Kind 2 gives a container a 90%-width modifier, a shape and the
 * surface color, and fills it with a nested instance of kind 4. That instance falls to the default
 * body: image, text and a full-width confirm button. Kinds 1 and 3 call PromoScreen and
 * PromoDialog again with the stored state and callback. Both click wrappers hold onClick and are
 * kept in the composition, so they are rebuilt only when the callback changes.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActivityPromoContent implements Function2 {
   /**
    * Picks the branch in invoke: 0 is the full page, 1 and 3 call PromoScreen and PromoDialog, 2
    * is the dialog container, and any other value (the nested instance uses 4) is the dialog body.
    */
   public final int kind;
   /**
    * Promo data read by every body; the full-page branch checks it for null and shows the
    * placeholder instead of the image and text.
    */
   public final PromoInfo state;
   /**
    * Shared by the back button, the confirm button and the image slot; composer.changed also
    * compares it to decide whether the remembered click wrapper must be rebuilt.
    */
   public final Function0 onClick;

   /**
    * All three fields are final and set once, so each composition of this instance renders the
    * same kind with the same state and callback.
    */
   public ActivityPromoContent(PromoInfo state, Function0 onClick, int kind) {
      this.kind = kind;
      this.state = state;
      this.onClick = onClick;
   }

   /**
    * Every branch returns Unit; the arguments are cast to Composer and Integer, so arguments of
    * other types throw ClassCastException.
    */
   @Override
   public final Object invoke(Object arg, Object changedArg) {
      int kind = this.kind;
      // Marker that rememberedValue returns for a slot never written, used below to tell a first
      // pass from a later one.
      Object empty = Composer.Companion.getEmpty();
      Unit unit = Unit.INSTANCE;
      Function0 onClick = this.onClick;
      PromoInfo state = this.state;
      // Each kind renders a different part of the promo UI
      switch (kind) {
         case 0: {
            Composer composer = (Composer) arg;
            int changed = (Integer) changedArg;
            // The low two bits of changed carry the skip state: if they equal 2 (no input changed)
            // and the composer allows skipping, the body is skipped, e.g. changed = 2 may skip
            // while changed = 0 or 3 runs it.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               Modifier fillMaxSize = ih3.c;
               long backgroundColor = ActivityPromoKt.backgroundColor;
               Shape backgroundShape = RectangleShapeKt.getRectangleShape();
               Modifier screenModifier = ai2.r(fillMaxSize, backgroundColor, backgroundShape);
               // The top and bottom values come from the status-bar and navigation-bar insets of
               // the current WindowInsetsHolder and are read again on each pass, so they follow
               // inset changes; the other two values stay 0.
               Modifier paddedModifier = f9.W(0.0F, f9.calculateTopPadding(WindowInsetsKt.asPaddingValues(WindowInsetsHolder.Companion.current(composer, 0).getStatusBars(), composer, 0)), 0.0F, f9.calculateBottomPadding(WindowInsetsKt.asPaddingValues(WindowInsetsHolder.Companion.current(composer, 0).getNavigationBars(), composer, 0)), 5, screenModifier);
               Alignment topStart = Alignment.Companion.getTopStart();
               MeasurePolicy boxPolicy = aw.d(topStart, false);
               // Each layout node in this method follows one pattern: read the composite key hash,
               // the CompositionLocalMap and the materialized modifier first, start a reusable
               // node, create it only while inserting or else reuse it, then set policy, locals,
               // key hash and modifier.
               int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
               li0.V.getClass();
               Function0 constructor = ki0.b;
               composer.startReusableNode();
               // Inserting is true the first time this position is composed; on later passes the
               // existing node is reused and only its properties are written again.
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               // The setters fetched here are reused for every nested node in this branch, so all
               // nodes get their properties in the same order.
               Function2 setMeasurePolicy = ki0.f;
               re4.k(composer, setMeasurePolicy, boxPolicy);
               Function2 setLocals = ki0.e;
               re4.k(composer, setLocals, locals);
               Integer keyHashValue = keyHash;
               Function2 setKeyHash = ki0.g;
               re4.g(composer, keyHashValue, setKeyHash);
               Function1 applyKeyHash = ki0.h;
               re4.j(composer, applyKeyHash);
               Function2 setModifier = ki0.d;
               re4.k(composer, setModifier, boxModifier);
               Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
               Alignment.Horizontal start = Alignment.Companion.getStart();
               // Column with top arrangement and start alignment; it holds the toolbar row
               // followed by either the placeholder or the content.
               MeasurePolicy columnPolicy = dg0.a(top, start, composer, 0);
               int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
               Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               re4.k(composer, setMeasurePolicy, columnPolicy);
               re4.k(composer, setLocals, columnLocals);
               CompositionStrings.applyCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
               re4.k(composer, setModifier, columnModifier);
               Modifier.Companion modifier = Modifier.Companion;
               Modifier toolbarModifier = f9.U(ih3.f(SizeKt.fillMaxWidth(modifier, 1.0F), 52.0F), 6.0F, 0.0F, 2);
               Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
               // Row that centers the back button and the title vertically; fillMaxWidth(1.0F)
               // stretches it across the whole width.
               MeasurePolicy rowPolicy = a83.a(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
               int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
               Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, toolbarModifier);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               re4.k(composer, setMeasurePolicy, rowPolicy);
               re4.k(composer, setLocals, rowLocals);
               CompositionStrings.applyCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
               re4.k(composer, setModifier, rowModifier);
               // The back button area is clipped to CircleShape before the click modifier is added
               // to it.
               Modifier backShape = ClipKt.clip(ih3.k(modifier, 44.0F), RoundedCornerShapeKt.getCircleShape());
               // changed runs before the remembered slot is read, on every pass, so the composer
               // sees the same sequence of calls whether or not the wrapper is rebuilt.
               boolean callbackChanged = composer.changed(onClick);
               Object backAction = composer.rememberedValue();
               // A new ClickAction holding onClick is stored only when the callback differs from
               // the last pass or nothing is remembered yet; otherwise recomposition reuses the
               // stored instance.
               if (callbackChanged || backAction == empty) {
                  backAction = new ClickAction(2, onClick, false);
                  composer.updateRememberedValue(backAction);
               }
               Modifier backModifier = ql1.z(15, (Function0) backAction, backShape, null, false);
               MeasurePolicy centerPolicy = aw.d(Alignment.Companion.getCenter(), false);
               int backKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap backLocals = composer.getCurrentCompositionLocalMap();
               Modifier backMaterialized = ComposedModifierKt.materializeModifier(composer, backModifier);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               re4.k(composer, setMeasurePolicy, centerPolicy);
               re4.k(composer, setLocals, backLocals);
               CompositionStrings.applyCompositeKeyHash(backKeyHash, composer, setKeyHash, composer, applyKeyHash);
               re4.k(composer, setModifier, backMaterialized);
               // The icon gets titleColor and an escaped string as its second argument; the
               // endNode after it closes the back button box.
               ImageVector backIcon = sx.F0();
               long titleColor = ActivityPromoKt.titleColor;
               pl1.a(backIcon, "\u8fd4\u56de", ih3.k(modifier, 22.0F), titleColor, composer, 3504, 0);
               composer.endNode();
               // Title in titleColor with semibold weight, sharing the row with the back button;
               // the endNode after it closes the toolbar row.
               tu3.b("\u6d3b\u52a8", null, titleColor, cw2.m(17), FontWeight.Companion.getSemiBold(), 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                     1597830, 0, 262058);
               composer.endNode();
               // A null state selects the placeholder column; a non-null state selects the content
               // column, and only that path reads state fields.
               if (state == null) {
                  // The two paths use different replace-group keys, so a change between null and
                  // non-null state replaces the whole group rather than reusing the other path's
                  // slots.
                  composer.startReplaceGroup(28799285);
                  Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                  // Center arrangement together with center-horizontal alignment places the
                  // placeholder children in the middle of the available space on both axes.
                  MeasurePolicy emptyPolicy = dg0.a(Arrangement.INSTANCE.getCenter(), centerHorizontally, composer, 54);
                  int emptyKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                  CompositionLocalMap emptyLocals = composer.getCurrentCompositionLocalMap();
                  Modifier emptyModifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(constructor);
                  } else {
                     composer.useNode();
                  }
                  re4.k(composer, setMeasurePolicy, emptyPolicy);
                  re4.k(composer, setLocals, emptyLocals);
                  CompositionStrings.applyCompositeKeyHash(emptyKeyHash, composer, setKeyHash, composer, applyKeyHash);
                  re4.k(composer, setModifier, emptyModifier);
                  // The placeholder shows two escaped strings; the second takes hintColor and
                  // medium weight.
                  tu3.b("\ud83c\udf81", null, 0L, cw2.m(46), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 24582, 0, 262126);
                  i23.a(composer, ih3.f(modifier, 14.0F));
                  tu3.b("\u6682\u65e0\u6d3b\u52a8", null, ActivityPromoKt.hintColor, cw2.m(15), FontWeight.Companion.getMedium(), 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1597830, 0, 262058);
                  composer.endNode();
                  composer.endReplaceGroup();
               } else {
                  // Content path: a column with the same top and start policy as the outer column,
                  // then the image, a gap of 14 and the text card.
                  composer.startReplaceGroup(29357533);
                  Modifier scrollModifier = f9.S(ur1.Q(fillMaxSize, ur1.K(composer), true), 16.0F);
                  MeasurePolicy contentPolicy = dg0.a(top, start, composer, 0);
                  int contentKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                  CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
                  Modifier contentModifier = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(constructor);
                  } else {
                     composer.useNode();
                  }
                  re4.k(composer, setMeasurePolicy, contentPolicy);
                  re4.k(composer, setLocals, contentLocals);
                  CompositionStrings.applyCompositeKeyHash(contentKeyHash, composer, setKeyHash, composer, applyKeyHash);
                  re4.k(composer, setModifier, contentModifier);
                  // The value v73.b(20.0F) is passed both to vw2.g and to clip, so both get the
                  // same shape argument around the image.
                  ActivityPromoKt.PromoImage(state.image, ClipKt.clip(vw2.g(modifier, 6.0F, v73.b(20.0F), 0L, 0L, 28), v73.b(20.0F)), null, composer, 0, 4);
                  i23.a(composer, ih3.f(modifier, 14.0F));
                  // The card modifier is applied inside out: full width, then vw2.g and clip with
                  // the same v73.b(18.0F) value, then surfaceColor with the rectangle shape, then
                  // the outer value of 20.
                  Modifier cardModifier = f9.S(ai2.r(ClipKt.clip(vw2.g(SizeKt.fillMaxWidth(modifier, 1.0F), 3.0F, v73.b(18.0F), 0L, 0L, 28),
                        v73.b(18.0F)), ActivityPromoKt.surfaceColor, backgroundShape), 20.0F);
                  MeasurePolicy cardPolicy = aw.d(topStart, false);
                  int cardKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                  CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
                  Modifier cardMaterialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(constructor);
                  } else {
                     composer.useNode();
                  }
                  re4.k(composer, setMeasurePolicy, cardPolicy);
                  re4.k(composer, setLocals, cardLocals);
                  CompositionStrings.applyCompositeKeyHash(cardKeyHash, composer, setKeyHash, composer, applyKeyHash);
                  re4.k(composer, setModifier, cardMaterialized);
                  // The card holds the promo text; state.content is read here only after the null
                  // check above.
                  ActivityPromoKt.PromoText(state.content, null, composer, 0, 2);
                  e00.v(composer, true, modifier, 20.0F, composer);
                  composer.endNode();
                  composer.endReplaceGroup();
               }
               // These two calls close the outer column and the padded box opened at the start of
               // this branch.
               composer.endNode();
               composer.endNode();
            } else {
               // Skipping keeps the tree emitted on the last pass unchanged.
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 1: {
            Composer composer = (Composer) arg;
            ((Integer) changedArg).getClass();
            // The incoming changed value is not used; PromoScreen is called with the stored state
            // and onClick and flags from updateChangedFlags(49), so this instance can run that
            // composable again.
            ActivityPromoKt.PromoScreen(state, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(49));
            return unit;
         }
         case 2: {
            Composer composer = (Composer) arg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               Shape shape = v73.b(24.0F);
               long surfaceColor = ActivityPromoKt.surfaceColor;
               // The container's content is a new instance with kind 4, which reaches the default
               // branch; ai2.P gets a fixed integer key along with it, and fillMaxWidth(0.9F) asks
               // for 90% of the available width.
               no3.a(SizeKt.fillMaxWidth(Modifier.Companion, 0.9F), shape, surfaceColor, 0L, 0.0F, ai2.P(894232750, new ActivityPromoContent(state, onClick, 4), composer), composer, 12583302,
                     120);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 3: {
            Composer composer = (Composer) arg;
            ((Integer) changedArg).getClass();
            // Same pattern as kind 1, applied to PromoDialog.
            ActivityPromoKt.PromoDialog(state, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(49));
            return unit;
         }
         default: {
            // Dialog body, reached through kind 4 from the kind 2 container or through any kind
            // value not listed above.
            Composer composer = (Composer) arg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               MeasurePolicy columnPolicy = dg0.a(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
               int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier.Companion modifier = Modifier.Companion;
               Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
               li0.V.getClass();
               Function0 constructor = ki0.b;
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               Function2 setMeasurePolicy = ki0.f;
               re4.k(composer, setMeasurePolicy, columnPolicy);
               Function2 setLocals = ki0.e;
               re4.k(composer, setLocals, locals);
               Integer keyHashValue = keyHash;
               Function2 setKeyHash = ki0.g;
               re4.g(composer, keyHashValue, setKeyHash);
               Function1 applyKeyHash = ki0.h;
               re4.j(composer, applyKeyHash);
               Function2 setModifier = ki0.d;
               re4.k(composer, setModifier, columnModifier);
               // The image gets no modifier and, as its third argument, a keyed
               // ComposableSlotContent holding onClick and 0.
               ActivityPromoKt.PromoImage(state.image, null, ai2.P(-2064451136, new ComposableSlotContent(onClick, 0), composer), composer, 384, 2);
               ActivityPromoKt.PromoText(state.content, f9.T(ur1.Q(ih3.h(modifier, 0.0F, 340.0F, 1), ur1.K(composer), true), 22.0F, 18.0F), composer, 0, 0);
               Modifier buttonAreaModifier = f9.W(22.0F, 0.0F, 22.0F, 20.0F, 2, modifier);
               MeasurePolicy boxPolicy = aw.d(Alignment.Companion.getTopStart(), false);
               int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
               Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, buttonAreaModifier);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               re4.k(composer, setMeasurePolicy, boxPolicy);
               re4.k(composer, setLocals, boxLocals);
               CompositionStrings.applyCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer, applyKeyHash);
               re4.k(composer, setModifier, boxModifier);
               // The button is clipped with v73.b(23.0F), half of the 46 passed to ih3.f, and then
               // painted with buttonBrush.
               Modifier buttonShape = ai2.q(ClipKt.clip(ih3.f(SizeKt.fillMaxWidth(modifier, 1.0F), 46.0F), v73.b(23.0F)), ActivityPromoKt.buttonBrush(), null, 6);
               boolean callbackChanged = composer.changed(onClick);
               Object confirmAction = composer.rememberedValue();
               // Same remember rule as the back button, but this ClickAction gets 0 instead of 2
               // as its first argument.
               if (callbackChanged || confirmAction == empty) {
                  confirmAction = new ClickAction(0, onClick, false);
                  composer.updateRememberedValue(confirmAction);
               }
               Modifier buttonModifier = ql1.z(15, (Function0) confirmAction, buttonShape, null, false);
               MeasurePolicy centerPolicy = aw.d(Alignment.Companion.getCenter(), false);
               int buttonKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap buttonLocals = composer.getCurrentCompositionLocalMap();
               Modifier buttonMaterialized = ComposedModifierKt.materializeModifier(composer, buttonModifier);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               re4.k(composer, setMeasurePolicy, centerPolicy);
               re4.k(composer, setLocals, buttonLocals);
               CompositionStrings.applyCompositeKeyHash(buttonKeyHash, composer, setKeyHash, composer, applyKeyHash);
               re4.k(composer, setModifier, buttonMaterialized);
               // Label drawn in of0.e; the enclosing box's policy is built from Alignment.Center.
               tu3.b("\u6211\u77e5\u9053\u4e86", null, of0.e, cw2.m(15), FontWeight.Companion.getSemiBold(), 0L, null, null, 0L, 0, false,
                     0, 0, null, composer, 1597830, 0, 262058);
               // These three calls close the button box, the button area and the column, in
               // reverse order of opening.
               composer.endNode();
               composer.endNode();
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }

   public ActivityPromoContent(PromoInfo state, Function0 onClick, int unused, int kind) {
      this.kind = kind;
      this.state = state;
      this.onClick = onClick;
   }
}
