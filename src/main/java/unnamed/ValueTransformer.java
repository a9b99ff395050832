package unnamed;

import kotlin.coroutines.Continuation;

/**
 * transform receives a Continuation along with the value, while unwrap takes only the value.
 */
public interface ValueTransformer {
    Object transform(Continuation continuation, Object obj);

    Object unwrap(Object obj);
}
