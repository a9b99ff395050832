/*
 * Turns a ColorRole into one color field of the ColorSchemeHolder that the composer currently
 * provides under LocalScheme. The lookup switches on the role's ordinal, so it is tied to the
 * declaration order of the ColorRole constants. Ordinals 0 to 29 each map to one field, and
 * anything else goes to the unsupported-value path.
 */
package unnamed;

/**
 * Maps {@link ColorRole} values to the corresponding {@link ColorSchemeHolder} slots.
 */
public abstract class ColorRoles {

    /**
     * Composition key that colorFor reads. It is built once in the static initializer below.
     */
    public static final ItemStateFactory LocalScheme;

    static {
        IndexedSupplier factory = new IndexedSupplier(22);
        LocalScheme = new ItemStateFactory(factory);
    }

    /**
     * Resolves the live {@link ThemeColor} for the given role using the ambient scheme.
     */
    public static final ThemeColor colorFor(ColorRole role, UiComposer composer) {
        // Reads the scheme from the current composition. The cast requires the provided value to
        // be a ColorSchemeHolder.
        ColorSchemeHolder scheme = (ColorSchemeHolder) composer.consume(LocalScheme);
        // The mapping follows the ordinal, not the name. For example, ordinal 14 gives error and
        // ordinal 17 gives onError, so inserting or reordering ColorRole constants silently
        // changes which field each role returns.
        switch (role.ordinal()) {
            case 0:
                return scheme.primary;
            case 1:
                return scheme.onPrimary;
            case 2:
                return scheme.primaryContainer;
            case 3:
                return scheme.secondary;
            case 4:
                return scheme.onSecondary;
            case 5:
                return scheme.secondaryContainer;
            case 6:
                return scheme.tertiary;
            case 7:
                return scheme.onTertiary;
            case 8:
                return scheme.tertiaryContainer;
            case 9:
                return scheme.surface;
            case 10:
                return scheme.onSurface;
            case 11:
                return scheme.surfaceVariant;
            case 12:
                return scheme.background;
            case 13:
                return scheme.onBackground;
            case 14:
                return scheme.error;
            case 15:
                return scheme.outline;
            case 16:
                return scheme.outlineVariant;
            case 17:
                return scheme.onError;
            case 18:
                return scheme.inverseSurface;
            case 19:
                return scheme.inverseOnSurface;
            case 20:
                return scheme.inversePrimary;
            case 21:
                return scheme.scrim;
            case 22:
                return scheme.shadow;
            case 23:
                return scheme.surfaceTint;
            case 24:
                return scheme.errorContainer;
            case 25:
                return scheme.onErrorContainer;
            case 26:
                return scheme.onTertiaryContainer;
            case 27:
                return scheme.surfaceDim;
            case 28:
                return scheme.surfaceBright;
            case 29:
                return scheme.surfaceContainer;
            // Ordinals outside 0 to 29 are handed to ThrowHelper2.throwUnsupported. The null
            // return is reached only if that call returns normally.
            default:
                ThrowHelper2.throwUnsupported();
                return null;
        }
    }
}
