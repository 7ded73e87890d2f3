/*
 * Drives ShellScreen and ShellActivity under Robolectric and the Compose test rule, feeding
 * WebView callbacks by hand through the shadow's clients and asserting on what the UI shows or
 * what the WebView was asked to do. show() renders the screen and collects every WebView it
 * creates, so the size of views counts recreations and webView is the newest one. The
 * compat-script tests instead run MobileCompatScript's output in Rhino on a scripted page and
 * compare the string the steps return. FindingShadowWebView replaces the usual shadow only in the
 * test whose @Config names it.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

// Robolectric's WebView finds nothing: this one records the find calls and keeps the listener.
@Implements(WebView::class)
class FindingShadowWebView : ShadowWebView() {
    /**
     * Records calls in order as "all:<text>", "next:<forward>" and "clear", so tests can check the
     * last entry.
     */
    val calls = mutableListOf<String>()
    /**
     * Kept so that a test can deliver onFindResultReceived itself, as a real page search would.
     */
    var listener: WebView.FindListener? = null

    @Implementation
    protected fun setFindListener(l: WebView.FindListener?) { listener = l }

    @Implementation
    protected fun findAllAsync(find: String) { calls += "all:$find" }

    @Implementation
    protected fun findNext(forward: Boolean) { calls += "next:$forward" }

    @Implementation
    protected fun clearMatches() { calls += "clear" }
}

