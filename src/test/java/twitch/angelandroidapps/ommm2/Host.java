/*
 * Fakes the device around MainActivity under Robolectric and gives tests a small set of screen
 * actions. launch resets process-wide state, installs the fake media provider, the media-player
 * info and ChimeTimerService's binder, then starts the activity and waits until its list has rows;
 * the other helpers act on that activity. Time moves only through idle, settle and step, which
 * advance the main looper's virtual clock, and settle and step also sleep in real time so
 * background threads can finish. close and chimePlayer act on the timerService made by the latest
 * launch, so launch must run first.
 */
package twitch.angelandroidapps.ommm2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import twitch.angelandroidapps.ommm2.ui.services.ChimeTimerService;

/**
 * The phone's part, done as the OS would: the device's sounds behind a media content provider,
 * media info for them, ChimeTimerService's binder handed to the bind call, and a running main looper.
 */
public final class Host {
    /** The device's sounds: id, title. */
    static final String[][] SOUNDS = {{"1", "Bell"}, {"2", "Gong"}, {"3", "Chirp"}};

    /**
     * Replaced on every launch; close and chimePlayer act on this instance, so they see only the
     * service of the latest launch.
     */
    public static ServiceController<ChimeTimerService> timerService;
    public static ActivityController<MainActivity> launchedController;

    private Host() {
    }

