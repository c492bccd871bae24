/*
 * Covers the notification and foreground behaviour that NotificationService and ActionReceiver
 * give the timer. No service start is run automatically here, so deliver finds the newest start
 * request for NotificationService, runs it through one shared controller and returns the
 * notification then posted; each test re-delivers after an action to see the updated notification.
 * Actions are driven by sending the notification's own PendingIntents, then reading the screen to
 * confirm the timer obeyed.
 */
package twitch.angelandroidapps.ommm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static twitch.angelandroidapps.ommm2.Host.click;
import static twitch.angelandroidapps.ommm2.Host.idle;
import static twitch.angelandroidapps.ommm2.Host.text;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import twitch.angelandroidapps.ommm2.ui.services.ActionReceiver;
import twitch.angelandroidapps.ommm2.ui.services.ChimeTimerService;
import twitch.angelandroidapps.ommm2.ui.services.NotificationService;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created on the first deliver and reused afterwards, so later starts reach the same service
     * instance, as repeated starts do on the OS.
     */
    private ServiceController<NotificationService> service;

    /** Delivers the newest start of NotificationService to it, as the OS would. */
    private Notification deliver() {
        Intent last = null;
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            // Keeps the last match, so an earlier start intent never wins over a newer one.
            if (intent.getComponent().getClassName().equals(NotificationService.class.getName())) last = intent;
        }
        if (service == null) service = Robolectric.buildService(NotificationService.class, last).create();
        // Start flags 0 and start id 1 on every delivery; the tests rely only on the notification
        // this posts.
        service.withIntent(last).startCommand(0, 1);
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(901);
    }

    private static List<String> buttons(Notification notification) {
        List<String> titles = new ArrayList<>();
        // Action titles in notification order, which makes the button layout comparable as a list.
        for (Notification.Action action : notification.actions) titles.add(action.title.toString());
        return titles;
    }

    @Test
    public void playingShowsAForegroundNotificationWithTheItemAndTimeLeft() {
        // Granted before launch so that the notification can be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity activity = Host.launch().get();
        click(activity, R.id.ib_control_play);
        idle(1);
        Notification notification = deliver();
        assertEquals(notification, shadowOf(service.get()).getLastForegroundNotification());
        // The default first start selects "1min workout", whose only item is "60 seconds".
        assertEquals("60 seconds", notification.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
            .getNotificationChannel("Ommm2_yoga_timer_channel"));

        idle(3);
        notification = deliver();
        // Three more seconds of play must be reflected in the notification text, matching the
        // screen's time left exactly.
        assertEquals(text(activity, R.id.tv_current_time_left), notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void buttonsFollowTheStateAndDriveTheTimerAsThePanelDoes() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity activity = Host.launch().get();
        Host.choose(activity, "Sun salutation (3min)");
        click(activity, R.id.ib_control_play);
        Notification notification = deliver();
        // At the first item there is no "|<" button, so index 3 here is ">|" (next).
        assertEquals(List.of("<<", "<", "||", ">|"), buttons(notification));

        notification.actions[3].actionIntent.send();
        idle(0);
        assertEquals("Upward Salute (Urdhva Hastasana)", text(activity, R.id.tv_current_item_name));
        // With a previous item now present "|<" appears, shifting the buttons, so index 3 is now
        // "||" (pause).
        assertEquals(List.of("<<", "|<", "<", "||", ">|"), buttons(deliver()));

        deliver().actions[3].actionIntent.send();
        idle(0);
        assertTrue(activity.findViewById(R.id.ib_control_play).getVisibility() == View.VISIBLE);
        notification = deliver();
        // Pausing swaps "||" for ">", and the text keeps the frozen time shown on screen.
        assertEquals(List.of("<<", "|<", ">", ">|"), buttons(notification));
        assertEquals(text(activity, R.id.tv_current_time_left), notification.extras.getString(Notification.EXTRA_TEXT));

        // Index 0 is "<<", which takes the playlist back to its first item.
        deliver().actions[0].actionIntent.send();
        idle(0);
        assertEquals("Mountain Pose (Tadasana)", text(activity, R.id.tv_current_item_name));
    }

    @Test
    public void thePinItemSwitchesPinningAndPinnedPlayHidesTheList() {
        MainActivity activity = Host.launch().get();
        android.view.Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // The disable-pin item stays hidden until something plays.
        assertFalse(menu.findItem(R.id.action_disable_pin).isVisible());
        click(activity, R.id.ib_control_play);
        idle(1);
        assertTrue(menu.findItem(R.id.action_disable_pin).isVisible());
        assertEquals(View.GONE, activity.findViewById(R.id.rv).getVisibility());

        // Each menu click flips which pin item is shown and whether the list is hidden during
        // play.
        shadowOf(activity).clickMenuItem(R.id.action_disable_pin);
        idle(1);
        assertTrue(menu.findItem(R.id.action_enable_pin).isVisible());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv).getVisibility());

        shadowOf(activity).clickMenuItem(R.id.action_enable_pin);
        idle(1);
        assertTrue(menu.findItem(R.id.action_disable_pin).isVisible());
        assertEquals(View.GONE, activity.findViewById(R.id.rv).getVisibility());
    }

    @Test
    public void closingTheScreenWhilePlayingUnregistersTheReceiverAndStopsBothServices() {
        ActivityController<MainActivity> controller = Host.launch();
        Host.choose(controller.get(), "Study-Break Task (25min)");
        click(controller.get(), R.id.ib_control_play);
        idle(2);
        List<String> stopped = Host.close(controller);
        // Extra time so that any late timer tick after close would show up in the checks below.
        idle(3);
        for (android.content.BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(new Intent("ommm2.action_play"))) {
            assertFalse(receiver instanceof ActionReceiver);
        }
        assertTrue(stopped.contains(ChimeTimerService.class.getName()));
        assertTrue(stopped.contains(NotificationService.class.getName()));
        // The screen unbound its service connection as part of closing.
        assertFalse(shadowOf(app).getUnboundServiceConnections().isEmpty());

        MainActivity reopened = Host.launch().get();
        assertEquals("Study Task #1", text(reopened, R.id.tv_current_item_name));
        // Progress is not kept across the close: the reopened screen starts the same playlist at
        // its first item with its full 25:00.
        assertEquals("25:00", text(reopened, R.id.tv_current_time_left));
        click(reopened, R.id.ib_control_play);
        idle(2);
        // A new launch installs a fresh timer service, so two seconds of play give 25:00 minus 2
        // s, which is 24:58.
        assertEquals("24:58", text(reopened, R.id.tv_current_time_left));
    }
}
