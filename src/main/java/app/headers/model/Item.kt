/*
 * Mutable entry identified by the pair of id and index. It holds a name, a chime stored as
 * separate name and uri strings, a play count, a total count and a playNext flag. Chimes arrive as
 * ChimeEntity and are flattened into the two strings, and getChime builds a new ChimeEntity from
 * them on each call.
 */
package app.headers.model

import app.chimes.model.ChimeEntity

class Item(
    private var id: Long,
    private var index: Int,
    private var name: String,
    private var chimeName: String,
    private var chimeUri: String,
    private var playCount: Int,
    private var totalCount: Int,
    private var playNext: Boolean
) {

    /**
     * The short form sets empty name and chime strings, playCount 0, totalCount 1 and playNext
     * true.
     */
    constructor(
        id: Long, index: Int
    ): this(id, index, "", "", "", 0, 1, true)

    constructor(
        id: Long,
        index: Int,
        name: String,
        chime: ChimeEntity,
        playCount: Int,
        totalCount: Int = 1,
        playNext: Boolean = true
    ): this(id, index, name, chime.name, chime.uri, playCount, totalCount, playNext)

    /**
     * Copies every field, so the copy equals the source. The setters on either object do not
     * affect the other.
     */
    constructor(item: Item) : this(
        item.id,
        item.index,
        item.name,
        item.chimeName,
        item.chimeUri,
        item.playCount,
        item.totalCount,
        item.playNext
    )

    fun isPlayNext(): Boolean = playNext

    fun getChime(): ChimeEntity = ChimeEntity(chimeName, chimeUri)

    fun getChimeName(): String = chimeName

    fun getChimeUri(): String = chimeUri

    fun getPlayCount(): Int = playCount

    /* Id and index identify an item
    * Note: name can be same for all items. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as Item
        return (id == other.id) && (index == other.index)
    }

    fun getName(): String = name

    /**
     * Appends a position only when totalCount exceeds 1. For example, name "Bell", index 2 and
     * totalCount 3 give "Bell (2/3)", while a totalCount of 1 or 0 returns the bare name. The
     * index parameter is used here, not the field.
     */
    fun getDisplayName(index: Int): String {
        if (totalCount <= 1) return name else {
            return "$name ($index/$totalCount)"
        }
    }

    fun getIndex(): Int = index

    /**
     * The hash combines both fields used by equals. For example, id 5 and index 2 give 5*31+2 =
     * 157.
     */
    override fun hashCode(): Int = id.hashCode() * 31 + index

    fun getId(): Long = id

    fun getTotalCount(): Int = totalCount

    fun setPlayNext(playNext: Boolean) {
        this.playNext = playNext
    }

    fun setChime(chime: ChimeEntity) {
        this.chimeName = chime.name
        this.chimeUri = chime.uri
    }

    fun setChimeName(chimeName: String) {
        this.chimeName = chimeName
    }

    fun setChimeUri(chimeUri: String) {
        this.chimeUri = chimeUri
    }

    fun setPlayCount(playCount: Int) {
        this.playCount = playCount
    }

    fun setName(name: String) {
        this.name = name
    }

    /**
     * Changing the index changes both equals and hashCode, so remove an Item from any hash-based
     * collection before calling this.
     */
    fun setIndex(index: Int) {
        this.index = index
    }

    fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }

    override fun toString(): String {
        return "'$name' ($id: $index), $playCount*$totalCount (playNext=$playNext), " +
                "chime='$chimeName'($chimeUri)"
    }

}
