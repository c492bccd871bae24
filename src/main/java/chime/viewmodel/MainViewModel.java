/*
 * Drives a playlist screen. On construction it counts the stored headers, loads them (or
 * repopulates the store when there are none), selects the last-used header or else the first, and
 * then loads that header's items through an asynchronous repository callback. Editing works on a
 * separate edit playlist and edit item: startEdit fills the edit playlist, prepareEdit picks the
 * item, saveItem or commitEdit fold the item in, and renameTask publishes the result as the
 * selection and writes header and items back. Outside creation mode, saveItem changes the selected
 * playlist directly and persists its items. Notifications are built from the selection, the
 * progress and the seconds left, and are cached in one static instance shared by every view model.
 */
package chime.viewmodel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.chime.ChimeLoader;
import app.chime.ChimePrefs;
import app.chime.HeaderRepository;
import app.chime.TimeFormatter;
import app.chimes.model.ChimeEntity;
import app.chimes.model.PlaybackProgress;
import app.headers.model.Header;
import app.headers.model.Item;
import app.headers.model.Playlist;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.util.ArrayList;
import java.util.List;

import twitch.angelandroidapps.ommm2.domain.models.NotificationEntity;

/**
 * Holds the header list, the selected playlist, the edit state and playback flags. Creating and
 * playing are kept mutually exclusive: each one turns the other off.
 */
public final class MainViewModel extends AndroidViewModel {


    /**
     * Every LiveData is created before observeCount runs, because its callbacks write headers and
     * selectedHeader. The initial values make creating, playing and notifying read false and
     * secondsLeft read 0 rather than null.
     */
    public MainViewModel(Application application) {
        super(application);
        repository = new HeaderRepository(application);
        creating = new MutableLiveData<>(false);
        playing = new MutableLiveData<>(false);
        notifying = new MutableLiveData<>(false);
        headers = new MutableLiveData<>();
        selectedHeader = new MutableLiveData<>();
        progress = new MutableLiveData<>(new PlaybackProgress());
        secondsLeft = new MutableLiveData<>(0);
        chimeAlert = new MutableLiveData<>(false);
        editEntity = new MutableLiveData<>();
        editItem = new MutableLiveData<>();
        // Transformations.map runs NonNullFilter on each edit item, so editItemLive emits true
        // while an item is set and false after it is cleared to null.
        editItemLive = Transformations.map(editItem, NonNullFilter.INSTANCE);

        readyList = new MutableLiveData<>();
        observeCount();

        // The loader is not kept in a field; its only output here is the chime list it delivers to
        // onChimesReady, which publishes that list in readyList.
        new ChimeLoader(application, list -> {
            onChimesReady(list);
            return Unit.INSTANCE;
        });
    }

    private final HeaderRepository repository;
    private final MutableLiveData<Boolean> creating;
    private final MutableLiveData<Boolean> playing;
    private final MutableLiveData<Boolean> notifying;
    private final MutableLiveData<ArrayList<Header>> headers;
    private final MutableLiveData<Playlist> selectedHeader;
    private final MutableLiveData<PlaybackProgress> progress;
    private final MutableLiveData<Integer> secondsLeft;
    private final MutableLiveData<Boolean> chimeAlert;

    private final MutableLiveData<Playlist> editEntity;

    private final MutableLiveData<Item> editItem;
    private final LiveData<Boolean> editItemLive;

    private MutableLiveData<List<ChimeEntity>> readyList;

    @NonNull
    public MutableLiveData<List<ChimeEntity>> getReadyList() {
        return readyList;
    }

    @NonNull
    public MutableLiveData<Playlist> getEditEntity() {
        return editEntity;
    }

    @NonNull
    public MutableLiveData<Item> getEditItem() {
        return editItem;
    }

    public MutableLiveData<Boolean> getCreating() {
        return creating;
    }

    public MutableLiveData<Boolean> getNotifying() {
        return notifying;
    }

    public MutableLiveData<ArrayList<Header>> getHeaders() {
        return headers;
    }

