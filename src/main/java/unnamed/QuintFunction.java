/*
 * Kotlin Function type with one method that takes five Object arguments and returns an Object.
 */
package unnamed;

import kotlin.Function;

public interface QuintFunction extends Function {
    Object apply(Object o, Object o2, Object o3, Object o4, Object o5);
}
