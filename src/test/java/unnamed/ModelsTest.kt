/*
 * Renders a badge overlay and a dismissable chip through a Compose test rule, and calls an origin
 * allowlist, a thread-local helper and an action runner directly.
 */
package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun badgeShowsCurrentEntryAtItsPositionAndBadColoursFallBack() {
        // Neither colour string parses, so the badge must fall back to default colours and still
        // render.
        val theme = mutableStateOf(ThemeSpec(true, OverlayStyle("not a colour", "#zz", "TOP")))
        // Index 1 points at the second entry, so the badge shows "two".
        val item = IndexedItem(EntrySource(listOf(TextEntry("one"), TextEntry("two"))), 1)
        rule.setContent { Box(Modifier.size(300.dp)) { Badge(theme.value, item) } }
        fun edge(position: String): Float {
            // Only the position changes; the label recomposes in its new place before its bounds
            // are read.
            theme.value = ThemeSpec(true, OverlayStyle("not a colour", "#zz", position))
            val bounds = rule.onNodeWithText("two").getUnclippedBoundsInRoot()
            return when (position) { "TOP" -> bounds.top; "CENTER" -> (bounds.top + bounds.bottom) / 2; else -> bounds.bottom }.value
        }
        // 16dp outside the label, 8dp inside it; anything but TOP/CENTER is the bottom
        assertEquals(24f, edge("TOP"), 1f)
        // Centred in the 300 dp box, the label's middle sits at 150.
        assertEquals(150f, edge("CENTER"), 1f)
        // LEFT is not a recognised position, so it falls to the bottom: 300 minus 24 is 276.
        assertEquals(276f, edge("LEFT"), 1f)
        // Turning the first flag off removes the badge entirely.
        theme.value = ThemeSpec(false, theme.value.overlayStyle)
        rule.onNodeWithText("two").assertDoesNotExist()
    }

    @Test
    fun chipShowsMessageWithDismiss() {
        var dismissed = 0
        rule.setContent { Box { Chip("Page failed") { dismissed++ } } }
        rule.onNodeWithText("Page failed").assertExists()
        rule.onNodeWithText("Dismiss").performClick()
        assertEquals(1, dismissed)
    }

    @Test
    fun originAllowlistKeepsOrderWithoutDuplicatesAndHandsOutSnapshots() {
        // The allowlist is process-wide, so it is cleared before and after to keep other tests
        // unaffected.
        OriginAllowlist.clearOrigins()
        listOf("https://b.example", "https://a.example", "https://b.example").forEach(OriginAllowlist::addOrigin)
        val snapshot = OriginAllowlist.getOrigins()
        OriginAllowlist.addOrigin("https://c.example")
        // The repeated origin was dropped, first-insertion order was kept, and the earlier
        // snapshot does not see the later addition.
        assertEquals(listOf("https://b.example", "https://a.example"), snapshot.toList())
        OriginAllowlist.clearOrigins()
        assertTrue(OriginAllowlist.getOrigins().isEmpty())
    }

    @Test
    fun threadLocalWithInitialisesOncePerThread() {
        var calls = 0
        // The initialiser runs once per thread; a second get on the same thread reuses the value.
        val local = threadLocalWith { ++calls }
        assertEquals(1, local.get())
        assertEquals(1, local.get())
        var other = 0
        // join makes the other thread's write visible here, and that thread ran the initialiser
        // again, giving 2.
        Thread { other = local.get() }.apply { start(); join() }
        assertEquals(2, other)
    }

    @Test(expected = IllegalStateException::class)
    fun invokeActionPropagatesExceptions() {
        // The error thrown inside the action escapes runBlocking unchanged, which the expected
        // exception checks.
        runBlocking { invokeAction { error("failed") } }
    }
}
