package unnamed

object ValueChecks {
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
