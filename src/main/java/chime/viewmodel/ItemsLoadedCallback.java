/*
 * Receives the items loaded for one header id, logs that id with the item count, and swaps the
 * items into whatever playlist is selected when they arrive, then re-sets the LiveData so
 * observers refresh.
 */
package chime.viewmodel;

import app.headers.model.Item;
import app.headers.model.Playlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

final class ItemsLoadedCallback extends Lambda<Unit> implements Function1<ArrayList<Item>, Unit> {
     final long headerId;
     final MainViewModel viewModel;

    ItemsLoadedCallback(long headerId, MainViewModel viewModel) {
        super(1);
        this.headerId = headerId;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(ArrayList<Item> list) {
        MainViewModel.Companion.log(MainViewModel.Companion,"Loaded items id:" + headerId + " " + list.size());
        Playlist header = viewModel.getSelectedHeader().getValue();
        // With no selected playlist at arrival time, the loaded items are dropped.
        if (header != null) {
            header.replaceItems(list,false);
            viewModel.getSelectedHeader().setValue(header);
        }
        return Unit.INSTANCE;
    }
}
