/*
 * Reports a failed Base64 save. The toast fills %s with the exception message, or with empty text
 * when it is null, while the error notification falls back to unknownError.
 */
package unnamed

import android.widget.Toast

/**
 * 保存失败的错误提示（Base64 流程）
 */
class ShowSaveErrorToast(
    private val bridge: DownloadBridge,
    private val e: Exception,
    private val filename: String,
    private val progressNotificationId: Int
) {
    fun invoke() {
        Toast.makeText(
            bridge.context,
            AppStrings.downloadFailed().replace("%s", e.message ?: ""),
            Toast.LENGTH_SHORT
        ).show()
        bridge.notificationManager.showError(
            filename,
            e.message ?: AppStrings.unknownError(),
            progressNotificationId
        )
    }
}
