package app.headers.model;

import app.chimes.model.PlaybackProgress;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Represents a playlist consisting of items and their associated header details.
 * The playlist manages its items and metadata, supports operations like adding, removing,
 * reordering, and navigating items within the playlist.
 *
 * The class ensures consistency in item indexing and provides access to playback progress
 * and item details.
 */
public final class Playlist {
    /**
     * Item indices double as ids for lookup and navigation. Reindex keeps them equal to list
     * positions after every structural change except replaceItems and the constructors.
     */
    private Header header;
    private ArrayList<Item> items;

    /**
     * Constructs a new Playlist object with default values. The playlist contains a default header
     * and an empty list of items.
     */
    public Playlist() {
        // Every constructor starts here, so items is never null.
        this.header = new Header();

        this.items  = new ArrayList<>();
    }

    /**
     * Constructs a new Playlist object with the specified header.
     * Initializes the playlist with an empty item list and the given header.
     *
     * @param header the Header object containing metadata for the playlist
     */
    public Playlist(Header header) {
        // The default header built by this() is discarded; only the empty list is kept.
        this();
        this.header = header;
    }

    /**
     * Constructs a new Playlist with the specified header and list of items.
     * Initializes the playlist with the provided header and a new list of items
     * based on the given collection of items.
     *
     * @param header the Header object containing metadata for the playlist
     * @param items  a List of Item objects representing the elements in the playlist
     */
    public Playlist(Header header, List<Item> items) {
        this();
        this.header = header;
        // Copies the list, so later adds or removes on the caller's list do not change this
        // playlist. The Item objects themselves are shared.
        this.items  = new ArrayList<>(items);
    }

    /**
     * Finds the index of an item in the playlist based on its unique ID.
     *
     * @param id the ID of the item to be located in the playlist
     * @return the index of the item with the specified ID, or -1 if the item is not found
     */
    private int indexOfId(int id) {
        // Returns the list position of the first item whose index equals id, not the id itself.
        // Returns -1 for an empty list or no match.
        Iterator<Item> it = items.iterator();

        int i = 0;

        while (it.hasNext()) {
            if (it.next().getIndex() == id) {
                return i;
            }

            i++;
        }

        return -1;
    }

    /**
     * Reindexes the items in the playlist to ensure their indices correspond to their positions.
     * Iterates through the list of items and updates their index property
     * based on their position in the list.
     */
    private void reindex() {
        // After this pass each item's index equals its position. For example, after removing the
        // middle of three items, the last one goes from 2 to 1.
        int i = 0;

        for (Item obj : items) {
            int idx = i++;
            if (idx < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            obj.setIndex(idx);
        }
    }

    /**
     * Retrieves the Item with the specified ID from the playlist.
     *
     * @param id the ID of the item to be found in the playlist
     * @return the Item with the specified ID, or null if no matching item is found
     */
    public final Item findById(int id) {
        // Checks hasNext before next, so an empty list returns null instead of throwing. If
        // indices repeat, the first match wins.
        Item obj  = null;
        Iterator<Item> it = items.iterator();

        do {
            if (!it.hasNext()) {
                return null;
            }

            obj = it.next();
        } while (obj.getIndex() != id);

        return obj;
    }

    /**
     * Retrieves the number of seconds associated with the item specified by the given playback progress.
     *
     * @param progress the playback progress containing the position of the item
     * @return the number of seconds for the specified item, or 0 if no matching item is found
     */
    public final int getSecondsFor(PlaybackProgress progress) {
        Intrinsics.checkNotNullParameter(progress, "progress");
        // The item's play count is used as its duration in seconds. Returns 0 when the position
        // matches no item.
        Item it = findById(progress.getPosition());
        return it != null ? it.getPlayCount() : 0;
    }

    /**
     * Retrieves the header associated with this playlist.
     * The header includes metadata for the playlist and timing information.
     *
     * @return the Header object containing the current playlist metadata
     */
    public final Header getHeader() {
        return this.header;
    }

    /**
     * Retrieves the ID of the header associated with this playlist.
     * Delegates the call to the current header's getId method.
     *
     * @return the ID of the header as a long
     */
    public final long getHeaderId() {
        // TimerController compares it to decide whether a new playlist keeps the current position.
        return this.header.getId();
    }

    /**
     * Retrieves the list of items in the playlist.
     *
     * @return the ArrayList containing the Item objects in the playlist
     */
    public final ArrayList<Item> getItems() {
        // Returns the live list; changes made through it skip reindex.
        return this.items;
    }

    /**
     * Retrieves the display name of the item specified by the given playback progress.
     * If no item matches the position in the progress, returns an empty string.
     *
     * @param progress the playback progress containing the position of the item
     * @return the display name of the specified item, or an empty string if no matching item is found
     */
    public final String getLabelFor(PlaybackProgress progress) {
        Intrinsics.checkNotNullParameter(progress, "progress");
        Item it = findById(progress.getPosition());
        if (it != null) {
            String str = it.getDisplayName(progress.getRate());
            if (str != null) {
                return str;
            }
        }

        // The empty string covers both a missing item and a null display name.
        return "";
    }

    /**
     * Calculates the next playback progress based on the current progress.
     * Determines the next item to play and repeats behavior if specified.
     *
     * @param progress the current playback progress containing the position and rate
     * @return the next playback progress, or null if no further progress is possible
     */
    public final PlaybackProgress nextProgress(PlaybackProgress progress) {
        Intrinsics.checkNotNullParameter(progress, "progress");
        Iterator<Item> it = items.iterator();

        int i = 0;

        int index;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            if (it.next().getIndex() == progress.getPosition()) {
                index = i;
                break;
            }

            i++;
        }

        // Rate counts rounds within one item, from 1 up to its total count. Example with total
        // counts [3, 2]: (item 0, rate 2) goes to rate 3, and (item 0, rate 3) goes to (item 1,
        // rate 1). (item 1, rate 2) continues only when repeat is on.
        if (index == -1) {
            return null;
        } else if (progress.getRate() < (items.get(index)).getTotalCount()) {
            return new PlaybackProgress(items.get(index).getIndex(), progress.getRate() + 1);
        } else if (index < (items.size() - 1)) {
            return new PlaybackProgress(items.get(index + 1).getIndex(), 1);
        } else {
            return this.header.isRepeat() ? new PlaybackProgress(CollectionsKt.first(items).getIndex(), 1) : null;
        }
    }

