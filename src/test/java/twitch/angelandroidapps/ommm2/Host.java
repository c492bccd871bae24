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

    public static ServiceController<ChimeTimerService> timerService;

    private Host() {
    }

    public static ActivityController<MainActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(Sounds.class).create(MediaStore.AUTHORITY);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        timerService = Robolectric.buildService(ChimeTimerService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
            new ComponentName(app, ChimeTimerService.class), timerService.get().onBind(new Intent()));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> controller.get().findViewById(R.id.rv) != null
            && ((androidx.recyclerview.widget.RecyclerView) controller.get().findViewById(R.id.rv)).getAdapter().getItemCount() > 0);
        return controller;
    }

    /** Lets the main looper and the background work run until done holds, or a few seconds pass. */
    public static void settle(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** The media provider: internal audio holds SOUNDS; external audio is empty. */
    public static final class Sounds extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (!uri.equals(MediaStore.Audio.Media.INTERNAL_CONTENT_URI)) return cursor;
            for (String[] sound : SOUNDS) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    String column = projection[i];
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
