/*
 * Switches a coroutine's thread context elements onto the current thread and back. A fold over the
 * context counts these elements, and updateThreadContext returns a state whose shape depends on
 * that count; restoreThreadContext must receive that state unchanged to undo the switch.
 */
package app.coroutines.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

/**
 * The result is 0 with no elements, the element itself when there is one, and an Int count from
 * two up: with elements A and B, 0 becomes A, then A is read as 1 and becomes 2.
 */
private val countAll: (Any?, CoroutineContext.Element) -> Any? ={ countResult: Any?, element->
    if (element is ThreadContextElement<*>) {
        val oldCount = countResult as? Int ?: 1
        if (oldCount == 0) element
        else oldCount + 1
    } else {
        countResult
    }
}

private val findOne: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = {
        found: ThreadContextElement<*>?, element: CoroutineContext.Element ->
    found ?: (element as? ThreadContextElement<*>)
}

private val updateState: (ThreadState, CoroutineContext.Element) -> ThreadState = {
        state: ThreadState, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        state.append(element, element.updateThreadContext(state.context))
    }
    state
}
/**
 * Updates the thread context from the thread context elements of this context
 * and returns the state to pass to [restoreThreadContext].
 */
internal fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // A non-null oldState is a size already computed by threadContextSize, which saves the
    // counting fold.
    val oldComputedState = if (oldState == null) threadContextSize() else oldState
    return when {
        oldComputedState == 0 -> NO_THREAD_ELEMENTS
        oldComputedState is Int -> fold(ThreadState(this, oldComputedState), updateState)
        else -> (oldComputedState as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}

/**
 * Restores the thread context from [oldState] returned by [updateThreadContext].
 */
internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    when (oldState) {
        NO_THREAD_ELEMENTS -> return
        is ThreadState -> oldState.restore(this)
        else -> {
            @Suppress("UNCHECKED_CAST")
            val element = fold(null, findOne) as ThreadContextElement<Any?>
            element.restoreThreadContext(this, oldState)
        }
    }
}

internal fun CoroutineContext.threadContextSize(): Any = fold(0, countAll)!!
