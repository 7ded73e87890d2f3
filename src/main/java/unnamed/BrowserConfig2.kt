package unnamed

/**
 * Every parameter has a default, so BrowserConfig2() is a complete configuration, and callers can
 * change single settings through copy() with named arguments. Parameter order is part of the API:
 * the generated componentN functions and any positional constructor calls follow it, so inserting
 * or reordering a parameter silently shifts what positional callers and destructuring receive. The
 * generated equals and hashCode cover every property. For the List properties this means
 * element-by-element comparison, so two configs with equal contents compare equal even if they
 * hold different list instances. Several settings are plain Strings rather than enums
 * (backButtonBehavior, pwaOfflineStrategy, proxyMode, proxyType, tlsFingerprintTemplate, dnsMode),
 * so the type system accepts any text for them. Nullable fields such as the per-side fullscreen
 * padding values and statusBarDarkIcons keep null as its own state, separate from 0 or false.
 */
data class BrowserConfig2(
    val javaScriptEnabled: Boolean = true,
    val domStorageEnabled: Boolean = true,
    val allowFileAccess: Boolean = false,
    val allowContentAccess: Boolean = true,
    val cacheEnabled: Boolean = true,
    val clearBrowsingDataOnLaunch: Boolean = false,
    val clientCertificateAuthEnabled: Boolean = false,
    val userAgent: String? = null,
    val userAgentMode: UserAgentMode = UserAgentMode.DEFAULT,
    val customUserAgent: String? = null,
    val desktopMode: Boolean = false,
    val zoomEnabled: Boolean = true,
    val swipeRefreshEnabled: Boolean = true,
    val swipeRefreshZone: SwipeRefreshZone = SwipeRefreshZone.TOP_EDGE,
    val overscrollEffectEnabled: Boolean = true,
    val autoRefreshEnabled: Boolean = false,
    val autoRefreshIntervalSec: Int = 60,
    val autoRefreshShowCountdown: Boolean = true,
    val fullscreenEnabled: Boolean = true,
    val downloadEnabled: Boolean = true,
    val downloadLocationMode: DownloadLocationMode = DownloadLocationMode.SYSTEM_DOWNLOAD,
    val customDownloadDirUri: String = "",
    val openExternalLinks: Boolean = false,
    val browserToolbarEnabled: Boolean = false,
    val toolbarShowTitle: Boolean = true,
    val toolbarShowUrl: Boolean = true,
    val toolbarShowBack: Boolean = true,
    val toolbarShowForward: Boolean = true,
    val toolbarShowRefresh: Boolean = true,
    val toolbarShowConsole: Boolean = true,
    val toolbarShowFind: Boolean = true,
    val hideToolbar: Boolean = false,
    val showStatusBarInFullscreen: Boolean = false,
    val hideStatusBarInVideoFullscreen: Boolean = true,
    val showNavigationBarInFullscreen: Boolean = false,
    val displayCutoutMode: DisplayCutoutMode = DisplayCutoutMode.SHORT_EDGES,
    val showToolbarInFullscreen: Boolean = false,
    val fullscreenContentPaddingDp: Int = 0,
    val fullscreenContentPaddingTopDp: Int? = null,
    val fullscreenContentPaddingBottomDp: Int? = null,
    val fullscreenContentPaddingStartDp: Int? = null,
    val fullscreenContentPaddingEndDp: Int? = null,
    val landscapeMode: Boolean = false,
    val orientationMode: OrientationMode = OrientationMode.PORTRAIT,
    val injectScripts: List<InjectScript> = emptyList(),
    val statusBarColorMode: StatusBarColorMode = StatusBarColorMode.TRANSPARENT,
    val statusBarColor: String? = null,
    val statusBarDarkIcons: Boolean? = null,
    val statusBarBackgroundType: StatusBarBackgroundType = StatusBarBackgroundType.COLOR,
    val statusBarBackgroundImage: String? = null,
    val statusBarBackgroundAlpha: Float = 1.0f,
    val statusBarHeightDp: Int = -1,
    val statusBarColorModeDark: StatusBarColorMode = StatusBarColorMode.TRANSPARENT,
    val statusBarColorDark: String? = null,
    val statusBarDarkIconsDark: Boolean? = null,
    val statusBarBackgroundTypeDark: StatusBarBackgroundType = StatusBarBackgroundType.COLOR,
    val statusBarBackgroundImageDark: String? = null,
    val statusBarBackgroundAlphaDark: Float = 1.0f,
    val followSystemDarkMode: Boolean = false,
    // ----- Long press menu -----
    val longPressMenuEnabled: Boolean = false,
    val longPressMenuStyle: LongPressMenuStyle = LongPressMenuStyle.DISABLED,
    val longPressHapticOnActionOnly: Boolean = false,
    // ----- Popup blocker -----
    val popupBlockerEnabled: Boolean = false,
    val popupBlockerToggleEnabled: Boolean = false,
    // ----- Viewport / rendering -----
    val initialScale: Int = 0,
    val pageZoomPercent: Int = 100,
    val viewportMode: ViewportMode = ViewportMode.DEFAULT,
    val customViewportWidth: Int = 0,
    // ----- Popup/new-window behavior -----
    val newWindowBehavior: NewWindowBehavior = NewWindowBehavior.SAME_WINDOW,
    // ----- App return & payment -----
    val enablePaymentSchemes: Boolean = true,
    val enableAppReturn: Boolean = true,
    val customAppReturnSchemes: List<String> = emptyList(),
    // ----- Share / openWith receive -----
    val enableShareBridge: Boolean = true,
    val receiveShareImages: Boolean = false,
    val receiveShareText: Boolean = false,
    val openWithEnabled: Boolean = false,
    val shareDeliveryMode: ShareDeliveryMode = ShareDeliveryMode.BOTH,
    val sharePromptBeforeUse: Boolean = true,
    val shareShowReceivedToast: Boolean = true,
    // ----- Zoom fallback / rendering helpers -----
    val enableZoomPolyfill: Boolean = true,
    val enableCrossOriginIsolation: Boolean = false,
    // ----- URL preview & deep link -----
    val hideUrlPreview: Boolean = false,
    val decodeBase64DeepLinks: Boolean = true,
    // ----- Deep-link scan control -----
    val decodeBase64Mode: DecodeBase64Mode = DecodeBase64Mode.GESTURE_ONLY,
    // ----- JS popup / window.open control -----
    val javaScriptCanOpenWindows: Boolean = true,
    val jsOpenWindowsPolicy: JsOpenWindowsPolicy = JsOpenWindowsPolicy.ALLOW,
    // ----- Media autoplay -----
    val mediaAutoplayEnabled: Boolean = false,
    val mediaAutoplayScope: MediaAutoplayScope = MediaAutoplayScope.VIDEO_ONLY,
    // ----- Image repair & recovery -----
    val enableImageRepair: Boolean = true,
    val enableScrollMemory: Boolean = true,
    val enableBackStatePreservation: Boolean = true,
    // ----- WebView kernel disguise -----
    val enableKernelDisguise: Boolean = false,
    val kernelDisguiseLevel: KernelDisguiseLevel = KernelDisguiseLevel.STANDARD,
    // 内核伪装 UA 模板
    val kernelFlavor: KernelFlavor = KernelFlavor.SYSTEM_DEFAULT,
    val enableCloudflareCompat: Boolean = true,
    val cloudflareCompatMode: CloudflareCompatMode = CloudflareCompatMode.AUTO_DETECT,
    val allowMixedContent: Boolean = false,
    val mixedContentMode: MixedContentMode = MixedContentMode.COMPATIBILITY,
    val enablePrivateNetworkBridge: Boolean = true,
    val privateNetworkScope: AccessMode = AccessMode.LOCAL_ONLY,
    val enableCorsBypass: Boolean = true,
    val acceptThirdPartyCookies: Boolean = false,
    val thirdPartyCookieMode: ThirdPartyCookieMode = ThirdPartyCookieMode.SAME_SITE_LAX,
    val databaseEnabled: Boolean = true,
    val enableCookiePersistence: Boolean = true,
    val enableClipboardPolyfill: Boolean = true,
    val enableNotificationPolyfill: Boolean = false,
    // 兼容 polyfill 包（Orientation）+ NativeBridge
    val enableOrientationPolyfill: Boolean = true,
    val enableCompatPolyfills: Boolean = true,
    val enableNativeBridge: Boolean = true,
    val nativeBridgeCapabilities: NativeBridgeCapabilities = NativeBridgeCapabilities(),
    val geolocationEnabled: Boolean = false,
    val geolocationAccuracy: Precision = Precision.FINE,
    val geolocationPolicy: GeolocationPolicy = GeolocationPolicy.ALWAYS_ASK,
    // blob: download interception
    val enableBlobDownloadInterception: Boolean = true,
    val blobInterceptScope: BlobInterceptScope = BlobInterceptScope.ALL,
    // （默认 5 MiB）
    val blobInterceptThresholdMb: Int = 5,
    // window.print() override
    val enablePrintBridge: Boolean = true,
    // MediaSession API polyfill
    val enableMediaSession: Boolean = true,
    val backgroundMediaPlayback: Boolean = false,
    val primeUserActivation: Boolean = true,
    val primeUserActivationMode: PrimeUserActivationMode = PrimeUserActivationMode.SYNTHETIC_TAP,
    val primeUserActivationTiming: PrimeUserActivationTiming = PrimeUserActivationTiming.ON_PAGE_FINISHED,
    val failoverEnabled: Boolean = false,
    val failoverUrls: List<String> = emptyList(),
    val failoverTriggers: FailoverTriggers = FailoverTriggers(),
    val failoverTimeoutSeconds: Int = 15,
    val fullscreenVideoOrientation: FullscreenVideoOrientation =
        FullscreenVideoOrientation.AUTO_SENSOR_LANDSCAPE,
    val keepScreenOn: Boolean = false,
    val screenAwakeMode: ScreenAwakeMode = ScreenAwakeMode.OFF,
    val screenAwakeTimeoutMinutes: Int = 30,
    val screenBrightness: Int = -1,
    val keyboardAdjustMode: KeyboardAdjustMode = KeyboardAdjustMode.RESIZE,
    val allowFileAccessFromFileURLs: Boolean = false,
    val allowUniversalAccessFromFileURLs: Boolean = false,
    // Custom offline error page
    val errorPageConfig: ErrorPageConfig = ErrorPageConfig(),
    // Performance & offline
    val performanceOptimization: Boolean = false,
    val pwaOfflineEnabled: Boolean = false,
    val pwaOfflineStrategy: String = "NETWORK_FIRST",
    // Static asset pack
    val staticAssetPackEnabled: Boolean = false,
    val staticAssetPackMaxAgeDays: Int = 30,
    val staticAssetPackIncludeImages: Boolean = false,
    val staticAssetPackIncludeCdn: Boolean = true,
    val staticAssetPackMaxTotalSizeMb: Int = 50,
    val showFloatingBackButton: Boolean = false,
    // One of the BACK_* values
    val backButtonBehavior: String = "GO_BACK",
    val forwardVolumeKeys: Boolean = false,
    val consumeVolumeKeys: Boolean = false,
    val mediaAlbumName: String = "",
    val floatingWindowConfig: FloatingWindowConfig2 = FloatingWindowConfig2(),
    val proxyMode: String = "NONE",
    val proxyHost: String = "",
    val proxyPort: Int = 0,
    val proxyType: String = "HTTP",
    val pacUrl: String = "",
    val proxyBypassRules: List<String> = emptyList(),
    val proxyUsername: String = "",
    val proxyPassword: String = "",
    val hostsMappingEnabled: Boolean = false,
    val hostsMappings: List<HostsMapping> = emptyList(),
    val tlsFingerprintEnabled: Boolean = false,
    val tlsFingerprintTemplate: String = "CHROME_131",
    val tlsFingerprintCustomCiphers: List<String> = emptyList(),
    val forceHttp3: Boolean = false,
    val antiCapture: Boolean = false,
    val dnsMode: String = "SYSTEM",
    val dnsConfig: DnsConfig = DnsConfig(),
) {
    // These are const vals, so the compiler inlines their values into each use site. Code compiled
    // against an old value keeps that old text until it is rebuilt. Values already stored as
    // strings are matched by text, so renaming a value leaves existing data out of step with the
    // constants.
    companion object {
        /**
         * 返回键行为的取值（见 [backButtonBehavior]）。
         *
         * 默认 [BACK_GO_BACK]。
         */
        const val BACK_EXIT = "EXIT"
        /**
         * The default of backButtonBehavior is written as the literal "GO_BACK", not as this
         * constant. The two must be kept equal by hand, or the default will stop matching any
         * BACK_* value.
         */
        const val BACK_GO_BACK = "GO_BACK"
        const val BACK_JS = "JS"
        /**
         * "GO_BACK_EXIT" begins with "GO_BACK". Test backButtonBehavior with exact equality;
         * startsWith or contains would treat this value as BACK_GO_BACK.
         */
        const val BACK_GO_BACK_EXIT = "GO_BACK_EXIT"
    }
}
