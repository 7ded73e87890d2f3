/*
 * Click action that opens a list item by writing its url and title into the shared open state, url
 * first.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class OpenItemAction(
    private val item: ListItem,
    private val openUrl: MutableState<String?>,
    private val openTitle: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        setOpenUrl(openUrl, item.url)
        setOpenTitle(openTitle, item.title)
    }
}
