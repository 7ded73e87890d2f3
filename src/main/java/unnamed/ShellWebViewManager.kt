/*
 * Builds each WebView from a BrowserConfig2 and wires its clients to a WebEventListener.
 * createShellWebViewConfig copies the app config's webViewSettings into that BrowserConfig2 and
 * turns empty user agent strings into null. createWebView applies the settings and installs a
 * ShellWebViewClient and a ShellWebChromeClient that forward events to the listener. It also sets
 * up the download bridge, the notification bridge and the touch tracking that drives long presses.
 * onWebViewDestroyed detaches a view from DownloadStreams.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

// Desktop mode presents a desktop Chrome user agent.
private const val DESKTOP_USER_AGENT =
    "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"

/**
 * The WebView settings the shell reads, taken from the app config's webViewSettings.
 */
fun createShellWebViewConfig(config: ShellConfig): BrowserConfig2 {
    val settings = config.webViewSettings
    // An empty user agent string becomes null, which createWebView reads as no override. The
    // download location string is parsed by DownloadBridge.modeOf.
    return BrowserConfig2(
        javaScriptEnabled = settings.javaScriptEnabled,
        domStorageEnabled = settings.domStorageEnabled,
        allowFileAccess = settings.allowFileAccess,
        allowContentAccess = settings.allowContentAccess,
        cacheEnabled = settings.cacheEnabled,
        userAgent = settings.userAgent.ifEmpty { null },
        customUserAgent = settings.customUserAgent.ifEmpty { null },
        desktopMode = settings.desktopMode,
        zoomEnabled = settings.zoomEnabled,
        allowMixedContent = settings.allowMixedContent,
        enableCompatPolyfills = settings.enableCompatPolyfills,
        enableNotificationPolyfill = settings.enableNotificationPolyfill,
        downloadEnabled = settings.downloadEnabled,
        downloadLocationMode = DownloadBridge.modeOf(settings.downloadLocationMode),
        databaseEnabled = settings.databaseEnabled,
        javaScriptCanOpenWindows = settings.javaScriptCanOpenWindows,
        mediaAutoplayEnabled = settings.mediaAutoplayEnabled,
        hideToolbar = settings.hideToolbar,
    )
}

/**
 * Creates and sets up the shell's WebViews and forwards their client events to a [WebEventListener].
 */
class ShellWebViewManager(private val context: Context, private val adBlocker: AdBlocker) {
    @SuppressLint("SetJavaScriptEnabled")
    fun createWebView(config: BrowserConfig2, callbacks: WebEventListener, onHideCustomView: () -> Unit): WebView {
        // Each call makes a new WebView with its own clients, bridge and touch state; nothing is
        // shared between views except the listener passed in.
        val webView = WebView(context)
        val settings = webView.settings
        settings.javaScriptEnabled = config.javaScriptEnabled
        settings.domStorageEnabled = config.domStorageEnabled
        settings.databaseEnabled = config.databaseEnabled
        settings.setSupportZoom(config.zoomEnabled)
        settings.builtInZoomControls = config.zoomEnabled
        // Pinch zoom follows zoomEnabled, but the on-screen zoom buttons are always hidden.
        settings.displayZoomControls = false
        settings.allowFileAccess = config.allowFileAccess
        settings.allowContentAccess = config.allowContentAccess
        // With the cache off, LOAD_NO_CACHE makes every load go to the network.
        settings.cacheMode = if (config.cacheEnabled) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_NO_CACHE
        // Mixed content is either fully allowed or fully blocked; the compatibility mode in
        // between is not used.
        settings.mixedContentMode = if (config.allowMixedContent) {
            WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        } else {
            WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        settings.javaScriptCanOpenWindowsAutomatically = config.javaScriptCanOpenWindows
        settings.mediaPlaybackRequiresUserGesture = !config.mediaAutoplayEnabled
        // A custom user agent wins over the configured one, and desktop mode overrides both. For
        // example, customUserAgent null and userAgent "X" gives "X" unless desktopMode is on. With
        // neither set, the WebView keeps its default.
        val userAgent = config.customUserAgent ?: config.userAgent
        when {
            config.desktopMode -> {
                settings.userAgentString = DESKTOP_USER_AGENT
                // Desktop mode also uses the page's viewport width and starts zoomed out to fit
                // it.
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
            }
            userAgent != null -> settings.userAgentString = userAgent
        }
        webView.webViewClient = ShellWebViewClient(callbacks)
        webView.webChromeClient = ShellWebChromeClient(callbacks, onHideCustomView)
        // One bridge per WebView, created only when downloads are on. The same object is exposed
        // to page script under DownloadBridge.JS_NAME.
        val bridge = if (config.downloadEnabled) DownloadBridge(webView, config.downloadLocationMode.name) else null
        webView.setDownloadListener { url, userAgentString, contentDisposition, mimeType, contentLength ->
            // The download goes to the bridge of the WebView it comes from.
            bridge?.let(DownloadStreams::attach)
            // A null mime type is passed on as an empty string, because the listener takes a
            // non-null String.
            callbacks.onDownloadStart(url, userAgentString, contentDisposition, mimeType ?: "", contentLength)
        }
        if (bridge != null) {
            webView.addJavascriptInterface(bridge, DownloadBridge.JS_NAME)
        }
        if (config.enableNotificationPolyfill) {
            // Only the app-side bridge is enabled here; the page script is evaluated by the
            // listener after loads.
            WebNotificationBridge.enable(context)
        }
        // A long click hands the last touch point to the listener, which may open the long-press menu.
        var touchX = 0f
        var touchY = 0f
        // The touch listener only records the point and returns false, so scrolling, clicks and
        // long-click detection go on as usual.
        webView.setOnTouchListener { _, event ->
            touchX = event.x
            touchY = event.y
            false
        }
        // The long-click listener reads the last recorded point, and the listener's result decides
        // whether the long click is consumed.
        webView.setOnLongClickListener { callbacks.onTouchAt(webView, touchX, touchY) }
        return webView
    }

    fun onWebViewDestroyed(webView: WebView) {
        // Drops this view's entry from DownloadStreams so a later download does not reach its
        // bridge.
        DownloadStreams.detach(webView)
    }

    private inner class ShellWebViewClient(private val callbacks: WebEventListener) : WebViewClient() {
        /**
         * Each page event is followed by the back and forward state, read from the view after the
         * event.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            callbacks.onPageStarted(url)
            callbacks.onNavigationStateChanged(view.canGoBack(), view.canGoForward())
        }

        override fun onPageFinished(view: WebView, url: String) {
            callbacks.onPageFinished(url)
            callbacks.onNavigationStateChanged(view.canGoBack(), view.canGoForward())
        }

        /**
         * Called when history gains or updates an entry, which also covers address changes that
         * start no new load. The view is passed so the listener can take it as the shown one.
         */
        override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
            callbacks.onPageUrlChanged(view, url)
            callbacks.onNavigationStateChanged(view.canGoBack(), view.canGoForward())
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            callbacks.onUrlLoading(request.url.toString())
            // false lets the WebView load the URL itself; the listener is only told about it.
            return false
        }

        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            // WebViewRegistry gets the first chance at each request, and the ad blocker is asked
            // only when it returns null. A null from both lets the normal network load go ahead.
            return WebViewRegistry.routeRequest(request) ?: adBlocker.intercept(request.url.toString())
        }

