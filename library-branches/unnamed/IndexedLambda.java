// Library branches that R8 merged into unnamed/IndexedLambda.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/IndexedLambda.java, first-commit lines 24-29
            case 0:
                {
                    PropertyReceiver receiver = (PropertyReceiver) p0;
                    StaticValue defaultValue = StaticValues.DEFAULT;
                    return unit;
                }

// from unnamed/IndexedLambda.java, first-commit lines 62-63
            case 6:
                return !((ElementBase) p0 instanceof ExcludedElement);

// from unnamed/IndexedLambda.java, first-commit lines 202-209
            case 17:
                return (ItemReference) p0;
            case 18:
                {
                    LayoutItem item = (LayoutItem) p0;
                    int defaultValue = LayoutConstants.DEFAULT_VALUE;
                    return unit;
                }

// from unnamed/IndexedLambda.java, first-commit lines 227-240
            case 22:
                {
                    LocalScope localScope = (LocalScope) p0;
                    ItemStateFactory localContext = AndroidCompositionLocals_androidKt.b;
                    Object deviceKind;
                    // 根据是否为 TV（leanback）设备选择类型
                    if (!((Context) LocalReader.read(localScope, localContext)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                        Object companion = DeviceKinds.COMPANION;
                        deviceKind = TouchDeviceKind.INSTANCE;
                    } else {
                        deviceKind = TvDeviceKind.INSTANCE;
                    }
                    return deviceKind;
                }

// from unnamed/IndexedLambda.java, first-commit lines 246-248
            case 24:
                PropertyHelpers.apply((PropertyReceiver) p0, 0);
                return unit;
