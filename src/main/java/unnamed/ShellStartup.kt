package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal suspend fun runShellStartup(
    config: ShellConfig,
    adBlocker: AdBlocker,
    activationManager: ActivationManager,
    normalizedAppType: String,
    activity: Activity,
    context: Context,
    isActivated: MutableState<Boolean>,
    activationStatusLoaded: MutableState<Boolean>,
    activatedUrl: MutableState<String?>,
    showActivationDialog: MutableState<Boolean>,
    activationResult: MutableState<ActivationResult?>,
    announcementAfterActivation: MutableState<Boolean>,
    splashAfterActivation: MutableState<Boolean>,
    announcement: AnnouncementManager,
    showAnnouncementDialog: MutableState<Boolean>,
    splashMediaExists: Boolean,
    showSplash: MutableState<Boolean>,
    splashCountdown: MutableIntState,
) {
    if (config.activationEnabled || config.announcementEnabled) TODO("Splash, activation, announcements and ad blocking")
}

internal suspend fun completeActivation(
    config: ShellConfig,
    activationManager: ActivationManager,
    activationResult: MutableState<ActivationResult?>,
    announcementAfterActivation: MutableState<Boolean>,
    splashAfterActivation: MutableState<Boolean>,
    announcement: AnnouncementManager,
    isActivated: MutableState<Boolean>,
    showAnnouncementDialog: MutableState<Boolean>,
) {
    TODO("Splash, activation, announcements and ad blocking")
}

internal suspend fun finishActivationFlow(
    showSplashAfter: Boolean,
    showAnnouncementAfter: Boolean,
    config: ShellConfig,
    announcement: AnnouncementManager,
    isActivated: MutableState<Boolean>,
    showAnnouncementDialog: MutableState<Boolean>,
    splashMediaExists: Boolean,
    showSplash: MutableState<Boolean>,
    splashCountdown: MutableIntState,
) {
    TODO("Splash, activation, announcements and ad blocking")
}
