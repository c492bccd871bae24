/*
 * Checks that ActionReceiver turns each broadcast action into a PlaybackAction passed to its
 * callback, in arrival order. Each named suffix maps to its own action ("previous" gives Prev),
 * while "unknown" and an intent with no action both fall back to Play, so eight broadcasts give
 * eight entries.
 */
package twitch.angelandroidapps.ommm2.ui.services;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.chimes.model.PlaybackAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionReceiverTest {

    @Test
    public void eachButtonsBroadcastMapsToItsActionAndAnythingElseToPlay() {
        List<Object> actions = new ArrayList<>();
        // The lambda records each action in the order it arrives and returns Unit.INSTANCE, which
        // Java code must give back for a Kotlin function returning Unit.
        ActionReceiver receiver = new ActionReceiver(action -> { actions.add(action); return Unit.INSTANCE; });
        for (String name : new String[]{"reset", "previous", "rewind", "play", "pause", "next", "unknown"}) {
            receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("ommm2.action_" + name));
        }
        // A bare Intent has a null action, which covers the no-action case; the expected list ends
        // with Play for it.
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent());
        assertEquals(Arrays.asList(PlaybackAction.Reset, PlaybackAction.Prev, PlaybackAction.Rewind, PlaybackAction.Play,
            PlaybackAction.Pause, PlaybackAction.Next, PlaybackAction.Play, PlaybackAction.Play), actions);
    }
}
