/*
 * A disposable effect result whose dispose does nothing, for effects that need no cleanup.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult

class EmptyDisposable : DisposableEffectResult {
    override fun dispose() = Unit
}
