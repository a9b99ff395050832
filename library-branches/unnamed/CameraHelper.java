// Library branches that R8 merged into unnamed/CameraHelper.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/CameraHelper.java, first-commit lines 1389-1618
    /**
     * Unbinding a connection that is not bound throws IllegalArgumentException; that and the other
     * listed errors are swallowed, so calling this twice has no effect.
     */
    public void unbindService(Context context, TrackedConnection connection) {
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }

    public boolean bindService(Context context, String callerName, Intent intent, TrackedConnection connection, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            // Only an explicit component is checked. A package that cannot be found is not treated
            // as stopped, and the bind is still attempted.
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 0x200000: 应用处于 STOPPED 状态
                if ((ContextWrappers.of(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & 0x200000) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        if (executor == null) {
            executor = null;
        }
        // On API 29 and later, with an executor, the call goes through BindCompat; otherwise it
        // uses the standard bindService with a fixed flag set.
        return Build.VERSION.SDK_INT >= 29 && executor != null ? BindCompat.bindService(context, intent, executor, connection)
                : context.bindService(intent, connection, 4225);
    }

    @Override
    public ScaleFactor getScale() {
        return unitScale;
    }

    @Override
    public Rect computeWindowBounds(Activity activity) {
        try {
            int navigationBarHeight = 0;
            DisplayCutout cutout = null;
            switch (kind) {
                // The display rectangle excludes the navigation bar. Outside multi-window mode,
                // the bar height is added to the bottom, or else to the right, whichever makes the
                // rectangle reach the real display size. For example, bottom 2200 plus a bar of
                // 140 equals a real height of 2340, so the bottom becomes 2340.
                case 4: {
                    Rect rect = new Rect();
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    defaultDisplay.getRectSize(rect);
                    if (!activity.isInMultiWindowMode()) {
                        Point point = new Point();
                        defaultDisplay.getRealSize(point);
                        Resources resources = activity.getResources();
                        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                        if (identifier > 0) {
                            navigationBarHeight = resources.getDimensionPixelSize(identifier);
                        }
                        int extendedBottom = rect.bottom + navigationBarHeight;
                        if (extendedBottom == point.y) {
                            rect.bottom = extendedBottom;
                        } else {
                            int extendedRight = rect.right + navigationBarHeight;
                            if (extendedRight == point.x) {
                                rect.right = extendedRight;
                            }
                        }
                    }
                    return rect;
                }
                // Reads getBounds in multi-window mode, or getAppBounds otherwise, from the hidden
                // window configuration. The four listed reflection errors fall back to the display
                // rectangle; any other exception is rethrown.
                case 5: {
                    Rect rect = new Rect();
                    Configuration configuration = activity.getResources().getConfiguration();
                    try {
                        Field field = Configuration.class.getDeclaredField("windowConfiguration");
                        field.setAccessible(true);
                        Object windowConfiguration = field.get(configuration);
                        if (activity.isInMultiWindowMode()) {
                            Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds").invoke(windowConfiguration);
                            rect.set((Rect) bounds);
                        } else {
                            Object bounds = windowConfiguration.getClass().getDeclaredMethod("getAppBounds").invoke(windowConfiguration);
                            rect.set((Rect) bounds);
                        }
                    } catch (Exception e) {
                        if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException)
                                && !(e instanceof IllegalAccessException)
                                && !(e instanceof InvocationTargetException)) {
                            throw e;
                        }
                        Log.w(WindowMetricsLog.TAG, e);
                        activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
                    }
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    Point point = new Point();
                    defaultDisplay.getRealSize(point);
                    if (!activity.isInMultiWindowMode()) {
                        Resources resources = activity.getResources();
                        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                        int dimensionPixelSize;
                        if (identifier > 0) {
                            dimensionPixelSize = resources.getDimensionPixelSize(identifier);
                        } else {
                            dimensionPixelSize = 0;
                        }
                        int extendedBottom = rect.bottom + dimensionPixelSize;
                        if (extendedBottom == point.y) {
                            rect.bottom = extendedBottom;
                        } else {
                            int extendedRight = rect.right + dimensionPixelSize;
                            if (extendedRight == point.x) {
                                rect.right = extendedRight;
                            } else if (rect.left == dimensionPixelSize) {
                                rect.left = 0;
                            }
                        }
                    }
                    // If the rectangle is still smaller than the real display, the display cutout
                    // is read and edges that sit exactly at a safe inset are pushed out to the
                    // display edge. For example, top 80 with a safe top inset of 80 becomes 0.
                    if ((rect.width() < point.x || rect.height() < point.y) && !activity.isInMultiWindowMode()) {
                        // 通过隐藏的 DisplayInfo 读取刘海区域
                        try {
                            Constructor<?> constructor = Class.forName("android.view.DisplayInfo").getConstructor();
                            constructor.setAccessible(true);
                            Object displayInfo = constructor.newInstance();
                            Method method = defaultDisplay.getClass().getDeclaredMethod("getDisplayInfo", displayInfo.getClass());
                            method.setAccessible(true);
                            method.invoke(defaultDisplay, displayInfo);
                            Field cutoutField = displayInfo.getClass().getDeclaredField("displayCutout");
                            cutoutField.setAccessible(true);
                            Object value = cutoutField.get(displayInfo);
                            if (value instanceof DisplayCutout) {
                                cutout = (DisplayCutout) value;
                            }
                        } catch (Exception e) {
                            if (!(e instanceof ClassNotFoundException) && !(e instanceof NoSuchMethodException)
                                    && !(e instanceof NoSuchFieldException)
                                    && !(e instanceof IllegalAccessException)
                                    && !(e instanceof InvocationTargetException)
                                    && !(e instanceof InstantiationException)) {
                                throw e;
                            }
                            Log.w(WindowMetricsLog.TAG, e);
                        }
                        // Each edge is extended only when its gap matches the inset exactly, so
                        // gaps of any other size are left unchanged.
                        if (cutout != null) {
                            if (rect.left == cutout.getSafeInsetLeft()) {
                                rect.left = 0;
                            }
                            if (point.x - rect.right == cutout.getSafeInsetRight()) {
                                int right = rect.right;
                                rect.right = cutout.getSafeInsetRight() + right;
                            }
                            if (rect.top == cutout.getSafeInsetTop()) {
                                rect.top = 0;
                            }
                            if (point.y - rect.bottom == cutout.getSafeInsetBottom()) {
                                int bottom = rect.bottom;
                                rect.bottom = cutout.getSafeInsetBottom() + bottom;
                            }
                        }
                    }
                    return rect;
                }
                default: {
                    // Uses the full window bounds. The listed reflection errors delegate to
                    // kindFive's strategy; any other exception is rethrown.
                    Configuration configuration = activity.getResources().getConfiguration();
                    Rect rect;
                    try {
                        Field field = Configuration.class.getDeclaredField("windowConfiguration");
                        field.setAccessible(true);
                        Object windowConfiguration = field.get(configuration);
                        Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds").invoke(windowConfiguration);
                        rect = new Rect((Rect) bounds);
                    } catch (Exception e) {
                        if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException)
                                && !(e instanceof IllegalAccessException)
                                && !(e instanceof InvocationTargetException)) {
                            throw e;
                        }
                        Log.w(WindowMetricsLog.TAG, e);
                        rect = kindFive.computeWindowBounds(activity);
                    }
                    return rect;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public float getDensity(ContextWrapper wrapper) {
        return wrapper.getResources().getDisplayMetrics().density;
    }

    @Override
    public void configure(EncoderRegistry d) {
        // Each data type and its Value variant share one encoder instance, so the registry
        // resolves either class to the same encoder.
        d.registerEncoder(LogBatch.class, LogBatchEncoder.INSTANCE);
        d.registerEncoder(LogBatchValue.class, LogBatchEncoder.INSTANCE);
        d.registerEncoder(LogRequestData.class, LogRequestDataEncoder.INSTANCE);
        d.registerEncoder(LogRequestDataValue.class, LogRequestDataEncoder.INSTANCE);
        d.registerEncoder(ClientDetails.class, ClientDetailsEncoder.INSTANCE);
        d.registerEncoder(ClientDetailsValue.class, ClientDetailsEncoder.INSTANCE);
        d.registerEncoder(AndroidClientDetails.class, AndroidClientDetailsEncoder.INSTANCE);
        d.registerEncoder(AndroidClientDetailsValue.class, AndroidClientDetailsEncoder.INSTANCE);
        d.registerEncoder(LogEventData.class, LogEventDataEncoder.INSTANCE);
        d.registerEncoder(LogEventDataValue.class, LogEventDataEncoder.INSTANCE);
        d.registerEncoder(NetworkDetails.class, NetworkDetailsEncoder.INSTANCE);
        d.registerEncoder(NetworkDetailsValue.class, NetworkDetailsEncoder.INSTANCE);
    }

    @Override
    public long packedValue() {
        return 9205357640488583168L;
    }


// from unnamed/CameraHelper.java, first-commit lines 1712-1716
    @Override
    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }


// from unnamed/CameraHelper.java, first-commit lines 1840-1848

    /**
     * Type erasure turns the cast into a no-op, so any throwable, including a checked one, is
     * thrown without wrapping. The method never returns; the RuntimeException return type only
     * lets callers write "throw sneakyThrow(t)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
