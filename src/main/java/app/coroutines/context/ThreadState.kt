/*
 * Records, for several thread context elements, the value each one returned on update, so that
 * each can be restored later.
 */
package app.coroutines.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal class ThreadState(
    @JvmField val context: CoroutineContext,
    count: Int
) {
    /**
     * Next free slot; append may be called at most count times.
     */
    private var size = 0
    private val values = arrayOfNulls<Any>(count)
    private val elements = arrayOfNulls<ThreadContextElement<Any?>>(count)

    fun append(element: ThreadContextElement<*>, value: Any?) {
        values[size] = value
        @Suppress("UNCHECKED_CAST")
        elements[size++] = element as ThreadContextElement<Any?>
    }

    fun restore(context: CoroutineContext) {
        // we need to restore in the reverse order
        for (i in elements.indices.reversed()) {
            // The !! holds only if every slot was filled by append.
            val element = elements[i]!!
            element.restoreThreadContext(context, values[i])
        }
    }
}
