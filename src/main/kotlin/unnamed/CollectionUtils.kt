package unnamed

object CollectionUtils {
    /** Iterable.max() of the preferred resolutions; with the list in ascending order that is its last element. */
    @JvmStatic fun lastElement(items: Iterable<Comparable<Any>>): Comparable<Any> = items.max()
    /** The resolution ComposeLambda kind 1 falls back to when no saved quality matches: the largest, as lastElement. */
    @JvmStatic fun pickElement(items: Iterable<Comparable<Any>>): Comparable<Any> = items.max()
    /** list.getOrNull(index) with the index first, as UriCollectorHandler calls it. */
    @JvmStatic fun getOrNull(index: Int, list: List<Any?>): Any? = list.getOrNull(index)
}
