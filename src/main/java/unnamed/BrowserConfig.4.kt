package unnamed

import com.google.gson.annotations.SerializedName

// This file is an excerpt of the BrowserConfig class. It declares the serialized settings
// from allowFileAccess through antiCapture, with the padding resolvers built on them,
// and it reads members declared in the other excerpts, which are listed here for reference:
//   private val javaScriptEnabled: Boolean
//   private val domStorageEnabled: Boolean
//   private val cacheEnabled: Boolean
//   private val clientCertificateAuthEnabled: Boolean
//   private val desktopMode: Boolean
//   private val userAgent: String
//   private val customUserAgent: String
//   private val browserToolbarEnabled: Boolean
//   private val toolbarShowTitle: Boolean
//   private val toolbarShowBack: Boolean
//   private val toolbarShowRefresh: Boolean
//   private val toolbarShowConsole: Boolean
//   private val toolbarShowFind: Boolean
//   private val showStatusBarInFullscreen: Boolean
//   private val hideStatusBarInVideoFullscreen: Boolean
//   private val showNavigationBarInFullscreen: Boolean
//   private val showToolbarInFullscreen: Boolean
//   private val displayCutoutMode: String
//   private val fullscreenContentPaddingDp: Int
//   private val fullscreenContentPaddingTopDp: Int?
//   private val fullscreenContentPaddingBottomDp: Int?
//   private val fullscreenContentPaddingStartDp: Int?
//   private val fullscreenContentPaddingEndDp: Int?
//   private val orientationMode: String
//   private val statusBarColorMode: String
//   private val statusBarColor: String
//   private val statusBarDarkIcons: Boolean?
//   private val statusBarHeightDp: Int
//   private val statusBarColorModeDark: String
//   private val statusBarColorDark: String
//   private val statusBarDarkIconsDark: Boolean?
//   private val statusBarBackgroundTypeDark: String
//   private val openExternalLinks: Boolean
//   private val pageZoomPercent: Int
//   private val receiveShareText: Boolean
//   private val shareDeliveryMode: String
//   private val sharePromptBeforeUse: Boolean
//   private val shareShowReceivedToast: Boolean
//   private val openWithEnabled: Boolean
//   private val enableZoomPolyfill: Boolean
//   private val enableCrossOriginIsolation: Boolean
//   private val hideUrlPreview: Boolean
//   private val decodeBase64DeepLinks: Boolean
//   private val decodeBase64Mode: String
//   private val mediaAutoplayEnabled: Boolean
//   private val mediaAutoplayScope: String
//   private val acceptThirdPartyCookies: Boolean
//   private val thirdPartyCookieMode: String
//   private val enableKernelDisguise: Boolean
//   private val kernelDisguiseLevel: String
//   private val geolocationEnabled: Boolean
//   private val geolocationAccuracy: String
//   private val geolocationPolicy: String
//   private val nativeBridgeVibration: Boolean
//   private val nativeBridgeNotificationScheduled: Boolean
//   private val nativeBridgePrivateNetwork: Boolean
//   private val nativeBridgeScreenWake: Boolean
//   private val nativeBridgeOpenExternal: Boolean
//   private val nativeBridgeDeviceInfo: Boolean
//   private val nativeBridgeSecurityInfo: Boolean
//   private val nativeBridgeToast: Boolean
//   private val nativeBridgeOrientation: Boolean
//   private val nativeBridgePrint: Boolean
//   private val databaseEnabled: Boolean
//   private val blobInterceptScope: String
//   private val blobInterceptThresholdMb: Int
//   private val backgroundMediaPlayback: Boolean
//   private val failoverEnabled: Boolean
//   private val keepScreenOn: Boolean
//   private val screenAwakeMode: String
//   private val screenAwakeTimeoutMinutes: Int
//   private val screenBrightness: Int
//   private val showFloatingBackButton: Boolean
//   private val forwardVolumeKeys: Boolean
//   private val consumeVolumeKeys: Boolean
//   private val customDownloadDirUri: String
//   private val swipeRefreshEnabled: Boolean
//   private val swipeRefreshZone: String
//   private val overscrollEffectEnabled: Boolean
//   private val fullscreenEnabled: Boolean
//   private val performanceOptimization: Boolean
//   private val pacUrl: String
//   private val forceHttp3: Boolean
//   private val dnsMode: String
//   private val dnsConfig: DnsConfig2
data class BrowserConfig(
    @SerializedName("allowFileAccess") val allowFileAccess: Boolean,
    @SerializedName("allowContentAccess") val allowContentAccess: Boolean,
    @SerializedName("clearBrowsingDataOnLaunch") val clearBrowsingDataOnLaunch: Boolean,
    @SerializedName("hideToolbar") val hideToolbar: Boolean,
    @SerializedName("toolbarShowForward") val toolbarShowForward: Boolean,
    @SerializedName("statusBarBackgroundType") val statusBarBackgroundType: String,
    @SerializedName("statusBarBackgroundImage") val statusBarBackgroundImage: String,
    @SerializedName("statusBarBackgroundAlpha") val statusBarBackgroundAlpha: Float,
    @SerializedName("statusBarBackgroundImageDark") val statusBarBackgroundImageDark: String,
    @SerializedName("statusBarBackgroundAlphaDark") val statusBarBackgroundAlphaDark: Float,
    @SerializedName("viewportMode") val viewportMode: String,
    @SerializedName("customViewportWidth") val customViewportWidth: Int,
    @SerializedName("newWindowBehavior") val newWindowBehavior: String,
    @SerializedName("enablePaymentSchemes") val enablePaymentSchemes: Boolean,
    @SerializedName("enableShareBridge") val enableShareBridge: Boolean,
    @SerializedName("receiveShareImages") val receiveShareImages: Boolean,
    @SerializedName("followSystemDarkMode") val followSystemDarkMode: Boolean,
    @SerializedName("nativeBridgeGeolocation") val nativeBridgeGeolocation: Boolean,
    @SerializedName("nativeBridgeNotification") val nativeBridgeNotification: Boolean,
    @SerializedName("nativeBridgeNotificationPersistent") val nativeBridgeNotificationPersistent: Boolean,
    @SerializedName("nativeBridgeNetworkInfo") val nativeBridgeNetworkInfo: Boolean,
    @SerializedName("nativeBridgeLogging") val nativeBridgeLogging: Boolean,
    @SerializedName("nativeBridgeFullscreen") val nativeBridgeFullscreen: Boolean,
    @SerializedName("nativeBridgeGoogleSignIn") val nativeBridgeGoogleSignIn: Boolean,
    @SerializedName("nativeBridgeGoogleSignInClientId") val nativeBridgeGoogleSignInClientId: String,
    @SerializedName("allowMixedContent") val allowMixedContent: Boolean,
    @SerializedName("enableCloudflareCompat") val enableCloudflareCompat: Boolean,
    @SerializedName("cloudflareCompatMode") val cloudflareCompatMode: String,
    @SerializedName("primeUserActivation") val primeUserActivation: Boolean,
    @SerializedName("primeUserActivationMode") val primeUserActivationMode: String,
    @SerializedName("primeUserActivationTiming") val primeUserActivationTiming: String,
    @SerializedName("fullscreenVideoOrientation") val fullscreenVideoOrientation: String,
    @SerializedName("failoverUrls") val failoverUrls: List<String>,
    @SerializedName("failoverTriggerNetworkError") val failoverTriggerNetworkError: Boolean,
    @SerializedName("failoverTriggerHttp5xx") val failoverTriggerHttp5xx: Boolean,
    @SerializedName("failoverTriggerHttp4xx") val failoverTriggerHttp4xx: Boolean,
    @SerializedName("failoverTriggerTimeout") val failoverTriggerTimeout: Boolean,
    @SerializedName("failoverTimeoutSeconds") val failoverTimeoutSeconds: Int,
    @SerializedName("autoRefreshEnabled") val autoRefreshEnabled: Boolean,
    @SerializedName("autoRefreshIntervalSec") val autoRefreshIntervalSec: Int,
    @SerializedName("autoRefreshShowCountdown") val autoRefreshShowCountdown: Boolean,
    @SerializedName("backButtonBehavior") val backButtonBehavior: String,
    @SerializedName("staticAssetPackEnabled") val staticAssetPackEnabled: Boolean,
    @SerializedName("staticAssetPackMaxAgeDays") val staticAssetPackMaxAgeDays: Int,
    @SerializedName("floatingWindowConfig") val floatingWindowConfig: FloatingWindowConfig,
    @SerializedName("proxyPassword") val proxyPassword: String,
    @SerializedName("hostsMappingEnabled") val hostsMappingEnabled: Boolean,
    @SerializedName("hostsMappings") val hostsMappings: List<HostMapping>,
    @SerializedName("tlsFingerprintEnabled") val tlsFingerprintEnabled: Boolean,
    @SerializedName("tlsFingerprintTemplate") val tlsFingerprintTemplate: String,
    @SerializedName("tlsFingerprintCustomCiphers") val tlsFingerprintCustomCiphers: List<String>,
    @SerializedName("antiCapture") val antiCapture: Boolean,
) {
    // Each side-specific fullscreen padding falls back to the shared padding when unset.
    fun resolveFullscreenPaddingTop(): Int = fullscreenContentPaddingTopDp ?: fullscreenContentPaddingDp

    // Only null counts as unset. An explicit 0 for the bottom side is returned as 0 and overrides
    // the shared padding, so a config can zero one edge while the others keep the shared value.
    // For example, with shared 16 and bottom 0 the result is 0, and with shared 16 and bottom null
    // the result is 16.
    fun resolveFullscreenPaddingBottom(): Int = fullscreenContentPaddingBottomDp ?: fullscreenContentPaddingDp

    // Nothing here clamps or checks the range. A negative side value, or a negative shared value
    // when the side is null, is returned unchanged, so any bounds must be enforced by whoever
    // applies the padding.
    fun resolveFullscreenPaddingStart(): Int = fullscreenContentPaddingStartDp ?: fullscreenContentPaddingDp

    // Each side resolves on its own, and the result is never null because the shared padding is a
    // non-null Int. For example, with shared 8, end 24 and the other sides null, the four
    // resolvers give top 8, bottom 8, start 8 and end 24.
    fun resolveFullscreenPaddingEnd(): Int = fullscreenContentPaddingEndDp ?: fullscreenContentPaddingDp
}
