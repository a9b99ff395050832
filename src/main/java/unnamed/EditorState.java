/*
 * Holds the state of one crop-and-edit session in static fields and static Compose snapshot
 * states, so all callers share a single copy and any composable that reads a state recomposes when
 * it changes. A session moves through CropPhase values in stateFlow. startSession first writes
 * back the adjustments saved by the previous session if hasSavedEdits was set. It then calls
 * resetState, records the current AdjustmentStore values and moves to Warming. cropBitmap,
 * rotateRect, fitCropToZoom and cropRenderedBitmap work on rects given as shares (0 to 1) of the
 * image or preview.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class EditorState {
   public static Float pendingCropRatio;
   public static float overlayStrength;
   public static BoundingBox activeFilterItem;
   public static Float pendingTintValue;
   /**
    * Raised by one on each startSession; resetState leaves it untouched.
    */
   public static int editCount;
   /**
    * Copied from the argument of the last startSession.
    */
   public static boolean fromSavedState;
   public static boolean hasUnsavedChanges;
   public static boolean isProcessing;
   public static boolean hasPendingRender;
   public static BodyFraming currentPreset;
   public static OverlayLayer overlayLayer;
   public static OverlayEntry overlayEntry;
   public static Float cachedValue;
   /**
    * restoreSnapshot does nothing while this is null, and resetState sets it to null.
    */
   public static EditSnapshot savedSnapshot;
   /**
    * Set by markSessionStarted and cleared by resetState.
    */
   public static boolean hasSessionStarted;
   /**
    * True from the end of startSession until applyPendingEdits runs, so the saved values are
    * written back at most once per session.
    */
   public static boolean needsRestore;
   /**
    * These saved values, together with overlayStrength and originalPresetName, are read from
    * AdjustmentStore in startSession. applyPendingEdits writes each one back to the same store
    * field it came from, and a field's own name does not always match that store field:
    * savedVignette, for one, holds dotX.
    */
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
   /**
    * Session phase: Idle after resetState and Warming at the end of startSession. Under structural
    * equality, a write that equals the current value does not notify readers.
    */
   public static final MutableState stateFlow = SnapshotStateKt.mutableStateOf(CropPhase.Idle, SnapshotStateKt.structuralEqualityPolicy());
   public static boolean isEnabled = true;
   public static float cropCenterX = 0.5F;
   public static float cropCenterY = 0.5F;
   /**
    * The value "none" means no aspect ratio. startSession takes FeatureFlags.getPaintMode() only
    * in collage mode, and hasAspectRatio compares against "none".
    */
   public static String aspectRatioLabel = "none";
   /**
    * When true at startSession, it is cleared and the previous session's adjustments are written
    * back before the new ones are recorded.
    */
   public static final MutableState hasSavedEdits;
   /** Set when the overlay of the composition session is asked for; the screen shows it from this. */
   public static final MutableState overlayRequested = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
   /**
    * Forced to MANUAL by startSession whenever an aspect ratio is set; isEditing, isAdjustVisible
    * and isPaletteReady read it.
    */
   public static ComposeMode editMode;
   public static final MutableState activeFilterFlow;
   public static final MutableState isLoadingFlow;
   public static final MutableState isBusy;
   public static final MutableState isFilterBusy;
   public static final MutableState isPaletteOff;
   /**
    * resetState puts a fresh empty list here and then pushes the same list into filterItemsFlow.
    */
   public static List availableFilters;
   public static final MutableState isVisible;
   public static final MutableState selectedBitmapFlow;
   public static final MutableState overlayTextFlow;
   public static float zoomScale;
   public static final MutableState<CompositionRule> previewFlow;
   public static CropMode cropMode;
   public static float focusX;
   public static float focusY;
   /**
    * These overlay states, together with previewFlow, cropMode and the focus point, are the values
    * clearOverlays returns to null or to their defaults.
    */
   public static final MutableState lutFlow;
   public static final MutableState lutFilterFlow;
   public static final MutableState lutHintFlow;
   public static final MutableState tintFlow;
   public static final MutableState tintValueFlow;
   public static final MutableState maskFlow;
   /**
    * Exposure and contrast rest at 0.5, while saturation and the float states below rest at 0;
    * resetState restores the same values.
    */
   public static final MutableFloatState exposureState;
   public static final MutableFloatState contrastState;
   public static final MutableFloatState saturationState;
   public static final MutableState<Boolean> isPaletteActive;
   public static final MutableState cropRectFlow;
   /**
    * Read once into a local by fitCropToZoom and cropRenderedBitmap, so a single call works with
    * one value. Being volatile, a write from one thread is seen by reads on other threads. Any
    * value from 0.995 upward is treated as no zoom.
    */
   public static volatile float previewScale;
   public static volatile float previewAspect;
   public static volatile float previewZoom;
   public static final MutableFloatState brightnessState;
   public static final MutableFloatState highlightsState;
   public static final MutableFloatState shadowsState;
   public static final MutableFloatState whitesState;
   public static final MutableFloatState blackPointState;
   public static final MutableFloatState grainState;
   public static final MutableFloatState vignetteState;
   public static final MutableFloatState dehazeState;
   /**
    * setSelectedBitmap writes this state, not selectedBitmapFlow; resetState clears both.
    */
   public static final MutableState bitmapFlow;
   public static final MutableFloatState lutStrengthState;
   public static final MutableState filterItemsFlow;
   public static String defaultAspectRatio;
   /**
    * The LUT id recorded by startSession and written back by applyPendingEdits; it is "original"
    * until the first session.
    */
   public static String originalPresetName;
   public static float savedVignette;
   public static float savedDehaze;
   public static float savedLutStrength;
   public static float savedTintAmount;
   /**
    * resetState draws a new random UUID each time, so each started session gets a fresh id.
    */
   public static String sessionId;
   public static boolean aspectRatioEnabled;

   static {
      hasSavedEdits = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
      editMode = ComposeMode.MANUAL;
      activeFilterFlow = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
      isLoadingFlow = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
      isBusy = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
      isFilterBusy = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
      isPaletteOff = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
      availableFilters = CollectionsKt.emptyList();
      isVisible = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
      selectedBitmapFlow = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
      overlayTextFlow = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
      zoomScale = 1.0F;
      previewFlow = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
      cropMode = CropMode.NONE;
      focusX = 0.5F;
      focusY = 0.5F;
      lutFlow = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
      lutFilterFlow = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
      lutHintFlow = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
      tintFlow = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
      tintValueFlow = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
      maskFlow = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
      exposureState = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.5F);
      contrastState = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.5F);
      saturationState = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
      isPaletteActive = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
      cropRectFlow = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
      previewScale = 1.0F;
      previewAspect = 1.0F;
      previewZoom = 1.0F;
      brightnessState = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
      highlightsState = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
      shadowsState = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
      whitesState = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
      blackPointState = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
      grainState = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
      vignetteState = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
      dehazeState = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
      bitmapFlow = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
      lutStrengthState = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
      filterItemsFlow = SnapshotStateKt.mutableStateOf(availableFilters, SnapshotStateKt.structuralEqualityPolicy());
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

   /**
    * Any phase other than Idle counts as active, Warming included.
    */
   public static boolean isSessionActive() {
      return getState() != CropPhase.Idle;
   }

   // Cuts a normalized rect (clamped to the bitmap, at least 5% of each side) out of the bitmap and
   // centre-crops the result to the aspect tag; a cut under 16 px is skipped.
   public static Bitmap cropBitmap(Bitmap bitmap, RectF rect, String aspectRatio) {
      float left = Math.max(0.0F, Math.min(1.0F, rect.left));
      float top = Math.max(0.0F, Math.min(1.0F, rect.top));
      // Only the top-left corner is clamped into 0..1. Width and height come from right minus left
      // and bottom minus top, clamped to 5%..100% of the side and then cut to what fits to the
      // right of x and below y. Example: a 1000x800 bitmap with left 0.9, right 1.2, top 0 and
      // bottom 0.5 gives x 900, width min(300, 100) = 100 and height 400.
      int x = (int) (bitmap.getWidth() * left);
      int y = (int) (bitmap.getHeight() * top);
      int w = Math.min((int) (bitmap.getWidth() * Math.max(0.05F, Math.min(1.0F, rect.right - rect.left))), bitmap.getWidth() - x);
      int h = Math.min((int) (bitmap.getHeight() * Math.max(0.05F, Math.min(1.0F, rect.bottom - rect.top))), bitmap.getHeight() - y);
      // If the cut would be under 16 px on a side, as when left is 1 and the width becomes 0, the
      // whole bitmap goes to cropToAspect instead.
      Bitmap cut = w >= 16 && h >= 16 ? Bitmap.createBitmap(bitmap, x, y, w, h) : bitmap;
      Bitmap fitted = CameraController.cropToAspect(aspectRatio, cut);
      // recycle is called only on the intermediate cut, and only when cropToAspect returned a
      // different bitmap. The result may be the caller's bitmap itself.
      if (fitted != cut && cut != bitmap) {
         cut.recycle();
      }
      return fitted;
   }

   // Rotates a normalized rect by a quarter turn one way (1) or the other (3).
   public static RectF rotateRect(RectF rect, int rotation, boolean rotate) {
      // Always returns a new RectF, so the caller may change it without touching the input. With
      // rotate false, or a rotation other than 1 or 3, the result is a plain copy.
      if (!rotate) {
         return new RectF(rect);
      } else {
         float left = rect.left;
         float top = rect.top;
         float right = rect.right;
         float bottom = rect.bottom;
         // Example: rotation 1 turns (0.1, 0.2, 0.4, 0.6) into (0.2, 0.6, 0.6, 0.9), and rotation
         // 3 turns the same rect into (0.4, 0.1, 0.8, 0.4).
         if (rotation != 1) {
            if (rotation != 3) {
               return new RectF(left, top, right, bottom);
            }
            return new RectF(1.0F - bottom, left, 1.0F - top, right);
         }
         return new RectF(top, 1.0F - right, bottom, 1.0F - left);
      }
   }

   /**
    * Returns the session fields and states to their start values and draws a new sessionId. It
    * leaves editCount, needsRestore, hasSavedEdits, hasPendingRender, previewScale and the saved
    * adjustment values untouched, so a pending restore survives it.
    */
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
      availableFilters = CollectionsKt.emptyList();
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
      // Pushes the emptied filter list set above into the observed state.
      filterItemsFlow.setValue(availableFilters);
      hasSessionStarted = false;
      String sessionId = UUID.randomUUID().toString();
      EditorState.sessionId = sessionId;
      // Cleared here; startSession sets it again right after calling this method.
      EditorState.aspectRatioEnabled = false;
      editMode = ComposeMode.MANUAL;
      activeFilterFlow.setValue(null);
      isLoadingFlow.setValue(false);
      isFilterBusy.setValue(false);
      setBusy(false);
      isPaletteOff.setValue(false);
      isVisible.setValue(false);
      selectedBitmapFlow.setValue(null);
   }

   /**
    * Writes the AdjustmentStore values recorded by the last startSession back into the store.
    * While needsRestore is false, which is the case before the first session and after one run,
    * the call does nothing.
    */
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

   /**
    * The order matters. The previous session's adjustments go back into AdjustmentStore before
    * resetState and before the store is read, so the new session records the restored values
    * instead of the old session's edits.
    */
   public static void startSession(ComposeMode mode, boolean fromSavedState) {
      if (hasSavedEdits()) {
         hasSavedEdits.setValue(Boolean.FALSE);
         applyPendingEdits();
      }

      resetState();
      EditorState.fromSavedState = fromSavedState;
      isEnabled = true;
      // Any label other than "none" then forces MANUAL mode, whatever mode was passed in.
      aspectRatioLabel = FeatureFlags.isCollageMode() ? FeatureFlags.getPaintMode() : "none";
      editMode = hasAspectRatio() ? ComposeMode.MANUAL : mode;
      EditorState.aspectRatioEnabled = hasAspectRatio();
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
      // Arms applyPendingEdits for the values just recorded.
      needsRestore = true;
      // Clears the SmartCropper state, last crop rect and dominant category so the new session
      // does not start from the previous one's crop.
      SmartCropper.INSTANCE.getCropperState().clear();
      SmartCropper.INSTANCE.setLastCropRect(null);
      SmartCropper.INSTANCE.setDominantCategory(ObjectKind.NONE);
      ++editCount;
      // Warming is set last, once every field is in place, so anything that reacts to the phase
      // change reads the new session's values.
      stateFlow.setValue(CropPhase.Warming);
   }

   /**
    * Stretches the crop's height by 1 / previewScale around its own centre and keeps left and
    * right. At a scale of 0.995 or more it returns a copy. Example: top 0.4, bottom 0.6 and scale
    * 0.5 give a half-height of 0.1 / 0.5 = 0.2, so the result runs from 0.3 to 0.7. Only the
    * half-height is capped, at 0.5; the edges are not clamped to 0..1.
    */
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

   /**
    * Does nothing without a saved snapshot. Otherwise it writes back the filter items and ten
    * store values but leaves lutId, paletteIndex, dotX and dotY as they are, and it keeps
    * savedSnapshot in place.
    */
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

   /**
    * Maps a crop drawn on the zoomed preview onto the rendered bitmap and cuts it out. When the
    * cut is rejected or createBitmap throws, it returns the rendered bitmap itself. ratio must not
    * be null, because ratio.equals is called on it.
    */
   public static Bitmap cropRenderedBitmap(Bitmap rendered, RectF crop, String ratio) {
      float scale = previewScale;
      RectF zoomed;
      if (scale >= 0.995F) {
         zoomed = new RectF(crop);
      } else {
         // Pulls top and bottom toward 0.5 by previewScale, which is the opposite direction to
         // fitCropToZoom but about 0.5 instead of the crop's own centre. With scale 0.5, top 0.3
         // and bottom 0.7 become 0.4 and 0.6.
         zoomed = new RectF(crop.left, RangesKt.coerceIn((crop.top - 0.5F) * scale + 0.5F, 0.0F, 1.0F), crop.right, RangesKt.coerceIn((crop.bottom - 0.5F) * scale + 0.5F, 0.0F, 1.0F));
      }

      float left = zoomed.left;
      float top = zoomed.top;
      float right = zoomed.right;
      float bottom = zoomed.bottom;
      // For "1:1" the vertical band from 0.125 to 0.875 is stretched to 0..1, and "9:16" does the
      // same horizontally; any other tag passes through. Example: a top of 0.4 becomes (0.4 -
      // 0.125) / 0.75 ≈ 0.367.
      if (ratio.equals("1:1")) {
         top = (top - 0.125F) / 0.75F;
         bottom = (bottom - 0.125F) / 0.75F;
      } else if (ratio.equals("9:16")) {
         left = (left - 0.125F) / 0.75F;
         right = (right - 0.125F) / 0.75F;
      }

      float clampedLeft = RangesKt.coerceIn(left, 0.0F, 1.0F);
      float clampedTop = RangesKt.coerceIn(top, 0.0F, 1.0F);
      float clampedRight = RangesKt.coerceIn(right, 0.0F, 1.0F);
      float clampedBottom = RangesKt.coerceIn(bottom, 0.0F, 1.0F);
      float width = clampedRight - clampedLeft;
      // After clamping, a crop under 5% of either side, or under 16 px in pixels, is rejected.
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

   /**
    * Called by resetState; it leaves the adjustment, bitmap and phase states alone.
    */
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
      return !Intrinsics.areEqual(aspectRatioLabel, "none");
   }

   public static RectF getCropRect() {
      return (RectF)cropRectFlow.getValue();
   }

   /**
    * True only in the Ready phase, while not loading and with no filter work running, in FILTER
    * mode, and with an active filter that offers at least two LUT filter ids. No active filter
    * counts as zero ids.
    */
   public static boolean isAdjustVisible() {
      if (getState() == CropPhase.Ready && !isLoading() && !isFilterBusy() && editMode == ComposeMode.FILTER) {
         LandscapeComposition filter = getActiveFilter();
         if ((filter != null ? filter.lutFilterIds.size() : 0) >= 2) {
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

   /**
    * Same checks for PALETTE mode with at least two palette candidates, except that isFilterBusy
    * is not checked.
    */
   public static boolean isPaletteReady() {
      if (getState() == CropPhase.Ready && !isLoading() && editMode == ComposeMode.PALETTE) {
         LandscapeComposition filter = getActiveFilter();
         if ((filter != null ? filter.paletteCandidates.size() : 0) >= 2) {
            return true;
         }
      }

      return false;
   }

   /**
    * The tint shows when the palette is ready and isPaletteOff has not been set.
    */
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

   public static LandscapeComposition getActiveFilter() {
      return (LandscapeComposition)activeFilterFlow.getValue();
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

   /**
    * Any mode other than MANUAL counts as editing once a filter is active.
    */
   public static boolean isEditing() {
      return editMode != ComposeMode.MANUAL && getActiveFilter() != null;
   }

   public static boolean hasSavedEdits() {
      return (Boolean)hasSavedEdits.getValue();
   }

   /** The pose the session frames toward, if any; the assist overlay titles its card with the pose's name. */
   public static PersonPose selectedPose;
   /** Set when the user closes the pose card; the overlay then shows the composition title again. */
   public static final MutableState poseDismissed = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

   public static boolean hasPoseTarget() {
      return selectedPose != null;
   }

   public static boolean isBusy() {
      return (Boolean)isBusy.getValue();
   }

   /** The last analysis of the frame and the crop planned from it (CropComposer.kt planInitialCrop). */
   public static SubjectAnalysis analysis;
   public static CropPlan plan;
   /** Set once the user changes the planned crop by hand. */
   public static boolean userAdjusted;
   /** Whether the locked subject is a person, and a group of them. */
   public static boolean isPerson;
   public static boolean isGroup;
   /** Set once the subject reached its goal in the locked circle. */
   public static boolean lockSettled;
   /** The body framing's name and hint, shown while coaching. */
   public static final MutableState<String> framingLabelState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
   /** Where the user last touched the preview, in shares of it; null when not touched. */
   public static final MutableState<PointF> touchPointState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
   /** The face the session tracks from frame to frame, and the zoom it was found at. */
   public static PoseBox trackedFaceBox;
   public static Float trackedZoom;

   /**
    * Clears the tracked face and its zoom together; resetState does not call this method.
    */
   public static void resetTracking() {
      trackedFaceBox = null;
      trackedZoom = null;
   }
}
