package unnamed

import android.webkit.WebView

/**
 * Find in page over one WebView, as [FindInPageBar] drives it: a null direction starts a new
 * search for the query, true and false go to the next and previous match. The WebView's find
 * listener reports the active match ordinal and the match count.
 */
class FindController(private val webView: WebView) {
    fun find(query: String, forward: Boolean?, onResult: (Int, Int) -> Unit) {
        webView.setFindListener { activeMatchOrdinal, numberOfMatches, _ -> onResult(activeMatchOrdinal, numberOfMatches) }
        if (forward == null) webView.findAllAsync(query) else webView.findNext(forward)
    }

    fun clear() {
        webView.clearMatches()
    }
}
