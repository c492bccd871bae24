/*
 * Runs a countdown over the items of a Playlist and reports what happens through three optional
 * callbacks. A TimerCountdown sends elapsed milliseconds to tick. tick turns them into seconds
 * left for the current item, reports that value, and when it reaches zero stops the ticker, fires
 * a chime event and may advance. skipNext, skipPrevious, replay and selectItem stop the ticker and
 * compute a new progress. applyProgress then looks up the current item again and restarts the
 * ticker only if it had been running. Callbacks stay null until start, so events raised before
 * then are dropped.
 */
package app.timer;

import app.chime.TimerCountdown;

import kotlin.Unit;

import android.os.PowerManager;
import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.headers.model.Item;
import app.headers.model.Playlist;
import app.chimes.model.PlaybackProgress;

public final class TimerController {
    private final TimerCountdown ticker;
    private Playlist playlist;
    private Item currentItem;
    private Function1 onRemainingSeconds;
    private Function2 onChimeEvent;
    private Function2 onNewStateEvent;

    public final static TimerLog Companion = new TimerLog();

    private PlaybackProgress progress;

    // Called with the milliseconds elapsed for the current item.
    private void tick(long msElapsed) {
        Item item = this.currentItem;
        if (item == null) {
            Companion.logDebug("currentItem is null (elapsed callback: " + msElapsed + ")");
        } else {
            // Integer division truncates, so a play count of 30 at 12500 ms gives 30 - 12 = 18
            // seconds left.
            int remaining = item.getPlayCount() - (int) (msElapsed / 1000);

            Function1 listener = this.onRemainingSeconds;
            if (listener != null) {
                // Clamped so the listener never sees a negative value. At 31000 ms, 30 - 31 = -1
                // is reported as 0.
                listener.invoke(Math.max(0, remaining));
            }

            // Uses <= rather than == because a late tick can overshoot zero.
            if (remaining <= 0) {
                this.ticker.stop();

                if (item.isPlayNext()) {
                    // Checked before advancing. When it is false, the chime fires with FALSE and
                    // the ticker stays stopped.
                    if (this.playlist.hasNext(this.progress)) {
                        Function2 chimeListener = this.onChimeEvent;
                        if (chimeListener != null) {
                            // The second argument is TRUE only on this path, where playback moves
                            // on through advance.
                            chimeListener.invoke(item.getChime(), Boolean.TRUE);
                        }

                        this.advance();
                        return;
                    }

                    Function2 chimeListener = this.onChimeEvent;
                    if (chimeListener != null) {
                        chimeListener.invoke(item.getChime(), Boolean.FALSE);
                    }
                } else {
                    Function2 chimeListener = this.onChimeEvent;
                    if (chimeListener != null) {
                        chimeListener.invoke(item.getChime(), Boolean.FALSE);
                    }
                }
            }
        }
    }

    /**
     * A null progress means the playlist has nothing further. Progress is reset to an empty
     * PlaybackProgress and the state listener gets null and FALSE, while currentItem is left
     * unchanged.
     */
    private void applyProgress(PlaybackProgress newProgress, boolean isResuming) {
        if (newProgress != null) {
            this.progress = newProgress;
            // findById can return null here, and later ticks then only log.
            this.currentItem = this.playlist.findById(this.progress.getPosition());
            if (isResuming) {
                this.resumeTimer();
            }
            Function2 listener = this.onNewStateEvent;
            if (listener != null) {
                listener.invoke(progress, isResuming);
            }
        } else {
            Companion.logDebug(">>>>  No more items  <<<<");
            this.progress = new PlaybackProgress();
            Function2 listener = this.onNewStateEvent;
            if (listener != null) {
                listener.invoke(null, Boolean.FALSE);
            }
        }
    }

    public final void skipNext() {
        // Read before stop so the earlier running state decides whether the new item resumes.
        boolean running = ticker.isRunning();
        ticker.stop();
        applyProgress(playlist.nextProgress(progress), running);
        // Pushes the full play count of the item moved to, once the progress has changed. A play
        // count of 0 or less also chimes here.
        tick(0);
    }

    public final void pauseTimer() {
        ticker.pause();
    }

    public final void resumeTimer() {
        ticker.start();
    }

