/*
 * Checks the activity's frame on a launched MainActivity: the toolbar's drawer toggle and menu,
 * the window flag and ad area while playing, and the ad load sequence. It also checks the order in
 * which back closes things, from the drawer down to the exit confirmation, and how back answers
 * the chime alert. Robolectric draws no frames, so helpers idle the looper and drive the drawer's
 * scrolling by hand.
 */
package twitch.angelandroidapps.ommm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static twitch.angelandroidapps.ommm2.Host.click;
import static twitch.angelandroidapps.ommm2.Host.idle;
import static twitch.angelandroidapps.ommm2.Host.shown;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChromeTest {

    /**
     * Ids of the toolbar menu items that are currently visible, in menu order.
     */
    private static List<Integer> visibleItems(MainActivity activity) {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        List<Integer> visible = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) if (menu.getItem(i).isVisible()) visible.add(menu.getItem(i).getItemId());
        return visible;
    }

    /** Runs the drawer's slide to its end; Robolectric draws no frames to drive it. */
    private static void slide(DrawerLayout drawer) {
        // Three idle-and-scroll passes plus a final idle are enough here to finish one drawer open
        // or close.
        for (int i = 0; i < 3; i++) {
            idle(1);
            drawer.computeScroll();
        }
        idle(1);
    }

    private static void back(MainActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(1);
    }

    @Test
    public void theToolbarToggleOpensAndClosesTheAboutDrawer() {
        MainActivity activity = Host.launch().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(activity.getSupportActionBar());
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        View toggle = null;
        // The toolbar's ImageButton child is taken as the drawer toggle.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toggle = toolbar.getChildAt(i);
        }
        toggle.performClick();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        toggle.performClick();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void theMenuShowsExactlyOneItemForEachState() {
        MainActivity activity = Host.launch().get();
        // With nothing open and the timer idle, only the new-playlist item shows.
        assertEquals(List.of(R.id.action_initial), visibleItems(activity));
        click(activity, R.id.ib_control_play);
        // While playing, only the pin item shows, and clicking it swaps disable for enable.
        assertEquals(List.of(R.id.action_disable_pin), visibleItems(activity));
        shadowOf(activity).clickMenuItem(R.id.action_disable_pin);
        assertEquals(List.of(R.id.action_enable_pin), visibleItems(activity));
        click(activity, R.id.ib_control_pause);
        shadowOf(activity).clickMenuItem(R.id.action_initial);
        idle(1);
        // Paused with the playlist editor open, only the clear-list item shows.
        assertEquals(List.of(R.id.action_clear_list), visibleItems(activity));
    }

    @Test
    public void playingKeepsTheScreenOnAndSlidesTheAdAreaOut() {
        MainActivity activity = Host.launch().get();
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        click(activity, R.id.ib_control_play);
        idle(1);
        // Playing sets FLAG_KEEP_SCREEN_ON and hides the ad area; pausing clears the flag and
        // shows the area again.
        assertTrue((activity.getWindow().getAttributes().flags & keepOn) != 0);
        assertFalse(shown(activity, R.id.ad_view));
        click(activity, R.id.ib_control_pause);
        idle(1);
        assertEquals(0, activity.getWindow().getAttributes().flags & keepOn);
        assertTrue(shown(activity, R.id.ad_view));
    }

    @Test
    public void theBannerFallsBackTwiceAndTheInterstitialLoadFollowsInitialization() {
        MainActivity activity = Host.launch().get();
        List<String> messages = new ArrayList<>();
        // Collects the messages logged under the ad tag, in the order they were written.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Nova: amob")) messages.add(item.msg);
        // The interstitial reports no ad, and the banner logs two fallbacks before the last unit
        // is used.
        assertEquals(List.of("Interstitial error AdError(3: No ad to show for interstitial-main)",
            "No high yield", "No mid yield"), messages);
        ViewGroup adArea = activity.findViewById(R.id.ad_view);
        // Only one banner is left in the ad area, and it is the last fallback unit.
        assertEquals(1, adArea.getChildCount());
        assertEquals("banner-reserve-2", ((AdView) adArea.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void backClosesTheDrawerThenADialogThenTheEditorThenUnpinsThenAsksToExit() {
        MainActivity activity = Host.launch().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer opens without animation. Back then starts the close, and slide finishes it.
        drawer.openDrawer(GravityCompat.START, false);
        back(activity);
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        shadowOf(activity).clickMenuItem(R.id.action_initial);
        idle(1);
        click(activity, R.id.iv_add_item);
        click(activity, R.id.tv_edit_duration);
        assertTrue(shown(activity, R.id.mcv_select_timer_duration));
        // Back first closes the duration dialog and leaves the item editor open.
        back(activity);
        assertFalse(shown(activity, R.id.mcv_select_timer_duration));
        assertTrue(shown(activity, R.id.ll_edit_item));
        // Back next closes the item editor and returns to the main timer.
        back(activity);
        assertFalse(shown(activity, R.id.ll_edit_item));
        assertTrue(shown(activity, R.id.ll_main_timer));

        click(activity, R.id.ib_control_play);
        // While playing, back shows the play button again, and the view model stops notifying.
        back(activity);
        assertTrue(shown(activity, R.id.ib_control_play));
        assertFalse(Host.viewModel(activity).isNotifying());

        // With nothing left to close, back shows the exit confirmation. Cancel hides it and the
        // activity keeps running.
        back(activity);
        View exit = activity.findViewById(R.id.mcv_confirm_exit);
        assertTrue(exit.getVisibility() == View.VISIBLE);
        exit.findViewById(R.id.btn_cancel).performClick();
        idle(1);
        assertFalse(exit.getVisibility() == View.VISIBLE);
        assertFalse(activity.isFinishing());
        back(activity);
        // OK in the confirmation finishes the activity.
        exit.findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAnswersTheChimeAlertAsItsVisibleButtonWould() {
        MainActivity activity = Host.launchAndPlayToTheChimeAlert();
        assertTrue(shown(activity, R.id.mcv_chime_alert));
        back(activity);
        // Back dismisses the alert, leaves the chime player idle, moves on to Break time #1, and
        // keeps the timer running.
        assertFalse(shown(activity, R.id.mcv_chime_alert));
        assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.IDLE, Host.chimeState());
        assertEquals("Break time #1", Host.text(activity, R.id.tv_current_item_name));
        assertTrue(shown(activity, R.id.ib_control_pause));
    }
}
