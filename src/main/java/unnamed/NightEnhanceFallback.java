/*
 * Callback that receives a failure reason string from night enhancement and, once per shared flag,
 * schedules a plain capture on the controller's main handler.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 夜景增强失败时回退到常规拍照；顶部 compareAndSet 保证只回退一次，
// 记录日志并上报后，延迟 150ms 投递常规拍照任务。
public final class NightEnhanceFallback
  implements Function1
{

  public NightEnhanceFallback(
    AtomicBoolean fallbackTriggered,
    CameraController camera,
    FloatUpdateLambda captureCallback,
    String cameraId,
    Function1 onResult,
    Function1 onError,
    TaskDispatcher config,
    Executor executor
  ){
    this.fallbackTriggered = fallbackTriggered;
    this.camera = camera;
    this.captureCallback = captureCallback;
    this.cameraId = cameraId;
    this.onResult = onResult;
    this.onError = onError;
    this.config = config;
    this.executor = executor;
  }

  @Override
  public final Object invoke(Object value)
  {
    // The argument must be a String: null throws at toString, and any other type throws a
    // ClassCastException.
    var reason = (String)value;
    var s = reason.toString();
    // Every instance sharing this AtomicBoolean competes for one transition from false to true, so
    // later or concurrent failures only return Unit.
    if (fallbackTriggered.compareAndSet(false, true)) {
      Log.w("MolaCamera", "夜景增强失败，回退常规拍照：" + s);
      try {
        // Failures while reporting are swallowed, so the fallback capture is still scheduled.
        AppLogger.reportException(camera.context, "night_enhance_fallback", "夜景增强回退：" + s, null);
      } catch (Throwable ignored) {}
      // The delayed task receives all the captured callbacks, the executor and the reason text.
      var task = new DelayedResetTask(captureCallback, camera, cameraId, onResult, onError, config, executor, s);
      camera.mainHandler.postDelayed(task, 150L);
    }
    return Unit.INSTANCE;
  }

  public final AtomicBoolean fallbackTriggered;
  public final CameraController camera;
  public final FloatUpdateLambda captureCallback;
  public final String cameraId;
  public final Function1 onResult;
  public final Function1 onError;
  public final TaskDispatcher config;
  public final Executor executor;

}
