/*
 * Streams caller-written content to a content URI, then reports success or failure on the main
 * thread through the picker notifiers, and always calls onFinished afterwards.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.io.OutputStream

internal suspend fun DownloadBridge.writeWithSystemPicker(
    uri: Uri,
    onFinished: () -> Unit,
    write: (OutputStream) -> Unit,
    filename: String,
    mime: String,
    progressNotificationId: Int,
) {
    try {
        // A null stream from openOutputStream becomes an IOException so it takes the same failure
        // path.
        val output = context.contentResolver.openOutputStream(uri)
            ?: throw IOException("Cannot write file")
        output.use { stream ->
            write(stream)
        }
        withContext(Dispatchers.Main) {
            notifyPickerSuccess(filename, uri, mime, progressNotificationId)
        }
    } catch (e: Exception) {
        AppLogger.e("DownloadBridge", "Save to chosen location failed", e)
        withContext(Dispatchers.Main) {
            notifyPickerFailure(e, filename, progressNotificationId)
        }
    } finally {
        // Runs after success or failure, even if a notifier itself throws.
        onFinished()
    }
}
