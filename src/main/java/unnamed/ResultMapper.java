/*
 * Maps a result, either on its own or with a ResultContext.
 */
package unnamed;

public interface ResultMapper {
    Object mapResult(Object obj);

    Object applyWith(ResultContext context, Object obj);
}
