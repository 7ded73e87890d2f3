/*
 * Reports the outcome of writing a download to a File. A non-null file gives a long toast with its
 * name and a completed notification with its absolute path. Null gives a short toast and an error
 * notification under the same id.
 */
package unnamed

import android.widget.Toast
import java.io.File

class NotifyPersistedFile(
    private val savedFile: File?,
    private val bridge: DownloadBridge,
    private val mimeType: String,
    private val notificationId: Int,
    private val filename: String
) {
    fun invoke() {
        if (savedFile != null) {
            Toast.makeText(bridge.context, AppStrings.savedToFormat().replace("%s", savedFile.name), Toast.LENGTH_LONG).show()
            bridge.notificationManager.showCompleted(
                filename = savedFile.name,
                path = savedFile.absolutePath,
                mimeType = mimeType,
                notificationId = notificationId
            )
        } else {
            Toast.makeText(bridge.context, AppStrings.noFileSaved(), Toast.LENGTH_SHORT).show()
            // No saved name exists here, so the error shows the filename the caller passed in.
            bridge.notificationManager.showError(filename, AppStrings.saveFailedDetail(), notificationId)
        }
    }
}
