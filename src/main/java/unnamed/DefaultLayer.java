/*
 * Coroutine on BaseCoroutine that also acts as a DeferredResult.
 */
package unnamed;

public class DefaultLayer extends BaseCoroutine implements DeferredResult {
	public DefaultLayer(ExecutionContext context, boolean flag) {
		super(context, flag);
	}
}
