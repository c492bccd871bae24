/*
 * Measures countdown time with SystemClock.elapsedRealtime, adding each running stretch into
 * elapsedBefore when paused.
 */
package app.chimes.model

import android.os.SystemClock

/**
 * Elapsed time of a countdown. Pause keeps the elapsed time, stop sets it back to 0.
 */
class CountdownState {
    private var startedAt = 0L
    private var elapsedBefore = 0L

    var isRunning = false
        private set

    /** Milliseconds counted so far, including the running stretch. */
    val elapsed: Long
        get() = elapsedBefore + if (isRunning) SystemClock.elapsedRealtime() - startedAt else 0L

    fun start() {
        // A second start is ignored, so startedAt keeps the origin of the first stretch.
        if (isRunning) return
        startedAt = SystemClock.elapsedRealtime()
        isRunning = true
    }

    fun pause() {
        // Example: elapsedBefore is 3000, the countdown started at 10000 and is paused at 12500,
        // so elapsedBefore becomes 5500. Pausing while stopped keeps the value as it is.
        elapsedBefore = elapsed
        isRunning = false
    }

    fun stop() {
        isRunning = false
        elapsedBefore = 0L
    }

    override fun toString(): String = "CountdownState(elapsed=$elapsed, running=$isRunning)"
}
