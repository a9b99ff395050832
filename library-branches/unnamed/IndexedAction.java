// Library branches that R8 merged into unnamed/IndexedAction.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/IndexedAction.java, first-commit lines 220-226
            case 26:
                return ColorPalette.withDefaults(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
            case 27: {
                StateKey key = ColorPalette.localPalette;
                return Boolean.TRUE;
            }

// from unnamed/IndexedAction.java, first-commit lines 77-80
            case 8: {
                LocalKey local = ActionLocals.defaultLocal;
                return EmptyState.INSTANCE;
            }

// from unnamed/IndexedAction.java, first-commit lines 99-102
            case 12: {
                StateKey key = DisplaySettings.localKey;
                return null;
            }

// from unnamed/IndexedAction.java, first-commit lines 203-206
            case 23: {
                ConfigValue config = AppDefaults.config;
                return Unit.INSTANCE;
            }
