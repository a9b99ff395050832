@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * SuspendLambda (internal to the Kotlin stdlib) as the first-commit Kotlin extends it: j is create with its arguments
 * swapped, l is invokeSuspend on the raw result (the value, or the failure that throwOnFailure rethrows).
 */
abstract class fp3(arity: Int, completion: Continuation<*>?) : SuspendLambda(arity, completion as Continuation<Any?>?) {
    abstract fun j(completion: Continuation<*>, value: Any?): Continuation<*>

    abstract fun l(o: Any?): Any?

    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = j(completion, value) as Continuation<Unit>

    final override fun invokeSuspend(result: Result<Any?>): Any? = l(result.value)
}
