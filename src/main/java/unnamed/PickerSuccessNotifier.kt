/*
 * Announces a picker save with a long toast naming the file, then swaps the progress notification
 * for a completed one carrying the chosen URI string.
 */
package unnamed

import android.net.Uri
import android.widget.Toast

internal fun DownloadBridge.notifyPickerSuccess(
    filename: String,
    uri: Uri,
    mime: String,
    progressNotificationId: Int,
) {
    Toast.makeText(
        context,
        StringResources.downloadSavedFormat().replace("%s", filename),
        Toast.LENGTH_LONG
    ).show()
    notificationManager.showCompleted(filename, uri.toString(), mime, progressNotificationId, uri.toString())
}
