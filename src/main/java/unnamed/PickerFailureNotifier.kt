/*
 * Shows a short toast with the exception message and turns the progress notification into a
 * failure entry, using the unknown-error text when the message is null.
 */
package unnamed

import android.widget.Toast

internal fun DownloadBridge.notifyPickerFailure(
    e: Exception,
    filename: String,
    progressNotificationId: Int,
) {
    Toast.makeText(
        context,
        StringResources.downloadFailedFormat().replace("%s", e.message ?: ""),
        Toast.LENGTH_SHORT
    ).show()
    notificationManager.showFailed(filename, e.message ?: StringResources.unknownError(), progressNotificationId)
}
