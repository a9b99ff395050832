// The app branch of unnamed/CameraStateSupplier.java for kinds other than 0, moved here from it as it stood: nothing in
// the app constructs those kinds, and what the branch uses (CameraSnapshot, BitmapUtils, LocationSupplier,
// FaceResultHolder, ComparatorUtils, ContextInfo, DeviceQuirks) is in none of the sources, so it cannot compile. Not
// compiled; it goes back into the file once those classes are known.

// from unnamed/CameraStateSupplier.java, first-commit lines 36-83 (invoke, the default kind)
            default: {
                CameraController cameraController = this.controller;
                Context context = this.context;
                boolean torchOn = cameraController.torchOn;
                BitmapUtils bitmapUtils = BitmapUtils.INSTANCE;
                CaptionStyle parseStyle = BitmapUtils.parseStyle(cameraController.cameraLabel);
                boolean hasCaption = parseStyle != CaptionStyle.NONE;
                boolean releasing = cameraController.releasing;
                CameraSnapshot noSnapshot = null;
                LocationSupplier locationSupplier;
                Location location;
                // Location, the frame processor and the last switch time are gathered only when
                // the label parses to a caption style other than NONE. Otherwise they stay null or
                // 0.
                if (hasCaption && (locationSupplier = cameraController.locationSupplier) != null) {
                    location = (Location) locationSupplier.invoke();
                } else {
                    location = null;
                }
                CameraParams cameraParams = hasCaption ? cameraController.frameProcessor : null;
                long lastSwitchMs = hasCaption ? cameraController.lastSwitchMs : 0L;
                FaceResultHolder faceResultHolder = new FaceResultHolder(0);
                EditorState editorState = EditorState.INSTANCE;
                String str = EditorState.defaultAspectRatio;
                // A zoom up to 1.001 counts as unzoomed, which tolerates float error around 1.0.
                float floatValue = ((Number) cameraController.zoomScaleState.getValue()).floatValue();
                RectF cropRectValue;
                RectF rectF;
                // The crop is copied, so later changes to the editor's rect don't reach this
                // snapshot. It is skipped in debug mode and before the crop phase is Ready.
                if (!cameraController.debugEnabled && EditorState.getState() == CropPhase.Ready && (cropRectValue = EditorState.getCropRect()) != null) {
                    rectF = new RectF(cropRectValue);
                } else {
                    rectF = null;
                }
                ContextInfo contextInfo;
                if ((Boolean) cameraController.autoExposureLock.getValue()) {
                    contextInfo = ComparatorUtils.loadInfo(context);
                } else {
                    contextInfo = null;
                }
                int outputFormat = cameraController.outputFormat;
                boolean featureAvailable = DeviceQuirks.INSTANCE.isFeatureAvailable();
                // No snapshot is needed when everything is at its default
                return !ObjectsUtil.equal(str, "3:4") || torchOn || hasCaption || rectF != null || !(floatValue <= 1.001f) || contextInfo != null || !featureAvailable
                        ? new CameraSnapshot(contextInfo, str, floatValue, rectF, outputFormat, torchOn, hasCaption, faceResultHolder, context, location, cameraParams, lastSwitchMs, releasing, parseStyle) : noSnapshot;
            }
