/*
 * Holds a shared default ListLayoutInfo, built once in the static initializer from zero spacing, a
 * shape, a coroutine scope on the default context, a vertical axis and zero or false for the rest.
 * It also offers a composer-driven helper that remembers a saveable ListState.
 */
package unnamed;

public abstract class Defaults {
    public static final ListLayoutInfo DEFAULT_STYLE;

    static {
        SpacingValues spacing = new SpacingValues(0);
        StyleShape shape = wk4.a();
        AppCoroutineScope appCoroutineScope = ScopeFactory.create(ContextDefaults.DEFAULT);
        DEFAULT_STYLE = new ListLayoutInfo(null, 0, false, 0.0f, spacing, 0.0f, false, appCoroutineScope, shape, 0, new Filter(17), new Filter(18), pz0.a, 0, 0, 0, ScrollAxis.Vertical, 0, 0);
    }

    public static final ListState rememberDefaults(gj0 composer) {
        Object[] objArr = new Object[0];
        StateSaver saver = ListState.SAVER;
        // Both checks use the constant 0, so changed depends only on the composer's answers; with
        // no change, the factory is built once and kept in the slot.
        boolean changed = composer.d(0) | composer.d(0);
        Object factory = composer.Q();
        // Reuses the remembered factory unless inputs changed or nothing was stored yet.
        if (changed || factory == SlotMarker.EMPTY) {
            factory = new DetectorOptions3(17);
            composer.m0(factory);
        }
        // State is restored through ListState.SAVER with an empty key array, so no input can reset
        // it.
        return (ListState) BaseTask.rememberSaved(objArr, saver, (ValueFactory) factory, composer, 0);
    }
}
