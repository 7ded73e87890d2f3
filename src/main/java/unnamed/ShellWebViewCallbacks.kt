package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * The shell's [WebEventListener]: turns WebView events into ShellScreen's state through the
 * lambdas it is given.
 */
class ShellWebViewCallbacks(
    private val context: Context,
    private val config: ShellConfig,
    private val getWebView: () -> WebView?,
    private val getCurrentUrl: () -> String,
    private val longPressHandler: LongPressHandler,
    private val onGeolocationPrompt: (String, GeolocationPermissions.Callback) -> Unit,
    val onHideCustomView: () -> Unit,
    private val onShowCustomViewHost: (View, WebChromeClient.CustomViewCallback) -> Unit,
    private val setLoading: (Boolean) -> Unit,
    private val setUrl: (String) -> Unit,
    private val setTitle: (String) -> Unit,
    private val setProgress: (Int) -> Unit,
    private val setError: (String?) -> Unit,
    private val setNavigation: (Boolean, Boolean) -> Unit,
    private val setWebView: (WebView) -> Unit,
    private val requestRecreate: () -> Unit,
    private val onLongPress: (LongPressHandler.HitResult, Float, Float) -> Unit,
    private val onNewPage: () -> Unit,
    private val requestColorSample: () -> Unit,
    private val showFullscreenHint: () -> Unit,
    private val onConsoleEntry: (ChatEntry) -> Unit,
) : WebEventListener {
    @Volatile
    private var pageLoaded = false

    fun setPageLoaded(loaded: Boolean) {
        pageLoaded = loaded
    }

    override fun onPageStarted(url: String) {
        setLoading(true)
        setUrl(url)
        onNewPage()
    }

    override fun onPageFinished(url: String) {
        pageLoaded = true
        setLoading(false)
        setUrl(url)
        requestColorSample()
    }

    override fun onProgressChanged(progress: Int) {
        setProgress(progress)
    }

    override fun onReceivedTitle(title: String) {
        setTitle(title)
    }

    override fun onReceivedIcon(icon: Bitmap) {
    }

    override fun onReceivedError(errorCode: Int, description: String) {
        setLoading(false)
        setError(description)
    }

    override fun onNavigationStateChanged(canGoBack: Boolean, canGoForward: Boolean) {
        setNavigation(canGoBack, canGoForward)
    }

    override fun onConsoleMessage(level: Int, message: String, sourceId: String, lineNumber: Int) {
        onConsoleEntry(ChatEntry(ConsoleLevel.fromLevel(level), message, sourceId, lineNumber, System.currentTimeMillis()))
    }

    override fun onCloseWindow() {
    }

    override fun onDownloadStart(
        url: String, userAgent: String, contentDisposition: String, mimeType: String, contentLength: Long,
    ) {
        DownloadStreams.bridge?.handleDownload(url, userAgent, contentDisposition, mimeType, contentLength)
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        TODO("Console, find in page, permissions, renderer recovery and compat scripts")
    }

    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        showFullscreenHint()
        onShowCustomViewHost(view, callback)
    }

    override fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ): Boolean = false

    override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
        onGeolocationPrompt(origin, callback)
    }

    override fun onRenderProcessGone(didCrash: Boolean) {
        // The renderer is gone with the WebView: a new one is created in its place.
        pageLoaded = false
        requestRecreate()
    }

    override fun onUrlLoading(url: String) {
    }

    // A long press on a link or image opens the menu at the press point, in window coordinates.
    override fun onTouchAt(webView: WebView, x: Float, y: Float): Boolean {
        val settings = config.webViewSettings
        if (!settings.longPressMenuEnabled || settings.longPressMenuStyle == "DISABLED") return false
        val origin = IntArray(2).also { webView.getLocationInWindow(it) }
        return longPressHandler.hitTest(webView) { result -> onLongPress(result, x + origin[0], y + origin[1]) }
    }

    override fun onErrorMessage(error: String) {
        setError(error)
    }

    override fun onPageUrlChanged(webView: WebView?, url: String?) {
        if (url != null && url != getCurrentUrl()) setUrl(url)
    }
}

fun createShellWebViewCallbacks(
    context: Context,
    config: ShellConfig,
    getWebView: () -> WebView?,
    getCurrentUrl: () -> String,
    longPressHandler: LongPressHandler,
    onGeolocationPrompt: (String, GeolocationPermissions.Callback) -> Unit,
    onHideCustomView: () -> Unit,
    onShowCustomView: (View, WebChromeClient.CustomViewCallback) -> Unit,
    setLoading: (Boolean) -> Unit,
    setUrl: (String) -> Unit,
    setTitle: (String) -> Unit,
    setProgress: (Int) -> Unit,
    setError: (String?) -> Unit,
    setNavigation: (Boolean, Boolean) -> Unit,
    setWebView: (WebView) -> Unit,
    requestRecreate: () -> Unit,
    onLongPress: (LongPressHandler.HitResult, Float, Float) -> Unit,
    onNewPage: () -> Unit,
    requestColorSample: () -> Unit,
    showFullscreenHint: () -> Unit,
    onConsoleEntry: (ChatEntry) -> Unit,
): ShellWebViewCallbacks = ShellWebViewCallbacks(
    context, config, getWebView, getCurrentUrl, longPressHandler, onGeolocationPrompt, onHideCustomView,
    onShowCustomView, setLoading, setUrl, setTitle, setProgress, setError, setNavigation, setWebView,
    requestRecreate, onLongPress, onNewPage, requestColorSample, showFullscreenHint, onConsoleEntry
)
