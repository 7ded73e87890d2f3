package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.io.File
import java.io.IOException

/**
 * Paints the status bar area: a colour, or for the IMAGE background type an image (a file path or
 * an asset name), at the given alpha. A height of 0 or less follows the system status bar.
 */
@Composable
fun StatusBarOverlay(
    visible: Boolean,
    backgroundType: String,
    color: String?,
    image: String?,
    alpha: Float,
    heightDp: Int,
    modifier: Modifier = Modifier,
) {
    if (!visible) return
    val context = LocalContext.current
    val bitmap = remember(backgroundType, image) {
        if (backgroundType.equals("IMAGE", ignoreCase = true) && !image.isNullOrBlank()) loadImage(context, image) else null
    }
    Box(modifier.fillMaxWidth().height(statusBarHeight(heightDp)).alpha(alpha.coerceIn(0f, 1f))) {
        if (bitmap != null) {
            Image(bitmap.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            Box(Modifier.fillMaxSize().background(parseColorOrNull(color) ?: Color.Transparent))
        }
    }
}

@Composable
internal fun statusBarHeight(heightDp: Int): Dp =
    if (heightDp > 0) heightDp.dp else WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

internal fun parseColorOrNull(color: String?): Color? =
    try {
        if (color.isNullOrBlank()) null else Color(android.graphics.Color.parseColor(color))
    } catch (e: IllegalArgumentException) {
        null
    }

private fun loadImage(context: Context, image: String): Bitmap? =
    try {
        if (File(image).exists()) BitmapFactory.decodeFile(image) else context.assets.open(image).use(BitmapFactory::decodeStream)
    } catch (e: IOException) {
        null
    }

object ShellWindowState {
    // The average colour of the latest page sample; null when there is none.
    @Volatile
    var sampledColor: Int? = null
        private set

    // Immersive: the system has the status bar hidden (fullscreen video or fullscreen mode).
    fun isImmersive(activity: Activity): Boolean {
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return false
        return !insets.isVisible(WindowInsetsCompat.Type.statusBars())
    }

    fun setSampledColor(color: Int?) {
        sampledColor = color
    }
}
