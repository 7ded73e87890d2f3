package unnamed

/**
 * Notes the download the WebView last started, so the save path knows where its data came from.
 */
object DownloadSourceTracker {
    @Volatile
    var source: DownloadSource? = null
        private set

    fun handleDownloadStart(url: String, userAgent: String, contentDisposition: String, mimeType: String) {
        source = DownloadSource(url, userAgent, contentDisposition, mimeType)
    }
}

data class DownloadSource(
    val url: String,
    val userAgent: String,
    val contentDisposition: String,
    val mimeType: String,
)
