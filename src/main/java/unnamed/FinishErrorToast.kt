/*
 * Shows a short failure toast, putting the exception message, or empty text when it is null, into
 * the %s slot.
 */
package unnamed

import android.widget.Toast

/**
 * 下载完成失败的错误提示
 */
class FinishErrorToast(
    private val bridge: DownloadBridge,
    private val e: Exception
) {
    fun invoke() {
        Toast.makeText(
            bridge.context,
            AppStrings.downloadFailed().replace("%s", e.message ?: ""),
            Toast.LENGTH_SHORT
        ).show()
    }
}
