// Library branches that R8 merged into unnamed/CameraSettingsContent.java, moved here from it as they stood in the first commit.
// Kinds 4 and 8 are restart lambdas of foundation text composables over AnnotatedString.Range (R8 name ItemEntry, as in the
// library copy ItemListComposables); kind 10 is the scroll-drag step of foundation's ScrollingLogic (internal, value-class
// members). They cannot compile against the served libraries, and nothing in the app constructs these kinds; the build uses
// the libraries themselves. Not compiled.

// from unnamed/CameraSettingsContent.java, first-commit lines 780-789
            case 4:
                {
                    ItemEntry entry = (ItemEntry) viewModel;
                    Function0 onClick = (Function0) callback;
                    Modifier modifier = (Modifier) stateHolder;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    LocationHub.itemRow(entry, onClick, modifier, composer, IntUtils.updateChangedFlags(49));
                    return unit;
                }

// from unnamed/CameraSettingsContent.java, first-commit lines 868-877
            case 8:
                {
                    PanelModel model = (PanelModel) viewModel;
                    ItemEntry entry = (ItemEntry) callback;
                    Modifier modifier = (Modifier) stateHolder;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    Checks2.itemPanel(model, entry, modifier, composer, IntUtils.updateChangedFlags(3457));
                    return unit;
                }

// from unnamed/CameraSettingsContent.java, first-commit lines 1039-1060
            case 10:
                {
                    DragState dragState = (DragState) stateHolder;
                    SliderDimension dimension = (SliderDimension) viewModel;
                    SliderModel scope = (SliderModel) callback;
                    // `o` is the new drag position, and `o1` is cast to Float but not used.
                    float floatValue = (Float) o;
                    ((Float) o1).getClass();
                    // Drag handling: `dragState.offset` holds how much of the drag has already
                    // been passed on, so only the difference between the new position and that
                    // offset is sent. For example, offset 10 and new value 25 send 15; if the
                    // scroll consumes only 12, the offset becomes 22 and the next call with 25
                    // sends the remaining 3.
                    long delta = dimension.toOffset(dimension.reverseIfNeeded(floatValue - dragState.offset));
                    SliderDimension animatable = scope.animatable;
                    // `reverseIfNeeded` runs on the way in and again on the way out, so the
                    // consumed amount is in the same direction as `floatValue`. Dropping either
                    // call would add consumed distance with the wrong sign.
                    float consumed = dimension.reverseIfNeeded(dimension.offsetToFloat(animatable.performScroll(animatable.state, delta, 1)));
                    dragState.offset += consumed;
                    return unit;
                }
