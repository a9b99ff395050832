/*
 * Two-argument function whose fixed kind selects one of fourteen behaviours: cases 0 to 12 plus a
 * default. Several cases unwrap a holder's single value. Others flatten a settings-like object
 * into a positional list, passing each field through Mappers.mapValue with a per-field key and the
 * shared MapperScope. The last three treat arg2 as a Sink and return arg1 or null.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ScopedMapper implements Function2 {
    public final int kind;

    /**
     * Kind is fixed per instance; any value outside 0 to 12 takes the default branch.
     */
    public ScopedMapper(int i) {
        this.kind = i;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object arg1, Object arg2) {
        // Most branches cast arg1 to MapperScope even when the scope is not used afterwards.
        // Passing another type therefore throws ClassCastException before any work is done.
        switch (kind) {
            case 0: {
                MapperScope scope = (MapperScope) arg1;
                return ((ValueHolder) arg2).value;
            }
            case 1: {
                MapperScope scope = (MapperScope) arg1;
                ImageSettings settings = (ImageSettings) arg2;
                // Primary and background go through longBoxKey wrapped in LongBox. Size and
                // spacing both share longCellKey via LongCell.
                Object primary = Mappers.mapValue(new LongBox(settings.primary.packed()), Mappers.longBoxKey, scope);
                Object size = Mappers.mapValue(new LongCell(settings.size), Mappers.longCellKey, scope);
                WeightSpec defaultWeight = WeightSpec.DEFAULT;
                Object weight = Mappers.mapValue(settings.weight, Mappers.weightKey, scope);
                Object style = Mappers.mapValue(settings.style, Mappers.styleKey, scope);
                Object synthesis = Mappers.mapValue(settings.synthesis, Mappers.synthesisKey, scope);
                // The result has 14 fixed positions: primary, size, weight, style, synthesis, the
                // constant -1, raw features, spacing, shift, transform, locales, background,
                // decoration, shadow. Anything reading the list by index depends on this order.
                Integer noValue = -1;
                String features = settings.features;
                Object spacing = Mappers.mapValue(new LongCell(settings.spacing), Mappers.longCellKey, scope);
                Object shift = Mappers.mapValue(settings.shift, Mappers.shiftKey, scope);
                Object transform = Mappers.mapValue(settings.transform, Mappers.transformKey, scope);
                LocaleSet defaultLocales = LocaleSet.EMPTY;
                Object locales = Mappers.mapValue(settings.locales, Mappers.localesKey, scope);
                Object background = Mappers.mapValue(new LongBox(settings.background), Mappers.longBoxKey, scope);
                Object decoration = Mappers.mapValue(settings.decoration, Mappers.decorationKey, scope);
                ShadowSpec defaultShadow = ShadowSpec.NONE;
                Object shadow = Mappers.mapValue(settings.shadow, Mappers.shadowKey, scope);
                return ListFactory.fromArray(new Object[]{
                        primary, size, weight, style, synthesis, noValue, features,
                        spacing, shift, transform, locales, background, decoration, shadow
                });
            }
            case 2: {
                MapperScope scope = (MapperScope) arg1;
                PoseSet poses = (PoseSet) arg2;
                MapperKey settingsKey = Mappers.settingsKey;
                // Four entries in the order main, focused, hovered, pressed, each mapped through
                // settingsKey.
                return ListFactory.fromArray(new Object[]{
                        Mappers.mapValue(poses.main, settingsKey, scope),
                        Mappers.mapValue(poses.focused, settingsKey, scope),
                        Mappers.mapValue(poses.hovered, settingsKey, scope),
                        Mappers.mapValue(poses.pressed, settingsKey, scope)
                });
            }
            case 3: {
                MapperScope scope = (MapperScope) arg1;
                IndexedPair pair = (IndexedPair) arg2;
                Object value = pair.value;
                MapperKey baseKey = Mappers.baseKey;
                // The pair's value is stored raw first, then its index is wrapped in IntBox and
                // mapped through KeyRegistry.intBoxKey.
                return ListFactory.fromArray(new Object[]{
                        value,
                        Mappers.mapValue(new IntBox(pair.index), KeyRegistry.intBoxKey, scope)
                });
            }
            case 4: {
                MapperScope scope = (MapperScope) arg1;
                return ((IntBox) arg2).value;
            }
            case 5: {
                MapperScope scope = (MapperScope) arg1;
                return ((ValueBox) arg2).value;
            }
            case 6: {
                MapperScope scope = (MapperScope) arg1;
                PoseBlock block = (PoseBlock) arg2;
                // The order is the reverse of case 3: the mapped index comes first, wrapped in
                // IntCell via wrapperKey, and the raw payload second.
                return ListFactory.fromArray(new Object[]{
                        Mappers.mapValue(new IntCell(block.index), KeyRegistry.wrapperKey, scope),
                        block.payload
                });
            }
            case 7: {
                MapperScope scope = (MapperScope) arg1;
                return ((IntCell) arg2).value;
            }
            case 8: {
                MapperScope scope = (MapperScope) arg1;
                // source.get() is called anew on each invocation, so the result is never cached
                // here.
                return ((LazySource) arg2).source.get();
            }
            case 9: {
                MapperScope scope = (MapperScope) arg1;
                // Returns whatever the view model's flow holds at this moment, cast to
                // ScreenModel.
                return (ScreenModel) ((ScreenState) arg2).viewModel.flow.getValue();
            }
            case 10: {
                MapperScope scope = (MapperScope) arg1;
                OrientationInput input = (OrientationInput) arg2;
                // The flag passed on is true only when the current orientation equals
                // Orientation.Vertical.
                return ListFactory.orientedWith(input.source.get(),
                        (Orientation) input.orientation.getValue() == Orientation.Vertical);
            }
            case 11: {
                // arg2 is cast to Sink only as a type check; arg1 is returned unchanged.
                Sink sink = (Sink) arg2;
                return arg1;
            }
            case 12: {
                // A null arg1 yields null quietly. A non-null arg1 calls ErrorReporter.report()
                // and still returns null.
                if (arg1 == null) {
                    Sink sink = (Sink) arg2;
                    return null;
                } else {
                    ErrorReporter.report();
                    return null;
                }
            }
            // arg1 must be a Wrapped, and it is returned as is.
            default: {
                Wrapped wrapped = (Wrapped) arg1;
                Sink sink = (Sink) arg2;
                return wrapped;
            }
        }
    }
}
