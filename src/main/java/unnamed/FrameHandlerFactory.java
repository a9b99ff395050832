/*
 * Handler factory that ignores the frame spec and options and returns a new ProviderHolder on each
 * call.
 */
package unnamed;

public final class FrameHandlerFactory
  implements HandlerFactory
{

  public FrameHandlerFactory(){}

  @Override
  public final FrameHandler create(FrameSpec frameSpec, FrameOptions frameOptions)
  {
    return new ProviderHolder();
  }

}
