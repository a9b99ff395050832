/*
 * Builds a two-page onboarding screen by driving the Compose Composer API directly rather than
 * through generated composable calls. The pages list gives each page a poster drawable, an icon,
 * two strings and a list of OnboardFeature rows. OnboardingScreen remembers one MutableIntState
 * page index. The poster's pointer handler, both AnimatedContent blocks, the indicator dots, the
 * chip icon and the bottom button action all read that same index. The layout is a full-screen
 * gradient Box holding a Column, which contains a poster area and a rounded panel with dots, page
 * content and a button, plus a skip control overlaid at the top end on every page but the last.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Spring;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import com.obbeto.mola.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class OnboardingScreens {
   /**
    * Each later read of the page count comes from this list's size. That covers isLast, the number
    * of indicator dots and the chip icon lookup, so a page added here gets its own dot and moves
    * the last-page label and icon with no other change.
    */
   public static final List pages = CollectionsKt.listOf(new OnboardPage[]{new OnboardPage(R.drawable.onboarding_poster1, e52.s(), "把 AI 摄影师装进口袋", "从构图、光线到姿势，拍照前就给你方向", CollectionsKt.listOf(new OnboardFeature[]{new OnboardFeature(sx.J0(), "实时识别画面重点，帮你找准构图"), new OnboardFeature(fu1.s(), "人像和风景都能获得专属引导"), new OnboardFeature(u31.z(), "对准目标提示，跟着节奏完成拍摄")})), new OnboardPage(R.drawable.onboarding_poster2, fu1.s(), "拍完自动变好看", "保留自然质感，同时修正光线、色彩和细节", CollectionsKt.listOf(new OnboardFeature[]{new OnboardFeature(f52.v(), "AI 轻量优化照片，不破坏原本氛围"), new OnboardFeature(f13.e(), "调色盘可实时预览，保存即成片")}))});

   // Feature list that is built but not referenced
   static {
      sx.J0();
      CollectionsKt.listOf(new OnboardFeature[]{new OnboardFeature(sx.J0(), "多种电影质感滤镜，一键切换风格"), new OnboardFeature(f13.e(), "调色盘实时预览，色调随心微调"), new OnboardFeature(u31.z(), "满血像素拍摄，细节更清晰")});
   }

   /**
    * The changed value carries Compose's per-parameter flags from the caller. Only the three bits
    * for onComplete, masked with 0xe, are tested further down.
    */
   public static final void OnboardingScreen(Function0 onComplete, Composer composer, int changed) {
      Shape shape = RectangleShapeKt.getRectangleShape();
      Alignment topStart = Alignment.Companion.getTopStart();
      composer.startRestartGroup(281770545);
      // The value 4 means the onComplete instance differs from the previous composition and 2
      // means it is the same. Example: changed=0 with a new lambda gives dirty=4, so the body runs
      // and the click actions below are rebuilt; changed=0 with the same lambda gives dirty=2.
      int dirty = changed | (composer.changedInstance(onComplete) ? 4 : 2);
      // With dirty=2 the first argument is false and the body is skipped through skipToGroupEnd() below; any
      // other low-bit pattern runs the body.
      if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         Object indexValue = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (indexValue == empty) {
            // Created only when rememberedValue() returns the empty marker, so the page index starts at 0 once
            // and later passes keep the same counter.
            indexValue = SnapshotIntStateKt.mutableIntStateOf(0);
            composer.updateRememberedValue(indexValue);
         }

         MutableIntState pageIndex = (MutableIntState)indexValue;
         // Reading getIntValue() here records a state read, so changing the index recomposes this
         // restart group.
         int current = pageIndex.getIntValue();
         List pageList = pages;
         // With the two pages in the list, isLast is true only when current is 1. It is false for
         // index 0, and false for any out-of-range value.
         boolean isLast = current == pageList.size() - 1;
         Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
         Color[] backgroundColors = new Color[2];
         long background = ThemeColors.background;
         backgroundColors[0] = (Color) of0.a(background);
         long backgroundDark = ThemeColors.backgroundDark;
         backgroundColors[1] = (Color) of0.a(backgroundDark);
         // The root background is a two-stop gradient from background to backgroundDark, passed
         // with a rectangle shape and alpha 1.
         Modifier rootModifier = BackgroundKt.background(fillMaxSize, u74.H(CollectionsKt.listOf(backgroundColors), 0.0F, 0.0F, 14), shape, 1.0F);
         MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
         int rootKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
         // Each node below follows the same order: open with startReusableNode, take the getInserting() branch or useNode, then set
         // policy, locals, key and modifier. Each node is later closed by one endNode().
         Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
         Function0 constructor = ComposeUiNode.Companion.getConstructor();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         re4.k(composer, setPolicy, rootPolicy);
         Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         re4.k(composer, setLocals, rootLocals);
         Integer rootKeyBoxed = rootKey;
         Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
         re4.g(composer, rootKeyBoxed, setKey);
         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         re4.k(composer, setModifier, rootMaterialized);
         Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
         int columnKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
         Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         re4.k(composer, setPolicy, columnPolicy);
         re4.k(composer, setLocals, columnLocals);
         re4.g(composer, columnKey, setKey);
         re4.k(composer, setModifier, columnMaterialized);
         Modifier modifier = Modifier.Companion;
         // The poster area spans the column's full width and 52% of its height, leaving the rest
         // for the rounded panel that follows.
         Modifier posterModifier = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(modifier, 1.0F), 0.52F);
         Object handlerValue = composer.rememberedValue();
         if (handlerValue == empty) {
            // The handler is remembered once and receives the MutableIntState itself, not the
            // current int. Because pointerInput is keyed on Unit.INSTANCE, the handler is not
            // restarted on recomposition, so a captured int would go stale while the state object
            // stays current.
            handlerValue = new PointerInputHandler(pageIndex, 4);
            composer.updateRememberedValue(handlerValue);
         }

         PointerInputEventHandler handler = (PointerInputEventHandler)handlerValue;
         Modifier posterInput = SuspendingPointerInputFilterKt.pointerInput(posterModifier, Unit.INSTANCE, handler);
         MeasurePolicy posterPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
         int posterKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap posterLocals = composer.getCurrentCompositionLocalMap();
         Modifier posterMaterialized = ComposedModifierKt.materializeModifier(composer, posterInput);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         re4.k(composer, setPolicy, posterPolicy);
         re4.k(composer, setLocals, posterLocals);
         re4.g(composer, posterKey, setKey);
         re4.k(composer, setModifier, posterMaterialized);
         // AnimatedContent compares this boxed target with the previous one and runs the
         // transition only when the page index actually changes.
         Integer posterTarget = pageIndex.getIntValue();
         Object posterTransition = composer.rememberedValue();
         if (posterTransition == empty) {
            // The transition spec is remembered once and never rebuilt, because it captures
            // nothing from this composition.
            posterTransition = new DispatchMapper(6);
            composer.updateRememberedValue(posterTransition);
         }

         // Every rememberedValue() call reads the next slot in order, so adding, removing or
         // reordering any remember block shifts every slot after it.
         AnimatedContentKt.AnimatedContent(posterTarget, null, (Function1)posterTransition, null, "posterFade", null, OnboardingSingletons.posterContent, composer, 1597824, 42);
         Alignment bottomCenter = Alignment.Companion.getBottomCenter();
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         // The fade strip is aligned to the bottom of the poster Box and runs from of0.h to the
         // page background colour, blending the poster into the panel below.
         Modifier fadeModifier = ih3.f(SizeKt.fillMaxWidth(boxScope.align(modifier, bottomCenter), 1.0F), 120.0F);
         Color[] fadeColors = new Color[2];
         long transparent = of0.h;
         fadeColors[0] = (Color) of0.a(transparent);
         fadeColors[1] = (Color) of0.a(background);
         BoxKt.Box(BackgroundKt.background(fadeModifier, u74.H(CollectionsKt.listOf(fadeColors), 0.0F, 0.0F, 14), shape, 1.0F), composer, 0);
         // The chip sits at the poster's bottom start, clipped to a circle shape, with a gradient
         // from accent to accentDark behind the page icon.
         Modifier chipModifier = ClipKt.clip(f9.W(24.0F, 0.0F, 0.0F, 18.0F, 6, boxScope.align(modifier, Alignment.Companion.getBottomStart())), RoundedCornerShapeKt.getCircleShape());
         Color[] chipColors = new Color[2];
         long accent = ThemeColors.accent;
         chipColors[0] = (Color) of0.a(accent);
         long accentDark = ThemeColors.accentDark;
         chipColors[1] = (Color) of0.a(accentDark);
         Modifier chipBackground = f9.T(BackgroundKt.background(chipModifier, u74.C(CollectionsKt.listOf(chipColors), 0.0F, 0.0F, 14), shape, 1.0F), 12.0F, 6.0F);
         MeasurePolicy chipPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
         int chipKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap chipLocals = composer.getCurrentCompositionLocalMap();
         Modifier chipMaterialized = ComposedModifierKt.materializeModifier(composer, chipBackground);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         re4.k(composer, setPolicy, chipPolicy);
         re4.k(composer, setLocals, chipLocals);
         re4.g(composer, chipKey, setKey);
         re4.k(composer, setModifier, chipMaterialized);
         // This assumes the index lies in 0..pages.size()-1. Whatever changes pageIndex must keep
         // it in that range, or get() throws IndexOutOfBoundsException during composition.
         ImageVector pageIcon = ((OnboardPage)pageList.get(pageIndex.getIntValue())).icon;
         long onAccent = ThemeColors.onAccent;
         pl1.a(pageIcon, null, ih3.k(modifier, 16.0F), onAccent, composer, 0);
         // The first endNode() closes the chip Box and the second closes the poster Box, so the
         // panel that follows becomes the column's next child.
         composer.endNode();
         composer.endNode();
         // The panel is clipped by v73.c with 32 and 32 and filled with the same background colour
         // that the fade strip ends on.
         Modifier panelModifier = ai2.r(ClipKt.clip(fillMaxSize, v73.c(32.0F, 32.0F)), background, shape);
         MeasurePolicy panelPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getCenterHorizontally(), composer, 48);
         int panelKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap panelLocals = composer.getCurrentCompositionLocalMap();
         Modifier panelMaterialized = ComposedModifierKt.materializeModifier(composer, panelModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         re4.k(composer, setPolicy, panelPolicy);
         re4.k(composer, setLocals, panelLocals);
         re4.g(composer, panelKey, setKey);
         re4.k(composer, setModifier, panelMaterialized);
         SpacerKt.Spacer(ih3.f(modifier, 16.0F), composer, 0);
         MeasurePolicy dotsPolicy = RowKt.rowMeasurePolicy(fi.a(7.0F), Alignment.Companion.getTop(), composer, 6);
         int dotsKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap dotsLocals = composer.getCurrentCompositionLocalMap();
         Modifier dotsMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         re4.k(composer, setPolicy, dotsPolicy);
         re4.k(composer, setLocals, dotsLocals);
         re4.g(composer, dotsKey, setKey);
         re4.k(composer, setModifier, dotsMaterialized);
         // This group around the loop is closed by the endReplaceGroup() at 199, before the endNode() that
         // closes the dots row.
         composer.startReplaceGroup(1192203742);
         // Page indicator: one dot per page, the current one wider
         Iterator indices = CollectionsKt.getIndices((Collection)pageList).iterator();

         while(true) {
            IntIterator indexIterator = (IntIterator)indices;
            if (!indexIterator.hasNext()) {
               break;
            }

            int index = indexIterator.nextInt();
            // The target width is 22 for the current page and 7 for the others, animated with a
            // spring at damping 0.75 and medium stiffness. With index 0 and two pages, the first
            // dot goes to 22 wide and the second to 7. The active dot uses indicatorActive;
            // inactive dots use of0.e at alpha 0.22.
            BoxKt.Box(ai2.r(ClipKt.clip(ih3.f(ih3.o(modifier, ((Dp)oe.a(index == pageIndex.getIntValue() ? 22.0F : 7.0F, AnimationSpecKt.spring(0.75F, Spring.StiffnessMedium, null), composer, 0).getValue()).getValue()), 7.0F), RoundedCornerShapeKt.getCircleShape()), index == pageIndex.getIntValue() ? ThemeColors.indicatorActive : of0.c(0.22F, of0.e), shape), composer, 0);
         }

         composer.endReplaceGroup();
         composer.endNode();
         // The spacer separates the dots from the page content.
         SpacerKt.Spacer(ih3.f(modifier, 14.0F), composer, 0);
         int contentIndex = pageIndex.getIntValue();
         LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
         Integer contentTarget = contentIndex;
         Object contentTransition = composer.rememberedValue();
         if (contentTransition == empty) {
            contentTransition = new DispatchMapper(7);
            composer.updateRememberedValue(contentTransition);
         }

         // LayoutWeightElement(1.0F, true) gives the content block all the panel height left after
         // the spacers, dots and button. The transition is remembered once, just as the poster's
         // is.
         AnimatedContentKt.AnimatedContent(contentTarget, weight, (Function1)contentTransition, null, "contentFade", null, OnboardingSingletons.pageContent, composer, 1597824, 40);
         Modifier buttonPadding = f9.U(SizeKt.fillMaxWidth(modifier, 1.0F), 24.0F, 0.0F, 2);
         // The bottom padding is the navigation-bar inset plus 16, so the button stays clear of
         // the system bar whatever its height.
         Modifier buttonInsets = f9.W(0.0F, 0.0F, 0.0F, f9.calculateBottomPadding(WindowInsetsKt.asPaddingValues(WindowInsetsHolder.Companion.current(composer, 0).getNavigationBars(), composer, 0)) + 16.0F, 7, buttonPadding);
         RoundedCornerShape buttonShape = v73.b(16.0F);
         Color[] buttonColors = new Color[2];
         long shadowColor = ThemeColors.accentDark;
         // The shadow colour and the gradient's end colour both come from accentDark.
         Modifier buttonShadow = ClipKt.clip(vw2.g(buttonInsets, 12.0F, buttonShape, of0.c(0.45F, shadowColor), of0.c(0.45F, shadowColor), 4), v73.b(16.0F));
         long buttonStart = ThemeColors.accent;
         buttonColors[0] = (Color) of0.a(buttonStart);
         buttonColors[1] = (Color) of0.a(shadowColor);
         Modifier buttonBackground = BackgroundKt.background(buttonShadow, u74.C(CollectionsKt.listOf(buttonColors), 0.0F, 0.0F, 14), shape, 1.0F);
         boolean lastChanged = composer.changed(isLast);
         int onCompleteBits = dirty & 0xe;
         // The action is rebuilt when isLast changes or onComplete's bits equal 4. Otherwise a
         // remembered action would keep an old isLast or an old callback. Example: moving from
         // page 0 to page 1 flips isLast from false to true, so composer.changed(isLast) returns
         // true and a new ButtonAction is stored.
         boolean invalid = lastChanged | onCompleteBits == 4;
         Object clickValue = composer.rememberedValue();
         if (invalid || clickValue == empty) {
            clickValue = new ButtonAction(isLast, onComplete, pageIndex, 2);
            composer.updateRememberedValue(clickValue);
         }

         // The remembered action is passed to ql1.z together with the gradient background, and
         // f9.U then adds 16 to the result.
         Modifier buttonModifier = f9.U(ql1.z(15, (Function0)clickValue, buttonBackground, null, false), 0.0F, 16.0F, 1);
         MeasurePolicy buttonPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
         int buttonKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap buttonLocals = composer.getCurrentCompositionLocalMap();
         Modifier buttonMaterialized = ComposedModifierKt.materializeModifier(composer, buttonModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         re4.k(composer, setPolicy, buttonPolicy);
         re4.k(composer, setLocals, buttonLocals);
         Integer buttonKeyBoxed = buttonKey;
         re4.g(composer, buttonKeyBoxed, setKey);
         re4.k(composer, setModifier, buttonMaterialized);
         Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
         MeasurePolicy labelPolicy = RowKt.rowMeasurePolicy(fi.a(10.0F), centerVertically, composer, 54);
         int labelKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap labelLocals = composer.getCurrentCompositionLocalMap();
         Modifier labelMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         re4.k(composer, setPolicy, labelPolicy);
         re4.k(composer, setLocals, labelLocals);
         re4.g(composer, labelKey, setKey);
         re4.k(composer, setModifier, labelMaterialized);
         // The label text depends only on isLast, so the first page and the last page show
         // different wording.
         String label = isLast ? "开始使用" : "下一步";
         long labelSize = TextUnitKt.getSp(16);
         FontWeight labelWeight = FontWeight.Companion.getBold();
         long labelColor = ThemeColors.onAccent;
         tu3.b(label, null, labelColor, labelSize, labelWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
         ImageVector buttonIcon;
         // The last page takes e52.s(). Every earlier page takes the arrow icon cached in u31.j.
         if (isLast) {
            buttonIcon = e52.s();
         } else {
            // Arrow icon is built once and cached
            buttonIcon = u31.j;
            if (buttonIcon == null) {
               // The builder uses a 24 by 24 size and viewport, and the true flag is passed for
               // auto-mirroring. The path below traces an arrow shape inside that square.
               ImageVector.Builder builder = on1.builder("AutoMirrored.Filled.ArrowForward", 24.0F, 24.0F, 24.0F, 24.0F, true);
               int fillType = on1.defaultFillType();
               SolidColor fill = dk3.a(of0.b);
               PathBuilder path = new PathBuilder();
               path.moveTo(12.0F, 4.0F);
               path.lineToRelative(-1.41F, 1.41F);
               path.lineTo(16.17F, 11.0F);
               path.horizontalLineTo(4.0F);
               path.verticalLineToRelative(2.0F);
               path.horizontalLineToRelative(12.17F);
               path.lineToRelative(-5.58F, 5.59F);
               path.lineTo(12.0F, 20.0F);
               path.lineToRelative(8.0F, -8.0F);
               path.close();
               on1.a(builder, path.getNodes(), 0, fill);
               buttonIcon = builder.build();
               // The static field is filled on the first build, and later compositions reuse the
               // same ImageVector instead of rebuilding the path.
               u31.j = buttonIcon;
            }
         }

         pl1.a(buttonIcon, null, ih3.k(modifier, 16.0F), labelColor, composer, 0);
         // These four endNode() calls close, in order, the label row, the button Box, the panel
         // column and the outer column.
         composer.endNode();
         composer.endNode();
         composer.endNode();
         composer.endNode();
         // Skip button, shown except on the last page
         if (!isLast) {
            // Both branches open a group, with different keys, and the single endReplaceGroup() at 343
            // closes it, so the nesting is the same either way.
            composer.startReplaceGroup(732420063);
            // The skip control is a child of the root Box, not of the column, and is added after
            // the column, so it lies over the poster at the top end. Its top padding is the
            // status-bar inset plus 12.
            Modifier skipAlign = boxScope.align(modifier, Alignment.Companion.getTopEnd());
            Modifier skipClip = ClipKt.clip(f9.W(0.0F, f9.calculateTopPadding(WindowInsetsKt.asPaddingValues(WindowInsetsHolder.Companion.current(composer, 0).getStatusBars(), composer, 0)) + 12.0F, 20.0F, 0.0F, 9, skipAlign), RoundedCornerShapeKt.getCircleShape());
            long white = of0.e;
            Modifier skipBackground = ai2.r(skipClip, of0.c(0.12F, white), shape);
            Object interactionValue = composer.rememberedValue();
            // When the slot is empty, the source comes from dc0.c(composer); otherwise the stored
            // instance is reused. This keeps interaction state stable across recompositions.
            MutableInteractionSource interactionSource = (MutableInteractionSource)(interactionValue == empty ? dc0.c(composer) : interactionValue);
            int onCompleteChanged = onCompleteBits == 4 ? 1 : 0;
            Object skipValue = composer.rememberedValue();
            // The ContentAction is rebuilt only when onComplete changes, because it captures
            // nothing but that callback.
            if (onCompleteChanged != 0 || skipValue == empty) {
               skipValue = new ContentAction(onComplete, 5);
               composer.updateRememberedValue(skipValue);
            }

            Modifier skipModifier = f9.T(ql1.y(skipBackground, interactionSource, null, false, null, (Function0)skipValue, 28), 16.0F, 8.0F);
            MeasurePolicy skipPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int skipKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap skipLocals = composer.getCurrentCompositionLocalMap();
            Modifier skipMaterialized = ComposedModifierKt.materializeModifier(composer, skipModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }

            re4.k(composer, setPolicy, skipPolicy);
            re4.k(composer, setLocals, skipLocals);
            re4.g(composer, skipKey, setKey);
            re4.k(composer, setModifier, skipMaterialized);
            long skipSize = TextUnitKt.getSp(14);
            FontWeight skipWeight = FontWeight.Companion.getMedium();
            // The skip text is drawn in of0.e at alpha 0.75, size 14sp, medium weight.
            tu3.b("跳过", null, of0.c(0.75F, white), skipSize, skipWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
            composer.endNode();
         } else {
            composer.startReplaceGroup(716790359);
         }

         composer.endReplaceGroup();
         // This endNode() closes the root Box, matching the first startReusableNode() in this
         // method.
         composer.endNode();
      } else {
         // On a skip, the whole group's slots and nodes stay as they were from the last
         // composition.
         composer.skipToGroupEnd();
      }

      // endRestartGroup() returns null when nothing in the group needs recomposition. Otherwise
      // the scope is given a ComposableSlotContent built from the original changed value and
      // onComplete, so a later recomposition can call this function again with the same inputs.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ComposableSlotContent(changed, 8, onComplete));
      }
   }

}
