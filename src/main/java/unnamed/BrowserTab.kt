/*
 * Samples page colors from a WebView and reports them through onColors, while forwarding scroll
 * positions to the optional callback and registered listeners. Each scheduleSample call first
 * cancels earlier work through drainPending, keeps the generation returned by the gate, and posts
 * one runnable per delay from DelayPlanner. When a runnable fires, colors are delivered only if
 * the gate still reports that request as current. attach starts scroll-driven sampling, and detach
 * cancels queued runs and removes the scroll listener.
 */
package unnamed

import android.view.View
import android.webkit.WebView
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Wraps a WebView and provides:
 * - RequestGate serialization to discard stale color samples
 * - Delayed sampling via ColorSampler
 * - Scroll event forwarding to an optional callback and registered listeners
 */
class BrowserTab(
    private val webView: WebView,
    private val shouldSample: () -> Boolean,
    private val onColors: (colors: ColorSet) -> Unit,
    private val onScroll: ((scrollY: Int) -> Unit)? = null,
) {
    private val gate = RequestGate()
    private val pending = mutableListOf<Runnable>()
    /**
     * Copy-on-write lets the scroll loop iterate while listeners are added or removed, and
     * addIfAbsent keeps a listener from being registered twice.
     */
    private val scrollListeners = CopyOnWriteArrayList<(Int) -> Unit>()

    fun addScrollListener(listener: (Int) -> Unit) {
        scrollListeners.addIfAbsent(listener)
    }

    fun attach() {
        webView.setOnScrollChangeListener { _, _, _, _, _ ->
            val y = webView.scrollY
            onScroll?.invoke(y)
            for (cb in scrollListeners) cb(y)
            // Every scroll event reschedules, so in a burst of scrolls only the posts from the
            // latest event survive.
            scheduleSample(48)
        }
    }

    fun detach() {
        drainPending()
        webView.setOnScrollChangeListener(null)
    }

    fun evaluateJavascript(script: String, callback: (String) -> Unit) {
        webView.evaluateJavascript(script) { result -> callback(result) }
    }

    fun removeScrollListener(listener: (Int) -> Unit) {
        scrollListeners.remove(listener)
    }

    fun clearColors() {
        drainPending()
        onColors(ColorSet(null, null))
    }

    fun scheduleSample(delayMs: Long = 0, settle: Boolean = false) {
        val generation = drainPending()
        // When sampling is disabled, receivers get an empty ColorSet rather than keeping old
        // colors.
        if (!shouldSample()) {
            onColors(ColorSet(null, null))
            return
        }
        for (d in DelayPlanner.plan(delayMs, settle)) {
            val r = Runnable { sampleAt(generation) }
            pending += r
            webView.postDelayed(r, d)
        }
    }

    private fun drainPending(): Int {
        val generation = gate.cancelAll()
        // Queued runnables are removed so they never fire after a cancel, and the list is cleared
        // to match.
        for (r in pending) webView.removeCallbacks(r)
        pending.clear()
        return generation
    }

    private fun sampleAt(generation: Int) {
        // A null sequence means the gate has nothing pending for this generation, so this run is
        // skipped.
        val seq = gate.pendingFor(generation) ?: return
        if (!shouldSample()) {
            if (gate.isCurrent(generation, seq)) onColors(ColorSet(null, null))
            return
        }
        ColorSampler.sampleColors(webView) { colors ->
            dispatchGated(generation, seq, colors)
        }
    }

    private fun dispatchGated(generation: Int, seq: Int, colors: ColorSet) {
        // The sampler reply can arrive after a newer request, and isCurrent drops those results.
        if (gate.isCurrent(generation, seq)) onColors(colors)
    }
}
