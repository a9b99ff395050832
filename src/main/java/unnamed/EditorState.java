package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.List;
import java.util.UUID;

public final class EditorState {
   public static Float pendingCropRatio;
   public static float overlayStrength;
   public static BoundingBox activeFilterItem;
   public static Float pendingTintValue;
   public static int editCount;
   public static boolean fromSavedState;
   public static boolean hasUnsavedChanges;
   public static boolean isProcessing;
   public static boolean hasPendingRender;
   public static PresetItem currentPreset;
   public static OverlayLayer overlayLayer;
   public static OverlayEntry overlayEntry;
   public static Float cachedValue;
   public static EditSnapshot savedSnapshot;
   public static boolean hasSessionStarted;
   public static boolean needsRestore;
   public static float savedExposure;
   public static float savedContrast;
   public static float savedHighlights;
   public static float savedShadows;
   public static float savedWhites;
   public static RectF cropBounds;
   public static int savedRotation;
   public static boolean isHorizontallyFlipped;
   public static boolean isVerticallyFlipped;
   public static float savedSharpness;
   public static boolean isStraightened;
   public static float savedGrain;
   public static boolean isRotated;
   public static final EditorState INSTANCE = new EditorState();
   public static final CaptionStateFlow stateFlow = MathUtils.createMutableState(CropPhase.Idle);
   public static boolean isEnabled = true;
   public static float cropCenterX = 0.5F;
   public static float cropCenterY = 0.5F;
   public static String aspectRatioLabel = "none";
   public static final CaptionStateFlow hasSavedEdits;
   public static ComposeMode editMode;
   public static final CaptionStateFlow activeFilterFlow;
   public static final CaptionStateFlow isLoadingFlow;
   public static final CaptionStateFlow isBusy;
   public static final CaptionStateFlow isFilterBusy;
   public static final CaptionStateFlow isPaletteOff;
   public static List availableFilters;
   public static final CaptionStateFlow isVisible;
   public static final CaptionStateFlow selectedBitmapFlow;
   public static final CaptionStateFlow overlayTextFlow;
   public static float zoomScale;
   public static final CaptionStateFlow previewFlow;
   public static CropMode cropMode;
   public static float focusX;
   public static float focusY;
   public static final CaptionStateFlow lutFlow;
   public static final CaptionStateFlow lutFilterFlow;
   public static final CaptionStateFlow lutHintFlow;
   public static final CaptionStateFlow tintFlow;
   public static final CaptionStateFlow tintValueFlow;
   public static final CaptionStateFlow maskFlow;
   public static final FloatState exposureState;
   public static final FloatState contrastState;
   public static final FloatState saturationState;
   public static final CaptionStateFlow isPaletteActive;
   public static final CaptionStateFlow cropRectFlow;
   public static volatile float previewScale;
   public static volatile float previewAspect;
   public static volatile float previewZoom;
   public static final FloatState brightnessState;
   public static final FloatState highlightsState;
   public static final FloatState shadowsState;
   public static final FloatState whitesState;
   public static final FloatState blackPointState;
   public static final FloatState grainState;
   public static final FloatState vignetteState;
   public static final FloatState dehazeState;
   public static final CaptionStateFlow bitmapFlow;
   public static final FloatState lutStrengthState;
   public static final CaptionStateFlow filterItemsFlow;
   public static String defaultAspectRatio;
   public static String originalPresetName;
   public static float savedVignette;
   public static float savedDehaze;
   public static float savedLutStrength;
   public static float savedTintAmount;

   static {
      hasSavedEdits = MathUtils.createMutableState(false);
      editMode = ComposeMode.MANUAL;
      activeFilterFlow = MathUtils.createMutableState(null);
      isLoadingFlow = MathUtils.createMutableState(false);
      isBusy = MathUtils.createMutableState(false);
      isFilterBusy = MathUtils.createMutableState(false);
      isPaletteOff = MathUtils.createMutableState(false);
      availableFilters = EmptyItemList.INSTANCE;
      isVisible = MathUtils.createMutableState(false);
      selectedBitmapFlow = MathUtils.createMutableState(null);
      overlayTextFlow = MathUtils.createMutableState(null);
      zoomScale = 1.0F;
      previewFlow = MathUtils.createMutableState(null);
      cropMode = CropMode.NONE;
      focusX = 0.5F;
      focusY = 0.5F;
      lutFlow = MathUtils.createMutableState(null);
      lutFilterFlow = MathUtils.createMutableState(null);
      lutHintFlow = MathUtils.createMutableState(null);
      tintFlow = MathUtils.createMutableState(null);
      tintValueFlow = MathUtils.createMutableState(null);
      maskFlow = MathUtils.createMutableState(null);
      exposureState = new FloatState(0.5F);
      contrastState = new FloatState(0.5F);
      saturationState = new FloatState(0.0F);
      isPaletteActive = MathUtils.createMutableState(false);
      cropRectFlow = MathUtils.createMutableState(null);
      previewScale = 1.0F;
      previewAspect = 1.0F;
      previewZoom = 1.0F;
      brightnessState = new FloatState(0.0F);
      highlightsState = new FloatState(0.0F);
      shadowsState = new FloatState(0.0F);
      whitesState = new FloatState(0.0F);
      blackPointState = new FloatState(0.0F);
      grainState = new FloatState(0.0F);
      vignetteState = new FloatState(0.0F);
      dehazeState = new FloatState(0.0F);
      bitmapFlow = MathUtils.createMutableState(null);
      lutStrengthState = new FloatState(0.0F);
      filterItemsFlow = MathUtils.createMutableState(availableFilters);
      defaultAspectRatio = "3:4";
      originalPresetName = "original";
      savedVignette = 0.5F;
      savedDehaze = 0.5F;
      savedLutStrength = 1.0F;
      savedTintAmount = 1.0F;
   }

