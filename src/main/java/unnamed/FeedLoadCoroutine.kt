/*
 * Runs one feed load as a suspending call, setting the loading flag to true before the load
 * starts.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class FeedLoadCoroutine(
    private val isLoading: MutableState<Boolean>,
    private val sites: List<SiteEntry>,
    private val webViewConfig: BrowserConfig2,
    private val feedItems: MutableState<List<ListItem>>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        setIsLoading(isLoading, true)
        loadFeed(sites, webViewConfig, feedItems)
        // Reached only after loadFeed returns, so the flag stays true for the whole load.
        setIsLoading(isLoading, false)
    }
}
