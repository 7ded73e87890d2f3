package unnamed

import android.content.ComponentCallbacks2
import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.google.gson.annotations.SerializedName

// A site of the multi-site mode is the SiteConfig it is read from.
typealias Site = SiteConfig
typealias SiteEntry = SiteConfig

/**
 * One site of a multi-site app. Every parameter has a default, so Gson keeps them for missing
 * keys. The feed mode reads the site's feed from url.
 */
data class SiteConfig(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("icon") val icon: String = ""
)

/** One entry of the feed: an article of a site's feed. */
data class ListItem(val title: String, val url: String, val source: String)

/** Sizes of a site card, which shrink as the grid gets more columns. */
data class Metrics(val iconSize: TextUnit, val nameSize: TextUnit, val padding: Dp)

fun setIsLoading(cell: MutableState<Boolean>, value: Boolean) {
    cell.value = value
}

fun setOpenUrl(cell: MutableState<String?>, value: String?) {
    cell.value = value
}

fun setOpenTitle(cell: MutableState<String?>, value: String?) {
    cell.value = value
}

/** Keeps small values (the last selected tab, the saved sites) across starts. */
class ResumeStore(context: Context) {
    private val prefs = context.getSharedPreferences("multi_web_resume", Context.MODE_PRIVATE)

    fun get(key: String): String? = prefs.getString(key, null)

    // A null value removes the key.
    fun put(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }
}

object AdaptiveSettings {
    /** Tabs are trimmed once memory runs low or the app's UI is hidden. */
    @Suppress("DEPRECATION")
    fun shouldTrim(level: Int): Boolean = level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
}

object PageMotion {
    /** The spring a page settles with after a drag or a tab change; it takes the fling velocity. */
    fun settleSpec(): SpringSpec<Float> =
        spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMediumLow)
}

fun performHaptic(view: View) {
    view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
}
