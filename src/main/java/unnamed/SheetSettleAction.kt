package unnamed

internal class SheetSettleAction

    (private val dragConfig: DraggableConfig,
     private val sheetState: xa4, private val density: nt0,
     private val scroller: ai4,
     private val onSettled: ContentSlot) : DragSettler {

    override suspend fun settle(
        scope: z24,
        velocityProvider: Float
    ): Float {
        // The drag config's limit bounds the fling speed in both directions before any scaling.
        val anchors = sheetState.e
        val maxVelocity = dragConfig.e()
        var boundedVelocity = velocityProvider.coerceIn(-maxVelocity, maxVelocity)
        // Scale down a positive velocity when the sheet is close to its hidden anchor.
        if (boundedVelocity > 0 && anchors.c().c(ya4.Hidden)) {
            val heightDelta = maxOf(0f, anchors.c().f(ya4.Hidden) - anchors.g())
            val factorThresholdPx = density.a0(wy.e)

            if (heightDelta < factorThresholdPx) {
                // Speed shrinks in proportion to the remaining distance: 20px left against a 40px
                // threshold halves it.
                boundedVelocity *= heightDelta / factorThresholdPx
                val velocityToHideThresholdPx = density.a0(wy.d)
                // The raw, unclamped velocity is compared, so a fling this fast keeps at least the
                // hide-threshold speed.
                if (velocityProvider >= velocityToHideThresholdPx) {
                    boundedVelocity = maxOf(boundedVelocity, velocityToHideThresholdPx)
                }
            }
        }

        return try {
            scroller.d(
                scope,
                boundedVelocity,
                n32.E
            )
        } finally {
            // Runs even when the fling throws or is cancelled.
            if (!sheetState.e()) {
                onSettled.invoke()
            }
        }
    }
}
