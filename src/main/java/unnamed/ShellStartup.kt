/*
 * Three suspend functions drive the launch sequence through shared MutableStates. runShellStartup
 * decides the activation state and either opens the activation dialog and stops, or shows the
 * splash and then the launch announcement. After a code is entered, completeActivation records the
 * result and sets the two after-activation flags. Once the result dialog closes,
 * finishActivationFlow receives those flags and runs the splash and announcement that the gate
 * held back. Each announcement waits, through snapshotFlow, until showSplash turns false.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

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
    if (config.activationEnabled) {
        // A stored code counts only while the config still lists it.
        val code = activationManager.getActivatedCode(config.activationCodes)
        // The status is decided once here; completeActivation updates it after a code is entered.
        isActivated.value = code != null
        // The accepted code itself becomes the URL to open, only when codes are both required and
        // set to open URLs.
        if (code != null && config.activationCodeRequired && config.activationCodeOpensUrl) {
            activatedUrl.value = code
        }
        // Set before the early return, so ShellContent leaves its spinner whether or not the app
        // is locked.
        activationStatusLoaded.value = true
        if (code == null) {
            // Locked: the dialog opens, and completeActivation takes over once a code is accepted.
            showActivationDialog.value = true
            // Returning here also skips the launch announcement below; completeActivation's flags
            // bring it back later.
            return
        }
        applySplashAfterActivation(config, splashMediaExists, isActivated, showSplash, splashCountdown)
    }
    // Also reached when activation is disabled, and then no splash is started from this function.
    if (config.announcementEnabled) {
        // The launch announcement follows the splash.
        snapshotFlow { showSplash.value }.first { !it }
        openShellAnnouncement(config, announcement, isActivated, showAnnouncementDialog, true)
    }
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
    // The manager's stored status is what counts; the dialog stored the accepted code.
    val activated = activationManager.isActivated(config.activationCodes)
    isActivated.value = activated
    // The message follows the stored status, not the code that was typed.
    activationResult.value = if (activated) {
        ActivationResult(true, "Activation successful")
    } else {
        ActivationResult(false, "Invalid activation code")
    }
    // Once the result dialog closes: the splash, then the launch announcement the gate held back.
    splashAfterActivation.value = activated
    // The announcement waits on triggerOnLaunch here, while runShellStartup checks only
    // announcementEnabled; both flags stay false after a failed code.
    announcementAfterActivation.value = activated && config.announcementTriggerOnLaunch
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
    // The flags come from completeActivation by way of the caller, so a failed code runs neither
    // step.
    if (showSplashAfter) {
        applySplashAfterActivation(config, splashMediaExists, isActivated, showSplash, splashCountdown)
    }
    if (showAnnouncementAfter) {
        // As in runShellStartup, the announcement waits for the splash started just above to end.
        snapshotFlow { showSplash.value }.first { !it }
        openShellAnnouncement(config, announcement, isActivated, showAnnouncementDialog, false)
    }
}
