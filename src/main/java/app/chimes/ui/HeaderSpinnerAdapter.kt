/*
 * Supplies Header objects to a Spinner and shows each header's name in both the closed view and
 * the dropdown, or "<?>" when the item is null.
 */
package app.chimes.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.headers.model.Header

class HeaderSpinnerAdapter(context: Context) : ArrayAdapter<Header>(context, android.R.layout.simple_spinner_item) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    fun setHeaders(list: List<Header>) {
        // Notification is off during clear, so the spinner hears of the change only once, from
        // addAll.
        setNotifyOnChange(false)
        clear()
        setNotifyOnChange(true)
        addAll(list)
    }

    fun selectHeader(selected: Header) {
        setNotifyOnChange(false)
        // Removes any equal entry and adds the given instance, even if it was not listed before,
        // without notifying. The sort below then notifies, because notification has been turned
        // back on.
        remove(selected)
        add(selected)
        setNotifyOnChange(true)
        // Highest id first
        sort { o1: Header, o2: Header -> o2.getId().compareTo(o1.getId()) }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        val tv = view as TextView
        tv.text = getItem(position)?.getName() ?: "<?>"
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val tv = view as TextView
        tv.text = getItem(position)?.getName() ?: "<?>"
        return view
    }
}
