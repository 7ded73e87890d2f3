/*
 * Checks what the shell shows before and around its content: an image or video splash, the
 * activation gate, ad blocking with activation off, and launch and network announcements. Each
 * test renders ShellScreen with a ShellConfig. It then observes the result through Compose nodes,
 * the activity's requested orientation, Robolectric shadows and the app-wide managers on
 * WebToAppApplication. The splash tests pause the Compose clock so they can step the countdown by
 * hand.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.VideoView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.webtoapp.WebToAppApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartupGateTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * A getter, so each use fetches the Application of the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Stays null until the shell creates its WebView; the activation test relies on that to show
     * the content was never built.
     */
    private var webView: WebView? = null

    private fun show(config: ShellConfig) {
        rule.setContent {
            ShellScreen(
                config = config,
                onWebViewCreated = { webView = it },
                onShowCustomView = { _, _ -> },
                onGeolocationPrompt = { _, _ -> },
                onHideCustomView = {},
                onFullscreenModeChanged = {},
            )
        }
    }

    /**
     * Writes a 4x4 PNG into the cache to serve as the splash image, and returns a 2-second
     * landscape splash over example.com.
     */
    private fun splash(skip: Boolean): ShellConfig {
        val preview = File(app.cacheDir, "preview.png")
        preview.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return ShellConfig(
            targetUrl = "https://example.com/", splashEnabled = true, splashDuration = 2,
            splashLandscape = true, splashClickToSkip = skip, splashMediaPath = preview.path
        )
    }

    private fun assertOrientation(expected: Int) = assertEquals(expected, rule.activity.requestedOrientation)

    @Test
    fun imageSplashCountsDownThenHidesAndRestoresOrientation() {
        // With autoAdvance off, frames and timers move only when the test advances mainClock.
        rule.mainClock.autoAdvance = false
        show(splash(skip = false))
        rule.mainClock.advanceTimeByFrame()
        // The countdown starts at splashDuration, 2, and shows 1 after 1000 ms. By 2500 ms in
        // total the splash is gone, 0 never shows, and the orientation is back to unspecified.
        rule.onNodeWithText("2").assertExists()
        assertOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        rule.mainClock.advanceTimeBy(1000)
        rule.onNodeWithText("1").assertExists()
        assertOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        rule.mainClock.advanceTimeBy(1500)
        rule.onNodeWithText("0").assertDoesNotExist()
        assertOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
    }

    @Test
    fun clickSkipsTheSplashAtOnce() {
        rule.mainClock.autoAdvance = false
        show(splash(skip = true))
        rule.mainClock.advanceTimeByFrame()
        // With click-to-skip on, the label holds the count followed by Skip. One click ends the
        // splash, and 400 ms later the label and the landscape lock are both gone.
        rule.onNodeWithText("2  Skip").performClick()
        rule.mainClock.advanceTimeBy(400)
        rule.onNodeWithText("2  Skip").assertDoesNotExist()
        assertOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
    }

    @Test
    fun videoSplashPlaysFromItsStartAndEndsItselfAtItsEnd() {
        // The file only has to exist at this path. The test checks the path the VideoView received
        // and fires onPrepared itself.
        val video = File(app.cacheDir, "preview.mp4").apply { writeBytes(ByteArray(1)) }
        show(splash(skip = false).copy(splashType = "VIDEO", splashMediaPath = video.path, splashVideoStartMs = 1000L, splashVideoEndMs = 3000L))
        rule.waitForIdle()
        val view = findVideoView(rule.activity.window.decorView)!!
        val player = shadowOf(view)
        assertEquals(video.path, player.videoPath)
        // onPrepared is fired by hand; the clip should then be at splashVideoStartMs.
        rule.runOnUiThread { player.onPreparedListener.onPrepared(MediaPlayer()) }
        // The clip runs from 1000 to 3000 ms, so it plays for 2000 ms. After 1990 ms the position
        // still reads the seek target of 1000 and landscape holds. Once 20 ms more pass the 2000
        // ms span, the splash ends and the orientation is restored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1990))
        assertEquals(1000 to ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, view.currentPosition to rule.activity.requestedOrientation)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
    }

    /**
     * Depth-first search that returns the first VideoView found under a view, or null.
     */
    private fun findVideoView(view: View): VideoView? =
        view as? VideoView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findVideoView(group.getChildAt(it)) } }

    @Test
    fun activationKeepsContentLockedAndRefusesEmptyAndWrongCodes() {
        show(ShellConfig(targetUrl = "https://example.com/", activationEnabled = true))
        // Activate labels both the gate and the dialog's confirm button; this filter picks the one
        // inside a dialog.
        val confirm = { rule.onAllNodesWithText("Activate").filterToOne(hasAnyAncestor(isDialog())) }
        // Confirming an empty code shows its own message, and a wrong code shows another; OK
        // closes each message box.
        confirm().performClick()
        rule.onNodeWithText("Please enter an activation code").assertExists()
        rule.onNodeWithText("OK").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("WRONG-CODE")
        confirm().performClick()
        rule.onNodeWithText("Invalid activation code").assertExists()
        rule.onNodeWithText("OK").performClick()
        // After Cancel the gate stays, no WebView has been created, and the activation manager
        // still reports not activated.
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("Activate").assertExists()
        assertNull(webView)
        assertFalse(WebToAppApplication.activationManager.isActivated(emptyList()))
    }

    @Test
    fun withActivationOffTheContentShowsAndBlockedHostsGetEmptyResponses() {
        show(ShellConfig(targetUrl = "https://example.com/", adBlockEnabled = true))
        rule.waitForIdle()
        rule.onNodeWithText("Activate").assertDoesNotExist()
        val view = webView!!
        val client = shadowOf(view).webViewClient
        // A blocked host gets a non-null response whose body is empty, so the first read returns
        // -1. An allowed host gets null, so the WebView loads it as usual.
        val blocked = client.shouldInterceptRequest(view, request("https://ads.doubleclick.net/ad.js"))
        assertEquals(-1, blocked!!.data.read())
        assertNull(client.shouldInterceptRequest(view, request("https://example.com/app.js")))
    }

    @Test
    fun launchAnnouncementShowsOnceAndOpensItsLink() {
        val config = ShellConfig(
            targetUrl = "https://example.com/", announcementEnabled = true, announcementTitle = "Notice",
            announcementContent = "Hello", announcementLinkUrl = "https://example.com/news", announcementShowOnce = true
        )
        show(config)
        rule.onNodeWithText("Hello").assertExists()
        rule.onNodeWithText("Open link").performClick()
        rule.onNodeWithText("Hello").assertDoesNotExist()
        // Open link starts a VIEW intent with the announcement's URL and closes the dialog.
        val opened = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://example.com/news", opened.action to opened.dataString)
        // With show-once on, the announcement must no longer qualify for launch once it has been
        // shown and closed.
        assertFalse(WebToAppApplication.announcementManager.shouldShow(-1L, buildAnnouncementConfig(config), onLaunch = true))
    }

    @Test
    fun networkAnnouncementShowsOnlyOnADropAfterTheNetworkWasUp() {
        show(
            ShellConfig(
                targetUrl = "https://example.com/", announcementEnabled = true, announcementTitle = "Offline",
                announcementContent = "No network", announcementShowOnce = false,
                announcementTriggerOnLaunch = false, announcementTriggerOnNoNetwork = true
            )
        )
        rule.waitForIdle()
        // Nothing shows at launch because the launch trigger is off.
        rule.onNodeWithText("No network").assertDoesNotExist()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The shell has registered exactly one network callback, and the test drives it directly.
        val callback = shadowOf(connectivity).networkCallbacks.single()
        val network = connectivity.activeNetwork!!
        // A loss while the network was up shows the announcement.
        callback.onLost(network)
        rule.onNodeWithText("No network").assertExists()
        rule.onNodeWithText("OK").performClick()
        // A second loss without a recovery in between shows nothing.
        callback.onLost(network)
        rule.onNodeWithText("No network").assertDoesNotExist()
        callback.onAvailable(network)
        rule.waitForIdle()
        // After onAvailable, a new loss shows the announcement again.
        callback.onLost(network)
        rule.onNodeWithText("No network").assertExists()
    }

    /**
     * A sub-resource GET request, not a main-frame one, with no headers.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