    public LiveData<Boolean> getEditItemLive() {
        return editItemLive;
    }

    public MutableLiveData<Integer> getSecondsLeft() {
        return secondsLeft;
    }

    public MutableLiveData<Boolean> getChimeAlert() {
        return chimeAlert;
    }

    public MutableLiveData<PlaybackProgress> getProgress() {
        return progress;
    }

    public MutableLiveData<Boolean> getPlaying() {
        return playing;
    }

    public MutableLiveData<Playlist> getSelectedHeader() {
        return selectedHeader;
    }

    /**
     * areEqual tolerates a null value, so an unset flag counts as false; the same holds for
     * isNotifying and isPlaying.
     */
    public boolean isCreating() {
        return Intrinsics.areEqual(creating.getValue(),true);
    }

    public boolean isNotifying() {
        return Intrinsics.areEqual(notifying.getValue(),true);
    }

    public boolean isPlaying() {
        return Intrinsics.areEqual(playing.getValue(),true);
    }

    /**
     * With no progress, this falls back to position -1 and rate 1. The subtitle is the time left
     * (secondsLeft). The result is also cached in the static notification that notificationFor
     * mutates.
     */
    public NotificationEntity buildNotification() {
        PlaybackProgress prev = progress.getValue();
        int position = prev != null ? prev.getPosition() : -1;
        int i = prev != null ? prev.getRate() : 1;
        PlaybackProgress prog = new PlaybackProgress(position,i);

        Integer left = secondsLeft.getValue();
        String subtitle = left != null ? TimeFormatter.INSTANCE.formatSeconds(left) : "";
        if (subtitle == null) {
            subtitle = "";
        }

        Playlist header = selectedHeader.getValue();
        String title = header != null ? header.getLabelFor(prog) : null;
        if (title == null) {
            title = "";
        }

        // Without a selected playlist the notification offers neither next nor back, and its title
        // is empty.
        boolean hasNext = header != null ? header.hasNext(prog) : false;
        boolean canGoBack = header != null ? header.canGoBack(prog) : false;

        return notification = new NotificationEntity(title,subtitle, isPlaying(), hasNext, canGoBack);
    }
    /**
     * Changes only the subtitle of the most recently built notification and returns that same
     * shared instance, so title, playing state and button flags stay as they were. Before any
     * build call, it edits the default NotificationEntity created with the class.
     */
    public NotificationEntity notificationFor(int i){
        notification.setSubtitle(TimeFormatter.INSTANCE.formatSeconds(i));
        return notification;
    }
    /**
     * As in buildNotification, the subtitle comes from secondsLeft.
     */
    public NotificationEntity buildProgressNotification(@NonNull PlaybackProgress progress, boolean playing) {
        Integer i = secondsLeft.getValue();
        String subtitle = i != null ? TimeFormatter.INSTANCE.formatSeconds(i) : null;
        if (subtitle == null) {
            subtitle = "";
        }

        // Unlike buildNotification, the label and the next and back state here come from the
        // progress and playing values passed in, not from the stored LiveData.
        Playlist header = selectedHeader.getValue();
        String title = header != null ? header.getLabelFor(progress) : null;
        if (title == null) {
            title = "";
        }
        boolean hasNext = header != null ? header.hasNext(progress) : false;
        boolean canGoBack = header != null ? header.canGoBack(progress) : false;

        return notification = new NotificationEntity(title,subtitle, playing, hasNext, canGoBack);
    }



    /**
     * Releases the repository when the view model is discarded, before the superclass cleanup
     * runs.
     */
    @Override
    protected void onCleared() {
        repository.clear();
        super.onCleared();
    }


