package unnamed

import androidx.compose.runtime.Composable

@Composable
fun SplashScreen(
    type: String,
    countdown: Int,
    videoStartMs: Long,
    videoEndMs: Long,
    enableAudio: Boolean,
    fillScreen: Boolean,
    mediaPath: String?,
    encryptedPath: String?,
    onClick: (() -> Unit)?,
    onFinished: () -> Unit,
) {
    TODO("Splash, activation, announcements and ad blocking")
}
