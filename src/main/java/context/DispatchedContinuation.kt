/*
 * Wraps a continuation so that each resume goes through the dispatcher, which decides whether to
 * run it later or at once.
 */
package context

import app.coroutines.core.CoroutineDispatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Resumes [continuation] through [dispatcher] whenever it asks for a dispatch.
 */
internal class DispatchedContinuation<T>(
    private val dispatcher: CoroutineDispatcher,
    private val continuation: Continuation<T>
) : Continuation<T> {

    override val context: CoroutineContext get() = continuation.context

    override fun resumeWith(result: Result<T>) {
        // When no dispatch is needed, the resume runs on the calling thread. Otherwise the
        // Runnable carries the result to the dispatcher to run.
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { continuation.resumeWith(result) })
        } else {
            continuation.resumeWith(result)
        }
    }

    /** Called when the coroutine is done with this wrapper; it holds nothing to free. */
    fun release() {}
}
