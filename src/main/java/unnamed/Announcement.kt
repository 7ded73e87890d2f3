package unnamed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

data class AnnouncementConfig(
    val title: String,
    val content: String,
    val linkUrl: String?,
    val showOnce: Boolean,
    val template: String,
    val triggerOnLaunch: Boolean,
    val triggerOnNoNetwork: Boolean,
    val triggerIntervalMinutes: Int,
)

/**
 * Decides when an announcement shows. Show-once and the interval timer are kept in
 * SharedPreferences per app id, so they hold across launches.
 */
class AnnouncementManager(private val context: Context) {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val _networkAvailable = MutableStateFlow(true)
    val networkAvailable: StateFlow<Boolean> = _networkAvailable
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    // Follows the system's default network. Until the system reports a loss the network counts as
    // available, so only a drop after it was up reads as one.
    fun startNetworkMonitor() {
        if (networkCallback != null) return
        val connectivity = context.getSystemService(ConnectivityManager::class.java) ?: return
        _networkAvailable.value = true
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                _networkAvailable.value = true
            }

            override fun onLost(network: Network) {
                _networkAvailable.value = false
            }
        }
        connectivity.registerDefaultNetworkCallback(callback)
        networkCallback = callback
    }

    fun stopNetworkMonitor() {
        val callback = networkCallback ?: return
        networkCallback = null
        context.getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(callback)
    }

    fun shouldShow(
        appId: Long,
        config: AnnouncementConfig,
        onLaunch: Boolean = false,
        onNetworkLost: Boolean = false,
        onInterval: Boolean = false,
    ): Boolean {
        val triggered = onLaunch && config.triggerOnLaunch ||
            onNetworkLost && config.triggerOnNoNetwork ||
            onInterval && config.triggerIntervalMinutes > 0
        return triggered && takeShowing(appId, config)
    }

    // Opening the content (after activation) shows the announcement whatever the triggers say;
    // only show-once can hold it back.
    fun shouldShowOnOpen(appId: Long, config: AnnouncementConfig): Boolean = takeShowing(appId, config)

    fun resetIntervalTimer(appId: Long) {
        prefs.edit().putLong(intervalKey(appId), System.currentTimeMillis()).apply()
    }

    // Milliseconds until the next interval showing; the first call starts the count.
    fun getNextIntervalDelay(appId: Long, config: AnnouncementConfig): Long {
        val interval = config.triggerIntervalMinutes * 60000L
        val last = prefs.getLong(intervalKey(appId), -1L)
        if (last < 0L) {
            resetIntervalTimer(appId)
            return interval
        }
        return (last + interval - System.currentTimeMillis()).coerceAtLeast(0L)
    }

    fun isIntervalDue(appId: Long, config: AnnouncementConfig): Boolean =
        config.triggerIntervalMinutes > 0 && getNextIntervalDelay(appId, config) == 0L

    fun markIntervalShown(appId: Long) {
        resetIntervalTimer(appId)
    }

    // With show-once, the first showing of this announcement is recorded and later ones refused.
    // The key holds the text, so a new announcement shows again.
    private fun takeShowing(appId: Long, config: AnnouncementConfig): Boolean {
        if (!config.showOnce) return true
        val key = "shown_${appId}_${(config.title + "\n" + config.content).hashCode()}"
        if (prefs.getBoolean(key, false)) return false
        prefs.edit().putBoolean(key, true).apply()
        return true
    }

    private fun intervalKey(appId: Long) = "interval_$appId"

    companion object {
        private const val PREFS_NAME = "announcements"
    }
}

// SIMPLE is a plain dialog; the other templates lead with the announcement icon. A link gets a
// button that opens it.
@Composable
fun AnnouncementDialog(config: ShellConfig, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val announcement = buildAnnouncementConfig(config)
    val link = announcement.linkUrl
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = if (announcement.template == "SIMPLE") null else { { Icon(Icons.Filled.Campaign, null) } },
        title = { Text(announcement.title) },
        text = { Text(announcement.content, Modifier.verticalScroll(rememberScrollState())) },
        confirmButton = {
            if (link != null) {
                TextButton(onClick = {
                    try {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } catch (e: Exception) {
                        AppLogger.w("Announcement", "Cannot open $link", e)
                    }
                    onDismiss()
                }) { Text("Open link") }
            } else {
                TextButton(onClick = onDismiss) { Text("OK") }
            }
        },
        dismissButton = if (link != null) {
            { TextButton(onClick = onDismiss) { Text("Close") } }
        } else {
            null
        },
    )
}
