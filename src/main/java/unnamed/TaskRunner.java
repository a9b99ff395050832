/*
 * Captures seventeen values when it is built and, each time it is invoked with a Composer, passes
 * all of them together with that Composer to MathUtils.runTask. The fields are final, so every
 * invocation forwards the same captured arguments, and only the Composer changes between calls.
 * The second invocation argument is checked for null and otherwise ignored, and the flags are
 * adjusted just before the call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TaskRunner implements Function2 {
    public final TextFieldValue dispatcher;
    public final Function1 repository;
    public final Modifier3 session;
    public final ThemeColor store;
    public final ThrowHelper source;
    public final Alignment policy;
    public final Analytics config;
    public final Settings2 handler;
    public final ContentFunction callback;
    public final int count;
    public final boolean enabled;
    public final int retries;
    public final int limit;
    public final Formatter options;
    public final Function1 target;
    public final boolean flag;
    public final int flags;

    /**
     * The parameter order differs from the field order. function12 is stored in target, i in
     * retries, i2 in limit, i3 in flags and i4 in count. Keep this mapping in step with the
     * argument order in invoke when changing either one.
     */
    public TaskRunner(TextFieldValue textFieldValue, Function1 function1, Modifier3 modifier3, ThemeColor themeColor, ThrowHelper throwHelper, Function1 function12, Alignment alignment, Analytics analytics, boolean z, int i, int i2, Settings2 settings2, Formatter formatter, boolean z2, ContentFunction contentFunction, int i3, int i4) {
        this.dispatcher = textFieldValue;
        this.repository = function1;
        this.session = modifier3;
        this.store = themeColor;
        this.source = throwHelper;
        this.target = function12;
        this.policy = alignment;
        this.config = analytics;
        this.enabled = z;
        this.retries = i;
        this.limit = i2;
        this.handler = settings2;
        this.options = formatter;
        this.flag = z2;
        this.callback = contentFunction;
        this.flags = i3;
        this.count = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; any other type throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The boxed Integer is only null-checked and its value is unused. flags has its lowest bit
        // forced on before clampToInt, so 6 becomes 7 and 7 stays 7. count goes through clampToInt
        // without that bit.
        MathUtils.runTask(this.dispatcher, this.repository, this.session, this.store, this.source, this.target, this.policy, this.config, this.enabled, this.retries, this.limit, this.handler, this.options, this.flag, this.callback, composer, IntUtils.clampToInt(this.flags | 1), IntUtils.clampToInt(this.count));
        return Unit.INSTANCE;
    }
}
