/*
 * Wraps Kotlin's listOf, so vararg callers get a read-only List.
 */
package unnamed

object ListFactory {
    @JvmStatic fun listOf(vararg elements: Any?): List<Any?> = kotlin.collections.listOf(*elements)
}
