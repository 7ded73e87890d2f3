/*
 * Clears the sampled top value to null when adaptive mode is on, and otherwise leaves it as it is.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class AdaptiveTopResetCoroutine(
    private val adaptive: Boolean,
    private val sampledTop: MutableState<Float?>,
) {
    fun run() {
        if (adaptive) {
            MultiWebShellMode.setSampledTop(sampledTop, null)
        }
    }
}
