// Library branches that R8 merged into unnamed/CameraStateAction.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/CameraStateAction.java, first-commit lines 186-None
            case 5:
                Float b = (Float) this.firstArg;
                AnchorState anchorState = (AnchorState) this.secondArg;
                Float newB = (Float) this.fourthArg;
                UpdateScope updateScope = (UpdateScope) this.thirdArg;
                // Rebuilds only when a bound changed. Float.equals treats NaN as equal to NaN and
                // 0.0 as unequal to -0.0.
                if (!b.equals(anchorState.a) || !newB.equals(anchorState.b)) {
                    anchorState.a = b;
                    anchorState.b = newB;
                    anchorState.updateJob = new AnchorUpdate(updateScope, LayoutModifier.defaultSpec, b, newB, null);
                    anchorState.holder.flag.setValue(Boolean.TRUE);
                    anchorState.e = false;
                    anchorState.f = true;
                }
                return Unit.INSTANCE;
            case 6:
                SheetHolder holder = (SheetHolder) this.firstArg;
                SlotValue first = (SlotValue) this.secondArg;
                SlotValue second = (SlotValue) this.fourthArg;
                SlotValue third = (SlotValue) this.thirdArg;
                // second and third come from the swapped fourth and third slots.
                holder.primary = first;
                holder.secondary = second;
                holder.tertiary = third;
                return Unit.INSTANCE;

// from unnamed/CameraStateAction.java, first-commit lines 213-229
                SheetHolder sheetHolder = (SheetHolder) this.firstArg;
                CoroutineScope sheetScope = (CoroutineScope) this.secondArg;
                AnimatedValueHolder shouldShow = (AnimatedValueHolder) this.fourthArg;
                Function0 onResult = (Function0) this.thirdArg;
                // From Expanded with a PartiallyExpanded anchor, two coroutines run and onResult
                // is never called.
                if ((pg3) sheetHolder.sheetState.valueState.getValue() == pg3.Expanded) {
                    o52 anchors = sheetHolder.sheetState.d();
                    pg3 sheetValue = pg3.PartiallyExpanded;
                    if (anchors.a.containsKey(sheetValue)) {
                        AppUtils.launchCoroutine(sheetScope, null, new SheetRoutine(5, shouldShow, null), 3);
                        AppUtils.launchCoroutine(sheetScope, null, new SheetAction(sheetHolder, null, 0), 3);
                        return Unit.INSTANCE;
                    }
                }
                // Only this path runs onResult, once the launched job completes.
                AppUtils.launchCoroutine(sheetScope, null, new SheetAction(sheetHolder, null, 1), 3).K(new CompletionCallback(onResult, 3));
