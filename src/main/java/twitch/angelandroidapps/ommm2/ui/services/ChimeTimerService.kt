/*
 * Runs a bound service that owns one TimerController and one MediaPlayer for playing chimes. A
 * client binds through ChimeServiceConnection, which takes the service from the binder and calls
 * attach to start the controller with the client's callbacks. The connection then forwards
 * playback and playlist commands to that controller. The controller's chime events come back
 * through handleChimeEvent, which plays the sound, tells the client and, for events that are not
 * sounds, brings MainActivity forward. The controller is created in onCreate, so attach works only
 * after onCreate has run.
 */
package twitch.angelandroidapps.ommm2.ui.services

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import app.headers.model.Item
import app.headers.model.Playlist
import app.timer.TimerController
import twitch.angelandroidapps.ommm2.MainActivity
import app.chimes.model.ChimeEntity

class ChimeTimerService : Service() {
    /**
     * Set in onCreate; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var stopwatchController: TimerController
    /**
     * The same player serves every chime: it is reset before each new source and released in
     * onDestroy.
     */
    private val mediaPlayer = MediaPlayer()
    private var binder = ChimeTimerBinder()
    /**
     * Stored by attach and null until a client connects, so a chime that plays before then reaches
     * no client.
     */
    private var onChimeEvent: ((ChimeEntity, Boolean) -> Unit)? = null
    class ChimeServiceConnection(
        private val onConnectedCallback: () -> Unit,
        private val onDisconnectedCallback: () -> Unit,
        private val onRemainingSeconds: (Long) -> Unit,
        private val onChimeEvent: ((ChimeEntity, Boolean) -> Unit),
        private val onNewStateEvent: ((ChimeEntity, Boolean) -> Unit),
    ) : ServiceConnection {

        /**
         * Null until onServiceConnected runs, so every command made before then does nothing and
         * returns null.
         */
        private var boundService: ChimeTimerService? = null

        /**
         * Stops any chime that is sounding first, so the old sound does not go on over the
         * restarted timer.
         */
        fun restart() {
            boundService?.stopChime()
            boundService?.stopwatchController?.restart()
        }

        fun advance() {
            boundService?.stopChime()
            boundService?.stopwatchController?.advance()
        }

        fun replay() = boundService?.stopwatchController?.replay()

        fun selectItem(item: Item) = boundService?.stopwatchController?.selectItem(item)

        fun reloadPlaylist() = boundService?.stopwatchController?.reloadPlaylist()

        fun setPlaylist(entity: Playlist) = boundService?.stopwatchController?.setPlaylist(entity, false)


        fun playChime(chime: ChimeEntity) = boundService?.playChime(chime)

        fun pauseTimer() = boundService?.stopwatchController?.pauseTimer()

        fun resumeTimer() = boundService?.stopwatchController?.resumeTimer()

        fun skipPrevious() = boundService?.stopwatchController?.skipPrevious()
        fun skipNext() = boundService?.stopwatchController?.skipNext()
        override fun onServiceConnected(componentName: ComponentName?, service: IBinder?) {
            val controller = (service as ChimeTimerBinder).getService()
            // Starting the controller before setting boundService and calling onConnectedCallback
            // means the timer is already running when the client's first command arrives.
            controller.attach(
                onRemainingSeconds,
                onChimeEvent,
                onNewStateEvent
            )
            boundService = controller
            onConnectedCallback()
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {
            onDisconnectedCallback()
        }
    }
    /**
     * isSound is passed as endAfter3Secs, so a sound chime stops after 3 seconds while any other
     * chime loops and opens MainActivity, which needs FLAG_ACTIVITY_NEW_TASK because a service is
     * not an activity.
     */
    private fun handleChimeEvent(chime: ChimeEntity, isSound: Boolean) {
        playChime(chime, isSound)
        onChimeEvent?.invoke(chime, isSound)
        if (!isSound) {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    private fun attach(
        onRemainingSeconds: (Long) -> Unit,
        onChimeEvent: ((ChimeEntity, Boolean) -> Unit),
        onNewStateEvent: ((ChimeEntity, Boolean) -> Unit)
    ) {
        this.onChimeEvent = onChimeEvent
        // The controller gets handleChimeEvent rather than the client's callback, so the service
        // plays the sound before it passes the event on.
        stopwatchController.start(onRemainingSeconds, ::handleChimeEvent, onNewStateEvent)
    }

    private fun stopChime() {
        try {
            // Reset puts the player back to idle, so setDataSource can be called again; errors are
            // logged, not thrown.
            mediaPlayer.reset()
        } catch (e: Exception) {
            TimerLogger.log("Error stopping media player resource $e")
        }
    }

    companion object TimerLogger {
        private fun log(text: String) = Log.d("Angel: TimerS", text)
    }

    override fun onBind(intent: Intent?): ChimeTimerBinder {
        return binder
    }

    inner class ChimeTimerBinder : Binder() {
        fun getService(): ChimeTimerService = this@ChimeTimerService
    }

    /**
     * A blank uri falls back to the default notification sound. With endAfter3Secs, a 10000 ms
     * clip is reset after 3000 ms, and a 2000 ms clip plays to its end.
     */
    fun playChime(chime: ChimeEntity, endAfter3Secs: Boolean = true) {
        stopChime()
        val uri = if (!chime.uri.isBlank()) {
            Uri.parse(chime.uri)
        } else {
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }
        TimerLogger.log("Testing: $uri ($chime)")
        mediaPlayer.setDataSource(this, uri)
        mediaPlayer.setOnPreparedListener {
            TimerLogger.log("media player prepared.")
            // Holds a partial wake lock during playback so the CPU stays awake while the chime
            // sounds.
            it.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK)
            if (endAfter3Secs) {
                it.isLooping = false
                TimerLogger.log("duration = ${it.duration}")
                if (it.duration > 3000) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        stopChime()

                    }, 3000)
                }
            } else {
                it.isLooping = true
            }
            it.start()
        }
        // Returns at once; playback starts in the prepared listener above.
        mediaPlayer.prepareAsync() // might take long! (for buffering, etc)
    }

    override fun onCreate() {
        super.onCreate()
        val powerManager = this.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "OMMM:WAKE_LOCK"
        )
        this.stopwatchController = TimerController(wakeLock)
    }

    override fun onDestroy() {
        stopChime()
        try {
            mediaPlayer.release()
            stopwatchController.stopTimer()
        } catch (e: Exception) {
            TimerLogger.log("Error releasing media player resource $e")
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Asks the system to recreate the service if it is killed, calling this again with a null
        // intent.
        return START_STICKY
    }
}
