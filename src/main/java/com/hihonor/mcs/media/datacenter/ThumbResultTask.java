/*
 * Carries a thumbnail result and its callback as a Runnable and, when run, hands both to
 * ThumbnailManager as a failure notice when kind is 0 or as a success notice for any other kind.
 */
package com.hihonor.mcs.media.datacenter;

import com.hihonor.mcs.media.datacenter.thumbmanager.ThumbResultCallback;
import com.hihonor.mcs.media.datacenter.thumbmanager.ThumbResultData;

public final class ThumbResultTask
  implements Runnable
{
  // Selects which ThumbnailManager notification is dispatched
  public final int kind;
  public final ThumbResultCallback callback;
  public final ThumbResultData data;
  
  public ThumbResultTask(ThumbResultCallback callback, ThumbResultData data, int kind)
  {
    this.kind = kind;
    this.callback = callback;
    this.data = data;
  }
  
  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ThumbnailManager.notifyThumbFailure(callback, data);
        break;
      default:
        ThumbnailManager.notifyThumbSuccess(callback, data);
        break;
    }
  }
}
