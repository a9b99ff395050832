package unnamed;

/**
 * Adds no members to CallbackBase and is used only as a type.
 */
public interface CaptureCallback2 extends CallbackBase {}
