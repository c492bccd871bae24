/*
 * Drives the chime picker card in a launched MainActivity. It covers the sounds the loader lists,
 * which row is marked when the picker opens, and how OK writes the marked chime into the edited
 * item and remembers it as the last chime. It also covers test playback through the chime player,
 * and the cancel and title taps that close the picker without changes. Helpers find the picker's
 * rows and read or set the checked radio button. Each tap idles once so posted UI work runs before
 * the next check.
 */
package twitch.angelandroidapps.ommm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static twitch.angelandroidapps.ommm2.Host.idle;

import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.chime.ChimePrefs;
import app.chimes.model.ChimeEntity;
import app.dialog.sheet.ChimeDialog;
import app.headers.model.Item;

import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ChimePickerTest {
    /**
     * The tests expect every listed sound's URI to be this prefix plus an id of 1, 2 or 3.
     */
    private static final String SOUNDS = "content://media/internal/audio/media/";

    /**
     * Clicks the view, then idles once so the UI work it posts runs before the next check.
     */
    private static void tap(View view) {
        view.performClick();
        idle(1);
    }

    private static View dialog(MainActivity activity) {
        return activity.findViewById(R.id.mcv_select_chime);
    }

    /**
     * The rows the chime list currently shows.
     */
    private static List<View> chimeRows(MainActivity activity) {
        return Host.rows((RecyclerView) activity.findViewById(R.id.rv_chime));
    }

    /**
     * Position of the row whose radio button is checked, or -1 when none is.
     */
    private static int marked(MainActivity activity) {
        List<View> rows = chimeRows(activity);
        for (int i = 0; i < rows.size(); i++) {
            if (((RadioButton) rows.get(i).findViewById(R.id.rb_chime)).isChecked()) return i;
        }
        return -1;
    }

    /**
     * Holds the radio pressed around the click, as a finger press would, then idles so the change
     * takes effect.
     */
    private static void mark(MainActivity activity, int row) {
        RadioButton radio = chimeRows(activity).get(row).findViewById(R.id.rb_chime);
        radio.setPressed(true);
        radio.performClick();
        radio.setPressed(false);
        idle(1);
    }

    /** Opens the item editor on a new item of a new playlist. */
    private static Item newItem(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_initial);
        idle(1);
        tap(activity.findViewById(R.id.iv_add_item));
        // The item the view model is editing. Tests keep this reference and later check that it
        // was changed in place.
        return Host.viewModel(activity).getEditItem().getValue();
    }

    @Test
    public void theLoaderListsTheDevicesSounds() {
        MainActivity activity = Host.launch().get();
        List<ChimeEntity> chimes = Host.viewModel(activity).getReadyList().getValue();
        // Three device sounds are expected, with Bell first at id 1.
        assertEquals(3, chimes.size());
        assertEquals("Bell", chimes.get(0).getName());
        assertEquals(SOUNDS + "1", chimes.get(0).getUri());
    }

    @Test
    public void okStoresTheMarkedChimeAndRemembersItForNewItems() {
        MainActivity activity = Host.launch().get();
        Item item = newItem(activity);
        tap(activity.findViewById(R.id.ll_edit_item).findViewById(R.id.iv_chime));
        assertEquals(View.VISIBLE, dialog(activity).getVisibility());
        // With no chime remembered yet, the first row is marked.
        assertEquals(0, marked(activity));
        mark(activity, 1);
        tap(dialog(activity).findViewById(R.id.btn_ok));
        assertEquals(View.GONE, dialog(activity).getVisibility());
        // OK writes row 1's sound, id 2, into the edited item, closes the picker, and saves Gong
        // as the last chime.
        assertEquals(SOUNDS + "2", item.getChimeUri());
        assertEquals("Gong", ChimePrefs.INSTANCE.loadLastChime(activity).getName());

        tap(activity.findViewById(R.id.btn_cancel_item));
        tap(activity.findViewById(R.id.iv_add_item));
        // A fresh item starts with the remembered chime, and reopening the picker marks that
        // chime's row.
        assertEquals(SOUNDS + "2", Host.viewModel(activity).getEditItem().getValue().getChimeUri());
        tap(activity.findViewById(R.id.ll_edit_item).findViewById(R.id.iv_chime));
        assertEquals(1, marked(activity));
    }

    @Test
    public void aRowsChimeIconEditsThatItemsChime() {
        MainActivity activity = Host.launch().get();
        Host.choose(activity, "Sun salutation (3min)");
        tap(activity.findViewById(R.id.ll_main_timer).findViewById(R.id.iv_edit));
        Host.settle();
        // Opens the picker from the chime icon on the third row of the seeded playlist being
        // edited.
        tap(Host.rows(activity).get(2).findViewById(R.id.iv_chime));
        assertEquals(0, marked(activity));
        mark(activity, 2);
        tap(dialog(activity).findViewById(R.id.btn_ok));
        // OK writes sound 3 into the item at index 2 of the playlist being edited, not into a new
        // item.
        assertEquals(SOUNDS + "3", Host.viewModel(activity).getEditEntity().getValue().findById(2).getChimeUri());
    }

    @Test
    public void thePlayIconTestPlaysTheSoundThroughTheService() {
        MainActivity activity = Host.launch().get();
        newItem(activity);
        tap(activity.findViewById(R.id.ll_edit_item).findViewById(R.id.iv_chime));
        // The test icon on row 2 plays that row's sound, id 3, through the chime player, which is
        // left started.
        tap(chimeRows(activity).get(2).findViewById(R.id.iv_test_chime));
        assertEquals(DataSource.toDataSource(activity, Uri.parse(SOUNDS + "3")), shadowOf(Host.chimePlayer()).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, Host.chimeState());
    }

    @Test
    public void cancelAndTheTitleCloseTheDialogWithNothingChanged() {
        MainActivity activity = Host.launch().get();
        Item item = newItem(activity);
        View chimeIcon = activity.findViewById(R.id.ll_edit_item).findViewById(R.id.iv_chime);
        tap(chimeIcon);
        mark(activity, 2);
        // Cancel closes the picker without storing the marked chime.
        tap(dialog(activity).findViewById(R.id.btn_cancel));
        assertEquals(View.GONE, dialog(activity).getVisibility());
        tap(chimeIcon);
        mark(activity, 2);
        // Tapping the title also closes the picker without storing anything.
        tap(dialog(activity).findViewById(R.id.tv_label_title));
        assertEquals(View.GONE, dialog(activity).getVisibility());
        // Neither the item nor the remembered chime changed. The playlist being edited still
        // exists but remains empty.
        assertEquals("", item.getChimeUri());
        assertEquals("", ChimePrefs.INSTANCE.loadLastChime(activity).getUri());
        assertFalse(Host.viewModel(activity).getEditEntity().getValue() == null);
        assertTrue(Host.viewModel(activity).getEditEntity().getValue().isEmpty());

        int[] closes = {0};
        // A second ChimeDialog bound to the same view takes over its buttons, and cancel calls its
        // close callback exactly once.
        new ChimeDialog(dialog(activity), chime -> Unit.INSTANCE, (index, chime) -> Unit.INSTANCE,
                () -> { closes[0]++; return Unit.INSTANCE; });
        tap(dialog(activity).findViewById(R.id.btn_cancel));
        assertEquals(1, closes[0]);
    }
}
