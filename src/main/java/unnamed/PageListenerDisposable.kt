/*
 * Effect cleanup that removes a scroll listener from the browser tab when it is disposed.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult

class PageListenerDisposable(
    private val pageScrollTracker: BrowserTab,
    private val listener: (Any?) -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        pageScrollTracker.removeScrollListener(listener)
    }
}
