/*
 * Limits concurrency by counting workers under the queue's lock. dispatch queues a block and
 * starts a drain only while fewer than parallelism workers exist. Each drain keeps taking blocks
 * until the queue is empty.
 */
package context

import app.coroutines.core.CoroutineDispatcher
import java.util.ArrayDeque
import kotlin.coroutines.CoroutineContext

/**
 * Runs blocks on [dispatcher], never more than [parallelism] of them at once. Blocks wait in a
 * queue, and each running worker takes the next one when it is done.
 */
internal class LimitedDispatcher(
    private val dispatcher: CoroutineDispatcher,
    private val parallelism: Int
) : CoroutineDispatcher() {

    private val queue = ArrayDeque<Runnable>()
    private var workers = 0

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        val startWorker = synchronized(queue) {
            queue.addLast(block)
            (workers < parallelism).also { if (it) workers++ }
        }
        // Example with parallelism 2: three quick dispatches start two drains, and the third block
        // waits until one of the drains loops back for it.
        if (startWorker) dispatcher.dispatch(context, Runnable { drain() })
    }

    private fun drain() {
        while (true) {
            // A worker that finds the queue empty leaves, under the same lock that dispatch takes.
            val next = synchronized(queue) {
                queue.pollFirst().also { if (it == null) workers-- }
            } ?: return
            // The block runs outside the lock, so dispatch can keep queueing while a block runs.
            next.run()
        }
    }
}
