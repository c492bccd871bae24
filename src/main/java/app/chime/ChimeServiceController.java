/*
 * Lets UI code drive the chime timer service. start both starts and binds the service, the
 * playback and timer methods forward to the connection, and stop unbinds and stops the service.
 * The five callbacks given to the constructor go into the connection, which reports connection,
 * disconnection, remaining seconds, chimes and state changes back to the caller. start has to run
 * before stop, because the same connection object is used for both binding and unbinding.
 */
package app.chime;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.chimes.model.ChimeEntity;
import app.headers.model.Item;
import app.headers.model.Playlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import twitch.angelandroidapps.ommm2.ui.services.ChimeTimerService;

/**
 * Starts ChimeTimerService and binds to it. The controls and timer calls all go through the one
 * connection built in the constructor.
 */
public final class ChimeServiceController {
    /**
     * Shared logger that sends every message to logcat at debug level under the Dev: TimerSH tag.
     */
    public static final ChimeServiceLogger companion = new ChimeServiceLogger();

    private final ChimeTimerService.ChimeServiceConnection connection;
    /**
     * Set by start and cleared by stop, so stopService runs at most once for each start.
     */
    private Intent serviceIntent;

    public static final class ChimeServiceLogger {
        private ChimeServiceLogger() {
        }

        public static final void log(ChimeServiceLogger logger, String msg) {
            logger.print(msg);
        }

        private final void print(String msg) {
            Log.d("Dev: TimerSH", msg);
        }
    }

    public ChimeServiceController(Function0 onConnectedCallback, Function0 onDisconnectedCallback, Function1 onRemainingSecondsCallback, Function2 onChimeCallback, Function2 onNewStateCallback) {
        this.connection = new ChimeTimerService.ChimeServiceConnection(onConnectedCallback, onDisconnectedCallback, onRemainingSecondsCallback, onChimeCallback, onNewStateCallback);
    }

    public final void start(Context context) {
        Intent serviceIntent2 = new Intent(context, ChimeTimerService.class);
        ChimeServiceLogger.log(companion, "Starting service");
        // Starting the service before binding keeps it running after the last unbind, until stop
        // calls stopService.
        context.startService(serviceIntent2);
        ChimeServiceLogger.log(companion, "Binding service");
        context.bindService(serviceIntent2, this.connection, Context.BIND_AUTO_CREATE);
        this.serviceIntent = serviceIntent2;
    }

    public final void previous() {
        this.connection.skipPrevious();
    }

    public final void next() {
        this.connection.skipNext();
    }

    public final void rewind() {
        this.connection.replay();
    }

    public final void reset() {
        this.connection.restart();
    }

    public final void advance() {
        this.connection.advance();
    }

    /**
     * play and resumeTimer make the same call. pause and pauseTimer also make the same call.
     */
    public final void play() {
        this.connection.resumeTimer();
    }

    public final void pauseTimer() {
        this.connection.pauseTimer();
    }

    public final void resumeTimer() {
        this.connection.resumeTimer();
    }

    public final void pause() {
        this.connection.pauseTimer();
    }

    public final Unit selectItem(Item item) {
        return this.connection.selectItem(item);
    }

    public final Unit playChime(ChimeEntity chimeEntity) {
        return this.connection.playChime(chimeEntity);
    }

    public final void stop(Context context) {
        ChimeServiceLogger.log(companion, "Unbinding service");
        // Unbinding sits outside the try, so an exception from it reaches the caller and
        // stopService is skipped.
        context.unbindService(this.connection);
        try {
            ChimeServiceLogger.log(companion, "Stopping service");
            if (this.serviceIntent != null) {
                context.stopService(this.serviceIntent);
                this.serviceIntent = null;
            }
        } catch (Exception e) {
            ChimeServiceLogger.log(companion, "error: " + e);
        }
    }

    /**
     * Hands the playlist to the service as its current playlist and passes the connection's Unit
     * result straight back.
     */
    public final Unit addOmmm(Playlist ommmEntity) {
        return this.connection.setPlaylist(ommmEntity);
    }
}
