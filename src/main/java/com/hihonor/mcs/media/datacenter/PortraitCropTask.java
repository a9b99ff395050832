/*
 * Posts the outcome of a portrait crop to its callback as a Runnable; the two constructors take
 * the same arguments in opposite order, and that order alone decides whether run reports failure
 * or success.
 */
package com.hihonor.mcs.media.datacenter;

import com.hihonor.mcs.media.datacenter.thumbmanager.LocalPortraitCropCallback;
import com.hihonor.mcs.media.datacenter.thumbmanager.PortraitCropResult;

public final class PortraitCropTask
  implements Runnable
{
  // Set by the constructor used: 0 for (callback, result), 1 for (result, callback)
  public final int kind;
  public final LocalPortraitCropCallback callback;
  public final PortraitCropResult result;
  
  public PortraitCropTask(LocalPortraitCropCallback callback, PortraitCropResult result) {
    this.kind = 0;
    this.callback = callback;
    this.result = result;
  }
  
  @Override
  public final void run() {
    switch (kind) {
      // kind 0 comes from the (callback, result) constructor; any other value reports success.
      case 0:
        PortraitCropManager.notifyCropFailure(callback, result);
        break;
      default:
        PortraitCropManager.notifyCropSuccess(callback, result);
    }
  }
  
  public PortraitCropTask(PortraitCropResult result, LocalPortraitCropCallback callback) {
    this.kind = 1;
    this.result = result;
    this.callback = callback;
  }
}
