package unnamed

object CollectionText {
    /** joinToString(separator, prefix, postfix, transform) with the Kotlin default mask: bit 2 prefix, bit 3 postfix, bit 4 limit, bit 5 truncated take the defaults. */
    @JvmStatic fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Function1<Any?, CharSequence>?, mask: Int): String =
        items.joinToString(separator, if (mask and 2 != 0 || prefix == null) "" else prefix, if (mask and 4 != 0 || postfix == null) "" else postfix, transform = transform)
}
