package unnamed

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * What a long press on the page hit, and the actions of the long-press menu.
 */
class LongPressHandler(private val context: Context, private val scope: CoroutineScope) {
    /**
     * A link, an image, or an image that is a link (both URLs set).
     */
    data class HitResult(val linkUrl: String?, val imageUrl: String?)

    /**
     * Reads the WebView's hit test. For a link, image or image link, hands the result to onResult
     * and returns true; otherwise returns false and the WebView keeps its own long-press handling.
     */
    fun hitTest(webView: WebView, onResult: (HitResult) -> Unit): Boolean {
        val hit = webView.hitTestResult
        val extra = hit.extra ?: return false
        when (hit.type) {
            WebView.HitTestResult.SRC_ANCHOR_TYPE -> onResult(HitResult(extra, null))
            WebView.HitTestResult.IMAGE_TYPE -> onResult(HitResult(null, extra))
            WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> {
                // The hit test gives the image; the link around it comes with the focused node's href.
                val handler = Handler(Looper.getMainLooper()) { msg ->
                    onResult(HitResult(msg.data.getString("url"), extra))
                    true
                }
                webView.requestFocusNodeHref(Message.obtain(handler))
            }
            else -> return false
        }
        return true
    }

    fun copy(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
    }

    fun openExternally(url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No app can open this link", Toast.LENGTH_SHORT).show()
        }
    }

    // Saved through the shell's download bridge, like any download of the page.
    fun saveImage(url: String) {
        val bridge = DownloadStreams.bridge
        if (bridge == null) {
            Toast.makeText(context, StringResources.downloadFailed().replace("%s", url), Toast.LENGTH_SHORT).show()
            return
        }
        bridge.handleDownload(url, "", "", "", -1L)
    }
}

/**
 * The long-press menu in the configured style: DISABLED shows none, FLOATING a popup menu at the
 * press point, any other style a bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LongPressMenuSheet(
    style: String,
    result: LongPressHandler.HitResult,
    x: Float,
    y: Float,
    handler: LongPressHandler,
    onDismiss: () -> Unit,
) {
    val link = result.linkUrl
    val image = result.imageUrl
    val actions = buildList<Pair<String, () -> Unit>> {
        if (link != null) {
            add("Copy link" to { handler.copy(link) })
            add("Open in browser" to { handler.openExternally(link) })
        }
        if (image != null) {
            add("Save image" to { handler.saveImage(image) })
            add("Copy image address" to { handler.copy(image) })
        }
    }
    val title = link ?: image ?: ""
    when (style.uppercase()) {
        "DISABLED" -> LaunchedEffect(Unit) { onDismiss() }
        "FLOATING" -> {
            val density = LocalDensity.current
            Box(Modifier.offset(with(density) { x.toDp() }, with(density) { y.toDp() })) {
                DropdownMenu(expanded = true, onDismissRequest = onDismiss) {
                    for ((label, action) in actions) {
                        DropdownMenuItem(text = { Text(label) }, onClick = {
                            onDismiss()
                            action()
                        })
                    }
                }
            }
        }
        else -> ModalBottomSheet(onDismissRequest = onDismiss) {
            Column(Modifier.padding(bottom = 24.dp)) {
                Text(
                    title,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.titleSmall,
                    maxLines = 2
                )
                for ((label, action) in actions) {
                    ListItem(
                        headlineContent = { Text(label) },
                        modifier = Modifier.clickable {
                            onDismiss()
                            action()
                        }
                    )
                }
            }
        }
    }
}