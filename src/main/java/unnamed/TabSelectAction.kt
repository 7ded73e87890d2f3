/*
 * No-argument action that sets its bound index as the selected tab in the shared state.
 */
package unnamed

import androidx.compose.runtime.MutableIntState

internal class TabSelectAction(
    private val index: Int,
    private val selectedTab: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        MultiWebShellMode.setSelectedTab(selectedTab, index)
    }
}