@RunWith(RobolectricTestRunner::class)
class ConsoleFindTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Grows by one each time the shell reports a new WebView, starting from the first one created
     * by show().
     */
    private val views = mutableListOf<WebView>()
    /**
     * Throws NoSuchElementException if no WebView has been created yet.
     */
    private val webView get() = views.last()

    private fun show(settings: BrowserConfig = BrowserConfig(), permissions: List<String> = emptyList()) {
        val config = ShellConfig(targetUrl = "https://example.com/", requestedPermissions = permissions, webViewSettings = settings)
        rule.setContent {
            ShellScreen(config, onWebViewCreated = { views += it }, onShowCustomView = { _, _ -> },
                onGeolocationPrompt = { _, _ -> }, onHideCustomView = {}, onFullscreenModeChanged = {})
        }
        // Waits so that the WebView exists before a test reads webView.
        rule.waitForIdle()
    }

    @Test
    fun consoleCollectsMessagesEvaluatesScriptsAndClears() {
        show(BrowserConfig(browserToolbarEnabled = true, toolbarShowConsole = true))
        rule.runOnUiThread {
            // Delivers a console message to the shell's chrome client as a page would.
            shadowOf(webView).webChromeClient.onConsoleMessage(
                ConsoleMessage("hello", "app.js", 3, ConsoleMessage.MessageLevel.WARNING))
        }
        // One message leads to a node showing "1" before the console is opened.
        rule.onNodeWithText("1").assertExists()
        rule.onNodeWithContentDescription("Console").performClick()
        // Each entry shows the message, two spaces, then the source and line in parentheses.
        rule.onNodeWithText("hello  (app.js:3)").assertExists()
        rule.onNodeWithText("JavaScript").performTextInput("document.title")
        rule.onNodeWithText("Run").performClick()
        // Run hands the typed text unchanged to evaluateJavascript.
        assertEquals("document.title", shadowOf(webView).lastEvaluatedJavascript)
        // The callback gets a JSON-encoded string, and the console shows it after "=> ".
        rule.runOnUiThread { shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("\"Home\"") }
        rule.onNodeWithText("=> \"Home\"").assertExists()
        rule.onNodeWithText("Clear").performClick()
        rule.onNodeWithText("hello  (app.js:3)").assertDoesNotExist()
        rule.onNodeWithText("2").assertDoesNotExist()
    }

    @Test
    @Config(shadows = [FindingShadowWebView::class])
    fun findRunsOnTheWebViewShowsCountAndClearsOnClose() {
        show(BrowserConfig(browserToolbarEnabled = true, toolbarShowFind = true))
        rule.onNodeWithContentDescription("Find in page").performClick()
        rule.onNodeWithText("Find").performTextInput("cat")
        // The test lets 400 ms of the Compose clock pass before it expects findAllAsync with the
        // typed text.
        rule.mainClock.advanceTimeBy(400)
        val shadow = shadowOf(webView) as FindingShadowWebView
        assertTrue("all:cat" in shadow.calls)
        // Arguments are activeMatchOrdinal 1, three matches and counting done; the ordinal is
        // zero-based, so the bar shows 2/3.
        rule.runOnUiThread { shadow.listener!!.onFindResultReceived(1, 3, true) }
        rule.onNodeWithText("2/3").assertExists()
        rule.onNodeWithContentDescription("Next").performClick()
        // Next maps to findNext(true).
        assertEquals("next:true", shadow.calls.last())
        rule.onNodeWithContentDescription("Close").performClick()
        rule.waitForIdle()
        // Closing the bar clears the matches on the WebView and removes the field.
        assertEquals("clear", shadow.calls.last())
        rule.onNodeWithText("Find").assertDoesNotExist()
    }

    @Test
    fun permissionsAreRequestedAtStartAndPageGetsOnlyConfiguredOnes() {
        // Short names become android.permission names while a full name such as com.example.CUSTOM
        // passes unchanged, and the order of the list is kept.
        show(permissions = listOf("CAMERA", "com.example.CUSTOM", "RECORD_AUDIO"))
        val asked = shadowOf(rule.activity).lastRequestedPermission.requestedPermissions
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA, "com.example.CUSTOM", Manifest.permission.RECORD_AUDIO), asked)
        // Only camera and audio are granted; the custom permission stays ungranted.
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        var granted: List<String>? = null
        val request = object : PermissionRequest() {
            override fun getOrigin() = Uri.parse("https://example.com/")
            // The page asks for video capture and MIDI sysex; only video is granted, since MIDI
            // sysex is not among the configured permissions.
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE, RESOURCE_MIDI_SYSEX)
            override fun grant(resources: Array<String>) { granted = resources.toList() }
            override fun deny() { granted = emptyList() }
        }
        rule.runOnUiThread { shadowOf(webView).webChromeClient.onPermissionRequest(request) }
        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), granted)
    }

    @Test
    fun filePickerIsMarkedOpenUntilItsResultComesBack() {
        show()
        var picked: Array<Uri>? = null
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        rule.runOnUiThread { shadowOf(webView).webChromeClient.onShowFileChooser(webView, { picked = it }, params) }
        // The shell marks an external pick as running while the chooser is open.
        assertTrue(ExternalIntentState.isPicking())
        val started = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        rule.runOnUiThread {
            // Returns the result with one content URI, which reaches the page's callback as a
            // one-element array and ends the picking state.
            shadowOf(rule.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/1")))
        }
        assertFalse(ExternalIntentState.isPicking())
        assertArrayEquals(arrayOf(Uri.parse("content://media/1")), picked)
    }

    @Test
    fun unresponsiveRendererIsRecreatedOnlyWhileCurrent() {
        show()
        val first = webView
        // After four seconds of main-looper time the first WebView has been destroyed and a second
        // one has loaded the target URL again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        rule.waitForIdle()
        assertTrue(shadowOf(first).wasDestroyCalled())
        val second = webView
        assertNotSame(first, second)
        assertEquals("https://example.com/", shadowOf(second).lastLoadedUrl)

        // The next check starts on resume; the view it probes is replaced before it times out.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        rule.runOnUiThread {
            // A crashed renderer makes the shell replace the second view with a third before that
            // check runs out.
            shadowOf(second).webViewClient.onRenderProcessGone(second, object : RenderProcessGoneDetail() {
                override fun didCrash() = true
                override fun rendererPriorityAtExit() = 0
            })
        }
        rule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        rule.waitForIdle()
        // The stale check does not destroy the second view or add a fourth: views holds first,
        // second and third.
        assertFalse(shadowOf(second).wasDestroyCalled())
        assertEquals(3, views.size)
    }

    @Test
    fun trimMemoryQueuesARecreateAppliedOnResume() {
        show()
        // TRIM_MEMORY_COMPLETE queues a recreation, and after the pause and resume below views
        // holds two.
        rule.runOnUiThread { rule.activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE) }
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        rule.waitForIdle()
        assertEquals(2, views.size)
    }

    // ShellActivity takes a night-mode change itself (no restart); the callbacks make a fresh WebView on resume.
    @Test
    fun nightModeChangeKeepsShellActivityAndRecreatesTheWebViewOnResume() {
        // setup runs create, start and resume, so the WebView is already in the window.
        val controller = Robolectric.buildActivity(ShellActivity::class.java).setup()
        val activity = controller.get()
        val first = webViewIn(activity.window.decorView)
        val night = Configuration(activity.resources.configuration)
        // Keeps the normal UI type and switches only the night bits.
        night.uiMode = Configuration.UI_MODE_TYPE_NORMAL or Configuration.UI_MODE_NIGHT_YES
        controller.configurationChange(night).pause().resume()
        rule.waitForIdle()
        // The same activity instance remains while its view tree holds a different WebView.
        assertSame(activity, controller.get())
        assertNotSame(first, webViewIn(activity.window.decorView))
    }

    /**
     * Searches depth-first and returns the first WebView, or null when the tree has none.
     */
    private fun webViewIn(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webViewIn(group.getChildAt(it)) } }

    @Test
    fun compatScriptIsInjectedOncePerPage() {
        show()
        val script = MobileCompatScript.buildCompatScript()
        val client = shadowOf(webView).webViewClient
        rule.runOnUiThread {
            client.onPageStarted(webView, "https://example.com/a", null)
            // The first finished load of /a evaluates the compat script.
            client.onPageFinished(webView, "https://example.com/a")
        }
        assertEquals(script, shadowOf(webView).lastEvaluatedJavascript)
        rule.runOnUiThread {
            webView.evaluateJavascript("marker", null)
            // A second finish of the same page without a new start does not evaluate it again, so
            // "marker" stays last.
            client.onPageFinished(webView, "https://example.com/a")
        }
        assertEquals("marker", shadowOf(webView).lastEvaluatedJavascript)
        rule.runOnUiThread {
            client.onPageStarted(webView, "https://example.com/b", null)
            // A new page start on /b resets this, and the script is evaluated again.
            client.onPageFinished(webView, "https://example.com/b")
        }
        assertEquals(script, shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun popupScriptEscapesQuotesAndBackslashes() {
        // Trace: the quote in id'x becomes \' and p\'q.html becomes p\\\'q.html, the backslash
        // doubled and the quote escaped.
        val js = MobileCompatScript.buildOpenPopupScript("id'x", "p\\'q.html")
        assertTrue(js.startsWith("function() {"))
        assertTrue(js.contains("WtaExtBridge.openPopup('id\\'x', 'p\\\\\\'q.html');"))
    }

    /** Runs the compat script on the fake touch browser of compat-dom.js, then [steps]; returns their last value. */
    private fun onCompatPage(steps: String): String {
        // Rhino binds a Context to the current thread, and exit in finally releases it even when a
        // script throws.
        val cx = org.mozilla.javascript.Context.enter()
        try {
            // An optimization level of -1 makes Rhino interpret the scripts instead of compiling
            // them to classes.
            cx.optimizationLevel = -1
            cx.languageVersion = org.mozilla.javascript.Context.VERSION_ES6
            val scope = cx.initStandardObjects()
            // The fake page is loaded from compat-dom.js next to this class on the test classpath,
            // before the compat script runs in the same scope.
            cx.evaluateString(scope, javaClass.getResource("compat-dom.js")!!.readText(), "compat-dom.js", 1, null)
            cx.evaluateString(scope, MobileCompatScript.buildCompatScript(), "compat", 1, null)
            // Converts the last value of the steps to a JavaScript string.
            return org.mozilla.javascript.Context.toString(cx.evaluateString(scope, steps, "steps", 1, null))
        } finally {
            org.mozilla.javascript.Context.exit()
        }
    }

    @Test
    fun compatTapGivesOnePointerAndMouseEventOfEachKind() {
        // The same tap runs twice: with native false only touch events occur, with native true the
        // browser's own pointer and mouse events are also dispatched as trusted.
        val tap = """
            var button = element({});
            var seen = count(button, ['pointerdown', 'pointerup', 'mousedown', 'mouseup']);
            if (native) trusted('pointerdown', button, { bubbles: true, pointerType: 'touch' });
            touch('touchstart', button, [[1, 5, 5]]);
            if (native) trusted('pointerup', button, { bubbles: true, pointerType: 'touch' });
            touch('touchend', button, [], [[1, 5, 5]]);
            if (native) { trusted('mousedown', button); trusted('mouseup', button); }
            JSON.stringify(seen)
        """
        val once = """{"pointerdown":1,"pointerup":1,"mousedown":1,"mouseup":1}"""
        // Either way each kind must be seen exactly once, so the script neither misses nor
        // duplicates an event.
        assertEquals(once, onCompatPage("var native = false;$tap"))
        assertEquals(once, onCompatPage("var native = true;$tap"))
    }

    @Test
    fun compatLongPressOpensMenuAndTipForOneFingerOnly() {
        // A two-finger start then release, and a two-finger hold of 550 ms, both give no menu and
        // no tip; a single finger held 700 ms gives one contextmenu and shows the title as a tip.
        val shown = onCompatPage("""
            var el = element({ title: 'Tip' });
            var menus = count(el, ['contextmenu']);
            function tip() { var t = document.getElementById('__wta_tooltip__'); return menus.contextmenu + (t && t.classList.names.visible ? '+tip' : ''); }
            touch('touchstart', el, [[1, 5, 5]]);
            touch('touchstart', el, [[1, 5, 5], [2, 60, 60]], [[2, 60, 60]]);
            advance(100);
            touch('touchend', el, [[1, 5, 5]], [[2, 60, 60]]);
            touch('touchend', el, [], [[1, 5, 5]]);
            advance(1000);
            var pinch = tip();
            advance(2000);
            touch('touchstart', el, [[1, 5, 5]]);
            touch('touchstart', el, [[1, 5, 5], [2, 60, 60]], [[2, 60, 60]]);
            advance(550);
            var held = menus.contextmenu;
            touch('touchend', el, [], [[1, 5, 5], [2, 60, 60]]);
            advance(2000);
            touch('touchstart', el, [[1, 5, 5]]);
            advance(700);
            [pinch, held, tip()].join(',')
        """)
        assertEquals("0,0,1+tip", shown)
    }

    @Test
    fun compatTouchDragHandsItsDataToTheDropAndHoldsThePage() {
        // The finger starts on the source at x 10 and moves to x 150, where elementFromPoint
        // returns the target.
        val dropped = onCompatPage("""
            var source = element({ draggable: 'true' }), target = element({});
            document.elementFromPoint = function (x) { return x < 100 ? source : target; };
            source.addEventListener('dragstart', function (e) { e.dataTransfer.setData('text/plain', 'card-1'); });
            var got = null;
            target.addEventListener('drop', function (e) { got = e.dataTransfer.getData('text/plain'); });
            touch('touchstart', source, [[1, 10, 10]]);
            var move = touch('touchmove', source, [[1, 150, 10]]);
            touch('touchend', source, [], [[1, 150, 10]]);
            got + ',' + move.defaultPrevented
        """)
        // The drop reads the "card-1" set in dragstart, and the touchmove was default-prevented so
        // the page holds still.
        assertEquals("card-1,true", dropped)
    }

    @Test
    fun compatMediaQueryOverrideKeepsTheListsMethods() {
        // The list reports hover as matching, while addEventListener and addListener still work:
        // one change on the underlying list reaches both, giving 2 and no errors.
        val heard = onCompatPage("""
            var list = window.matchMedia('(hover: hover)');
            var calls = 0;
            list.addEventListener('change', function () { calls++; });
            list.addListener(function () { calls++; });
            mediaLists[0].dispatchEvent(new Event('change'));
            [list.matches, list.media, calls, errors.length].join(',')
        """)
        assertEquals("true,(hover: hover),2,0", heard)
    }

    @Test
    fun compatUrlChangeTellsTheAddressItLeft() {
        val change = onCompatPage("""
            var seen = [];
            window.addEventListener('wta:urlchange', function (e) { seen.push(e.detail.oldUrl + '>' + e.detail.url); });
            history.pushState({}, '', '/b');
            history.replaceState({}, '', '/c');
            seen.join(' ')
        """)
        assertEquals("https://site.test/a>https://site.test/b https://site.test/b>https://site.test/c", change)
    }

    @Test
    fun compatKeyboardIsReportedButARotationIsNot() {
        // The first resize also changes the width and is not reported; the second only shrinks the
        // height, by 360 − 160 = 200, reported as true:200.
        val reports = onCompatPage("""
            var seen = [];
            window.addEventListener('wta:keyboard', function (e) { seen.push(e.detail.visible + ':' + e.detail.height); });
            visualViewport.width = 800; visualViewport.height = 360;
            visualViewport.dispatchEvent(new Event('resize'));
            visualViewport.height = 160;
            visualViewport.dispatchEvent(new Event('resize'));
            seen.join(' ')
        """)
        assertEquals("true:200", reports)
    }
}
