/*
 * Drives the playlist and item editors on a launched MainActivity. New opens an empty editor, and
 * the edit icon opens a separate copy of the selected playlist. Saving validates the name and
 * stores and selects the playlist, while cancelling stores nothing. The item editor validates its
 * fields, and drag and swipe change both the rows and the playlist that is saved. The last two
 * tests cover deleting playlists and the view model's edit calls, which number new items, apply
 * chimes and times, and commit. The helpers look up views inside a parent panel and idle or settle
 * after each action.
 */
package twitch.angelandroidapps.ommm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static twitch.angelandroidapps.ommm2.Host.click;
import static twitch.angelandroidapps.ommm2.Host.idle;
import static twitch.angelandroidapps.ommm2.Host.shown;
import static twitch.angelandroidapps.ommm2.Host.text;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.headers.model.Item;
import app.headers.model.Playlist;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Looks the id up inside the parent, since ids such as btn_ok and btn_cancel appear in more
     * than one panel.
     */
    private static View in(MainActivity activity, int parent, int id) {
        return activity.findViewById(parent).findViewById(id);
    }

    /**
     * Clicks the view inside the parent, then idles once.
     */
    private static void tap(MainActivity activity, int parent, int id) {
        in(activity, parent, id).performClick();
        idle(1);
    }

    /**
     * Settles after the click, because menu actions here open or delete playlists and later checks
     * read the result.
     */
    private static void menu(MainActivity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        Host.settle();
    }

    private static Playlist selected(MainActivity activity) {
        return Host.viewModel(activity).getSelectedHeader().getValue();
    }

    /** Adds an item through the item editor (opened unless open): name, 1 min 30 s in 2 rounds. */
    private static void addItem(MainActivity activity, String name) {
        // Reuses an item editor that is already open; otherwise opens one from the playlist
        // editor's add icon.
        if (!shown(activity, R.id.ll_edit_item)) tap(activity, R.id.ll_edit_timer, R.id.iv_add_item);
        ((EditText) activity.findViewById(R.id.et_item_name)).setText(name);
        tap(activity, R.id.ll_edit_item, R.id.tv_edit_duration);
        ((NumberPicker) activity.findViewById(R.id.np_min)).setValue(1);
        ((NumberPicker) activity.findViewById(R.id.np_sec)).setValue(30);
        ((NumberPicker) activity.findViewById(R.id.np_quantity)).setValue(2);
        // 1 min 30 s gives 90 s per round, for 2 rounds. OK closes the duration dialog before the
        // item is saved.
        tap(activity, R.id.mcv_select_timer_duration, R.id.btn_ok);
        tap(activity, R.id.ll_edit_item, R.id.btn_save_item);
    }

    @Test
    public void newOpensAnEmptyEditorAndTheEditIconACopyOfTheSelectedPlaylist() {
        MainActivity activity = Host.launch().get();
        menu(activity, R.id.action_initial);
        // New opens the playlist editor in place of the main timer, with no name and no rows.
        assertTrue(shown(activity, R.id.ll_edit_timer));
        assertFalse(shown(activity, R.id.ll_main_timer));
        assertEquals("", text(activity, R.id.et_task_name));
        assertEquals(0, Host.rows(activity).size());

        tap(activity, R.id.ll_edit_timer, R.id.btn_cancel);
        Host.choose(activity, "Sun salutation (3min)");
        tap(activity, R.id.ll_main_timer, R.id.iv_edit);
        Host.settle();
        assertEquals("Sun salutation (3min)", text(activity, R.id.et_task_name));
        // The seeded playlist has 12 items, and all of them are shown as rows.
        assertEquals(12, Host.rows(activity).size());
        // The editor works on a separate Playlist instance from the selected one.
        assertTrue(Host.viewModel(activity).getEditEntity().getValue() != selected(activity));
    }

    @Test
    public void saveNeedsANameThenStoresAndSelectsThePlaylistAndCancelStoresNothing() {
        MainActivity activity = Host.launch().get();
        menu(activity, R.id.action_initial);
        tap(activity, R.id.ll_edit_timer, R.id.btn_save);
        EditText name = activity.findViewById(R.id.et_task_name);
        // Saving without a name sets the empty-subject error and keeps the editor open.
        assertEquals(activity.getString(R.string.error_empty_subject), name.getError());
        assertTrue(shown(activity, R.id.ll_edit_timer));

        name.setText("Morning");
        addItem(activity, "Stretch");
        tap(activity, R.id.ll_edit_timer, R.id.btn_save);
        Host.settle();
        assertFalse(shown(activity, R.id.ll_edit_timer));
        // Saving closes the editor, selects the new playlist, and adds it to the spinner.
        assertEquals("Morning", selected(activity).getHeader().getName());
        assertTrue(Host.spinnerNames(activity).contains("Morning"));

        menu(activity, R.id.action_initial);
        ((EditText) activity.findViewById(R.id.et_task_name)).setText("Evening");
        tap(activity, R.id.ll_edit_timer, R.id.btn_cancel);
        assertFalse(shown(activity, R.id.ll_edit_timer));
        // Closing and relaunching shows what was stored: the cancelled Evening is absent, and
        // Morning kept its item.
        Host.close(Host.launchedController);
        MainActivity second = Host.launch().get();
        assertFalse(Host.spinnerNames(second).contains("Evening"));
        Host.choose(second, "Morning");
        assertEquals("Stretch", text(Host.rows(second).get(0), R.id.tv_name));
    }

    @Test
    public void theItemEditorValidatesAndSavesIntoThePlaylistBeingEdited() {
        MainActivity activity = Host.launch().get();
        menu(activity, R.id.action_initial);
        tap(activity, R.id.ll_edit_timer, R.id.iv_add_item);
        assertTrue(shown(activity, R.id.ll_edit_item));
        assertFalse(shown(activity, R.id.ll_edit_timer));
        // Saving a blank item flags both the name and the round count.
        tap(activity, R.id.ll_edit_item, R.id.btn_save_item);
        assertEquals(activity.getString(R.string.error_empty_name),
            ((EditText) activity.findViewById(R.id.et_item_name)).getError());
        assertEquals(activity.getString(R.string.error_empty_count),
            ((android.widget.TextView) in(activity, R.id.ll_edit_item, R.id.tv_quantity)).getError());

        CheckBox autoPlay = (CheckBox) in(activity, R.id.ll_edit_item, R.id.cb_auto_play_next);
        // The pressed click turns auto-play off, which the playNext=false in the toString below
        // confirms.
        autoPlay.setPressed(true);
        autoPlay.performClick();
        autoPlay.setPressed(false);
        addItem(activity, "Stretch");
        assertFalse(shown(activity, R.id.ll_edit_item));
        Item item = Host.viewModel(activity).getEditEntity().getValue().getItems().get(0);
        // toString shows the name, the header id and index, seconds times rounds, playNext, and
        // the blank chime.
        assertEquals("'Stretch' (" + item.getId() + ": 0), 90*2 (playNext=false), chime=''()", item.toString());
        View row = Host.rows(activity).get(0);
        // 90 s is shown as 01:30.
        assertEquals("01:30", text(row, R.id.tv_duration));

        // A row's edit icon reopens the item editor on that item, and cancel closes the editor
        // again.
        row.findViewById(R.id.iv_edit).performClick();
        idle(1);
        assertEquals("Stretch", text(activity, R.id.et_item_name));
        tap(activity, R.id.ll_edit_item, R.id.btn_cancel_item);
        assertFalse(shown(activity, R.id.ll_edit_item));
    }

    @Test
    public void draggingReordersAndSwipingDeletesInTheListAndThePlaylistBeingSaved() throws Exception {
        MainActivity activity = Host.launch().get();
        Host.choose(activity, "Study-Break Task (25min)");
        tap(activity, R.id.ll_main_timer, R.id.iv_edit);
        Host.settle();
        RecyclerView list = activity.findViewById(R.id.rv);
        Host.rows(activity);
        // ItemTouchHelper keeps its callback private, so reflection reads it from the list's first
        // item decoration to drive a drag and a swipe directly.
        java.lang.reflect.Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(list.getItemDecorationAt(0));

        // The drag swaps positions 0 and 1, then a swipe toward the start deletes position 2,
        // leaving 7 rows.
        callback.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        callback.onSwiped(list.findViewHolderForAdapterPosition(2), ItemTouchHelper.START);
        idle(1);
        assertEquals("Break time #1", text(Host.rows(activity).get(0), R.id.tv_name));
        assertEquals(7, Host.rows(activity).size());

        tap(activity, R.id.ll_edit_timer, R.id.btn_save);
        Host.settle();
        // After saving, the selected playlist holds the same 7 items in the new order.
        List<Item> saved = selected(activity).getItems();
        assertEquals(7, saved.size());
        assertEquals("Break time #1", saved.get(0).getName());
        assertEquals("Study Task #1", saved.get(1).getName());
        assertEquals("Break time #2", saved.get(2).getName());
    }

    @Test
    public void deleteRemovesTheEditedPlaylistSelectsANeighbourAndTheLastDeleteSeedsAgain() {
        MainActivity activity = Host.launch().get();
        Host.choose(activity, "1hr workout (15min x4)");
        tap(activity, R.id.ll_main_timer, R.id.iv_edit);
        menu(activity, R.id.action_clear_list);
        // Clear-list in the editor deletes that playlist, selects Sun salutation, and closes the
        // editor.
        assertFalse(Host.spinnerNames(activity).contains("1hr workout (15min x4)"));
        assertEquals("Sun salutation (3min)", selected(activity).getHeader().getName());
        assertFalse(shown(activity, R.id.ll_edit_timer));

        // Five more deletes follow; the test expects six names afterwards, as the last delete
        // seeds the playlists again.
        for (int i = 0; i < 5; i++) {
            tap(activity, R.id.ll_main_timer, R.id.iv_edit);
            menu(activity, R.id.action_clear_list);
        }
        assertEquals(6, Host.spinnerNames(activity).size());
    }

    @Test
    public void editRulesNumberNewItemsUpdateChimesSetTimesAndCommit() {
        MainActivity activity = Host.launch().get();
        chime.viewmodel.MainViewModel model = Host.viewModel(activity);
        // Gong is remembered first, so the new item can be seen to take the last chime.
        app.chime.ChimePrefs.INSTANCE.saveLastChime(activity, new app.chimes.model.ChimeEntity("Gong", "content://gong"));
        model.startEdit(false);
        Playlist editing = model.getEditEntity().getValue();
        // -1 prepares a new item. Its id is the header id of the playlist being edited, and its
        // index is that playlist's size.
        model.prepareEdit(-1);
        Item item = model.getEditItem().getValue();
        assertEquals(editing.getHeaderId(), item.getId());
        assertEquals(editing.size(), item.getIndex());
        assertEquals("content://gong", item.getChimeUri());

        // -1 targets the item being prepared. 0 targets the playlist item at index 0 and also
        // updates the remembered chime.
        model.updateChime(-1, new app.chimes.model.ChimeEntity("Bell", "content://bell"));
        assertEquals("content://bell", item.getChimeUri());
        model.updateChime(0, new app.chimes.model.ChimeEntity("Chirp", "content://chirp"));
        assertEquals("content://chirp", editing.findById(0).getChimeUri());
        assertEquals("content://chirp", app.chime.ChimePrefs.INSTANCE.loadLastChime(activity).getUri());

        // 95 s per round, for 3 rounds.
        model.setTime(95, 3);
        assertEquals(95, item.getPlayCount());
        assertEquals(3, item.getTotalCount());
        // Commit clears the item being prepared and stores it at its index, here 1, after the one
        // item already in the playlist.
        model.commitEdit();
        assertNull(model.getEditItem().getValue());
        assertEquals(item, editing.findById(1));
    }
}
