/*
 * Builds a coroutine dispatcher on the main looper, posting through an asynchronous Handler where
 * the platform allows it and a plain one otherwise. If creating it fails, the dispatcher is left
 * null instead of throwing.
 */
package app.android.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

@Volatile
private var choreographer: Choreographer? = null

// Dispatcher for the main looper, or null when it cannot be created
@JvmField
val mainDispatcher: HandlerDispatcher? =
    runCatching { Looper.getMainLooper().asHandler(async = true).asCoroutineDispatcher() }.getOrNull()

/**
 * With async false a plain Handler is returned; on older APIs the hidden three-argument
 * constructor is looked up by reflection.
 */
internal fun Looper.asHandler(async: Boolean): Handler {
    if (!async) {
        return Handler(this)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // Handler.createAsync is used from API 28
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, this) as Handler
    }
    val constructor: Constructor<Handler>
    constructor = try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.java
        )
    } catch (e: NoSuchMethodException) {
        return Handler(this)
    }
    // The true argument marks the handler asynchronous.
    return constructor.newInstance(this, null, true)
}
