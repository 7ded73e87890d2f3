/*
 * Stand-ins for the material3 bottom sheet internals that SheetSettleAction (a copy of the sheet's
 * fling settle) calls: the sheet state (ModalSheetState) and its anchored drag
 * state, the sheet's thresholds (SheetThresholds), the drag config (DraggableConfig), the fling
 * runner (FlingRunner) and the fling's source (FlingSource). Own code, written from the callers.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.material3.SheetValue
import androidx.compose.ui.unit.dp

/** Settles a drag with the velocity it ended with; returns the velocity left. */
interface DragSettler {
    suspend fun settle(scope: ScrollScope, velocity: Float): Float
}

/** Drag settings: the highest fling velocity, px/s. */
class DraggableConfig(private val maxFlingVelocity: Float) {
    fun maxFlingVelocity(): Float = maxFlingVelocity
}

/** The sheet's thresholds: the distance to the hidden anchor under which a fling is slowed, and the fling speed that hides it. */
object SheetThresholds {
    val factorThreshold = 56.dp
    val velocityToHideThreshold = 125.dp
}

/** Where each sheet value rests. */
class SheetAnchors(private val positions: Map<SheetValue, Float>) {
    fun hasAnchorFor(value: SheetValue): Boolean = value in positions
    fun positionOf(value: SheetValue): Float = positions.getValue(value)
}

/** The sheet's anchored drag: its anchors and its offset, moved by [scrollBy]. */
class SheetDragState(private val anchors: SheetAnchors, private var offset: Float) : ScrollScope {
    fun anchors(): SheetAnchors = anchors
    fun offset(): Float = offset
    override fun scrollBy(pixels: Float): Float {
        offset += pixels
        return pixels
    }
}

/** The sheet state: its drag state, and whether the sheet still shows (not at its hidden anchor). */
class ModalSheetState(@JvmField val dragState: SheetDragState) {
    fun isVisible(): Boolean =
        !dragState.anchors().hasAnchorFor(SheetValue.Hidden) || dragState.offset() < dragState.anchors().positionOf(SheetValue.Hidden)
}

/** Where a fling comes from: E, the end of a drag. */
enum class FlingSource { E }

/** Runs a fling with [flingBehavior] in the scope given and returns the velocity left. */
class FlingRunner(private val flingBehavior: FlingBehavior) {
    suspend fun fling(scope: ScrollScope, velocity: Float, source: FlingSource): Float =
        with(flingBehavior) { scope.performFling(velocity) }
}
