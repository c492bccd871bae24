package app.coroutines.context

/**
 * Marker returned by [conditionFalse].
 */
private val CONDITION_FALSE = Symbol("CONDITION_FALSE")

/**
 * Returns the [CONDITION_FALSE] marker.
 */
fun conditionFalse(): Any = CONDITION_FALSE

/**
 * Returns the node held by a [Nodeable], or [element] itself as a node.
 */
fun asNode(element: Any?): LockFreeLinkedListNode = (element as? Nodeable)?.node ?: element as LockFreeLinkedListNode