    /**
     * Deletes the playlist held in editEntity, not necessarily the selected one. Before deleting,
     * it reloads a neighbouring header so the selection moves off the removed playlist. The header
     * deletion's callback re-runs observeCount to refresh the header list. Creation mode is always
     * ended, even when there is no edit playlist to delete.
     */
    public void deletePlaylist() {
        Playlist header = editEntity.getValue();
        if (header != null) {

            ArrayList<Header> list = headers.getValue();
            if (list != null) {
                int index = -1;
                int position = 0;
                for (Header it : list) {
                    // Headers are matched by comparing their id with the playlist's header id.
                    if (it.getId() == header.getHeaderId()) {
                        index = position;
                        break;
                    }
                    position += 1;
                }
                // With a single header, nothing is reselected. Otherwise the next header is
                // chosen, or the previous one when the deleted header is last: with 3 headers,
                // index 2 picks index 1, and index 0 also picks index 1.
                if (index != -1 && list.size() > 1) {
                    int nextId = index == list.size() - 1 ? index - 1 : index + 1;
                    Header oh = CollectionsKt.getOrNull(list, nextId );
                    if (oh != null) {
                        reloadHeader(oh);
                    } else {
                        Companion.log(Companion,"delete:no header found after delete " + nextId);
                    }
                }
            }


            // The item deletion is issued right after the header deletion without waiting for it,
            // and only the header deletion triggers a reload.
            repository.deleteHeader(header.getHeader(), () -> {
                observeCount();
                return Unit.INSTANCE;
            });
            repository.deleteItems(header.getItems(), null);
        }
        creating.setValue(false);
    }


    /**
     * Leaves creation mode and drops the edit playlist; editItem is left as it is.
     */
    public void resetEdit() {
        creating.setValue(false);
        editEntity.setValue(null);
    }

    public void clearEditItem() {
        editItem.setValue(null);
    }

