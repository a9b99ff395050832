/*
 * Abstract layout coordinator that also provides errors and shares one default error.
 */
package unnamed;

public abstract class AbstractCameraBinding extends LayoutNodeCoordinator implements ErrorProvider {
  public static final FontRequestConfig DEFAULT_ERROR = new FontRequestConfig(16);
}
