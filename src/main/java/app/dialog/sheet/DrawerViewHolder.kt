/*
 * Wires the toolbar's drawer button to the drawer layout when constructed, then reports and closes
 * the drawer on the start edge.
 */
package app.dialog.sheet

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

/**
 * Hooks the toolbar's drawer toggle to the drawer layout.
 */
class DrawerViewHolder(activity: AppCompatActivity, toolbar: Toolbar, private val drawerLayout: DrawerLayout) {

    init {
        val toggle = ActionBarDrawerToggle(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close)
        drawerLayout.addDrawerListener(toggle)
        // syncState makes the toggle's indicator match the drawer's current open or closed state.
        // It runs after the listener has been added.
        toggle.syncState()
    }

    val isOpen: Boolean
        get() = drawerLayout.isDrawerOpen(GravityCompat.START)

    fun close() = drawerLayout.closeDrawer(GravityCompat.START)
}