    /**
     * Counts the stored headers first. A positive count loads them through HeadersLoadedCallback;
     * zero repopulates the store via refreshAll, whose callback loads them through
     * RefreshCallback. Both paths end in onHeadersLoaded.
     */
    private void observeCount() {
        repository.getHeaderCount(o -> {
            int count = o.intValue();
            if (count > 0) {
                repository.getHeaders(new HeadersLoadedCallback(this));
            } else {
                this.refreshAll();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * selectedHeader changes only once the items arrive, but the last-used id is saved
     * immediately, so a later header load selects this header.
     */
    public void reloadHeader(@NonNull Header header) {
        Companion.log(Companion,"reload: " + header);
        repository.getItems(header.getId(), (ArrayList<Item> it) -> {
            selectedHeader.setValue(new Playlist(header, it));
            return Unit.INSTANCE;
        });
        ChimePrefs.INSTANCE.saveLastOmmmId(getApplication(), header.getId());
    }

    /**
     * An orderId of -1 targets the standalone edit item; any other value looks the item up in the
     * edit playlist. The item is changed in place without re-setting any LiveData, so observers
     * are not notified by this call. The chime is saved as the last chime in every case, even when
     * no item was found, and prepareEdit(-1) presets new items with it.
     */
    public void updateChime(int orderId, @NonNull ChimeEntity chime) {
        if (orderId == -1) {
            Item task = editItem.getValue();
            if (task != null) {
                task.setChimeName(chime.getName());
                task.setChimeUri(chime.getUri());
            } else {
                Companion.log(Companion,"edit item is empty (update chime " + chime + ")");
            }
        } else {
            Playlist oh = editEntity.getValue();
            if (oh != null) {
                Item task = oh.findById(orderId);
                if (task != null) {
                    task.setChimeName(chime.getName());
                    task.setChimeUri(chime.getUri());
                } else {
                    Companion.log(Companion,"edit entity orderId not found " + orderId + " (update chime " + chime + ")");
                }
            } else {
                Companion.log(Companion,"edit entity is empty (update chime " + chime + ")");
            }
        }
        ChimePrefs.INSTANCE.saveLastChime(getApplication(), chime);
    }

    /**
     * Does nothing without an edit item. Re-setting the same item object makes observers of
     * editItem and editItemLive receive the change.
     */
    public void setTime(int hour, int minute) {
        Item task = editItem.getValue();
        if (task != null) {
            task.setPlayCount(hour);
            task.setTotalCount(minute);
            editItem.setValue(task);
        }
    }

    public void setNotify(boolean check) {
        notifying.setValue(check);
    }

    /**
     * Turning play on ends creation mode. Turning it off leaves creating unchanged.
     */
    public void setPlaying(boolean on) {
        if (on && Intrinsics.areEqual(creating.getValue(),true))
            creating.setValue(false);
        playing.setValue(on);
    }

    /**
     * Runs only when the header count is zero; headers are read only after repopulate reports that
     * it has finished.
     */
    private void refreshAll() {
        repository.repopulate(() -> {
            repository.getHeaders(new RefreshCallback(this));
            return Unit.INSTANCE;
        });
    }

    /**
     * Only a real change is applied: the header is changed in place, republished, and written to
     * the repository through persistHeader. An equal value or a missing selection only logs.
     */
    public void changeRepeat(boolean r) {

        Playlist header = selectedHeader.getValue();
        if (header != null) {
            boolean taskRepeat = header.getHeader().isRepeat();
            if(taskRepeat != r) {
                Companion.log(Companion,"updated taskRepeat " + taskRepeat + " -> " + r);
                header.getHeader().setRepeat(r);
                selectedHeader.setValue(header);
                persistHeader();
            } else {
                Companion.log(Companion,"No change repeat: " + taskRepeat);
            }
        } else {
            Companion.log(Companion, "error. entity is not initialized!");

        }
    }



    /**
     * In creation mode the item goes into the edit playlist and is persisted only later, by
     * renameTask. Otherwise it is merged into the selected playlist, and that playlist's items are
     * written at once.
     */
    public void saveItem(@NonNull Item item) {
        if (isCreating()) {
            applyEdit(item);
        } else {
            applySelected(item);
        }
    }
    /**
     * Writes the selected playlist's header without a completion callback; a missing selection or
     * header is skipped without logging.
     */
    private void persistHeader(){
        Playlist header = selectedHeader.getValue();
        if (header != null) {
            Header oh = header.getHeader();
            if(oh != null) {
                repository.updateHeader(oh, null);
            }
        }
    }

    /**
     * Enters creation mode and stops playback, the counterpart of setPlaying(true). An existing
     * edit playlist object is reused. A new edit, or one with no selection, gets a fresh header
     * stamped with the current time in milliseconds, an empty name and no items. Otherwise it
     * takes the selected playlist's header, and its items with the flag set to true.
     */
    public void startEdit(boolean isNew) {
        creating.setValue(true);
        if (Intrinsics.areEqual(playing.getValue(),true)) {
            playing.setValue(false);
        }

        Playlist newEntity = editEntity.getValue();
        if (newEntity == null) {
            newEntity = new Playlist();
        }
        Playlist header = selectedHeader.getValue();
        if (isNew || header == null) {
            Header oh = new Header(System.currentTimeMillis(),"",false, 0);
            newEntity.setHeader(oh);
            newEntity.replaceItems(CollectionsKt.emptyList(),false);
        } else {
            newEntity.setHeader(header.getHeader());
            newEntity.replaceItems(header.getItems(),true);
        }
        editEntity.setValue(newEntity);
    }

    /**
     * Does nothing until startEdit has filled editEntity. A new item is built with the playlist's
     * size, so for a playlist of 4 items it gets 4.
     */
    public void prepareEdit(int orderId) {

        Playlist header = editEntity.getValue();
        if (header != null) {
            if (orderId == -1) {

                // A new item gets the playlist's header id and current size, and is preset with
                // the last chosen chime. An unknown orderId below also gets a new item, but
                // without that chime.
                Item editItem = new Item(header.getHeaderId(), header.size());
                Context context = getApplication();
                editItem.setChime(ChimePrefs.INSTANCE.loadLastChime(context));

                this.editItem.setValue(editItem);

            } else {
                Item editItem = header.findById(orderId);
                this.editItem.setValue(editItem != null ? editItem : new Item(header.getHeaderId(), header.size()));
            }
        }
    }

    // Uses -1 (a new item) as orderId when bit 0 of mask is set.
    public static void prepareEdit$default(MainViewModel viewModel, int orderId, int mask, Object marker) {
        // The marker argument is not used.
        viewModel.prepareEdit((mask & 1) != 0 ? -1 : orderId);
    }


    /**
     * Folds the edit item into the edit playlist and then always clears editItem, which turns
     * editItemLive to false.
     */
    public void commitEdit() {
        Item item = editItem.getValue();
        if (item == null || applyEdit(item) == null) {
            Companion.log(Companion,"edit task is empty");
        }
        editItem.setValue(null);
    }

    /**
     * Ends creation mode, names the edit playlist's header, makes the edit playlist the selection,
     * and writes its header and items to the repository. editEntity is cleared whether or not one
     * was present.
     */
    public void renameTask(@NonNull String taskName) {
        creating.setValue(false);
        Playlist entity = editEntity.getValue();
        if (entity != null) {
            entity.getHeader().setName(taskName);

            selectedHeader.setValue(entity);
            repository.updateHeader(entity.getHeader(), null);
            repository.replaceItems(entity.getItems(), null);
        }
        editEntity.setValue(null);
    }

    /**
     * Returns Unit after merging the item into the edit playlist and republishing it, or the log
     * call's int result when there is no edit playlist.
     */
    private Object applyEdit(Item item) {
        Playlist header = editEntity.getValue();
        if (header != null) {
            header.addOrUpdate(item);
            editEntity.setValue(header);
            return Unit.INSTANCE;
        }
        return Companion.log(Companion,"edit item is empty");
    }

    private void applySelected(Item item) {
        Playlist entity = selectedHeader.getValue();
        if (entity != null) {
            entity.addOrUpdate(item);
            selectedHeader.setValue(entity);

            repository.replaceItems(entity.getItems(),null);
        } else {
            Companion.log(Companion,"selected item is empty");
        }
    }
    /**
     * Publishes the list, then selects the header whose id matches the saved last-used id, falling
     * back to the first header. An empty list returns with no selection and no item load. The
     * selected playlist starts from the header alone, and its items arrive later through
     * ItemsLoadedCallback.
     */
    private void onHeadersLoaded(ArrayList<Header> list) {
        Companion.log(Companion,"loaded OmmmHeaders " + list.size());
        headers.setValue(list);

        long lastId = ChimePrefs.INSTANCE.getLastOmmmId(getApplication());
        Header entity = null;
        for (Header ohEntity : list) {
            if (ohEntity.getId()== lastId) {
                entity = ohEntity;
                break;
            }
        }
        if (entity != null) {
            selectedHeader.setValue(new Playlist(entity));
        } else {
            if (!list.isEmpty()) {
                Playlist playlist = new Playlist(list.get(0));
                selectedHeader.setValue(playlist);
                // lastId must follow the fallback so that loadItems queries the header that was
                // actually selected.
                lastId = list.get(0).getId();
            } else {
                return;
            }
        }
        loadItems(lastId);
    }

    // Entry point for the header list callbacks.
    public static final void forwardHeaders(MainViewModel viewModel, ArrayList<Header> list) {
        viewModel.onHeadersLoaded(list);
    }

    private void loadItems(long ownerId) {
        repository.getItems(ownerId, new ItemsLoadedCallback( ownerId,this));
    }

    private void onChimesReady(List<ChimeEntity> list) {
        Companion.log(Companion,"Chime list ready: " + list.size());
        readyList.setValue(list);
    }

    /**
     * Because it is static, one notification instance is shared by every MainViewModel. Each build
     * method replaces it, and notificationFor edits it.
     */
    private static NotificationEntity notification = new NotificationEntity();

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns Log.d's int result, so callers such as applyEdit can use the log call as a
         * return value.
         */
        public static final int log( Companion companion,  String str) {
            return companion.logDebug(str);
        }

        private  int logDebug(String msg) {
            return Log.d("Ommm: MainVM", msg);
        }
    }

}
