/*
 * Drives the timer control panel. It shows the current item label and time left, the reset and
 * edit icons, the prev, rewind, play, pause and next buttons, a repeat checkbox and a preview of
 * the next step. Clicks become PlaybackAction values or constructor callbacks. Data comes in
 * through updateEntity, updateProgress, updateTimeLeft and setPlaying. The first two re-render
 * through updateItemUi, which reads the stored playlist and the shared progress object, and
 * nothing is drawn until updateEntity has supplied a playlist.
 */
package app.dialog.sheet

import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView
import angelandroidapps.utils.AnimUtils
import app.R
import app.chime.TimeFormatter
import app.chimes.model.PlaybackAction
import app.chimes.model.PlaybackProgress
import app.headers.model.Playlist

class TimerControlsView(
    parent: View,
    private val onControlButtonClicked: (PlaybackAction) -> Unit,
    private val onRepeatCheckChanged: (Boolean) -> Unit,
    private val onEditClicked: () -> Unit
) : AnimatedView(parent) {

    private val currentItemName: TextView = parent.findViewById(R.id.tv_current_item_name)
    private val currentTimeLeft: TextView = parent.findViewById(R.id.tv_current_time_left)

    private val resetIcon: View = parent.findViewById(R.id.iv_reset)
    private val editIcon: View = parent.findViewById(R.id.iv_edit)

    private val prevButton: ImageButton = parent.findViewById(R.id.ib_control_prev)
    private val rewindButton: ImageButton = parent.findViewById(R.id.ib_control_rewind)
    private val playButton: ImageButton = parent.findViewById(R.id.ib_control_play)
    private val pauseButton: ImageButton = parent.findViewById(R.id.ib_control_pause)
    private val nextButton: ImageButton = parent.findViewById(R.id.ib_control_next)

    private val repeatCheckBox: CheckBox = parent.findViewById(R.id.cb_repeat_playlist)

    private val nextContainer: View = parent.findViewById(R.id.ll_next)
    private val nextTitle: TextView = parent.findViewById(R.id.tv_next_title)
    private val nextDuration: TextView = parent.findViewById(R.id.tv_next_duration)

    private var playing: Boolean = false
    private var entity: Playlist? = null
    private var timeLeft: Int = 0

    /**
     * A single instance that updateProgress changes in place and never replaces.
     */
    private var progress: PlaybackProgress = PlaybackProgress()

    init {
        resetIcon.setOnClickListener { onResetClick(it) }
        editIcon.setOnClickListener { onEditClick(it) }

        prevButton.setOnClickListener { onPrevClick(it) }
        rewindButton.setOnClickListener { onRewindClick(it) }
        playButton.setOnClickListener { onPlayClick(it) }
        pauseButton.setOnClickListener { onPauseClick(it) }
        nextButton.setOnClickListener { onNextClick(it) }

        // This also fires when updateEntity sets isChecked to a different value, so loading a
        // playlist can report its repeat flag back through onRepeatCheckChanged.
        repeatCheckBox.setOnCheckedChangeListener { v, checked -> onRepeatChanged(v, checked) }
    }

    private fun updateItemUi() {
        val entity = entity ?: return

        if (!entity.isEmpty()) {
            log("updateItemUi")
            val hasNextStep: Boolean

            with(entity) {
                currentItemName.text = getLabelFor(progress) ?: ""

                hasNextStep = hasNext(progress)
            }

            // Reapplies play/pause visibility, because the empty-playlist branch forces the pause
            // button to GONE.
            setPlaying(playing)

            setButtonEnabled(prevButton, entity.canGoBack(progress))
            // The rewind button is not touched here; its state comes only from updateTimeLeft.
            setButtonEnabled(playButton, true)
            setButtonEnabled(nextButton, hasNextStep)

            // While a next step exists, it is previewed. Otherwise the preview slides away.
            if (hasNextStep) {
                updateNextItem()
            } else {
                AnimUtils.animSlideOutFromBottom(nextContainer)
            }
        } else {
            // An empty playlist shows zero time and disables all four buttons. It hides pause and
            // the preview without animation, while play stays visible but disabled.
            currentItemName.text = ""
            currentTimeLeft.text = TimeFormatter.INSTANCE.formatSeconds(0)

            setButtonEnabled(prevButton, false)
            setButtonEnabled(rewindButton, false)
            setButtonEnabled(nextButton, false)
            setButtonEnabled(playButton, false)

            pauseButton.visibility = View.GONE

            nextContainer.visibility = View.GONE
        }
    }

    private fun updateNextItem() {
        val entity = entity
        // If nextProgress returns null, the preview slides out even though hasNext was true.
        val next = entity?.nextProgress(progress)
        if (entity != null && next != null) {
            nextTitle.text = entity.getLabelFor(next)
            nextDuration.text = TimeFormatter.INSTANCE.formatSeconds(entity.getSecondsFor(next))
            AnimUtils.animSlideInFromBottom(nextContainer)
        } else {
            AnimUtils.animSlideOutFromBottom(nextContainer)
        }
    }

    private fun onResetClick(view: View) {
        AnimUtils.tipRotateCcw(view).start()
        onControlButtonClicked(PlaybackAction.Reset)
    }

    private fun onEditClick(view: View) {
        AnimUtils.tipRotateCcw(view).start()
        onEditClicked()
    }

    private fun onPrevClick(view: View) {
        log("onControlButtonClicked: Prev")
        onControlButtonClicked(PlaybackAction.Prev)
    }

    private fun onRewindClick(view: View) {
        log("onControlButtonClicked: Rewind")
        onControlButtonClicked(PlaybackAction.Rewind)
    }

    private fun onPlayClick(view: View) {
        log("onControlButtonClicked: Play")
        onControlButtonClicked(PlaybackAction.Play)
    }

    private fun onPauseClick(view: View) {
        log("onControlButtonClicked: Pause")
        onControlButtonClicked(PlaybackAction.Pause)
    }

    private fun onNextClick(view: View) {
        log("onControlButtonClicked: Next")
        onControlButtonClicked(PlaybackAction.Next)
    }

    private fun onRepeatChanged(v: CompoundButton, checked: Boolean) {
        onRepeatCheckChanged(checked)
    }

    /**
     * Every call also runs the slide-in-from-top animation on the button, whether it is being
     * enabled or disabled.
     */
    private fun setButtonEnabled(button: ImageButton, enabled: Boolean) {
        AnimUtils.animSlideInFromTop(button)
        button.isClickable = enabled
        button.isEnabled = enabled
    }

    fun setEditMode(editMode: Boolean) {
        log("update editMode: $editMode")
        // In edit mode the panel slides out toward the top. Replaying the current playing state
        // leaves the edit icon where it is.
        setShown(!editMode, Gravity.TOP)
        setPlaying(playing)
    }

    fun setPlaying(playing: Boolean) {
        log("is playing: $playing")

        playButton.visibility = if (playing) View.GONE else View.VISIBLE

        pauseButton.visibility = if (!playing) View.GONE else View.VISIBLE

        // The edit icon animates only on a real change. For example, setPlaying(true) while paused
        // hides play, shows pause and slides the edit icon out, and a repeated setPlaying(true)
        // only reapplies visibility.
        if (this.playing != playing) {
            if (playing) {
                AnimUtils.animSlideOutFromTop(editIcon)
            } else {
                AnimUtils.animSlideInFromTop(editIcon)
            }
        }

        this.playing = playing
    }

    fun updateEntity(entity: Playlist) {
        log("updateOmmmEntity")
        this.entity = entity
        repeatCheckBox.isChecked = entity.header.isRepeat()
        updateItemUi()
    }

    fun updateProgress(itemProgress: PlaybackProgress) {
        // Copies position and rate into the held object instead of keeping the caller's instance.
        this.progress.position = itemProgress.position
        this.progress.rate = itemProgress.rate
        updateItemUi()
    }

    fun updateTimeLeft(timeLeft: Int) {
        this.timeLeft = timeLeft
        currentTimeLeft.text = TimeFormatter.INSTANCE.formatSeconds(timeLeft)
        val fullSeconds = entity?.getSecondsFor(progress)
        // && binds tighter than ||. While playing, rewind is always enabled. While paused with a
        // 60-second step, timeLeft 60 disables it and 45 enables it. With no playlist, fullSeconds
        // is null, so rewind is enabled only while playing.
        setButtonEnabled(rewindButton, (playing || fullSeconds != null && timeLeft != fullSeconds))
    }

    companion object {
        private fun log(msg: String) = Log.d("Nova: TimerMVM", msg)
    }
}
