/*
 * Immutable bundle of icon, texts, colours and an optional suggestion describing one result card.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal data class ResultCardData(
    val icon: ImageVector,
    val title: String,
    val message: String,
    val containerColor: Color,
    val contentColor: Color,
    val suggestion: String?,
)
