/*
 * Wraps a Room-built OmmmDatabase and its WorkoutDao in callback-style methods that read, write
 * and delete headers and their items. Each method hands Coroutines.ioThenMain three lambdas: a DAO
 * block, a success callback that gets the block's result, and an error callback. On failure the
 * error is logged and the caller is still answered, through onDone or with an empty list or zero.
 * clear() closes the database.
 */
package app.chime

import android.content.Context
import android.util.Log
import androidx.room.Room
import angelandroidapps.utils.Coroutines
import app.headers.dao.WorkoutDao
import app.headers.dao.WorkoutSeeds
import app.headers.model.Header
import app.headers.model.Item
import twitch.angelandroidapps.ommm2.data.room.OmmmDatabase

class HeaderRepository(private val db: OmmmDatabase) {
    
    /**
     * Each repository made this way builds its own Room instance, since buildDatabase creates a
     * new one on every call.
     */
    constructor(context: Context) : this(buildDatabase(context))

    private val dao: WorkoutDao get() = db.dao

    fun clear() {
        db.close()
    }

    fun deleteHeader(entity: Header, onDone: (() -> Unit)?) {
        Coroutines.ioThenMain(
            {
                dao.deleteHeader(entity)
                // Items are matched by the header's id as owner. If the header delete throws, this
                // delete is skipped and the error callback runs.
                dao.deleteItemsByOwner(entity.getId())
            },
            { onDone?.invoke() },
            {
                "error deleting $it :($entity)".logMessage()
                onDone?.invoke()
            }
        )
    }

    // Only clears the existing items of the listed owners; nothing is inserted here.
    fun deleteItems(list: List<Item>, onDone: (() -> Unit)? = null) {
        Coroutines.ioThenMain(
            {
                dao.deleteItemsByOwners(list.map { it.getId() })
            },
            { onDone?.invoke() },
            {
                "error inserting $it :($list)".logMessage()
                onDone?.invoke()
            }
        )
    }

    fun getHeaderCount(onResults: (Int) -> Unit) {
        Coroutines.ioThenMain(
            { dao.countHeaders() },
            { onResults(it ?: 0) },
            {
                "Error getting header count".logMessage()
                onResults(0)
            }
        )
    }

    fun getHeaders(onResults: (ArrayList<Header>) -> Unit) {
        Coroutines.ioThenMain(
            { dao.getAllHeaders() },
            { onResults(it.toArrayList()) },
            {
                "Error getting headers: $it".logMessage()
                onResults(arrayListOf())
            }
        )
    }

    fun getItems(ownerId: Long, onResults: (ArrayList<Item>) -> Unit) {
        Coroutines.ioThenMain(
            { dao.getItemsByOwner(ownerId) },
            { onResults(it.toArrayList()) },
            {
                "Error getting headers: $it".logMessage()
                onResults(arrayListOf())
            }
        )
    }

    fun repopulate(onDone: (() -> Unit)?) {
        // The seed list is built on the calling thread, before the DAO block starts.
        val workouts = WorkoutSeeds().getWorkouts()
        Coroutines.ioThenMain(
            {
                // Each workout's header is inserted before its items. Nothing wraps the loop in a
                // transaction, so a failure partway leaves the earlier workouts in place.
                workouts.forEach { playlist ->
                    dao.insertHeader(playlist.header)
                    dao.insertItems(playlist.items)
                }
            },
            { onDone?.invoke() },
            {
                "error repopulating database".logMessage()
                onDone?.invoke()
            }
        )
    }

    fun updateHeader(header: Header, onDone: (() -> Unit)? = null) {
        Coroutines.ioThenMain(
            { dao.insertHeader(header) },
            { onDone?.invoke() },
            {
                "error updating $it :($header)".logMessage()
                onDone?.invoke()
            }
        )
    }

    fun replaceItems(list: List<Item>, onDone: (() -> Unit)? = null) {
        Coroutines.ioThenMain(
            {
                // Deleting first makes the list replace, not add to, what those owners held. Here
                // each item's getId() is used as the owner id.
                dao.deleteItemsByOwners(list.map { it.getId() })
                dao.insertItems(list)
            },
            { onDone?.invoke() },
            {
                "error inserting $it :($list)".logMessage()
                onDone?.invoke()
            }
        )
    }

    /**
     * Returns a new mutable copy, and an empty list when the source is null.
     */
    private fun <T> List<T>?.toArrayList(): ArrayList<T> =
        if (this != null) ArrayList(this) else ArrayList()

    companion object {
        fun buildDatabase(context: Context): OmmmDatabase {
            // The application context keeps the database from holding on to an Activity.
            val appContext = context.applicationContext
            return Room.databaseBuilder(
                appContext,
                OmmmDatabase::class.java,
                "ommm.db"
            ).build()
        }

        private fun String.logMessage() = Log.d("Nova: DbH", this)
    }
}
