/*
 * Acts on one target object in two ways. d() treats it as CameraParams and hands each item
 * selected from its registry to its handler. e() treats it as ga4 and forwards the reader's latest
 * image. The target must match the method called, or the cast fails.
 */
package unnamed;

import java.util.Iterator;

public final class ZslImageListener implements en1, up3 {

    public final Object target;

    public ZslImageListener(Object obj) {
        this.target = obj;
    }

    public Object d() {
        CameraParams params = (CameraParams) this.target;
        Iterator it = ((Iterable) ((ItemRegistry) params.registry).select(new ThrowHelper(2))).iterator();
        while (it.hasNext()) {
            ((ItemHandler) params.handler).handle((RegistryItem) it.next(), 1, false);
        }
        return null;
    }

    public void e(fn1 reader) {
        ga4 zslControl = (ga4) this.target;
        try {
            dn1 image = reader.f();
            // A null image means none is available, and nothing is forwarded.
            if (image != null) {
                zslControl.c.e(image);
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException while acquiring is logged and dropped, so the listener
            // survives.
            dp0.u("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
    }
}
