/*
 * Keeps an editing sheet in sync with one bound Item: bindItem fills the name, duration, quantity
 * and checkbox from it, and typed names and tapped checkbox states are written back into that same
 * item. Taps on the duration or quantity views report the item's play count and total count to
 * durationListener, and the chime icon passes the item's chime to chimeListener. The sheet is
 * shown only while both the header and the body flags are true. Save reaches saveListener only
 * when an item is bound and validate passes.
 */
package app.dialog.sheet

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import angelandroidapps.utils.AnimUtils
import app.chime.TimeFormatter
import app.chimes.model.ChimeEntity
import app.headers.model.Item

class ItemEditor(
    parent: View,
    private val chimeListener: (ChimeEntity) -> Unit,
    private val durationListener: (Int, Int) -> Unit,
    private val cancelListener: () -> Unit,
    private val saveListener: () -> Unit
) : AnimatedView(
    parent
) {

    /**
     * Combined with bodyVisible in setShown; neither flag alone is enough to show the sheet.
     */
    private var headerVisible: Boolean = false

    private var bodyVisible: Boolean = false

    private val nameInput: EditText = parent.findViewById(R.id.et_item_name)
    private val chimeIcon: ImageView = parent.findViewById(R.id.iv_chime)
    private val durationText: TextView = parent.findViewById(R.id.tv_edit_duration)
    private val quantityLabel: TextView = parent.findViewById(R.id.tv_label_quantity)
    private val quantityText: TextView = parent.findViewById(R.id.tv_quantity)
    private val autoPlayCheck: CheckBox = parent.findViewById(R.id.cb_auto_play_next)
    private val saveButton: Button = parent.findViewById(R.id.btn_save_item)
    private val cancelButton: Button = parent.findViewById(R.id.btn_cancel_item)

    private var currentItem: Item? = null

    init {
        nameInput.error = null
        quantityText.error = null
        // Writes every text change into whichever item is bound at that moment, including text set
        // by bindItem.
        nameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editText: Editable?) {
                currentItem?.setName(editText.toString())
            }

            override fun beforeTextChanged(charSeq: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSeq: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Only user taps update the item, not programmatic setChecked calls
        autoPlayCheck.setOnCheckedChangeListener { cb, isChecked ->
            if (cb.isPressed) currentItem?.setPlayNext(isChecked)
        }
        // All three views open the same selection, so a tap on the label acts like a tap on the
        // value.
        durationText.setOnClickListener { dispatchDurationSelection() }
        quantityLabel.setOnClickListener { dispatchDurationSelection() }
        quantityText.setOnClickListener { dispatchDurationSelection() }
        chimeIcon.setOnClickListener {
            AnimUtils.tipRotateCcw(it).start()
            // With no bound item, a new ChimeEntity is passed instead of null.
            chimeListener(currentItem?.getChime() ?: ChimeEntity())
        }
        saveButton.setOnClickListener {
            // Without a bound item the click does nothing, so no errors are shown either.
            if (currentItem != null) {
                if (validate()) {
                    saveListener()
                }
            }
        }
        cancelButton.setOnClickListener { cancelListener() }
    }

    /**
     * Each check sets or clears its own error, so both errors can show at once. The result is true
     * only when the name is not blank and the play count is not zero.
     */
    private fun validate(): Boolean {
        var hasError = false
        if (nameInput.text.isBlank()) {
            nameInput.error = nameInput.context.getString(R.string.error_empty_name)
            hasError = true
        } else nameInput.error = null
        if (currentItem?.getPlayCount() == 0) {
            quantityText.error = quantityText.context.getString(R.string.error_empty_count)
            hasError = true
        } else quantityText.error = null
        return !hasError
    }

    private fun dispatchDurationSelection() {
        // A local copy lets the nullable var be smart-cast for the two getter calls.
        val currentItem = currentItem
        if (currentItem != null) durationListener(
            currentItem.getPlayCount(),
            currentItem.getTotalCount()
        )
    }

    /**
     * Every visibility change clears both errors, so stale messages never reappear when the sheet
     * reopens.
     */
    fun setHeaderVisible(opening: Boolean) {
        headerVisible = opening
        setShown((headerVisible && bodyVisible), Gravity.TOP)
        nameInput.error = null
        quantityText.error = null
    }

    fun setBodyVisible(opening: Boolean) {
        bodyVisible = opening
        setShown((headerVisible && bodyVisible), Gravity.TOP)
        nameInput.error = null
        quantityText.error = null
    }

    fun bindItem(item: Item) {
        nameInput.error = null
        quantityText.error = null
        // Assigned before setText so that the text watcher writes the new item's own name into it,
        // not into the previously bound item.
        currentItem = item
        nameInput.setText(item.getName())
        // A play count of 0 shows an empty field rather than a formatted zero.
        durationText.text = if (item.getPlayCount() == 0) "" else TimeFormatter.INSTANCE.formatSeconds(item.getPlayCount())
        quantityText.text = item.getTotalCount().toString()
        // Set programmatically, so the pressed check in the listener keeps this from calling
        // setPlayNext.
        autoPlayCheck.isChecked = item.isPlayNext()
    }

    /**
     * Showing pulses the save button with a repeat count of 5, and hiding dismisses the keyboard.
     */
    override fun setShown(shown: Boolean, gravity: Int) {
        super.setShown(shown, gravity)
        if (shown) AnimUtils.pulse(saveButton, repeatCount = 5).start()
        else hideKeyboard()
    }
}
