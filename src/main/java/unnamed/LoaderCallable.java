/*
 * Callable that loads a font synchronously through FontLoader on whichever thread calls it. Kind 0
 * wraps a single FontItem payload into a one-element unmodifiable list. Any other kind passes the
 * payload as a list and turns any Throwable into LoadResult(-3).
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class LoaderCallable implements Callable {

    public final int kind;

    public final String name;

    public final Context context;

    public final Object payload;

    public final int mode;

    public LoaderCallable(String name, Context context, Object payload, int mode, int kind) {
        this.kind = kind;
        this.name = name;
        this.context = context;
        this.payload = payload;
        this.mode = mode;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                Object[] items = {(FontItem) payload};
                ArrayList list = new ArrayList<>(1);
                Object item = items[0];
                // A null payload throws NullPointerException here, and kind 0 has no catch, so the
                // exception reaches the caller.
                Objects.requireNonNull(item);
                list.add(item);
                return FontLoader.loadFontSync(name, context, Collections.unmodifiableList(list), mode);
            }
            default:
                try {
                    return FontLoader.loadFontSync(name, context, (List) payload, mode);
                } catch (Throwable t) {
                    return new LoadResult(-3);
                }
        }
    }
}
