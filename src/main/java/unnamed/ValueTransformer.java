package unnamed;

/**
 * transform receives a gm0 along with the value, while unwrap takes only the value.
 */
public interface ValueTransformer {
    Object transform(gm0 continuation, Object obj);

    Object unwrap(Object obj);
}
