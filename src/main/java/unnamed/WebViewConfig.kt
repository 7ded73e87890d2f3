/*
 * Gathers every setting of the WebView shell into one immutable data class whose constructor
 * defaults form the baseline, and gives BrowserConfig2's setting types the Compat names that the
 * fields here use. A typealias creates no new type, so an AccessMode value is an AccessModeCompat
 * value and passes between the two models without conversion. Variants are made with copy, while
 * the hand-written toString has to be kept in step with the constructor by hand.
 */
package unnamed

// WebViewConfig's names for the setting types of BrowserConfig2.
typealias AccessModeCompat = AccessMode
/**
 * Type of blobInterceptScope, default PLATFORM_MEDIA; it sits beside the separate
 * enableBlobDownloadInterception flag (default false) and blobInterceptThresholdMb (default 2),
 * and nothing in the class ties the three together.
 */
typealias BlobInterceptScopeCompat = BlobInterceptScope
/**
 * Type of cloudflareCompatMode, default REVEAD_FIX, paired with the boolean
 * enableCloudflareCompat, which defaults to true.
 */
typealias CloudflareCompatModeCompat = CloudflareCompatMode
/**
 * Type of displayCutoutMode, whose default here is SHORT_EDGES.
 */
typealias DisplayCutoutModeCompat = DisplayCutoutMode
/**
 * Type of dnsConfig, built with its no-argument constructor by default; the plain String dnsMode
 * ("PLATFORM") sits next to it and is a separate field.
 */
typealias DnsConfigCompat = DnsConfig
/**
 * Type of downloadLocationMode, default MEDIA_STORE; customDownloadDirUri is a separate String
 * whose default is empty.
 */
typealias DownloadLocationModeCompat = DownloadLocationMode
/**
 * Type of errorPageConfig; its default is the member ErrorPageConfigCompat.DEFAULT, not a
 * constructor call.
 */
typealias ErrorPageConfigCompat = ErrorPageConfig
/**
 * Type of failoverTriggers, built with its no-argument constructor; it sits with failoverEnabled
 * (false), an empty failoverUrls list and failoverTimeoutSeconds of 10.
 */
typealias FailoverTriggersCompat = FailoverTriggers
/**
 * Type of fullscreenVideoOrientation, default MATCH_VIDEO.
 */
typealias FullscreenVideoOrientationCompat = FullscreenVideoOrientation
/**
 * Type of geolocationPolicy, default ASK; the separate geolocationEnabled flag defaults to false.
 */
typealias GeolocationPolicyCompat = GeolocationPolicy
/**
 * Element type of hostsMappings, which starts as an empty list next to hostsMappingEnabled =
 * false.
 */
typealias HostsMappingCompat = HostsMapping
/**
 * Element type of injectScripts, which defaults to an empty list; BrowserConfigTest reads
 * BrowserConfig's scripts by key with ["code"], so the two models do not hold scripts the same
 * way.
 */
typealias InjectScriptCompat = InjectScript
/**
 * Type of jsOpenWindowsPolicy, default REDIRECT_TO_BASE_URL, beside javaScriptCanOpenWindows =
 * false.
 */
typealias JsOpenWindowsPolicyCompat = JsOpenWindowsPolicy
/**
 * Type of kernelDisguiseLevel, default FULL, with enableKernelDisguise on by default.
 */
typealias KernelDisguiseLevelCompat = KernelDisguiseLevel
/**
 * Type of kernelFlavor, default AUTO.
 */
typealias KernelFlavorCompat = KernelFlavor
/**
 * Type of keyboardAdjustMode, default PAN.
 */
typealias KeyboardAdjustModeCompat = KeyboardAdjustMode
/**
 * Type of longPressMenuStyle, default MAP_TO_FUNCTION; BrowserConfig keeps this setting as a
 * String whose default is "SHEET", as BrowserConfigTest checks, so the two models start from
 * different styles.
 */
typealias LongPressMenuStyleCompat = LongPressMenuStyle
/**
 * Type of mediaAutoplayScope, default SAME_ORIGIN, with mediaAutoplayEnabled on by default.
 */
typealias MediaAutoplayScopeCompat = MediaAutoplayScope
/**
 * Type of mixedContentMode, default ALWAYS_ALLOW, paired with the boolean allowMixedContent
 * (true).
 */
