package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PageColorsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var webView: WebView
    private var colorMode by mutableStateOf("PAGE_TOP")
    private var customColor by mutableStateOf("#336699")

    private fun show() {
        // A started, not resumed, host: Robolectric's WebView never answers the renderer check made on
        // resume, which would replace the painted WebView.
        val host = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.STARTED }
        }
        rule.setContent {
          CompositionLocalProvider(LocalLifecycleOwner provides host) {
            val settings = BrowserConfig(statusBarColorMode = colorMode)
            ShellScreen(
                config = ShellConfig(targetUrl = "https://example.com/", webViewSettings = settings),
                onWebViewCreated = { view ->
                    webView = view
                    paint(view, Color.GREEN)
                },
                onShowCustomView = { _, _ -> },
                onGeolocationPrompt = { _, _ -> },
                onHideCustomView = {},
                onFullscreenModeChanged = {},
                // The default background type, and the dark colour left at "inherit", as ShellActivity hands them on.
                statusBarBackgroundType = settings.statusBarBackgroundType,
                statusBarColor = customColor,
                statusBarColorDark = customColor,
                statusBarHeightDp = 24,
            )
          }
        }
        rule.waitForIdle()
    }

    // Robolectric's WebView neither lays out nor renders: give it a size and a page colour.
    private fun paint(view: WebView, color: Int) {
        view.right = 320
        view.bottom = 400
        view.background = ColorDrawable(color)
    }

    // Runs the looper (and the sampler's worker) until the condition holds.
    private fun idleUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(5)
        }
    }

    // The status bar strip's colour as drawn, and whether the bar asks for dark icons.
    private fun statusBar(mode: String, custom: String): Pair<String, Boolean> {
        colorMode = mode
        customColor = custom
        rule.waitForIdle()
        val content = rule.activity.requireViewById<android.view.View>(android.R.id.content)
        val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
        content.draw(Canvas(bitmap))
        val window = rule.activity.window
        val darkIcons = WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars
        return String.format("#%06X", bitmap.getPixel(5, 5) and 0xFFFFFF) to darkIcons
    }

    @Test
    fun colourModesAndIconsFollowTheStatusBarColour() {
        show()
        // PAGE_TOP: the sampled top colour of the page wins over the custom colour.
        idleUntil { statusBar("PAGE_TOP", "#336699").first == "#00FF00" }
        assertEquals("#00FF00" to true, statusBar("PAGE_TOP", "#336699"))
        assertEquals("#336699" to false, statusBar("CUSTOM", "#336699"))
        assertEquals("#FFFFFF" to true, statusBar("CUSTOM", "#FFFFFF"))
        assertEquals("#FFFBFE" to true, statusBar("THEME", "#336699"))
        // TRANSPARENT draws no overlay: the page's top colour shows under the bar.
        assertEquals("#00FF00", statusBar("TRANSPARENT", "#336699").first)
    }

    // Night mode with the dark colour mode left at "inherit" follows the light PAGE_TOP.
    @Test
    @Config(qualifiers = "night")
    fun darkModeInheritsTheLightColourMode() {
        show()
        idleUntil { statusBar("PAGE_TOP", "#336699").first == "#00FF00" }
        assertEquals("#00FF00", statusBar("PAGE_TOP", "#336699").first)
    }

    @Test
    fun staleSampleIsDroppedAndFreshOneDelivered() {
        val view = WebView(rule.activity)
        val received = mutableListOf<String?>()
        val tab = BrowserTab(view, { true }, { received += it.topColor })
        rule.runOnUiThread { rule.activity.setContentView(view) }
        paint(view, Color.RED)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(100))
        tab.scheduleSample()
        looper.runOneTask()
        // The red sample is now on its way back; a newer request must win over it.
        repeat(200) { if (looper.isIdle) Thread.sleep(5) }
        paint(view, Color.BLUE)
        tab.scheduleSample()
        idleUntil { received.isNotEmpty() }
        assertEquals(listOf("#0000FF"), received)
    }

    @Test
    fun longPressOnLinkOpensMenuAndCopiesTheLink() {
        show()
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://example.com/a"))
        rule.runOnUiThread { shadowOf(webView).onLongClickListener.onLongClick(webView) }
        rule.onNodeWithText("Copy link").performClick()
        val clipboard = rule.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://example.com/a", clipboard.primaryClip?.getItemAt(0)?.text)
    }
}
