/*
 * Decodes Base64 data and saves it along one of three paths chosen by bridge.locationMode, using a
 * single progress notification id throughout. ASK gives the bytes to persistDownload as a stream
 * writer. SYSTEM_DOWNLOAD, when canSave accepts the file, goes through MediaStoreSaver and
 * ShowSaveResultToast. Every other case writes an app file and reports it through NotifySavedFile.
 * Failures are logged and shown on the main thread by ShowSaveErrorToast.
 */
package unnamed

import com.webtoapp.util.MediaStoreSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 保存 Base64 编码的文件
 */
class SaveBase64FileLambda(
    private val bridge: DownloadBridge,
    private val filename: String,
    private val base64Data: String,
    private val mimeType: String
) {
    suspend fun invoke() {
        // Progress starts before the try, so the catch can still mark this notification as failed
        // when decoding throws.
        val notificationId = bridge.notificationManager.startProgress(filename)

        try {
            // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input, and the
            // catch below turns that into an error toast.
            val data = android.util.Base64.decode(base64Data, android.util.Base64.DEFAULT)
            val safeFilename = bridge.sanitizeFilename(filename)

            // “每次询问”模式下交给 persistDownload 处理
            if (bridge.locationMode == DownloadLocationMode.ASK) {
                bridge.persistDownload(safeFilename, mimeType, notificationId,
                    dataProducer = { stream -> writeBytesToStream(data, stream) })
                // Returning here means this method shows no toast or notification for the ASK
                // path.
                return
            }

            val shouldSaveToPublic = bridge.locationMode == DownloadLocationMode.SYSTEM_DOWNLOAD
            // 仅当系统下载目录模式且 canSave 通过时交给 MediaStoreSaver 保存，否则由 saveToAppFile 写出文件
            if (shouldSaveToPublic && MediaStoreSaver.canSave(mimeType, safeFilename)) {
                // The resolved type goes to MediaStoreSaver alongside the original mimeType, but
                // the result toast below still uses the original.
                val resolvedMime = MimeTypeResolver.resolve(bridge.downloadSource)
                val result = MediaStoreSaver.saveViaMediaStore(
                    context = bridge.context,
                    data = data,
                    filename = safeFilename,
                    mimeType = mimeType,
                    resolvedMimeType = resolvedMime
                )

                withContext(Dispatchers.Main) {
                    ShowSaveResultToast(result, mimeType, bridge, safeFilename, notificationId).invoke()
                }
            } else {
                val savedFile = bridge.saveToAppFile(data, safeFilename)

                withContext(Dispatchers.Main) {
                    NotifySavedFile(savedFile, bridge, mimeType, notificationId, safeFilename).invoke()
                }
            }

        } catch (e: Exception) {
            AppLogger.error("DownloadBridge", "Failed to save file", e)
            withContext(Dispatchers.Main) {
                ShowSaveErrorToast(bridge, e, filename, notificationId).invoke()
            }
        }
    }
    companion object {

        /**
         * 将解码后的字节写入目标输出流
         */
        private fun writeBytesToStream(bytes: ByteArray, stream: java.io.OutputStream) {
            stream.write(bytes)
        }
    }
}
