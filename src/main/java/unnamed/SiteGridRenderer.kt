/*
 * Builds lazy-list row content for a site grid: each index is one row of sites laid out across the
 * width with equal weights. Each card's color pair comes from cycling the color list by the site's
 * position in the full sites list. This keeps a site's colors the same however the rows are split.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

fun SiteGridRenderer(
    items: List<List<Site>>,
    gridColumns: Int,
    sites: List<Site>,
    cardColors: List<Pair<Color, Color>>,
    showIcons: Boolean,
    aspect: Float,
    metrics: Metrics,
    onSiteClicked: (Site) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val rowItems = items[index]
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (site in rowItems) {
            // This is the position in the full list, not in the row, and indexOf returns the first
            // element that is equal to the site.
            val baseIndex = sites.indexOf(site)
            // Cycles the colors: with 4 color pairs, the site at position 6 uses pair 2. The color
            // list must not be empty, or the modulo throws.
            val colorIndex = baseIndex % cardColors.size
            val (primaryColor, secondaryColor) = cardColors[colorIndex]
            // Remembered per site and callback, so recompositions reuse the same click action.
            val onClick = remember(onSiteClicked, site) { SiteClickAction(onSiteClicked, site) }
            MultiWebShellMode.SiteCard(
                site = site,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                showIcons = showIcons,
                aspect = aspect,
                metrics = metrics,
                onClick = onClick,
                modifier = Modifier.weight(1f),
            )
        }
        // Pad an incomplete row so every card keeps the same width
        repeat(gridColumns - rowItems.size) {
            // With 3 columns and a row of 1 card, two spacers fill the empty slots, and a count of
            // zero or less adds none.
            Spacer(Modifier.weight(1f))
        }
    }
}