   public static boolean isFromSavedState() {
      return fromSavedState;
   }

   public static int getEditCount() {
      return editCount;
   }

   public static boolean isSessionActive() {
      return getState() != CropPhase.Idle;
   }

   // Rotates a normalized rect by a quarter turn one way (1) or the other (3).
   public static RectF rotateRect(RectF rect, int rotation, boolean rotate) {
      if (!rotate) {
         return new RectF(rect);
      } else {
         float left = rect.left;
         float top = rect.top;
         float right = rect.right;
         float bottom = rect.bottom;
         if (rotation != 1) {
            if (rotation != 3) {
               return new RectF(left, top, right, bottom);
            }
            return new RectF(1.0F - bottom, left, 1.0F - top, right);
         }
         return new RectF(top, 1.0F - right, bottom, 1.0F - left);
      }
   }

   public static void resetState() {
      stateFlow.setValue(CropPhase.Idle);
      clearOverlays();
      hasUnsavedChanges = false;
      isProcessing = false;
      currentPreset = null;
      activeFilterItem = null;
      pendingTintValue = null;
      overlayLayer = null;
      overlayEntry = null;
      cachedValue = null;
      cropCenterX = 0.5F;
      cropCenterY = 0.5F;
      cropBounds = null;
      availableFilters = EmptyItemList.INSTANCE;
      isHorizontallyFlipped = false;
      isVerticallyFlipped = false;
      isStraightened = false;
      isRotated = false;
      pendingCropRatio = null;
      setOverlayText(null);
      zoomScale = 1.0F;
      exposureState.setValue(0.5F);
      contrastState.setValue(0.5F);
      saturationState.setValue(0.0F);
      isPaletteActive.setValue(false);
      cropRectFlow.setValue(null);
      setBrightness(0.0F);
      highlightsState.setValue(0.0F);
      shadowsState.setValue(0.0F);
      whitesState.setValue(0.0F);
      blackPointState.setValue(0.0F);
      grainState.setValue(0.0F);
      vignetteState.setValue(0.0F);
      dehazeState.setValue(0.0F);
      setSelectedBitmap(null);
      setLutStrength(0.0F);
      savedSnapshot = null;
      filterItemsFlow.setValue(availableFilters);
      hasSessionStarted = false;
      String sessionId = UUID.randomUUID().toString();
      AppConfig.sessionId = sessionId;
      AppConfig.aspectRatioEnabled = false;
      editMode = ComposeMode.MANUAL;
      activeFilterFlow.setValue(null);
      isLoadingFlow.setValue(false);
      isFilterBusy.setValue(false);
      setBusy(false);
      isPaletteOff.setValue(false);
      isVisible.setValue(false);
      selectedBitmapFlow.setValue(null);
   }

   public static void applyPendingEdits() {
      if (!needsRestore) {
         return;
      }
      AdjustmentStore.setLutId(originalPresetName);
      AdjustmentStore.setTone(savedExposure);
      AdjustmentStore.setColor(savedContrast);
      AdjustmentStore.setWarmth(savedHighlights);
      AdjustmentStore.setTint(savedShadows);
      AdjustmentStore.setIntensity(savedWhites);
      AdjustmentStore.setPaletteIndex(savedRotation);
      AdjustmentStore.setDotX(savedVignette);
      AdjustmentStore.setDotY(savedDehaze);
      AdjustmentStore.setVignette(savedSharpness);
      AdjustmentStore.setFade(savedGrain);
      AdjustmentStore.setBrightness(savedLutStrength);
      AdjustmentStore.setShadows(overlayStrength);
      AdjustmentStore.setSaturation(savedTintAmount);
      needsRestore = false;
   }

   public static void setOverlayText(String text) {
      overlayTextFlow.setValue(text);
   }

   public static void setFocusX(float x) {
      focusX = x;
   }

