package unnamed

import android.webkit.WebView
import androidx.compose.runtime.staticCompositionLocalOf

val LocalPageColorSampler = staticCompositionLocalOf<PageColorSampler?> { null }

/**
 * The page colour sampling of one WebView: a [BrowserTab] that also reports each sample's average
 * colour as the page's theme colour.
 */
class PageColorSampler(
    private val webView: WebView,
    private val shouldSample: () -> Boolean,
    private val onColors: (ColorSet) -> Unit,
    private val onThemeColor: (Int) -> Unit,
) {
    val tab = BrowserTab(webView, shouldSample, { colors ->
        onColors(colors)
        colors.averageColor?.let(onThemeColor)
    })

    fun start() {
        tab.attach()
    }

    fun reset() {
        tab.clearColors()
    }

    fun release() {
        tab.detach()
    }

    fun requestSample(delayMs: Long, settle: Boolean) {
        tab.scheduleSample(delayMs, settle)
    }
}