    public final void skipPrevious() {
        boolean isRunning = ticker.isRunning();
        ticker.stop();
        applyProgress(playlist.previousProgress(progress), isRunning);
        // Pushes the full count of the item moved to, as skipNext does.
        tick(0);
    }

    public final void stopTimer() {
        // Stops the ticker, which also releases a held lock, so no tick outlives the service.
        ticker.stop();
    }

    public final void reloadPlaylist() {
        // Passing true forces a reset to the first item even when the header id is unchanged.
        setPlaylist(playlist, true);
    }

    public final void restart() {
        reloadPlaylist();
    }

    public final void advance() {
        // Always resumes, since this runs when an item finishes while the timer is running.
        applyProgress(playlist.nextProgress(progress), true);
    }

    public final void replay() {
        boolean isRunning = ticker.isRunning();
        this.ticker.stop();
        // Runs before applyProgress and uses the currentItem already set, so the full count is
        // shown first. A play count of 0 or less chimes at once.
        tick(0);
        applyProgress(progress, isRunning);
    }

    public final void selectItem(Item item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.currentItem = item;
        // Mutates the shared progress in place. Rate 1 restarts the item from its first
        // repetition.
        this.progress.setPosition(item.getIndex());
        this.progress.setRate(1);
        this.replay();
    }

    public final void start(Function1 remainingSeconds, Function2 chime, Function2 state) {
        Intrinsics.checkNotNullParameter(remainingSeconds, "onRemainingSeconds");
        Intrinsics.checkNotNullParameter(chime, "onChimeEvent");
        Intrinsics.checkNotNullParameter(state, "onNewStateEvent");
        this.onRemainingSeconds = remainingSeconds;
        this.onChimeEvent = chime;
        this.onNewStateEvent = state;
        // Pushes the seconds left for the ticker's current elapsed time to the new listener. This
        // can chime at once if the time has already run out.
        tick(ticker.getElapsed());
        state.invoke(progress, ticker.isRunning());
    }

    public final void setPlaylist(Playlist entity, boolean promptRestart) {
        Intrinsics.checkNotNullParameter(entity, "entity");

        Companion.logDebug(entity.getHeaderId() + " vs " + playlist.getHeaderId() + " " + progress);

        // The position is kept only with no restart, the same header id and a set position. The
        // ticker keeps running, and the item is fetched again from the new entity.
        if (!promptRestart && entity.getHeaderId() == playlist.getHeaderId() && progress.isPositionSet()) {
            this.playlist = entity;
            this.currentItem = entity.findById(progress.getPosition());
        } else {
            this.ticker.stop();
            this.playlist = entity;

            // An empty playlist clears the item and progress and reports 0 seconds left.
            if (entity.size() == 0) {
                this.currentItem = null;
                this.progress = new PlaybackProgress();
                Function1 listener = this.onRemainingSeconds;
                if (listener != null) {
                    listener.invoke(0);
                }
            } else {
                // Starts at the first item's index with rate 1 and reports its full play count.
                Item first = entity.getItems().get(0);
                this.progress.setPosition(first.getIndex());
                this.progress.setRate(1);
                Function1 listener = this.onRemainingSeconds;
                if (listener != null) {
                    listener.invoke(first.getPlayCount());
                }

                this.currentItem = first;
            }
        }

        // Reached by every branch, so the state listener hears about each playlist change.
        Function2 listener = this.onNewStateEvent;
        if (listener != null) {
            listener.invoke(progress, ticker.isRunning());
        }
    }

    public TimerController(PowerManager.WakeLock wakeLock) {
        Intrinsics.checkNotNullParameter(wakeLock, "wakeLock");
        // Passes each elapsed value, received as a Number, on to tick.
        this.ticker = new TimerCountdown(wakeLock, elapsed -> {
            tick(((Number) elapsed).longValue());
            return Unit.INSTANCE;
        });
        // Starts with an empty playlist and progress so setPlaylist can read getHeaderId and the
        // position before any playlist is set.
        this.playlist = new Playlist();
        this.progress = new PlaybackProgress();
    }

    public static final class TimerLog {

        private TimerLog() {
        }

        /**
         * Logs every message under one fixed debug tag.
         */
        private int logDebug(String msg) {
            return Log.d("Angel: TimerCtrl", msg);
        }
    }

}
