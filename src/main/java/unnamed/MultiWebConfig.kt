/*
 * Immutable settings for a multi-site view: the site list, display mode, grid columns, drawer
 * placement and which tab opens first.
 */
package unnamed

/**
 * Every field has a default, so MultiWebConfig() builds a complete config.
 */
data class MultiWebConfig(
    val sites: List<SiteConfig> = emptyList(),
    val displayMode: String = "TABS",
    val refreshInterval: Int = 30,
    val showSiteIcons: Boolean = true,
    val cardColumns: Int = 2,
    val drawerColumns: Int = 1,
    val drawerEntry: String = "FLOATING",
    val drawerFabAnchor: String = "TOP_END",
    val cardAspectRatio: Float = 1.2f,
    val sitesUseOwnConfig: Boolean = false,
    val projectId: String = "",
    val startTab: String = "LAST",
    val startSiteId: String = ""
)
