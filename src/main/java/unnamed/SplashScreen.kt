/*
 * Shows a full-screen image or video splash and calls onFinished when it ends. SplashScreen looks
 * up the media once through splashMediaFile, which tries a preview path first, then an encrypted
 * asset it decrypts with the config key, then a plain asset. Asset bytes are copied into the
 * cache. SplashVideo plays a VideoView trimmed to a time window and ends on completion, the
 * window's end or an error. An image splash only draws the image and label, so its end comes from
 * outside, except when no media exists. decryptAsset unpacks AES-GCM payloads using the stored
 * path as associated data.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.util.Base64
import android.widget.VideoView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import java.io.File
import java.nio.ByteBuffer
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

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
    val context = LocalContext.current
    // Any type other than VIDEO is treated as an image.
    val isVideo = type == "VIDEO"
    // remember has no keys, so the file is looked up once even if the paths change later.
    val media = remember { splashMediaFile(context, if (isVideo) "mp4" else "png", mediaPath, encryptedPath) }
    Box(
        Modifier.fillMaxSize().background(Color.Black)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
    ) {
        if (media == null) {
            // Nothing to show: the splash ends rather than hold the screen.
            LaunchedEffect(Unit) { onFinished() }
        } else if (isVideo) {
            SplashVideo(media, videoStartMs, videoEndMs, enableAudio, fillScreen, onFinished)
        } else {
            // decodeFile returns null for an unreadable file, which leaves just the black box.
            val bitmap = remember(media) { BitmapFactory.decodeFile(media.path) }
            if (bitmap != null) {
                Image(
                    bitmap.asImageBitmap(),
                    null,
                    Modifier.fillMaxSize(),
                    contentScale = if (fillScreen) ContentScale.Crop else ContentScale.Fit
                )
            }
        }
        // Image splashes show the countdown; a skippable splash says so.
        val label = listOfNotNull(if (isVideo) null else "$countdown", if (onClick != null) "Skip" else null)
        // For example, an image with countdown 3 and a click handler shows "3  Skip", while a
        // video without one shows no label at all.
        if (label.isNotEmpty()) {
            Row(
                Modifier.align(Alignment.TopEnd).padding(16.dp)
                    .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(16.dp))
                    .padding(horizontal = 12.dp, vertical = 6.dp)
            ) {
                Text(label.joinToString("  "), color = Color.White)
            }
        }
    }
}

// Plays from startMs and ends at endMs, or at the end of the video, or on a player error.
@Composable
private fun SplashVideo(
    media: File,
    startMs: Long,
    endMs: Long,
    enableAudio: Boolean,
    fillScreen: Boolean,
    onFinished: () -> Unit,
) {
    // The player callbacks are made once in the factory; rememberUpdatedState lets them call the
    // latest onFinished.
    val finished = rememberUpdatedState(onFinished)
    // A single Runnable instance, so onRelease removes exactly the one that was posted.
    val end = remember { Runnable { finished.value() } }
    AndroidView(
        factory = { ctx ->
            object : VideoView(ctx) {
                // To fill the screen the view takes the whole box and the player crops the video.
                override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                    if (fillScreen) {
                        // getDefaultSize with 0 takes the full spec size under AT_MOST or EXACTLY,
                        // ignoring the video's aspect ratio.
                        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec))
                    } else {
                        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                    }
                }
            }.apply {
                setOnPreparedListener { player ->
                    if (!enableAudio) player.setVolume(0f, 0f)
                    if (fillScreen) player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                    seekTo(startMs.toInt())
                    start()
                    // The end is timed from the start. For example, startMs 2000 and endMs 7000
                    // posts the end 5000 ms later. An endMs at or before startMs plays to
                    // completion.
                    if (endMs > startMs) postDelayed(end, endMs - startMs)
                }
                setOnCompletionListener { finished.value() }
                setOnErrorListener { _, _, _ ->
                    finished.value()
                    // Returning true marks the error as handled, so the completion listener is not
                    // called for it as well.
                    true
                }
                // Set last so all listeners are in place before the player prepares.
                setVideoPath(media.path)
            }
        },
        modifier = Modifier.fillMaxSize(),
        onRelease = { view ->
            view.removeCallbacks(end)
            view.stopPlayback()
        }
    )
}

// The preview file, else the encrypted asset, else the plain asset; asset media is copied to the
// cache, since the decoder and VideoView read files.
private fun splashMediaFile(context: Context, extension: String, mediaPath: String?, encryptedPath: String?): File? {
    val name = "splash_media.$extension"
    // A preview file is used in place, and only if it exists.
    mediaPath?.let { File(it) }?.takeIf { it.exists() }?.let { return it }
    // The encrypted name defaults to the plain name plus .enc, for example splash_media.mp4.enc. A
    // missing encrypted asset or a decryption failure falls through to the plain asset.
    val bytes = readAsset(context, encryptedPath ?: "$name.enc")?.let { payload ->
        try {
            decryptAsset(payload, ShellConfig.load(context).splashEncryptionKey)
        } catch (e: Exception) {
            AppLogger.e("SplashScreen", "Cannot decrypt the splash media", e)
            null
        }
    } ?: readAsset(context, name) ?: return null
    // The same cache file is overwritten on each call and is named only by the extension.
    return File(context.cacheDir, name).also { it.writeBytes(bytes) }
}

private fun readAsset(context: Context, name: String): ByteArray? =
    try {
        // Any failure to open or read, such as a missing asset, yields null.
        context.assets.open(name).use { it.readBytes() }
    } catch (e: Exception) {
        null
    }

/**
 * Reads what AssetEncryptor writes: [4-byte big-endian path length][path][IV][AES-GCM ciphertext
 * and tag], with the path bytes as AAD. The key is the Base64 AES key of the config.
 */
private fun decryptAsset(payload: ByteArray, base64Key: String): ByteArray {
    val buffer = ByteBuffer.wrap(payload)
    // The length prefix is a big-endian int, ByteBuffer's default order, and it sizes the path
    // array.
    val path = ByteArray(buffer.int).also { buffer.get(it) }
    val iv = ByteArray(GCM_IV_LENGTH).also { buffer.get(it) }
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    // The GCM tag is 128 bits. doFinal checks it against the ciphertext and the path AAD and
    // throws if either does not match; splashMediaFile catches the exception.
    cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(Base64.decode(base64Key, Base64.DEFAULT), "AES"), GCMParameterSpec(128, iv))
    cipher.updateAAD(path)
    // The ciphertext runs from the current position to the end. For example, a 10-byte path puts
    // it at offset 4 + 10 + 12 = 26.
    return cipher.doFinal(payload, buffer.position(), buffer.remaining())
}

/**
 * Number of IV bytes read after the path.
 */
private const val GCM_IV_LENGTH = 12
