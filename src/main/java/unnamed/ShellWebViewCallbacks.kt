/*
 * Receives WebView client events through WebEventListener and turns each into calls on the lambdas
 * it was built with, so the screen's loading, URL, title, progress, error and navigation state
 * follow the page. The one piece of state it keeps is compatInjected: onPageStarted and
 * setPageLoaded(false) clear it, and the next onPageFinished runs the enabled page scripts and
 * sets it. onShowFileChooser registers a result launcher for one use and flags ExternalIntentState
 * while the picker or camera is open. Its finish lambda clears those flags, unregisters the
 * launcher and answers the WebView. createShellWebViewCallbacks passes its arguments straight to
 * the constructor in the same order.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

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
    // The notification and compat scripts go into each page once, when it has finished loading.
    @Volatile
    private var compatInjected = false

    // A WebView whose page is gone gets the scripts again once a page loads.
    fun setPageLoaded(loaded: Boolean) {
        // Only false clears the flag; true leaves it as it is, so the scripts are still run by
        // onPageFinished and not from here.
        if (!loaded) compatInjected = false
    }

    override fun onPageStarted(url: String) {
        setLoading(true)
        setError(null)
        setUrl(url)
        // Cleared on every start, so each new page, including a reload of the same URL, gets the
        // scripts again when it finishes.
        compatInjected = false
        onNewPage()
    }

    override fun onPageFinished(url: String) {
        setLoading(false)
        setUrl(url)
        // If onPageFinished comes again for the same page, the flag stops a second run. It is set
        // before evaluating, so a null WebView still counts as injected until the next start.
        if (!compatInjected) {
            compatInjected = true
            if (config.webViewSettings.enableNotificationPolyfill) getWebView()?.evaluateJavascript(WebNotificationBridge.buildPageScript(), null)
            if (config.webViewSettings.enableCompatPolyfills) getWebView()?.evaluateJavascript(MobileCompatScript.buildCompatScript(), null)
        }
        // Asked on every finish, not only the first one that runs the scripts.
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
        // ShellWebChromeClient sends the level as an enum ordinal, and ConsoleLevel.fromLevel maps
        // it back. The entry is stamped with the wall-clock time it arrives here.
        onConsoleEntry(ChatEntry(ConsoleLevel.fromLevel(level), message, sourceId, lineNumber, System.currentTimeMillis()))
    }

    override fun onCloseWindow() {
    }

    override fun onDownloadStart(
        url: String, userAgent: String, contentDisposition: String, mimeType: String, contentLength: Long,
    ) {
        // Goes to whichever bridge DownloadStreams holds right now; the WebView's download
        // listener attaches its own bridge just before calling here, and with none attached
        // nothing happens.
        DownloadStreams.bridge?.handleDownload(url, userAgent, contentDisposition, mimeType, contentLength)
    }

    // The page gets the camera and microphone only when the config asks for them and the app holds
    // them; any other resource is refused.
    override fun onPermissionRequest(request: PermissionRequest) {
        // These are the manifest names of the permissions the config asks for. A resource passes
        // only if its permission is in this list and is also granted to the app at runtime.
        val requested = resolveShellPermissions(config).map { it.manifestName }
        val granted = request.resources.filter { resource ->
            val permission = when (resource) {
                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> Manifest.permission.CAMERA
                PermissionRequest.RESOURCE_AUDIO_CAPTURE -> Manifest.permission.RECORD_AUDIO
                else -> null
            }
            permission != null && permission in requested &&
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
        // Grants the passing subset. For example, with the camera held but the microphone absent
        // from the config, a request for both grants only RESOURCE_VIDEO_CAPTURE. With none
        // passing, the whole request is denied.
        if (granted.isEmpty()) request.deny() else request.grant(granted.toTypedArray())
    }

    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        // The hint is shown before the host takes the full-screen view.
        showFullscreenHint()
        onShowCustomViewHost(view, callback)
    }

    // Opens the camera (when the page asks for a capture) or the system picker, and marks it open in
    // ExternalIntentState until its result comes back.
    override fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ): Boolean {
        // Without a ComponentActivity there is no result registry, so false is returned and
        // filePathCallback is left to the WebView.
        val activity = context as? ComponentActivity ?: return false
        // For a capture request, an empty MediaStore image row is created first for the camera to
        // write into. If insert returns null, the picker intent is used instead.
        val photo = if (fileChooserParams.isCaptureEnabled) {
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        } else {
            null
        }
        val intent = if (photo != null) {
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photo)
        } else {
            fileChooserParams.createIntent()
        }
        // lateinit because finish must unregister the launcher, and the launcher's own result
        // handler calls finish.
        lateinit var launcher: ActivityResultLauncher<Intent>
        // Every outcome ends here exactly once: both ExternalIntentState flags are cleared, the
        // launcher is unregistered and the page gets the URIs or null, which WebView treats as a
        // cancelled choice.
        val finish: (Array<Uri>?) -> Unit = { uris ->
            ExternalIntentState.setPicking(false)
            ExternalIntentState.setCapturing(false)
            launcher.unregister()
            filePathCallback.onReceiveValue(uris)
        }
        // Registered on the registry without a lifecycle owner, so it stays registered until
        // finish unregisters it.
        launcher = activity.activityResultRegistry.register("shell_file_chooser", ActivityResultContracts.StartActivityForResult()) { result ->
            val clip = result.data?.clipData
            // For picker results, a cancelled result yields null. A multi-select arrives as
            // clipData with one URI per item, so three picked files give an array of three. A
            // single pick arrives in data.data.
            if (photo == null) {
                finish(when {
                    result.resultCode != Activity.RESULT_OK -> null
                    clip != null -> Array(clip.itemCount) { clip.getItemAt(it).uri }
                    else -> result.data?.data?.let { arrayOf(it) }
                })
            } else if (result.resultCode == Activity.RESULT_OK) {
                // The camera wrote into the inserted row, so that row's URI is the answer.
                finish(arrayOf(photo))
            } else {
                // A cancelled capture leaves the inserted row empty, so it is deleted before null
                // is returned to the page.
                context.contentResolver.delete(photo, null, null)
                finish(null)
            }
        }
        // The flag is set just before launch so other code can see an external activity is open;
        // finish clears both flags whichever one was set.
        if (photo != null) ExternalIntentState.setCapturing(true) else ExternalIntentState.setPicking(true)
        try {
            launcher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            AppLogger.w("ShellWebViewCallbacks", "No activity for the file chooser", e)
            // When no app handles the intent, finish still runs, so the page gets null and the
            // flags and launcher are reset.
            finish(null)
        }
        // true: this class now owns answering filePathCallback.
        return true
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
        onGeolocationPrompt(origin, callback)
    }

    override fun onRenderProcessGone(didCrash: Boolean) {
        // The renderer is gone with the WebView: a new one is created in its place.
        requestRecreate()
    }

    override fun onUrlLoading(url: String) {
    }

    // A long press on a link or image opens the menu at the press point, in window coordinates.
    override fun onTouchAt(webView: WebView, x: Float, y: Float): Boolean {
        val settings = config.webViewSettings
        // If the menu is disabled or its style is DISABLED, false leaves the long click
        // unconsumed.
        if (!settings.longPressMenuEnabled || settings.longPressMenuStyle == "DISABLED") return false
        // The touch point is relative to the WebView; adding its window offset gives window
        // coordinates. For example, a touch at (40, 100) in a view placed at (0, 56) opens the
        // menu at (40, 156).
        val origin = IntArray(2).also { webView.getLocationInWindow(it) }
        return longPressHandler.hitTest(webView) { result -> onLongPress(result, x + origin[0], y + origin[1]) }
    }

    override fun onErrorMessage(error: String) {
        setError(error)
    }

    override fun onPageUrlChanged(webView: WebView?, url: String?) {
        // The view whose page moved is the one the screen shows.
        if (webView != null) setWebView(webView)
        // Only a URL that differs from the current one is pushed, so a history update to the same
        // address changes no state.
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
