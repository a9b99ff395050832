/*
 * A zero-argument callback that captures a session, an action, zoom flags, a timeout in
 * milliseconds and a listener. When invoked, it forwards all five to session.execute and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SessionAction implements Function0 {
    public final SessionOwner session;
    public final ZoomFlags state;
    public final Function0 action;
    public final long timeoutMs;
    public final SessionListener listener;

    public SessionAction(SessionOwner session, Function0 action, ZoomFlags state, long timeoutMs, SessionListener listener) {
        this.session = session;
        this.action = action;
        this.state = state;
        this.timeoutMs = timeoutMs;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        // Argument order differs from the constructor's: here the action comes before the state
        // and the timeout.
        this.session.execute(this.action, this.state, this.timeoutMs, this.listener);
        return Unit.INSTANCE;
    }
}
