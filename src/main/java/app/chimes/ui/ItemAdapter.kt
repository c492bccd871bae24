/*
 * Displays Item rows as Material cards in a RecyclerView and reports taps on a row, its auto-play
 * box, its edit button and its chime button through four callbacks. Two modes share the adapter's
 * state. In selection mode the edit and chime buttons slide in and no card is highlighted.
 * Otherwise the buttons slide out and the card whose index equals selectedId gets a thicker
 * stroke. setItems, setSelectionMode and selectById each redraw the whole list, and every bind
 * reapplies mode, highlight and text from that state.
 */
package app.chimes.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import angelandroidapps.utils.AnimUtils
import app.chime.TimeFormatter
import app.headers.model.Item
import com.google.android.material.card.MaterialCardView

class ItemAdapter(
    private val onItemSelected: (Item) -> Unit,
    private val onItemChanged: (Item) -> Unit,
    private val onItemEditClicked: (Item) -> Unit,
    private val onItemChimeClicked: (Item) -> Unit
) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

    private var items: List<Item> = emptyList()
    /**
     * Index of the highlighted item, matched against Item.getIndex(). A value of -1 means none.
     */
    private var selectedId = -1
    private var selectionMode = false

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.tv_name)
        private val durationView: TextView = itemView.findViewById(R.id.tv_duration)
        private val labelQuantityView: TextView = itemView.findViewById(R.id.tv_label_quantity)
        private val quantityView: TextView = itemView.findViewById(R.id.tv_quantity)
        private val autoPlayNextCheckBox: CheckBox = itemView.findViewById(R.id.cb_auto_play_next)
        private val editButton: ImageView = itemView.findViewById(R.id.iv_edit)
        private val chimeButton: ImageView = itemView.findViewById(R.id.iv_chime)

        init {
            itemView.setOnClickListener { view -> onItemClicked(this@ItemAdapter, this@ItemViewHolder, view) }
            autoPlayNextCheckBox.setOnCheckedChangeListener { button, checked ->
                onAutoPlayChecked(this@ItemAdapter, this@ItemViewHolder, button, checked)
            }
            editButton.setOnClickListener { view ->
                onEditClicked(this@ItemAdapter, this@ItemViewHolder, view)
            }
            chimeButton.setOnClickListener { view ->
                onChimeClicked(this@ItemAdapter, this@ItemViewHolder, view)
            }
        }

        private fun onItemClicked(adapter: ItemAdapter, itemHolder: ItemViewHolder, view: View) {
            adapter.onItemSelected(adapter.items[itemHolder.adapterPosition])
        }

        private fun onAutoPlayChecked(adapter: ItemAdapter, itemHolder: ItemViewHolder, button: CompoundButton, checked: Boolean) {
            // Reacts only to user presses. bind setting isChecked also fires this listener, and
            // that must not be reported as a change.
            if (button.isPressed) {
                adapter.items[itemHolder.adapterPosition].let { item ->
                    item.setPlayNext(checked)
                    adapter.onItemChanged(item)
                }
            }
        }

        private fun onEditClicked(adapter: ItemAdapter, itemHolder: ItemViewHolder, view: View) {
            AnimUtils.tipRotateCcw(view).start()
            adapter.items[itemHolder.adapterPosition].let { item ->
                adapter.onItemEditClicked(item)
            }
        }

        private fun onChimeClicked(adapter: ItemAdapter, itemHolder: ItemViewHolder, view: View) {
            AnimUtils.tipRotateCcw(view).start()
            adapter.items[itemHolder.adapterPosition].let { item ->
                adapter.onItemChimeClicked(item)
            }
        }

        private fun setSelectedStroke(selected: Boolean) {
            (itemView as MaterialCardView).strokeWidth = if (selected) 5 else 1
        }

        fun bind(ommmItem: Item) {
            // The slide calls run on every bind in the current mode, not only when the mode
            // switches.
            if (selectionMode) {
                AnimUtils.animSlideInFromTop(this.editButton)
                AnimUtils.animSlideInFromTop(this.chimeButton)
                setSelectedStroke(false)
            } else {
                AnimUtils.animSlideOutFromTop(this.editButton)
                AnimUtils.animSlideOutFromTop(this.chimeButton)
                if (selectedId == ommmItem.getIndex()) {
                    setSelectedStroke(true)
                } else {
                    setSelectedStroke(false)
                }
            }
            nameView.text = ommmItem.getName()
            // getPlayCount is passed to formatSeconds as a number of seconds to build the duration
            // text.
            durationView.text = TimeFormatter.INSTANCE.formatSeconds(ommmItem.getPlayCount())
            // A total count of 1 or less hides the quantity and its label. A count of 3, for
            // example, shows "3".
            if (ommmItem.getTotalCount() <= 1) {
                quantityView.visibility = View.GONE
                labelQuantityView.visibility = View.GONE
            } else {
                quantityView.visibility = View.VISIBLE
                labelQuantityView.visibility = View.VISIBLE
                quantityView.text = ommmItem.getTotalCount().toString()
            }
            autoPlayNextCheckBox.isChecked = ommmItem.isPlayNext()
        }
    }

    fun setItems(list: List<Item>) {
        items = list
        notifyDataSetChanged()
    }

    fun setSelectionMode(set: Boolean) {
        selectionMode = set
        // Entering selection mode clears the highlight. Leaving it keeps selectedId at -1 until
        // selectById sets a value.
        if (set) {
            selectedId = -1
        }
        notifyDataSetChanged()
    }

    fun selectById(id: Int): Int {
        // Ignored in selection mode, or when id is already selected, and returns -1 in those
        // cases. Otherwise it highlights the item and returns its list position, which is also -1
        // if no item has that index. For example, with items indexed 4 and 7, selectById(7)
        // returns 1, and a second call returns -1.
        if (!selectionMode && selectedId != id) {
            selectedId = id
            notifyDataSetChanged()
            return items.indexOfFirst { it.getIndex() == id }
        }
        return -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