typealias MixedContentModeCompat = MixedContentMode
/**
 * Type of nativeBridgeCapabilities, built with its no-argument constructor; unlike the others the
 * alias ends in Model, and enableNativeBridge defaults to false.
 */
typealias NativeBridgeCapabilitiesModel = NativeBridgeCapabilities
/**
 * Type of newWindowBehavior, default REDIRECT_TO_SAME_WINDOW.
 */
typealias NewWindowBehaviorCompat = NewWindowBehavior
/**
 * Type of orientationMode, default DEFAULT; the boolean landscapeMode (false) is a separate field
 * beside it.
 */
typealias OrientationModeCompat = OrientationMode
/**
 * Type of geolocationAccuracy, default HIGH; the alias name differs from its target
 * GeolocationAccuracy, so a search for that name will not find the field's declared type.
 */
typealias PrecisionCompat = GeolocationAccuracy
/**
 * Type of primeUserActivationMode, default RELOAD_AWAY_FROM_DEFAULT_PORT, under the
 * primeUserActivation flag (false).
 */
typealias PrimeUserActivationModeCompat = PrimeUserActivationMode
/**
 * Type of primeUserActivationTiming, default ON_PAGE_LOAD, also next to primeUserActivation.
 */
typealias PrimeUserActivationTimingCompat = PrimeUserActivationTiming
/**
 * Type of screenAwakeMode, default ALWAYS, alongside keepScreenOn (false) and
 * screenAwakeTimeoutMinutes (30).
 */
typealias ScreenAwakeModeCompat = ScreenAwakeMode
/**
 * Type of shareDeliveryMode, default DATA_URI; BrowserConfigTest shows that BrowserConfig2 treats
 * FILE_CHOOSER_PREFILL apart from the other modes in isShareDeliveryNotPrefill.
 */
typealias ShareDeliveryModeCompat = ShareDeliveryMode
/**
 * Used twice, by statusBarBackgroundType and statusBarBackgroundTypeDark, and both default to
 * SOLID_COLOR.
 */
typealias StatusBarBackgroundTypeCompat = StatusBarBackgroundType
/**
 * Used by both statusBarColorMode and statusBarColorModeDark, each defaulting to DEFAULT, so the
 * light and dark variants are set independently.
 */
typealias StatusBarColorModeCompat = StatusBarColorMode
/**
 * Type of thirdPartyCookieMode, default ALL, beside the boolean acceptThirdPartyCookies (true).
 */
typealias ThirdPartyCookieModeCompat = ThirdPartyCookieMode
/**
 * Type of userAgentMode, default DEFAULT; the Strings userAgent and customUserAgent are separate
 * fields, and BrowserConfig holds its mode as a String such as "custom" rather than as this enum.
 */
typealias UserAgentType = UserAgentMode
/**
 * Type of viewportMode, default COMPATIBILITY, with customViewportWidth defaulting to 1024.
 */
typealias ViewportModeCompat = ViewportMode

/**
 * Every constructor parameter has a default, so WebViewConfig() gives the full baseline, and a
 * change is a copy with named arguments. Many features appear as a boolean plus a mode or a scope
 * (allowMixedContent with mixedContentMode, enableBlobDownloadInterception with
 * blobInterceptScope), and the class never checks that the pair agrees. The per-side fullscreen
 * paddings are nullable beside the shared fullscreenContentPaddingDp, and nothing here falls back
 * from one to the other. pwaOfflineStrategy, backButtonBehavior, proxyMode, proxyType,
 * tlsFingerprintTemplate and dnsMode are plain Strings, so a misspelt value still compiles; for
 * example BrowserConfig2.BACK_GO_BACK differs from this default "BACK_PAGE".
 */
