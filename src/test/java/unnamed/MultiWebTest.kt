/*
 * Drives the multi-site shell screen under Robolectric and checks how its tabs, card grid, feed,
 * memory trimming, WebView settings, downloads and JSON defaults behave. Each test builds a
 * MultiWebShellConfig over the three entries in sites and renders it through Shell. It then reads
 * results from the live view tree through webViews and shownUrl, or from Robolectric shadows and
 * Compose nodes. The RuleChain runs the activity-registering watcher before the compose rule
 * launches its activity, so that order has to stay.
 */
package unnamed

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.ComponentCallbacks2
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.reflect.Proxy
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class MultiWebTest {
    private val rule = createAndroidComposeRule<ComponentActivity>()

    // The app's manifest names no ComponentActivity: register it before the rule starts one.
    @get:Rule val rules: RuleChain = RuleChain.outerRule(object : TestWatcher() {
        // Runs before each test and before the inner compose rule starts its activity;
        // addActivityIfNotPresent leaves an entry that already exists alone.
        override fun starting(description: Description) {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(rule)

    /**
     * Tests match these by their text: tab labels Alpha, Beta and Gamma, and loaded URLs a.test,
     * b.test and c.test. They expect the first entry to show when no other tab has been chosen.
     */
    private val sites = listOf(
        SiteConfig("a", "Alpha", "http://a.test/"),
        SiteConfig("b", "Beta", "http://b.test/"),
        SiteConfig("c", "Gamma", "http://c.test/"),
    )

    /**
     * Walks the tree depth-first from the window's decor view and collects every WebView, without
     * descending into a WebView's own children. Callers take single() on the result, so each check
     * assumes exactly one site WebView is attached at that moment.
     */
    private fun webViews(view: View = rule.activity.window.decorView): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    // The multi-site app as ShellActivity shows it.
    @Composable
    private fun Shell(multi: MultiWebShellConfig, settings: BrowserConfig = BrowserConfig(), adBlock: Boolean = false) = ShellScreen(
        ShellConfig(appType = "MULTI_WEB", adBlockEnabled = adBlock, webViewSettings = settings, multiWebConfig = multi),
        onWebViewCreated = {}, onShowCustomView = { _, _ -> }, onGeolocationPrompt = { _, _ -> }, onHideCustomView = {},
        onFullscreenModeChanged = {},
    )

    /**
     * Reads the last URL the one attached WebView was asked to load, from its shadow. It throws if
     * no WebView or more than one is attached.
     */
    private fun shownUrl(): String? = webViews().single().let { shadowOf(it).lastLoadedUrl }

    /**
     * Waits for recomposition and queued main-thread work after the click, so the next check sees
     * the newly chosen tab.
     */
    private fun click(text: String) {
        rule.onNodeWithText(text).performClick()
        rule.waitForIdle()
    }

    @Test
    fun tabsSwitchTheSiteAndTheChoiceIsRestoredOnTheNextStart() {
        // Both values are snapshot state. Bumping start changes the key around Shell, which drops
        // its composition and builds it again as on a fresh start. The test expects the chosen tab
        // to survive that, so the choice has to be kept outside the composition.
        var config by mutableStateOf(MultiWebShellConfig(sites = sites, projectId = "tabs"))
        var start by mutableStateOf(0)
        rule.setContent { key(start) { Shell(config) } }
        assertEquals("http://a.test/", shownUrl())
        click("Beta")
        assertEquals("http://b.test/", shownUrl())
        // runOnIdle changes state on the UI thread once it is idle; waitForIdle then lets the new
        // keyed composition load its site.
        rule.runOnIdle { start++ }
        rule.waitForIdle()
        assertEquals("http://b.test/", shownUrl())
        // With startTab SITE and startSiteId c, the next start opens Gamma instead of the
        // last-chosen Beta.
        rule.runOnIdle { config = config.copy(startTab = "SITE", startSiteId = "c"); start++ }
        rule.waitForIdle()
        assertEquals("http://c.test/", shownUrl())
    }

    @Test
    fun cardGridPadsAnIncompleteRowAndOpensTheClickedSiteWhoseStarSavesIt() {
        rule.setContent { Shell(MultiWebShellConfig(sites = sites, displayMode = "CARDS")) }
        // The default cardColumns is 2 (see the JSON test), so three sites make rows of 2 and 1.
        // Gamma's width matching Alpha's within 1 px shows that the lone card in the last row is
        // not stretched across it.
        val first = rule.onNodeWithText("Alpha").fetchSemanticsNode().boundsInRoot
        val last = rule.onNodeWithText("Gamma").fetchSemanticsNode().boundsInRoot
        assertEquals(first.width, last.width, 1f)
        click("Gamma")
        assertEquals("http://c.test/", shownUrl())
        // After Gamma is starred and the grid is shown again, two nodes carry the text Gamma; the
        // test counts the second one as the saved entry.
        rule.onNodeWithContentDescription("Saved").performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        assertEquals(2, rule.onAllNodesWithText("Gamma").fetchSemanticsNodes().size)
    }

    @Test
    fun feedListsTheItemsOfTheSitesFeedsAndOpensOne() {
        var agent: String? = null
        // Port 0 binds a free local port. The handler serves an RSS body with two items and
        // records the User-Agent it was sent, so the test can check that the feed fetch uses the
        // configured agent.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/feed") { exchange ->
            agent = exchange.requestHeaders.getFirst("User-Agent")
            val body = ("<rss><channel><title>News</title>" +
                "<item><title>First story</title><link>http://news.test/1</link></item>" +
                "<item><title>Second story</title><link>http://news.test/2</link></item>" +
                "</channel></rss>").toByteArray()
            // A fixed-length response: the length passed here must equal the body's byte count.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val site = SiteConfig("n", "News", "http://127.0.0.1:${server.address.port}/feed")
            val config = MultiWebShellConfig(sites = listOf(site), displayMode = "FEED")
            rule.setContent { Shell(config, BrowserConfig(userAgent = "FeedAgent/1")) }
            // The feed arrives asynchronously, so this polls the node tree for up to 10 seconds
            // instead of relying on a single waitForIdle.
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Second story").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("First story").assertExists()
            assertEquals("FeedAgent/1", agent)
            click("Second story")
            // Clicking an item loads that item's link in the WebView, not the feed URL.
            assertEquals("http://news.test/2", shownUrl())
        } finally {
            // stop(0) closes the server without waiting for open exchanges, and it runs even when
            // an assertion has failed.
            server.stop(0)
        }
    }

    @Test
    fun trimmingMemoryDropsOnlyTheTabsThePagerNoLongerRetains() {
        rule.setContent { Shell(MultiWebShellConfig(sites = sites, projectId = "trim")) }
        // This instance is kept so its identity can be compared after the trim.
        val alpha = webViews().single()
        click("Beta")
        click("Gamma")
        val gamma = webViews().single()
        rule.runOnIdle {
            // After TRIM_MEMORY_BACKGROUND the test expects Alpha, two tabs away, to be rebuilt as
            // a new WebView, and Gamma, the current tab, to be the same instance.
            ApplicationProvider.getApplicationContext<Application>().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND)
        }
        click("Alpha")
        assertNotSame(alpha, webViews().single())
        click("Gamma")
        assertSame(gamma, webViews().single())
    }

    @Test
    fun siteWebViewsTakeTheAppsSettingsAndTheTabBarSlidesAwayInFullscreen() {
        rule.setContent { Shell(MultiWebShellConfig(sites = sites), BrowserConfig(hideToolbar = true, databaseEnabled = false, javaScriptCanOpenWindows = false)) }
        val settings = webViews().single().settings
        // All three flags must be false. The first two follow the BrowserConfig passed here, and
        // media playback must not need a user gesture.
        assertFalse(settings.databaseEnabled || settings.javaScriptCanOpenWindowsAutomatically || settings.mediaPlaybackRequiresUserGesture)
        // The top edge of the Alpha tab label, in pixels from the root.
        val top = { rule.onNodeWithText("Alpha").fetchSemanticsNode().positionInRoot.y }
        val shown = top()
        // Each pair is a scroll offset and the expected shift of the tab bar in dp. Scrolling to
        // 100 leaves the bar in place, 300 slides it 48 dp up, and returning to 0 shows it again.
        // At density 2, for example, -48 dp is -96 px.
        for ((y, slide) in listOf(100 to 0f, 300 to -48f, 0 to 0f)) {
            rule.runOnIdle { webViews().single().scrollTo(0, y) }
            rule.waitForIdle()
            assertEquals(shown + slide * rule.density.density, top(), 1f)
        }
    }

    // Each site's WebView has the shell's clients: downloads reach its own bridge, every saved file
    // keeps its notification, and ad hosts are blocked.
    @Test
    fun siteWebViewsDownloadThroughTheirOwnBridgeAndBlockAds() {
        // Downloads go to the custom location mode, and adBlock turns on request blocking in the
        // same clients.
        rule.setContent { Shell(MultiWebShellConfig(sites = sites), BrowserConfig(downloadEnabled = true, downloadLocationMode = "custom"), adBlock = true) }
        val alpha = webViews().single()
        click("Beta")
        // For each site's WebView, a blob download must inject script naming that site's host. The
        // DownloadBridge registered on that same view then saves a file named after the site.
        for ((view, name) in listOf(alpha to "a", webViews().single() to "b")) {
            // The arguments are url, user agent, content disposition, mime type and length; only
            // the URL and mime type carry meaning here.
            rule.runOnIdle { shadowOf(view).downloadListener.onDownloadStart("blob:http://$name.test/1", "", "", "text/plain", 1) }
            assertTrue(shadowOf(view).lastEvaluatedJavascript.contains("$name.test"))
            (shadowOf(view).getJavascriptInterface(DownloadBridge.JS_NAME) as DownloadBridge).saveBase64File("aGk=", "$name.txt", "text/plain")
        }
        // Files are expected in the activity's app-specific Downloads folder, and each
        // notification text holds the file's absolute path.
        val dir = rule.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        val notifications = shadowOf(rule.activity.getSystemService(NotificationManager::class.java))
        // Saves finish asynchronously. Each poll runs pending main-looper tasks so that
        // notifications get posted. It passes only when both texts are present, so the second save
        // must not replace the first file's notification.
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            notifications.allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }
                .containsAll(listOf("a", "b").map { "Saved to " + File(dir, "$it.txt").absolutePath })
        }
        // Every method called on this proxy returns the same Uri, so the check holds only while
        // the interceptor reads nothing but the URL from the request.
        val request = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, _, _ -> Uri.parse("http://ads.doubleclick.net/x") }
        // A non-null response means Alpha's client intercepted the ad host.
        assertNotNull(shadowOf(alpha).webViewClient.shouldInterceptRequest(alpha, request as WebResourceRequest))
    }

    @Test
    fun multiWebShellConfigReadFromJsonKeepsItsDefaults() {
        // The JSON gives only displayMode and one site without a name. Gson must still leave the
        // Kotlin defaults in place: 2 columns, aspect ratio 1.2, start tab LAST, and an empty site
        // name.
        val json = """{"displayMode":"CARDS","sites":[{"id":"a","url":"http://a.test/"}]}"""
        val config = Gson().fromJson(json, MultiWebShellConfig::class.java)
        assertEquals("CARDS", config.displayMode)
        assertEquals(2, config.cardColumns)
        assertEquals(1.2f, config.cardAspectRatio)
        assertEquals("LAST", config.startTab)
        assertEquals(SiteConfig("a", "", "http://a.test/"), config.sites.single())
    }
}
