/*
 * Shows chimes as radio buttons in a RecyclerView, tracks one selected chime, and passes play taps
 * to onPlayChime. The selection lives in selectedChime, not in the views. Each bind works out a
 * row's checked state by comparing entities, which ChimeEntity does by uri. selectChime,
 * selectPosition and setChimes change the selection and then redraw the whole list.
 */
package app.chimes.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import angelandroidapps.utils.AnimUtils
import app.chimes.model.ChimeEntity

class ChimeAdapter(private val onPlayChime: (ChimeEntity) -> Unit) :
    RecyclerView.Adapter<ChimeAdapter.ChimeViewHolder>() {

    private var chimes: List<ChimeEntity> = listOf()

    private var selectedChime: ChimeEntity? = null

    inner class ChimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val radioButton = itemView.findViewById<RadioButton>(R.id.rb_chime)
        private val playButton = itemView.findViewById<ImageView>(R.id.iv_test_chime)

        init {
            radioButton.setOnCheckedChangeListener { button, checked ->
                onChimeChecked(this@ChimeAdapter, this@ChimeViewHolder, button, checked)
            }
            playButton.setOnClickListener { view -> onPlayClicked(this@ChimeAdapter, this@ChimeViewHolder, view) }
        }

        private fun onChimeChecked(adapter: ChimeAdapter, holder: ChimeViewHolder, button: CompoundButton, checked: Boolean) {
            // Only user presses count here. Setting isChecked in bind also fires this listener,
            // and without this check every rebind would change the selection.
            if (button.isPressed) {
                adapter.selectPosition(holder.adapterPosition)
            }
        }

        private fun onPlayClicked(outer: ChimeAdapter, inner: ChimeViewHolder, view: View) {
            AnimUtils.tipRotateCcw(view).start()
            outer.playChime(inner.adapterPosition)
        }

        fun bind(entity: ChimeEntity) {
            radioButton.isChecked = entity == selectedChime
            radioButton.text = entity.name
        }
    }

    fun selectChime(chime: ChimeEntity) {
        // A blank uri means no stored choice, so the first chime is used instead. If the list is
        // empty, the blank chime is kept.
        selectedChime = if (chime.uri.isBlank()) chimes.firstOrNull() ?: chime else chime
        notifyDataSetChanged()
    }

    fun selectedOrEmpty() = selectedChime ?: ChimeEntity()

    /**
     * Redraws only when the chosen chime differs by uri from the current one.
     */
    fun selectPosition(position: Int) {
        val chime = chimes[position]
        if (selectedChime != chime) {
            selectedChime = chime
            notifyDataSetChanged()
        }
    }

    fun setChimes(list: List<ChimeEntity>) {
        chimes = list
        // Keeps the previous choice only if a chime with the same uri is in the new list.
        // Otherwise it takes the first chime, or null for an empty list.
        if (selectedChime == null || list.indexOf(selectedChime) == -1) {
            selectedChime = chimes.firstOrNull()
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChimeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chime, parent, false)
        return ChimeViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChimeViewHolder, position: Int) {
        chimes[position].let { holder.bind(it) }
    }

    fun playChime(position: Int) = onPlayChime(chimes[position])

    override fun getItemCount(): Int = chimes.size
}
