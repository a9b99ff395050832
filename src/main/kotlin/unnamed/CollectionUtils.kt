package unnamed

object CollectionUtils {
    /** Iterable.max() of the preferred resolutions; with the list in ascending order that is its last element. */
    @JvmStatic fun lastElement(items: Iterable<Comparable<Any>>): Comparable<Any> = items.max()
    /** The resolution ComposeLambda kind 1 falls back to when no saved quality matches: the largest, as lastElement. */
    @JvmStatic fun pickElement(items: Iterable<Comparable<Any>>): Comparable<Any> = items.max()
    /** list.getOrNull(index) with the index first, as UriCollectorHandler calls it. */
    @JvmStatic fun getOrNull(index: Int, list: List<Any?>): Any? = list.getOrNull(index)
    /** Iterable.joinToString's default-argument form, as LabelListItemRenderer calls it (mask 2 prefix, 4 postfix, 32 transform). */
    @JvmStatic fun joinToString(items: Iterable<Any?>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: ((Any?) -> CharSequence)?, mask: Int): String =
        items.joinToString(separator, if (mask and 2 != 0) "" else prefix ?: "", if (mask and 4 != 0) "" else postfix ?: "", transform = if (mask and 32 != 0) null else transform)
}
