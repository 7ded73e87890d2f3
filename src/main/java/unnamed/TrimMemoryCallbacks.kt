/*
 * Frees per-site resources when the system asks the app to trim memory at a level that
 * AdaptiveSettings accepts. Visited tabs that the pager does not retain are removed. For each
 * removed index, the site id is also taken out of the registry's progress and web view maps.
 * Configuration changes and low-memory calls do nothing.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.content.res.Configuration

class TrimMemoryCallbacks(
    private val visitedTabs: VisitedTabs,
    private val pager: Pager,
    private val sites: List<Site>,
    private val registry: SiteRegistry
) : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) = Unit
    override fun onLowMemory() = Unit
    override fun onTrimMemory(level: Int) {
        if (AdaptiveSettings.shouldTrim(level)) {
            // keep and drop are built as new lists, so the loop removes from visitedTabs without
            // iterating over visitedTabs.tabs itself.
            val keep = visitedTabs.tabs.filter { pager.isPageRetained(it) }
            val drop = visitedTabs.tabs.filter { it !in keep }
            for (index in drop) {
                val site = sites.getOrNull(index)
                visitedTabs.remove(index)
                // An index past the end of the sites list is still removed from visitedTabs, but
                // it has no map entries to clear.
                if (site != null) {
                    registry.progressMap().remove(site.id)
                    registry.webViewMap().remove(site.id)
                }
            }
        }
    }
}
