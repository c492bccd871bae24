/*
 * Edits the name of one bound Playlist in a sheet. bindEntity puts the header name into the input,
 * and each later text change is written back into that header. Save passes the raw text to
 * onSaveClicked only when it is not blank, and otherwise sets an error on the input. The add
 * button plays a rotation and then calls onAddItemClicked. Visibility follows two flags set
 * independently: the sheet shows only while enabled and not locked.
 */
package app.dialog.sheet

import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import angelandroidapps.utils.AnimUtils
import app.headers.model.Playlist

class TaskEditor(
    parent: View,
    onSaveClicked: (String) -> Unit,
    onCancelClicked: () -> Unit,
    onAddItemClicked: () -> Unit
) : AnimatedView(parent) {

    /**
     * Set by setEnabled; locked can override it and keep the sheet hidden.
     */
    private var enabled: Boolean = false

    private var locked: Boolean = false

    private val saveButton: View = parent.findViewById(R.id.btn_save)
    private val cancelButton: View = parent.findViewById(R.id.btn_cancel)
    private val addButton: View = parent.findViewById(R.id.iv_add_item)
    private val nameInput: EditText = parent.findViewById(R.id.et_task_name)

    private var currentEntity: Playlist? = null

    init {
        saveButton.setOnClickListener { v ->
            val s = nameInput.text.toString()
            // When the name is blank, the save callback is skipped and an error is shown
            // instead.
            if (!s.isBlank()) {
                onSaveClicked(s)
                // The error is cleared only after the callback has run with the non-blank name.
                nameInput.error = null
            } else {
                nameInput.error = v.context.getString(R.string.error_empty_subject)
            }
        }
        cancelButton.setOnClickListener { onCancelClicked() }
        // The typed name goes into the playlist being edited, so rebinding it keeps the name.
        nameInput.doAfterTextChanged { currentEntity?.header?.setName(it.toString()) }
        addButton.setOnClickListener {
            AnimUtils.tipRotateCcw(it).start()
            onAddItemClicked()
        }
    }

    /**
     * Pulses the save button five times on show and hides the keyboard on hide.
     */
    override fun setShown(shown: Boolean, gravity: Int) {
        super.setShown(shown, gravity)
        if (shown) AnimUtils.pulse(saveButton, repeatCount = 5).start()
        else hideKeyboard()
    }

    fun setLocked(locked: Boolean) {
        this.locked = locked
        // Shown only when enabled and not locked; setEnabled applies the same rule.
        setShown(enabled && !locked, Gravity.TOP)
        nameInput.error = null
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        setShown(enabled && !locked, Gravity.TOP)
        nameInput.error = null
    }

    fun bindEntity(entity: Playlist) {
        // Assigned before setText, so the watcher writes into the new playlist rather than the one
        // bound before it.
        currentEntity = entity
        nameInput.setText(entity.header.getName())
        nameInput.error = null
    }
}
