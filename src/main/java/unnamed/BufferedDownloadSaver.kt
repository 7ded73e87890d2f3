/*
 * Copies the engine's stream into a uniquely named cache file, then passes that file and a cleanup
 * callback to saveDownloadedFile. If anything throws, the cache file is deleted and the failure is
 * reported on the main thread.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.UUID

// Buffers the engine's download stream into a cache file, then hands it to the regular save path.
internal suspend fun DownloadBridge.saveBufferedDownload(
    safeFilename: String,
    input: InputStream,
    mimeType: String,
) {
    val notificationId = notificationManager.showProgress(safeFilename)
    // The random UUID keeps two downloads with the same safe filename from sharing one cache file.
    val tempFile = File(context.cacheDir, "download_${UUID.randomUUID()}_$safeFilename")

    try {
        input.use { source ->
            FileOutputStream(tempFile).use { output ->
                source.copyTo(output, 65536)
            }
        }
        AppLogger.i("DownloadBridge", "Engine download buffered, saving file: $safeFilename")
        // Deletion is passed as a callback rather than done here, so this function leaves the file
        // in place on success.
        saveDownloadedFile(tempFile, safeFilename, mimeType, notificationId, tempFile::deleteTempFile)
    } catch (e: Exception) {
        AppLogger.e("DownloadBridge", "Engine download failed", e)
        tempFile.delete()
        // Toasts must be shown from the main thread, so the failure report switches dispatcher.
        withContext(Dispatchers.Main) {
            notifySaveFailure(e, safeFilename, notificationId)
        }
    }
}

private fun File.deleteTempFile() {
    delete()
}
