package unnamed

// Stand-in until the downloads issue delivers FlagFieldWriter (branch h4).
object FlagFieldWriter {
    fun handleDownloadStart(url: String, userAgent: String, contentDisposition: String, mimeType: String) {
        TODO("Downloads and web notifications")
    }
}
