/*
 * Checks Playlist's step navigation and its list editing. Progress is an (item position, round)
 * pair with rounds counted from 1. Stepping runs through an item's rounds and then on to the next
 * item, and past either end it wraps only when the header's repeat flag is set. The editing tests
 * check that every add, move or remove renumbers the items so each item's index equals its
 * position.
 */
package app.headers.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.chimes.model.ChimeEntity;
import app.chimes.model.PlaybackProgress;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PlaylistTest {

    /** Two items, of 3 and 2 rounds. */
    private static Playlist playlist(boolean repeat) {
        ChimeEntity chime = new ChimeEntity("Bell", "content://bell");
        return new Playlist(new Header(7L, "P", repeat, -1L), Arrays.asList(
            new Item(7L, 0, "A", chime, 30, 3, true), new Item(7L, 1, "B", chime, 60, 2, true)));
    }

    private static List<String> names(Playlist playlist) {
        List<String> names = new ArrayList<>();
        // Pairs each name with its stored index, so an assertion can check that the indices follow
        // the positions.
        for (Item item : playlist.getItems()) names.add(item.getName() + item.getIndex());
        return names;
    }

    @Test
    public void nextProgressCountsRoundsThenItemsAndWrapsOnlyWithRepeat() {
        Playlist once = playlist(false);
        // Round 2 of A's three rounds steps to round 3; after A's last round comes B's first
        // round.
        assertEquals(new PlaybackProgress(0, 3), once.nextProgress(new PlaybackProgress(0, 2)));
        assertEquals(new PlaybackProgress(1, 1), once.nextProgress(new PlaybackProgress(0, 3)));
        // B's last round ends the list when repeat is off. An item position past the end also
        // gives null rather than throwing.
        assertNull(once.nextProgress(new PlaybackProgress(1, 2)));
        assertNull(once.nextProgress(new PlaybackProgress(5, 1)));
        // With repeat on, the end wraps to A's first round.
        assertEquals(new PlaybackProgress(0, 1), playlist(true).nextProgress(new PlaybackProgress(1, 2)));
    }

    @Test
    public void previousProgressStepsBackToTheLastRoundAndWrapsOnlyWithRepeat() {
        Playlist once = playlist(false);
        // Within B, stepping back lowers the round. From B's first round it goes to A's last
        // round, (0, 3), not to A's first.
        assertEquals(new PlaybackProgress(1, 1), once.previousProgress(new PlaybackProgress(1, 2)));
        assertEquals(new PlaybackProgress(0, 3), once.previousProgress(new PlaybackProgress(1, 1)));
        // At A's first round there is nothing before it without repeat; with repeat it wraps to
        // B's last round, (1, 2).
        assertNull(once.previousProgress(new PlaybackProgress(0, 1)));
        assertEquals(new PlaybackProgress(1, 2), playlist(true).previousProgress(new PlaybackProgress(0, 1)));
    }

    @Test
    public void hasNextAndCanGoBackFollowTheSteps() {
        Playlist once = playlist(false);
        // hasNext is true wherever nextProgress would return a step, and false at B's last round
        // or past the end.
        assertTrue(once.hasNext(new PlaybackProgress(0, 3)));
        assertTrue(once.hasNext(new PlaybackProgress(1, 1)));
        assertFalse(once.hasNext(new PlaybackProgress(1, 2)));
        assertFalse(once.hasNext(new PlaybackProgress(9, 1)));
        assertTrue(playlist(true).hasNext(new PlaybackProgress(1, 2)));

        // canGoBack is false only at the very first round and only when repeat is off.
        assertFalse(once.canGoBack(new PlaybackProgress(0, 1)));
        assertTrue(once.canGoBack(new PlaybackProgress(0, 2)));
        assertTrue(once.canGoBack(new PlaybackProgress(1, 1)));
        assertTrue(playlist(true).canGoBack(new PlaybackProgress(0, 1)));
    }

    @Test
    public void moveRemoveAndAddKeepIndicesEqualToPositions() {
        Playlist playlist = playlist(false);
        // The added item's index 5 matches no existing item, so it is appended and renumbered to
        // 2.
        playlist.addOrUpdate(new Item(7L, 5, "C", new ChimeEntity(), 10, 1, true));
        assertEquals(Arrays.asList("A0", "B1", "C2"), names(playlist));

        // Moving A from 0 to 2 shifts B and C up, and all three indices are renumbered.
        playlist.moveItem(0, 2);
        assertEquals(Arrays.asList("B0", "C1", "A2"), names(playlist));
        playlist.moveItem(2, 0);
        assertEquals(Arrays.asList("A0", "B1", "C2"), names(playlist));
        // Target 3 is out of range for three items, so nothing moves.
        playlist.moveItem(0, 3);
        assertEquals(Arrays.asList("A0", "B1", "C2"), names(playlist));

        Item renamed = new Item(7L, 1, "B2", new ChimeEntity(), 10, 1, true);
        // An existing index 1 makes addOrUpdate replace the item at that position instead of
        // appending.
        playlist.addOrUpdate(renamed);
        assertEquals(Arrays.asList("A0", "B21", "C2"), names(playlist));

        // Removing position 0 renumbers the rest. Position 7 is out of range and changes nothing.
        playlist.removeAt(0);
        playlist.removeAt(7);
        assertEquals(Arrays.asList("B20", "C1"), names(playlist));
    }

    @Test
    public void replaceItemsCopiesOnlyWhenAskedAndKeepsIndices() {
        Playlist playlist = playlist(false);
        List<Item> items = Arrays.asList(new Item(8L, 4, "X", new ChimeEntity(), 10, 1, true));
        // The copy is a new instance but keeps its index 4; unlike the edits above, replacing does
        // not renumber.
        playlist.replaceItems(items, true);
        assertEquals(Arrays.asList("X4"), names(playlist));
        assertFalse(playlist.getItems().get(0) == items.get(0));
        // Without copying, the playlist holds the caller's own instance.
        playlist.replaceItems(items, false);
        assertTrue(playlist.getItems().get(0) == items.get(0));
    }
}
