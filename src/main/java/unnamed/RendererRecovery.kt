package unnamed

import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import androidx.compose.runtime.MutableState

object RendererHealthChecker {
    // How long the renderer has to answer the probe script before it counts as unresponsive.
    private const val TIMEOUT_MS = 3000L

    /**
     * Sends the renderer a trivial script; when no answer came within [TIMEOUT_MS] and the view is
     * still the current one, [onUnresponsive] runs (on the main thread).
     */
    fun checkResponsive(view: WebView, isCurrent: () -> Boolean, onUnresponsive: () -> Unit) {
        var answered = false
        view.evaluateJavascript("1") { answered = true }
        Handler(Looper.getMainLooper()).postDelayed({
            if (!answered && isCurrent()) onUnresponsive()
        }, TIMEOUT_MS)
    }
}

class ShellComponentCallbacks(
    private val context: Context,
    private val activity: Activity,
    private val webViewManager: ShellWebViewManager,
    private val webView: MutableState<WebView?>,
    private val pendingWebViewRecreate: MutableState<Boolean>,
    private val currentTab: MutableState<BrowserTab?>,
) : ComponentCallbacks2 {
    // The night-mode bits the current WebView was made under.
    private var nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

    // A page styled for the old theme is made again under the new one, on the next resume.
    override fun onConfigurationChanged(newConfig: Configuration) {
        val mode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (mode != nightMode && webView.value != null) pendingWebViewRecreate.value = true
        nightMode = mode
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {
    }

    // Far down the background list the renderer may be killed without notice: a fresh WebView is
    // made on the next resume.
    override fun onTrimMemory(level: Int) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_COMPLETE && webView.value != null) pendingWebViewRecreate.value = true
    }
}

object ExternalIntentState {
    @Volatile
    private var picking = false

    @Volatile
    private var capturing = false

    fun isPicking(): Boolean = picking

    fun isCapturing(): Boolean = capturing

    fun setPicking(value: Boolean) {
        picking = value
    }

    fun setCapturing(value: Boolean) {
        capturing = value
    }
}
