package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.ComponentCallbacks2
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiWebTest {
    private val rule = createAndroidComposeRule<ComponentActivity>()

    // The app's manifest names no ComponentActivity: register it before the rule starts one.
    @get:Rule val rules: RuleChain = RuleChain.outerRule(object : TestWatcher() {
        override fun starting(description: Description) {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(rule)

    private val sites = listOf(
        SiteConfig("a", "Alpha", "http://a.test/"),
        SiteConfig("b", "Beta", "http://b.test/"),
        SiteConfig("c", "Gamma", "http://c.test/"),
    )

    private fun webViews(view: View = rule.activity.window.decorView): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shownUrl(): String? = webViews().single().let { shadowOf(it).lastLoadedUrl }

    private fun click(text: String) {
        rule.onNodeWithText(text).performClick()
        rule.waitForIdle()
    }

    @Test
    fun tabsSwitchTheSiteAndTheChoiceIsRestoredOnTheNextStart() {
        var config by mutableStateOf(MultiWebShellConfig(sites = sites, projectId = "tabs"))
        var start by mutableStateOf(0)
        rule.setContent { key(start) { MultiWebShellMode.Content(config, BrowserConfig2()) } }
        assertEquals("http://a.test/", shownUrl())
        click("Beta")
        assertEquals("http://b.test/", shownUrl())
        rule.runOnIdle { start++ }
        rule.waitForIdle()
        assertEquals("http://b.test/", shownUrl())
        rule.runOnIdle { config = config.copy(startTab = "SITE", startSiteId = "c"); start++ }
        rule.waitForIdle()
        assertEquals("http://c.test/", shownUrl())
    }

    @Test
    fun cardGridPadsAnIncompleteRowAndOpensTheClickedSite() {
        rule.setContent { MultiWebShellMode.Content(MultiWebShellConfig(sites = sites, displayMode = "CARDS"), BrowserConfig2()) }
        val first = rule.onNodeWithText("Alpha").fetchSemanticsNode().boundsInRoot
        val last = rule.onNodeWithText("Gamma").fetchSemanticsNode().boundsInRoot
        assertEquals(first.width, last.width, 1f)
        click("Gamma")
        assertEquals("http://c.test/", shownUrl())
    }

    @Test
    fun feedListsTheItemsOfTheSitesFeedsAndOpensOne() {
        var agent: String? = null
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/feed") { exchange ->
            agent = exchange.requestHeaders.getFirst("User-Agent")
            val body = ("<rss><channel><title>News</title>" +
                "<item><title>First story</title><link>http://news.test/1</link></item>" +
                "<item><title>Second story</title><link>http://news.test/2</link></item>" +
                "</channel></rss>").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val site = SiteConfig("n", "News", "http://127.0.0.1:${server.address.port}/feed")
            val config = MultiWebShellConfig(sites = listOf(site), displayMode = "FEED")
            rule.setContent { MultiWebShellMode.Content(config, BrowserConfig2(userAgent = "FeedAgent/1")) }
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Second story").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("First story").assertExists()
            assertEquals("FeedAgent/1", agent)
            click("Second story")
            assertEquals("http://news.test/2", shownUrl())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun trimmingMemoryDropsOnlyTheTabsThePagerNoLongerRetains() {
        rule.setContent { MultiWebShellMode.Content(MultiWebShellConfig(sites = sites, projectId = "trim"), BrowserConfig2()) }
        val alpha = webViews().single()
        click("Beta")
        click("Gamma")
        val gamma = webViews().single()
        rule.runOnIdle {
            ApplicationProvider.getApplicationContext<Application>().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND)
        }
        click("Alpha")
        assertNotSame(alpha, webViews().single())
        click("Gamma")
        assertSame(gamma, webViews().single())
    }

    @Test
    fun multiWebShellConfigReadFromJsonKeepsItsDefaults() {
        val json = """{"displayMode":"CARDS","sites":[{"id":"a","url":"http://a.test/"}]}"""
        val config = Gson().fromJson(json, MultiWebShellConfig::class.java)
        assertEquals("CARDS", config.displayMode)
        assertEquals(2, config.cardColumns)
        assertEquals(1.2f, config.cardAspectRatio)
        assertEquals("LAST", config.startTab)
        assertEquals(SiteConfig("a", "", "http://a.test/"), config.sites.single())
    }
}
