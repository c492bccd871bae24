package X1

internal abstract class MapUtils {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap<K, V>()

        @JvmStatic
        fun <K, V> getValue(map: Map<K, V>, key: K): V = map.getValue(key)

        // Returns the map itself, or a shared empty / single-entry map for sizes 0 and 1
        @JvmStatic
        fun <K, V> optimizeReadOnlyMap(map: Map<K, V>): Map<K, V> = when (map.size) {
            0 -> emptyMap()
            1 -> map.toMap()
            else -> map
        }

        @JvmStatic
        fun <K, V> putAll(map: MutableMap<in K, in V>, pairs: Iterable<Pair<K, V>>) {
            for (pair in pairs) {
                // put keeps the last value for a repeated key.
                map.put(pair.first, pair.second)
            }
        }

        @JvmStatic
        fun <K, V> toMap(iterable: Iterable<Pair<K, V>>): Map<K, V> {
            if (iterable is Collection) {
                return when (iterable.size) {
                    0 -> emptyMap()
                    // Lists are indexed directly; other collections yield their single element
                    // through the iterator.
                    1 -> mapOf(if (iterable is List) iterable[0] else iterable.iterator().next())
                    else -> toMap(iterable, LinkedHashMap(iterable.size))
                }
            }
            // The size is unknown up front, so the map is built first and then reduced for sizes 0
            // and 1 by optimizeReadOnlyMap.
            return optimizeReadOnlyMap(toMap(iterable, LinkedHashMap()))
        }

        @JvmStatic
        fun <K, V, M : MutableMap<in K, in V>> toMap(iterable: Iterable<Pair<K, V>>, destination: M): M {
            putAll(destination, iterable)
            return destination
        }

        // Always returns a new map unless it is empty or has a single entry
        @JvmStatic
        fun <K, V> toMap(map: Map<out K, V>): Map<K, V> = when (map.size) {
            0 -> emptyMap()
            1 -> map.toMap()
            else -> toMutableMap(map)
        }

        @JvmStatic
        fun <K, V> toMutableMap(map: Map<out K, V>): MutableMap<K, V> = LinkedHashMap(map)
    }
}
