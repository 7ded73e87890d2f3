/*
 * Turns a MediaStoreSaver SaveResult into a toast and a notification under the given id. Success
 * picks image or file wording from an image/ MIME prefix and passes the result uri to showSaved.
 * Error puts result.message into both the toast and the error notification.
 */
package unnamed

import android.widget.Toast
import com.webtoapp.util.MediaStoreSaver.SaveResult

/**
 * 根据保存结果显示 Toast
 */
class ShowPersistResultToast(
    private val result: SaveResult,
    private val mimeType: String,
    private val bridge: DownloadBridge,
    private val filename: String,
    private val notificationId: Int
) {
    fun invoke() {
        when (result) {
            is SaveResult.Success -> {
                // For example, image/png counts as an image, while application/pdf or an empty
                // type does not; the check is case-sensitive.
                val isImage = mimeType.startsWith("image/")
                val message = if (isImage) AppStrings.imageSaved() else AppStrings.fileSaved()
                Toast.makeText(bridge.context, AppStrings.savedFormat().replace("%s", message), Toast.LENGTH_SHORT).show()
                bridge.notificationManager.showSaved(
                    filename = filename,
                    uri = result.uri,
                    mimeType = mimeType,
                    isImage = isImage,
                    notificationId = notificationId
                )
            }
            is SaveResult.Error -> {
                Toast.makeText(bridge.context, AppStrings.downloadFailed().replace("%s", result.message), Toast.LENGTH_SHORT).show()
                bridge.notificationManager.showError(filename, result.message, notificationId)
            }
        }
    }
}
