/*
 * Settles a modal sheet after a drag by flinging it with an adjusted velocity. The velocity is
 * first clamped to the configured maximum. A positive velocity is then damped when the sheet sits
 * near its Hidden anchor. Once the fling returns or throws, onSettled runs if the sheet is no
 * longer visible.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.material3.SheetValue
import androidx.compose.ui.unit.Density

internal class SheetSettleAction

    (private val dragConfig: DraggableConfig,
     private val sheetState: ModalSheetState, private val density: Density,
     private val scroller: FlingRunner,
     private val onSettled: () -> Unit) : DragSettler {

    override suspend fun settle(
        scope: ScrollScope,
        velocity: Float
    ): Float {
        val dragState = sheetState.dragState
        val maxVelocity = dragConfig.maxFlingVelocity()
        var boundedVelocity = velocity.coerceIn(-maxVelocity, maxVelocity)
        // Scale down a positive velocity when the sheet is close to its hidden anchor.
        if (boundedVelocity > 0 && dragState.anchors().hasAnchorFor(SheetValue.Hidden)) {
            // maxOf keeps the distance from going negative, so a sheet at or past the Hidden
            // anchor scales the velocity to zero.
            val heightDelta = maxOf(0f, dragState.anchors().positionOf(SheetValue.Hidden) - dragState.offset())
            val factorThresholdPx = with(density) { SheetThresholds.factorThreshold.toPx() }

            if (heightDelta < factorThresholdPx) {
                // Example: with 20px left to the Hidden anchor and an 80px threshold, a velocity
                // of 1000 is scaled down to 250.
                boundedVelocity *= heightDelta / factorThresholdPx
                val velocityToHideThresholdPx = with(density) { SheetThresholds.velocityToHideThreshold.toPx() }
                // This tests the unclamped velocity, so a fast enough fling keeps at least the
                // hide threshold speed after damping.
                if (velocity >= velocityToHideThresholdPx) {
                    boundedVelocity = maxOf(boundedVelocity, velocityToHideThresholdPx)
                }
            }
        }

        return try {
            scroller.fling(
                scope,
                boundedVelocity,
                FlingSource.E
            )
        } finally {
            if (!sheetState.isVisible()) {
                onSettled.invoke()
            }
        }
    }
}