    /**
     * Calculates the previous playback progress based on the current progress.
     * If the current position has a previous position or specific rate, returns the new progress.
     * Otherwise, handles reaching the start of the list and repeat behavior.
     *
     * @param progress the current playback progress containing the position and rate
     * @return the previous playback progress, or null if no further progress is possible
     */
    public final PlaybackProgress previousProgress(PlaybackProgress progress) {
        Intrinsics.checkNotNullParameter(progress, "progress");
        Iterator<Item> it = items.iterator();

        int i = 0;

        int index;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            if (it.next().getIndex() == progress.getPosition()) {
                index = i;
                break;
            }

            i++;
        }

        // Steps back one round, or to the previous item at its last round. Example with total
        // counts [3, 2]: (item 1, rate 1) goes to (item 0, rate 3). (item 0, rate 1) continues
        // only when repeat is on.
        if (index == -1) {
            return null;
        } else if (progress.getRate() > 1) {
            return new PlaybackProgress(progress.getPosition(), progress.getRate() - 1);
        } else if (index > 0) {
            Item it1 = items.get(index - 1);
            return new PlaybackProgress(it1.getIndex(), it1.getTotalCount());
        } else {
            if (this.header.isRepeat()) {
                Item it1 = CollectionsKt.last(items);
                return new PlaybackProgress(it1.getIndex(), it1.getTotalCount());
            } else {
                return null;
            }
        }
    }

    /**
     * Determines whether playback can advance from the given playback progress.
     * Considers the header's repeat setting and the total count for the final item.
     *
     * @param progress the current playback progress containing the playback position and rate
     * @return false if no valid position is found, or if repeat is off and the progress has reached
     * the total count of the final item; true otherwise
     */
    public final boolean hasNext(PlaybackProgress progress) {
        Intrinsics.checkNotNullParameter(progress, "progress");
        int index = indexOfId(progress.getPosition());

        if (index == -1) {
            return false;
        } else {
            // With repeat on, any found item has a next step. Without it, only the final position
            // is limited by a total count, and the limit falls back to 1 when no item is returned.
            if (!header.isRepeat() && index >= (items.size() - 1)) {
                int rate = progress.getRate();
                Item last = CollectionsKt.lastOrNull(items);
                return rate < (last != null ? last.getTotalCount() : 1);
            }

            return true;
        }
    }

    /**
     * Determines whether the playback can navigate backward based on the current progress.
     * Checks if there is a previous playlist position, handles repeat behavior,
     * and considers the current playback rate.
     *
     * @param progress the current playback progress containing the playback position and rate
     * @return true if backward navigation is possible, false otherwise
     */
    public final boolean canGoBack(PlaybackProgress progress) {
        Intrinsics.checkNotNullParameter(progress, "progress");
        int index = indexOfId(progress.getPosition());
        // True exactly when previousProgress would return a non-null progress for the same input.
        return index != -1 && (header.isRepeat() || index > 0 || progress.getRate() > 1);
    }

    /**
     * Checks if the playlist is empty, meaning it contains no items.
     *
     * @return true if the playlist contains no items, false otherwise
     */
    public final boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Retrieves the number of items in the playlist.
     *
     * @return the total count of elements in the playlist
     */
    public final int size() {
        return this.items.size();
    }

    /**
     * Moves an item in the playlist from the specified "from" index to the specified "to" index.
     * If the indices are out of bounds, the operation is not performed.
     *
     * @param from the index of the item to move
     * @param to   the index to which the item should be moved
     */
    public final void moveItem(int from, int to) {
        // Indices are list positions and must be below size, otherwise nothing moves.
        if (from < items.size() && to < items.size()) {
            if (from < to) {
                // Adjacent swaps shift the items in between by one place. For example, moving 0 to
                // 2 turns [A, B, C] into [B, C, A].
                while (from < to) {
                    Collections.swap(items, from, from + 1);
                    from++;
                }
            } else if (to + 1 <= from) {
                // Swaps downward until the item lands at to. For example, moving 2 to 0 turns [A,
                // B, C] into [C, A, B].
                int elementLimit = to + 1;

                while (true) {
                    Collections.swap(items, from, from - 1);
                    if (from == elementLimit) {
                        break;
                    }

                    from--;
                }
            }

            // Runs even when from equals to, so indices are rewritten to positions anyway.
            reindex();
        }
    }

    /**
     * Removes an item from the playlist at the specified index.
     * If the index is out of bounds, no operation is performed.
     *
     * @param index the index of the item to be removed
     */
    public final void removeAt(int index) {
        if (index >= 0 && index < size()) {
            // Items after index shift down one place and reindex gives them new ids. Progress
            // positions held elsewhere may then point at a different item.
            items.remove(index);
            reindex();
        }
    }

    /**
     * Adds a new item to the playlist or updates an existing item if it already exists.
     *
     * @param item the Item object to be added to the playlist or updated if it exists
     */
    public final void addOrUpdate(Item item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Matching uses Item equality. A match is replaced in place, keeping its position;
        // otherwise the item is appended. Reindex then sets its index from that position.
        int idx = items.indexOf(item);
        if (idx >= 0) {
            items.set(idx, item);
        } else {
            items.add(item);
        }
        reindex();
    }

    /**
     * Replaces the current items in the playlist with the specified list of items.
     *
     * @param items         the new list of items to set in the playlist
     * @param copyClassList specifies whether to create a copy of the items in the new list
     * or directly add the provided items
     */
    public final void replaceItems(List<Item> items, boolean copyClassList) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Clearing first means the incoming list must not be this playlist's own list, or it is
        // emptied before anything is added.
        this.items.clear();
        // With copy on, each element is wrapped in a new Item object, so the passed objects are
        // not stored. No reindex follows, so indices stay as given.
        if (copyClassList) {
            Collection<Item> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

            for (Item item : items) {
                destination.add(new Item(item));
            }

            this.items.addAll(destination);
        } else {
            this.items.addAll(items);
        }
    }

    /**
     * Sets the header of the playlist to the specified header.
     * Updates the internal header properties by copying the provided header's attributes.
     *
     * @param head the Header object to be set as the current header of the playlist
     */
    public final void setHeader(Header head) {
        Intrinsics.checkNotNullParameter(head, "header");
        // The argument is not stored; its values go into the Header already held.
        this.header.copyFrom(head);
    }

    /**
     * Generates a string representation of the Playlist.
     * The representation includes the header information, the playlist size, and a formatted list of items.
     *
     * @return a string describing the playlist, including its header, size, and items
     */
    @Override
    public String toString() {
        return this.header + "(" + this.size() + " items)" + CollectionsKt
                .joinToString(this.items, "\n    ", "\n    ", "", -1, "...", it -> String.valueOf(it))
                + "\n----- ----- -----";
    }

}
