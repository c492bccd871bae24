package X1

internal abstract class ArrayUtils {
    companion object {
        // New array of the same component type as the reference, filled with nulls
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> arrayOfNulls(reference: Array<T>, size: Int): Array<T> =
            java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size) as Array<T>

        @JvmStatic
        fun copyOfRangeToIndexCheck(toIndex: Int, size: Int) {
            // A toIndex equal to size passes, so an end bound may sit one past the last element;
            // only a larger value throws.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }
    }
}