   public static void setFocusY(float y) {
      focusY = y;
   }

   public static void setCropMode(CropMode mode) {
      cropMode = mode;
   }

   public static void setBusy(boolean busy) {
      isBusy.setValue(busy);
   }

   public static void setCropCenterX(float x) {
      cropCenterX = x;
   }

   public static void setCropCenterY(float y) {
      cropCenterY = y;
   }

   public static void markAdjusted() {
      hasPendingRender = true;
   }

   public static void setState(CropPhase phase) {
      stateFlow.setValue(phase);
   }

   public static void setPreviewScale(float scale) {
      previewScale = scale;
   }

   public static void setRotated(boolean rotated) {
      isRotated = rotated;
   }

   public static void setZoomScale(float scale) {
      zoomScale = scale;
   }

   public static void markSessionStarted() {
      hasSessionStarted = true;
   }

   public static void setPreviewZoom(float zoom) {
      previewZoom = zoom;
   }

   public static void setPreviewAspect(float aspect) {
      previewAspect = aspect;
   }

   public static void setSelectedBitmap(Bitmap bitmap) {
      bitmapFlow.setValue(bitmap);
   }

   public static void setLutStrength(float strength) {
      lutStrengthState.setValue(strength);
   }

   public static void setBrightness(float brightness) {
      brightnessState.setValue(brightness);
   }

   public static void startSession(ComposeMode mode, boolean fromSavedState) {
      if (hasSavedEdits()) {
         hasSavedEdits.setValue(Boolean.FALSE);
         applyPendingEdits();
      }

      resetState();
      EditorState.fromSavedState = fromSavedState;
      isEnabled = true;
      aspectRatioLabel = AspectRatioPolicy.hasCustomRatio() ? AspectRatioPolicy.getRatioLabel() : "none";
      editMode = hasAspectRatio() ? ComposeMode.MANUAL : mode;
      AppConfig.aspectRatioEnabled = hasAspectRatio();
      originalPresetName = AdjustmentStore.getLutId();
      savedExposure = AdjustmentStore.tone.getValue();
      savedContrast = AdjustmentStore.color.getValue();
      savedHighlights = AdjustmentStore.warmth.getValue();
      savedShadows = AdjustmentStore.tint.getValue();
      savedWhites = AdjustmentStore.intensity.getValue();
      savedRotation = AdjustmentStore.paletteIndex.getValue();
      savedVignette = AdjustmentStore.dotX.getValue();
      savedDehaze = AdjustmentStore.dotY.getValue();
      savedSharpness = AdjustmentStore.vignette.getValue();
      savedGrain = AdjustmentStore.fade.getValue();
      savedLutStrength = AdjustmentStore.brightness.getValue();
      overlayStrength = AdjustmentStore.shadows.getValue();
      savedTintAmount = AdjustmentStore.saturation.getValue();
      needsRestore = true;
      SmartCropper.detections.clear();
      SmartCropper.lastDetection = null;
      SmartCropper.trigger = CropTrigger.NONE;
      ++editCount;
      stateFlow.setValue(CropPhase.Warming);
   }

   public static RectF fitCropToZoom(RectF crop) {
      float scale = previewScale;
      if (scale >= 0.995F) {
         return new RectF(crop);
      } else {
         float centerY = crop.centerY();
         float halfHeight = crop.height() / 2.0F / scale;
         if (halfHeight > 0.5F) {
            halfHeight = 0.5F;
         }

         return new RectF(crop.left, centerY - halfHeight, crop.right, centerY + halfHeight);
      }
   }

   public static void restoreSnapshot() {
      EditSnapshot snapshot = savedSnapshot;
      if (snapshot == null) {
         return;
      }
      List items = snapshot.filterItems;
      filterItemsFlow.setValue(items);
      AdjustmentStore.setTone(snapshot.tone);
      AdjustmentStore.setColor(snapshot.color);
      AdjustmentStore.setWarmth(snapshot.warmth);
      AdjustmentStore.setTint(snapshot.tint);
      AdjustmentStore.setIntensity(snapshot.intensity);
      AdjustmentStore.setVignette(snapshot.vignette);
      AdjustmentStore.setFade(snapshot.fade);
      AdjustmentStore.setBrightness(snapshot.brightness);
      AdjustmentStore.setShadows(snapshot.shadows);
      AdjustmentStore.setSaturation(snapshot.saturation);
   }

