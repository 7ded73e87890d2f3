package unnamed

import android.util.Log

/**
 * The app's log: every level goes to android.util.Log under the caller's tag.
 * [debug], [error], [log] and [logError] are the other names the callers use.
 */
object AppLogger {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun w(tag: String, message: String, error: Throwable? = null) {
        Log.w(tag, message, error)
    }

    fun e(tag: String, message: String, error: Throwable? = null) {
        Log.e(tag, message, error)
    }

    fun debug(tag: String, message: String) = d(tag, message)

    fun error(tag: String, message: String, error: Throwable? = null) = e(tag, message, error)

    // Without an error this is an info line; with one it is an error line.
    fun log(tag: String, message: String, error: Throwable? = null) =
        if (error == null) i(tag, message) else e(tag, message, error)

    fun logError(tag: String, message: String, error: Throwable? = null) = e(tag, message, error)
}
