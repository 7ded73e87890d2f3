/*
 * Completes a chunked download: it looks up the task by id, flushes and closes its output stream,
 * then passes the file to saveDownloadedFile with a callback that reports status true for this id.
 * Any exception along the way is logged, reported as status false, and shown as a toast on the
 * main thread through FinishErrorToast.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 分块下载完成
 */
class FinishChunkedDownloadLambda(
    private val bridge: DownloadBridge,
    private val downloadId: String
) {
    suspend fun invoke() {
        try {
            val task = bridge.downloads[downloadId]
            // An unknown id only logs and returns, so no status is reported and no toast is shown.
            if (task == null) {
                AppLogger.error("DownloadBridge", "Download task not found: $downloadId")
                return
            }

            // Flush and close first (closed even when the flush fails) so every written chunk is in
            // task.file before it goes to saveDownloadedFile.
            task.outputStream.use { it.flush() }

            AppLogger.debug("DownloadBridge", "Chunked download complete, saving file: ${task.filename}")

            bridge.saveDownloadedFile(
                task.file,
                task.filename,
                task.mimeType,
                task.notificationId,
                { updateDownloadStatus(bridge, downloadId) }
            )

        } catch (e: Exception) {
            AppLogger.error("DownloadBridge", "Failed to finish chunked download", e)
            bridge.updateDownloadStatus(downloadId, false)
            // The toast runs on Main because Android toasts need a looper thread; the false status
            // was already reported before the switch.
            withContext(Dispatchers.Main) {
                FinishErrorToast(bridge, e).invoke()
            }
        }
    }
    companion object {

        /**
         * 分块下载的文件保存完成后标记下载成功
         */
        private fun updateDownloadStatus(bridge: DownloadBridge, downloadId: String) {
            bridge.updateDownloadStatus(downloadId, true)
        }
    }
}
