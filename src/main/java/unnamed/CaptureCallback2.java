package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Adds no members to Function1 and is used only as a type.
 */
public interface CaptureCallback2 extends Function1 {}