   public static Bitmap cropRenderedBitmap(Bitmap rendered, RectF crop, String ratio) {
      float scale = previewScale;
      RectF zoomed;
      if (scale >= 0.995F) {
         zoomed = new RectF(crop);
      } else {
         zoomed = new RectF(crop.left, MathUtils.coerceIn(StringBuilders.zoomAround(crop.top, 0.5F, scale, 0.5F), 0.0F, 1.0F), crop.right, MathUtils.coerceIn(StringBuilders.zoomAround(crop.bottom, 0.5F, scale, 0.5F), 0.0F, 1.0F));
      }

      float left = zoomed.left;
      float top = zoomed.top;
      float right = zoomed.right;
      float bottom = zoomed.bottom;
      if (ratio.equals("1:1")) {
         top = (top - 0.125F) / 0.75F;
         bottom = (bottom - 0.125F) / 0.75F;
      } else if (ratio.equals("9:16")) {
         left = (left - 0.125F) / 0.75F;
         right = (right - 0.125F) / 0.75F;
      }

      float clampedLeft = MathUtils.coerceIn(left, 0.0F, 1.0F);
      float clampedTop = MathUtils.coerceIn(top, 0.0F, 1.0F);
      float clampedRight = MathUtils.coerceIn(right, 0.0F, 1.0F);
      float clampedBottom = MathUtils.coerceIn(bottom, 0.0F, 1.0F);
      float width = clampedRight - clampedLeft;
      if (!(width < 0.05F)) {
         float height = clampedBottom - clampedTop;
         if (!(height < 0.05F)) {
            int x = (int)(clampedLeft * rendered.getWidth());
            int y = (int)(clampedTop * rendered.getHeight());
            int cropWidth = (int)(width * rendered.getWidth());
            int maxWidth = rendered.getWidth() - x;
            if (cropWidth > maxWidth) {
               cropWidth = maxWidth;
            }

            int cropHeight = (int)(height * rendered.getHeight());
            int maxHeight = rendered.getHeight() - y;
            if (cropHeight > maxHeight) {
               cropHeight = maxHeight;
            }

            if (cropWidth >= 16 && cropHeight >= 16) {
               try {
                  return Bitmap.createBitmap(rendered, x, y, cropWidth, cropHeight);
               } catch (Exception exception) {
                  return rendered;
               }
            }
         }
      }

      return rendered;
   }

   public static void clearOverlays() {
      previewFlow.setValue(null);
      cropMode = CropMode.NONE;
      focusX = 0.5F;
      focusY = 0.5F;
      lutFlow.setValue(null);
      lutFilterFlow.setValue(null);
      lutHintFlow.setValue(null);
      tintFlow.setValue(null);
      tintValueFlow.setValue(null);
      maskFlow.setValue(null);
   }

   public static boolean hasAspectRatio() {
      return !ObjectEquality.areEqual(aspectRatioLabel, "none");
   }

   public static RectF getCropRect() {
      return (RectF)cropRectFlow.getValue();
   }

   public static boolean isAdjustVisible() {
      if (getState() == CropPhase.Ready && !isLoading() && !isFilterBusy() && editMode == ComposeMode.FILTER) {
         FilterState filter = getActiveFilter();
         if ((filter != null ? filter.filters.size() : 0) >= 2) {
            return true;
         }
      }

      return false;
   }

   public static boolean isEnabled() {
      return isEnabled;
   }

   public static List getAvailableFilters() {
      return availableFilters;
   }

   public static boolean isPaletteReady() {
      if (getState() == CropPhase.Ready && !isLoading() && editMode == ComposeMode.PALETTE) {
         FilterState filter = getActiveFilter();
         if ((filter != null ? filter.palettes.size() : 0) >= 2) {
            return true;
         }
      }

      return false;
   }

   public static boolean isTintVisible() {
      return isPaletteReady() && !(Boolean)isPaletteOff.getValue();
   }

   public static Float getCachedValue() {
      return cachedValue;
   }

   public static float getCropCenterX() {
      return cropCenterX;
   }

   public static float getCropCenterY() {
      return cropCenterY;
   }

   public static boolean isProcessing() {
      return isProcessing;
   }

   public static boolean isFilterBusy() {
      return (Boolean)isFilterBusy.getValue();
   }

   public static boolean isLoading() {
      return (Boolean)isLoadingFlow.getValue();
   }

   public static boolean hasUnsavedChanges() {
      return hasUnsavedChanges;
   }

   public static boolean hasPendingRender() {
      return hasPendingRender;
   }

   public static CropPhase getState() {
      return (CropPhase)stateFlow.getValue();
   }

   public static FilterState getActiveFilter() {
      return (FilterState)activeFilterFlow.getValue();
   }

   public static RectF getCropBounds() {
      return cropBounds;
   }

   public static boolean isVerticallyFlipped() {
      return isVerticallyFlipped;
   }

   public static boolean isStraightened() {
      return isStraightened;
   }

   public static boolean hasSessionStarted() {
      return hasSessionStarted;
   }

   public static boolean isEditing() {
      return editMode != ComposeMode.MANUAL && getActiveFilter() != null;
   }

   public static boolean hasSavedEdits() {
      return (Boolean)hasSavedEdits.getValue();
   }
}
