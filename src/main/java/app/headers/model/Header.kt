/*
 * Mutable header record holding an id, a name, a repeat flag and a duration. Equality and hashing
 * use only the id.
 */
package app.headers.model

/**
 * A Header built with no arguments gets id -1 and duration -1, so all such headers are equal to
 * one another.
 */
class Header(
    private var id: Long = -1,
    private var name: String = "",
    private var repeat: Boolean = false,
    private var duration: Long = -1
) {

    fun getDuration(): Long = duration

    fun getName(): String = name

    fun getId(): Long = id

    fun isRepeat(): Boolean = repeat

    /**
     * Overwrites all four fields, including id, so afterwards this header equals the source.
     */
    fun copyFrom(header: Header) {
        id = header.id
        name = header.name
        repeat = header.repeat
        duration = header.duration
    }

    fun setName(name: String) {
        this.name = name
    }

    fun setRepeat(repeat: Boolean) {
        this.repeat = repeat
    }

    /* Headers are compared by id only,
    * so two headers with the same config stay distinct */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as Header
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "'$name' ($id) repeat=$repeat ($duration)"

}
