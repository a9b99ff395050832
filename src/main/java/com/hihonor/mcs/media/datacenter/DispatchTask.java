/*
 * Wraps a deferred failure report as a Runnable so it can be posted and run later; kind chooses
 * PortraitCropManager or ThumbnailManager, and target and payload are cast to that manager's types
 * when run.
 */
package com.hihonor.mcs.media.datacenter;

import com.hihonor.mcs.media.datacenter.thumbmanager.LocalPortraitCropCallback;
import com.hihonor.mcs.media.datacenter.thumbmanager.ThumbRequest;
import com.hihonor.mcs.media.datacenter.thumbmanager.ThumbResultCallback;

public final class DispatchTask
  implements Runnable
{
  // 0 reports a portrait crop request, anything else a thumbnail request
  public final int kind;
  public final Object target;
  public final Object payload;
  public final int mode;
  
  public DispatchTask(Object target, Object payload, int mode, int kind)
  {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
    this.mode = mode;
  }

  @Override
  public final void run() {
    // A target or payload of another type makes the cast throw ClassCastException only when run.
    switch (kind) {
      case 0:
        PortraitCropManager.reportCropRequestFailed((LocalPortraitCropCallback) target, (String) payload, mode);
        break;
      default:
        ThumbnailManager.reportThumbRequestFailed((ThumbResultCallback) target, (ThumbRequest) payload, mode);
    }
  }
}
