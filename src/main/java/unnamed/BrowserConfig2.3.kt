package unnamed

/**
 * As a data class, equality and copy() cover only the constructor fields. The derived getters
 * below are recomputed on every read from the current field values, so copy() needs no matching
 * update for them.
 */
data class BrowserConfig2(
    val javaScriptEnabled: Boolean,
    val domStorageEnabled: Boolean,
    val allowFileAccess: Boolean,
    val allowContentAccess: Boolean,
    val cacheEnabled: Boolean,
    val clearBrowsingDataOnLaunch: Boolean,
    val clientCertificateAuthEnabled: Boolean,
    val userAgent: String,
    val userAgentMode: UserAgentMode,
    val customUserAgent: String,
    val desktopMode: Boolean,
    val zoomEnabled: Boolean,
    val swipeRefreshEnabled: Boolean,
    val swipeRefreshZone: SwipeRefreshZone,
    val fullscreenEnabled: Boolean,
    val downloadEnabled: Boolean,
    val downloadLocationMode: DownloadLocationMode,
    val customDownloadDirUri: String,
    val openExternalLinks: Boolean,
    val browserToolbarEnabled: Boolean,
    val toolbarShowTitle: Boolean,
    val toolbarShowUrl: Boolean,
    val toolbarShowBack: Boolean,
    val toolbarShowForward: Boolean,
    val toolbarShowRefresh: Boolean,
    val toolbarShowConsole: Boolean,
    val toolbarShowFind: Boolean,
    val hideToolbar: Boolean,
    val showStatusBarInFullscreen: Boolean,
    val hideStatusBarInVideoFullscreen: Boolean,
    val showNavigationBarInFullscreen: Boolean,
    val displayCutoutMode: DisplayCutoutMode,
    val showToolbarInFullscreen: Boolean,
    val fullscreenContentPaddingDp: Int,
    val fullscreenContentPaddingTopDp: Int?,
    val fullscreenContentPaddingBottomDp: Int?,
    val fullscreenContentPaddingStartDp: Int?,
    val fullscreenContentPaddingEndDp: Int?,
    // 用户自定义 JavaScript 注入列表
    val injectScripts: List<InjectScript>,
    val initialScale: Int,
    val pageZoomPercent: Int,
    val viewportMode: ViewportMode,
    val customViewportWidth: Int,
    val newWindowBehavior: NewWindowBehavior,
    val enablePaymentSchemes: Boolean,
    val enableAppReturn: Boolean,
    val customAppReturnSchemes: List<String>,
    val enableShareBridge: Boolean,
    val receiveShareImages: Boolean,
    val receiveShareText: Boolean,
    val openWithEnabled: Boolean,
    val shareDeliveryMode: ShareDeliveryMode,
    val sharePromptBeforeUse: Boolean,
    val shareShowReceivedToast: Boolean,
    val enableZoomPolyfill: Boolean,
    val enableCrossOriginIsolation: Boolean,
    val hideUrlPreview: Boolean,
    val decodeBase64DeepLinks: Boolean,
    val decodeBase64Mode: DecodeBase64Mode,
    val javaScriptCanOpenWindows: Boolean,
    val jsOpenWindowsPolicy: JsOpenWindowsPolicy,
    val mediaAutoplayEnabled: Boolean,
    val mediaAutoplayScope: MediaAutoplayScope,
    val enableImageRepair: Boolean,
    val enableBackStatePreservation: Boolean,
    val kernelDisguiseLevel: KernelDisguiseLevel,
    val enableCloudflareCompat: Boolean,
    val cloudflareCompatMode: CloudflareCompatMode,
    // 私有网络访问豁免范围
    val privateNetworkScope: PrivateNetworkScope,
    val databaseEnabled: Boolean,
    val enableClipboardPolyfill: Boolean,
    val geolocationEnabled: Boolean,
    val geolocationAccuracy: GeolocationAccuracy,
    val geolocationPolicy: GeolocationPolicy,
    val enableBlobDownloadInterception: Boolean,
    val blobInterceptThresholdMb: Int,
    val primeUserActivationMode: PrimeUserActivationMode,
    val primeUserActivationTiming: PrimeUserActivationTiming,
    val failoverEnabled: Boolean,
    val failoverUrls: List<String>,
    val failoverTriggers: FailoverTriggers,
    val failoverTimeoutSeconds: Int,
    val fullscreenVideoOrientation: FullscreenVideoOrientation,
    val keepScreenOn: Boolean,
    val screenAwakeMode: ScreenAwakeMode,
    val screenAwakeTimeoutMinutes: Int,
    val screenBrightness: Int,
    val keyboardAdjustMode: KeyboardAdjustMode,
    val allowFileAccessFromFileURLs: Boolean,
    val allowUniversalAccessFromFileURLs: Boolean,
    val errorPageConfig: ErrorPageConfig,
    val performanceOptimization: Boolean,
    val pwaOfflineEnabled: Boolean,
    val pwaOfflineStrategy: String,
    val staticAssetPackEnabled: Boolean,
    val staticAssetPackMaxAgeDays: Int,
    val staticAssetPackIncludeImages: Boolean,
    val staticAssetPackIncludeCdn: Boolean,
    val staticAssetPackMaxTotalSizeMb: Int,
    // 悬浮返回键配置
    val showFloatingBackButton: Boolean,
    val backButtonBehavior: String,
    // 音量键导航配置
    val forwardVolumeKeys: Boolean,
    val consumeVolumeKeys: Boolean,
    // 代理设置配置
    val proxyMode: String,
    val proxyHost: String,
    val proxyPort: Int,
    val proxyType: String,
    val proxyBypassRules: List<String>,
    val proxyUsername: String,
    val proxyPassword: String,
    // Hosts 映射配置
    val hostsMappingEnabled: Boolean,
    val hostsMappings: List<HostsMapping>,
    // 自定义 DNS 配置
    val dnsMode: String,
    val dnsConfig: DnsConfig
) {
    // Each side's padding falls back to the shared fullscreen padding when unset.
    val fullscreenPaddingBottomDpOrDefault: Int
        get() = fullscreenContentPaddingBottomDp ?: fullscreenContentPaddingDp

    // An explicit 0 still overrides the shared value, because only null falls back. With
    // fullscreenContentPaddingDp = 8, an end value of null gives 8 and an end value of 0 gives 0.
    val fullscreenPaddingEndDpOrDefault: Int
        get() = fullscreenContentPaddingEndDp ?: fullscreenContentPaddingDp

    val fullscreenPaddingStartDpOrDefault: Int
        get() = fullscreenContentPaddingStartDp ?: fullscreenContentPaddingDp

    // Top, bottom, start and end are resolved separately. With shared 12, top = null and bottom =
    // 4, the result is top 12, bottom 4, and start and end 12 when they are also unset.
    val fullscreenPaddingTopDpOrDefault: Int
        get() = fullscreenContentPaddingTopDp ?: fullscreenContentPaddingDp

    // This is false whenever isShareReceiveEnabled() is false, whatever shareDeliveryMode holds.
    // It is true only when receiving is on and the mode is anything other than
    // FILE_CHOOSER_PREFILL. So it is not a plain negation of the prefill mode: a disabled receiver
    // also reads as false here.
    val isShareDeliveryNotPrefill: Boolean
        get() = isShareReceiveEnabled() && shareDeliveryMode != ShareDeliveryMode.FILE_CHOOSER_PREFILL

    companion object
}
