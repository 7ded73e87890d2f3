/*
 * Holds one immutable snapshot of browser and WebView settings as a data class whose constructor
 * defaults describe a fresh configuration. Callers read its properties directly or through a few
 * computed getters. Each per-side fullscreen padding resolves a null side to the shared padding,
 * and the two share-receive flags combine into receive and delivery checks. Changing a setting
 * means building a new instance, either with the data class copy or with withSettings, which
 * passes each value positionally in constructor order. A hand-written equals compares each
 * constructor property, while hashCode stays the generated one. The companion supplies string
 * constants, and GO_BACK is backButtonBehavior's default.
 */
package unnamed

/**
 * Every property is a val, so no reference changes after construction. A caller who passes only
 * some named arguments gets these defaults for the rest. For example, BrowserConfig2(desktopMode =
 * true) still has javaScriptEnabled true, allowFileAccess false and pageZoomPercent 100. Several
 * settings are plain Strings rather than enums: proxyMode, dnsMode, pwaOfflineStrategy,
 * tlsFingerprintTemplate and backButtonBehavior. Nothing here checks them, so a misspelled value
 * is stored as is. Nullable fields such as userAgent, statusBarColor, statusBarDarkIcons and the
 * four per-side paddings use null to mean not set. The padding getters below depend on that.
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
    val geolocationAccuracy: GeolocationAccuracy = GeolocationAccuracy.FINE,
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
    val backButtonBehavior: String = BACK_GO_BACK,
    val forwardVolumeKeys: Boolean = false,
    val consumeVolumeKeys: Boolean = false,
    val mediaAlbumName: String = "",
    val floatingWindowConfig: FloatingWindowConfig = FloatingWindowConfig(),
    val proxyMode: String = "NONE",
    val proxyHost: String = "",
    val proxyPort: Int = 0,
    // Free-form text, not an enum: this class enforces no set of allowed proxy types.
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
    // Each side's padding falls back to the shared fullscreen padding when unset.
    val fullscreenPaddingBottomDpOrDefault: Int
        get() = fullscreenContentPaddingBottomDp ?: fullscreenContentPaddingDp

    // Only null falls back to the shared padding; an explicit 0 is kept. With
    // fullscreenContentPaddingDp = 16, End = null reads 16, End = 0 reads 0 and End = 4 reads 4.
    // To clear a side override, store null rather than 0, or the side stays pinned at 0 when the
    // shared padding later changes. These getters are computed on each read and are not
    // constructor properties, so equals never sees them. With a shared 16, one config with End =
    // null and another with End = 16 read the same here, yet compare unequal.
    val fullscreenPaddingEndDpOrDefault: Int
        get() = fullscreenContentPaddingEndDp ?: fullscreenContentPaddingDp

    // On a default config all four side values are null and the shared padding is 0, so every side
    // reads 0. Nothing clamps or validates the result. A shared value of -8 with Start null reads
    // -8, and a negative Start override is returned unchanged. The getter reads only fields that
    // cannot change on this instance, so repeated reads on one config always agree.
    val fullscreenPaddingStartDpOrDefault: Int
        get() = fullscreenContentPaddingStartDp ?: fullscreenContentPaddingDp

    // withSettings defaults its four side arguments to this instance's raw side values, not to
    // these resolved values. A call that omits them therefore keeps null sides null, and those
    // sides go on following whatever fullscreenContentPaddingDp the call passes. Example: the
    // current config has Top = null and shared 8. After withSettings(...,
    // fullscreenContentPaddingDp = 20, ...) without a Top argument, the new config reads Top as
    // 20, not 8. A side set to a number, say 4, stays 4 whatever shared value is passed.
    val fullscreenPaddingTopDpOrDefault: Int
        get() = fullscreenContentPaddingTopDp ?: fullscreenContentPaddingDp

    // This is false whenever isShareReceiveEnabled is false, whatever shareDeliveryMode holds.
    // It is true only when receiving is on and the mode is anything other than
    // FILE_CHOOSER_PREFILL. So it is not a plain negation of the prefill mode: a disabled receiver
    // also reads as false here.
    val isShareDeliveryNotPrefill: Boolean
        get() = isShareReceiveEnabled && shareDeliveryMode != ShareDeliveryMode.FILE_CHOOSER_PREFILL

    // This equals is written out rather than left to the data class, yet it compares the same set
    // of values. It has one clause per constructor property, in constructor order, and no derived
    // getter. hashCode is not overridden in this class, so the generated hashCode hashes each
    // constructor property. If a new property is added to the constructor but not here, two
    // configs differing only in it would compare equal while hashing differently. Nested values
    // are compared through their own equals: the lists, NativeBridgeCapabilities,
    // FailoverTriggers, ErrorPageConfig, FloatingWindowConfig and DnsConfig.
    override fun equals(other: Any?): Boolean {
        // Comparing an instance with itself returns after one reference check instead of walking
        // well over a hundred clauses. The answer is the same one the full chain would give,
        // because every clause below is reflexive, including the two float comparisons.
        if (this === other) return true
        // A data class is final, so passing this check means the other object is exactly a
        // BrowserConfig2. Null and any other type, including a wrapper that holds a config, return
        // false here. So equality stays symmetric: b.equals(a) reaches the same clauses as
        // a.equals(b).
        if (other !is BrowserConfig2) return false

        // The && chain stops at the first differing property, so two configs that differ early
        // return quickly. The two Float alphas use compareTo(...) == 0 instead of ==. For a Float
        // this follows Float.compare, under which NaN equals NaN and 0.0f differs from -0.0f.
        // Those are the same rules the generated hashCode follows through the float's bit pattern,
        // so equal configs keep equal hashes. Example: alpha 1.0f against 1.0f gives 0 and stays
        // equal, while 1.0f against 0.5f gives a positive result and the chain ends false.
        return javaScriptEnabled == other.javaScriptEnabled &&
            domStorageEnabled == other.domStorageEnabled &&
            allowFileAccess == other.allowFileAccess &&
            allowContentAccess == other.allowContentAccess &&
            cacheEnabled == other.cacheEnabled &&
            clearBrowsingDataOnLaunch == other.clearBrowsingDataOnLaunch &&
            clientCertificateAuthEnabled == other.clientCertificateAuthEnabled &&
            userAgent == other.userAgent &&
            userAgentMode == other.userAgentMode &&
            customUserAgent == other.customUserAgent &&
            desktopMode == other.desktopMode &&
            zoomEnabled == other.zoomEnabled &&
            swipeRefreshEnabled == other.swipeRefreshEnabled &&
            swipeRefreshZone == other.swipeRefreshZone &&
            overscrollEffectEnabled == other.overscrollEffectEnabled &&
            autoRefreshEnabled == other.autoRefreshEnabled &&
            autoRefreshIntervalSec == other.autoRefreshIntervalSec &&
            autoRefreshShowCountdown == other.autoRefreshShowCountdown &&
            fullscreenEnabled == other.fullscreenEnabled &&
            downloadEnabled == other.downloadEnabled &&
            downloadLocationMode == other.downloadLocationMode &&
            customDownloadDirUri == other.customDownloadDirUri &&
            openExternalLinks == other.openExternalLinks &&
            browserToolbarEnabled == other.browserToolbarEnabled &&
            toolbarShowTitle == other.toolbarShowTitle &&
            toolbarShowUrl == other.toolbarShowUrl &&
            toolbarShowBack == other.toolbarShowBack &&
            toolbarShowForward == other.toolbarShowForward &&
            toolbarShowRefresh == other.toolbarShowRefresh &&
            toolbarShowConsole == other.toolbarShowConsole &&
            toolbarShowFind == other.toolbarShowFind &&
            hideToolbar == other.hideToolbar &&
            showStatusBarInFullscreen == other.showStatusBarInFullscreen &&
            hideStatusBarInVideoFullscreen == other.hideStatusBarInVideoFullscreen &&
            showNavigationBarInFullscreen == other.showNavigationBarInFullscreen &&
            displayCutoutMode == other.displayCutoutMode &&
            showToolbarInFullscreen == other.showToolbarInFullscreen &&
            fullscreenContentPaddingDp == other.fullscreenContentPaddingDp &&
            fullscreenContentPaddingTopDp == other.fullscreenContentPaddingTopDp &&
            fullscreenContentPaddingBottomDp == other.fullscreenContentPaddingBottomDp &&
            fullscreenContentPaddingStartDp == other.fullscreenContentPaddingStartDp &&
            fullscreenContentPaddingEndDp == other.fullscreenContentPaddingEndDp &&
            landscapeMode == other.landscapeMode &&
            orientationMode == other.orientationMode &&
            injectScripts == other.injectScripts &&
            statusBarColorMode == other.statusBarColorMode &&
            statusBarColor == other.statusBarColor &&
            statusBarDarkIcons == other.statusBarDarkIcons &&
            statusBarBackgroundType == other.statusBarBackgroundType &&
            statusBarBackgroundImage == other.statusBarBackgroundImage &&
            statusBarBackgroundAlpha.compareTo(other.statusBarBackgroundAlpha) == 0 &&
            statusBarHeightDp == other.statusBarHeightDp &&
            statusBarColorModeDark == other.statusBarColorModeDark &&
            statusBarColorDark == other.statusBarColorDark &&
            statusBarDarkIconsDark == other.statusBarDarkIconsDark &&
            statusBarBackgroundTypeDark == other.statusBarBackgroundTypeDark &&
            statusBarBackgroundImageDark == other.statusBarBackgroundImageDark &&
            statusBarBackgroundAlphaDark.compareTo(other.statusBarBackgroundAlphaDark) == 0 &&
            followSystemDarkMode == other.followSystemDarkMode &&
            longPressMenuEnabled == other.longPressMenuEnabled &&
            longPressMenuStyle == other.longPressMenuStyle &&
            longPressHapticOnActionOnly == other.longPressHapticOnActionOnly &&
            popupBlockerEnabled == other.popupBlockerEnabled &&
            popupBlockerToggleEnabled == other.popupBlockerToggleEnabled &&
            initialScale == other.initialScale &&
            pageZoomPercent == other.pageZoomPercent &&
            viewportMode == other.viewportMode &&
            customViewportWidth == other.customViewportWidth &&
            newWindowBehavior == other.newWindowBehavior &&
            enablePaymentSchemes == other.enablePaymentSchemes &&
            enableAppReturn == other.enableAppReturn &&
            customAppReturnSchemes == other.customAppReturnSchemes &&
            enableShareBridge == other.enableShareBridge &&
            receiveShareImages == other.receiveShareImages &&
            receiveShareText == other.receiveShareText &&
            openWithEnabled == other.openWithEnabled &&
            shareDeliveryMode == other.shareDeliveryMode &&
            sharePromptBeforeUse == other.sharePromptBeforeUse &&
            shareShowReceivedToast == other.shareShowReceivedToast &&
            enableZoomPolyfill == other.enableZoomPolyfill &&
            enableCrossOriginIsolation == other.enableCrossOriginIsolation &&
            hideUrlPreview == other.hideUrlPreview &&
            decodeBase64DeepLinks == other.decodeBase64DeepLinks &&
            decodeBase64Mode == other.decodeBase64Mode &&
            javaScriptCanOpenWindows == other.javaScriptCanOpenWindows &&
            jsOpenWindowsPolicy == other.jsOpenWindowsPolicy &&
            mediaAutoplayEnabled == other.mediaAutoplayEnabled &&
            mediaAutoplayScope == other.mediaAutoplayScope &&
            enableImageRepair == other.enableImageRepair &&
            enableScrollMemory == other.enableScrollMemory &&
            enableBackStatePreservation == other.enableBackStatePreservation &&
            enableKernelDisguise == other.enableKernelDisguise &&
            kernelDisguiseLevel == other.kernelDisguiseLevel &&
            kernelFlavor == other.kernelFlavor &&
            enableCloudflareCompat == other.enableCloudflareCompat &&
            cloudflareCompatMode == other.cloudflareCompatMode &&
            allowMixedContent == other.allowMixedContent &&
            mixedContentMode == other.mixedContentMode &&
            enablePrivateNetworkBridge == other.enablePrivateNetworkBridge &&
            privateNetworkScope == other.privateNetworkScope &&
            enableCorsBypass == other.enableCorsBypass &&
            acceptThirdPartyCookies == other.acceptThirdPartyCookies &&
            thirdPartyCookieMode == other.thirdPartyCookieMode &&
            databaseEnabled == other.databaseEnabled &&
            enableCookiePersistence == other.enableCookiePersistence &&
            enableClipboardPolyfill == other.enableClipboardPolyfill &&
            enableNotificationPolyfill == other.enableNotificationPolyfill &&
            enableOrientationPolyfill == other.enableOrientationPolyfill &&
            enableCompatPolyfills == other.enableCompatPolyfills &&
            enableNativeBridge == other.enableNativeBridge &&
            nativeBridgeCapabilities == other.nativeBridgeCapabilities &&
            geolocationEnabled == other.geolocationEnabled &&
            geolocationAccuracy == other.geolocationAccuracy &&
            geolocationPolicy == other.geolocationPolicy &&
            enableBlobDownloadInterception == other.enableBlobDownloadInterception &&
            blobInterceptScope == other.blobInterceptScope &&
            blobInterceptThresholdMb == other.blobInterceptThresholdMb &&
            enablePrintBridge == other.enablePrintBridge &&
            enableMediaSession == other.enableMediaSession &&
            backgroundMediaPlayback == other.backgroundMediaPlayback &&
            primeUserActivation == other.primeUserActivation &&
            primeUserActivationMode == other.primeUserActivationMode &&
            primeUserActivationTiming == other.primeUserActivationTiming &&
            failoverEnabled == other.failoverEnabled &&
            failoverUrls == other.failoverUrls &&
            failoverTriggers == other.failoverTriggers &&
            failoverTimeoutSeconds == other.failoverTimeoutSeconds &&
            fullscreenVideoOrientation == other.fullscreenVideoOrientation &&
            keepScreenOn == other.keepScreenOn &&
            screenAwakeMode == other.screenAwakeMode &&
            screenAwakeTimeoutMinutes == other.screenAwakeTimeoutMinutes &&
            screenBrightness == other.screenBrightness &&
            keyboardAdjustMode == other.keyboardAdjustMode &&
            allowFileAccessFromFileURLs == other.allowFileAccessFromFileURLs &&
            allowUniversalAccessFromFileURLs == other.allowUniversalAccessFromFileURLs &&
            errorPageConfig == other.errorPageConfig &&
            performanceOptimization == other.performanceOptimization &&
            pwaOfflineEnabled == other.pwaOfflineEnabled &&
            pwaOfflineStrategy == other.pwaOfflineStrategy &&
            staticAssetPackEnabled == other.staticAssetPackEnabled &&
            staticAssetPackMaxAgeDays == other.staticAssetPackMaxAgeDays &&
            staticAssetPackIncludeImages == other.staticAssetPackIncludeImages &&
            staticAssetPackIncludeCdn == other.staticAssetPackIncludeCdn &&
            staticAssetPackMaxTotalSizeMb == other.staticAssetPackMaxTotalSizeMb &&
            showFloatingBackButton == other.showFloatingBackButton &&
            backButtonBehavior == other.backButtonBehavior &&
            forwardVolumeKeys == other.forwardVolumeKeys &&
            consumeVolumeKeys == other.consumeVolumeKeys &&
            mediaAlbumName == other.mediaAlbumName &&
            floatingWindowConfig == other.floatingWindowConfig &&
            proxyMode == other.proxyMode &&
            proxyHost == other.proxyHost &&
            proxyPort == other.proxyPort &&
            proxyType == other.proxyType &&
            pacUrl == other.pacUrl &&
            proxyBypassRules == other.proxyBypassRules &&
            proxyUsername == other.proxyUsername &&
            proxyPassword == other.proxyPassword &&
            hostsMappingEnabled == other.hostsMappingEnabled &&
            hostsMappings == other.hostsMappings &&
            tlsFingerprintEnabled == other.tlsFingerprintEnabled &&
            tlsFingerprintTemplate == other.tlsFingerprintTemplate &&
            tlsFingerprintCustomCiphers == other.tlsFingerprintCustomCiphers &&
            forceHttp3 == other.forceHttp3 &&
            antiCapture == other.antiCapture &&
            dnsMode == other.dnsMode &&
            dnsConfig == other.dnsConfig
    }

    // 是否接收分享（图片或文本任一开启）
    val isShareReceiveEnabled: Boolean
        get() = receiveShareImages || receiveShareText

    // Builds a new instance by calling the constructor positionally, so each argument lands by
    // position, not by name. The argument list must stay in exactly the constructor's order. Long
    // runs of neighbouring Booleans, Ints and Strings share a type, so swapping two of them
    // compiles and silently moves a value to another setting. Only the four per-side paddings have
    // defaults, taken from this instance. Every other value must be passed, and the constructor's
    // own defaults are never used. Nothing is validated, and the receiver is left unchanged. A new
    // property needs a parameter, an argument at the same position, and an equals clause.
    fun withSettings(
        javaScriptEnabled: Boolean,
        domStorageEnabled: Boolean,
        allowFileAccess: Boolean,
        allowContentAccess: Boolean,
        cacheEnabled: Boolean,
        clearBrowsingDataOnLaunch: Boolean,
        clientCertificateAuthEnabled: Boolean,
        userAgent: String?,
        userAgentMode: UserAgentMode,
        customUserAgent: String?,
        desktopMode: Boolean,
        zoomEnabled: Boolean,
        swipeRefreshEnabled: Boolean,
        swipeRefreshZone: SwipeRefreshZone,
        overscrollEffectEnabled: Boolean,
        autoRefreshEnabled: Boolean,
        autoRefreshIntervalSec: Int,
        autoRefreshShowCountdown: Boolean,
        fullscreenEnabled: Boolean,
        downloadEnabled: Boolean,
        downloadLocationMode: DownloadLocationMode,
        customDownloadDirUri: String,
        openExternalLinks: Boolean,
        browserToolbarEnabled: Boolean,
        toolbarShowTitle: Boolean,
        toolbarShowUrl: Boolean,
        toolbarShowBack: Boolean,
        toolbarShowForward: Boolean,
        toolbarShowRefresh: Boolean,
        toolbarShowConsole: Boolean,
        toolbarShowFind: Boolean,
        hideToolbar: Boolean,
        showStatusBarInFullscreen: Boolean,
        hideStatusBarInVideoFullscreen: Boolean,
        showNavigationBarInFullscreen: Boolean,
        displayCutoutMode: DisplayCutoutMode,
        showToolbarInFullscreen: Boolean,
        fullscreenContentPaddingDp: Int,
        fullscreenContentPaddingTopDp: Int? = this.fullscreenContentPaddingTopDp,
        fullscreenContentPaddingBottomDp: Int? = this.fullscreenContentPaddingBottomDp,
        fullscreenContentPaddingStartDp: Int? = this.fullscreenContentPaddingStartDp,
        fullscreenContentPaddingEndDp: Int? = this.fullscreenContentPaddingEndDp,
        landscapeMode: Boolean,
        orientationMode: OrientationMode,
        injectScripts: List<InjectScript>,
        statusBarColorMode: StatusBarColorMode,
        statusBarColor: String?,
        statusBarDarkIcons: Boolean?,
        statusBarBackgroundType: StatusBarBackgroundType,
        statusBarBackgroundImage: String?,
        statusBarBackgroundAlpha: Float,
        statusBarHeightDp: Int,
        statusBarColorModeDark: StatusBarColorMode,
        statusBarColorDark: String?,
        statusBarDarkIconsDark: Boolean?,
        statusBarBackgroundTypeDark: StatusBarBackgroundType,
        statusBarBackgroundImageDark: String?,
        statusBarBackgroundAlphaDark: Float,
        followSystemDarkMode: Boolean,
        longPressMenuEnabled: Boolean,
        longPressMenuStyle: LongPressMenuStyle,
        longPressHapticOnActionOnly: Boolean,
        popupBlockerEnabled: Boolean,
        popupBlockerToggleEnabled: Boolean,
        initialScale: Int,
        pageZoomPercent: Int,
        viewportMode: ViewportMode,
        customViewportWidth: Int,
        newWindowBehavior: NewWindowBehavior,
        enablePaymentSchemes: Boolean,
        enableAppReturn: Boolean,
        customAppReturnSchemes: List<String>,
        enableShareBridge: Boolean,
        receiveShareImages: Boolean,
        receiveShareText: Boolean,
        openWithEnabled: Boolean,
        shareDeliveryMode: ShareDeliveryMode,
        sharePromptBeforeUse: Boolean,
        shareShowReceivedToast: Boolean,
        enableZoomPolyfill: Boolean,
        enableCrossOriginIsolation: Boolean,
        hideUrlPreview: Boolean,
        decodeBase64DeepLinks: Boolean,
        decodeBase64Mode: DecodeBase64Mode,
        javaScriptCanOpenWindows: Boolean,
        jsOpenWindowsPolicy: JsOpenWindowsPolicy,
        mediaAutoplayEnabled: Boolean,
        mediaAutoplayScope: MediaAutoplayScope,
        enableImageRepair: Boolean,
        enableScrollMemory: Boolean,
        enableBackStatePreservation: Boolean,
        enableKernelDisguise: Boolean,
        kernelDisguiseLevel: KernelDisguiseLevel,
        kernelFlavor: KernelFlavor,
        enableCloudflareCompat: Boolean,
        cloudflareCompatMode: CloudflareCompatMode,
        allowMixedContent: Boolean,
        mixedContentMode: MixedContentMode,
        enablePrivateNetworkBridge: Boolean,
        privateNetworkScope: AccessMode,
        enableCorsBypass: Boolean,
        acceptThirdPartyCookies: Boolean,
        thirdPartyCookieMode: ThirdPartyCookieMode,
        databaseEnabled: Boolean,
        enableCookiePersistence: Boolean,
        enableClipboardPolyfill: Boolean,
        enableNotificationPolyfill: Boolean,
        enableOrientationPolyfill: Boolean,
        enableCompatPolyfills: Boolean,
        enableNativeBridge: Boolean,
        nativeBridgeCapabilities: NativeBridgeCapabilities,
        geolocationEnabled: Boolean,
        geolocationAccuracy: GeolocationAccuracy,
        geolocationPolicy: GeolocationPolicy,
        enableBlobDownloadInterception: Boolean,
        blobInterceptScope: BlobInterceptScope,
        blobInterceptThresholdMb: Int,
        enablePrintBridge: Boolean,
        enableMediaSession: Boolean,
        backgroundMediaPlayback: Boolean,
        primeUserActivation: Boolean,
        primeUserActivationMode: PrimeUserActivationMode,
        primeUserActivationTiming: PrimeUserActivationTiming,
        failoverEnabled: Boolean,
        failoverUrls: List<String>,
        failoverTriggers: FailoverTriggers,
        failoverTimeoutSeconds: Int,
        fullscreenVideoOrientation: FullscreenVideoOrientation,
        keepScreenOn: Boolean,
        screenAwakeMode: ScreenAwakeMode,
        screenAwakeTimeoutMinutes: Int,
        screenBrightness: Int,
        keyboardAdjustMode: KeyboardAdjustMode,
        allowFileAccessFromFileURLs: Boolean,
        allowUniversalAccessFromFileURLs: Boolean,
        errorPageConfig: ErrorPageConfig,
        performanceOptimization: Boolean,
        pwaOfflineEnabled: Boolean,
        pwaOfflineStrategy: String,
        staticAssetPackEnabled: Boolean,
        staticAssetPackMaxAgeDays: Int,
        staticAssetPackIncludeImages: Boolean,
        staticAssetPackIncludeCdn: Boolean,
        staticAssetPackMaxTotalSizeMb: Int,
        showFloatingBackButton: Boolean,
        backButtonBehavior: String,
        forwardVolumeKeys: Boolean,
        consumeVolumeKeys: Boolean,
        mediaAlbumName: String,
        floatingWindowConfig: FloatingWindowConfig,
        proxyMode: String,
        proxyHost: String,
        proxyPort: Int,
        proxyType: String,
        pacUrl: String,
        proxyBypassRules: List<String>,
        proxyUsername: String,
        proxyPassword: String,
        hostsMappingEnabled: Boolean,
        hostsMappings: List<HostsMapping>,
        tlsFingerprintEnabled: Boolean,
        tlsFingerprintTemplate: String,
        tlsFingerprintCustomCiphers: List<String>,
        forceHttp3: Boolean,
        antiCapture: Boolean,
        dnsMode: String,
        dnsConfig: DnsConfig
    ) = BrowserConfig2(
        javaScriptEnabled,
        domStorageEnabled,
        allowFileAccess,
        allowContentAccess,
        cacheEnabled,
        clearBrowsingDataOnLaunch,
        clientCertificateAuthEnabled,
        userAgent,
        userAgentMode,
        customUserAgent,
        desktopMode,
        zoomEnabled,
        swipeRefreshEnabled,
        swipeRefreshZone,
        overscrollEffectEnabled,
        autoRefreshEnabled,
        autoRefreshIntervalSec,
        autoRefreshShowCountdown,
        fullscreenEnabled,
        downloadEnabled,
        downloadLocationMode,
        customDownloadDirUri,
        openExternalLinks,
        browserToolbarEnabled,
        toolbarShowTitle,
        toolbarShowUrl,
        toolbarShowBack,
        toolbarShowForward,
        toolbarShowRefresh,
        toolbarShowConsole,
        toolbarShowFind,
        hideToolbar,
        showStatusBarInFullscreen,
        hideStatusBarInVideoFullscreen,
        showNavigationBarInFullscreen,
        displayCutoutMode,
        showToolbarInFullscreen,
        fullscreenContentPaddingDp,
        fullscreenContentPaddingTopDp,
        fullscreenContentPaddingBottomDp,
        fullscreenContentPaddingStartDp,
        fullscreenContentPaddingEndDp,
        landscapeMode,
        orientationMode,
        injectScripts,
        statusBarColorMode,
        statusBarColor,
        statusBarDarkIcons,
        statusBarBackgroundType,
        statusBarBackgroundImage,
        statusBarBackgroundAlpha,
        statusBarHeightDp,
        statusBarColorModeDark,
        statusBarColorDark,
        statusBarDarkIconsDark,
        statusBarBackgroundTypeDark,
        statusBarBackgroundImageDark,
        statusBarBackgroundAlphaDark,
        followSystemDarkMode,
        longPressMenuEnabled,
        longPressMenuStyle,
        longPressHapticOnActionOnly,
        popupBlockerEnabled,
        popupBlockerToggleEnabled,
        initialScale,
        pageZoomPercent,
        viewportMode,
        customViewportWidth,
        newWindowBehavior,
        enablePaymentSchemes,
        enableAppReturn,
        customAppReturnSchemes,
        enableShareBridge,
        receiveShareImages,
        receiveShareText,
        openWithEnabled,
        shareDeliveryMode,
        sharePromptBeforeUse,
        shareShowReceivedToast,
        enableZoomPolyfill,
        enableCrossOriginIsolation,
        hideUrlPreview,
        decodeBase64DeepLinks,
        decodeBase64Mode,
        javaScriptCanOpenWindows,
        jsOpenWindowsPolicy,
        mediaAutoplayEnabled,
        mediaAutoplayScope,
        enableImageRepair,
        enableScrollMemory,
        enableBackStatePreservation,
        enableKernelDisguise,
        kernelDisguiseLevel,
        kernelFlavor,
        enableCloudflareCompat,
        cloudflareCompatMode,
        allowMixedContent,
        mixedContentMode,
        enablePrivateNetworkBridge,
        privateNetworkScope,
        enableCorsBypass,
        acceptThirdPartyCookies,
        thirdPartyCookieMode,
        databaseEnabled,
        enableCookiePersistence,
        enableClipboardPolyfill,
        enableNotificationPolyfill,
        enableOrientationPolyfill,
        enableCompatPolyfills,
        enableNativeBridge,
        nativeBridgeCapabilities,
        geolocationEnabled,
        geolocationAccuracy,
        geolocationPolicy,
        enableBlobDownloadInterception,
        blobInterceptScope,
        blobInterceptThresholdMb,
        enablePrintBridge,
        enableMediaSession,
        backgroundMediaPlayback,
        primeUserActivation,
        primeUserActivationMode,
        primeUserActivationTiming,
        failoverEnabled,
        failoverUrls,
        failoverTriggers,
        failoverTimeoutSeconds,
        fullscreenVideoOrientation,
        keepScreenOn,
        screenAwakeMode,
        screenAwakeTimeoutMinutes,
        screenBrightness,
        keyboardAdjustMode,
        allowFileAccessFromFileURLs,
        allowUniversalAccessFromFileURLs,
        errorPageConfig,
        performanceOptimization,
        pwaOfflineEnabled,
        pwaOfflineStrategy,
        staticAssetPackEnabled,
        staticAssetPackMaxAgeDays,
        staticAssetPackIncludeImages,
        staticAssetPackIncludeCdn,
        staticAssetPackMaxTotalSizeMb,
        showFloatingBackButton,
        backButtonBehavior,
        forwardVolumeKeys,
        consumeVolumeKeys,
        mediaAlbumName,
        floatingWindowConfig,
        proxyMode,
        proxyHost,
        proxyPort,
        proxyType,
        pacUrl,
        proxyBypassRules,
        proxyUsername,
        proxyPassword,
        hostsMappingEnabled,
        hostsMappings,
        tlsFingerprintEnabled,
        tlsFingerprintTemplate,
        tlsFingerprintCustomCiphers,
        forceHttp3,
        antiCapture,
        dnsMode,
        dnsConfig
    )

    // The companion holds compile-time String constants. A const val is inlined at each use site,
    // including backButtonBehavior's constructor default. Changing a constant's text therefore
    // changes what newly built configs store, but not the strings already held by existing
    // instances. backButtonBehavior is a free String, so nothing in this class rejects a value
    // outside these four. Any comparison against them is exact and case-sensitive: "go_back" does
    // not match BACK_GO_BACK, and neither does a value with surrounding spaces.
    companion object {
        /**
         * 返回键行为的取值（见 [backButtonBehavior]）。
         *
         * 默认 [BACK_GO_BACK]。
         */
        const val BACK_EXIT = "EXIT"
        // This is the only one of the four used inside this class, as the default of
        // backButtonBehavior. A config built without that argument, including BrowserConfig2(),
        // holds this value. withSettings does not fall back to it: callers there must pass a
        // behavior explicitly, even when they want this one. The four constants have distinct
        // texts, so any stored string equals at most one of them.
        const val BACK_GO_BACK = "GO_BACK"
        // Like the others, it is only a String tag, and this class attaches no behavior to it.
        // Because backButtonBehavior is a String rather than an enum, a when expression over it
        // needs an else branch. Changing this constant's text would leave strings already stored
        // in existing configs matching none of the four.
        const val BACK_JS = "JS"
        // Its text begins with the full text of BACK_GO_BACK and ends with the text of BACK_EXIT.
        // Any check on backButtonBehavior must therefore compare whole strings. A startsWith or
        // contains test for "GO_BACK" would also match this value, and an endsWith or contains
        // test for "EXIT" would match both BACK_EXIT and this constant.
        const val BACK_GO_BACK_EXIT = "GO_BACK_EXIT"
    }
}