    /**
     * Builds a fresh host and started screen; every step before setup has to be in place before
     * the activity first queries media, prepares a player or binds the timer service.
     */
    public static ActivityController<MainActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The view model factory is a process-wide singleton holding the first test's Application.
        try {
            java.lang.reflect.Field instance =
                androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            // With the cached factory cleared, the next lookup builds a new one for the current
            // Application.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Registered under the media store authority, so the app's media queries land in Sounds.
        Robolectric.buildContentProvider(Sounds.class).create(MediaStore.AUTHORITY);
        // Every player source reports a 2000 ms duration and no preparation delay, so preparing
        // never waits.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        timerService = Robolectric.buildService(ChimeTimerService.class).create();
        // Whatever binds to ChimeTimerService is handed the binder of the timerService just
        // created, not a second instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
            new ComponentName(app, ChimeTimerService.class), timerService.get().onBind(new Intent()));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        launchedController = controller;
        // setup returns before the list is filled, so this polls until the adapter reports at
        // least one row.
        settle(() -> ((RecyclerView) controller.get().findViewById(R.id.rv)).getAdapter().getItemCount() > 0);
        return controller;
    }

    /** Plays the first item of the study playlist, whose items do not auto-play next, to its end. */
    public static MainActivity launchAndPlayToTheChimeAlert() {
        MainActivity activity = launch().get();
        choose(activity, "Study-Break Task (25min)");
        click(activity, R.id.ib_control_play);
        // The first study item runs 25:00, which is 1500 seconds; one second more lets its end and
        // the chime alert run.
        idle(1501);
        return activity;
    }

    /**
     * Destroys the screen as closing it would, and ChimeTimerService too once the screen has
     * stopped and unbound it, as the OS does; then lets the teardown run. Returns the stopped services.
     */
    public static java.util.List<String> close(ActivityController<MainActivity> controller) {
        // Only the screen is torn down here; the services are left to the bookkeeping below.
        controller.pause().stop().destroy();
        Application app = RuntimeEnvironment.getApplication();
        java.util.List<String> stopped = new java.util.ArrayList<>();
        Intent intent;
        // Drains the queue of stop requests, so a later close sees only the stops made after this
        // one.
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            stopped.add(intent.getComponent().getClassName());
        }
        // A stopped service that still has a bound connection stays alive, as on the OS, so it is
        // destroyed only when both hold.
        if (stopped.contains(ChimeTimerService.class.getName())
            && shadowOf(app).getBoundServiceConnections().isEmpty()) {
            timerService.destroy();
        }
        // Lets teardown work that was posted to the looper or to background threads finish before
        // the caller checks anything.
        settle();
        return stopped;
    }

    /** The spinner's header names, in order. */
    public static java.util.List<String> spinnerNames(android.app.Activity activity) {
        android.widget.Spinner spinner = activity.findViewById(R.id.spinner_select_task);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            // Each spinner item is a Header; a non-Header item would throw ClassCastException
            // here.
            names.add(((app.headers.model.Header) spinner.getItemAtPosition(i)).getName());
        }
        return names;
    }

    /** Selects the playlist of that name as a tap in the spinner would, and waits for its items. */
    public static void choose(android.app.Activity activity, String name) {
        android.widget.Spinner spinner = activity.findViewById(R.id.spinner_select_task);
        // Positions follow spinnerNames, so the index picked matches the order the spinner shows.
        spinner.setSelection(spinnerNames(activity).indexOf(name));
        settle(() -> {
            app.headers.model.Playlist selected = viewModel(activity).getSelectedHeader().getValue();
            // Waits for both the name and a non-empty playlist, because the selection changes
            // before its items are loaded.
            return selected.getHeader().getName().equals(name) && !selected.isEmpty();
        });
    }

    public static chime.viewmodel.MainViewModel viewModel(android.app.Activity activity) {
        // Scoped to the activity, so this returns the same view model instance the screen itself
        // uses.
        return new androidx.lifecycle.ViewModelProvider((MainActivity) activity).get(chime.viewmodel.MainViewModel.class);
    }

    /** Lays the list out and returns its rows. */
    public static java.util.List<View> rows(android.app.Activity activity) {
        return rows((RecyclerView) activity.findViewById(R.id.rv));
    }

    public static java.util.List<View> rows(RecyclerView list) {
        // Exact 480 by 2000 px spec; the list lays out only the rows that fit in that height, so
        // rows further down are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        java.util.List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    public static boolean shown(android.app.Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(android.app.Activity activity, int id) {
        // Searches from the decor view, so views anywhere in the window are found, not just those
        // in the content layout.
        return text(activity.getWindow().getDecorView(), id);
    }

    public static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs whatever the click posted to the main looper that is due now, without advancing the
        // clock.
        idle(0);
    }

    public static ShadowMediaPlayer.State chimeState() {
        return shadowOf(chimePlayer()).getState();
    }

    /** Lets the given seconds pass on the main looper. */
    public static void idle(long seconds) {
        // Every task due within the window runs, in time order; idle(0) runs only those already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
    }

    /** The chime player of the bound ChimeTimerService. */
    public static android.media.MediaPlayer chimePlayer() {
        try {
            java.lang.reflect.Field player = ChimeTimerService.class.getDeclaredField("mediaPlayer");
            player.setAccessible(true);
            // Reads the private mediaPlayer field of the latest timerService; if that field is
            // absent, IllegalStateException is thrown.
            return (android.media.MediaPlayer) player.get(timerService.get());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper and the background work run until done holds, or twenty seconds pass. */
    public static void settle(BooleanSupplier done) {
        // The deadline is wall-clock time; on timeout the loop just ends without throwing, and the
        // caller's checks see whatever state was reached.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) step();
        // The extra half second runs follow-up work posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** Lets the main looper and the background work run for a while. */
    public static void settle() {
        // Two hundred steps advance the looper ten seconds of virtual time and sleep at least two
        // seconds of real time.
        for (int i = 0; i < 200; i++) step();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    private static void step() {
        // Each step moves virtual time 50 ms and then sleeps 10 ms, so threads outside the looper
        // get real time to post their results.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The media provider: internal audio holds SOUNDS; external audio is empty. */
    public static final class Sounds extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns follow the caller's projection; any URI other than internal audio gets this
            // empty cursor.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (!uri.equals(MediaStore.Audio.Media.INTERNAL_CONTENT_URI)) return cursor;
            for (String[] sound : SOUNDS) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    String column = projection[i];
                    // A projected literal comes back with its quotes removed, _ID gets the id and
                    // every other column the title, so projection {_id, title} gives rows such as
                    // {"1", "Bell"}.
                    row[i] = column.equals(MediaStore.Audio.Media._ID) ? sound[0]
                        : column.startsWith("\"") ? column.replace("\"", "") : sound[1];
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
