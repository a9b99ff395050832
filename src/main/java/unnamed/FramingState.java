package unnamed;

import java.util.List;

/**
 * The faces the framing picker offers in one scan session, with the portrait evidence they were
 * found with; handled once a pick was taken from it.
 */
public final class FramingState {
    public final int sessionId;
    public final List records;
    public final PortraitEvidence evidence;
    public boolean handled;

    public FramingState(int sessionId, List records, PortraitEvidence evidence) {
        this.sessionId = sessionId;
        this.records = records;
        this.evidence = evidence;
    }
}
