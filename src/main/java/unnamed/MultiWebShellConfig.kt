/*
 * Settings read from JSON through Gson under the SerializedName keys: a list of SiteConfig entries
 * plus display, drawer, card-layout, refresh and start-site options, each with a default value.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and Gson keeps these
 * defaults for keys missing from the JSON.
 */
data class MultiWebShellConfig(
    @SerializedName("sites") val sites: List<SiteConfig> = emptyList(),
    @SerializedName("displayMode") val displayMode: String = "TABS",
    @SerializedName("refreshInterval") val refreshInterval: Int = 30,
    @SerializedName("showSiteIcons") val showSiteIcons: Boolean = true,
    @SerializedName("cardColumns") val cardColumns: Int = 2,
    @SerializedName("drawerColumns") val drawerColumns: Int = 1,
    @SerializedName("drawerEntry") val drawerEntry: String = "FLOATING",
    @SerializedName("drawerFabAnchor") val drawerFabAnchor: String = "TOP_END",
    @SerializedName("cardAspectRatio") val cardAspectRatio: Float = 1.2f,
    @SerializedName("sitesUseOwnConfig") val sitesUseOwnConfig: Boolean = false,
    @SerializedName("projectId") val projectId: String = "",
    @SerializedName("startTab") val startTab: String = "LAST",
    @SerializedName("startSiteId") val startSiteId: String = ""
)
