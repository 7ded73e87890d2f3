package unnamed

import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.webkit.WebView
import androidx.compose.runtime.MutableState

object RendererHealthChecker {
    fun checkResponsive(view: WebView, isCurrent: () -> Boolean, onUnresponsive: () -> Unit) {
        TODO("Console, find in page, permissions, renderer recovery and compat scripts")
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
    override fun onConfigurationChanged(newConfig: Configuration) {
        TODO("Console, find in page, permissions, renderer recovery and compat scripts")
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
        TODO("Console, find in page, permissions, renderer recovery and compat scripts")
    }
}

object ExternalIntentState {
    @Volatile
    private var picking = false

    @Volatile
    private var capturing = false

    fun isPicking(): Boolean = picking

    fun isCapturing(): Boolean = capturing
}
