package unnamed

import android.webkit.WebView
import androidx.compose.runtime.staticCompositionLocalOf

val LocalPageColorSampler = staticCompositionLocalOf<PageColorSampler?> { null }

class PageColorSampler(
    private val webView: WebView,
    private val shouldSample: () -> Boolean,
    private val onColors: (ColorSet) -> Unit,
    private val onThemeColor: (Int) -> Unit,
) {
    fun start() {
        TODO("Status bar, page colours and the long-press menu")
    }

    fun reset() {
        TODO("Status bar, page colours and the long-press menu")
    }

    fun release() {
        TODO("Status bar, page colours and the long-press menu")
    }

    fun requestSample(delayMs: Long, settle: Boolean) {
        TODO("Status bar, page colours and the long-press menu")
    }
}
