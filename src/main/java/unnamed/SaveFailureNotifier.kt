/*
 * Reports a failed buffered save with a short toast and a failure notification reusing the
 * progress id, falling back to unknown-error text for null messages.
 */
package unnamed

import android.widget.Toast

internal fun DownloadBridge.notifySaveFailure(
    e: Exception,
    safeFilename: String,
    notificationId: Int,
) {
    Toast.makeText(
        context,
        StringResources.downloadFailedFormat().replace("%s", e.message ?: ""),
        Toast.LENGTH_SHORT
    ).show()
    notificationManager.showFailed(safeFilename, e.message ?: StringResources.unknownError(), notificationId)
}
