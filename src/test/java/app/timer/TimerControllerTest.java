/*
 * Checks TimerController through the callbacks it reports to: remaining seconds, chime events, and
 * the current progress with its running flag. The controller runs under a partial wake lock from
 * Robolectric's PowerManager. Each test reads the last value the controller reported. The tests
 * cover the countdown floor, that skipping keeps running or paused, and that position is kept on a
 * playlist reset only for the same header id.
 */
package app.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.PowerManager;

import app.chimes.model.ChimeEntity;
import app.chimes.model.PlaybackProgress;
import app.headers.model.Header;
import app.headers.model.Item;
import app.headers.model.Playlist;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import twitch.angelandroidapps.ommm2.Host;

@RunWith(RobolectricTestRunner.class)
public class TimerControllerTest {
    /**
     * Every remaining-seconds value reported, in order.
     */
    private final List<Integer> remaining = new ArrayList<>();
    /**
     * Every reported progress state, paired by position with the running flags below.
     */
    private final List<Object> states = new ArrayList<>();
    private final List<Boolean> running = new ArrayList<>();

    private TimerController controller() {
        PowerManager power = (PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE);
        // start registers the three callbacks. Chime events are ignored, and the other two are
        // recorded for the assertions.
        TimerController controller = new TimerController(power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "test"));
        controller.start(seconds -> { remaining.add((Integer) seconds); return Unit.INSTANCE; },
            (chime, next) -> Unit.INSTANCE,
            (state, isRunning) -> { states.add(state); running.add((Boolean) isRunning); return Unit.INSTANCE; });
        return controller;
    }

    /**
     * Two items of 2 s and 5 s, one round each; playNext is set on both or on neither.
     */
    private static Playlist playlist(long id, boolean playNext) {
        ChimeEntity chime = new ChimeEntity();
        return new Playlist(new Header(id, "P", false, -1L), Arrays.asList(
            new Item(id, 0, "A", chime, 2, 1, playNext), new Item(id, 1, "B", chime, 5, 1, playNext)));
    }

    private Object lastState() {
        return states.get(states.size() - 1);
    }

    @Test
    public void remainingSecondsNeverGoBelowZero() {
        TimerController controller = controller();
        // The items do not play on, so after 6 s the countdown is expected to rest at 0, even
        // though the two items total 7 s.
        controller.setPlaylist(playlist(1L, false), false);
        controller.resumeTimer();
        Host.idle(6);
        assertEquals(0, (int) remaining.get(remaining.size() - 1));
        for (int seconds : remaining) assertTrue(seconds >= 0);
    }

    @Test
    public void skippingKeepsTheRunningState() {
        TimerController controller = controller();
        controller.setPlaylist(playlist(1L, true), false);
        // Skipping while paused leaves the controller paused.
        controller.skipNext();
        assertEquals(Boolean.FALSE, running.get(running.size() - 1));
        controller.resumeTimer();
        // Skipping back while running keeps it running and returns to A's first round.
        controller.skipPrevious();
        assertEquals(Boolean.TRUE, running.get(running.size() - 1));
        assertEquals(new PlaybackProgress(0, 1), lastState());
    }

    @Test
    public void setPlaylistKeepsThePositionOnlyForTheSamePlaylist() {
        TimerController controller = controller();
        controller.setPlaylist(playlist(1L, true), false);
        controller.skipNext();
        // A playlist with the same header id keeps the skipped-to position (1, 1).
        controller.setPlaylist(playlist(1L, true), false);
        assertEquals(new PlaybackProgress(1, 1), lastState());
        // A different header id restarts at (0, 1) and reports A's full 2 s.
        controller.setPlaylist(playlist(2L, true), false);
        assertEquals(new PlaybackProgress(0, 1), lastState());
        assertEquals(2, (int) remaining.get(remaining.size() - 1));
    }
}
