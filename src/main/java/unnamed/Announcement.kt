package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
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

class AnnouncementManager(private val context: Context) {
    private val _networkAvailable = MutableStateFlow(true)
    val networkAvailable: StateFlow<Boolean> = _networkAvailable

    fun startNetworkMonitor() {
        TODO("Splash, activation, announcements and ad blocking")
    }

    fun stopNetworkMonitor() {
    }

    fun shouldShow(
        appId: Long,
        config: AnnouncementConfig,
        onLaunch: Boolean = false,
        onNetworkLost: Boolean = false,
        onInterval: Boolean = false,
    ): Boolean = TODO("Splash, activation, announcements and ad blocking")

    fun shouldShowOnOpen(appId: Long, config: AnnouncementConfig): Boolean = TODO("Splash, activation, announcements and ad blocking")

    fun resetIntervalTimer(appId: Long) {
        TODO("Splash, activation, announcements and ad blocking")
    }

    fun getNextIntervalDelay(appId: Long, config: AnnouncementConfig): Long = TODO("Splash, activation, announcements and ad blocking")

    fun isIntervalDue(appId: Long, config: AnnouncementConfig): Boolean = TODO("Splash, activation, announcements and ad blocking")

    fun markIntervalShown(appId: Long) {
        TODO("Splash, activation, announcements and ad blocking")
    }
}

@Composable
fun AnnouncementDialog(config: ShellConfig, onDismiss: () -> Unit) {
    TODO("Splash, activation, announcements and ad blocking")
}
