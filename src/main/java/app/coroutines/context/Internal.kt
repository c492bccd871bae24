/*
 * Small shared pieces for the coroutine context code: a named marker, a list node with an
 * interface for holders of one, and a parallelism check.
 */
package app.coroutines.context

/**
 * A unique marker value, shown by its name.
 */
class Symbol(private val name: String) {
    override fun toString(): String = "<$name>"
}

/**
 * A list node.
 */
open class LockFreeLinkedListNode

/**
 * Something that stands in a list through the node it holds.
 */
interface Nodeable {
    val node: LockFreeLinkedListNode
}

/**
 * Throws for a parallelism below 1.
 */
fun Int.checkParallelism() = require(this >= 1) { "Expected positive parallelism level, but got $this" }
