/*
 * Calls internal scrolling, sheet, selection, node and colour code directly, outside any
 * composition, to check each piece's arithmetic and state changes. Scrolling tests share one
 * ScrollController whose state records each delta it is asked to scroll and whose fling behaviour
 * records the velocity it was handed, so assertions read what the code under test produced.
 * Suspending helpers run in runBlocking, the wheel test with a frame clock that advances a fixed
 * 16 ms per frame so animations proceed without a real display.
 */
package unnamed

import android.app.Application
import android.os.LocaleList
import android.view.ViewConfiguration
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.ripple
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.unit.Density
import androidx.test.core.app.ApplicationProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InternalsTest {
    /**
     * A singleton, so its frame counter keeps counting across tests; the first frame reports 16
     * ms, the second 32 ms, and so on.
     */
    private object Frames : MonotonicFrameClock {
        private var frame = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(++frame * 16_000_000L)
    }

    // Scrolling writes Compose state outside a composition: its apply notification is posted to the
    // main looper, and it must run before the looper is reset, or later Compose tests never idle.
    @org.junit.After
    fun flushApplyNotifications() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

    /**
     * Scroll deltas in the order received; the state reports every delta as fully consumed by
     * returning it.
     */
    private val scrolled = mutableListOf<Float>()
    /**
     * Stays null until a fling is handed off, then holds its start velocity.
     */
    private var released: Float? = null
    private val controller = ScrollController(ScrollableState { scrolled += it; it }, Orientation.Vertical,
        object : FlingBehavior {
            override suspend fun ScrollScope.performFling(initialVelocity: Float) = 0f.also { released = initialVelocity }
        })
    private val config = ViewConfiguration.get(ApplicationProvider.getApplicationContext())
    /**
     * A linear 64 ms tween at density 1, so dp and pixel values coincide.
     */
    private val fling = ViewFlingBehavior(controller, ViewConfigurationHolder(config), tween(64, easing = LinearEasing), Density(1f))

    /**
     * A single mouse pointer that stays at the origin and carries only a vertical scroll delta of
     * y, stamped with the given time.
     */
    private fun wheel(y: Float, time: Long) = PointerEvent(listOf(PointerInputChange(PointerId(0), time, Offset.Zero,
        false, time, Offset.Zero, false, false, PointerType.Mouse, Offset(0f, y))))

    @Test
    fun wheelDeltasAreQueuedAndMergedIntoOneFling() {
        // Each wheel event asks for a fling and queues its delta, so both sit in the channel
        // before any fling runs.
        assertTrue(fling.shouldStartFling(wheel(1f, 10)))
        assertTrue(fling.shouldStartFling(wheel(2f, 20)))
        // The fling starts with the first queued delta and drains the second into it, which is why
        // the channel is empty afterwards.
        runBlocking(Frames) { ViewFlingBehavior.flingWithVelocity(fling, controller, fling.deltaChannel.receive(), 0f, 2f) }
        // Wheel deltas 1 and 2 are scaled by the platform's vertical scroll factor and reversed in
        // sign, so the scrolled total is -3 times that factor within half a pixel.
        assertEquals(-3 * config.scaledVerticalScrollFactor, scrolled.sum(), 0.5f)
        assertTrue(fling.deltaChannel.isEmpty)
        assertNotNull(released)
    }

    @Test
    fun continueFlingTakesTheNextDeltaOrEndsOnTimeout() {
        // The current target is flagged true at time 20, and the queued delta arrives at time 30
        // with the flag false.
        val target = Ref.ObjectRef<ScrollDelta>().apply { element = ScrollDelta(Offset(0f, 5f), 20, true) }
        val pixels = Ref.FloatRef()
        val animation = Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>().apply { element = AnimationState(7f) }
        fling.deltaChannel.trySend(ScrollDelta(Offset(0f, 40f), 30, false))
        // A queued delta becomes the new target with its flag turned on, its 40 pixels become the
        // distance, and the animation restarts from 0.
        assertTrue(runBlocking { ViewFlingBehavior.continueFling(fling, target, pixels, controller, animation, 10) })
        assertEquals(ScrollDelta(Offset(0f, 40f), 30, true), target.element)
        assertEquals(40f, pixels.element)
        assertEquals(0f, animation.element.value)
        // With the channel now empty, the wait ends without a delta and the call returns false.
        assertFalse(runBlocking { ViewFlingBehavior.continueFling(fling, target, pixels, controller, animation, 10) })
    }

    @Test
    fun sheetSettleSlowsAFlingNearTheHiddenAnchorAndReportsTheHide() {
        var velocity = 0f
        var settled = 0
        // Places the sheet at offset on a track whose only anchor is Hidden at 1000 and returns
        // the velocity the fling started with; the fling scrolls the remaining distance, so the
        // sheet lands on the anchor.
        fun settle(offset: Float, raw: Float): Float {
            val drag = SheetDragState(SheetAnchors(mapOf(SheetValue.Hidden to 1000f)), offset)
            val runner = FlingRunner(object : FlingBehavior {
                override suspend fun ScrollScope.performFling(initialVelocity: Float) =
                    0f.also { velocity = initialVelocity; scrollBy(1000f - offset) }
            })
            runBlocking { SheetSettleAction(DraggableConfig(1000f), ModalSheetState(drag), Density(1f), runner) { settled++ }.settle(drag, raw) }
            return velocity
        }
        assertEquals(250f, settle(986f, 5000f), 0.01f) // clamped to 1000, scaled by 14/56
        assertEquals(125f, settle(996f, 5000f), 0.01f) // 1000 * 4/56 is below the hide speed
        // Both settles ended at Hidden, and the callback ran once for each.
        assertEquals(2, settled)
    }

    @Test
    fun selectionSuggesterStoresTheClassifiedSuggestion() {
        val controller = SelectionController(LocaleList.getDefault())
        val classification = TextClassification.Builder().setText("hello").build()
        val classifier = object : TextClassifier {
            // The request must carry the caller's packed 1..3 range unpacked, and the answer
            // widens it to 0..5 with a classification attached.
            override fun suggestSelection(request: TextSelection.Request): TextSelection {
                assertEquals(1 to 3, request.startIndex to request.endIndex)
                return TextSelection.Builder(0, 5).setTextClassification(classification).build()
            }
        }
        // The widened range comes back packed and is also stored, with the text and
        // classification, as the controller's selection state.
        val range = runBlocking { SelectionSuggester("hello world", TextRangePacker.pack(1, 3), controller).invoke(classifier) }
        assertEquals(PackedTextRange(TextRangePacker.pack(0, 5)), range)
        assertEquals(SelectionState("hello world", TextRangePacker.pack(0, 5), classification), controller.selection.state.value)
    }

    @Suppress("UNCHECKED_CAST")
    private fun element(vararg args: Any) = Class.forName("unnamed.SelectableNodeElement").declaredConstructors.single()
        .run { isAccessible = true; newInstance(*args) } as StateHolder<SelectableNodeImpl>

    @Test
    fun selectableNodeElementUpdatesOnlyWhatChanged() {
        val slot: () -> Unit = {}
        val red = ColorProducer { Color.Red }
        val indication = ripple()
        val node = element(slot, indication, red, true).create()
        // Identical arguments, including the same producer instance, must cause no invalidation.
        element(slot, indication, red, true).update(node)
        assertEquals(0 to 0, node.drawInvalidations to node.semanticsInvalidations)
        // A new producer with the same colour still counts as changed, since lambdas compare by
        // identity; with enabled also turned off, the update yields two draw and one semantics
        // invalidation in total.
        element(slot, indication, ColorProducer { Color.Red }, false).update(node)
        assertEquals(2 to 1, node.drawInvalidations to node.semanticsInvalidations)
        assertFalse(node.enabled)
        // Equality follows the same rule, so elements differing only in producer instance are
        // unequal.
        assertNotEquals(element(slot, indication, red, true), element(slot, indication, ColorProducer { Color.Red }, true))
    }

    @Test
    fun readerStateCreatesAndUpdatesItsState() {
        val slot: () -> Unit = {}
        val document = DocumentRef()
        val state = ReaderState(document, null, true, false, "A", null, slot).create() as ReaderStateImpl
        // Updating copies each new value over the old one, including null for the document.
        ReaderState(null, PageInfo(), false, true, "B", ZoomLevel(), slot).update(state)
        assertEquals(listOf(null, false, true, "B"), listOf(state.document, state.fitWidth, state.fitPage, state.label))
        // Two lambdas with the same empty body are distinct objects, so states differing only
        // there are unequal.
        assertNotEquals(ReaderState(document, null, true, false, "A", null, slot), ReaderState(document, null, true, false, "A", null) {})
    }

    @Test(expected = ClassCastException::class)
    fun idleStateRestoresOnlyItsOwnState() {
        IdleState.restoreState(IdleState.createState())
        // A state of another type fails the cast, which is the exception the test expects.
        IdleState.restoreState(ReaderStateImpl(null, null, false, false, null, null) {})
    }

    @Test
    fun defaultColorsBuildFromTheThemeColours() {
        fun Color.packed() = value.toLong()
        // Color.value is an unsigned 64-bit encoding; toLong keeps its bits, so toULong restores
        // the exact colour.
        val scheme = ThemeColors(Color.Red.packed(), Color.Green.packed(), Color.Blue.packed(), Color.Yellow.packed(), Color.Cyan.packed())
        // The composer supplies the theme through LocalThemes, and slots of the built palette are
        // checked by index.
        val colors = DefaultColors.buildColors(ComposerImpl(mapOf(LocalThemes.key to Theme(scheme))), 0).colors.map { Color(it.toULong()) }
        assertEquals(listOf(Color.Transparent, Color.Red, Color.Cyan), listOf(colors[2], colors[6], colors[7]))
        // Slots 9 and 10 are the second theme colour at 35% and 15% opacity, and slot 20 below is
        // the third at 38%.
        assertEquals(listOf(Color.Green.copy(alpha = 0.35f), Color.Green.copy(alpha = 0.15f)), colors.subList(9, 11))
        assertEquals(Color.Blue.copy(alpha = 0.38f), colors[20])
    }

    @Test
    fun linkedElementIteratorWalksTheChainAndTracksTheCursor() {
        val end = Int.MAX_VALUE.toLong() shl 31
        // Each link packs the next index above bit 31 and the previous index in the low 31 bits,
        // with Int.MAX_VALUE meaning none; starting from index 2 the chain runs c (2), a (0), b
        // (1).
        val set = LinkedSet(arrayOf("a", "b", "c"), longArrayOf((1L shl 31) or 2L, end or 0L, 0L or 0x7fffffffL), 2)
        val cursor = LinkedSetCursor()
        val elements = linkedElementIterator(LinkedSetWrapper(set), cursor)
        assertEquals("c", elements.next())
        // The cursor holds the index of the element last returned, so after the walk it ends on b
        // at 1.
        assertEquals(2, cursor.current)
        assertEquals(listOf("a", "b"), elements.asSequence().toList())
        assertEquals(1, cursor.current)
    }
}
