/*
 * No-argument action that passes the bound site itself to the click callback.
 */
package unnamed

internal class SiteClickAction(
    private val onSiteClicked: (Site) -> Unit,
    private val site: Site
) : () -> Unit {
    override fun invoke() {
        onSiteClicked(site)
    }
}
