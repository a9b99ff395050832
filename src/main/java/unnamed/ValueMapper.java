/*
 * Single-method contract that turns one object into another.
 */
package unnamed;

public interface ValueMapper {
    /**
     * 将输入值映射为输出值。
     */
    Object apply(Object input);
}