data class WebViewConfig(
    val javaScriptEnabled: Boolean = true,
    val domStorageEnabled: Boolean = true,
    val allowFileAccess: Boolean = true,
    val allowContentAccess: Boolean = true,
    val cacheEnabled: Boolean = true,
    val clearBrowsingDataOnLaunch: Boolean = false,
    val clientCertificateAuthEnabled: Boolean = false,
    val userAgent: String = "",
    val userAgentMode: UserAgentType = UserAgentType.DEFAULT,
    val customUserAgent: String = "",
    val desktopMode: Boolean = false,
    val zoomEnabled: Boolean = true,
    val swipeRefreshEnabled: Boolean = false,
    val swipeRefreshZone: SwipeRefreshZone = SwipeRefreshZone.FULL_SCREEN,
    val overscrollEffectEnabled: Boolean = false,
    val autoRefreshEnabled: Boolean = false,
    val autoRefreshIntervalSec: Int = 30,
    val autoRefreshShowCountdown: Boolean = false,
    val fullscreenEnabled: Boolean = true,
    val downloadEnabled: Boolean = true,
    val downloadLocationMode: DownloadLocationModeCompat = DownloadLocationModeCompat.MEDIA_STORE,
    val customDownloadDirUri: String = "",
    val openExternalLinks: Boolean = false,
    val browserToolbarEnabled: Boolean = false,
    val toolbarShowTitle: Boolean = true,
    val toolbarShowUrl: Boolean = true,
    val toolbarShowBack: Boolean = true,
    val toolbarShowForward: Boolean = true,
    val toolbarShowRefresh: Boolean = true,
    val toolbarShowConsole: Boolean = false,
    val toolbarShowFind: Boolean = false,
    val hideToolbar: Boolean = false,
    val showStatusBarInFullscreen: Boolean = false,
    val hideStatusBarInVideoFullscreen: Boolean = true,
    val showNavigationBarInFullscreen: Boolean = false,
    val displayCutoutMode: DisplayCutoutModeCompat = DisplayCutoutModeCompat.SHORT_EDGES,
    val showToolbarInFullscreen: Boolean = true,
    // Fullscreen content padding in dp. Default 0 = full bleed.
    val fullscreenContentPaddingDp: Int = 0,
    val fullscreenContentPaddingTopDp: Int? = null,
    val fullscreenContentPaddingBottomDp: Int? = null,
    val fullscreenContentPaddingStartDp: Int? = null,
    val fullscreenContentPaddingEndDp: Int? = null,
    val landscapeMode: Boolean = false,
    val orientationMode: OrientationModeCompat = OrientationModeCompat.DEFAULT,
    val injectScripts: List<InjectScriptCompat> = emptyList(),
    val statusBarColorMode: StatusBarColorModeCompat = StatusBarColorModeCompat.DEFAULT,
    val statusBarColor: String = "#000000",
    val statusBarDarkIcons: Boolean? = null,
    val statusBarBackgroundType: StatusBarBackgroundTypeCompat = StatusBarBackgroundTypeCompat.SOLID_COLOR,
    val statusBarBackgroundImage: String = "",
    val statusBarBackgroundAlpha: Float = 0f,
    val statusBarHeightDp: Int = 0,
    // Dark mode colors
    val statusBarColorModeDark: StatusBarColorModeCompat = StatusBarColorModeCompat.DEFAULT,
    val statusBarColorDark: String = "#000000",
    val statusBarDarkIconsDark: Boolean? = null,
    val statusBarBackgroundTypeDark: StatusBarBackgroundTypeCompat = StatusBarBackgroundTypeCompat.SOLID_COLOR,
    val statusBarBackgroundImageDark: String = "",
    val statusBarBackgroundAlphaDark: Float = 0f,
    val followSystemDarkMode: Boolean = false,
    val longPressMenuEnabled: Boolean = true,
    val longPressMenuStyle: LongPressMenuStyleCompat = LongPressMenuStyleCompat.MAP_TO_FUNCTION,
    val longPressHapticOnActionOnly: Boolean = true,
    val popupBlockerEnabled: Boolean = false,
    val popupBlockerToggleEnabled: Boolean = true,
    val initialScale: Int = 0,
    val pageZoomPercent: Int = 100,
    val viewportMode: ViewportModeCompat = ViewportModeCompat.COMPATIBILITY,
    val customViewportWidth: Int = 1024,
    // New Window & Payment Compatibility
    val newWindowBehavior: NewWindowBehaviorCompat = NewWindowBehaviorCompat.REDIRECT_TO_SAME_WINDOW,
    val enablePaymentSchemes: Boolean = true,
    val enableAppReturn: Boolean = true,
    val customAppReturnSchemes: List<String> = emptyList(),
    // Share Intent Bridge
    val enableShareBridge: Boolean = true,
    val receiveShareImages: Boolean = true,
    val receiveShareText: Boolean = true,
    val openWithEnabled: Boolean = true,
    val shareDeliveryMode: ShareDeliveryModeCompat = ShareDeliveryModeCompat.DATA_URI,
    val sharePromptBeforeUse: Boolean = false,
    val shareShowReceivedToast: Boolean = true,
    // Enhanced WebView Configuration
    val enableZoomPolyfill: Boolean = true,
    val enableCrossOriginIsolation: Boolean = true,
    val hideUrlPreview: Boolean = true,
    val decodeBase64DeepLinks: Boolean = true,
    val decodeBase64Mode: DecodeBase64Mode = DecodeBase64Mode.AUTO,
    val javaScriptCanOpenWindows: Boolean = false,
    val jsOpenWindowsPolicy: JsOpenWindowsPolicyCompat = JsOpenWindowsPolicyCompat.REDIRECT_TO_BASE_URL,
    val mediaAutoplayEnabled: Boolean = true,
    val mediaAutoplayScope: MediaAutoplayScopeCompat = MediaAutoplayScopeCompat.SAME_ORIGIN,
    val enableImageRepair: Boolean = true,
    val enableScrollMemory: Boolean = true,
    val enableBackStatePreservation: Boolean = true,
    val enableKernelDisguise: Boolean = true,
    val kernelDisguiseLevel: KernelDisguiseLevelCompat = KernelDisguiseLevelCompat.FULL,
    val kernelFlavor: KernelFlavorCompat = KernelFlavorCompat.AUTO,
    val enableCloudflareCompat: Boolean = true,
    val cloudflareCompatMode: CloudflareCompatModeCompat = CloudflareCompatModeCompat.REVEAD_FIX,
    val allowMixedContent: Boolean = true,
    val mixedContentMode: MixedContentModeCompat = MixedContentModeCompat.ALWAYS_ALLOW,
    val enablePrivateNetworkBridge: Boolean = false,
    val privateNetworkScope: AccessModeCompat = AccessModeCompat.OFF,
    val enableCorsBypass: Boolean = true,
    val acceptThirdPartyCookies: Boolean = true,
    val thirdPartyCookieMode: ThirdPartyCookieModeCompat = ThirdPartyCookieModeCompat.ALL,
    val databaseEnabled: Boolean = true,
    val enableCookiePersistence: Boolean = false,
    // Browser-compat shims
    val enableClipboardPolyfill: Boolean = true,
    val enableNotificationPolyfill: Boolean = true,
    val enableOrientationPolyfill: Boolean = true,
    val enableCompatPolyfills: Boolean = true,
    val enableNativeBridge: Boolean = false,
    val nativeBridgeCapabilities: NativeBridgeCapabilitiesModel = NativeBridgeCapabilitiesModel(),
    val geolocationEnabled: Boolean = false,
    val geolocationAccuracy: PrecisionCompat = PrecisionCompat.HIGH,
    val geolocationPolicy: GeolocationPolicyCompat = GeolocationPolicyCompat.ASK,
    val enableBlobDownloadInterception: Boolean = false,
    val blobInterceptScope: BlobInterceptScopeCompat = BlobInterceptScopeCompat.PLATFORM_MEDIA,
    val blobInterceptThresholdMb: Int = 2,
    val enablePrintBridge: Boolean = false,
    val enableMediaSession: Boolean = false,
    val backgroundMediaPlayback: Boolean = true,
    val primeUserActivation: Boolean = false,
    val primeUserActivationMode: PrimeUserActivationModeCompat = PrimeUserActivationModeCompat.RELOAD_AWAY_FROM_DEFAULT_PORT,
    val primeUserActivationTiming: PrimeUserActivationTimingCompat = PrimeUserActivationTimingCompat.ON_PAGE_LOAD,
    val failoverEnabled: Boolean = false,
    val failoverUrls: List<String> = emptyList(),
    val failoverTriggers: FailoverTriggersCompat = FailoverTriggersCompat(),
    val failoverTimeoutSeconds: Int = 10,
    val fullscreenVideoOrientation: FullscreenVideoOrientationCompat = FullscreenVideoOrientationCompat.MATCH_VIDEO,
    val keepScreenOn: Boolean = false,
    val screenAwakeMode: ScreenAwakeModeCompat = ScreenAwakeModeCompat.ALWAYS,
    val screenAwakeTimeoutMinutes: Int = 30,
    val screenBrightness: Int = 50,
    val keyboardAdjustMode: KeyboardAdjustModeCompat = KeyboardAdjustModeCompat.PAN,
    val allowFileAccessFromFileURLs: Boolean = false,
    val allowUniversalAccessFromFileURLs: Boolean = false,
    val errorPageConfig: ErrorPageConfigCompat = ErrorPageConfigCompat.DEFAULT,
    val performanceOptimization: Boolean = true,
    // PWA offline
    val pwaOfflineEnabled: Boolean = false,
    val pwaOfflineStrategy: String = "CACHE_FIRST",
    // Static Asset Pack — local static asset cache
    val staticAssetPackEnabled: Boolean = false,
    val staticAssetPackMaxAgeDays: Int = 7,
    val staticAssetPackIncludeImages: Boolean = true,
    val staticAssetPackIncludeCdn: Boolean = true,
    val staticAssetPackMaxTotalSizeMb: Int = 200,
    val showFloatingBackButton: Boolean = false,
    val backButtonBehavior: String = "BACK_PAGE",
    val forwardVolumeKeys: Boolean = true,
    val consumeVolumeKeys: Boolean = false,
    val mediaAlbumName: String = "",
    val floatingWindowConfig: FloatingWindowConfig = FloatingWindowConfig(),
    // Proxy Configuration
    val proxyMode: String = "DISABLED",
    val proxyHost: String = "",
    val proxyPort: Int = 0,
    val proxyType: String = "HTTP",
    val pacUrl: String = "",
    val proxyBypassRules: List<String> = emptyList(),
    val proxyUsername: String = "",
    val proxyPassword: String = "",
    // Hosts Mapping (custom DNS)
    val hostsMappingEnabled: Boolean = false,
    val hostsMappings: List<HostsMappingCompat> = emptyList(),
    // TLS fingerprint customization
    val tlsFingerprintEnabled: Boolean = false,
    val tlsFingerprintTemplate: String = "MATCH_UA",
    val tlsFingerprintCustomCiphers: List<String> = emptyList(),
    // QUIC support flag
    val forceHttp3: Boolean = false,
    // Anti-capture protection
    val antiCapture: Boolean = false,
    // Custom DNS
    val dnsMode: String = "PLATFORM",
    val dnsConfig: DnsConfigCompat = DnsConfigCompat(),
) {
    // This replaces the toString the data class would otherwise generate, so it does not track the
    // constructor by itself. A property added, renamed or removed above must be edited into this
    // string by hand, or the output silently omits or misnames it. The entries follow constructor
    // declaration order in the same "name=value, " format the generated version uses. Only
    // toString is replaced: equals, hashCode, copy and the componentN functions are still
    // generated and always cover every constructor property. Nested values such as injectScripts,
    // nativeBridgeCapabilities, failoverTriggers, floatingWindowConfig, errorPageConfig and
    // dnsConfig are printed through their own toString, so their part of the text is shaped by
    // those types.
    override fun toString(): String =
        "WebViewConfig(javaScriptEnabled=$javaScriptEnabled, domStorageEnabled=$domStorageEnabled, allowFileAccess=$allowFileAccess, allowContentAccess=$allowContentAccess, cacheEnabled=$cacheEnabled, clearBrowsingDataOnLaunch=$clearBrowsingDataOnLaunch, clientCertificateAuthEnabled=$clientCertificateAuthEnabled, userAgent=$userAgent, userAgentMode=$userAgentMode, customUserAgent=$customUserAgent, desktopMode=$desktopMode, zoomEnabled=$zoomEnabled, swipeRefreshEnabled=$swipeRefreshEnabled, swipeRefreshZone=$swipeRefreshZone, overscrollEffectEnabled=$overscrollEffectEnabled, autoRefreshEnabled=$autoRefreshEnabled, autoRefreshIntervalSec=$autoRefreshIntervalSec, autoRefreshShowCountdown=$autoRefreshShowCountdown, fullscreenEnabled=$fullscreenEnabled, downloadEnabled=$downloadEnabled, downloadLocationMode=$downloadLocationMode, customDownloadDirUri=$customDownloadDirUri, openExternalLinks=$openExternalLinks, browserToolbarEnabled=$browserToolbarEnabled, toolbarShowTitle=$toolbarShowTitle, toolbarShowUrl=$toolbarShowUrl, toolbarShowBack=$toolbarShowBack, toolbarShowForward=$toolbarShowForward, toolbarShowRefresh=$toolbarShowRefresh, toolbarShowConsole=$toolbarShowConsole, toolbarShowFind=$toolbarShowFind, hideToolbar=$hideToolbar, showStatusBarInFullscreen=$showStatusBarInFullscreen, hideStatusBarInVideoFullscreen=$hideStatusBarInVideoFullscreen, showNavigationBarInFullscreen=$showNavigationBarInFullscreen, displayCutoutMode=$displayCutoutMode, showToolbarInFullscreen=$showToolbarInFullscreen, fullscreenContentPaddingDp=$fullscreenContentPaddingDp, fullscreenContentPaddingTopDp=$fullscreenContentPaddingTopDp, fullscreenContentPaddingBottomDp=$fullscreenContentPaddingBottomDp, fullscreenContentPaddingStartDp=$fullscreenContentPaddingStartDp, fullscreenContentPaddingEndDp=$fullscreenContentPaddingEndDp, landscapeMode=$landscapeMode, orientationMode=$orientationMode, injectScripts=$injectScripts, statusBarColorMode=$statusBarColorMode, statusBarColor=$statusBarColor, statusBarDarkIcons=$statusBarDarkIcons, statusBarBackgroundType=$statusBarBackgroundType, statusBarBackgroundImage=$statusBarBackgroundImage, statusBarBackgroundAlpha=$statusBarBackgroundAlpha, statusBarHeightDp=$statusBarHeightDp, statusBarColorModeDark=$statusBarColorModeDark, statusBarColorDark=$statusBarColorDark, statusBarDarkIconsDark=$statusBarDarkIconsDark, statusBarBackgroundTypeDark=$statusBarBackgroundTypeDark, statusBarBackgroundImageDark=$statusBarBackgroundImageDark, statusBarBackgroundAlphaDark=$statusBarBackgroundAlphaDark, followSystemDarkMode=$followSystemDarkMode, longPressMenuEnabled=$longPressMenuEnabled, longPressMenuStyle=$longPressMenuStyle, longPressHapticOnActionOnly=$longPressHapticOnActionOnly, popupBlockerEnabled=$popupBlockerEnabled, popupBlockerToggleEnabled=$popupBlockerToggleEnabled, initialScale=$initialScale, pageZoomPercent=$pageZoomPercent, viewportMode=$viewportMode, customViewportWidth=$customViewportWidth, newWindowBehavior=$newWindowBehavior, enablePaymentSchemes=$enablePaymentSchemes, enableAppReturn=$enableAppReturn, customAppReturnSchemes=$customAppReturnSchemes, enableShareBridge=$enableShareBridge, receiveShareImages=$receiveShareImages, receiveShareText=$receiveShareText, openWithEnabled=$openWithEnabled, shareDeliveryMode=$shareDeliveryMode, sharePromptBeforeUse=$sharePromptBeforeUse, shareShowReceivedToast=$shareShowReceivedToast, enableZoomPolyfill=$enableZoomPolyfill, enableCrossOriginIsolation=$enableCrossOriginIsolation, hideUrlPreview=$hideUrlPreview, decodeBase64DeepLinks=$decodeBase64DeepLinks, decodeBase64Mode=$decodeBase64Mode, javaScriptCanOpenWindows=$javaScriptCanOpenWindows, jsOpenWindowsPolicy=$jsOpenWindowsPolicy, mediaAutoplayEnabled=$mediaAutoplayEnabled, mediaAutoplayScope=$mediaAutoplayScope, enableImageRepair=$enableImageRepair, enableScrollMemory=$enableScrollMemory, enableBackStatePreservation=$enableBackStatePreservation, enableKernelDisguise=$enableKernelDisguise, kernelDisguiseLevel=$kernelDisguiseLevel, kernelFlavor=$kernelFlavor, enableCloudflareCompat=$enableCloudflareCompat, cloudflareCompatMode=$cloudflareCompatMode, allowMixedContent=$allowMixedContent, mixedContentMode=$mixedContentMode, enablePrivateNetworkBridge=$enablePrivateNetworkBridge, privateNetworkScope=$privateNetworkScope, enableCorsBypass=$enableCorsBypass, acceptThirdPartyCookies=$acceptThirdPartyCookies, thirdPartyCookieMode=$thirdPartyCookieMode, databaseEnabled=$databaseEnabled, enableCookiePersistence=$enableCookiePersistence, enableClipboardPolyfill=$enableClipboardPolyfill, enableNotificationPolyfill=$enableNotificationPolyfill, enableOrientationPolyfill=$enableOrientationPolyfill, enableCompatPolyfills=$enableCompatPolyfills, enableNativeBridge=$enableNativeBridge, nativeBridgeCapabilities=$nativeBridgeCapabilities, geolocationEnabled=$geolocationEnabled, geolocationAccuracy=$geolocationAccuracy, geolocationPolicy=$geolocationPolicy, enableBlobDownloadInterception=$enableBlobDownloadInterception, blobInterceptScope=$blobInterceptScope, blobInterceptThresholdMb=$blobInterceptThresholdMb, enablePrintBridge=$enablePrintBridge, enableMediaSession=$enableMediaSession, backgroundMediaPlayback=$backgroundMediaPlayback, primeUserActivation=$primeUserActivation, primeUserActivationMode=$primeUserActivationMode, primeUserActivationTiming=$primeUserActivationTiming, failoverEnabled=$failoverEnabled, failoverUrls=$failoverUrls, failoverTriggers=$failoverTriggers, failoverTimeoutSeconds=$failoverTimeoutSeconds, fullscreenVideoOrientation=$fullscreenVideoOrientation, keepScreenOn=$keepScreenOn, screenAwakeMode=$screenAwakeMode, screenAwakeTimeoutMinutes=$screenAwakeTimeoutMinutes, screenBrightness=$screenBrightness, keyboardAdjustMode=$keyboardAdjustMode, allowFileAccessFromFileURLs=$allowFileAccessFromFileURLs, allowUniversalAccessFromFileURLs=$allowUniversalAccessFromFileURLs, errorPageConfig=$errorPageConfig, performanceOptimization=$performanceOptimization, pwaOfflineEnabled=$pwaOfflineEnabled, pwaOfflineStrategy=$pwaOfflineStrategy, staticAssetPackEnabled=$staticAssetPackEnabled, staticAssetPackMaxAgeDays=$staticAssetPackMaxAgeDays, staticAssetPackIncludeImages=$staticAssetPackIncludeImages, staticAssetPackIncludeCdn=$staticAssetPackIncludeCdn, staticAssetPackMaxTotalSizeMb=$staticAssetPackMaxTotalSizeMb, showFloatingBackButton=$showFloatingBackButton, backButtonBehavior=$backButtonBehavior, forwardVolumeKeys=$forwardVolumeKeys, consumeVolumeKeys=$consumeVolumeKeys, mediaAlbumName=$mediaAlbumName, floatingWindowConfig=$floatingWindowConfig, proxyMode=$proxyMode, proxyHost=$proxyHost, proxyPort=$proxyPort, proxyType=$proxyType, pacUrl=$pacUrl, proxyBypassRules=$proxyBypassRules, proxyUsername=$proxyUsername, proxyPassword=$proxyPassword, hostsMappingEnabled=$hostsMappingEnabled, hostsMappings=$hostsMappings, tlsFingerprintEnabled=$tlsFingerprintEnabled, tlsFingerprintTemplate=$tlsFingerprintTemplate, tlsFingerprintCustomCiphers=$tlsFingerprintCustomCiphers, forceHttp3=$forceHttp3, antiCapture=$antiCapture, dnsMode=$dnsMode, dnsConfig=$dnsConfig)"
}
