/*
 * Runs one captured bitmap through a fixed pipeline: auto-enhance, a center crop by zoom, then
 * either a rotated user crop rectangle or an aspect crop keyed on fileName, an optional
 * CaptionRenderer.drawTimestamp pass, and an optional caption styling pass. The constructor
 * captures every setting once, and invoke applies them to the bitmap it is given. After each
 * stage, the previous intermediate bitmap is recycled when the stage returned a different object,
 * but the caller's input is never recycled. Frame info for captions is built at most once and
 * stored in the shared holder, so later invocations that share that holder reuse it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.location.Location;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class BitmapTransformer implements Function1 {
   public final CameraController filter;
   public final float radius;
   public final RectF clipRect;
   public final int cropMode;
   public final String fileName;
   public final boolean grayscale;
   public final boolean withMetadata;
   /**
    * Shared mutable reference that caches the FrameInfo across invocations; it starts empty and is
    * filled on the first metadata pass.
    */
   public final ObjectRef holder;
   public final Location location;
   public final CameraParams sourceInfo;
   public final long timestamp;
   public final boolean highPriority;
   public final CaptionStyle metadata;

   public BitmapTransformer(CameraController filter, float radius, RectF clipRect, int cropMode, String fileName, boolean grayscale, boolean withMetadata, ObjectRef holder, Location location, CameraParams sourceInfo, long timestamp, boolean highPriority, CaptionStyle metadata) {
      this.filter = filter;
      this.radius = radius;
      this.clipRect = clipRect;
      this.cropMode = cropMode;
      this.fileName = fileName;
      this.grayscale = grayscale;
      this.withMetadata = withMetadata;
      this.holder = holder;
      this.location = location;
      this.sourceInfo = sourceInfo;
      this.timestamp = timestamp;
      this.highPriority = highPriority;
      this.metadata = metadata;
   }

   @Override
   public final Object invoke(Object input) {
      CameraController filter = this.filter;
      float radius = this.radius;
      RectF clipRect = this.clipRect;
      int cropMode = this.cropMode;
      String fileName = this.fileName;
      boolean grayscale = this.grayscale;
      boolean withMetadata = this.withMetadata;
      ObjectRef holder = this.holder;
      Location location = this.location;
      CameraParams sourceInfo = this.sourceInfo;
      long timestamp = this.timestamp;
      boolean highPriority = this.highPriority;
      CaptionStyle metadata = this.metadata;
      Bitmap bitmap = (Bitmap)input;
      // Dereferences the input so a null bitmap fails here with a NullPointerException before any
      // work is done.
      bitmap.getClass();
      Bitmap bitmap1 = PhotoEnhancer.INSTANCE.autoEnhance(bitmap);
      filter.getClass();
      Bitmap bitmap2 = CameraController.cropCenterByZoom(bitmap1, radius);
      // intermediate bitmaps are recycled unless they are the caller's input
      if (bitmap2 != bitmap1 && bitmap1 != bitmap) {
         bitmap1.recycle();
      }

      Bitmap bitmap3;
      if (clipRect != null) {
         EditorState editor = EditorState.INSTANCE;
         // The rectangle is rotated using cropMode and whether the current bitmap is landscape;
         // for example, a 4000x3000 bitmap passes true and a 3000x4000 one passes false.
         bitmap3 = EditorState.cropBitmap(bitmap2, EditorState.rotateRect(clipRect, cropMode, bitmap2.getWidth() > bitmap2.getHeight()), fileName);
      } else {
         bitmap3 = CameraController.cropToAspect(fileName, bitmap2);
      }

      // Recycles the zoom-cropped bitmap only when it is not the caller's input and the crop step
      // produced a new object, so the bitmap still in use is never freed.
      if (bitmap2 != bitmap && bitmap3 != bitmap2) {
         bitmap2.recycle();
      }

      if (grayscale) {
         CaptionRenderer utils = CaptionRenderer.INSTANCE;
         bitmap3 = CaptionRenderer.drawTimestamp(bitmap3);
      }

      if (withMetadata) {
         // Reuses frame info cached by an earlier call; only when the holder is still empty is it
         // built from the location, camera params, timestamp and priority flag.
         FrameInfo frameInfo = (FrameInfo)holder.element;
         if (frameInfo == null) {
            CaptionRenderer utils = CaptionRenderer.INSTANCE;
            frameInfo = CaptionRenderer.buildPhotoInfo(filter.appContext, location, sourceInfo, timestamp, highPriority);
            holder.element = frameInfo;
         }

         CaptionRenderer utils = CaptionRenderer.INSTANCE;
         String caption = CaptionRenderer.sourceText;
         // When the static CaptionRenderer.sourceText is set, the caption is attached through
         // FrameInfo.withCaption; otherwise the cached info is used as is.
         FrameInfo info = caption != null ? FrameInfo.withCaption(frameInfo, caption) : frameInfo;
         return CaptionRenderer.applyStyle(filter.appContext, bitmap3, metadata, info, true);
      } else {
         return bitmap3;
      }
   }
}
