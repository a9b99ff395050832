/*
 * Bridges calls that carry a Composer, changed flags or a default-argument mask to the public
 * Compose and coroutines APIs. Composable targets are wrapped in a @Composable lambda, which is
 * cast to a (Composer, Int) function and invoked with the caller's composer, so the call joins the
 * caller's composition at that point. Coroutine targets cast the raw Function2 blocks to suspend
 * lambdas with a CoroutineScope receiver. A set mask bit, or in most places a null argument, swaps
 * in the library default for that parameter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.createCompositionCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object ia4 {
    /** The scope rememberCoroutineScope() stores in its slot. */
    @JvmStatic fun v(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
    /** LaunchedEffect(key1, key2, block) with the composer last (R8 dropped the changed flags). */
    @JvmStatic fun i(key1: Any?, key2: Any?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, composer: Composer) {
        // Only the Function2 shape is checked by this cast, not its argument types, so a block of
        // the wrong shape shows up only when the effect runs.
        @Suppress("UNCHECKED_CAST") val effect = block as suspend CoroutineScope.() -> Unit
        // Both keys are passed through, so a change to either one cancels the running effect and
        // starts the block again.
        val content: @Composable () -> Unit = { LaunchedEffect(key1, key2, effect) }
        // Invoking the lambda as a (Composer, Int) function runs it in the caller's composition; 0
        // is passed in place of any changed flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
    /** scope.launch(context, block); mask bit 1 leaves the context at its default. */
    @JvmStatic fun I(scope: CoroutineScope, context: CoroutineContext?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): Job {
        @Suppress("UNCHECKED_CAST") val body = block as suspend CoroutineScope.() -> Unit
        // Example: mask 1 with any context launches in EmptyCoroutineContext, so the job runs in
        // the scope's own context; a null context gives the same result whatever the mask.
        return scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, block = body)
    }
    /** LaunchedEffect(key1, block) with the composer first and the key last (R8 dropped the changed flags). */
    @JvmStatic fun g(composer: Composer, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, key1: Any?) {
        @Suppress("UNCHECKED_CAST") val effect = block as suspend CoroutineScope.() -> Unit
        // Here only key1 is watched, so only a change of key1 restarts the effect.
        val content: @Composable () -> Unit = { LaunchedEffect(key1, effect) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha); mask bits 8 alignment, 16 contentScale, 32 alpha take the defaults. */
    @JvmStatic fun e(painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?, alpha: Float, composer: Composer, changed: Int, mask: Int) {
        // Bit 4 also swaps in the empty Modifier. Example: mask 40 (8 + 32) gives Alignment.Center
        // and alpha 1.0, while the given modifier and contentScale are kept; changed is not
        // forwarded.
        val content: @Composable () -> Unit = {
            Image(painter, contentDescription, if (mask and 4 != 0 || modifier == null) Modifier else modifier,
                if (mask and 8 != 0 || alignment == null) Alignment.Center else alignment,
                if (mask and 16 != 0 || contentScale == null) ContentScale.Fit else contentScale,
                if (mask and 32 != 0) 1.0f else alpha)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
    /** scope.async(context, block); mask bit 1 leaves the context at its default. */
    @JvmStatic fun q(scope: CoroutineScope, context: CoroutineContext?, block: Function2<CoroutineScope, Continuation<Any?>, Any?>, mask: Int): Deferred<Any?> {
        // As in I, mask bit 1 or a null context falls back to EmptyCoroutineContext; the
        // Deferred's result is untyped, so callers cast what they await.
        @Suppress("UNCHECKED_CAST") val body = block as suspend CoroutineScope.() -> Any?
        return scope.async(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, block = body)
    }
    /** BuildersKt.withContext(context, block, continuation): withContext called with an explicit continuation. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun W(context: CoroutineContext, block: Function2<CoroutineScope, Continuation<Any?>, Any?>, continuation: Continuation<*>): Any? =
        (suspend { withContext(context, block as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
