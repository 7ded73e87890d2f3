package unnamed

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebNotificationTest {
    private fun request(url: String) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, method, _ ->
        if (method.name == "getUrl") Uri.parse(url) else null
    } as WebResourceRequest

    @Test
    fun notifyPathShowsNotificationAndBridgePathServesSameOriginOnly() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        WebNotificationBridge.enable(app)

        val notify = WebViewRegistry.routeRequest(request("https://site.test/__wta_notify__?title=Hi&body=New%20mail&tag=m1"))
        assertEquals(200, notify!!.statusCode)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Hi", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("New mail", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        assertNull(WebViewRegistry.routeRequest(request("https://site.test/__wta_sw_bridge__?src=https://other.test/sw.js")))
        val wrapped = WebViewRegistry.routeRequest(request("https://site.test/__wta_sw_bridge__?src=https://site.test/sw.js"))
        assertTrue(wrapped!!.data.reader().readText().startsWith("importScripts(\"https://site.test/sw.js\");"))
    }
}
