/*
 * Drives a playback screen by wiring view-holder widgets, an activity-scoped MainViewModel, a
 * ChimeServiceController and NotificationService together. User actions from the view holders and
 * from the notification go into fragment handlers, which call the view model or the controller.
 * Controller events write into the view model's LiveData, and observers push those values back
 * into the view holders. The controller starts and notifications are registered in onCreate,
 * widgets are built in onCreateView, and observers attach in onViewCreated. onDestroy undoes this
 * by unregistering notifications, stopping the controller and stopping the service.
 */
package twitch.angelandroidapps.ommm2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Spinner
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.headers.model.Header
import app.headers.model.Item
import app.headers.model.Playlist
import app.chime.ChimeServiceController
import app.chime.TimeFormatter
import app.chimes.model.ChimeEntity
import app.chimes.model.PlaybackAction
import app.chimes.model.PlaybackProgress
import twitch.angelandroidapps.ommm2.ui.services.NotificationService
import app.dialog.sheet.BaseDialog
import app.dialog.sheet.ChimeDialog
import app.dialog.sheet.DurationDialog
import app.dialog.sheet.ExitDialog
import app.dialog.sheet.HeaderSpinner
import app.dialog.sheet.ItemEditor
import app.dialog.sheet.PlaylistView
import app.dialog.sheet.ResumeDialog
import app.dialog.sheet.TaskEditor
import app.dialog.sheet.TimerControlsView
import chime.viewmodel.MainViewModel

class MainFragment : Fragment() {

    /**
     * Groups the four overlay dialogs so back handling, showModal and dismissAllModals can treat
     * them as one set; it is filled at the end of onCreateView.
     */
    private lateinit var arrayModal: Array<BaseDialog>
    private lateinit var modalChimeSelectVH: ChimeDialog
    private lateinit var modalChimeAlertVH: ResumeDialog
    private lateinit var modalConfirmExitVH: ExitDialog
    private lateinit var modalDurationSelectVH: DurationDialog

    /**
     * Built when the fragment object is created, with method references for connect, disconnect,
     * remaining-seconds, chime and new-state events, so its callbacks land in the handlers below;
     * start and stop happen in onCreate and onDestroy.
     */
    private val playbackController: ChimeServiceController = ChimeServiceController(
        this::handleServiceConnected,
        this::handleServiceDisconnected,
        this::handleServiceRemainingSecondsEvent,
        this::handleServiceChimeEvent,
        this::handleServiceNewStateEvent
    )

    /**
     * These view holders exist only after onCreateView; any handler that touches them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var spinnerVH: HeaderSpinner
    private lateinit var mainTaskVH: TimerControlsView
    private lateinit var editTaskVH: TaskEditor
    private lateinit var editItemVH: ItemEditor
    private lateinit var rvVH: PlaylistView

    /**
     * Assigned as the last step of onViewCreated, and read by the back handler and most UI
     * callbacks.
     */
    private lateinit var viewModel: MainViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackHandler()

        val activity = requireActivity()
        // Scoping the provider to the activity returns the same instance across fragment view
        // recreation and to anything else that asks with this activity.
        val vm : MainViewModel = ViewModelProvider(activity)
                        .get(MainViewModel::class.java)

        // LiveData delivers only to started observers, so these run after onViewCreated returns,
        // by which point viewModel is already set.
        observeData(vm.playing, this::updateUiIsPlaying)
        observeData(vm.creating, this::setAllEnabled)
        observeData(vm.editItemLive, this::setEditEnabled)
        observeData(vm.notifying, this::setRecyclerEnabled)

        observeData(vm.headers, this::setSpinnerItems)
        observeData(vm.selectedHeader, this::onTaskChanged)
        observeData(vm.progress, this::updateStateUi)
        observeData(vm.secondsLeft, this::updateRemaining)
        observeData(vm.editEntity, this::onEditTaskChanged)

