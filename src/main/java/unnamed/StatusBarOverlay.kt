package unnamed

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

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
    TODO("Status bar, page colours and the long-press menu")
}

object ShellWindowState {
    fun isImmersive(activity: Activity): Boolean = TODO("Status bar, page colours and the long-press menu")

    fun setSampledColor(color: Int?) {
        TODO("Status bar, page colours and the long-press menu")
    }
}
