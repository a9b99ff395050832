/*
 * Abstract base implementing PhotoSource, adding no state or behaviour.
 */
package unnamed;

public abstract class AbstractPhotoSource implements PhotoSource {}
