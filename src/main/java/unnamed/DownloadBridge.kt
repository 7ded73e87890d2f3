package unnamed

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.webtoapp.util.MediaStoreSaver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.FilterInputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume

/**
 * Saves the WebView's downloads per location mode. Pages reach it as [JS_NAME]: Base64 files and
 * chunked downloads (start, append, finish); the WebView's download events come in through
 * [handleDownload].
 */
class DownloadBridge(internal val webView: WebView, downloadLocationMode: String) {
    val context: Context = webView.context
    val notificationManager = DownloadNotificationManager(context.applicationContext)
    val downloads = ConcurrentHashMap<String, DownloadTask>()
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // The config's mode name, in any case; "default" and unknown names save to the system Downloads.
    val locationMode: DownloadLocationMode = modeOf(downloadLocationMode)

    val downloadSource: DownloadSource? get() = DownloadSourceTracker.source

    init {
        DownloadStreams.attach(this)
    }

    class DownloadTask(
        val outputStream: OutputStream,
        val file: File,
        val filename: String,
        val mimeType: String,
        val notificationId: Int,
    )

    // Blob and data URLs exist only inside the page, so the page reads them and hands them over;
    // anything else is fetched here.
    fun handleDownload(url: String, userAgent: String, contentDisposition: String, mimeType: String, contentLength: Long) {
        DownloadSourceTracker.handleDownloadStart(url, userAgent, contentDisposition, mimeType)
        if (HeaderUtils.isLocalUri(url)) {
            webView.evaluateJavascript(localDownloadScript(url, URLUtil.guessFileName(url, contentDisposition, mimeType), mimeType), null)
            return
        }
        scope.launch {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                if (userAgent.isNotEmpty()) connection.setRequestProperty("User-Agent", userAgent)
                runCatching { CookieManager.getInstance().getCookie(url) }.getOrNull()?.let { connection.setRequestProperty("Cookie", it) }
                val headers = connection.headerFields.filterKeys { it != null }.mapValues { it.value.joinToString(", ") }
                val info = HeaderUtils.toFileInfo(headers)
                val filename = sanitizeFilename(URLUtil.guessFileName(url, info.contentDisposition.ifEmpty { contentDisposition }, info.mimeType))
                saveStream(filename, LengthedStream(info.size, connection.inputStream), info.mimeType)
            } catch (e: Exception) {
                AppLogger.e("DownloadBridge", "Download failed: $url", e)
                withContext(Dispatchers.Main) { FinishErrorToast(this@DownloadBridge, e).invoke() }
            }
        }
    }

    // Buffers a download body, showing how far it got in the progress notification.
    internal suspend fun saveStream(filename: String, body: LengthedStream, mimeType: String) {
        val started = System.currentTimeMillis()
        var bytesRead = 0L
        var step = -1L
        val counting = object : FilterInputStream(body.stream) {
            override fun read(b: ByteArray, off: Int, len: Int): Int = super.read(b, off, len).also { if (it > 0) count(it) }

            override fun read(): Int = super.read().also { if (it >= 0) count(1) }

            // One update per percent, or per 64 KiB when the length is unknown.
            private fun count(n: Int) {
                bytesRead += n
                val now = if (body.length > 0) bytesRead * 100 / body.length else bytesRead shr 16
                if (now == step) return
                step = now
                notificationManager.updateProgress(filename, DownloadProgress(bytesRead, body.length, System.currentTimeMillis() - started))
            }

            override fun close() = body.close()
        }
        saveBufferedDownload(filename, counting, mimeType)
    }

    @JavascriptInterface
    fun saveBase64File(base64Data: String, filename: String, mimeType: String) {
        scope.launch { SaveBase64FileLambda(this@DownloadBridge, filename, base64Data, mimeType).invoke() }
    }

    @JavascriptInterface
    fun startChunkedDownload(filename: String, mimeType: String): String {
        val id = UUID.randomUUID().toString()
        val safeFilename = sanitizeFilename(filename)
        val file = File(context.cacheDir, "chunked_${id}_$safeFilename")
        downloads[id] = DownloadTask(FileOutputStream(file), file, safeFilename, mimeType, notificationManager.startProgress(safeFilename))
        return id
    }

    @JavascriptInterface
    fun appendChunk(downloadId: String, base64Chunk: String): Boolean {
        val task = downloads[downloadId] ?: return false
        return try {
            task.outputStream.write(Base64.decode(base64Chunk, Base64.DEFAULT))
            true
        } catch (e: Exception) {
            AppLogger.e("DownloadBridge", "Failed to write chunk", e)
            notificationManager.showFailed(task.filename, e.message ?: StringResources.unknownError(), task.notificationId)
            updateDownloadStatus(downloadId, false)
            false
        }
    }

    @JavascriptInterface
    fun finishChunkedDownload(downloadId: String) {
        scope.launch { FinishChunkedDownloadLambda(this@DownloadBridge, downloadId).invoke() }
    }

    // An ended chunked download leaves the table and its cache file goes.
    fun updateDownloadStatus(downloadId: String, success: Boolean) {
        val task = downloads.remove(downloadId) ?: return
        runCatching { task.outputStream.close() }
        task.file.delete()
        AppLogger.d("DownloadBridge", "Download $downloadId ${if (success) "saved" else "failed"}")
    }

    fun sanitizeFilename(filename: String): String =
        filename.replace(Regex("[\\\\/:*?\"<>|\\p{Cntrl}]"), "_").trim().trimStart('.').take(200).ifBlank { "download" }

    // The app's own download folder, with a free name.
    private fun appFile(filename: String): File {
        val dir = (context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(context.filesDir, "downloads")).apply { mkdirs() }
        val base = filename.substringBeforeLast('.')
        var file = File(dir, filename)
        var n = 1
        while (file.exists()) file = File(dir, "$base (${n++})${filename.removePrefix(base)}")
        return file
    }

    fun saveToAppFile(data: ByteArray, safeFilename: String): File? =
        runCatching { appFile(safeFilename).apply { writeBytes(data) } }
            .onFailure { AppLogger.e("DownloadBridge", "Failed to write file", it) }.getOrNull()

    // Saves a finished download per location mode; onFinished runs once the save is over.
    internal suspend fun saveDownloadedFile(file: File, filename: String, mimeType: String, notificationId: Int, onFinished: () -> Unit) {
        if (locationMode == DownloadLocationMode.ASK) {
            persistDownload(filename, mimeType, notificationId, onFinished) { stream -> file.inputStream().use { it.copyTo(stream) } }
            return
        }
        try {
            val toPublic = locationMode == DownloadLocationMode.SYSTEM_DOWNLOAD
            if (toPublic && MediaStoreSaver.canSave(mimeType, filename)) {
                val result = file.inputStream().use {
                    MediaStoreSaver.saveViaMediaStore(context, it, filename, mimeType, MimeTypeResolver.resolve(downloadSource))
                }
                withContext(Dispatchers.Main) { ShowPersistResultToast(result, mimeType, this@DownloadBridge, filename, notificationId).invoke() }
            } else {
                val savedFile = runCatching { file.copyTo(appFile(filename)) }.getOrNull()
                withContext(Dispatchers.Main) { NotifyPersistedFile(savedFile, this@DownloadBridge, mimeType, notificationId, filename).invoke() }
            }
        } finally {
            onFinished()
        }
    }

    // Ask mode: the user picks the place in the system picker; cancelling saves nothing.
    internal suspend fun persistDownload(
        safeFilename: String, mimeType: String, notificationId: Int, onFinished: () -> Unit = {},
        dataProducer: (OutputStream) -> Unit,
    ) {
        val uri = pickDocument(safeFilename, mimeType)
        if (uri == null) {
            withContext(Dispatchers.Main) { NotifyPersistedFile(null, this@DownloadBridge, mimeType, notificationId, safeFilename).invoke() }
            onFinished()
            return
        }
        writeWithSystemPicker(uri, onFinished, dataProducer, safeFilename, mimeType, notificationId)
    }

    private suspend fun pickDocument(filename: String, mimeType: String): Uri? = withContext(Dispatchers.Main) {
        val activity = context as? ComponentActivity ?: return@withContext null
        suspendCancellableCoroutine { continuation ->
            var launcher: ActivityResultLauncher<String>? = null
            launcher = activity.activityResultRegistry.register(
                "download_${UUID.randomUUID()}", ActivityResultContracts.CreateDocument(mimeType.ifBlank { "*/*" })
            ) { uri ->
                launcher?.unregister()
                continuation.resume(uri)
            }
            launcher.launch(filename)
        }
    }

    // Reads a blob or data URL in the page: small files in one piece, larger ones in chunks.
    private fun localDownloadScript(url: String, filename: String, mimeType: String): String = """
        (function () {
          var bridge = window.$JS_NAME, size = $CHUNK_SIZE;
          function read(blob, done) {
            var reader = new FileReader();
            reader.onloadend = function () { done(String(reader.result).split(',')[1] || ''); };
            reader.readAsDataURL(blob);
          }
          fetch(${JSONObject.quote(url)}).then(function (r) { return r.blob(); }).then(function (blob) {
            var type = blob.type || ${JSONObject.quote(mimeType)}, name = ${JSONObject.quote(filename)};
            if (blob.size <= size) return read(blob, function (data) { bridge.saveBase64File(data, name, type); });
            var id = bridge.startChunkedDownload(name, type), offset = 0;
            (function next() {
              if (offset >= blob.size) return bridge.finishChunkedDownload(id);
              read(blob.slice(offset, offset += size), function (data) { bridge.appendChunk(id, data); next(); });
            })();
          });
        })();
    """.trimIndent()

    companion object {
        const val JS_NAME = "DownloadBridge"

        fun modeOf(name: String): DownloadLocationMode =
            DownloadLocationMode.entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
                ?: DownloadLocationMode.SYSTEM_DOWNLOAD
        private const val CHUNK_SIZE = 512 * 1024
    }
}
