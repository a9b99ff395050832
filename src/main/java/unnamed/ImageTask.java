package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ImageTask implements n91 {
    public final Object first;
    public final int kind;

    public ImageTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final Object second;

    /**
     * Argument order is reversed here: the controller goes into first and the task into second.
     */
    public ImageTask(PhotoCaptureTask photoCaptureTask, CameraController cameraController) {
        this.kind = 9;
        this.second = photoCaptureTask;
        this.first = cameraController;
    }
    /**
     * ll is not stored; kind 17 takes the default branch.
     */
    public ImageTask(ll3 ll, vf first, kd second) {
        this.kind = 17;
        this.first = first;
        this.second = second;
    }

    /**
     * Dispatches on kind; first and second must hold the types each branch casts to, or the cast
     * throws.
     */
    @Override
    public final Object invoke() {
        try {
            int kind = this.kind;
            Object result = null;
            boolean flag = true;
            int zero = 0;
            switch (kind) {
                case 0: {
                    CameraController controller = (CameraController) this.first;
                    ZoomTimeoutTask task = (ZoomTimeoutTask) this.second;
                    controller.mainHandler.post(task);
                    return Unit.INSTANCE;
                }
                case 1: {
                    CameraController controller = (CameraController) this.first;
                    byte[] bytes = (byte[]) this.second;
                    controller.getClass();
                    // Decodes a single frame with its orientation applied.
                    return CameraController.decodeOriented(bytes);
                }
                case 2: {
                    CameraController controller = (CameraController) this.first;
                    CompletionCallback callback = (CompletionCallback) this.second;
                    // Cleared before the callback runs, so the callback already sees no pending
                    // result.
                    controller.awaitingResult = false;
                    callback.invoke();
                    return Unit.INSTANCE;
                }
                case 3: {
                    CameraController controller = (CameraController) this.first;
                    ZoomTimeoutTask task = (ZoomTimeoutTask) this.second;
                    controller.mainHandler.post(task);
                    return Unit.INSTANCE;
                }
                case 4: {
                    CameraController controller = (CameraController) this.first;
                    CameraReadyCallback callback = (CameraReadyCallback) this.second;
                    // Runs the ready callback 150 ms later, not at once.
                    controller.mainHandler.postDelayed(callback, 150L);
                    return Unit.INSTANCE;
                }
                case 5: {
                    CameraController controller = (CameraController) this.first;
                    ZoomTimeoutTask task = (ZoomTimeoutTask) this.second;
                    controller.mainHandler.post(task);
                    return Unit.INSTANCE;
                }
                case 6: {
                    CameraController controller = (CameraController) this.first;
                    ZoomTimeoutTask task = (ZoomTimeoutTask) this.second;
                    controller.mainHandler.post(task);
                    return Unit.INSTANCE;
                }
                case 7: {
                    CameraController controller = (CameraController) this.first;
                    ZoomTimeoutTask task = (ZoomTimeoutTask) this.second;
                    controller.mainHandler.post(task);
                    return Unit.INSTANCE;
                }
                case 8: {
                    CameraController controller = (CameraController) this.first;
                    ArrayList list = (ArrayList) this.second;
                    // An empty list throws here; the first frame is always required.
                    Object o1 = list.get(0);
                    o1.getClass();
                    byte[] bs = (byte[]) o1;
                    controller.getClass();
                    int orientation = 0;
                    try {
                        // An unreadable orientation leaves 0, so the bitmap is kept unrotated.
                        orientation = new o01(new ByteArrayInputStream(bs)).n();
                    } catch (Exception e) {
                    }
                    Bitmap bitmap = FormatType.decoder.decode(list);
                    Bitmap bitmap1;
                    if (bitmap != null) {
                        bitmap1 = CameraController.rotateBitmap(bitmap, orientation);
                    } else {
                        Object o2 = list.get(0);
                        o2.getClass();
                        // When the multi-frame decode yields null, only the first frame is
                        // decoded.
                        bitmap1 = CameraController.decodeOriented((byte[]) o2);
                    }
                    return bitmap1;
                }
                case 9: {
                    PhotoCaptureTask task = (PhotoCaptureTask) this.second;
                    CameraController controller = (CameraController) this.first;
                    // On failure h.q is called and null is returned.
                    Bitmap bitmap = FormatType.decoder.decode(task.burstFrames);
                    if (bitmap != null) {
                        result = controller.rotateMirror(bitmap, task.lastRotation);
                    } else {
                        h.q("照片解码失败");
                    }
                    return result;
                }
                case 10: {
                    CameraController controller = (CameraController) this.first;
                    pj1 proxy = (pj1) this.second;
                    try {
                        // Only the first plane's bytes are decoded.
                        ByteBuffer buffer = proxy.g()[0].d();
                        buffer.getClass();
                        int remaining = buffer.remaining();
                        byte[] bs = new byte[remaining];
                        buffer.get(bs);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bs, 0, remaining);
                        if (bitmap == null) {
                            throw new IllegalStateException("照片解码失败");
                        }
                        return controller.rotateMirror(bitmap, proxy.y().d());
                    } finally {
                        // The image is closed on every path, including a failed decode.
                        proxy.close();
                    }
                }
                case 11: {
                    ThrottleLock lock = (ThrottleLock) this.first;
                    PendingAction action = (PendingAction) this.second;
                    // The action runs only while the counter is zero; otherwise it is dropped, not
                    // queued.
                    if (((AtomicCounter) lock.counter).get() == 0) {
                        action.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    x82 map = (x82) this.first;
                    uh0 consumer = (uh0) this.second;
                    Object[] keys = map.b;
                    long[] meta = map.a;
                    int last = meta.length - 2;
                    // Walks the metadata words eight slots at a time and passes every occupied slot on.
                    if (last >= 0) {
                        int index = 0;
                        while (true) {
                            long word = meta[index];
                            // A word equal to 0x8080808080808080 after this mask has no occupied
                            // slot, so the whole group of eight is skipped.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Eight slots per word, except seven for the last one: index ==
                                // last gives 8 - 1.
                                int count = 8 - (~(index - last) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    // A control byte below 128 marks an occupied slot; key index
                                    // is word index times 8 plus slot, e.g. word 2, slot 3 is key
                                    // 19.
                                    if ((0xffL & word) < 128L) {
                                        consumer.A(keys[(index << 3) + slot]);
                                    }
                                    word >>= 8;
                                }
                                // Fewer than eight slots means the last word was just read.
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (index == last) {
                                break;
                            }
                            index++;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    ye3 holder = (ye3) this.first;
                    List streams = (List) this.second;
                    o20 wrapper = holder.m;
                    rn tag = nd3.a;
                    wrapper.getClass();
                    // True only on API 33 and later, with a non-empty use-case list that contains
                    // every stream's use case.
                    if (Build.VERSION.SDK_INT >= 33) {
                        long[] useCases = (long[]) wrapper.a(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES);
                        if (useCases != null && useCases.length != 0) {
                            HashSet set = new HashSet<>();
                            for (long useCase : useCases) {
                                set.add(useCase);
                            }
                            Iterator iterator = streams.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    // An empty stream list also yields true once the use-case set
                                    // is non-empty.
                                    return flag;
                                }
                            } while (set.contains(((df3) iterator.next()).c.a));
                        }
                    }
                    flag = false;
                    return flag;
                }
                case 14: {
                    Context context = (Context) this.first;
                    TextClassification classification = (TextClassification) this.second;
                    String text = classification.getText();
                    // The request code is the text's hash, or 0 when there is no text.
                    PendingIntent activity = PendingIntent.getActivity(context, text != null ? text.hashCode() : zero, classification.getIntent(), 201326592);
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            // On API 34 and later a cancelled intent is logged and not thrown;
                            // below that the exception propagates.
                            activity.send(ik2.b(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e);
                        }
                    } else {
                        activity.send();
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    CoroutineScope scope = (CoroutineScope) this.first;
                    p91 callback = (p91) this.second;
                    // Launches the wrapped action in the given scope and returns without waiting
                    // for it.
                    ii.G(scope, null, new Action(callback, null, 16), 1);
                    return Unit.INSTANCE;
                }
                case 16: {
                    // Computes the packed position for the selection handle, or the unspecified value.
                    mk3 holder = (mk3) this.first;
                    long lensPacked = ((ln1) ((c92) this.second).getValue()).a;
                    vb2 point = holder.i();
                    // Stays at this value whenever any lookup below fails.
                    long l = 9205357640488583168L;
                    if (point != null) {
                        long a2 = point.a;
                        wf region = holder.m();
                        if (region != null && region.b.length() != 0) {
                            je1 focusMode = (je1) holder.q.getValue();
                            int i1;
                            if (focusMode == null) {
                                i1 = -1;
                            } else {
                                i1 = ok3.$SwitchMap$unnamed$je1[focusMode.ordinal()];
                            }
                            if (i1 != -1) {
                                long l1;
                                if (i1 != 1 && i1 != 2) {
                                    if (i1 != 3) {
                                        h.c();
                                        // An unexpected focus mode calls h.c() and returns null,
                                        // not a packed value.
                                        return result;
                                    }
                                    long b1 = holder.n().b;
                                    int c = ql3.c;
                                    l1 = b1 & 0xffffffffL;
                                } else {
                                    long b1 = holder.n().b;
                                    int c = ql3.c;
                                    l1 = b1 >> 32;
                                }
                                int i2 = (int) l1;
                                bw1 binding = holder.d;
                                if (binding != null) {
                                    il3 info = binding.d();
                                    if (info != null) {
                                        bw1 binding1 = holder.d;
                                        if (binding1 != null) {
                                            wf region1 = binding1.a.a;
                                            if (region1 != null) {
                                                // The mapped offset is clamped into 0..text length
                                                // before the line is looked up.
                                                int i3 = go2.i(holder.b.h(i2), 0, region1.b.length());
                                                float intBitsToFloat = Float.intBitsToFloat((int) (info.d(a2) >> 32));
                                                hl3 layout = info.a;
                                                u72 line = layout.b;
                                                int d2 = line.d(i3);
                                                float e = layout.e(d2);
                                                float f = layout.f(d2);
                                                float h1 = go2.h(intBitsToFloat, Math.min(e, f), Math.max(e, f));
                                                // A zero size, or a pointer within half the size's
                                                // high 32-bit width of the clamped x, is accepted;
                                                // width 40 allows 20.
                                                if (ln1.a(lensPacked, 0L) || !(Math.abs(intBitsToFloat - h1) > (int) (lensPacked >> 32) / 2)) {
                                                    float f1 = line.f(d2);
                                                    float f2 = (line.b(d2) - f1) / 2.0F + f1;
                                                    // Packs the clamped x into the high 32 bits and the
                                                    // line's vertical midpoint into the low 32 bits as
                                                    // raw float bits.
                                                    l = (long) Float.floatToRawIntBits(h1) << 32 | Float.floatToRawIntBits(f2) & 0xffffffffL;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    result = new vb2(l);
                    return result;
                }
                default: {
                    vf holder = (vf) this.first;
                    kd callback = (kd) this.second;
                    yx1 value = (yx1) holder.a;
                    // Only xx1 values reach the callback, and an IllegalArgumentException from it
                    // is swallowed.
                    if (value instanceof xx1) {
                        try {
                            callback.a(((xx1) value).a);
                        } catch (IllegalArgumentException e) {
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves invoke unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
