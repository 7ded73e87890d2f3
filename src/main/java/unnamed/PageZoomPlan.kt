/*
 * Bundles a page's zoom flags, starting scale percent and view scale.
 */
package unnamed

data class PageZoomPlan(
    val zoomActive: Boolean,
    val initialScalePercent: Int,
    val viewScale: Float,
    val cssZoomActive: Boolean,
)
