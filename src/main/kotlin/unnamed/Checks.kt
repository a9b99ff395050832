package unnamed

object Checks {
    /** Int.sp as the packed TextUnit value. */
    @JvmStatic fun textSize(value: Int): Long = cw2.m(value)
}
