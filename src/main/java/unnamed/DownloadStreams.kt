package unnamed

import java.io.InputStream

object DownloadStreams {
    fun handle(
        listener: WebEventListener, url: String, userAgent: String, contentDisposition: String, mimeType: String,
        contentLength: Long, body: InputStream,
    ) {
        TODO("Downloads and web notifications")
    }
}
