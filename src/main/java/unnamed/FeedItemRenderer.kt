/*
 * Builds lazy-list item content for a feed: each index looks up its item and shows a card whose
 * open action writes into the shared url and title states.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

fun FeedItemRenderer(
    items: List<ListItem>,
    openUrl: MutableState<String?>,
    openTitle: MutableState<String?>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val onOpen = remember(openUrl, item, openTitle) { OpenItemAction(item, openUrl, openTitle) }
    MultiWebShellMode.ItemCard(item = item, onOpen = onOpen)
}
