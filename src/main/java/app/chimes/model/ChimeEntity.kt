package app.chimes.model

/**
 * The name plays no part in equality or hashing, so retitled entries with one uri still match.
 */
class ChimeEntity(val name: String = "",
                  val uri: String = "") {

    // Chimes are equal when they point to the same uri
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ChimeEntity
        if (uri != other.uri) return false
        return true
    }

    /**
     * Hashes only the uri, matching equals.
     */
    override fun hashCode(): Int = uri.hashCode()

    override fun toString() = "Chime[$name: $uri]"
}