        override fun onLoadResource(view: WebView, url: String?) {
            callbacks.onLoadResource(url)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Only the page itself failing is an error of the page; failed subresources are not.
            if (request.isForMainFrame) {
                // Only the error code and description text reach the listener.
                callbacks.onReceivedError(error.errorCode, error.description.toString())
            }
        }

        override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
            callbacks.onRenderProcessGone(detail.didCrash())
            // Returning true reports the lost renderer as handled; false would end the app
            // process. The listener then replaces the WebView.
            return true
        }
    }

    private inner class ShellWebChromeClient(
        private val callbacks: WebEventListener,
        private val onHideCustomView: () -> Unit,
    ) : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            callbacks.onProgressChanged(newProgress)
        }

        override fun onReceivedTitle(view: WebView, title: String?) {
            callbacks.onReceivedTitle(title ?: "")
        }

        override fun onReceivedIcon(view: WebView, icon: Bitmap) {
            callbacks.onReceivedIcon(icon)
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            // The level is sent as the enum ordinal, and a null source becomes an empty string.
            callbacks.onConsoleMessage(
                consoleMessage.messageLevel().ordinal,
                consoleMessage.message(),
                consoleMessage.sourceId() ?: "",
                consoleMessage.lineNumber()
            )
            // true marks the message as handled by the client.
            return true
        }

        /**
         * The listener's answer goes back to WebView, with resultMsg passed on for the listener to
         * complete or ignore.
         */
        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean =
            callbacks.onCreateWindow(resultMsg)

        override fun onCloseWindow(window: WebView) {
            callbacks.onCloseWindow()
        }

        override fun onPermissionRequest(request: PermissionRequest) {
            callbacks.onPermissionRequest(request)
        }

        override fun onPermissionRequestCanceled(request: PermissionRequest?) {
            callbacks.onPermissionRequestCanceled(request)
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            callbacks.onShowCustomView(view, callback)
        }

        override fun onHideCustomView() {
            // Hiding goes to the lambda given at creation, not to the listener.
            onHideCustomView.invoke()
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<android.net.Uri>>,
            fileChooserParams: FileChooserParams,
        ): Boolean = callbacks.onShowFileChooser(filePathCallback, fileChooserParams)

        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
            callbacks.onGeolocationPermissionsShowPrompt(origin, callback)
        }
    }
}
