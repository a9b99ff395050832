package unnamed

object IterableUtils {
    /** The collection's size, or 10 when the iterable is no collection (the capacity guess of Iterable.map). */
    @JvmStatic fun sizeOfIterable(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}
