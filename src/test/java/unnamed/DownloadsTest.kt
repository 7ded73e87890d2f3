/*
 * Exercises the download bridge under Robolectric, checking where saved bytes end up, which toast
 * and notification texts report each outcome, and how chunked, HTTP, page-local and
 * engine-supplied bodies reach disk. Every test builds a fresh bridge over a WebView on the test
 * activity, starts a save, then polls the main looper through waitFor until the save has shown its
 * toast. Files saved in app-private mode land in the activity's external Downloads directory,
 * which appDir looks up again each time it is read.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.webkit.WebView
import androidx.activity.ComponentActivity
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadsTest {
    /**
     * Built once per test instance, and JUnit makes a new instance for each test, so every test
     * gets its own created and resumed activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val appDir get() = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!

    private fun bridge(mode: String) = DownloadBridge(WebView(activity), mode)
    private fun b64(text: String) = Base64.encodeToString(text.toByteArray(), Base64.DEFAULT)
    /**
     * Reads the text line of every notification posted so far; tests check membership, so order
     * and older notifications do not matter.
     */
    private fun texts() = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications
        .map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }

    /**
     * Idles the main looper and re-checks up to 1000 times with 5 ms sleeps, roughly five seconds,
     * before failing with the latest toast and all notification texts to show what happened
     * instead.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(5)
        }
        fail("timed out: " + ShadowToast.getTextOfLatestToast() + texts())
    }

    @Test
    fun base64FileIsSavedPerLocationMode() {
        // A slash in the requested name becomes an underscore, so "a/b.txt" is stored flat as
        // a_b.txt; the toast names just the file while the notification carries the absolute path.
        bridge("CUSTOM").saveBase64File(b64("hello"), "a/b.txt", "text/plain")
        waitFor { ShadowToast.getTextOfLatestToast() == "Saved to a_b.txt" }
        assertEquals("hello", File(appDir, "a_b.txt").readText())
        assertTrue(texts().contains("Saved to " + File(appDir, "a_b.txt").absolutePath))

        val resolver = shadowOf(activity.contentResolver)
        val stored = ByteArrayOutputStream()
        // The shadow resolver only hands back a stream for a URI registered in advance, so ID 1,
        // the row the first MediaStore insert is expected to create, is wired to a buffer before
        // the save starts.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), stored)
        bridge("default").saveBase64File(b64("public"), "p.png", "image/png")
        waitFor { ShadowToast.getTextOfLatestToast() == "Image saved" }
        assertEquals("public", stored.toString())
        assertEquals("p.png", resolver.insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertTrue(texts().contains("Image saved"))

        // The ask mode opens the system document picker and writes nothing until a result comes
        // back.
        bridge("ask").saveBase64File(b64("picked"), "q.txt", "text/plain")
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.action)
        val picked = ByteArrayOutputStream()
        resolver.registerOutputStream(Uri.parse("content://picker/q"), picked)
        // Feeding back a result whose data is the registered URI plays the part of the user
        // choosing a target.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picker/q")))
        waitFor { ShadowToast.getTextOfLatestToast() == "Saved: q.txt" }
        assertEquals("picked", picked.toString())
        assertTrue(texts().contains("Saved to content://picker/q"))
    }

    @Test
    fun badBase64GivesFailureToastAndNotification() {
        // Five characters cannot form whole base-64 groups, so decoding fails and the toast and
        // the notification carry the same failure text.
        bridge("CUSTOM").saveBase64File("abcde", "x.txt", "text/plain")
        waitFor { ShadowToast.getTextOfLatestToast() == "Download failed: bad base-64" }
        assertTrue(texts().contains("Download failed: bad base-64"))
    }

    @Test
    fun chunkedDownloadEndsInOneFileAndUnknownIdChangesNothing() {
        // Mode names are matched without regard to case: "custom" here saves to the same directory
        // as "CUSTOM" above.
        val bridge = bridge("custom")
        val id = bridge.startChunkedDownload("c.txt", "text/plain")
        assertTrue(bridge.appendChunk(id, b64("hel")) && bridge.appendChunk(id, b64("lo")))
        val pending = bridge.startChunkedDownload("d.txt", "text/plain")
        // Finishing an unknown ID through the lambda, or appending to one, must leave both open
        // downloads in place; appendChunk reports the miss by returning false.
        runBlocking { FinishChunkedDownloadLambda(bridge, "unknown").invoke() }
        assertFalse(bridge.appendChunk("unknown", b64("x")))
        assertEquals(setOf(id, pending), bridge.downloads.keys)

        // Chunks are buffered in a per-download cache file; finishing copies it to its target,
        // deletes it and removes only that ID from the map, so the other pending download
        // survives.
        val cacheFile = bridge.downloads.getValue(id).file
        bridge.finishChunkedDownload(id)
        waitFor { ShadowToast.getTextOfLatestToast() == "Saved to c.txt" && bridge.downloads.keys == setOf(pending) }
        assertEquals("hello", File(appDir, "c.txt").readText())
        assertFalse(cacheFile.exists())
    }

    @Test
    fun downloadsAreNamedFromHeadersAndReportProgress() {
        val release = CountDownLatch(1)
        // Port 0 lets the OS pick a free port, which is read back through server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/get") { exchange ->
            exchange.responseHeaders.add("Content-Disposition", "attachment; filename=\"report.txt\"")
            exchange.responseHeaders.add("Content-Type", "text/plain; charset=utf-8")
            // The response declares 10 bytes but sends 5 and then blocks on the latch, so the
            // bridge has exactly half the body and must post a progress of 50 before the rest is
            // released.
            exchange.sendResponseHeaders(200, 10)
            exchange.responseBody.run { write("12345".toByteArray()); flush(); release.await(); write("67890".toByteArray()); close() }
        }
        server.start()
        try {
            val webView = WebView(activity)
            val bridge = DownloadBridge(webView, "custom")
            bridge.handleDownload("http://127.0.0.1:${server.address.port}/get?id=7", "test", "", "", 10)
            waitFor { shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.any { it.extras.getInt(Notification.EXTRA_PROGRESS) == 50 } }
            release.countDown()
            // The saved name comes from the Content-Disposition header, not from the "/get" path
            // of the URL.
            waitFor { ShadowToast.getTextOfLatestToast() == "Saved to report.txt" }
            assertEquals("1234567890", File(appDir, "report.txt").readText())

            // A page-local URL is read by the page and handed to the bridge.
            bridge.handleDownload("blob:https://site.test/1", "test", "", "text/plain", 3)
            // The bridge does not fetch a blob URL itself; it injects script that fetches it
            // inside the page and passes the data back through the window.DownloadBridge
            // interface.
            val script = shadowOf(webView).lastEvaluatedJavascript
            assertTrue(script.contains("fetch(" + JSONObject.quote("blob:https://site.test/1") + ")") && script.contains("window.DownloadBridge"))
        } finally {
            server.stop(0)
        }

        // A body the engine already has is buffered and saved the same way.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebEventListener::class.java)) { _, _, _ -> null } as WebEventListener
        DownloadStreams.handle(listener, "https://site.test/f", "", "attachment; filename=\"s.bin\"", "application/octet-stream", 3, "abc".byteInputStream())
        waitFor { ShadowToast.getTextOfLatestToast() == "Saved to s.bin" }
        assertEquals("abc", File(appDir, "s.bin").readText())
    }

    @Test
    fun streamHelpers() {
        val failing = object : InputStream() {
            override fun read() = -1
            override fun close() = throw IOException("close failed")
        }
        // The test passes only if closing swallows the IOException thrown by the wrapped stream's
        // close.
        LengthedStream(0, failing).close()
        // Pins the estimate for one set of inputs: 100, 600 and 1000 must yield 5000 ms remaining.
        assertEquals(5000L, DownloadProgress(100, 600, 1000).estimatedRemainingMillis)
    }
}
