package unnamed

object mm3 {
    /** CharSequence.indexOf(char, startIndex) with the Kotlin default mask: bit 2 leaves startIndex at 0. */
    @JvmStatic fun M(text: CharSequence, char: Char, startIndex: Int, mask: Int): Int = text.indexOf(char, if (mask and 2 != 0) 0 else startIndex)
    /** CharSequence.lastIndexOf(char, startIndex) with the Kotlin default mask: bit 2 leaves startIndex at lastIndex. */
    @JvmStatic fun R(text: CharSequence, char: Char, startIndex: Int, mask: Int): Int = text.lastIndexOf(char, if (mask and 2 != 0) text.lastIndex else startIndex)
}
