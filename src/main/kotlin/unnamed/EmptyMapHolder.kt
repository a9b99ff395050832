/*
 * One shared empty map instance, exposed as a static field.
 */
package unnamed

object EmptyMapHolder {
    @JvmField val INSTANCE: Map<Any?, Any?> = emptyMap()
}
