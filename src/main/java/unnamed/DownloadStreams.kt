package unnamed

import android.webkit.URLUtil
import android.webkit.WebView
import kotlinx.coroutines.launch
import java.io.InputStream
import java.lang.ref.WeakReference

/**
 * Download bodies that arrive as streams go to the shell's current download bridge.
 */
object DownloadStreams {
    @Volatile
    private var current = WeakReference<DownloadBridge>(null)

    // The bridge of the shell's current WebView, if downloads are on.
    internal val bridge: DownloadBridge? get() = current.get()

    internal fun attach(bridge: DownloadBridge) {
        current = WeakReference(bridge)
    }

    // A destroyed WebView's bridge takes no more downloads.
    internal fun detach(webView: WebView) {
        if (current.get()?.webView == webView) current = WeakReference(null)
    }

    fun handle(
        listener: WebEventListener, url: String, userAgent: String, contentDisposition: String, mimeType: String,
        contentLength: Long, body: InputStream,
    ) {
        val bridge = current.get()
        if (bridge == null) {
            body.close()
            listener.onErrorMessage(StringResources.downloadFailed().replace("%s", url))
            return
        }
        DownloadSourceTracker.handleDownloadStart(url, userAgent, contentDisposition, mimeType)
        val filename = bridge.sanitizeFilename(URLUtil.guessFileName(url, contentDisposition, mimeType))
        bridge.scope.launch { bridge.saveStream(filename, LengthedStream(contentLength, body), mimeType) }
    }
}
