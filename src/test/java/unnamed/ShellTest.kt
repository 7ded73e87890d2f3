/*
 * Renders the single-site ShellScreen and checks that WebView client callbacks reach the toolbar
 * and the error chip, that toolbar flags hide or wire its buttons, and that ShellConfig read from
 * JSON keeps its defaults. show captures the created WebView, so tests can fire its client
 * callbacks through Robolectric shadows. Tests then read back loads, back navigations and reloads
 * as counts.
 */
package unnamed

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var webView: WebView

    /**
     * The default shows the toolbar. waitForIdle lets the WebView be created before a test reads
     * webView, which would otherwise throw.
     */
    private fun show(settings: BrowserConfig = BrowserConfig(browserToolbarEnabled = true)) {
        val config = ShellConfig(targetUrl = "https://example.com/", webViewSettings = settings)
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
        rule.waitForIdle()
    }

    /**
     * A minimal main-frame GET request with no headers, where only the URL varies.
     */
    private fun mainFrame(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun targetUrlIsLoadedAndPageEventsReachTheToolbar() {
        show()
        assertEquals("https://example.com/", shadowOf(webView).lastLoadedUrl)
        val client = shadowOf(webView).webViewClient
        val chrome = shadowOf(webView).webChromeClient
        // Callbacks run on the UI thread, as WebView would run them. canGoBack is set before
        // onPageFinished so that Back is enabled when the toolbar is checked.
        rule.runOnUiThread {
            client.onPageStarted(webView, "https://example.com/news", null)
            chrome.onProgressChanged(webView, 40)
            chrome.onReceivedTitle(webView, "News")
            shadowOf(webView).setCanGoBack(true)
            client.onPageFinished(webView, "https://example.com/news")
        }
        rule.onNodeWithText("News").assertExists()
        // The address is shown without its scheme.
        rule.onNodeWithText("example.com/news").assertExists()
        rule.onNodeWithContentDescription("Back").assertIsEnabled().performClick()
        rule.onNodeWithContentDescription("Forward").assertIsNotEnabled()
        // One click on Back calls goBack exactly once.
        assertEquals(1, shadowOf(webView).goBackInvocations)
    }

    @Test
    fun errorShowsChipUntilDismissedOrTheNextPageStarts() {
        show()
        // Only the code and description are supplied; the chip shows the description text.
        val error = object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        val client = shadowOf(webView).webViewClient
        rule.runOnUiThread { client.onReceivedError(webView, mainFrame("https://example.com/"), error) }
        rule.onNodeWithText("net::ERR_NAME_NOT_RESOLVED").assertExists()
        // A new page that starts and finishes clears the chip without any user action.
        rule.runOnUiThread {
            client.onPageStarted(webView, "https://example.com/ok", null)
            client.onPageFinished(webView, "https://example.com/ok")
        }
        rule.onNodeWithText("net::ERR_NAME_NOT_RESOLVED").assertDoesNotExist()
        rule.runOnUiThread { client.onReceivedError(webView, mainFrame("https://example.com/"), error) }
        // The Dismiss button clears a second error in the same way.
        rule.onNodeWithText("Dismiss").performClick()
        rule.onNodeWithText("net::ERR_NAME_NOT_RESOLVED").assertDoesNotExist()
    }

    @Test
    fun toolbarFollowsItsFlags() {
        show(BrowserConfig(browserToolbarEnabled = true, toolbarShowBack = false, toolbarShowRefresh = true))
        // toolbarShowBack false removes the Back button, while Refresh stays and reloads the page.
        rule.onNodeWithContentDescription("Back").assertDoesNotExist()
        rule.onNodeWithContentDescription("Refresh").performClick()
        assertEquals(1, shadowOf(webView).reloadInvocations)
    }

    @Test
    fun hiddenToolbarShowsNoChrome() {
        // hideToolbar wins over browserToolbarEnabled, so none of the toolbar buttons exist.
        show(BrowserConfig(browserToolbarEnabled = true, hideToolbar = true))
        rule.onNodeWithContentDescription("Refresh").assertDoesNotExist()
    }

    @Test
    fun shellConfigKeepsDefaultsForMissingKeys() {
        // Only targetUrl and one nested setting are given. The missing keys, nested ones included,
        // must keep their Kotlin defaults: appType WEB, activation off, and JavaScript on.
        val config = Gson().fromJson(
            """{"targetUrl":"https://a.test/","webViewSettings":{"hideToolbar":true}}""",
            ShellConfig::class.java
        )
        assertEquals("https://a.test/", config.targetUrl)
        assertEquals("WEB", config.appType)
        assertFalse(config.activationEnabled)
        assertTrue(config.webViewSettings.hideToolbar)
        assertTrue(config.webViewSettings.javaScriptEnabled)
    }
}
