/*
 * Reads every ringtone that RingtoneManager lists (all types) into ChimeEntity objects and hands
 * the list to onListReady. Loading starts as soon as the class is constructed, and there is
 * nothing else to call. loadChimes is passed to Coroutines.ioThenMain as the work step, and its
 * result goes to the callback. A null result becomes an empty list, and errors are only logged.
 */
package app.chime

import android.content.Context
import android.media.RingtoneManager
import android.util.Log
import angelandroidapps.utils.Coroutines
import app.chimes.model.ChimeEntity

class ChimeLoader(context: Context, onListReady: (List<ChimeEntity>) -> Unit) {

    init {
        Coroutines.ioThenMain(
            { loadChimes(context) },
            { onListReady(it ?: emptyList()) }
        ) { log("Error populating chimes $it") }
    }

    private fun loadChimes(context: Context): List<ChimeEntity> {
        val manager = RingtoneManager(context.applicationContext).apply { setType(RingtoneManager.TYPE_ALL) }
        val cursor = manager.cursor
        val list = mutableListOf<ChimeEntity>()
        // use closes the cursor even when a read throws partway through.
        cursor.use { it ->
            while (cursor.moveToNext()) {
                val name = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX)
                val id = cursor.getString(RingtoneManager.ID_COLUMN_INDEX)
                val uriString = cursor.getString(RingtoneManager.URI_COLUMN_INDEX)
                // The ringtone's uri is the base uri followed by its id
                val uri = "$uriString/$id"
                list.add(ChimeEntity(name, uri))
            }
        }
        return list
    }

    companion object ChimeLog {
        private fun log(s: String) = Log.d("Angel: ChimeH", s)
    }
}
