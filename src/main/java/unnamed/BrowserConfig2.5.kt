package unnamed

// Settings for the web view and the browser shell around it.
data class BrowserConfig2(
    private val javaScriptEnabled: Boolean,
    private val domStorageEnabled: Boolean,
    private val allowFileAccess: Boolean,
    private val allowContentAccess: Boolean,
    private val cacheEnabled: Boolean,
    private val clearBrowsingDataOnLaunch: Boolean,
    private val clientCertificateAuthEnabled: Boolean,
    private val userAgent: String? = null,
    private val userAgentMode: UserAgentMode,
    private val customUserAgent: String? = null,
    private val desktopMode: Boolean,
    private val zoomEnabled: Boolean,
    private val swipeRefreshEnabled: Boolean,
    private val swipeRefreshZone: SwipeRefreshZone,
    private val overscrollEffectEnabled: Boolean,
    private val autoRefreshEnabled: Boolean,
    private val autoRefreshIntervalSec: Int,
    private val autoRefreshShowCountdown: Boolean,
    private val fullscreenEnabled: Boolean,
    private val downloadEnabled: Boolean,
    private val downloadLocationMode: DownloadLocationMode,
    private val customDownloadDirUri: String,
    private val openExternalLinks: Boolean,
    // Browser Toolbar
    private val browserToolbarEnabled: Boolean,
    private val toolbarShowTitle: Boolean,
    private val toolbarShowUrl: Boolean,
    private val toolbarShowBack: Boolean,
    private val toolbarShowForward: Boolean,
    private val toolbarShowRefresh: Boolean,
    private val toolbarShowConsole: Boolean,
    private val toolbarShowFind: Boolean,

    // Fullscreen / Hide Toolbar
    private val hideToolbar: Boolean,
    private val showStatusBarInFullscreen: Boolean,
    private val hideStatusBarInVideoFullscreen: Boolean,
    private val showNavigationBarInFullscreen: Boolean,
    private val displayCutoutMode: DisplayCutoutMode,  // Display cutout area handling
    private val showToolbarInFullscreen: Boolean,
    // Content padding in fullscreen (DP values)
    private val fullscreenContentPaddingDp: Int,
    private val fullscreenContentPaddingTopDp: Int? = null,
    private val fullscreenContentPaddingBottomDp: Int? = null,
    private val fullscreenContentPaddingStartDp: Int? = null,
    private val fullscreenContentPaddingEndDp: Int? = null,

    // Landscape Mode
    private val landscapeMode: Boolean,

    // Custom Orientation
    private val orientationMode: OrientationMode,

    // Script Injection
    private val injectScripts: List<InjectScript>,

    // Status Bar Color (per mode)
    private val statusBarColorMode: StatusBarColorMode,
    private val statusBarColor: String? = null,
    private val statusBarDarkIcons: Boolean? = null,
    private val statusBarBackgroundType: StatusBarBackgroundType,
    private val statusBarBackgroundImage: String? = null,
    private val statusBarBackgroundAlpha: Float,
    private val statusBarHeightDp: Int,
    // Dark mode overrides
    private val statusBarColorModeDark: StatusBarColorMode,
    private val statusBarColorDark: String? = null,
    private val statusBarDarkIconsDark: Boolean? = null,
    private val statusBarBackgroundTypeDark: StatusBarBackgroundType,
    private val statusBarBackgroundImageDark: String? = null,
    private val statusBarBackgroundAlphaDark: Float,
    private val followSystemDarkMode: Boolean,
    private val longPressMenuEnabled: Boolean,
    private val longPressMenuStyle: LongPressMenuStyle,
    private val longPressHapticOnActionOnly: Boolean,
    private val popupBlockerEnabled: Boolean,
    private val popupBlockerToggleEnabled: Boolean,

    private val initialScale: Int,
    private val pageZoomPercent: Int,
    private val viewportMode: ViewportMode,
    private val customViewportWidth: Int,

    private val newWindowBehavior: NewWindowBehavior,

    // External App Launch
    private val enablePaymentSchemes: Boolean,
    private val enableAppReturn: Boolean,
    private val customAppReturnSchemes: List<String>,

    private val enableShareBridge: Boolean,
    private val receiveShareImages: Boolean,
    private val receiveShareText: Boolean,
    private val openWithEnabled: Boolean,
    private val shareDeliveryMode: ShareDeliveryMode,
    private val sharePromptBeforeUse: Boolean,
    private val shareShowReceivedToast: Boolean,

    // Zoom Polyfill
    private val enableZoomPolyfill: Boolean,

    // Cross-Origin Isolation
    private val enableCrossOriginIsolation: Boolean,

    // URL Preview
    private val hideUrlPreview: Boolean,

    // Base64 Deep Link Decoder
    private val decodeBase64DeepLinks: Boolean,
    private val decodeBase64Mode: DecodeBase64Mode,
    // JS-controlled Window Opening
    private val javaScriptCanOpenWindows: Boolean,
    private val jsOpenWindowsPolicy: JsOpenWindowsPolicy,

    private val mediaAutoplayEnabled: Boolean,
    private val mediaAutoplayScope: MediaAutoplayScope,

    // Broken Image Repair
    private val enableImageRepair: Boolean,

    // Scroll and Back State Memory
    private val enableScrollMemory: Boolean,
    private val enableBackStatePreservation: Boolean,

    // Kernel Disguise
    private val enableKernelDisguise: Boolean,
    private val kernelDisguiseLevel: KernelDisguiseLevel,
    private val kernelFlavor: KernelFlavor,

    // Cloudflare compatibility
    private val enableCloudflareCompat: Boolean,
    private val cloudflareCompatMode: CloudflareCompatMode,

    // Mixed Content
    private val allowMixedContent: Boolean,
    private val mixedContentMode: MixedContentMode,

    // Private Network Bridge
    private val enablePrivateNetworkBridge: Boolean,
    private val privateNetworkScope: AccessMode,

    // CORS Bypass
    private val enableCorsBypass: Boolean,

    // Third-Party Cookies
    private val acceptThirdPartyCookies: Boolean,
    private val thirdPartyCookieMode: ThirdPartyCookieMode,

    // WebView Settings
    private val databaseEnabled: Boolean,

    // Cookie Persistence
    private val enableCookiePersistence: Boolean,

    // Compatibility polyfills
    private val enableClipboardPolyfill: Boolean,
    private val enableNotificationPolyfill: Boolean,
    private val enableOrientationPolyfill: Boolean,
    private val enableCompatPolyfills: Boolean,

    // Native JS Bridge
    private val enableNativeBridge: Boolean,
    private val nativeBridgeCapabilities: NativeBridgeCapabilities,

    // Geolocation
    private val geolocationEnabled: Boolean,

    // Geolocation Accuracy
    private val geolocationAccuracy: GeolocationAccuracy,
    private val geolocationPolicy: GeolocationPolicy,

    // Blob Download Interception
    private val enableBlobDownloadInterception: Boolean,
    private val blobInterceptScope: BlobInterceptScope,
    private val blobInterceptThresholdMb: Int,

    // Print Bridge
    private val enablePrintBridge: Boolean,

    // Media Session
    private val enableMediaSession: Boolean,
    private val backgroundMediaPlayback: Boolean,
    private val primeUserActivation: Boolean,
    private val primeUserActivationMode: PrimeUserActivationMode,
    private val primeUserActivationTiming: PrimeUserActivationTiming,

    // URL Failover
    private val failoverEnabled: Boolean,
    private val failoverUrls: List<String>,
    private val failoverTriggers: FailoverTriggers,
    private val failoverTimeoutSeconds: Int,

    // Fullscreen Video Orientation
    private val fullscreenVideoOrientation: FullscreenVideoOrientation,

    // Keep Screen On
    private val keepScreenOn: Boolean,
    private val screenAwakeMode: ScreenAwakeMode,
    private val screenAwakeTimeoutMinutes: Int,
    private val screenBrightness: Int,

    // Keyboard Adjustments
    private val keyboardAdjustMode: KeyboardAdjustMode,

    // File URL Access
    private val allowFileAccessFromFileURLs: Boolean,
    private val allowUniversalAccessFromFileURLs: Boolean,

    // Custom Error Pages
    private val errorPageConfig: ErrorPageConfig,

    // Performance Optimization
    private val performanceOptimization: Boolean,

    private val pwaOfflineEnabled: Boolean,
    private val pwaOfflineStrategy: String,
    private val staticAssetPackEnabled: Boolean,
    private val staticAssetPackMaxAgeDays: Int,
    private val staticAssetPackIncludeImages: Boolean,
    private val staticAssetPackIncludeCdn: Boolean,
    private val staticAssetPackMaxTotalSizeMb: Int,
    private val showFloatingBackButton: Boolean,
    private val backButtonBehavior: String,

    // Volume Key Forwarding
    private val forwardVolumeKeys: Boolean,
    private val consumeVolumeKeys: Boolean,
    private val mediaAlbumName: String,

    // Floating Window
    private val floatingWindowConfig: FloatingWindowConfig2,

    // Proxy
    private val proxyMode: String,
    private val proxyHost: String,
    private val proxyPort: Int,
    private val proxyType: String,
    private val pacUrl: String,
    private val proxyBypassRules: List<String>,
    private val proxyUsername: String,
    private val proxyPassword: String,

    // Hosts Mapping
    private val hostsMappingEnabled: Boolean,
    private val hostsMappings: List<HostsMapping>,

    // TLS Fingerprint Spoofing
    private val tlsFingerprintEnabled: Boolean,
    private val tlsFingerprintTemplate: String,
    private val tlsFingerprintCustomCiphers: List<String>,

    // HTTP/3
    private val forceHttp3: Boolean,

    // Anti-Screen Capture
    private val antiCapture: Boolean,

    // Custom DNS
    private val dnsMode: String,
    private val dnsConfig: DnsConfig
) {
    // Constructor properties are private, so these getters are the only way to read a field from
    // outside. Fields with no getter here still take part in the generated equals, hashCode,
    // toString and copy. This getter returns null when no dark-mode colour was passed, since the
    // property defaults to null.
    fun getStatusBarColorDark(): String? = statusBarColorDark
    // Returns null when no light-mode colour was passed, since the property defaults to null.
    fun getStatusBarColor(): String? = statusBarColor
    // Returns null when no background image was passed, since the property defaults to null.
    // Nothing here checks it against statusBarBackgroundType.
    fun getStatusBarBackgroundImage(): String? = statusBarBackgroundImage
    // Unlike the dark colour string, the dark colour mode has no default and is never null, so
    // callers can always branch on it.
    fun getStatusBarColorModeDark(): StatusBarColorMode = statusBarColorModeDark
    // Returned exactly as given. This class does not check it against proxyMode, so callers must
    // decide when it applies.
    fun getPacUrl(): String = pacUrl
    // The value is in dp, as the field name shows, not pixels, so callers must scale it by display
    // density. No range is enforced.
    fun getStatusBarHeightDp(): Int = statusBarHeightDp
    fun getEnableMediaSession(): Boolean = enableMediaSession
    fun getMediaAlbumName(): String = mediaAlbumName
    fun getEnableClipboardPolyfill(): Boolean = enableClipboardPolyfill
    // Returned unchecked. An Int can hold values outside 0..65535, so any port range check has to
    // happen where the value is used.
    fun getProxyPort(): Int = proxyPort
    fun getCacheEnabled(): Boolean = cacheEnabled
    fun getAllowMixedContent(): Boolean = allowMixedContent
    fun getEnableNativeBridge(): Boolean = enableNativeBridge
    fun getMediaAutoplayEnabled(): Boolean = mediaAutoplayEnabled
    fun getEnableNotificationPolyfill(): Boolean = enableNotificationPolyfill
    // This is a free-form String, not an enum, so this class enforces no set of allowed proxy
    // types.
    fun getProxyType(): String = proxyType
    // The mode is stored separately from allowMixedContent, and this class does not tie the two
    // together. Callers decide which takes precedence.
    fun getMixedContentMode(): MixedContentMode = mixedContentMode
    // The scope is stored separately from mediaAutoplayEnabled and is returned even when autoplay
    // is off.
    fun getMediaAutoplayScope(): MediaAutoplayScope = mediaAutoplayScope
    fun getStatusBarColorMode(): StatusBarColorMode = statusBarColorMode
    fun getEnableOrientationPolyfill(): Boolean = enableOrientationPolyfill
    // This is the light-mode alpha. The dark-mode alpha is a separate field with no getter here.
    // No clamp to 0..1 is applied.
    fun getStatusBarBackgroundAlpha(): Float = statusBarBackgroundAlpha
    // The bridge flag is stored separately from privateNetworkScope, which has no getter here.
    fun getEnablePrivateNetworkBridge(): Boolean = enablePrivateNetworkBridge
    // This is stored separately from the clipboard, notification and orientation polyfill flags.
    // The class does not combine them.
    fun getEnableCompatPolyfills(): Boolean = enableCompatPolyfills
    // The stored list is returned as is, with no copy made by this getter. It may be empty.
    fun getProxyBypassRules(): List<String> = proxyBypassRules
}
