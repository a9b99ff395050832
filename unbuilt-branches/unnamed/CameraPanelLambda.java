// State 1 of unnamed/CameraPanelLambda.java (its body and constructor), moved here from it as they stood: nothing in the
// app constructs it, and the classes it uses (CameraStateActionHolder, TabStateMap, ScrollStates, the animated box it
// renders) are in none of the sources, so it cannot compile. Not compiled; it goes back once those classes are known.

// from unnamed/CameraPanelLambda.java, first-commit lines 290-316 (the default branch of invoke)
            default:
                Context context = (Context) contentField;
                MutableState mutableState = (MutableState) selectField;
                TabStateMap tabStateMap = (TabStateMap) labelField;
                ScrollStates scrollStates = (ScrollStates) scrollField;
                MutableState listMutableState = (MutableState) listField;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                // Same skip rule as variant 0. fallback is always false here, so only the mask
                // decides.
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2 ? true : fallback)) {
                    boolean contextChanged = composer2.changedInstance(context);
                    List list = this.tabs;
                    boolean changed = contextChanged | composer2.changedInstance(list);
                    Object rememberedValue = composer2.rememberedValue();
                    // Only context and tabs are keys. The other states are captured when the
                    // holder is built and are not compared later.
                    if (changed || rememberedValue == empty) {
                        CameraStateActionHolder holder = new CameraStateActionHolder(this.isFavorite, this.selectedTab, mutableState, listMutableState, scrollStates, tabStateMap, context, list);
                        composer2.updateRememberedValue(holder);
                        rememberedValue = holder;
                    }
                    MediaUtils.renderAnimatedBox((Function0) rememberedValue, null, false, null, null, null, LayoutModifier.defaultModifier, composer2, 805306368, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;

// from unnamed/CameraPanelLambda.java, first-commit lines 320-334 (state 1's constructor)
    /**
     * Variant 1 stores a Context, a MutableState, a TabStateMap and ScrollStates in the Object
     * fields instead.
     */
    public CameraPanelLambda(MutableState isFavorite, MutableState selectedTab, MutableState onSelect, MutableState listState, ScrollStates scrollStates, TabStateMap labelState, Context content, List tabs) {
        this.state = 1;
        this.content = content;
        this.tabs = tabs;
        this.isFavorite = isFavorite;
        this.selectedTab = selectedTab;
        this.onSelect = onSelect;
        this.labelState = labelState;
        this.scrollStates = scrollStates;
        this.listState = listState;
    }
