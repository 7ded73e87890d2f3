/*
 * Stores the id of the selected site under the resume key, or null when the selected index is
 * outside the sites list.
 */
package unnamed

import androidx.compose.runtime.MutableIntState

internal suspend fun saveSelectedTab(
    resumeStore: ResumeStore,
    resumeKey: String,
    sites: List<Site>,
    selectedTab: MutableIntState,
) {
    resumeStore.put(resumeKey, sites.getOrNull(MultiWebShellMode.getSelectedTab(selectedTab))?.id)
}
