/*
 * Checks how ChimeAdapter keeps its selection when its list is replaced. A new list keeps the
 * current selection if it holds a chime with the same URI. Otherwise the first chime is selected,
 * and an empty list yields a blank chime. A separate test shows that selecting a blank chime marks
 * the first row.
 */
package app.chimes.ui;

import static org.junit.Assert.assertEquals;

import app.chimes.model.ChimeEntity;

import java.util.Arrays;
import java.util.Collections;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChimeAdapterTest {
    private final ChimeEntity bell = new ChimeEntity("Bell", "u1");
    private final ChimeEntity gong = new ChimeEntity("Gong", "u2");
    private final ChimeEntity chirp = new ChimeEntity("Chirp", "u3");

    @Test
    public void aNewListKeepsTheSelectedChimeWhenItHoldsItElseSelectsTheFirst() {
        ChimeAdapter adapter = new ChimeAdapter(chime -> Unit.INSTANCE);
        adapter.setChimes(Arrays.asList(bell, gong));
        // The renamed chime shares only its URI with gong, so matching is by URI and not by name.
        adapter.selectChime(new ChimeEntity("Renamed gong", "u2"));
        adapter.setChimes(Arrays.asList(chirp, gong));
        // The new list still holds u2, so the selection survives the list change.
        assertEquals("u2", adapter.selectedOrEmpty().getUri());
        adapter.setChimes(Arrays.asList(chirp, bell));
        // u2 is no longer in the list, so the first chime, chirp, becomes the selection.
        assertEquals(chirp, adapter.selectedOrEmpty());
        adapter.setChimes(Collections.emptyList());
        // With no rows, selectedOrEmpty falls back to a blank ChimeEntity equal to a
        // default-constructed one.
        assertEquals(new ChimeEntity(), adapter.selectedOrEmpty());
    }

    @Test
    public void aBlankChimeMarksTheFirst() {
        ChimeAdapter adapter = new ChimeAdapter(chime -> Unit.INSTANCE);
        adapter.setChimes(Arrays.asList(bell, gong));
        adapter.selectChime(gong);
        // A blank chime does not clear the selection; it marks the first row.
        adapter.selectChime(new ChimeEntity());
        assertEquals(bell, adapter.selectedOrEmpty());
    }
}
