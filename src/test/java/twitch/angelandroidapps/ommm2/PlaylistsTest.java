/*
 * Checks the built-in playlists: seeding on first start, what a list row shows, remembering the
 * chosen playlist and storing the repeat flag. Each test closes the first screen with Host.close
 * and launches again, so what survives is only what the app stored during the first run.
 */
package twitch.angelandroidapps.ommm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.preference.PreferenceManager;

import app.chime.HeaderRepository;
import app.headers.model.Header;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {

    @Test
    public void firstStartSeedsTheBuiltInPlaylistsAndASecondStartKeepsThem() {
        ActivityController<MainActivity> first = Host.launch();
        assertEquals(Arrays.asList("1min workout", "30min workout (10min x3)", "30min workout (Break 5min)",
            "1hr workout (15min x4)", "Sun salutation (3min)", "Study-Break Task (25min)"), Host.spinnerNames(first.get()));
        // Renames the header with id 1205 through the repository directly, so the next start has a
        // changed stored playlist to either keep or overwrite.
        new HeaderRepository(RuntimeEnvironment.getApplication()).updateHeader(new Header(1205L, "Renamed", false, -1L), null);
        Host.close(first);

        List<String> names = Host.spinnerNames(Host.launch().get());
        // Still six names with the renamed one among them, so the second start neither seeded
        // again nor reset the rename.
        assertEquals(6, names.size());
        assertTrue(names.contains("Renamed"));
    }

    @Test
    public void aRowShowsNameDurationRoundsAboveOneAndAutoPlayNext() {
        MainActivity activity = Host.launch().get();
        Host.choose(activity, "1hr workout (15min x4)");
        View row = Host.rows(activity).get(0);
        assertEquals("15 minutes", Host.text(row, R.id.tv_name));
        assertEquals("15:00", Host.text(row, R.id.tv_duration));
        // A playlist of four rounds shows its count; the study row below has its count view gone.
        assertEquals("4", Host.text(row, R.id.tv_quantity));
        assertTrue(((CheckBox) row.findViewById(R.id.cb_auto_play_next)).isChecked());

        Host.choose(activity, "Study-Break Task (25min)");
        row = Host.rows(activity).get(0);
        assertEquals("25:00", Host.text(row, R.id.tv_duration));
        assertEquals(View.GONE, row.findViewById(R.id.tv_quantity).getVisibility());
        assertFalse(((CheckBox) row.findViewById(R.id.cb_auto_play_next)).isChecked());
    }

    @Test
    public void choosingAPlaylistLoadsItAndTheNextStartSelectsItAgain() {
        ActivityController<MainActivity> first = Host.launch();
        Host.choose(first.get(), "Sun salutation (3min)");
        // The 2000 px layout in Host.rows is tall enough for all twelve items of this playlist.
        assertEquals(12, Host.rows(first.get()).size());
        assertEquals("Mountain Pose (Tadasana)", Host.text(first.get(), R.id.tv_current_item_name));
        assertEquals("00:15", Host.text(first.get(), R.id.tv_current_time_left));
        // The choice is stored under this preference key as the playlist's id, and the second
        // start reads it back.
        assertEquals(1102L, PreferenceManager.getDefaultSharedPreferences(first.get()).getLong("KEY_LAST_OMMM_ID", -1));
        Host.close(first);

        MainActivity second = Host.launch().get();
        assertEquals("Sun salutation (3min)",
            ((Header) ((android.widget.Spinner) second.findViewById(R.id.spinner_select_task)).getSelectedItem()).getName());
        assertEquals(12, Host.rows(second).size());
    }

    @Test
    public void theRepeatBoxStoresThePlaylistsRepeatFlag() {
        ActivityController<MainActivity> first = Host.launch();
        CheckBox repeat = first.get().findViewById(R.id.cb_repeat_playlist);
        assertTrue(repeat.isChecked());
        repeat.performClick();
        // Lets the repeat flag write finish before the screen is closed; without it the second
        // start could still read the old value.
        Host.settle();
        Host.close(first);

        MainActivity second = Host.launch().get();
        assertFalse(((CheckBox) second.findViewById(R.id.cb_repeat_playlist)).isChecked());
    }
}
