package unnamed

import android.webkit.WebView

data class ColorSet(val topColor: String?, val bottomColor: String?, val averageColor: Int? = null)

object ColorSampler {
    fun sampleColors(webView: WebView, callback: (ColorSet) -> Unit) {
        TODO("Status bar, page colours and the long-press menu")
    }
}

class RequestGate {
    fun cancelAll(): Int = TODO("Status bar, page colours and the long-press menu")

    fun pendingFor(generation: Int): Int? = TODO("Status bar, page colours and the long-press menu")

    fun isCurrent(generation: Int, sequence: Int): Boolean = TODO("Status bar, page colours and the long-press menu")
}

object DelayPlanner {
    fun plan(delayMs: Long, settle: Boolean): List<Long> = TODO("Status bar, page colours and the long-press menu")
}
