package unnamed

import com.google.gson.annotations.SerializedName

// Browser settings, read from JSON by their SerializedName keys.
data class BrowserConfig(
    // WebView
    @SerializedName("javaScriptEnabled") val javaScriptEnabled: Boolean = true,
    @SerializedName("domStorageEnabled") val domStorageEnabled: Boolean = true,
    @SerializedName("allowFileAccess") val allowFileAccess: Boolean = true,
    @SerializedName("allowContentAccess") val allowContentAccess: Boolean = true,
    @SerializedName("cacheEnabled") val cacheEnabled: Boolean = true,
    @SerializedName("clearBrowsingDataOnLaunch") val clearBrowsingDataOnLaunch: Boolean = false,
    @SerializedName("clientCertificateAuthEnabled") val clientCertificateAuthEnabled: Boolean = false,
    @SerializedName("zoomEnabled") val zoomEnabled: Boolean = true,
    @SerializedName("desktopMode") val desktopMode: Boolean = false,
    @SerializedName("userAgent") val userAgent: String = "",
    @SerializedName("userAgentMode") val userAgentMode: String = "preset",
    @SerializedName("customUserAgent") val customUserAgent: String = "",
    @SerializedName("hideToolbar") val hideToolbar: Boolean = false,
    @SerializedName("browserToolbarEnabled") val browserToolbarEnabled: Boolean = false,
    @SerializedName("toolbarShowTitle") val toolbarShowTitle: Boolean = true,
    @SerializedName("toolbarShowUrl") val toolbarShowUrl: Boolean = true,
    @SerializedName("toolbarShowBack") val toolbarShowBack: Boolean = true,
    @SerializedName("toolbarShowForward") val toolbarShowForward: Boolean = true,
    @SerializedName("toolbarShowRefresh") val toolbarShowRefresh: Boolean = true,
    @SerializedName("toolbarShowConsole") val toolbarShowConsole: Boolean = false,
    @SerializedName("toolbarShowFind") val toolbarShowFind: Boolean = false,

    // Display & orientation & status bar
    @SerializedName("showStatusBarInFullscreen") val showStatusBarInFullscreen: Boolean = false,
    @SerializedName("hideStatusBarInVideoFullscreen") val hideStatusBarInVideoFullscreen: Boolean = true,
    @SerializedName("showNavigationBarInFullscreen") val showNavigationBarInFullscreen: Boolean = false,
    @SerializedName("showToolbarInFullscreen") val showToolbarInFullscreen: Boolean = false,
    @SerializedName("displayCutoutMode") val displayCutoutMode: String = "short_edges",
    @SerializedName("fullscreenContentPaddingDp") val fullscreenContentPaddingDp: Int = 0,
    @SerializedName("fullscreenContentPaddingTopDp") val fullscreenContentPaddingTopDp: Int? = null,
    @SerializedName("fullscreenContentPaddingBottomDp") val fullscreenContentPaddingBottomDp: Int? = null,
    @SerializedName("fullscreenContentPaddingStartDp") val fullscreenContentPaddingStartDp: Int? = null,
    @SerializedName("fullscreenContentPaddingEndDp") val fullscreenContentPaddingEndDp: Int? = null,
    @SerializedName("landscapeMode") val landscapeMode: Boolean = false,
    @SerializedName("orientationMode") val orientationMode: String = "DEFAULT",

    @SerializedName("injectScripts") val injectScripts: List<InjectScript> = emptyList(),
    @SerializedName("statusBarColorMode") val statusBarColorMode: String = "surface",
    @SerializedName("statusBarColor") val statusBarColor: String = "#1d1b20",
    @SerializedName("statusBarDarkIcons") val statusBarDarkIcons: Boolean? = null,
    @SerializedName("statusBarBackgroundType") val statusBarBackgroundType: String = "color",
    @SerializedName("statusBarBackgroundImage") val statusBarBackgroundImage: String = "",
    @SerializedName("statusBarBackgroundAlpha") val statusBarBackgroundAlpha: Float = 1.0f,
    @SerializedName("statusBarHeightDp") val statusBarHeightDp: Int = 0,
    @SerializedName("statusBarColorModeDark") val statusBarColorModeDark: String = "inherit",
    @SerializedName("statusBarColorDark") val statusBarColorDark: String = "inherit",
    @SerializedName("statusBarDarkIconsDark") val statusBarDarkIconsDark: Boolean? = null,
    @SerializedName("statusBarBackgroundTypeDark") val statusBarBackgroundTypeDark: String = "inherit",
    @SerializedName("statusBarBackgroundImageDark") val statusBarBackgroundImageDark: String = "",
    @SerializedName("statusBarBackgroundAlphaDark") val statusBarBackgroundAlphaDark: Float = -1.0f,

    // Long-press menu
    @SerializedName("longPressMenuEnabled") val longPressMenuEnabled: Boolean = true,
    @SerializedName("longPressMenuStyle") val longPressMenuStyle: String = "SHEET",
    @SerializedName("longPressHapticOnActionOnly") val longPressHapticOnActionOnly: Boolean = true,
    @SerializedName("popupBlockerEnabled") val popupBlockerEnabled: Boolean = false,
    @SerializedName("popupBlockerToggleEnabled") val popupBlockerToggleEnabled: Boolean = false,
    @SerializedName("openExternalLinks") val openExternalLinks: Boolean = true,
    @SerializedName("initialScale") val initialScale: Int = 0,
    @SerializedName("pageZoomPercent") val pageZoomPercent: Int = 0,

    @SerializedName("viewportMode") val viewportMode: String = "responsive",
    @SerializedName("customViewportWidth") val customViewportWidth: Int = 1200,
    @SerializedName("newWindowBehavior") val newWindowBehavior: String = "in_app",
    @SerializedName("enablePaymentSchemes") val enablePaymentSchemes: Boolean = true,
    @SerializedName("enableShareBridge") val enableShareBridge: Boolean = true,

    @SerializedName("receiveShareImages") val receiveShareImages: Boolean = true,
    @SerializedName("receiveShareText") val receiveShareText: Boolean = true,
    @SerializedName("shareDeliveryMode") val shareDeliveryMode: String = "auto",
    @SerializedName("sharePromptBeforeUse") val sharePromptBeforeUse: Boolean = false,
    @SerializedName("shareShowReceivedToast") val shareShowReceivedToast: Boolean = true,
    @SerializedName("openWithEnabled") val openWithEnabled: Boolean = true,
    @SerializedName("enableZoomPolyfill") val enableZoomPolyfill: Boolean = false,
    @SerializedName("enableCrossOriginIsolation") val enableCrossOriginIsolation: Boolean = false,
    @SerializedName("hideUrlPreview") val hideUrlPreview: Boolean = true,
    @SerializedName("decodeBase64DeepLinks") val decodeBase64DeepLinks: Boolean = true,
    @SerializedName("decodeBase64Mode") val decodeBase64Mode: String = "host",

    @SerializedName("mediaAutoplayEnabled") val mediaAutoplayEnabled: Boolean = true,
    @SerializedName("mediaAutoplayScope") val mediaAutoplayScope: String = "all",
    @SerializedName("acceptThirdPartyCookies") val acceptThirdPartyCookies: Boolean = true,
    @SerializedName("thirdPartyCookieMode") val thirdPartyCookieMode: String = "current_site",
    @SerializedName("enableKernelDisguise") val enableKernelDisguise: Boolean = false,
    @SerializedName("kernelDisguiseLevel") val kernelDisguiseLevel: String = "basic",
    @SerializedName("kernelFlavor") val kernelFlavor: String = "standard",
    @SerializedName("enableImageRepair") val enableImageRepair: Boolean = true,
    @SerializedName("enableScrollMemory") val enableScrollMemory: Boolean = true,
    @SerializedName("enableBackStatePreservation") val enableBackStatePreservation: Boolean = true,
    @SerializedName("followSystemDarkMode") val followSystemDarkMode: Boolean = false,
    @SerializedName("enableClipboardPolyfill") val enableClipboardPolyfill: Boolean = true,
    @SerializedName("enableNotificationPolyfill") val enableNotificationPolyfill: Boolean = true,
    @SerializedName("geolocationEnabled") val geolocationEnabled: Boolean = true,
    @SerializedName("geolocationAccuracy") val geolocationAccuracy: String = "coarse",
    @SerializedName("geolocationPolicy") val geolocationPolicy: String = "ask",
    @SerializedName("enableOrientationPolyfill") val enableOrientationPolyfill: Boolean = true,
    @SerializedName("enableCompatPolyfills") val enableCompatPolyfills: Boolean = true,

    // Native bridge
    @SerializedName("enableNativeBridge") val enableNativeBridge: Boolean = true,
    @SerializedName("nativeBridgeClipboard") val nativeBridgeClipboard: Boolean = true,
    @SerializedName("nativeBridgeVibration") val nativeBridgeVibration: Boolean = true,
    @SerializedName("nativeBridgeGeolocation") val nativeBridgeGeolocation: Boolean = true,
    @SerializedName("nativeBridgeBrightness") val nativeBridgeBrightness: Boolean = true,
    @SerializedName("nativeBridgeNotification") val nativeBridgeNotification: Boolean = true,
    @SerializedName("nativeBridgeNotificationScheduled") val nativeBridgeNotificationScheduled: Boolean = true,
    @SerializedName("nativeBridgeNotificationPersistent") val nativeBridgeNotificationPersistent: Boolean = true,
    @SerializedName("nativeBridgeDownload") val nativeBridgeDownload: Boolean = true,

    @SerializedName("nativeBridgePrivateNetwork") val nativeBridgePrivateNetwork: Boolean = true,
    @SerializedName("nativeBridgeScreenWake") val nativeBridgeScreenWake: Boolean = true,

    @SerializedName("nativeBridgeOpenExternal") val nativeBridgeOpenExternal: Boolean = true,
    @SerializedName("nativeBridgeDeviceInfo") val nativeBridgeDeviceInfo: Boolean = true,
    @SerializedName("nativeBridgeSecurityInfo") val nativeBridgeSecurityInfo: Boolean = true,
    @SerializedName("nativeBridgeNetworkInfo") val nativeBridgeNetworkInfo: Boolean = true,
    @SerializedName("nativeBridgeToast") val nativeBridgeToast: Boolean = true,
    @SerializedName("nativeBridgeLogging") val nativeBridgeLogging: Boolean = true,
    @SerializedName("nativeBridgeFindInPage") val nativeBridgeFindInPage: Boolean = true,
    @SerializedName("nativeBridgeOrientation") val nativeBridgeOrientation: Boolean = true,
    @SerializedName("nativeBridgeFullscreen") val nativeBridgeFullscreen: Boolean = true,

    @SerializedName("nativeBridgePrint") val nativeBridgePrint: Boolean = true,
    @SerializedName("nativeBridgeGoogleSignIn") val nativeBridgeGoogleSignIn: Boolean = false,
    @SerializedName("nativeBridgeGoogleSignInClientId") val nativeBridgeGoogleSignInClientId: String = "",
    @SerializedName("nativeBridgeDirectory") val nativeBridgeDirectory: Boolean = true,

    @SerializedName("javaScriptCanOpenWindows") val javaScriptCanOpenWindows: Boolean = true,
    @SerializedName("jsOpenWindowsPolicy") val jsOpenWindowsPolicy: String = "same_origin",
    @SerializedName("databaseEnabled") val databaseEnabled: Boolean = true,
    @SerializedName("enableCookiePersistence") val enableCookiePersistence: Boolean = true,

    @SerializedName("enablePrivateNetworkBridge") val enablePrivateNetworkBridge: Boolean = true,
    @SerializedName("privateNetworkScope") val privateNetworkScope: String = "public_only",
    @SerializedName("enableCorsBypass") val enableCorsBypass: Boolean = true,
    @SerializedName("allowMixedContent") val allowMixedContent: Boolean = true,
    @SerializedName("mixedContentMode") val mixedContentMode: String = "compatibility",
    @SerializedName("enableBlobDownloadInterception") val enableBlobDownloadInterception: Boolean = false,
    @SerializedName("blobInterceptScope") val blobInterceptScope: String = "external",
    @SerializedName("blobInterceptThresholdMb") val blobInterceptThresholdMb: Int = 20,
    @SerializedName("enablePrintBridge") val enablePrintBridge: Boolean = false,
    @SerializedName("enableMediaSession") val enableMediaSession: Boolean = true,
    @SerializedName("backgroundMediaPlayback") val backgroundMediaPlayback: Boolean = false,
    @SerializedName("enableCloudflareCompat") val enableCloudflareCompat: Boolean = true,
    @SerializedName("cloudflareCompatMode") val cloudflareCompatMode: String = "passive",
    @SerializedName("primeUserActivation") val primeUserActivation: Boolean = true,
    // 用户激活策略
    @SerializedName("primeUserActivationMode") val primeUserActivationMode: String = "auto",
    @SerializedName("primeUserActivationTiming") val primeUserActivationTiming: String = "on_page_load",
    @SerializedName("fullscreenVideoOrientation") val fullscreenVideoOrientation: String = "SENSOR",

    // 故障转移
    @SerializedName("failoverEnabled") val failoverEnabled: Boolean = false,
    @SerializedName("failoverUrls") val failoverUrls: List<String> = emptyList(),
    @SerializedName("failoverTriggerNetworkError") val failoverTriggerNetworkError: Boolean = true,
    @SerializedName("failoverTriggerHttp5xx") val failoverTriggerHttp5xx: Boolean = true,
    @SerializedName("failoverTriggerHttp4xx") val failoverTriggerHttp4xx: Boolean = false,
    @SerializedName("failoverTriggerTimeout") val failoverTriggerTimeout: Boolean = true,
    @SerializedName("failoverTimeoutSeconds") val failoverTimeoutSeconds: Int = 10,

    // 自动刷新
    @SerializedName("autoRefreshEnabled") val autoRefreshEnabled: Boolean = false,

    @SerializedName("autoRefreshIntervalSec") val autoRefreshIntervalSec: Int = 300,

    @SerializedName("autoRefreshShowCountdown") val autoRefreshShowCountdown: Boolean = false,

    @SerializedName("keepScreenOn") val keepScreenOn: Boolean = false,
    // 屏幕常亮模式
    @SerializedName("screenAwakeMode") val screenAwakeMode: String = "ON",
    @SerializedName("screenAwakeTimeoutMinutes") val screenAwakeTimeoutMinutes: Int = 15,
    @SerializedName("screenBrightness") val screenBrightness: Int = 0,
    @SerializedName("showFloatingBackButton") val showFloatingBackButton: Boolean = false,
    @SerializedName("backButtonBehavior") val backButtonBehavior: String = "auto",
    @SerializedName("forwardVolumeKeys") val forwardVolumeKeys: Boolean = false,

    // 音量键拦截
    @SerializedName("consumeVolumeKeys") val consumeVolumeKeys: Boolean = true,

    @SerializedName("mediaAlbumName") val mediaAlbumName: String = "",
    // Download
    @SerializedName("downloadEnabled") val downloadEnabled: Boolean = false,
    @SerializedName("downloadLocationMode") val downloadLocationMode: String = "default",
    // 自定义下载位置
    @SerializedName("customDownloadDirUri") val customDownloadDirUri: String = "",

    // 键盘挤压模式
    @SerializedName("keyboardAdjustMode") val keyboardAdjustMode: String = "adjust_resize",

    // 下拉刷新
    @SerializedName("swipeRefreshEnabled") val swipeRefreshEnabled: Boolean = false,

    // 下拉区域
    @SerializedName("swipeRefreshZone") val swipeRefreshZone: String = "auto",

    @SerializedName("overscrollEffectEnabled") val overscrollEffectEnabled: Boolean = true,

    @SerializedName("fullscreenEnabled") val fullscreenEnabled: Boolean = true,

    // 启动性能优化开关
    @SerializedName("performanceOptimization") val performanceOptimization: Boolean = true,

    // PWA 离线模式
    @SerializedName("pwaOfflineEnabled") val pwaOfflineEnabled: Boolean = false,
    @SerializedName("pwaOfflineStrategy") val pwaOfflineStrategy: String = "cache_first",
    // 静态资源包
    @SerializedName("staticAssetPackEnabled") val staticAssetPackEnabled: Boolean = false,
    @SerializedName("staticAssetPackMaxAgeDays") val staticAssetPackMaxAgeDays: Int = 30,

    // 错误页配置
    @SerializedName("errorPageConfig") val errorPageConfig: ErrorPageConfig = ErrorPageConfig(),

    // 浮动窗口配置
    @SerializedName("floatingWindowConfig") val floatingWindowConfig: FloatingWindowConfig = FloatingWindowConfig(),

    // 代理配置
    @SerializedName("proxyMode") val proxyMode: String = "0",
    @SerializedName("proxyHost") val proxyHost: String = "",
    @SerializedName("proxyPort") val proxyPort: Int = 0,
    @SerializedName("proxyType") val proxyType: String = "HTTP",
    @SerializedName("pacUrl") val pacUrl: String = "",
    @SerializedName("proxyBypassRules") val proxyBypassRules: List<String> = emptyList(),
    @SerializedName("proxyUsername") val proxyUsername: String = "",
    @SerializedName("proxyPassword") val proxyPassword: String = "",

    // Hosts 映射
    @SerializedName("hostsMappingEnabled") val hostsMappingEnabled: Boolean = false,
    @SerializedName("hostsMappings") val hostsMappings: List<HostMapping> = emptyList(),

    // TLS 指纹
    @SerializedName("tlsFingerprintEnabled") val tlsFingerprintEnabled: Boolean = false,
    @SerializedName("tlsFingerprintTemplate") val tlsFingerprintTemplate: String = "",
    @SerializedName("tlsFingerprintCustomCiphers") val tlsFingerprintCustomCiphers: List<String> = emptyList(),
    // 强制 HTTP/3(QUIC)
    @SerializedName("forceHttp3") val forceHttp3: Boolean = false,

    // 防截屏
    @SerializedName("antiCapture") val antiCapture: Boolean = false,

    // DNS 模式
    @SerializedName("dnsMode") val dnsMode: String = "provider",
    @SerializedName("dnsConfig") val dnsConfig: DnsConfig = DnsConfig(),

    // Content drawn edge to edge under the system bars
    @SerializedName("immersiveContent") val immersiveContent: Boolean = false,
)
