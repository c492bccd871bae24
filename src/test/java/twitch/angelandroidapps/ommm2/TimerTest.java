/*
 * Drives the timer through the screen's controls: countdown and pause, stepping through rounds and
 * items, rewind and reset, tapping a row, and what happens when an item's time runs out. Each test
 * moves virtual time with idle and reads the result from the shown time left and item name, so the
 * expected values follow from the playlists' built-in durations.
 */
package twitch.angelandroidapps.ommm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static twitch.angelandroidapps.ommm2.Host.click;
import static twitch.angelandroidapps.ommm2.Host.idle;
import static twitch.angelandroidapps.ommm2.Host.shown;
import static twitch.angelandroidapps.ommm2.Host.text;

import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {

    private static boolean enabled(MainActivity activity, int id) {
        return activity.findViewById(id).isEnabled();
    }

    private static int secondsLeft(MainActivity activity) {
        String[] parts = text(activity, R.id.tv_current_time_left).split(":");
        // Parses "mm:ss" into seconds, e.g. "24:58" gives 24 * 60 + 58 = 1498.
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    @Test
    public void playCountsDownEachSecondAndPauseStopsIt() {
        MainActivity activity = Host.launch().get();
        click(activity, R.id.ib_control_play);
        idle(2);
        int left = secondsLeft(activity);
        // Only shows that counting started; the exact value depends on when the first tick lands,
        // so the next check compares against it.
        assertTrue(left < 60);
        idle(1);
        assertEquals(left - 1, secondsLeft(activity));
        assertTrue(shown(activity, R.id.ib_control_pause));
        assertFalse(shown(activity, R.id.ib_control_play));
        // The playlist spinner is locked while playing and unlocked again on pause.
        assertFalse(enabled(activity, R.id.spinner_select_task));

        click(activity, R.id.ib_control_pause);
        idle(5);
        assertEquals(left - 1, secondsLeft(activity));
        assertTrue(enabled(activity, R.id.spinner_select_task));
        assertTrue(shown(activity, R.id.ib_control_play));
        assertFalse(shown(activity, R.id.ib_control_pause));
    }

    @Test
    public void nextAndPreviousStepThroughRoundsWhereThereIsAStep() {
        MainActivity activity = Host.launch().get();
        Host.choose(activity, "30min workout (10min x3)");
        // A repeated item shows its round as (n/total), and prev is disabled at the first round.
        assertEquals("10 minutes (1/3)", text(activity, R.id.tv_current_item_name));
        assertFalse(enabled(activity, R.id.ib_control_prev));

        click(activity, R.id.ib_control_next);
        click(activity, R.id.ib_control_next);
        assertEquals("10 minutes (3/3)", text(activity, R.id.tv_current_item_name));
        // Next is disabled at the last round, 3/3.
        assertFalse(enabled(activity, R.id.ib_control_next));
        assertTrue(enabled(activity, R.id.ib_control_prev));

        click(activity, R.id.ib_control_prev);
        assertEquals("10 minutes (2/3)", text(activity, R.id.tv_current_item_name));
        assertTrue(enabled(activity, R.id.ib_control_next));

        Host.choose(activity, "30min workout (Break 5min)");
        click(activity, R.id.ib_control_play);
        idle(3);
        click(activity, R.id.ib_control_pause);
        click(activity, R.id.ib_control_next);
        // Next goes to the following item at its full 05:00 even though the first item had run
        // three seconds.
        assertEquals("05:00", text(activity, R.id.tv_current_time_left));
        click(activity, R.id.ib_control_prev);
        // Prev returns to the previous item at its full 30:00, not the 29:57 it was paused at.
        assertEquals("30:00", text(activity, R.id.tv_current_time_left));
    }

    @Test
    public void rewindRestartsTheItemAndResetGoesBackToTheFirst() {
        MainActivity activity = Host.launch().get();
        Host.choose(activity, "Sun salutation (3min)");
        click(activity, R.id.ib_control_next);
        click(activity, R.id.ib_control_play);
        idle(5);
        assertTrue(secondsLeft(activity) < 15);
        click(activity, R.id.ib_control_rewind);
        assertEquals("Upward Salute (Urdhva Hastasana)", text(activity, R.id.tv_current_item_name));
        // Rewind keeps the current item and restores its full 15 seconds.
        assertEquals("00:15", text(activity, R.id.tv_current_time_left));

        click(activity, R.id.iv_reset);
        assertEquals("Mountain Pose (Tadasana)", text(activity, R.id.tv_current_item_name));
        assertEquals("00:15", text(activity, R.id.tv_current_time_left));
    }

    @Test
    public void tappingAnItemMakesItCurrentWithItsFullTime() {
        MainActivity activity = Host.launch().get();
        Host.choose(activity, "Study-Break Task (25min)");
        // Row 7 of the study playlist is the eighth item, "Long break time #4".
        Host.rows(activity).get(7).performClick();
        idle(0);
        assertEquals("Long break time #4", text(activity, R.id.tv_current_item_name));
        assertEquals("15:00", text(activity, R.id.tv_current_time_left));
    }

    @Test
    public void withAutoPlayNextTheNextItemStartsAfterTheChime() {
        MainActivity activity = Host.launch().get();
        Host.choose(activity, "Sun salutation (3min)");
        click(activity, R.id.ib_control_play);
        // The first item runs 15 seconds; one more second puts the next item at 00:14.
        idle(16);
        assertEquals("Upward Salute (Urdhva Hastasana)", text(activity, R.id.tv_current_item_name));
        assertEquals("00:14", text(activity, R.id.tv_current_time_left));
        assertEquals(ShadowMediaPlayer.State.STARTED, Host.chimeState());
        // With auto-play next the chime plays once, not looping, and no alert card is shown.
        assertFalse(Host.chimePlayer().isLooping());
        assertFalse(shown(activity, R.id.mcv_chime_alert));
    }

    @Test
    public void withoutAutoPlayNextTheChimeAlertOffersNextAndAnsweringSilencesIt() {
        MainActivity activity = Host.launchAndPlayToTheChimeAlert();
        assertTrue(shown(activity, R.id.mcv_chime_alert));
        assertTrue(shown(activity, R.id.fab_resume_next));
        assertFalse(shown(activity, R.id.fab_resume_end));
        // Without auto-play next the chime loops until the alert is answered.
        assertTrue(Host.chimePlayer().isLooping());
        assertEquals(ShadowMediaPlayer.State.STARTED, Host.chimeState());

        click(activity, R.id.fab_resume_next);
        idle(1);
        assertFalse(shown(activity, R.id.mcv_chime_alert));
        assertEquals(ShadowMediaPlayer.State.IDLE, Host.chimeState());
        assertEquals("Break time #1", text(activity, R.id.tv_current_item_name));
        // Answering resets the chime player and starts the next item, one second in after idle(1).
        assertEquals("04:59", text(activity, R.id.tv_current_time_left));
        assertTrue(shown(activity, R.id.ib_control_pause));
    }

    @Test
    public void atTheLastStepTheChimeAlertOffersEnd() {
        MainActivity activity = Host.launch().get();
        Host.choose(activity, "Study-Break Task (25min)");
        Host.rows(activity).get(7).performClick();
        click(activity, R.id.ib_control_play);
        // Item 7 runs 15:00, which is 900 seconds; one more second lets it end and show the alert.
        idle(901);
        assertTrue(shown(activity, R.id.fab_resume_end));
        assertFalse(shown(activity, R.id.fab_resume_next));
        click(activity, R.id.fab_resume_end);
        idle(1);
        assertFalse(shown(activity, R.id.mcv_chime_alert));
        assertEquals(ShadowMediaPlayer.State.IDLE, Host.chimeState());
        assertEquals("Study Task #1", text(activity, R.id.tv_current_item_name));
        assertEquals("25:00", text(activity, R.id.tv_current_time_left));
        assertTrue(shown(activity, R.id.ib_control_play));
        // After the end, the keep-screen-on window flag is cleared.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void withRepeatTheLastItemIsFollowedByTheFirst() {
        MainActivity activity = Host.launch().get();
        click(activity, R.id.ib_control_play);
        // The playlist's only item is both last and first, so after its 60 seconds it starts
        // again, and 62 seconds leave it at 00:59 and still playing.
        idle(62);
        assertEquals("60 seconds", text(activity, R.id.tv_current_item_name));
        assertEquals("00:59", text(activity, R.id.tv_current_time_left));
        assertTrue(shown(activity, R.id.ib_control_pause));
    }
}
