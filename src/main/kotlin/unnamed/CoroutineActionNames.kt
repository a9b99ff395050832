/*
 * Short aliases for Kotlin function, continuation and pair types, coroutine scope, channel and
 * Deferred types, and Compose MutableState.
 */
package unnamed

// Short names the first-commit Kotlin (CoroutineAction.kt) uses for served library types.
typealias fd1<P1, P2, R> = Function2<P1, P2, R>
typealias pc1<R> = Function0<R>
typealias gm0<T> = kotlin.coroutines.Continuation<T>
typealias nn0 = kotlinx.coroutines.CoroutineScope
typealias ld2<T> = androidx.compose.runtime.MutableState<T>
typealias pc0<E> = kotlinx.coroutines.channels.ReceiveChannel<E>
typealias lx<E> = kotlinx.coroutines.channels.ChannelIterator<E>
/**
 * br0 and dr0 both alias Deferred, so they are interchangeable.
 */
typealias br0<T> = kotlinx.coroutines.Deferred<T>
typealias dr0<T> = kotlinx.coroutines.Deferred<T>
typealias mm2<A, B> = Pair<A, B>
