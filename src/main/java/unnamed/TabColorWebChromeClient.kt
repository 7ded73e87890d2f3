package unnamed

// The shell's WebView event interface under the name this client uses.
typealias WebViewCallbacks = WebEventListener

/**
 * Forwards every callback to webViewCallbacks and adds tab colour sampling after page events.
 */
class TabColorWebChromeClient(
    private val webViewCallbacks: WebViewCallbacks,
    private val tabColorTracker: TabColorTracker
) : WebViewCallbacks by webViewCallbacks {
    /**
     * Forwards first, then samples the current tab's colour 48 ms later and again as the page settles.
     */
    override fun onUrlLoading(url: String) {
        webViewCallbacks.onUrlLoading(url)
        tabColorTracker.current?.scheduleSample(48L, settle = true)
    }

    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long
    ) {
        // Runs before the forwarded download callback and does not receive contentLength.
        DownloadSourceTracker.handleDownloadStart(url, userAgent, contentDisposition, mimeType)
        webViewCallbacks.onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength)
    }

    override fun onLoadResource(url: String?) {
        webViewCallbacks.onLoadResource(url)
        tabColorTracker.current?.scheduleSample(48L, settle = true)
    }
}
