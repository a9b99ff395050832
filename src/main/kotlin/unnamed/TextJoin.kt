package unnamed

/** The four-part string concatenation ComposeLambda kind 1 builds its badge with ("已选 " + label + " · " + previous). */
object TextJoin {
    @JvmStatic fun concat(a: String?, b: String?, c: String?, d: String?): String = a + b + c + d
}
