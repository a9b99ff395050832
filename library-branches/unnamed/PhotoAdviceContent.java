// Library branches that R8 merged into unnamed/PhotoAdviceContent.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/PhotoAdviceContent.java, first-commit lines 45-54
    public PhotoAdviceContent(Function2 labelProvider, Holder holder, ContentFunction content, Function0 onClick) {
        // Kind 2 makes the shared dispatch run its case 2 branch, which reads the slots back in
        // this same mapping: labelProvider from first, onClick from second, holder from third and
        // content from fourth.
        kind = 2;
        this.first = labelProvider;
        this.third = holder;
        this.fourth = content;
        this.second = onClick;
    }

// from unnamed/PhotoAdviceContent.java, first-commit lines 90-91
        // Only the kind-1 branch assigns this, when the View's tag already holds a scheduler.
        PrefetchScheduler foundScheduler = null;

// from unnamed/PhotoAdviceContent.java, first-commit lines 765-895
            case 1:
                {
                    // The kind-1 branch takes the prefetch state, modifier, measure policy and
                    // item provider from the four fields, and the state holder and composer from
                    // the first two call arguments.
                    PrefetchState prefetchState = (PrefetchState) first;
                    Modifier layoutModifier = (Modifier) second;
                    LayoutMeasurePolicy measurePolicy = (LayoutMeasurePolicy) third;
                    ItemProviderSource itemProvider = (ItemProviderSource) fourth;
                    SaveableStateHolder stateHolder = (SaveableStateHolder) arg0;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // On the first pass the remembered slot holds the empty marker, so the factory
                    // is built once and stored; later passes reuse the stored instance.
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ItemContentFactory(stateHolder, new ProviderLambda(itemProvider, 15));
                        composer.updateRememberedValue(remembered);
                    }
                    ItemContentFactory contentFactory = (ItemContentFactory) remembered;
                    Object rememberedState = composer.rememberedValue();
                    if (rememberedState == empty) {
                        // The subcompose state wraps the factory remembered just above, so both
                        // stay paired for as long as this slot lives.
                        rememberedState = new SubcomposeState(new ReusePolicy(contentFactory));
                        composer.updateRememberedValue(rememberedState);
                    }
                    SubcomposeState subcomposeState = (SubcomposeState) rememberedState;
                    // Both paths open a replace group here, and the single end at the close of
                    // this if/else matches it, so group nesting stays balanced whether or not
                    // prefetch is on.
                    if (prefetchState != null) {
                        composer.startReplaceGroup(1743490539);
                        composer.startReplaceGroup(887527095);
                        // A non-null override scheduler skips the View lookup entirely and only
                        // opens and closes an empty group.
                        PrefetchScheduler scheduler = PrefetchSchedulers.override;
                        if (scheduler != null) {
                            composer.startReplaceGroup(1345554384);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1345603457);
                            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.f);
                            boolean viewChanged = composer.changed(view);
                            Object rememberedScheduler = composer.rememberedValue();
                            // The scheduler is chosen again only when the consumed View differs
                            // from the last pass or nothing is stored yet.
                            if (viewChanged || rememberedScheduler == empty) {
                                // Reuse the scheduler already attached to the view, if any
                                Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                                // If another layout has already tagged this View with a scheduler,
                                // that instance is reused, so layouts on one View share a single
                                // scheduler.
                                if (tag instanceof PrefetchScheduler) {
                                    foundScheduler = (PrefetchScheduler) tag;
                                }
                                if (foundScheduler == null) {
                                    // With no tagged scheduler, a new one is created and stored as
                                    // the View's tag, so the next lookup on this View finds it.
                                    rememberedScheduler = new ViewPrefetchScheduler(view);
                                    view.setTag(R.id.compose_prefetch_scheduler, rememberedScheduler);
                                } else {
                                    rememberedScheduler = foundScheduler;
                                }
                                composer.updateRememberedValue(rememberedScheduler);
                            }
                            scheduler = (PrefetchScheduler) rememberedScheduler;
                            composer.end(false);
                        }
                        // This end closes the group opened just after the null check on
                        // prefetchState.
                        composer.end(false);
                        Object[] keys = {prefetchState, contentFactory, subcomposeState, scheduler};
                        // The single | means every changed check runs on each pass, rather than
                        // stopping at the first one that returns true.
                        boolean changed = composer.changed(prefetchState) | composer.changedInstance(contentFactory) | composer.changedInstance(subcomposeState) | composer.changedInstance(scheduler);
                        Object effect = composer.rememberedValue();
                        if (changed || effect == empty) {
                            EffectLambda effectLambda = new EffectLambda(prefetchState, contentFactory, subcomposeState, scheduler, 7);
                            composer.updateRememberedValue(effectLambda);
                            effect = effectLambda;
                        }
                        // The disposable effect is keyed on these four values, so it is disposed
                        // and started again when any one of them changes.
                        Effects.disposableEffect(keys, (Function1) effect, composer);
                    } else {
                        composer.startReplaceGroup(1737291469);
                    }
                    composer.end(false);
                    int marker = PrefetchKeys.marker;
                    if (prefetchState != null) {
                        // The prefetch element is appended after the caller's modifier; the null
                        // check keeps the caller's modifier as it was if then returns null.
                        Modifier withPrefetch = layoutModifier.then(new PrefetchModifierElement(prefetchState));
                        if (withPrefetch != null) {
                            layoutModifier = withPrefetch;
                        }
                    }
                    // The measure lambda is rebuilt only when the content factory or the measure
                    // policy changes, so it keeps reading the current pair.
                    boolean changed = composer.changed(contentFactory) | composer.changed(measurePolicy);
                    Object measure = composer.rememberedValue();
                    if (changed || measure == empty) {
                        measure = new MeasureLambda(17, contentFactory, measurePolicy);
                        composer.updateRememberedValue(measure);
                    }
                    SubcomposeLayouts.subcomposeLayout(subcomposeState, layoutModifier, (Function2) measure, composer, 8);
                    return unit;
                }
            case 2:
                {
                    Function2 labelProvider = (Function2) first;
                    Holder holder = (Holder) third;
                    ContentFunction content = (ContentFunction) fourth;
                    Function0 onClick = (Function0) second;
                    LabelScope labelScope = (LabelScope) arg0;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    // When the bits under mask 6 are zero, this records 4 if the composer reports
                    // labelScope changed and 2 if it does not; for example, with intValue 0 and no
                    // change it becomes 2.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changed(labelScope) ? 4 : 2;
                    }
                    // When shouldExecute returns false, the else branch skips to the end of the
                    // group, and the label is neither computed nor rendered.
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                        // The label comes from calling the provider with the composer and 0 on
                        // every pass that executes.
                        String label = (String) labelProvider.invoke(composer, 0);
                        // A blank label, such as an empty or all-space string, stops here through
                        // the precondition failure before anything is rendered.
                        if (Strings.isBlank(label)) {
                            Preconditions.fail("Label must not be blank");
                        }
                        // getClass throws NullPointerException when holder is null; holder is not
                        // used any further in this branch.
                        holder.getClass();
                        // The mask keeps the three bits that land in 0x1c00 after the shift; for
                        // example, intValue 4 becomes 2048, and 2048 & 0x1c00 is 2048.
                        ComposeUtils.labelRenderer.render(label, Boolean.TRUE, labelScope, content, onClick, composer, intValue << 9 & 0x1c00);
                    } else {
                        // Skipping to the group end leaves the content composed last time in
                        // place.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }

// from unnamed/PhotoAdviceContent.java, first-commit lines 900-953
                    Brush brush = (Brush) first;
                    TextFieldState fieldState = (TextFieldState) second;
                    TextFieldValue value = (TextFieldValue) third;
                    long selection = value.selection;
                    OffsetMapping offsetMapping = (OffsetMapping) fourth;
                    Modifier target = (Modifier) arg0;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    composer.startReplaceGroup(-84507373);
                    /**
                     * The cursor animation state is created again only when the blink setting read
                     * from the composition local changes.
                     */
                    boolean blinkEnabled = (Boolean) composer.consume(CompositionLocals.cursorBlinkEnabled);
                    boolean blinkChanged = composer.changedBoolean(blinkEnabled);
                    Object remembered = composer.rememberedValue();
                    if (blinkChanged || remembered == empty) {
                        remembered = new CursorAnimationState(blinkEnabled);
                        composer.updateRememberedValue(remembered);
                    }
                    CursorAnimationState cursorState = (CursorAnimationState) remembered;
                    // A solid brush holding 16L counts as no brush
                    int hasBrush = brush instanceof SolidColor && ((SolidColor) brush).value == 16L ? 0 : 1;
                    /**
                     * The cursor is drawn only when all four hold: the window is focused, the
                     * field has focus, the selection is collapsed (a range such as 3..3, not
                     * 2..5), and there is a brush.
                     */
                    if ((Boolean) ((WindowInfoImpl) (WindowInfo) composer.consume(CompositionLocals.windowInfo)).focusedState.getValue() && fieldState.hasFocus() && TextRange.isCollapsed(selection) && hasBrush != 0) {
                        composer.startReplaceGroup(-707487962);
                        AnnotatedString text = value.text;
                        TextRange range = new TextRange(selection);
                        boolean stateChanged = composer.changedInstance(cursorState);
                        Object blinkTask = composer.rememberedValue();
                        if (stateChanged || blinkTask == empty) {
                            blinkTask = new CursorBlinkTask(cursorState, null, 16);
                            composer.updateRememberedValue(blinkTask);
                        }
                        // The blink task restarts whenever the text or the cursor range changes,
                        // because both are keys of the launched effect.
                        Effects.launchedEffect(text, range, (Function2) blinkTask, composer);
                        boolean changed = composer.changedInstance(cursorState) | composer.changedInstance(offsetMapping) | composer.changed(value) | composer.changedInstance(fieldState) | composer.changed(brush);
                        Object drawer = composer.rememberedValue();
                        if (changed || drawer == empty) {
                            // The drawer holds the current state, offset mapping, value, field
                            // state and brush; it is rebuilt when any one of these five changes.
                            drawer = new CursorDrawer(cursorState, offsetMapping, value, fieldState, brush);
                            composer.updateRememberedValue(drawer);
                        }
                        // The resulting modifier wraps the target so that the drawer runs while
                        // the content is drawn.
                        modifier = ComposeUtils.drawWithContent(target, (Function1) drawer);
                        composer.end(false);
                    } else {
                        // When the cursor is not shown, an empty group keeps the group structure
                        // the same shape as the other branch.
                        composer.startReplaceGroup(-705473241);
                        composer.end(false);
                    }
                    /**
                     * This end closes the group opened at the start of this branch.
                     */
                    composer.end(false);
