/*
 * Tells the user where saveToAppFile put the Base64 data; SaveBase64FileLambda calls it on the
 * main thread. A saved file gets a long toast with its name and a completed notification under the
 * id that startProgress returned.
 */
package unnamed

import android.widget.Toast
import java.io.File

class NotifySavedFile(
    private val savedFile: File?,
    private val bridge: DownloadBridge,
    private val mimeType: String,
    private val progressNotificationId: Int,
    private val safeFilename: String
) {
    fun invoke() {
        if (savedFile != null) {
            Toast.makeText(bridge.context, AppStrings.savedToFormat().replace("%s", savedFile.name), Toast.LENGTH_LONG).show()
            bridge.notificationManager.showCompleted(
                filename = savedFile.name,
                path = savedFile.absolutePath,
                mimeType = mimeType,
                notificationId = progressNotificationId
            )
        } else {
            Toast.makeText(bridge.context, AppStrings.noFileSaved(), Toast.LENGTH_SHORT).show()
            // With no file, the error shows the sanitized name, since that is the name the save
            // attempted.
            bridge.notificationManager.showError(safeFilename, AppStrings.saveFailedDetail(), progressNotificationId)
        }
    }
}
