package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SettingsRemote
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * An action the host puts at the start of the browser chrome.
 */
class BrowserChromeAction(val onClick: () -> Unit, val contentDescription: String)

/**
 * What the host of the browser chrome provides to it.
 */
class BrowserChromeHost(val leadingAction: BrowserChromeAction? = null)

@Composable
fun ChromeIconButton(onClick: () -> Unit, icon: ImageVector, contentDescription: String, enabled: Boolean = true) {
    IconButton(onClick = onClick, enabled = enabled) {
        Icon(icon, contentDescription = contentDescription)
    }
}

// The URL as the toolbar shows it: without the scheme and a leading "www.".
fun formatDisplayUrl(url: String): String =
    url.substringAfter("://").removePrefix("www.").trimEnd('/')

@Composable
fun RcIndicator(onClick: () -> Unit) {
    ChromeIconButton(onClick, Icons.Filled.SettingsRemote, "Remote control")
}

/**
 * Takes the RC indicator's click to the handler the host installs; none is installed by default.
 */
object RcController {
    @Volatile
    var handler: (() -> Unit)? = null

    fun onIndicatorClick() {
        handler?.invoke()
    }
}
