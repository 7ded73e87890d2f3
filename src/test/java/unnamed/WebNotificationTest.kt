/*
 * Checks under Robolectric that the page script of WebNotificationBridge goes in only when the
 * notification polyfill is on, and that the web view's client turns its special requests into a
 * notification or a wrapped service worker. Two ShellScreens are composed, one with the polyfill
 * on and one with it off, and each web view is kept under its flag. onPageFinished is then fired
 * by hand on both. Fake requests are fed to the polyfill view's shouldInterceptRequest.
 */
package unnamed

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class WebNotificationTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Builds a dynamic proxy that answers only getUrl. Every other WebResourceRequest method
     * returns null, so the client under test may read only the URL.
     */
    private fun request(url: String) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, method, _ ->
        if (method.name == "getUrl") Uri.parse(url) else null
    } as WebResourceRequest

    @Test
    fun withThePolyfillThePageScriptGoesInAndItsRequestsReachTheBridge() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Grants the app POST_NOTIFICATIONS through its shadow before the notify request runs.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val views = mutableMapOf<Boolean, WebView>()
        rule.setContent {
            for (on in listOf(true, false)) {
                val settings = BrowserConfig(enableNotificationPolyfill = on, enableCompatPolyfills = false)
                ShellScreen(ShellConfig(targetUrl = "https://site.test/", webViewSettings = settings), onWebViewCreated = { views[on] = it },
                    onShowCustomView = { _, _ -> }, onGeolocationPrompt = { _, _ -> }, onHideCustomView = {}, onFullscreenModeChanged = {})
            }
        }
        rule.waitForIdle()
        // Fired on the UI thread for both views, so the off view also gets its chance to evaluate
        // the script.
        rule.runOnUiThread { views.values.forEach { shadowOf(it).webViewClient.onPageFinished(it, "https://site.test/") } }
        val view = views[true]!!
        assertEquals(WebNotificationBridge.buildPageScript(), shadowOf(view).lastEvaluatedJavascript)
        assertNotEquals(WebNotificationBridge.buildPageScript(), shadowOf(views[false]).lastEvaluatedJavascript)

        val client = shadowOf(view).webViewClient
        // Title "A", body "b" and an empty tag must give a 200 response. single() then also
        // demands that exactly one notification was posted.
        assertEquals(200, client.shouldInterceptRequest(view, request("https://site.test/__wta_notify__?title=A&body=b&tag="))!!.statusCode)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("A | b", shown.extras.run { "${getCharSequence(Notification.EXTRA_TITLE)} | ${getCharSequence(Notification.EXTRA_TEXT)}" })
        assertEquals(com.webtoapp.R.drawable.ic_launcher, shown.smallIcon.resId)
        // A src on another host is not intercepted. A same-host src is wrapped in a script that
        // first imports the decoded src URL.
        assertNull(client.shouldInterceptRequest(view, request("https://site.test/__wta_sw_bridge__?src=https%3A%2F%2Fother.test%2Fsw.js&v=1")))
        val wrapped = client.shouldInterceptRequest(view, request("https://site.test/__wta_sw_bridge__?src=https%3A%2F%2Fsite.test%2Fsw.js&v=1"))
        assertTrue(wrapped!!.data.reader().readText().startsWith("importScripts(\"https://site.test/sw.js\");"))
    }
}
