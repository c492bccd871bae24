/*
 * Checks that CountdownState counts only running time. Pause freezes the elapsed milliseconds,
 * start resumes counting from them, and stop resets them to zero.
 */
package app.chimes.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import twitch.angelandroidapps.ommm2.Host;

@RunWith(RobolectricTestRunner.class)
public class CountdownStateTest {

    @Test
    public void pauseKeepsAndStopClearsTheElapsedTime() {
        CountdownState state = new CountdownState();
        state.start();
        Host.idle(2);
        state.pause();
        Host.idle(5);
        // The test expects Host.idle(2) to count as 2000 ms. Only the 2 s before the pause count;
        // the 5 s idled while paused add nothing.
        assertEquals(2000, state.getElapsed());
        state.start();
        Host.idle(1);
        assertEquals(3000, state.getElapsed());
        state.stop();
        assertEquals(0, state.getElapsed());
    }
}
