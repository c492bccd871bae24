/*
 * Shows a playlist's items in a RecyclerView and keeps two playlists: a main one used outside edit
 * mode and an edit one that takes drag-to-reorder and swipe-to-delete changes. Each entity setter
 * stores its playlist. If the playlist matches the current mode, it posts an adapter refresh and
 * slides the progress bar out. setEditMode swaps the adapter contents at once and attaches or
 * detaches the touch helper. Adapter callbacks are forwarded to the constructor lambdas.
 */
package app.dialog.sheet

import android.util.Log
import android.widget.ProgressBar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import angelandroidapps.utils.AnimUtils
import app.headers.model.Item
import app.headers.model.Playlist
import app.chimes.ui.ItemAdapter

class PlaylistView(
    rv: RecyclerView,
    private val progressBar: ProgressBar,

    private val onItemClicked: (Item) -> Unit,
    private val onEditItemChanged: (Item) -> Unit,
    private val onEditItemClicked: (Item) -> Unit,
    private val onEditItemChimeClicked: (Item) -> Unit
) : AnimatedView(rv) {

    private val recyclerView: RecyclerView = rv

    private var mainEntity: Playlist? = null
    private var editEntity: Playlist? = null

    private var editMode: Boolean = false

    private var isActive: Boolean = false
    /**
     * Set by setRepeat; together with isActive it decides whether the list is shown.
     */
    private var isSelected: Boolean = false

    private val adapter: ItemAdapter = ItemAdapter(
        { notifyItemClicked(it) },
        { notifyEditItemChanged(it) },
        { notifyEditItemClicked(it) },
        { notifyEditChime(it) }
    )

    // drag to reorder, swipe to delete while in edit mode
    private val touchHelper: ItemTouchHelper by lazy {
        // Drag moves items up or down, and a swipe to either horizontal side deletes.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            ItemTouchHelper.START or ItemTouchHelper.END
        ) {
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // highlight the dragged view
                    viewHolder?.itemView?.alpha = 0.8f
                }
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val adapter = recyclerView.adapter as ItemAdapter
                // Positions are read before the edit playlist changes, so the model move and
                // notifyItemMoved use the same pair of indexes.
                val position_dragged = viewHolder.adapterPosition
                val position_target = target.adapterPosition

                editEntity?.moveItem(position_dragged, position_target)

                adapter.notifyItemMoved(position_dragged, position_target)

                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
                log("before delete: ${editEntity?.size()}")
                // Both calls read adapterPosition before notifyItemRemoved runs, so the model and
                // the adapter drop the same index.
                editEntity?.removeAt(viewHolder.adapterPosition)
                adapter.notifyItemRemoved(viewHolder.adapterPosition)
                log("after delete: ${editEntity?.size()} vs ${adapter.itemCount}")
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)

                // Restores the 0.8 alpha set when the drag began.
                viewHolder.itemView.alpha = 1.0f
            }
        })
    }

    init {
        recyclerView.adapter = adapter
        // Applies the default of false, so the lazy touch helper is created and left detached, and
        // the adapter starts with an empty list because no main playlist is set yet.
        setEditMode(editMode)
    }

    private fun postEditUpdate(entity: Playlist) {
        adapter.setItems(entity.items)
        slideListOut()
    }

    private fun postMainUpdate(entity: Playlist) {
        adapter.setItems(entity.items)
        slideListOut()
    }

    private fun updateListVisibility() {
        // The list hides only when both flags are true. For example, active=true and repeat=true
        // give setShown(false), which slides it out at the bottom, while any other pair shows it.
        setShown(!(isActive && isSelected))
    }

    fun setRepeat(repeat: Boolean) {
        isSelected = repeat
        updateListVisibility()
    }

    fun setActive(active: Boolean) {
        isActive = active
        updateListVisibility()
    }

    fun setMainEntity(entity: Playlist) {
        this.mainEntity = entity
        if (!editMode) {
            log("Setting main data. Items: ${entity.size()}")
            // The mode is checked now, not when the posted runnable runs, so a mode switch in
            // between still gets this refresh.
            recyclerView.post { postMainUpdate(entity) }
        }
    }

    fun scrollToPosition(position: Int) {
        // selectById returns -1 when nothing matches, and then no scroll happens.
        val adapterSelection = adapter.selectById(position)
        if (adapterSelection != -1) {
            recyclerView.scrollToPosition(adapterSelection)
        }
    }

    private fun notifyEditItemChanged(item: Item) {
        onEditItemChanged(item)
    }

    private fun notifyEditChime(item: Item) {
        onEditItemChimeClicked(item)
    }

    private fun notifyEditItemClicked(item: Item) {
        onEditItemClicked(item)
    }

    private fun notifyItemClicked(item: Item) {
        onItemClicked(item)
    }

    /**
     * Slides the progress bar out to the left once list data has been loaded.
     */
    private fun slideListOut() {
        AnimUtils.animSlideOutFromLeft(progressBar)
    }

    fun slideListIn() {
        AnimUtils.animSlideInFromLeft(progressBar)
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        adapter.setSelectionMode(editMode)
        if (this.editMode) {
            // Before any edit playlist arrives, edit mode shows an empty list.
            val list = editEntity?.items ?: emptyList()
            adapter.setItems(list)
            touchHelper.attachToRecyclerView(recyclerView)
        } else {
            // Detaching means drag and swipe only work in edit mode.
            touchHelper.attachToRecyclerView(null)
            val list = mainEntity?.items ?: emptyList()
            adapter.setItems(list)
        }
    }

    fun setEditEntity(editEntity: Playlist) {
        this.editEntity = editEntity
        if (editMode) {
            log("Setting edit data")
            recyclerView.post { postEditUpdate(editEntity) }
        }
    }

    companion object {
        private fun log(message: String) = Log.d("Nova: rvVH", message)
    }
}
