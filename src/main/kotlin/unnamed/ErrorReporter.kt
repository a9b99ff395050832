/*
 * Throws NoWhenBranchMatchedException; the Nothing return type ends the caller's branch.
 */
package unnamed

object ErrorReporter {
    @JvmStatic fun noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()
}
