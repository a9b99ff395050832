package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Four composable bodies share this class. The index picks the body and fixes how value1..value3
 * are cast, so the values must match that case or invoke throws ClassCastException. Index 0 takes
 * prefs plus two mutable holders. Index 1 takes a list, a callback and the selected key. Index 2
 * takes prefs, a list and the selected key. Any other index takes an icon, a title and a subtitle.
 */
public final class ComposeSectionLambda implements ContentFunction {
   // selects which of the composable bodies below runs
   public final int index;
   public final Object value1;
   public final Object value2;
   public final Object value3;

   /**
    * Shortcut for the effect list body. The index is always 2, and each argument goes to the slot
    * that case 2 reads: prefs in value1, items in value2, the selected key in value3.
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
      EmptySlot empty = ComposerEmpty.EMPTY;
      UnitValue unit = UnitValue.INSTANCE;
      ModifierCompanion modifier = ModifierCompanion.INSTANCE;
      Object value3 = this.value3;
      Object value2 = this.value2;
      Object value1 = this.value1;
      switch (index) {
         case 0: {
            // row of aspect ratio chips
            CameraPrefs prefs = (CameraPrefs) value1;
            ValueHolder selectedRatio = (MutableValueHolder) value2;
            MutableValueHolder warningState = (MutableValueHolder) value3;
            UiComposer composer = (UiComposer) composerArg;
            UiModifier rowModifier = ModifierExt.paddingEdges(0.0F, 10.0F, 0.0F, 0.0F, 13, SizeModifiers.fillWidth(modifier, 1.0F));
            RowLayoutPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.CENTER, Alignments.CENTER_VERTICALLY, composer, 6);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            NodeFactory factory = UiNodeCompanion.factory;
            // Every node here follows one pattern. Start a reusable node, create it while
            // inserting or reuse the existing one, then set the measure policy, locals and key
            // hash, run the after-create action and set the modifier. Each node must be closed by
            // end(true) and each replace group by end(false), innermost first, or the composer's
            // slots go out of step.
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, UiNodeCompanion.setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer, UiNodeCompanion.setLocals, rowLocals);
            NodeUpdater.setHash(composer, rowHash, UiNodeCompanion.setKeyHash);
            NodeUpdater.runAction(composer, UiNodeCompanion.afterCreate);
            NodeUpdater.set(composer, UiNodeCompanion.setModifier, rowMaterialized);
            // Group around the chip loop; it is closed by end(false) after the last chip, before
            // the row node is closed.
            composer.startReplaceGroup(-1586196711);
            for (String ratio : (List<String>) ListFactory.listOf(new String[]{"3:4", "1:1", "9:16"})) {
               // A chip counts as selected only when its label equals the holder's value exactly.
               // A value other than these three labels leaves every chip unselected.
               boolean selected = Checks.areEqual(ratio, (String) selectedRatio.getValue());
               UiModifier chipBackground = ComposeUtils.background(ModifierExt.clip(ModifierExt.paddingSymmetric(modifier, 6.0F, 0.0F, 2), CornerShapes.CIRCLE), selected ? ColorTokens.ACCENT : Colors.withAlpha(0.18F, Colors.NEUTRAL), RectShapes.RECTANGLE);
               // The non-short-circuit | makes both changed() calls always run. Each one reads a
               // slot, so skipping one would shift every later slot.
               boolean changed = composer.changed(ratio) | composer.changedInstance(prefs);
               Object onClick = composer.rememberedValue();
               // The click action is rebuilt only when the ratio or the prefs instance changes, or
               // when the slot still holds the empty marker on first composition. Otherwise the
               // remembered action is reused.
               if (changed || onClick == empty) {
                  onClick = new CameraStateAction(ratio, prefs, selectedRatio, warningState, 0);
                  composer.updateRememberedValue(onClick);
               }
               UiModifier chipModifier = ModifierExt.padding(Clickables.clickable(15, (Action) onClick, chipBackground, null, false), 18.0F, 7.0F);
               LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.TOP_START, false);
               int chipHash = Long.hashCode(composer.compoundKeyHash);
               LocalsMap chipLocals = composer.currentLocals();
               UiModifier chipMaterialized = ModifierMaterializer.materialize(composer, chipModifier);
               NodeFactory chipFactory = UiNodeCompanion.factory;
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(chipFactory);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(composer, UiNodeCompanion.setMeasurePolicy, boxPolicy);
               NodeUpdater.set(composer, UiNodeCompanion.setLocals, chipLocals);
               NodeUpdater.setHash(composer, chipHash, UiNodeCompanion.setKeyHash);
               NodeUpdater.runAction(composer, UiNodeCompanion.afterCreate);
               NodeUpdater.set(composer, UiNodeCompanion.setModifier, chipMaterialized);
               long fontSize = TextUnits.sp(13);
               TextWeight weight = TextWeight.MEDIUM;
               // Selected chips use the on-accent text colour over the accent background. Other
               // chips use the neutral colour over a faint neutral background.
               TextViews.text(ratio, null, selected ? ColorTokens.ON_ACCENT : Colors.NEUTRAL, fontSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440,
                     0, 262058);
               // Closes this chip's box node.
               composer.end(true);
            }
            // Closes the chip-loop group; the next end closes the row node.
            composer.end(false);
            composer.end(true);
            return unit;
         }
         case 1: {
            // selectable list of options with a check mark on the chosen one
            List items = (List) value1;
            Callback onSelect = (Callback) value2;
            String selectedKey = (String) value3;
            UiComposer composer = (UiComposer) composerArg;
            VerticalArrangement top = Arrangements.TOP;
            HorizontalAlignment start = Alignments.START;
            ColumnLayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, modifier);
            NodeFactory factory = UiNodeCompanion.factory;
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, UiNodeCompanion.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, UiNodeCompanion.setLocals, columnLocals);
            NodeUpdater.setHash(composer, columnHash, UiNodeCompanion.setKeyHash);
            NodeUpdater.runAction(composer, UiNodeCompanion.afterCreate);
            NodeUpdater.set(composer, UiNodeCompanion.setModifier, columnMaterialized);
            // For an empty list this group stays empty, and the column is still emitted with no
            // children.
            composer.startReplaceGroup(-394964794);
            // Each item gives its key, title and description as first, second and third, and each
            // is cast to String.
            for (EnhanceParams item : (List<EnhanceParams>) items) {
               String key = (String) item.first;
               String title = (String) item.second;
               String description = (String) item.third;
               // A divider is drawn above every item, the first one included.
               EffectComponents.itemDivider(0, composer);
               UiModifier fullWidth = SizeModifiers.fillWidth(modifier, 1.0F);
               // A new interaction source is made only when the slot is empty; later
               // recompositions reuse the stored one.
               Object source = composer.rememberedValue();
               if (source == empty) {
                  source = Interactions.newSource(composer);
               }
               InteractionHolder interactions = (InteractionHolder) source;
               // The action is rebuilt when either the callback or the key changes, since it
               // captures both.
               boolean changed = composer.changed(onSelect) | composer.changed(key);
               Object onClick = composer.rememberedValue();
               if (changed || onClick == empty) {
                  onClick = new LabelAction(onSelect, key, 1);
                  composer.updateRememberedValue(onClick);
               }
               UiModifier rowModifier = ModifierExt.paddingSymmetric(ModifierExt.paddingEdges(58.0F, 0.0F, 16.0F, 0.0F, 10, Clickables.clickableWithSource(fullWidth, interactions, null, false, null, (Action) onClick, 28)),
                     0.0F, 8.0F, 1);
               VerticalAlignment rowAlignment = Alignments.TOP;
               RowLayoutPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, rowAlignment, composer, 48);
               int rowHash = Long.hashCode(composer.compoundKeyHash);
               LocalsMap rowLocals = composer.currentLocals();
               UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
               NodeFactory rowFactory = UiNodeCompanion.factory;
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(rowFactory);
               } else {
                  composer.useNode();
               }
               NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
               NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
               NodeSetter setLocals = UiNodeCompanion.setLocals;
               NodeUpdater.set(composer, setLocals, rowLocals);
               NodeSetter setKeyHash = UiNodeCompanion.setKeyHash;
               NodeUpdater.setHash(composer, rowHash, setKeyHash);
               NodeAction afterCreate = UiNodeCompanion.afterCreate;
               NodeUpdater.runAction(composer, afterCreate);
               NodeSetter setModifier = UiNodeCompanion.setModifier;
               NodeUpdater.set(composer, setModifier, rowMaterialized);
               // The text column takes weight 1. The trailing check icon keeps its own width and
               // the texts get whatever remains.
               WeightModifier weight = new WeightModifier(1.0F, true);
               ColumnLayoutPolicy textPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
               int textHash = Long.hashCode(composer.compoundKeyHash);
               LocalsMap textLocals = composer.currentLocals();
               UiModifier textMaterialized = ModifierMaterializer.materialize(composer, weight);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(rowFactory);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(composer, setMeasurePolicy, textPolicy);
               NodeUpdater.set(composer, setLocals, textLocals);
               NodeUpdater.setHash(composer, textHash, setKeyHash);
               NodeUpdater.runAction(composer, afterCreate);
               NodeUpdater.set(composer, setModifier, textMaterialized);
               TextViews.text(title, null, EffectComponents.TITLE_COLOR, TextUnits.sp(14), Checks.areEqual(key, selectedKey) ? TextWeight.MEDIUM : TextWeight.NORMAL, 0L, null, null, 0L, 0, false, 0,
                     0, null, composer, 24960, 0, 262058);
               Spacers.space(composer, SizeModifiers.height(modifier, 2.0F));
               TextViews.text(description, null, EffectComponents.SUBTITLE_COLOR, TextUnits.sp(11), null, 0L, null, null, TextUnits.sp(15), 0, false, 0, 0, null, composer,
                     24960, 48, 260074);
               composer.end(true);
               // Only the selected item gets the spacer and the check icon. The two branches open
               // groups with different keys, so a change in selection swaps the group instead of
               // reusing the other branch's slots.
               if (Checks.areEqual(key, selectedKey)) {
                  composer.startReplaceGroup(2114670725);
                  Spacers.space(composer, SizeModifiers.width(modifier, 8.0F));
                  IconVector check = ComposeUtils.checkIcon();
                  long tint = EffectComponents.CHECK_COLOR;
                  IconViews.icon(check, null, SizeModifiers.size(modifier, 18.0F), tint, composer, 3504, 0);
               } else {
                  composer.startReplaceGroup(2060881881);
               }
               // Closes whichever branch group was opened; the next end closes the item row.
               composer.end(false);
               composer.end(true);
            }
            // Closes the item loop group, then the column node.
            composer.end(false);
            composer.end(true);
            return unit;
         }
         case 2: {
            // effect list; effects with three variants get a row of variant chips
            List items = (List) value2;
            String selectedKey = (String) value3;
            CameraPrefs prefs = (CameraPrefs) value1;
            UiComposer composer = (UiComposer) composerArg;
            VerticalArrangement top = Arrangements.TOP;
            HorizontalAlignment start = Alignments.START;
            ColumnLayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, modifier);
            NodeFactory factory = UiNodeCompanion.factory;
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, UiNodeCompanion.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, UiNodeCompanion.setLocals, columnLocals);
            NodeUpdater.setHash(composer, columnHash, UiNodeCompanion.setKeyHash);
            NodeUpdater.runAction(composer, UiNodeCompanion.afterCreate);
            NodeUpdater.set(composer, UiNodeCompanion.setModifier, columnMaterialized);
            composer.startReplaceGroup(1246806882);
            for (EnhanceParams item : (List<EnhanceParams>) items) {
               String key = (String) item.first;
               String title = (String) item.second;
               String description = (String) item.third;
               EffectComponents.itemDivider(0, composer);
               boolean selected = Checks.areEqual(key, selectedKey);
               // Only kinds with ordinal 2 to 5 build variant options; any other kind gets an
               // empty list and no chip row.
               int kind = EffectPresets.kindOf(key).ordinal();
               List options;
               if (kind == 2) {
                  // Steps from 0 to 2. The chip row below appears only when the built list has
                  // exactly three entries, one per step.
                  IntStepRange range = new IntSpan(0, 2, 1);
                  ArrayList built = new ArrayList<>(CollectionSizes.sizeOrDefault(range));
                  options = built;
                  Iterator iterator = range.iterator();
                  while (true) {
                     IntStepIterator steps = (IntStepIterator) iterator;
                     if (!steps.hasMore) {
                        break;
                     }
                     // The list keeps each option's value, not the option itself, and chips show
                     // those values.
                     built.add(Integer.valueOf(EffectPresets.firstKindOption(steps.nextInt()).value));
                  }
               } else if (kind == 3) {
                  IntStepRange range = new IntSpan(0, 2, 1);
                  ArrayList built = new ArrayList<>(CollectionSizes.sizeOrDefault(range));
                  options = built;
                  Iterator iterator = range.iterator();
                  while (true) {
                     IntStepIterator steps = (IntStepIterator) iterator;
                     if (!steps.hasMore) {
                        break;
                     }
                     built.add(Integer.valueOf(EffectPresets.secondKindOption(steps.nextInt()).value));
                  }
               } else if (kind == 4) {
                  IntStepRange range = new IntSpan(0, 2, 1);
                  ArrayList built = new ArrayList<>(CollectionSizes.sizeOrDefault(range));
                  options = built;
                  Iterator iterator = range.iterator();
                  while (true) {
                     IntStepIterator steps = (IntStepIterator) iterator;
                     if (!steps.hasMore) {
                        break;
                     }
                     built.add(Integer.valueOf(EffectPresets.thirdKindOption(steps.nextInt()).value));
                  }
               } else if (kind == 5) {
                  IntStepRange range = new IntSpan(0, 2, 1);
                  ArrayList built = new ArrayList<>(CollectionSizes.sizeOrDefault(range));
                  options = built;
                  Iterator iterator = range.iterator();
                  while (true) {
                     IntStepIterator steps = (IntStepIterator) iterator;
                     if (!steps.hasMore) {
                        break;
                     }
                     built.add(Integer.valueOf(EffectPresets.fourthKindOption(steps.nextInt()).value));
                  }
               } else {
                  options = NoItems.INSTANCE;
               }
               // This index is read for every item. A chip is current whenever its position equals
               // it, but it is highlighted only when this item is also the selected key.
               int selectedIndex = prefs.getFrameColor(key);
               UiModifier fullWidth = SizeModifiers.fillWidth(modifier, 1.0F);
               Object source = composer.rememberedValue();
               if (source == empty) {
                  source = Interactions.newSource(composer);
               }
               InteractionHolder interactions = (InteractionHolder) source;
               // Rebuilt when the prefs instance or the key changes, since the action captures
               // both.
               boolean changed = composer.changedInstance(prefs) | composer.changed(key);
               Object onClick = composer.rememberedValue();
               if (changed || onClick == empty) {
                  onClick = new KeyedAction(14, prefs, key);
                  composer.updateRememberedValue(onClick);
               }
               UiModifier rowModifier = ModifierExt.paddingSymmetric(ModifierExt.paddingEdges(58.0F, 0.0F, 16.0F, 0.0F, 10, Clickables.clickableWithSource(fullWidth, interactions, null, false, null, (Action) onClick, 28)),
                     0.0F, 8.0F, 1);
               VerticalAlignment rowAlignment = Alignments.TOP;
               RowLayoutPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, rowAlignment, composer, 48);
               int rowHash = Long.hashCode(composer.compoundKeyHash);
               LocalsMap rowLocals = composer.currentLocals();
               UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
               NodeFactory rowFactory = UiNodeCompanion.factory;
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(rowFactory);
               } else {
                  composer.useNode();
               }
               NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
               NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
               NodeSetter setLocals = UiNodeCompanion.setLocals;
               NodeUpdater.set(composer, setLocals, rowLocals);
               NodeSetter setKeyHash = UiNodeCompanion.setKeyHash;
               NodeUpdater.setHash(composer, rowHash, setKeyHash);
               NodeAction afterCreate = UiNodeCompanion.afterCreate;
               NodeUpdater.runAction(composer, afterCreate);
               NodeSetter setModifier = UiNodeCompanion.setModifier;
               NodeUpdater.set(composer, setModifier, rowMaterialized);
               WeightModifier weight = new WeightModifier(1.0F, true);
               ColumnLayoutPolicy textPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
               int textHash = Long.hashCode(composer.compoundKeyHash);
               LocalsMap textLocals = composer.currentLocals();
               UiModifier textMaterialized = ModifierMaterializer.materialize(composer, weight);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(rowFactory);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(composer, setMeasurePolicy, textPolicy);
               NodeUpdater.set(composer, setLocals, textLocals);
               NodeUpdater.setHash(composer, textHash, setKeyHash);
               NodeUpdater.runAction(composer, afterCreate);
               NodeUpdater.set(composer, setModifier, textMaterialized);
               TextViews.text(title, null, EffectComponents.TITLE_COLOR, TextUnits.sp(14), selected ? TextWeight.MEDIUM : TextWeight.NORMAL, 0L, null, null, 0L, 0, false, 0, 0, null,
                     composer, 24960, 0, 262058);
               Spacers.space(composer, SizeModifiers.height(modifier, 2.0F));
               TextViews.text(description, null, EffectComponents.SUBTITLE_COLOR, TextUnits.sp(11), null, 0L, null, null, TextUnits.sp(15), 0, false, 0, 0, null, composer,
                     24960, 48, 260074);
               composer.end(true);
               // Kinds outside 2 to 5 produce zero options, so they always take the empty-group
               // branch.
               if (options.size() == 3) {
                  composer.startReplaceGroup(-945095343);
                  Spacers.space(composer, SizeModifiers.width(modifier, 8.0F));
                  RowLayoutPolicy chipsPolicy = RowPolicies.rowPolicy(new SpacedArrangement(6.0F, true, new ComposeActionHandler(1, (byte) 0)), Alignments.CENTER_VERTICALLY, composer, 6);
                  int chipsHash = Long.hashCode(composer.compoundKeyHash);
                  LocalsMap chipsLocals = composer.currentLocals();
                  UiModifier chipsMaterialized = ModifierMaterializer.materialize(composer, modifier);
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(rowFactory);
                  } else {
                     composer.useNode();
                  }
                  NodeUpdater.set(composer, setMeasurePolicy, chipsPolicy);
                  NodeUpdater.set(composer, setLocals, chipsLocals);
                  NodeUpdater.setHash(composer, chipsHash, setKeyHash);
                  NodeUpdater.runAction(composer, afterCreate);
                  NodeUpdater.set(composer, setModifier, chipsMaterialized);
                  composer.startReplaceGroup(-1056873728);
                  // The position counts chips from 0. The negative check catches int overflow of
                  // this counter, which would need more than Integer.MAX_VALUE options.
                  int position = 0;
                  for (Object option : options) {
                     int nextPosition = position + 1;
                     if (position < 0) {
                        ListFactory.throwIndexOverflow();
                        throw null;
                     }
                     int optionValue = ((Number) option).intValue();
                     boolean highlighted = selected && selectedIndex == position;
                     boolean current = selectedIndex == position;
                     // The position is part of the change check because each chip's action
                     // captures it along with prefs and key.
                     boolean optionChanged = composer.changedInstance(prefs) | composer.changed(key) | composer.changedInt(position);
                     Object onOptionClick = composer.rememberedValue();
                     if (optionChanged || onOptionClick == empty) {
                        onOptionClick = new IndexedAction(prefs, key, position);
                        composer.updateRememberedValue(onOptionClick);
                     }
                     EffectComponents.optionChip(optionValue, highlighted, current, (Action) onOptionClick, composer, 0);
                     position = nextPosition;
                  }
                  // Closes the chip loop group, then the chip row node.
                  composer.end(false);
                  composer.end(true);
               } else {
                  composer.startReplaceGroup(-991011024);
               }
               // Closes the group of whichever branch ran above.
               composer.end(false);
               // The 18-unit box is emitted for every item and only its content depends on
               // selection. Rows keep the same layout whether checked or not.
               Spacers.space(composer, SizeModifiers.width(modifier, 8.0F));
               UiModifier checkBoxSize = SizeModifiers.size(modifier, 18.0F);
               LayoutPolicy checkPolicy = BoxPolicies.boxPolicy(Alignments.CENTER, false);
               int checkHash = Long.hashCode(composer.compoundKeyHash);
               LocalsMap checkLocals = composer.currentLocals();
               UiModifier checkMaterialized = ModifierMaterializer.materialize(composer, checkBoxSize);
               NodeFactory checkFactory = UiNodeCompanion.factory;
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(checkFactory);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(composer, UiNodeCompanion.setMeasurePolicy, checkPolicy);
               NodeUpdater.set(composer, UiNodeCompanion.setLocals, checkLocals);
               NodeUpdater.setHash(composer, checkHash, UiNodeCompanion.setKeyHash);
               NodeUpdater.runAction(composer, UiNodeCompanion.afterCreate);
               NodeUpdater.set(composer, UiNodeCompanion.setModifier, checkMaterialized);
               if (selected) {
                  composer.startReplaceGroup(-740158721);
                  IconVector check = ComposeUtils.checkIcon();
                  long tint = EffectComponents.CHECK_COLOR;
                  IconViews.icon(check, null, SizeModifiers.size(modifier, 18.0F), tint, composer, 3504, 0);
               } else {
                  composer.startReplaceGroup(-787064170);
               }
               composer.end(false);
               // Closes the check box node, then the item row node.
               composer.end(true);
               composer.end(true);
            }
            // Closes the item loop group, then the column node.
            composer.end(false);
            composer.end(true);
            return unit;
         }
         default: {
            // header card with an icon, a title and a subtitle
            IconVector icon = (IconVector) value1;
            String title = (String) value2;
            String subtitle = (String) value3;
            UiComposer composer = (UiComposer) composerArg;
            UiModifier fullWidth = SizeModifiers.fillWidth(modifier, 1.0F);
            VerticalArrangement top = Arrangements.TOP;
            HorizontalAlignment start = Alignments.START;
            ColumnLayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, fullWidth);
            NodeFactory factory = UiNodeCompanion.factory;
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = UiNodeCompanion.setLocals;
            NodeUpdater.set(composer, setLocals, columnLocals);
            NodeSetter setKeyHash = UiNodeCompanion.setKeyHash;
            NodeUpdater.setHash(composer, columnHash, setKeyHash);
            NodeAction afterCreate = UiNodeCompanion.afterCreate;
            NodeUpdater.runAction(composer, afterCreate);
            NodeSetter setModifier = UiNodeCompanion.setModifier;
            NodeUpdater.set(composer, setModifier, columnMaterialized);
            WeakHashMap insetsByView = InsetsCache.byView;
            // The top spacer is the status bar inset plus 8, so the card starts below the status
            // bar. For example, an inset top of 24 gives a 32-unit spacer.
            Spacers.space(composer, SizeModifiers.height(modifier, ModifierExt.asPaddingValues(WindowInsetsLookup.current(composer).statusBars, composer).top() + 8.0F));
            // The card is clipped to 16-unit rounded corners before the background is drawn, so
            // the background follows the rounded outline. The border below uses the same radius.
            UiModifier cardShape = ModifierExt.clip(ModifierExt.paddingSymmetric(SizeModifiers.fillWidth(modifier, 1.0F), 12.0F, 0.0F, 2), CornerShapes.rounded(16.0F));
            long cardColor = ColorValues.fromArgb(4294835191L);
            OutlineShape rectangle = RectShapes.RECTANGLE;
            UiModifier cardBackground = ComposeUtils.background(cardShape, cardColor, rectangle);
            long accent = ColorTokens.ACCENT;
            UiModifier cardModifier = ModifierExt.padding(Borders.border(1.0F, Colors.withAlpha(0.35F, accent), cardBackground, CornerShapes.rounded(16.0F)), 16.0F, 14.0F);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowLayoutPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composer, 54);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, cardModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer, setLocals, rowLocals);
            NodeUpdater.setHash(composer, rowHash, setKeyHash);
            NodeUpdater.runAction(composer, afterCreate);
            NodeUpdater.set(composer, setModifier, rowMaterialized);
            // A 36-unit circle sits behind the 20-unit icon. With the box centring its content,
            // that leaves (36 - 20) / 2 = 8 on each side.
            UiModifier iconBackground = ComposeUtils.background(ModifierExt.clip(SizeModifiers.size(modifier, 36.0F), CornerShapes.CIRCLE), Colors.withAlpha(0.22F, accent), rectangle);
            LayoutPolicy iconPolicy = BoxPolicies.boxPolicy(Alignments.CENTER, false);
            int iconHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap iconLocals = composer.currentLocals();
            UiModifier iconMaterialized = ModifierMaterializer.materialize(composer, iconBackground);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, iconPolicy);
            NodeUpdater.set(composer, setLocals, iconLocals);
            NodeUpdater.setHash(composer, iconHash, setKeyHash);
            NodeUpdater.runAction(composer, afterCreate);
            NodeUpdater.set(composer, setModifier, iconMaterialized);
            long iconTint = ColorTokens.ACCENT_STRONG;
            IconViews.icon(icon, null, SizeModifiers.size(modifier, 20.0F), iconTint, composer, 3504, 0);
            // Closes the icon box node.
            composer.end(true);
            Spacers.space(composer, SizeModifiers.width(modifier, 12.0F));
            ColumnLayoutPolicy textPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
            int textHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap textLocals = composer.currentLocals();
            UiModifier textMaterialized = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, textPolicy);
            NodeUpdater.set(composer, setLocals, textLocals);
            NodeUpdater.setHash(composer, textHash, setKeyHash);
            NodeUpdater.runAction(composer, afterCreate);
            NodeUpdater.set(composer, setModifier, textMaterialized);
            TextViews.text(title, null, ColorValues.fromArgb(4282001936L), TextUnits.sp(15), TextWeight.BOLD, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                  1597824, 0, 262058);
            Spacers.space(composer, SizeModifiers.height(modifier, 4.0F));
            TextViews.text(subtitle, null, ColorValues.fromArgb(4285161815L), TextUnits.spDecimal(12.5), null, 0L, null, null, TextUnits.sp(18), 0, false, 0, 0,
                  null, composer, 24960, 48, 260074);
            // Closes the text column, then the card row, then the outer column.
            composer.end(true);
            composer.end(true);
            composer.end(true);
            return unit;
         }
      }
   }

   public ComposeSectionLambda(Object value1, Object value2, Object value3, int index) {
      this.index = index;
      this.value1 = value1;
      this.value2 = value2;
      this.value3 = value3;
   }
}
