/*
 * Maps the SaveResult from the Base64 MediaStore path into a toast and a notification tied to the
 * progress notification id. On Success, the wording and the isImage flag depend on whether
 * mimeType starts with image/, and the saved uri goes to showSaved. On Error, result.message fills
 * both the toast and the error notification.
 */
package unnamed

import android.widget.Toast
import com.webtoapp.util.MediaStoreSaver.SaveResult

/**
 * 根据保存结果显示 Toast
 */
class ShowSaveResultToast(
    private val result: SaveResult,
    private val mimeType: String,
    private val bridge: DownloadBridge,
    private val safeFilename: String,
    private val notificationId: Int
) {
    fun invoke() {
        when (result) {
            is SaveResult.Success -> {
                // This tests the caller's mimeType, not the resolvedMime that SaveBase64FileLambda
                // computed, so the two can disagree.
                val isImage = mimeType.startsWith("image/")
                val message = if (isImage) AppStrings.imageSaved() else AppStrings.fileSaved()
                Toast.makeText(bridge.context, AppStrings.savedFormat().replace("%s", message), Toast.LENGTH_SHORT).show()
                bridge.notificationManager.showSaved(
                    filename = safeFilename,
                    uri = result.uri,
                    mimeType = mimeType,
                    isImage = isImage,
                    notificationId = notificationId
                )
            }
            is SaveResult.Error -> {
                Toast.makeText(bridge.context, AppStrings.downloadFailed().replace("%s", result.message), Toast.LENGTH_SHORT).show()
                bridge.notificationManager.showError(safeFilename, result.message, notificationId)
            }
        }
    }
}