        observeData(vm.editItem, this::onEditItemChanged)
        observeData(vm.readyList, this::setChimeList)
        observeData(vm.chimeAlert, this::showChimeAlert)
        viewModel = vm
    }

    private fun updateRemaining(secondsLeft : Int){
        mainTaskVH.updateTimeLeft(secondsLeft)
    }

    private fun updateStateUi(state : PlaybackProgress){
        mainTaskVH.updateProgress(state)
        modalChimeAlertVH.setProgress(state)
        // Keeps the list scrolled to the item that playback has reached.
        rvVH.scrollToPosition(state.position)
    }

    private fun registerBackHandler() {
        val cb = object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // Back is handled in a fixed order: open drawer, then modals, then edit mode, then
                // active notification, and only then the exit confirmation opens. Casting requires the
                // host to be MainActivity.
                val isDrawerOpen = (requireActivity() as MainActivity).closeDrawerIfOpen()
                if (isDrawerOpen)
                    return

                // A visible chime alert is resumed rather than dismissed, so Back behaves like
                // choosing its resume action.
                if (isAnyModalVisible()){
                    if (modalChimeAlertVH.isVisible())
                        modalChimeAlertVH.resumeCurrent()
                    else
                        dismissAllModals()
                    return
                }
                if (viewModel.isCreating())
                    viewModel.resetEdit()
                else if (viewModel.isNotifying()) {
                    handlePlaybackControl(PlaybackAction.Pause)
                    viewModel.setNotify(false)
                } else
                    showModal(modalConfirmExitVH)
            }
        }
        // Enabled from the start and tied to the view lifecycle, so it replaces the default Back
        // behaviour while the view exists; leaving goes through the exit dialog's stopAndFinish.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, cb)

    }

    /**
     * Runs before super so requireContext still resolves; notifications are unregistered first,
     * then the controller is stopped, then the notification service.
     */
    override fun onDestroy() {
        logDebug("onDestroy")
        cancelNotification()
        playbackController.stop(requireContext())
        stopService()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The controller is started before any view exists, so its events can arrive before the
        // view holders are built.
        playbackController.start(requireContext())
        bindPlaybackNotifications()
    }

    private fun bindPlaybackNotifications() {
        // Notification actions are routed into handlePlaybackControl, the same path the on-screen
        // timer buttons use.
        NotificationService.Companion.register(requireContext(), this::handlePlaybackControl)
    }

    private fun cancelNotification() {
        NotificationService.Companion.unregister(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View? {
        val view = inflater.inflate(R.layout.main_fragment, container, false)

        // Each view holder receives its subview plus fragment method references as callbacks, so
        // their events come back into this class.
        spinnerVH = view.findViewById<Spinner>(R.id.spinner_select_task).let {
            HeaderSpinner(it, this::onHeaderSelected)
        }

        mainTaskVH = view.findViewById<View>(R.id.ll_main_timer).let {
            TimerControlsView(it, this::handlePlaybackControl,
                    this::setRepeat, this::editPlaylist)
        }

        editTaskVH = view.findViewById<View>(R.id.ll_edit_timer).let {
            TaskEditor(it, this::setTaskName, this::cancelEdit, this::addItem)
        }

        editItemVH = view.findViewById<View>(R.id.ll_edit_item).let {
            ItemEditor(it, this::selectDefaultChime, this::setDurationSelection,
                    this::cancelItemEdit, this::onSaveItem)
        }

        // The playlist holder gets both the RecyclerView and the loading ProgressBar, with four
        // callbacks for selecting, changing, editing and restoring an item's chime.
        rvVH = view.findViewById<RecyclerView>(R.id.rv).let { rv ->
            view.findViewById<ProgressBar>(R.id.progress_loading_item).let {
                PlaylistView(rv, it, this::onOmmItemSelected, this::onOmmItemChanged,
                this::selectOmmItem, this::restorePreviousChime) }
        }

        modalChimeSelectVH = view.findViewById<View>(R.id.mcv_select_chime).let {
            // noOp fills a callback slot that the fragment does not act on; the same holds for the
            // other three dialogs.
            ChimeDialog(it, this::playChime, this::onChimeSelected, this::noOp)
        }

        modalDurationSelectVH = view.findViewById<View>(R.id.mcv_select_timer_duration).let {
            DurationDialog(it, this::onDurationSelected, this::noOp)
        }

        modalChimeAlertVH = view.findViewById<View>(R.id.mcv_chime_alert).let {
            ResumeDialog(it, this::resumeNext, this::resetPlayback, this::noOp)
        }

        modalConfirmExitVH = view.findViewById<View>(R.id.mcv_confirm_exit).let {
            ExitDialog(it, this::stopAndFinish, this::noOp)
        }

        // dismissAllModals walks the dialogs in this order.
        arrayModal = arrayOf(modalChimeSelectVH, modalDurationSelectVH, modalChimeAlertVH,
                        modalConfirmExitVH)

        return view
    }

    /**
     * Binds to viewLifecycleOwner so observers are removed with the view and never update view
     * holders from a destroyed view.
     */
    private fun <T> observeData(data: LiveData<T>, l : (T) -> Unit){
        // null values are skipped instead of being passed on
        val nullSafe: (T?) -> Unit = { value -> if (value != null) l(value) }
        data.observe(viewLifecycleOwner, Observer(nullSafe))
    }

    private fun noOp(){
        // nothing
    }

    /**
     * Clears the playing flag before reloading, so the UI leaves play mode before the new header's
     * data arrives.
     */
    private fun onHeaderSelected(header: Header) {
        logDebug("handleHeaderSelected $header")
        viewModel.setPlaying(false)
        viewModel.reloadHeader(header)
        rvVH.slideListIn()
    }

    /**
     * Entering creation mode stops the notification service; leaving it does not restart the
     * service.
     */
    private fun setAllEnabled(desired: Boolean){
        mainTaskVH.setEditMode(desired)
        editTaskVH.setEnabled(desired)
        editItemVH.setHeaderVisible(desired)
        rvVH.setEditMode(desired)
        if (desired) {
            stopService()
        }
    }

    private fun setEditEnabled(desired: Boolean){
        editTaskVH.setLocked(desired)
        editItemVH.setBodyVisible(desired)
    }

    private fun setRecyclerEnabled(desired: Boolean){
        rvVH.setRepeat(desired)
    }

    /**
     * The spinner is disabled while playing, so the header cannot be switched mid-playback.
     */
    private fun updateUiIsPlaying(isPlaying: Boolean){
        logDebug("updateUiIsPlaying: $isPlaying")
        mainTaskVH.setPlaying(isPlaying)
        spinnerVH.setEnabled(!isPlaying)
        rvVH.setActive(isPlaying)
    }

    private fun onChimeSelected(position: Int, selectedChime: ChimeEntity) {
        logDebug("selected chime: $selectedChime")
        viewModel.updateChime(position, selectedChime)
    }

    private fun setSpinnerItems(entities: ArrayList<Header>) {
        spinnerVH.setItems(entities)
    }

    /**
     * Writing progress.value directly requires this callback to run on the main thread. A null
     * state stops the notification service, while a non-null state republishes progress and
     * rebuilds the notification.
     */
    private fun handleServiceNewStateEvent(state: PlaybackProgress?, isPlaying: Boolean) {
        logDebug("handleNewStateEvent: $state, isPlaying? $isPlaying")
        if (state != null)
            viewModel.progress.value = state

        viewModel.setPlaying(isPlaying)
        if (state != null) {
            NotificationService.Companion.start(requireContext(),
                viewModel.buildProgressNotification(state, isPlaying)
            )
        } else {
            stopService()
        }
    }

    /**
     * Each tick both updates secondsLeft for the timer view and reposts the notification built
     * from the same number.
     */
    private fun handleServiceRemainingSecondsEvent(secondsLeft: Int) {
        logDebug("handleRemainingSeconds: " + TimeFormatter.INSTANCE.formatSeconds(secondsLeft) +
                " ($secondsLeft)")
        viewModel.secondsLeft.value = secondsLeft
        NotificationService.Companion.start(requireContext(), viewModel.notificationFor(secondsLeft))
    }

    /**
     * With autoNext true the value becomes false, which showChimeAlert ignores, so no alert opens.
     */
    private fun handleServiceChimeEvent(chime: ChimeEntity, autoNext: Boolean) {
        logDebug("handleChimeEvent: autoNext?$autoNext $chime")
        // A chime that does not advance on its own sets chimeAlert to true, which shows the chime
        // alert through showChimeAlert.
        viewModel.chimeAlert.value = !autoNext
    }

    private fun handleServiceConnected() {
        logDebug("-- ServiceConnected --")
    }

    private fun handleServiceDisconnected() {
        logDebug("-- ServiceDisconnected --")
    }

    private fun onDurationSelected(hours: Int, minutes: Int) {
        // The two values are hours and minutes, passed unchanged to setTime.
        logDebug("Received OrderId: duration:$hours, repeat:$minutes")
        viewModel.setTime(hours, minutes)
    }

    /**
     * Fans the selected playlist out to the timer, spinner, list and alert dialog, then hands it
     * to the controller through addOmmm.
     */
    private fun onTaskChanged(ommm: Playlist){
        mainTaskVH.updateEntity(ommm)
        spinnerVH.setSelectedHeader(ommm)
        rvVH.setMainEntity(ommm)
        this.modalChimeAlertVH.setEntity(ommm)
        playbackController.addOmmm(ommm)
    }

    private fun onEditTaskChanged(entity: Playlist){
        rvVH.setEditEntity(entity)
        editTaskVH.bindEntity(entity)
    }

    private fun onEditItemChanged(item : Item) {
        editItemVH.bindItem(item)
    }

    /**
     * False is ignored; the alert closes through resetPlayback, resumeNext or dismissAllModals.
     */
    private fun showChimeAlert(show: Boolean){
        if (show)
            showModal(modalChimeAlertVH)
    }

    private fun selectOmmItem(item: Item) {
        viewModel.prepareEdit(item.getIndex())
    }

    private fun restorePreviousChime(item: Item) {
        showPreviousChime(item.getIndex(), item.getChime())
    }

    private fun onSaveItem() {
        logDebug("Save item")
        viewModel.commitEdit()
    }

    private fun setChimeList(chimes: List<ChimeEntity>){
        modalChimeSelectVH.setChimes(chimes)
    }

    private fun onOmmItemChanged(item: Item) {
        logDebug("Ommm item changed")
        viewModel.saveItem(item)
    }

    private fun onOmmItemSelected(item: Item) {
        logDebug("Ommm item selected")
        playbackController.selectItem(item)
    }

    private fun setRepeat(desired: Boolean) {
        viewModel.changeRepeat(desired)
    }

    private fun handlePlaybackControl(action: PlaybackAction) {
        logDebug("handlePlaybackControl $action")
        // The notification registration is dropped and re-added on every action before the
        // controller is called.
        cancelNotification()
        bindPlaybackNotifications()
        // only Play and Pause refresh the notification
        when (action) {
            // Prev, Reset, Next and Rewind return early and leave the notification untouched; only
            // Play and Pause reach the final start call.
            PlaybackAction.Prev -> {
                playbackController.previous()
                return
            }
            PlaybackAction.Reset -> {
                playbackController.reset()
                return
            }
            PlaybackAction.Play -> {
                playbackController.play()
                viewModel.setPlaying(true)
                viewModel.setNotify(true)
            }
            PlaybackAction.Next -> {
                playbackController.next()
                return
            }
            // Pause clears the playing flag but leaves the notify flag set, so the Back handler
            // can still pause and clear it later.
            PlaybackAction.Pause -> {
                playbackController.pause()
                viewModel.setPlaying(false)
            }
            PlaybackAction.Rewind -> {
                playbackController.rewind()
                return
            }
            else -> return
        }
        NotificationService.Companion.start(requireContext(), viewModel.buildNotification())
    }

    /**
     * Dismissing every dialog first means that at most one dialog is open at a time when dialogs
     * are opened through this method.
     */
    private fun showModal(modal: BaseDialog){
        dismissAllModals()
        modal.show()
    }

    /**
     * The dialog is shown first, then the item's index and current chime are preselected in it.
     */
    private fun showPreviousChime(index: Int, currentChime: ChimeEntity) {
        logDebug("previous chime: $currentChime")
        showModal(modalChimeSelectVH)
        modalChimeSelectVH.selectChime(index, currentChime)
    }

    private fun selectDefaultChime(currentChime: ChimeEntity) {
        showModal(modalChimeSelectVH)
        // Passes -1 instead of an item index, matching addItem's prepareEdit(-1) for a new item.
        modalChimeSelectVH.selectChime(-1, currentChime)
    }

    private fun playChime(entity: ChimeEntity) = playbackController.playChime(entity)

    private fun setDurationSelection(hours: Int, minutes: Int){
        showModal(modalDurationSelectVH)
        modalDurationSelectVH.setDuration(hours, minutes)
    }

    private fun resetPlayback() {
        playbackController.reset()
        // Both alert actions clear chimeAlert, so the observer sees false and does not reopen the
        // alert.
        viewModel.chimeAlert.value = false
    }
    /**
     * Advances playback past the chime, then clears the alert flag.
     */
    private fun resumeNext() {
        playbackController.advance()
        viewModel.chimeAlert.value = false
    }

    private fun addItem() = viewModel.prepareEdit(-1)

    private fun cancelItemEdit() = viewModel.clearEditItem()

    private fun cancelEdit() = viewModel.resetEdit()

    private fun editPlaylist() = viewModel.startEdit(false)

    private fun setTaskName(name: String) = viewModel.renameTask(name)

    /**
     * any stops at the first visible dialog.
     */
    private fun isAnyModalVisible(): Boolean = arrayModal.any { m -> m.isVisible() }

    private fun dismissAllModals(){
        arrayModal.forEach { m -> m.dismiss() }
    }

    private fun stopService(){
        NotificationService.Companion.stop(requireContext())
    }

    /**
     * Pauses before finishing; the controller itself is stopped later in onDestroy.
     */
    private fun stopAndFinish(){
        playbackController.pause()
        requireActivity().finish()
    }

    companion object {
        /**
         * Returns Log.d's result, the number of bytes written.
         */
        private fun logDebug(text: String): Int = Log.d("Robin: MainF", text)
    }
}
