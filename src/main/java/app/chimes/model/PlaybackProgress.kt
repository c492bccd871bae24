/*
 * Holds a playback position with a rate multiplier, where -1 means no position yet. Equality and
 * hashing use both values.
 */
package app.chimes.model

class PlaybackProgress(position: Int = -1, rate: Int = 1) {

    fun isPositionSet() = position > -1

    /**
     * Assigning a new position resets rate to 1, so set rate after position. The constructor
     * writes the field directly, so PlaybackProgress(5, 3) keeps rate 3.
     */
    var position = position
        set(value) {
            field = value
            rate = 1
        }

    var rate = rate

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PlaybackProgress
        if (position != other.position) return false
        return rate == other.rate
    }

    override fun hashCode(): Int {
        var result = position
        result = 31 * result + rate
        return result
    }

    override fun toString(): String = "Progress: ($position x $rate)"
}
