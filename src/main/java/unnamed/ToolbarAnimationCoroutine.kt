/*
 * Animates the toolbar offset over 220 ms, toward 0 when the visibility flag is set and toward the
 * negative pixel height when it is not. Each frame writes the animated value into the shared
 * offset state. The content top changes at a different point in each branch. When the toolbar is
 * shown, the content top is set to the toolbar height after the slide ends. When it is hidden, the
 * content top drops to zero before the slide begins.
 */
package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

internal class ToolbarAnimationCoroutine(
    private val toolbarHeight: Float,
    private val toolbarHeightPx: Float,
    private val toolbarVisible: MutableState<Boolean>,
    private val toolbarOffset: MutableFloatState,
    private val contentTop: MutableState<Float>,
) {
    suspend fun run() {
        if (MultiWebShellMode.getToolbarVisible(toolbarVisible)) {
            // Starting from the current offset lets a reversal mid-slide continue from where the
            // toolbar is now.
            val from = MultiWebShellMode.getToolbarOffset(toolbarOffset)
            val spec = tween<Float>(durationMillis = 220)
            animate(initialValue = from, targetValue = 0f, animationSpec = spec) { value, velocity ->
                showToolbarOffset(toolbarOffset, value, velocity)
            }
            // This runs only after animate returns, so if the coroutine is cancelled mid-slide,
            // the content top is not updated.
            MultiWebShellMode.setContentTop(contentTop, toolbarHeight)
        } else {
            // Content takes the full area at once, before the toolbar slides out.
            MultiWebShellMode.setContentTop(contentTop, 0f)
            val from = MultiWebShellMode.getToolbarOffset(toolbarOffset)
            val spec = tween<Float>(durationMillis = 220)
            animate(
                initialValue = from,
                targetValue = -toolbarHeightPx,
                animationSpec = spec,
            ) { value, velocity ->
                hideToolbarOffset(toolbarOffset, value, velocity)
            }
        }
    }

    companion object {
        /**
         * Velocity is ignored, and both helpers only store the animated value.
         */
        private fun showToolbarOffset(
            toolbarOffset: MutableFloatState,
            value: Float,
            @Suppress("UNUSED_PARAMETER") velocity: Float,
        ) {
            MultiWebShellMode.setToolbarOffset(toolbarOffset, value)
        }

        private fun hideToolbarOffset(
            toolbarOffset: MutableFloatState,
            value: Float,
            @Suppress("UNUSED_PARAMETER") velocity: Float,
        ) {
            MultiWebShellMode.setToolbarOffset(toolbarOffset, value)
        }
    }
}
