/*
 * Animates the pager toward a target page and then commits the result. The animation starts from
 * the pager's current offset. Each frame is pushed into the pager only while the ticket still
 * equals the current page and no drag is active, so a newer page change or gesture takes over.
 * After the animation ends, the same check guards the final offset, the clearing of the pending
 * page, the optional haptic and the selected-tab update.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import android.view.View
import java.util.concurrent.CancellationException

internal class PageScrollCoroutine(
    private val pageAnim: Animatable<Float, AnimationVector1D>,
    private val pager: Pager,
    private val page: Int,
    private val velocityPages: Float,
    private val ticket: Int,
    private val fromDrag: Boolean,
    private val hapticsEnabled: Boolean,
    private val hapticView: View,
    private val selectedTab: MutableIntState,
) {
    suspend fun run() {
        try {
            // Snapping first makes the animation begin exactly where the pager is now, not at the
            // animatable's last value.
            pageAnim.snapTo(pager.pageOffset)
            pageAnim.animateTo(
                targetValue = page.toFloat(),
                animationSpec = PageMotion.settleSpec(),
                initialVelocity = velocityPages.coerceIn(-12f, 12f),
            ) {
                dispatchPageOffset(ticket, pager, pageAnim)
            }
        } catch (_: CancellationException) {
            // A cancelled animation returns without committing anything, so the state stays with
            // whatever interrupted it.
            return
        }
        try {
            if (ticket != pager.currentPage || pager.isDragging) return
            pager.setPageOffset(page.toFloat())
            pager.setPendingPage(null)
            // The haptic fires only for settles that began with a drag, landed on a page other
            // than the settled one, and have haptics enabled.
            if (fromDrag && page != pager.settledPage && hapticsEnabled) {
                performHaptic(hapticView)
            }
            // Writes the tab only when it differs, which avoids a redundant state write.
            if (MultiWebShellMode.getSelectedTab(selectedTab) != page) {
                MultiWebShellMode.setSelectedTab(selectedTab, page)
            }
        } catch (_: CancellationException) {
            /* no-op */
        }
    }

    companion object {
        private fun dispatchPageOffset(
            ticket: Int,
            pager: Pager,
            animatable: Animatable<Float, AnimationVector1D>,
        ) {
            if (ticket == pager.currentPage && !pager.isDragging) {
                pager.setPageOffset(animatable.value)
            }
        }
    }
}
