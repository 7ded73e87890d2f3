/*
 * Stand-ins for the material3 bottom sheet internals that SheetSettleAction (a copy of the sheet's
 * fling settle) calls under minified names: the sheet state (xa4) and its anchored drag state, the
 * sheet values (ya4, material3's SheetValue), the density (nt0, a0 = Dp to px), the sheet's thresholds (wy), the drag
 * config (DraggableConfig), the fling runner (ai4) and the fling's source (n32). Own code, written
 * from the callers.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.material3.SheetValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

typealias z24 = ScrollScope

typealias nt0 = Density

fun Density.a0(dp: Dp): Float = dp.toPx()

/** Settles a drag with the velocity it ended with; returns the velocity left. */
interface DragSettler {
    suspend fun settle(scope: z24, velocityProvider: Float): Float
}

/** Drag settings: e() is the highest fling velocity, px/s. */
class DraggableConfig(private val maxFlingVelocity: Float) {
    fun e(): Float = maxFlingVelocity
}

/** The values a sheet rests at. */
typealias ya4 = SheetValue

/** The sheet's thresholds: e, the distance to the hidden anchor under which a fling is slowed; d, the fling speed that hides it. */
object wy {
    val e = 56.dp
    val d = 125.dp
}

/** Where each sheet value rests (c: has an anchor for it, f: its position). */
class SheetAnchors(private val positions: Map<ya4, Float>) {
    fun c(value: ya4): Boolean = value in positions
    fun f(value: ya4): Float = positions.getValue(value)
}

/** The sheet's anchored drag: c() its anchors, g() its offset, moved by [scrollBy]. */
class SheetDragState(private val anchors: SheetAnchors, private var offset: Float) : ScrollScope {
    fun c(): SheetAnchors = anchors
    fun g(): Float = offset
    override fun scrollBy(pixels: Float): Float {
        offset += pixels
        return pixels
    }
}

/** The sheet state: e its drag state; e() whether the sheet still shows (not at its hidden anchor). */
class xa4(@JvmField val e: SheetDragState) {
    fun e(): Boolean = !e.c().c(ya4.Hidden) || e.g() < e.c().f(ya4.Hidden)
}

/** Where a fling comes from: E, the end of a drag. */
enum class n32 { E }

/** Runs a fling with [flingBehavior] in the scope given; d returns the velocity left. */
class ai4(private val flingBehavior: FlingBehavior) {
    suspend fun d(scope: z24, velocity: Float, source: n32): Float =
        with(flingBehavior) { scope.performFling(velocity) }
}
