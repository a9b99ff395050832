/*
 * Adds nothing to WorkRequestBase; passes the UUID, work spec and string set straight through.
 */
package unnamed;

import java.util.HashSet;
import java.util.UUID;

public final class TaggedWorkRequest extends WorkRequestBase {
    public TaggedWorkRequest(UUID uuid, WorkSpecRecord workSpec, HashSet strings) {
        super(uuid, workSpec, strings);
    }
}
