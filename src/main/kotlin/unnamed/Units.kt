package unnamed

object Units {
    /** Int.sp as the packed TextUnit value. */
    @JvmStatic fun sp(value: Int): Long = cw2.m(value)
}
