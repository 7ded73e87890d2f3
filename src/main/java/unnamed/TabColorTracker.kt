/*
 * Holds the tab whose colour the chrome client samples; null skips sampling.
 */
package unnamed

class TabColorTracker {
    var current: BrowserTab? = null
}
