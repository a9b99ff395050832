/*
 * A Runnable whose work is chosen by kind, and only kind 0 does anything. For kind 0, target is a
 * String. If it equals the current LUT id, the "original" LUT is loaded. BeautyItemSet is then
 * reset either way.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.hardware.camera2.CameraDevice;
import android.os.Trace;
import android.view.ActionMode;


import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.LinkedHashSet;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable3(Object t, int kind) {
        this.kind = kind;
        this.target = t;
    }



    @Override
    public void run() {
        switch (kind) {
            case 0: {
                String s = (String) this.target;
                // A null target skips the LUT comparison but still reaches the reset.
                if (s != null && Intrinsics.areEqual(AdjustmentStore.getLutId(), s)) {
                    AdjustmentStore.loadLut("original");
                }
                BeautyItemSet.reset();
                return;
            }
        }
    }
}
