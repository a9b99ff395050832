/*
 * Collects a flow into a fresh list, and the list, the cache and the variant are all passed to
 * ListNonEmptyCollector, which decides what each emission does. invoke clones the block through
 * create and starts it at label 0. invokeSuspend then allocates the list, sets label to 1 and
 * hands itself to EventFlow.collect as the continuation.
 */
package unnamed

import java.util.ArrayList

class ListCollectionCoroutine(
    val source: FlowHolder,
    val cache: StateHolder,
    completion: Continuation?,
    val variant: Int
    ) :
    SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val cont = p2 as Continuation?
        return when (variant) {
            0 -> (create(cont, scope) as ListCollectionCoroutine).invokeSuspend(Unit)
            else -> (create(cont, scope) as ListCollectionCoroutine).invokeSuspend(Unit)
        }
    }

    override fun create(completion: Continuation?, value: Any?): Continuation? {
        return when (variant) {
            0 -> ListCollectionCoroutine(this.source, this.cache, completion, 0)
            else -> ListCollectionCoroutine(this.source, this.cache, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A resume at label 1 only rethrows a failure and ends with Unit; labels other than 0 and
        // 1 are rejected.
        if (this.label != 0) {
            if (this.label == 1) {
                ResultUtils.throwOnFailure(result)
                return Unit
            }
            throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultUtils.throwOnFailure(result)
        // A new list is made on each start, so separate launches never share collected items.
        val list = ArrayList<Any?>()
        val flow = this.source.flow
        val collector = ListNonEmptyCollector(list, this.cache, this.variant)
        this.label = 1
        // the collection never completes normally, so this coroutine always stays suspended here
        EventFlow.collect(flow, collector, this)
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }
}
