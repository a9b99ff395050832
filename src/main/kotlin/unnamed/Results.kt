@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

/**
 * kotlin.Result's exceptionOrNull for Java callers holding a boxed result value (the value itself,
 * or the failure kotlin.ResultKt.createFailure made): Java can't call Result's members.
 */
object Results {
    @JvmStatic fun exceptionOrNull(value: Any?): Throwable? = Result<Any?>(value).exceptionOrNull()
}
