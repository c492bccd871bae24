/*
 * Runs a timer that reports its elapsed value to a callback about once a second, while holding a
 * wake lock so the device stays awake during a run. start, pause and stop hand the timing to a
 * CountdownState and start or end the tick loop. Each tick posts itself again only while that
 * state reports running.
 */
package app.chime;

import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import app.chimes.model.CountdownState;

import kotlin.jvm.functions.Function1;

public final class TimerCountdown {
    public static final TimerLogger companion = new TimerLogger();

    /**
     * Acquired on start, and released on pause or stop only if it is still held.
     */
    private final PowerManager.WakeLock wakeLock;

    private final Function1 onElapsed;

    private CountdownState countdown;

    private final Handler handler;
    private Runnable tickRunnable;

    public static final class TimerLogger {
        private TimerLogger() {
        }

        public static final int log(TimerLogger logger, String msg) {
            return logger.print(msg);
        }

        private final int print(String msg) {
            return Log.d("Dev: TimerH", msg);
        }
    }

    public TimerCountdown(PowerManager.WakeLock wakeLock, Function1 onElapsedMillis) {
        this.wakeLock = wakeLock;
        this.onElapsed = onElapsedMillis;
        this.countdown = new CountdownState();
        // Ticks run on the main looper, so the elapsed callback is invoked on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        // A single fixed runnable lets removeCallbacks cancel exactly the pending tick.
        this.tickRunnable = () -> onTick();
    }

    public final void start() {
        acquireWakeLock();
        this.countdown.start();
        // The first report comes 100 ms after start, and later reports follow at 1000 ms
        // intervals.
        scheduleTick(100);
    }

    public final void stop() {
        releaseWakeLock();
        this.countdown.stop();
        this.handler.removeCallbacks(this.tickRunnable);
    }

    public final void pause() {
        // Pause differs from stop only in the CountdownState call. Both end the tick loop and drop
        // the wake lock.
        releaseWakeLock();
        this.countdown.pause();
        this.handler.removeCallbacks(this.tickRunnable);
    }

    public final void releaseLock() {
        this.wakeLock.release();
    }

    public final long getElapsed() {
        return this.countdown.getElapsed();
    }

    public final boolean isRunning() {
        return this.countdown.isRunning();
    }

    // Reports the elapsed time and re-schedules itself every second while running
    private final void onTick() {
        if (this.countdown.isRunning()) {
            this.onElapsed.invoke(this.countdown.getElapsed());
            scheduleTick(1000);
            return;
        }
        // Reaching this point ends the loop, and nothing is posted again until start runs.
        TimerLogger.log(companion, "timer paused  " + this.countdown);
    }

    private final void scheduleTick(long delayMillis) {
        // Replaces a pending tick, so a start while running never adds a second tick loop.
        this.handler.removeCallbacks(this.tickRunnable);
        this.handler.postDelayed(this.tickRunnable, delayMillis);
    }

    private final void releaseWakeLock() {
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
    }

    private final void acquireWakeLock() {
        if (!this.wakeLock.isHeld()) {
            // held for at most one hour
            this.wakeLock.acquire(3600000L);
        }
    }
}
