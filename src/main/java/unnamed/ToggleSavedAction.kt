/*
 * No-argument action that passes the bound site's id to the toggle-saved callback.
 */
package unnamed

internal class ToggleSavedAction(
    private val onToggleSaved: (String) -> Unit,
    private val site: Site
) : () -> Unit {
    override fun invoke() {
        onToggleSaved(site.id)
    }
}
