/*
 * Checks how BrowserConfig reads JSON through Gson, keeps its Kotlin defaults for absent keys and
 * resolves the fullscreen padding side by side, then checks BrowserConfig2's defaults, derived
 * share flags and value equality.
 */
package unnamed

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BrowserConfigTest {
    /**
     * Bottom padding is given as 0 while top and start are absent, which tells an explicit zero
     * apart from a missing side.
     */
    private val json = """{"javaScriptEnabled":false,"userAgentMode":"custom","immersiveContent":true,
        "loadImages":false,"fullscreenContentPaddingDp":8,"fullscreenContentPaddingEndDp":24,
        "fullscreenContentPaddingBottomDp":0,"injectScripts":[{"name":"a","code":"x()"}]}"""

    @Test
    fun readsGivenKeysAndKeepsDefaultsForMissingOnes() {
        val config = Gson().fromJson(json, BrowserConfig::class.java)
        assertFalse(config.javaScriptEnabled)
        assertEquals("custom", config.userAgentMode)
        assertTrue(config.immersiveContent)
        assertFalse(config.loadImages)
        assertEquals("x()", config.injectScripts.single()["code"])
        // missing keys keep the Kotlin defaults
        assertTrue(config.domStorageEnabled)
        assertEquals("SHEET", config.longPressMenuStyle)
        assertEquals(300, config.autoRefreshIntervalSec)
        assertEquals(null, config.statusBarDarkIcons)
        assertEquals(DnsConfig(), config.dnsConfig)
        assertTrue(config.hardwareAcceleration)
        assertEquals(BrowserConfig(), Gson().fromJson("{}", BrowserConfig::class.java))
        assertNotEquals(BrowserConfig(), BrowserConfig(immersiveContent = true))
        // In BrowserConfig's toString, immersiveContent comes last, after dnsConfig, and an empty
        // userAgent prints as nothing after "=".
        assertTrue(config.toString().endsWith(", dnsConfig={}, immersiveContent=true)"))
        assertTrue(config.toString().contains("desktopMode=false, userAgent=, userAgentMode=custom, customUserAgent="))
    }

    @Test
    fun paddingFallsBackPerSideToTheSharedPadding() {
        val config = Gson().fromJson(json, BrowserConfig::class.java)
        // Trace: top and start are absent and take the shared 8, bottom keeps its explicit 0, and
        // end keeps 24.
        assertEquals(listOf(8, 0, 8, 24), listOf(
            config.resolveFullscreenPaddingTop(), config.resolveFullscreenPaddingBottom(),
            config.resolveFullscreenPaddingStart(), config.resolveFullscreenPaddingEnd()))
    }

    @Test
    fun browserConfig2DefaultsAndConstants() {
        val config = BrowserConfig2(fullscreenContentPaddingDp = 12, fullscreenContentPaddingBottomDp = 4)
        assertEquals(BrowserConfig2.BACK_GO_BACK, config.backButtonBehavior)
        // Only bottom is set (4); the other three sides fall back to the shared 12.
        assertEquals(listOf(12, 4, 12, 12), listOf(
            config.fullscreenPaddingTopDpOrDefault, config.fullscreenPaddingBottomDpOrDefault,
            config.fullscreenPaddingStartDpOrDefault, config.fullscreenPaddingEndDpOrDefault))
        assertFalse(config.isShareReceiveEnabled)
        assertFalse(config.isShareDeliveryNotPrefill)
        val sharing = config.copy(receiveShareText = true)
        // With the default delivery mode and text receiving on, the flag is true; switching to
        // FILE_CHOOSER_PREFILL turns it false.
        assertTrue(sharing.isShareDeliveryNotPrefill)
        assertFalse(sharing.copy(shareDeliveryMode = ShareDeliveryMode.FILE_CHOOSER_PREFILL).isShareDeliveryNotPrefill)
        // Undoing the two changed fields yields an instance equal to the default, so no other
        // field differs.
        assertEquals(BrowserConfig2(), config.copy(fullscreenContentPaddingDp = 0, fullscreenContentPaddingBottomDp = null))
        assertNotEquals(BrowserConfig2(), BrowserConfig2(statusBarBackgroundAlpha = 0.5f))
    }
}
