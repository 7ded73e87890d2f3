/*
 * Draws a browser-style top bar. HeaderContent lays out an optional leading action, a weighted
 * title and URL area, and then the trailing buttons from renderToolbar, all in one Row. No state
 * is kept here: everything arrives as parameters and callbacks. Each button has a show flag that
 * decides whether it is drawn, and back and forward also have a separate flag that decides whether
 * they can be pressed.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Terminal
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Terminal
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

// Provides the host of the browser chrome; null when none is installed.
val LocalBrowserChromeHost: ProvidableCompositionLocal<BrowserChromeHost?> =
    staticCompositionLocalOf { null }

/**
 * Renders the whole bar from its arguments, so a caller changes what is shown by recomposing with
 * new values. Every toolbar flag defaults to false, so a caller passing only the four required
 * values gets just the title and URL.
 */
@Composable
fun HeaderContent(
    pageTitle: String,
    showTitle: Boolean,
    urlText: String,
    showUrl: Boolean,
    modifier: Modifier = Modifier,
    showBack: Boolean = false,
    showForward: Boolean = false,
    showRefresh: Boolean = false,
    canGoBack: Boolean = false,
    canGoForward: Boolean = false,
    onBackClick: () -> Unit = {},
    onForwardClick: () -> Unit = {},
    onRefreshClick: () -> Unit = {},
    showTerminal: Boolean = false,
    isTerminalOpen: Boolean = false,
    onTerminalToggle: () -> Unit = {},
    terminalBadgeCount: Int = 0,
    showSearch: Boolean = false,
    isSearchActive: Boolean = false,
    onSearchClick: () -> Unit = {},
    showRcIndicator: Boolean = false,
    leadingAction: BrowserChromeAction? = null,
    backgroundColor: Color = MaterialTheme.colorScheme.surface
) {
    // An empty result means the URL Text below is skipped. For example, showUrl = false with a
    // non-empty urlText gives "", and so does showUrl = true with urlText = "".
    val displayUrl = if (showUrl && urlText.length > 0) formatDisplayUrl(urlText) else ""
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = backgroundColor
    ) {
        // The status-bar inset is applied inside the Surface. The background colour therefore
        // reaches under the status bar while the content starts below it. The bar is at least 48dp
        // tall.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.statusBars)
                .heightIn(min = 48.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only onClick and contentDescription are taken from the action. The icon is always
            // Close, whatever the action is for. The start padding of the text area below shrinks
            // from 16dp to 4dp when this button is present.
            if (leadingAction != null) {
                ChromeIconButton(
                    leadingAction.onClick,
                    Icons.Filled.Close,
                    leadingAction.contentDescription
                )
            }
            // Title and shortened URL take the remaining width
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = if (leadingAction == null) 16.dp else 4.dp, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both texts carry weight 1, so each gets half of the space that is left. The
                // title uses fill = false, so a short title takes only its own width and
                // ellipsizes only when it is longer than its half. The URL fills its whole half.
                if (showTitle && pageTitle.length > 0) {
                    Text(
                        text = pageTitle,
                        modifier = Modifier.weight(1f, fill = false),
                        color = MaterialTheme.colorScheme.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
                if (displayUrl.length > 0) {
                    Text(
                        text = displayUrl,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = if (showTitle && pageTitle.length > 0) 8.dp else 0.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            // This is called in the outer RowScope after the weighted text area, which pushes
            // these buttons to the end of the bar.
            renderToolbar(
                showBack = showBack,
                showForward = showForward,
                showRefresh = showRefresh,
                canGoBack = canGoBack,
                canGoForward = canGoForward,
                onBackClick = onBackClick,
                onForwardClick = onForwardClick,
                onRefreshClick = onRefreshClick,
                showTerminal = showTerminal,
                isTerminalOpen = isTerminalOpen,
                onTerminalToggle = onTerminalToggle,
                terminalBadgeCount = terminalBadgeCount,
                showSearch = showSearch,
                isSearchActive = isSearchActive,
                onSearchClick = onSearchClick,
                showRcIndicator = showRcIndicator
            )
        }
    }
}

/**
 * Action buttons at the end of the chrome bar: back, forward, refresh,
 * terminal (with a count badge), search and the RC indicator.
 */
@Composable
private fun RowScope.renderToolbar(
    showBack: Boolean,
    showForward: Boolean,
    showRefresh: Boolean,
    canGoBack: Boolean,
    canGoForward: Boolean,
    onBackClick: () -> Unit,
    onForwardClick: () -> Unit,
    onRefreshClick: () -> Unit,
    showTerminal: Boolean,
    isTerminalOpen: Boolean,
    onTerminalToggle: () -> Unit,
    terminalBadgeCount: Int,
    showSearch: Boolean,
    isSearchActive: Boolean,
    onSearchClick: () -> Unit,
    showRcIndicator: Boolean
) {
    // Back button
    if (showBack) {
        // When showBack is true but canGoBack is false, the button is drawn but disabled rather
        // than hidden.
        ChromeIconButton(onBackClick, Icons.AutoMirrored.Filled.ArrowBack, "Back", enabled = canGoBack)
    }

    // Forward button
    if (showForward) {
        // Forward follows the same rule as back: canGoForward only enables or disables the button,
        // and showForward decides whether it appears.
        ChromeIconButton(onForwardClick, Icons.AutoMirrored.Filled.ArrowForward, "Forward", enabled = canGoForward)
    }

    // Refresh button
    if (showRefresh) {
        ChromeIconButton(onRefreshClick, Icons.Filled.Refresh, "Refresh")
    }

    // Terminal toggle button with count badge
    if (showTerminal) {
        // A badge is drawn only for counts above zero, so zero or negative counts show nothing.
        // Other counts are shown as they are, for example 120 shows "120".
        BadgedBox(
            badge = {
                if (terminalBadgeCount > 0) {
                    Badge {
                        Text(terminalBadgeCount.toString())
                    }
                }
            }
        ) {
            // The filled icon marks the open state and the outlined icon marks the closed state.
            // The click itself only calls onTerminalToggle, and the caller must flip
            // isTerminalOpen.
            ChromeIconButton(
                onTerminalToggle,
                if (isTerminalOpen) Icons.Filled.Terminal else Icons.Outlined.Terminal,
                StringResources.terminal()
            )
        }
    }

    // Search button
    if (showSearch) {
        // As with the terminal button, the filled or outlined icon reflects isSearchActive, which
        // the caller owns.
        ChromeIconButton(
            onSearchClick,
            if (isSearchActive) Icons.Filled.Search else Icons.Outlined.Search,
            StringResources.search()
        )
    }

    // RC indicator
    if (showRcIndicator) {
        // Unlike the other buttons, this click does not go through a parameter. It calls
        // RcController directly.
        RcIndicator(onClick = { RcController.onIndicatorClick() })
    }
}
