/*
 * No-argument action that passes the bound site's id to the open callback.
 */
package unnamed

internal class OpenSiteCallback(
    private val onOpen: (String) -> Unit,
    private val site: Site
) : () -> Unit {
    override fun invoke() {
        onOpen(site.id)
    }
}
