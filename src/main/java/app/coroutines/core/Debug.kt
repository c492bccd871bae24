/*
 * Extension properties that give any object its identity hash in hex and its class's simple name.
 */
package app.coroutines.core

internal val Any.hexAddress: String
    get() = Integer.toHexString(System.identityHashCode(this))

internal val Any.classSimpleName: String
    get() = this::class.java.simpleName
