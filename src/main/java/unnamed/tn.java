/*
 * Encodes an ow3 by adding its a and b values to the ag2 context under the field descriptors
 * "startMs" and "endMs", shared through the singleton a. Each descriptor carries an ll tag, 1 for
 * start and 2 for end, in a map keyed by cz2.class.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class tn implements zf2 {
    public static final tn a = new tn();
    public static final g51 b;
    public static final g51 c;

    static {
        ll startTag = new ll(1);
        HashMap map = new HashMap();
        map.put(cz2.class, startTag);
        b = new g51("startMs", e00.r(map));
        ll endTag = new ll(2);
        HashMap map2 = new HashMap();
        map2.put(cz2.class, endTag);
        c = new g51("endMs", e00.r(map2));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ow3 window = (ow3) obj;
        ag2 context = (ag2) obj2;
        context.add(b, window.a);
        context.add(c, window.b);
    }
}
