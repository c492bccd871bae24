/*
 * Lets a caller run blocking work off the main thread and get its result back on the main thread
 * with a single call.
 */
package angelandroidapps.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object Coroutines {

    /**
     * Runs [work] on the IO dispatcher, then hands its result to [callback] on the main thread. A
     * throw in [work] reaches [onError] on the main thread instead.
     */
    fun <T> ioThenMain(work: suspend () -> T?, callback: (T?) -> Unit, onError: (Exception) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            // Only Exception subclasses are caught here. The callback runs outside the try, so a
            // throw from the callback does not reach onError.
            val result = try {
                withContext(Dispatchers.IO) { work() }
            } catch (e: Exception) {
                onError(e)
                return@launch
            }
            callback(result)
        }
    }
}
