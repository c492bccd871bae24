/*
 * Holds a fixed number of objects for reuse as a last-in, first-out stack in an array, where
 * release pushes and acquire pops the most recent instance.
 */
package pool

import androidx.core.util.Pools

class ObjectPool(maxPoolSize: Int) : Pools.Pool<Any> {
    init {
        require(maxPoolSize > 0) {
            "The max pool size must be > 0"
        }
    }

    private val items = arrayOfNulls<Any>(maxPoolSize)
    private var size = 0

    /**
     * Compares by identity across the filled slots only, so releasing the same instance twice
     * throws.
     */
    private operator fun contains(any: Any?): Boolean =
        (0 until size).any { i -> items[i] === any }

    override fun release(instance: Any): Boolean = when {
        instance in this -> {
            throw IllegalStateException("Already in the pool!")
        }
        size < items.size -> {
            items[size] = instance
            size++
            true
        }
        else -> {
            // When the pool is full, the instance is not kept and false is returned.
            false
        }
    }

    override fun acquire(): Any? = when {
        size > 0 -> {
            val instance = items[size - 1]
            // Clearing the slot stops the pool from keeping a reference to a handed-out object.
            items[size - 1] = null
            size--
            instance
        }
        else -> {
            null
        }
    }
}
