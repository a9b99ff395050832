/*
 * Runs a captured photo through a background pipeline. It gets the bitmap, crops it with
 * CameraController.cropToAspect using the file path, applies an optional post-processor, saves it
 * with the location and posts the outcome to the main executor. The two guarded stages share one
 * failure path: any Throwable, OutOfMemoryError included, is logged, recorded as a breadcrumb,
 * reported and handed to the error callback on the main executor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.util.Log;

import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class PhotoProcessTask implements Runnable {
   public final Function0 bitmapSource;
   public final CameraController camera;
   public final String filePath;
   public final Function1 postProcessor;
   public final Executor mainExecutor;
   public final Location location;
   public final TaskDispatcher onDone;
   public final MultiTaskRunnable photoCallback;
   public final Function1 successCallback;
   public final Function1 errorCallback;

   public PhotoProcessTask(Function0 bitmapSource, CameraController camera, String filePath, Function1 postProcessor, Executor mainExecutor, Location location, TaskDispatcher onDone, MultiTaskRunnable photoCallback, Function1 successCallback, Function1 errorCallback) {
      this.bitmapSource = bitmapSource;
      this.camera = camera;
      this.filePath = filePath;
      this.postProcessor = postProcessor;
      this.mainExecutor = mainExecutor;
      this.location = location;
      this.onDone = onDone;
      this.photoCallback = photoCallback;
      this.successCallback = successCallback;
      this.errorCallback = errorCallback;
   }

   @Override
   public final void run() {
      Function0 bitmapSource = this.bitmapSource;
      CameraController camera = this.camera;
      String filePath = this.filePath;
      Executor mainExecutor = this.mainExecutor;
      Location location = this.location;
      TaskDispatcher onDone = this.onDone;
      MultiTaskRunnable photoCallback = this.photoCallback;
      Function1 successCallback = this.successCallback;
      Function1 errorCallback = this.errorCallback;

      Throwable failure;
      // Leaving this labeled block, by the break or by the second catch, leads to the failure
      // path; only success returns early.
      processing: {
         Bitmap cropped;
         try {
            Bitmap source = (Bitmap) bitmapSource.invoke();
            cropped = CameraController.cropToAspect(filePath, source);
            // The source is recycled only when cropping returned a different bitmap; if the source
            // itself came back, recycling it would destroy the image still being processed.
            if (cropped != source) {
               source.recycle();
            }
         } catch (Throwable t) {
            failure = t;
            break processing;
         }

         Function1 postProcessor = this.postProcessor;
         try {
            Bitmap result;
            // A missing post-processor, or one that returns null, keeps the cropped bitmap as the
            // result.
            if (postProcessor == null || (result = (Bitmap) postProcessor.invoke(cropped)) == null) {
               result = cropped;
            }

            // onDone is queued on the main executor before the save starts, so it does not wait
            // for the saved URI.
            mainExecutor.execute(new FallbackTask(onDone, 1));
            Uri uri = camera.saveCapture(result, location);
            if (result != cropped) {
               cropped.recycle();
            }

            mainExecutor.execute(new SaveCompletionTask(photoCallback, uri, successCallback, errorCallback, 0));
            return;
         } catch (Throwable t) {
            failure = t;
         }
      }

      Log.e("MolaCamera", "裸路径处理照片失败", failure);

      // The breadcrumb and report calls are each wrapped so that a failure in either cannot stop
      // the error callback below.
      try {
         CoroutineScope scope = AppLogger.crashSaveScope;
         String simpleName = failure.getClass().getSimpleName();
         AppLogger.addBreadcrumb("裸路径成片失败 " + simpleName + " " + CameraController.memoryUsage());
      } catch (Throwable ignored) {
      }

      try {
         CoroutineScope scope = AppLogger.crashSaveScope;
         AppLogger.reportException(camera.appContext, failure instanceof OutOfMemoryError ? "photo_process_oom" : "photo_process_failed", "成片处理失败 ".concat(camera.describeState2()), failure);
      } catch (Throwable ignored) {
      }

      mainExecutor.execute(new ErrorCallbackRunnable(errorCallback, failure, 1));
   }
}
