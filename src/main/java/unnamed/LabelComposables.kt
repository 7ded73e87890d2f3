/*
 * Compose overlays drawn inside a BoxScope: a dismissible error card and a styled text badge over
 * an indexed entry. Both draw nothing unless their inputs are present, so callers can place them
 * in a Box unconditionally. The badge reads its optional colors, position and font size from the
 * theme's overlay style and falls back to fixed defaults when a value is missing or cannot be
 * parsed.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Kept at file level so the icon is looked up once rather than on every recomposition.
 */
private val messageIcon = Icons.Filled.Error

@Composable
fun BoxScope.Chip(message: String?, onClick: () -> Unit) {
    // A null message removes the card entirely, so clearing the message is how the chip
    // disappears.
    if (message != null) {
        // The card is pinned to the bottom center of the enclosing Box, with a 16dp margin.
        Card(
            modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    messageIcon,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.error,
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    message,
                    modifier = Modifier.weight(1.0f),
                )
                // The caller's onClick is expected to clear the message, which removes the card on
                // the next composition.
                TextButton(onClick = onClick) {
                    Text("Dismiss")
                }
            }
        }
    }
}

@Composable
fun BoxScope.Badge(theme: ThemeSpec, entry: IndexedItem) {
    // All three checks must pass; the source check also guarantees the non-null assertion below.
    if (theme.overlayEnabled && entry.source != null && entry.index >= 0) {
        val style = theme.overlayStyle
        // A null style or color uses the default string, and a string parseColor rejects falls
        // back to black at half alpha.
        val backgroundColor = try {
            Color(android.graphics.Color.parseColor(style?.backgroundColor ?: "#80000000"))
        } catch (e: Exception) {
            Color.Black.copy(alpha = 0.5f)
        }
        // Same fallback pattern as the background: a missing value uses the default string, and an
        // unparsable one gives red.
        val textColor = try {
            Color(android.graphics.Color.parseColor(style?.textColor ?: "#FFD700"))
        } catch (e: Exception) {
            Color.Red
        }
        // Anything other than "TOP" or "CENTER" places the text at the bottom.
        val placement = style?.position
        val position = when {
            placement == "TOP" -> Alignment.TopCenter
            placement == "CENTER" -> Alignment.Center
            else -> Alignment.BottomCenter
        }

        // The outer padding is a margin from the Box edge, while the inner padding sits inside the
        // colored, rounded background.
        Box(
            modifier = Modifier
                .align(position)
                .padding(16.dp)
                .background(backgroundColor, MaterialTheme.shapes.medium)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = entry.source!!.entries[entry.index].text,
                color = textColor,
                fontSize = (style?.fontSize ?: 16.0f).sp,
            )
        }
    }
}
