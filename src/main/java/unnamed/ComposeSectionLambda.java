/*
 * Renders one of four Compose sections from a single Function3, with the index given at
 * construction choosing the body and the three value fields carrying that body's inputs. Every
 * body emits layout nodes by hand through the Composer. Each node is started as a reusable node,
 * created on first insertion or reused on recomposition, and given its measure policy, composition
 * locals, key hash and modifier through NodeUpdater. Its children follow, then endNode, so every
 * start must be matched by one endNode in the same nesting order. Click actions are cached in the
 * composer's remembered slots and rebuilt only when their inputs change. Index 0 draws
 * aspect-ratio chips, 1 a single-choice option list, 2 an effect list with colour swatches, and
 * any other value a header card.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntProgression;

public final class ComposeSectionLambda implements Function3 {
   // selects which of the composable bodies below runs
   public final int index;
   /**
    * Meaning depends on index: CameraPrefs for 0 and 2, the Triple option list for 1, the
    * ImageVector icon for the header card.
    */
   public final Object value1;
   /**
    * Selected-ratio MutableState for 0, the select callback for 1, the effect Triple list for 2,
    * the title for the header card.
    */
   public final Object value2;
   /**
    * Warning MutableState for 0, the selected key for 1 and 2, the subtitle for the header card.
    */
   public final Object value3;

   /**
    * Fixes index to 2, so instances built here always draw the effect list; the argument order
    * differs from the field numbering, with prefs landing in value1 and the list in value2.
    */
   public ComposeSectionLambda(List value2, String value3, CameraPrefs value1) {
      index = 2;
      this.value2 = value2;
      this.value3 = value3;
      this.value1 = value1;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedFlags) {
      int index = this.index;
      // Sentinel the composer returns from rememberedValue for a slot that has never been written;
      // each remember block below compares against it to decide whether to build a new object.
      Object empty = Composer.Companion.getEmpty();
      Unit unit = Unit.INSTANCE;
      Modifier.Companion modifier = Modifier.Companion;
      Object value3 = this.value3;
      Object value2 = this.value2;
      Object value1 = this.value1;
      switch (index) {
         case 0: {
            // row of aspect ratio chips
            CameraPrefs prefs = (CameraPrefs) value1;
            // Reading getValue during composition ties this section to the state, so a change of
            // the selected ratio recomposes the chips.
            MutableState selectedRatio = (MutableState) value2;
            MutableState warningState = (MutableState) value3;
            Composer composer = (Composer) composerArg;
            Modifier rowModifier = f9.W(0.0F, 10.0F, 0.0F, 0.0F, 13, SizeKt.fillMaxWidth(modifier, 1.0F));
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterVertically(), composer, 6);
            // Position hash of the current group, written onto the node through
            // NodeUpdater.update; each emitted node reads its own hash at the point where it is
            // emitted.
            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 factory = ki0.b;
            // On first composition getInserting is true and a fresh node is built from the
            // factory; on later passes useNode steps onto the node already recorded, so the
            // existing node is kept.
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }
            // These setter calls must sit between startReusableNode and the endNode that closes
            // the row, otherwise the values would land on the wrong node.
            NodeUpdater.set(composer, ki0.f, rowPolicy);
            NodeUpdater.set(composer, ki0.e, rowLocals);
            NodeUpdater.update(composer, rowHash, ki0.g);
            NodeUpdater.apply(composer, NodeSetters.applyHook);
            NodeUpdater.set(composer, ki0.d, rowMaterialized);
            // Replace group around the chip loop, closed after the loop; its fixed key lets the
            // composer match the chip children across recompositions.
            composer.startReplaceGroup(-1586196711);
            // Chips are emitted in this fixed order without per-item keys, so each chip's
            // remembered click action is matched by position.
            for (String ratio : (List<String>) CollectionsKt.listOf(new String[]{"3:4", "1:1", "9:16"})) {
               // Exact string match, so a stored ratio outside these three leaves every chip
               // unselected.
               boolean selected = Intrinsics.areEqual(ratio, (String) selectedRatio.getValue());
               // The selected chip is filled with ThemeColors.accent, the others with white at
               // 0.18 alpha.
               Modifier chipBackground = ComposeUtils.background(ClipKt.clip(f9.U(modifier, 6.0F, 0.0F, 2), RoundedCornerShapeKt.getCircleShape()), selected ? ThemeColors.accent : Colors.withAlpha(0.18F, Colors.white), RectangleShapeKt.getRectangleShape());
               // Non-short-circuit | makes both changed calls run on every pass; each records its
               // argument in the composer, and skipping one would misalign the slots read on the
               // next recomposition.
               boolean changed = composer.changed(ratio) | composer.changedInstance(prefs);
               Object onClick = composer.rememberedValue();
               // Builds a new click action when the ratio or the prefs instance changed, or on the
               // first pass when the slot still holds the empty sentinel; otherwise the cached one
               // is reused.
               if (changed || onClick == empty) {
                  onClick = new CameraStateAction(ratio, prefs, selectedRatio, warningState, 0);
                  composer.updateRememberedValue(onClick);
               }
               Modifier chipModifier = f9.T(ql1.z(15, (Function0) onClick, chipBackground, null, false), 18.0F, 7.0F);
               // Top-start box policy for the chip container, whose only child is the label text.
               MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
               int chipHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap chipLocals = composer.getCurrentCompositionLocalMap();
               Modifier chipMaterialized = ComposedModifierKt.materializeModifier(composer, chipModifier);
               Function0 chipFactory = ki0.b;
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(chipFactory);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(composer, ki0.f, boxPolicy);
               NodeUpdater.set(composer, ki0.e, chipLocals);
               NodeUpdater.update(composer, chipHash, ki0.g);
               NodeUpdater.apply(composer, NodeSetters.applyHook);
               NodeUpdater.set(composer, ki0.d, chipMaterialized);
               long fontSize = TextUnitKt.getSp(13);
               FontWeight weight = FontWeight.Companion.getMedium();
               // Label colour follows the selection: onAccent on the accent-filled chip, white on
               // the others.
               TextViews.text(ratio, null, selected ? ThemeColors.onAccent : Colors.white, fontSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440,
                     0, 262058);
               // Closes this chip's box; one box is opened and closed per ratio, three in total.
               composer.endNode();
            }
            composer.endReplaceGroup();
            // Closes the row node opened before the loop.
            composer.endNode();
            return unit;
         }
         case 1: {
            // selectable list of options with a check mark on the chosen one
            List items = (List) value1;
            // Handed with each item's key to the click action built in the loop.
            Function1 onSelect = (Function1) value2;
            // Compared with each item's key to choose the title weight and the check icon; when it
            // matches no key, no item shows as chosen.
            String selectedKey = (String) value3;
            Composer composer = (Composer) composerArg;
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 factory = ki0.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, ki0.f, columnPolicy);
            NodeUpdater.set(composer, ki0.e, columnLocals);
            NodeUpdater.update(composer, columnHash, ki0.g);
            NodeUpdater.apply(composer, NodeSetters.applyHook);
            NodeUpdater.set(composer, ki0.d, columnMaterialized);
            // Replace group around the item loop with its own fixed key; an empty list leaves an
            // empty column with no dividers.
            composer.startReplaceGroup(-394964794);
            // Each item is a Triple of key, title and description.
            for (Triple item : (List<Triple>) items) {
               String key = (String) item.getFirst();
               String title = (String) item.getSecond();
               String description = (String) item.getThird();
               // A divider precedes every item, the first included, so n items draw n dividers and
               // none after the last.
               ShareComponentsKt.Divider(0, composer);
               Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
               // Interaction source remembered per item position: it is filled from dc0.c only
               // while the slot is empty and is never rebuilt afterwards, even if the item at that
               // position changes.
               Object source = composer.rememberedValue();
               if (source == empty) {
                  source = dc0.c(composer);
               }
               MutableInteractionSource interactions = (MutableInteractionSource) source;
               // The click action is rebuilt when either onSelect or the key differs from the
               // previous pass; both changed calls always run because of the non-short-circuit |.
               boolean changed = composer.changed(onSelect) | composer.changed(key);
               Object onClick = composer.rememberedValue();
               if (changed || onClick == empty) {
                  onClick = new u90(onSelect, key, 1);
                  composer.updateRememberedValue(onClick);
               }
               // The row modifier is assembled inside-out: fullWidth, then ql1.y with the
               // interaction source and click action, then f9.W and f9.U with fixed values.
               Modifier rowModifier = f9.U(f9.W(58.0F, 0.0F, 16.0F, 0.0F, 10, ql1.y(fullWidth, interactions, null, false, null, (Function0) onClick, 28)),
                     0.0F, 8.0F, 1);
               Alignment.Vertical rowAlignment = Alignment.Companion.getTop();
               // Top-aligned row, so the two-line text block and the trailing icon line up at
               // their tops.
               MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
               int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
               Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
               Function0 rowFactory = ki0.b;
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(rowFactory);
               } else {
                  composer.useNode();
               }
               // Node setters are held in locals because the same four are applied again to the
               // nested text column.
               Function2 setMeasurePolicy = ki0.f;
               NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
               Function2 setLocals = ki0.e;
               NodeUpdater.set(composer, setLocals, rowLocals);
               Function2 setKeyHash = ki0.g;
               NodeUpdater.update(composer, rowHash, setKeyHash);
               Function1 afterCreate = NodeSetters.applyHook;
               NodeUpdater.apply(composer, afterCreate);
               Function2 setModifier = ki0.d;
               NodeUpdater.set(composer, setModifier, rowMaterialized);
               // Weight 1 with fill true gives the text column all row width left after the
               // trailing elements, which pushes the check icon to the end of the row.
               LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
               MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
               int textHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
               Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, weight);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  // The nested text column reuses the row's node factory.
                  composer.createNode(rowFactory);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(composer, setMeasurePolicy, textPolicy);
               NodeUpdater.set(composer, setLocals, textLocals);
               NodeUpdater.update(composer, textHash, setKeyHash);
               NodeUpdater.apply(composer, afterCreate);
               NodeUpdater.set(composer, setModifier, textMaterialized);
               // Title weight is Medium for the selected key and Normal otherwise.
               TextViews.text(title, null, ShareComponentsKt.TEXT_PRIMARY, TextUnitKt.getSp(14), Intrinsics.areEqual(key, selectedKey) ? FontWeight.Companion.getMedium() : FontWeight.Companion.getNormal(), 0L, null, null, 0L, 0, false, 0,
                     0, null, composer, 24960, 0, 262058);
               Spacers.spacer(composer, Sizes.height(modifier, 2.0F));
               TextViews.text(description, null, ShareComponentsKt.TEXT_SECONDARY, TextUnitKt.getSp(11), null, 0L, null, null, TextUnitKt.getSp(15), 0, false, 0, 0, null, composer,
                     24960, 48, 260074);
               // Closes the text column; the check icon that follows is its sibling inside the
               // row.
               composer.endNode();
               // Spacer and check icon are emitted only for the selected item, so that row's text
               // column is 26 units narrower (8 spacer plus 18 icon) than the others.
               if (Intrinsics.areEqual(key, selectedKey)) {
                  // Each branch opens a group with its own key, so the composer can tell which
                  // branch ran last time and replace the icon when the selection moves.
                  composer.startReplaceGroup(2114670725);
                  Spacers.spacer(composer, Sizes.width(modifier, 8.0F));
                  ImageVector check = ComposeUtils.checkIcon();
                  long tint = ShareComponentsKt.ACCENT;
                  IconViews.icon(check, null, Sizes.size(modifier, 18.0F), tint, composer, 3504, 0);
               } else {
                  composer.startReplaceGroup(2060881881);
               }
               composer.endReplaceGroup();
               // Closes the item's row node.
               composer.endNode();
            }
            composer.endReplaceGroup();
            // Closes the outer column after the last item.
            composer.endNode();
            return unit;
         }
         case 2: {
            // effect list; effects with three variants get a row of variant chips
            List items = (List) value2;
            String selectedKey = (String) value3;
            // Supplies each effect's stored frame-colour index and is handed to every click
            // action.
            CameraPrefs prefs = (CameraPrefs) value1;
            Composer composer = (Composer) composerArg;
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 factory = ki0.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, ki0.f, columnPolicy);
            NodeUpdater.set(composer, ki0.e, columnLocals);
            NodeUpdater.update(composer, columnHash, ki0.g);
            NodeUpdater.apply(composer, NodeSetters.applyHook);
            NodeUpdater.set(composer, ki0.d, columnMaterialized);
            composer.startReplaceGroup(1246806882);
            for (Triple item : (List<Triple>) items) {
               String key = (String) item.getFirst();
               String title = (String) item.getSecond();
               String description = (String) item.getThird();
               ShareComponentsKt.Divider(0, composer);
               boolean selected = Intrinsics.areEqual(key, selectedKey);
               // The ordinal of the style parsed from the key picks the palette: 2 polaroid, 3
               // film, 4 minimal, 5 overlay; any other ordinal gives no variants.
               int kind = CaptionRenderer.parseStyle(key).ordinal();
               List options;
               if (kind == 2) {
                  // Range 0..2 with step 1 yields the indices 0, 1 and 2, so each palette branch
                  // builds exactly three entries.
                  IntProgression range = new IntProgression(0, 2, 1);
                  // IntProgression is not a Collection, so collectionSizeOrDefault returns the
                  // fallback capacity 10.
                  ArrayList built = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                  options = built;
                  Iterator iterator = range.iterator();
                  while (true) {
                     IntProgressionIterator steps = (IntProgressionIterator) iterator;
                     if (!steps.hasNext()) {
                        break;
                     }
                     // Stores the value of palette entry i, boxed as an Integer.
                     built.add(Integer.valueOf(FramePalette.polaroid(steps.nextInt()).value));
                  }
               } else if (kind == 3) {
                  IntProgression range = new IntProgression(0, 2, 1);
                  ArrayList built = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                  options = built;
                  Iterator iterator = range.iterator();
                  while (true) {
                     IntProgressionIterator steps = (IntProgressionIterator) iterator;
                     if (!steps.hasNext()) {
                        break;
                     }
                     built.add(Integer.valueOf(FramePalette.film(steps.nextInt()).value));
                  }
               } else if (kind == 4) {
                  IntProgression range = new IntProgression(0, 2, 1);
                  ArrayList built = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                  options = built;
                  Iterator iterator = range.iterator();
                  while (true) {
                     IntProgressionIterator steps = (IntProgressionIterator) iterator;
                     if (!steps.hasNext()) {
                        break;
                     }
                     built.add(Integer.valueOf(FramePalette.minimal(steps.nextInt()).value));
                  }
               } else if (kind == 5) {
                  IntProgression range = new IntProgression(0, 2, 1);
                  ArrayList built = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                  options = built;
                  Iterator iterator = range.iterator();
                  while (true) {
                     IntProgressionIterator steps = (IntProgressionIterator) iterator;
                     if (!steps.hasNext()) {
                        break;
                     }
                     built.add(Integer.valueOf(FramePalette.overlay(steps.nextInt()).value));
                  }
               } else {
                  // Shared empty list; its size of 0 skips the swatch row below.
                  options = EmptyList.INSTANCE;
               }
               // Index of the frame colour stored for this key, compared with each swatch position
               // below.
               int selectedIndex = prefs.getFrameColor(key);
               Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
               // Same per-position interaction source pattern as in the option list: created once
               // when the slot is empty.
               Object source = composer.rememberedValue();
               if (source == empty) {
                  source = dc0.c(composer);
               }
               MutableInteractionSource interactions = (MutableInteractionSource) source;
               // The row's click action is rebuilt when the prefs instance or the key changes;
               // both changed calls always run.
               boolean changed = composer.changedInstance(prefs) | composer.changed(key);
               Object onClick = composer.rememberedValue();
               if (changed || onClick == empty) {
                  onClick = new TaskDispatcher(14, prefs, key);
                  composer.updateRememberedValue(onClick);
               }
               Modifier rowModifier = f9.U(f9.W(58.0F, 0.0F, 16.0F, 0.0F, 10, ql1.y(fullWidth, interactions, null, false, null, (Function0) onClick, 28)),
                     0.0F, 8.0F, 1);
               Alignment.Vertical rowAlignment = Alignment.Companion.getTop();
               MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
               int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
               Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
               Function0 rowFactory = ki0.b;
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(rowFactory);
               } else {
                  composer.useNode();
               }
               Function2 setMeasurePolicy = ki0.f;
               NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
               Function2 setLocals = ki0.e;
               NodeUpdater.set(composer, setLocals, rowLocals);
               Function2 setKeyHash = ki0.g;
               NodeUpdater.update(composer, rowHash, setKeyHash);
               Function1 afterCreate = NodeSetters.applyHook;
               NodeUpdater.apply(composer, afterCreate);
               Function2 setModifier = ki0.d;
               NodeUpdater.set(composer, setModifier, rowMaterialized);
               // Weight 1 with fill true lets the text column take the width left after the
               // swatches and the check box.
               LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
               MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
               int textHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
               Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, weight);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(rowFactory);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(composer, setMeasurePolicy, textPolicy);
               NodeUpdater.set(composer, setLocals, textLocals);
               NodeUpdater.update(composer, textHash, setKeyHash);
               NodeUpdater.apply(composer, afterCreate);
               NodeUpdater.set(composer, setModifier, textMaterialized);
               TextViews.text(title, null, ShareComponentsKt.TEXT_PRIMARY, TextUnitKt.getSp(14), selected ? FontWeight.Companion.getMedium() : FontWeight.Companion.getNormal(), 0L, null, null, 0L, 0, false, 0, 0, null,
                     composer, 24960, 0, 262058);
               Spacers.spacer(composer, Sizes.height(modifier, 2.0F));
               TextViews.text(description, null, ShareComponentsKt.TEXT_SECONDARY, TextUnitKt.getSp(11), null, 0L, null, null, TextUnitKt.getSp(15), 0, false, 0, 0, null, composer,
                     24960, 48, 260074);
               composer.endNode();
               // Every palette branch yields three entries, so the swatch row appears exactly for
               // style ordinals 2 to 5 and is absent for every other effect.
               if (options.size() == 3) {
                  composer.startReplaceGroup(-945095343);
                  Spacers.spacer(composer, Sizes.width(modifier, 8.0F));
                  // Swatches sit in a row spaced by an arrangement built from 6.0F and are centred
                  // vertically.
                  MeasurePolicy chipsPolicy = RowKt.rowMeasurePolicy(SpacedArrangement.of(6.0F, true, new ComposeActionHandler(1, (byte) 0)), Alignment.Companion.getCenterVertically(), composer, 6);
                  int chipsHash = Long.hashCode(composer.getCompositeKeyHashCode());
                  CompositionLocalMap chipsLocals = composer.getCurrentCompositionLocalMap();
                  Modifier chipsMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
                  // The swatch row reuses the factory and setters of the enclosing row.
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(rowFactory);
                  } else {
                     composer.useNode();
                  }
                  NodeUpdater.set(composer, setMeasurePolicy, chipsPolicy);
                  NodeUpdater.set(composer, setLocals, chipsLocals);
                  NodeUpdater.update(composer, chipsHash, setKeyHash);
                  NodeUpdater.apply(composer, afterCreate);
                  NodeUpdater.set(composer, setModifier, chipsMaterialized);
                  composer.startReplaceGroup(-1056873728);
                  // Manual position counter; the negative check below fires only after int
                  // overflow, which three entries cannot reach.
                  int position = 0;
                  for (Object option : options) {
                     int nextPosition = position + 1;
                     if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                     }
                     int optionValue = ((Number) option).intValue();
                     // highlighted needs both the effect selected and a matching stored index,
                     // while current needs only the match. Example: effect not selected, stored
                     // index 1: swatch 1 gets highlighted false and current true, and swatches 0
                     // and 2 get false and false.
                     boolean highlighted = selected && selectedIndex == position;
                     boolean current = selectedIndex == position;
                     // Keyed on prefs, key and position, so each of the three swatch slots keeps
                     // its own cached action.
                     boolean optionChanged = composer.changedInstance(prefs) | composer.changed(key) | composer.changed(position);
                     Object onOptionClick = composer.rememberedValue();
                     if (optionChanged || onOptionClick == empty) {
                        // Tapping swatch n hands prefs, key and n to FrameColorAction.
                        onOptionClick = new FrameColorAction(prefs, key, position);
                        composer.updateRememberedValue(onOptionClick);
                     }
                     ShareComponentsKt.ColorSwatch(optionValue, highlighted, current, (Function0) onOptionClick, composer, 0);
                     position = nextPosition;
                  }
                  composer.endReplaceGroup();
                  composer.endNode();
               } else {
                  // The empty branch still opens a group under its own key, so both branches leave
                  // one group in the slot table.
                  composer.startReplaceGroup(-991011024);
               }
               composer.endReplaceGroup();
               // The spacer and the check box are emitted for every effect, with or without
               // swatches.
               Spacers.spacer(composer, Sizes.width(modifier, 8.0F));
               // The fixed 18-size box reserves the check icon's space even when the effect is
               // unselected, so the row layout does not shift when the selection moves.
               Modifier checkBoxSize = Sizes.size(modifier, 18.0F);
               MeasurePolicy checkPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
               int checkHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap checkLocals = composer.getCurrentCompositionLocalMap();
               Modifier checkMaterialized = ComposedModifierKt.materializeModifier(composer, checkBoxSize);
               Function0 checkFactory = ki0.b;
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(checkFactory);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(composer, ki0.f, checkPolicy);
               NodeUpdater.set(composer, ki0.e, checkLocals);
               NodeUpdater.update(composer, checkHash, ki0.g);
               NodeUpdater.apply(composer, NodeSetters.applyHook);
               NodeUpdater.set(composer, ki0.d, checkMaterialized);
               // The icon is drawn inside the box only for the selected effect.
               if (selected) {
                  composer.startReplaceGroup(-740158721);
                  ImageVector check = ComposeUtils.checkIcon();
                  long tint = ShareComponentsKt.ACCENT;
                  IconViews.icon(check, null, Sizes.size(modifier, 18.0F), tint, composer, 3504, 0);
               } else {
                  composer.startReplaceGroup(-787064170);
               }
               composer.endReplaceGroup();
               // Closes the check box, then the item row that holds the text column, the swatches
               // and the box.
               composer.endNode();
               composer.endNode();
            }
            composer.endReplaceGroup();
            // Closes the outer column after the last effect.
            composer.endNode();
            return unit;
         }
         default: {
            // header card with an icon, a title and a subtitle
            ImageVector icon = (ImageVector) value1;
            String title = (String) value2;
            String subtitle = (String) value3;
            Composer composer = (Composer) composerArg;
            Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, fullWidth);
            Function0 factory = ki0.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }
            // Setters are held in locals because the card row, icon box and text column all apply
            // them again.
            Function2 setMeasurePolicy = ki0.f;
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ki0.e;
            NodeUpdater.set(composer, setLocals, columnLocals);
            Function2 setKeyHash = ki0.g;
            NodeUpdater.update(composer, columnHash, setKeyHash);
            Function1 afterCreate = NodeSetters.applyHook;
            NodeUpdater.apply(composer, afterCreate);
            Function2 setModifier = ki0.d;
            NodeUpdater.set(composer, setModifier, columnMaterialized);
            WindowInsetsHolder.Companion insetsHolders = WindowInsetsHolder.Companion;
            // Top spacer height is the status-bar inset, turned into padding values and passed to
            // f9.calculateTopPadding, plus 8, so the card starts below the status bar.
            Spacers.spacer(composer, Sizes.height(modifier, f9.calculateTopPadding(WindowInsetsKt.asPaddingValues(insetsHolders.current(composer, 0).getStatusBars(), composer, 0)) + 8.0F));
            // The card is filled to full width, passed through f9.U with 12.0F and clipped to
            // v73.b(16.0F) before its background is applied.
            Modifier cardShape = ClipKt.clip(f9.U(SizeKt.fillMaxWidth(modifier, 1.0F), 12.0F, 0.0F, 2), v73.b(16.0F));
            long cardColor = ColorValues.fromArgb(4294835191L);
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier cardBackground = ComposeUtils.background(cardShape, cardColor, rectangle);
            long accent = ThemeColors.accent;
            // The border is 1.0F wide in the accent colour at 0.35 alpha and uses the same
            // v73.b(16.0F) shape as the clip, so edge and fill share one outline.
            Modifier cardModifier = f9.T(BorderModifier.border(1.0F, Colors.withAlpha(0.35F, accent), cardBackground, v73.b(16.0F)), 16.0F, 14.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Start-aligned row centred vertically: icon circle, 12-width spacer, text column.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 54);
            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer, setLocals, rowLocals);
            NodeUpdater.update(composer, rowHash, setKeyHash);
            NodeUpdater.apply(composer, afterCreate);
            NodeUpdater.set(composer, setModifier, rowMaterialized);
            // A 36-size circle filled with the accent at 0.22 alpha; the 20-size icon sits centred
            // in it, tinted with accentDark.
            Modifier iconBackground = ComposeUtils.background(ClipKt.clip(Sizes.size(modifier, 36.0F), RoundedCornerShapeKt.getCircleShape()), Colors.withAlpha(0.22F, accent), rectangle);
            MeasurePolicy iconPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int iconHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap iconLocals = composer.getCurrentCompositionLocalMap();
            Modifier iconMaterialized = ComposedModifierKt.materializeModifier(composer, iconBackground);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, iconPolicy);
            NodeUpdater.set(composer, setLocals, iconLocals);
            NodeUpdater.update(composer, iconHash, setKeyHash);
            NodeUpdater.apply(composer, afterCreate);
            NodeUpdater.set(composer, setModifier, iconMaterialized);
            long iconTint = ThemeColors.accentDark;
            IconViews.icon(icon, null, Sizes.size(modifier, 20.0F), iconTint, composer, 3504, 0);
            composer.endNode();
            Spacers.spacer(composer, Sizes.width(modifier, 12.0F));
            // The text column uses the bare modifier, so it is only as wide as its content.
            MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int textHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
            Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, textPolicy);
            NodeUpdater.set(composer, setLocals, textLocals);
            NodeUpdater.update(composer, textHash, setKeyHash);
            NodeUpdater.apply(composer, afterCreate);
            NodeUpdater.set(composer, setModifier, textMaterialized);
            // Title in bold at 15 sp, subtitle below it at 12.5 sp after a 4-height spacer.
            TextViews.text(title, null, ColorValues.fromArgb(4282001936L), TextUnitKt.getSp(15), FontWeight.Companion.getBold(), 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                  1597824, 0, 262058);
            Spacers.spacer(composer, Sizes.height(modifier, 4.0F));
            TextViews.text(subtitle, null, ColorValues.fromArgb(4285161815L), TextUnitKt.getSp(12.5), null, 0L, null, null, TextUnitKt.getSp(18), 0, false, 0, 0,
                  null, composer, 24960, 48, 260074);
            // Closes the text column, the card row and the outer column in that order, matching
            // the three starts still open.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            return unit;
         }
      }
   }

   /**
    * General constructor for any index; the caller must pair index with values whose types match
    * the chosen branch in invoke.
    */
   public ComposeSectionLambda(Object value1, Object value2, Object value3, int index) {
      this.index = index;
      this.value1 = value1;
      this.value2 = value2;
      this.value3 = value3;
   }
}
