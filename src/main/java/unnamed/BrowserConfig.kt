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
) {
    // Further settings, read from JSON by their own names. They sit in the body, as the JVM takes
    // no more parameters in one constructor; equals, hashCode, toString and copy leave them out.
    var loadImages: Boolean = true
    var blockNetworkLoads: Boolean = false
    var useWideViewPort: Boolean = false
    var supportZoom: Boolean = true
    var builtInZoomControls: Boolean = false
    var cookiePolicy: String? = null
    var thirdPartyCookies: Boolean = false
    var safeBrowsing: Boolean = false
    var showScrollbars: Boolean = true
    var hardwareAcceleration: Boolean = true
    var nativeBridgeEnabled: Boolean = true
    var fullscreenAllowed: Boolean = true
    var pullToRefresh: Boolean = true
    var overScrollMode: Boolean = true
    var debugMode: Boolean = false
    var textZoomEnabled: Boolean = true
    var cacheSettingsFlag: Boolean = false
    var printEnabled: Boolean = false
    var autoRefreshInterval: Int = 0
    var insetLeft: Int? = null
    var insetTop: Int? = null
    var insetRight: Int? = null
    var insetBottom: Int? = null
    var hideTitleBar: Boolean = false
    var orientation: String = "PORTRAIT"
    var backgroundMode: String = "TRANSPARENT"
    var backgroundImage: String? = null
    var statusBarTheme: Boolean? = null
    var statusBarMode: String = "COLOR"
    var statusBarAlpha: Float = 1.0f
    var statusBarColorLight: Int = -1
    var navigationBarColorMode: String = "TRANSPARENT"
    var navigationBarColor: String? = null
    var navigationBarTheme: Boolean? = null
    var titleBarColorMode: String = "COLOR"
    var titleBarColor: String? = null
    var titleBarAlpha: Float = 1.0f
    var showTitleBar: Boolean = false
    var fullscreenMode: String = "DISABLED"
    var ignoreErrors: Boolean = false
    var sandboxEnabled: Boolean = false
    var cacheMode: Int = 0
    var maxRequests: Int = 100
    var cacheStrategy: String = "DEFAULT"
    var retryCount: Int = 0
    var openTarget: String = "SAME_WINDOW"
    var confirmOnClose: Boolean = true
    var showDownloads: Boolean = true
    var allowPopups: Boolean = false
    var clipboardEnabled: Boolean = false
    var scrollDirection: String = "BOTH"
    var swipeRefresh: Boolean = true
    var gestureNavigation: Boolean = true
    var nightMode: Boolean = false
    var pictureInPicture: Boolean = true
    var autoFill: Boolean = false
    var webRtcEnabled: Boolean = false
    var webglEnabled: Boolean = false
    var touchMode: String = "GESTURE_ONLY"
    var mediaAutoplay: Boolean = false
    var mediaCaptureMode: String = "VIDEO_ONLY"
    var mediaCaptureAllowed: Boolean = false
    var sameSiteCookies: String = "SAME_SITE_LAX"
    var tracking: Boolean = false
    var privacyMode: String = "STANDARD"
    var forceDarkMode: String = "SYSTEM_DEFAULT"
    var forceDark: Boolean = false
    var invertColors: Boolean = false
    var offlineMode: Boolean = false
    var proxyEnabled: Boolean = false
    var certificateErrorBypass: Boolean = false
    var verboseLogging: Boolean = false
    var devtoolsEnabled: Boolean = false
    var locationAccuracy: String = "COARSE"
    var permissionPolicy: String = "ALWAYS_ASK"
    var notificationsEnabled: Boolean = false
    var backgroundPlayback: Boolean = false
    var keyboardShortcuts: Boolean = false
    var contextMenuEnabled: Boolean = true
    var longPressEnabled: Boolean = true
    var doubleTapZoom: Boolean = true
    var pinchZoom: Boolean = true
    var hapticFeedback: Boolean = true
    var soundEffects: Boolean = true
    var autoRotate: Boolean = true
    var immersiveMode: Boolean = true
    var edgeSwipe: Boolean = true
    var startupAnimation: Boolean = true
    var toolbarVisible: Boolean = true
    var addressBarVisible: Boolean = true
    var tabBarVisible: Boolean = true
    var bookmarksVisible: Boolean = true
    var historyEnabled: Boolean = true
    var downloadsVisible: Boolean = true
    var findInPageEnabled: Boolean = true
    var printPreview: Boolean = true
    var shareEnabled: Boolean = true
    var viewSourceEnabled: Boolean = true
    var restoreSession: Boolean = false
    var homeUrl: String = ""
    var autoSaveLogin: Boolean = false
    var passwordManager: Boolean = false
    var popupPolicy: String = "ALLOW"
    var redirectFollow: Boolean = true
    var referrerSend: Boolean = true
    var ipv6Enabled: Boolean = false
    var http2Enabled: Boolean = true
    var quicEnabled: Boolean = false
    var compatibilityMode: String = "COMPATIBILITY"
    var strictMode: Boolean = true
    var logLevel: String = "ALL"
    var logRetention: Int = 5
    var crashReporting: Boolean = true
    var telemetryEnabled: Boolean = false
    var experimentalFeatures: Boolean = false
    var autoFillForms: Boolean = true
    var encodingDetection: String = "AUTO_DETECT"
    var autoTranslate: Boolean = false
    var clickMode: String = "SYNTHETIC_TAP"
    var injectTiming: String = "ON_PAGE_FINISHED"
    var sensorOrientation: String = "AUTO_SENSOR_LANDSCAPE"
    var fullscreenVideo: Boolean = false
    var blockedUrls: List<String> = emptyList()
    var tabSwitcher: Boolean = true
    var tabRestore: Boolean = true
    var bounceEnabled: Boolean = false
    var elasticScroll: Boolean = false
    var maxTabs: Int = 15
    var closeTabOnBack: Boolean = false
    var timeoutSeconds: Int = 60
    var keepAlive: Boolean = true
    var reloadOnResume: Boolean = false
    var stickyHeader: String = "OFF"
    var idleTimeout: Int = 30
    var maxSize: Int = -1
    var compressionEnabled: Boolean = false
    var backKeyAction: String = "GO_BACK"
    var volumeKeyNav: Boolean = false
    var rotationLock: Boolean = false
    var customScheme: String = ""
    var externalAppLinks: Boolean = true
    var downloadHandler: String = "SYSTEM_DOWNLOAD"
    var downloadDirectory: String = ""
    var keyboardMode: String = "RESIZE"
    var keyboardResizeEnabled: Boolean = true
    var edgeAnchor: String = "TOP_EDGE"
    var splitScreen: Boolean = true
    var multiWindow: Boolean = true
    var dragDrop: Boolean = false
    var clipboardSync: Boolean = false
    var networkPolicy: String = "NETWORK_FIRST"
    var offlineFallback: Boolean = false
    var offlineTimeout: Int = 30
    var certificateMode: String = "NONE"
    var userAgentSuffix: String = ""
    var dataLimit: Int = 0
    var proxyScheme: String = "HTTP"
    var proxyBypass: List<String> = emptyList()
    var proxyAuth: String = ""
    var proxyUser: String = ""
    var pinCertificates: Boolean = false
    var pinnedHashes: List<String> = emptyList()
    var allowSystemWebView: Boolean = false
    var chromeVersion: String = "CHROME_131"
    var extraHeaders: List<String> = emptyList()
    var cookieAutoSync: Boolean = false
    var storageIsolation: Boolean = false
    var themeMode: String = "SYSTEM"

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

      // Hand-written replacement for the equals a data class would generate. hashCode, copy and
      // the componentN functions are still generated from the full constructor list.
      // Because only this one member is written by hand, its field list has to be kept in step
      // with the constructor by hand. Any property added, removed or renamed above needs the
      // matching change in the chain below.
      override fun equals(other: Any?): Boolean {
          // Identity shortcut: the same instance returns true without walking the long chain
          // below. It also keeps x.equals(x) true, regardless of how any single field compares
          // with itself.
          if (this === other) return true
          // The !is check also rejects null, so equals(null) returns false without reaching the
          // chain below. A data class is final, so no subclass can get past this check; only
          // another BrowserConfig can. The smart cast lets every term below read the other
          // config's properties directly.
          if (other !is BrowserConfig) return false

          return javaScriptEnabled == other.javaScriptEnabled &&
  domStorageEnabled == other.domStorageEnabled &&
  allowFileAccess == other.allowFileAccess &&
  allowContentAccess == other.allowContentAccess &&
  cacheEnabled == other.cacheEnabled &&
  clearBrowsingDataOnLaunch == other.clearBrowsingDataOnLaunch &&
  clientCertificateAuthEnabled == other.clientCertificateAuthEnabled && 
  zoomEnabled == other.zoomEnabled &&
  desktopMode == other.desktopMode &&
  userAgent == other.userAgent && 
  userAgentMode == other.userAgentMode && // Compare UA Mode 
  customUserAgent == other.customUserAgent &&
  hideToolbar == other.hideToolbar &&
  browserToolbarEnabled == other.browserToolbarEnabled &&
  toolbarShowTitle == other.toolbarShowTitle &&
  toolbarShowUrl == other.toolbarShowUrl &&
  toolbarShowBack == other.toolbarShowBack &&
  toolbarShowForward == other.toolbarShowForward &&
  toolbarShowRefresh == other.toolbarShowRefresh &&
  toolbarShowConsole == other.toolbarShowConsole &&
  toolbarShowFind == other.toolbarShowFind && // Compare Toolbar 
  showStatusBarInFullscreen == other.showStatusBarInFullscreen &&
  hideStatusBarInVideoFullscreen == other.hideStatusBarInVideoFullscreen && // Compare video-only status bar hiding
  showNavigationBarInFullscreen == other.showNavigationBarInFullscreen &&
  showToolbarInFullscreen == other.showToolbarInFullscreen &&
  displayCutoutMode == other.displayCutoutMode &&
  fullscreenContentPaddingDp == other.fullscreenContentPaddingDp && // Compare fullscreen padding 
  fullscreenContentPaddingTopDp == other.fullscreenContentPaddingTopDp &&
  fullscreenContentPaddingBottomDp == other.fullscreenContentPaddingBottomDp &&
  fullscreenContentPaddingStartDp == other.fullscreenContentPaddingStartDp &&
  fullscreenContentPaddingEndDp == other.fullscreenContentPaddingEndDp &&
  landscapeMode == other.landscapeMode &&
  orientationMode == other.orientationMode && // Compare Orientation Mode 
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
  longPressMenuEnabled == other.longPressMenuEnabled &&
  longPressMenuStyle == other.longPressMenuStyle && // Compare longPressMenuStyle Field
  longPressHapticOnActionOnly == other.longPressHapticOnActionOnly &&
  popupBlockerEnabled == other.popupBlockerEnabled &&
  popupBlockerToggleEnabled == other.popupBlockerToggleEnabled &&
  openExternalLinks == other.openExternalLinks &&
  initialScale == other.initialScale &&
  pageZoomPercent == other.pageZoomPercent && // Compare runtime page zoom 
  viewportMode == other.viewportMode && // Compare viewport mode 
  customViewportWidth == other.customViewportWidth && 
  newWindowBehavior == other.newWindowBehavior &&
  enablePaymentSchemes == other.enablePaymentSchemes &&
  enableShareBridge == other.enableShareBridge &&
  receiveShareImages == other.receiveShareImages &&
  receiveShareText == other.receiveShareText &&
  shareDeliveryMode == other.shareDeliveryMode &&
  sharePromptBeforeUse == other.sharePromptBeforeUse &&
  shareShowReceivedToast == other.shareShowReceivedToast &&
  openWithEnabled == other.openWithEnabled &&
  enableZoomPolyfill == other.enableZoomPolyfill &&
  enableCrossOriginIsolation == other.enableCrossOriginIsolation &&
  hideUrlPreview == other.hideUrlPreview &&
  decodeBase64DeepLinks == other.decodeBase64DeepLinks &&
  decodeBase64Mode == other.decodeBase64Mode &&
  mediaAutoplayEnabled == other.mediaAutoplayEnabled &&
  mediaAutoplayScope == other.mediaAutoplayScope &&
  acceptThirdPartyCookies == other.acceptThirdPartyCookies &&
  thirdPartyCookieMode == other.thirdPartyCookieMode &&
  enableKernelDisguise == other.enableKernelDisguise &&
  kernelDisguiseLevel == other.kernelDisguiseLevel &&
  kernelFlavor == other.kernelFlavor &&
  enableImageRepair == other.enableImageRepair &&
  enableScrollMemory == other.enableScrollMemory && // Compare Scroll Memory
  enableBackStatePreservation == other.enableBackStatePreservation &&
  followSystemDarkMode == other.followSystemDarkMode &&
  enableClipboardPolyfill == other.enableClipboardPolyfill && // Compare Clipboard Polyfill
  enableNotificationPolyfill == other.enableNotificationPolyfill && // Compare Notification Polyfill
  geolocationEnabled == other.geolocationEnabled && // Compare Geolocation
  geolocationAccuracy == other.geolocationAccuracy &&
  geolocationPolicy == other.geolocationPolicy &&
  enableOrientationPolyfill == other.enableOrientationPolyfill &&
  enableCompatPolyfills == other.enableCompatPolyfills &&
  enableNativeBridge == other.enableNativeBridge && // Compare Native Bridge
  nativeBridgeClipboard == other.nativeBridgeClipboard &&
  nativeBridgeVibration == other.nativeBridgeVibration &&
  nativeBridgeGeolocation == other.nativeBridgeGeolocation &&
  nativeBridgeBrightness == other.nativeBridgeBrightness &&
  nativeBridgeNotification == other.nativeBridgeNotification &&
  nativeBridgeNotificationScheduled == other.nativeBridgeNotificationScheduled &&
  nativeBridgeNotificationPersistent == other.nativeBridgeNotificationPersistent &&
  nativeBridgeDownload == other.nativeBridgeDownload &&
  nativeBridgePrivateNetwork == other.nativeBridgePrivateNetwork &&
  nativeBridgeScreenWake == other.nativeBridgeScreenWake &&
  nativeBridgeOpenExternal == other.nativeBridgeOpenExternal &&
  nativeBridgeDeviceInfo == other.nativeBridgeDeviceInfo &&
  nativeBridgeSecurityInfo == other.nativeBridgeSecurityInfo &&
  nativeBridgeNetworkInfo == other.nativeBridgeNetworkInfo &&
  nativeBridgeToast == other.nativeBridgeToast &&
  nativeBridgeLogging == other.nativeBridgeLogging &&
  nativeBridgeFindInPage == other.nativeBridgeFindInPage &&
  nativeBridgeOrientation == other.nativeBridgeOrientation &&
  nativeBridgeFullscreen == other.nativeBridgeFullscreen && 
  nativeBridgePrint == other.nativeBridgePrint &&
  nativeBridgeGoogleSignIn == other.nativeBridgeGoogleSignIn && 
  nativeBridgeGoogleSignInClientId == other.nativeBridgeGoogleSignInClientId && 
  nativeBridgeDirectory == other.nativeBridgeDirectory &&
  javaScriptCanOpenWindows == other.javaScriptCanOpenWindows && // Compare JS Window Opening
  jsOpenWindowsPolicy == other.jsOpenWindowsPolicy &&
  databaseEnabled == other.databaseEnabled && // Compare Database Setting
  enableCookiePersistence == other.enableCookiePersistence && // Compare Cookie Persistence
  enablePrivateNetworkBridge == other.enablePrivateNetworkBridge &&
  privateNetworkScope == other.privateNetworkScope &&
  enableCorsBypass == other.enableCorsBypass &&
  allowMixedContent == other.allowMixedContent && // Compare Mixed Content Allowance
  mixedContentMode == other.mixedContentMode && // Compare Mixed Content Mode
  enableBlobDownloadInterception == other.enableBlobDownloadInterception && // Compare Blob Interceptor
  blobInterceptScope == other.blobInterceptScope &&
  blobInterceptThresholdMb == other.blobInterceptThresholdMb &&
  enablePrintBridge == other.enablePrintBridge && // Compare Print Bridge
  enableMediaSession == other.enableMediaSession && // Compare Media Session
  backgroundMediaPlayback == other.backgroundMediaPlayback && // Compare Background Media Playback
  enableCloudflareCompat == other.enableCloudflareCompat &&
  cloudflareCompatMode == other.cloudflareCompatMode &&
  primeUserActivation == other.primeUserActivation &&
  primeUserActivationMode == other.primeUserActivationMode &&
  primeUserActivationTiming == other.primeUserActivationTiming &&
  fullscreenVideoOrientation == other.fullscreenVideoOrientation &&
  failoverEnabled == other.failoverEnabled &&
  failoverUrls == other.failoverUrls &&
  failoverTriggerNetworkError == other.failoverTriggerNetworkError &&
  failoverTriggerHttp5xx == other.failoverTriggerHttp5xx &&
  failoverTriggerHttp4xx == other.failoverTriggerHttp4xx &&
  failoverTriggerTimeout == other.failoverTriggerTimeout &&
  failoverTimeoutSeconds == other.failoverTimeoutSeconds &&
  autoRefreshEnabled == other.autoRefreshEnabled &&
  autoRefreshIntervalSec == other.autoRefreshIntervalSec &&
  autoRefreshShowCountdown == other.autoRefreshShowCountdown &&
  keepScreenOn == other.keepScreenOn && // Compare Keep Screen On
  screenAwakeMode == other.screenAwakeMode &&
  screenAwakeTimeoutMinutes == other.screenAwakeTimeoutMinutes &&
  screenBrightness == other.screenBrightness &&
  showFloatingBackButton == other.showFloatingBackButton && // Compare Show Floating Back Button
  backButtonBehavior == other.backButtonBehavior && // Compare Back Button Behavior
  forwardVolumeKeys == other.forwardVolumeKeys && // Compare Forward Volume Keys event
  consumeVolumeKeys == other.consumeVolumeKeys && // Compare Consume Volume Keys (消费音量键)
  mediaAlbumName == other.mediaAlbumName && // Compare Media Album Name
  downloadEnabled == other.downloadEnabled && // Compare Download Enabled master switch
  downloadLocationMode == other.downloadLocationMode && // Compare Download Location Mode
  customDownloadDirUri == other.customDownloadDirUri && // Compare Custom Download Directory
  keyboardAdjustMode == other.keyboardAdjustMode && // Compare Keyboard Adjust Mode
  swipeRefreshEnabled == other.swipeRefreshEnabled && // Compare Swipe Refresh
  swipeRefreshZone == other.swipeRefreshZone && // Compare Swipe Refresh Zone
  overscrollEffectEnabled == other.overscrollEffectEnabled && // Compare Overscroll Effect
  fullscreenEnabled == other.fullscreenEnabled && // Compare Fullscreen Mode
  performanceOptimization == other.performanceOptimization &&
  pwaOfflineEnabled == other.pwaOfflineEnabled &&
  pwaOfflineStrategy == other.pwaOfflineStrategy &&
  staticAssetPackEnabled == other.staticAssetPackEnabled &&
  staticAssetPackMaxAgeDays == other.staticAssetPackMaxAgeDays &&
  errorPageConfig == other.errorPageConfig &&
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
  dnsConfig == other.dnsConfig &&
  immersiveContent == other.immersiveContent
      }


    val getJavaScriptEnabled: Boolean get() = javaScriptEnabled
    
    // Reads the same field as isDownloadEnabled. Callers may use either name, so both must keep
    // returning downloadEnabled.
    val isDownloadAllowed: Boolean get() = downloadEnabled
    
    // Same value as getUserAgentMode. Both read userAgentMode.
    val getUserAgentModeSetting: String get() = userAgentMode
    
    // Same value as getDownloadLocationMode.
    val getDownloadLocationSetting: String get() = downloadLocationMode
    
    // Same value as isBackStatePreservationEnabled.
    val isBackStatePreserved: Boolean get() = enableBackStatePreservation
    
    // Returns the stored list itself, the same reference as getInjectScripts, not a copy.
    val getInjectScriptList: List<InjectScript> get() = injectScripts
    
    // Same value as isEnableClipboardPolyfill.
    val isClipboardPolyfillEnabled: Boolean get() = enableClipboardPolyfill
    
    // Same value as isJavaScriptCanOpenWindows.
    val isJsCanOpenWindows: Boolean get() = javaScriptCanOpenWindows
    
    // Same value as isEnableCompatPolyfills.
    val isCompatPolyfillsEnabled: Boolean get() = enableCompatPolyfills
    
    // Same value as getKeyboardAdjustMode.
    val getKeyboardAdjustSetting: String get() = keyboardAdjustMode
    
    // Same value as getJsOpenWindowsPolicy.
    val getJsWindowsPolicy: String get() = jsOpenWindowsPolicy
    
    val isPwaOfflineAvailable: Boolean get() = pwaOfflineEnabled
    
    val isFollowSystemDarkModeEnabled: Boolean get() = followSystemDarkMode

    
    val isNativeBridgeAvailable: Boolean get() = enableNativeBridge
    
    val isDesktopMode: Boolean get() = desktopMode
    
    val isLandscapeMode: Boolean get() = landscapeMode
    
    val getStatusBarBackgroundAlpha: Float get() = statusBarBackgroundAlpha
    
    val getStatusBarHeightDp: Int get() = statusBarHeightDp
    
    val getStatusBarColorModeDark: String get() = statusBarColorModeDark
    
    val getStatusBarColorDark: String get() = statusBarColorDark
    
    val isLongPressHapticOnActionOnly: Boolean get() = longPressHapticOnActionOnly
    
    val isEnableCrossOriginIsolation: Boolean get() = enableCrossOriginIsolation
    
    val isEnableKernelDisguise: Boolean get() = enableKernelDisguise
    
    val getKernelFlavor: String get() = kernelFlavor
    
    val isEnableImageRepair: Boolean get() = enableImageRepair
    
    val isEnableOrientationPolyfill: Boolean get() = enableOrientationPolyfill
    
    val isDatabaseEnabled: Boolean get() = databaseEnabled
    
    val isFullscreenEnabled: Boolean get() = fullscreenEnabled
    
    val isPerformanceOptimization: Boolean get() = performanceOptimization
    
    val getPwaOfflineStrategy: String get() = pwaOfflineStrategy
    
    val getProxyType: String get() = proxyType
    
    val getProxyUsername: String get() = proxyUsername

    val isNativeBridgeLoggingEnabled: Boolean get() = nativeBridgeLogging

    val getMediaAlbumName: String get() = mediaAlbumName

    val getOrientationMode: String get() = orientationMode

    val isScrollMemoryEnabled: Boolean get() = enableScrollMemory

    // Returns the stored list reference without copying.
    val getHostsMappings: List<HostMapping> get() = hostsMappings

    val getPrimeUserActivationMode: String get() = primeUserActivationMode

    val getUserAgent: String get() = userAgent

    val isNativeBridgeFindInPageEnabled: Boolean get() = nativeBridgeFindInPage

    val isDownloadEnabled: Boolean get() = downloadEnabled

    // Returned as stored, with no range check here. It is 0 when the key is absent.
    val getInitialScale: Int get() = initialScale

    val getPrimeUserActivationTiming: String get() = primeUserActivationTiming

    val getUserAgentMode: String get() = userAgentMode

    val isNativeBridgeOrientationEnabled: Boolean get() = nativeBridgeOrientation

    val getDownloadLocationMode: String get() = downloadLocationMode

    val getStatusBarColorMode: String get() = statusBarColorMode

    val isBackStatePreservationEnabled: Boolean get() = enableBackStatePreservation

    val getInjectScripts: List<InjectScript> get() = injectScripts

    val getPrivateNetworkScope: String get() = privateNetworkScope

    val getViewportMode: String get() = viewportMode

    val isNativeBridgeFullscreenEnabled: Boolean get() = nativeBridgeFullscreen

    // Null is passed through unchanged. Callers must handle it separately from an empty string.
    val getCustomDownloadDirUri: String? get() = customDownloadDirUri

    val getStatusBarColor: String get() = statusBarColor

    val isBlobDownloadInterceptionEnabled: Boolean get() = enableBlobDownloadInterception

    // Returns the stored list reference without copying.
    val getProxyBypassRules: List<String> get() = proxyBypassRules

    val isZoomEnabled: Boolean get() = zoomEnabled

    // Nullable, like statusBarDarkIconsDark. Null is returned as-is and is a third state distinct
    // from false.
    val getStatusBarDarkIcons: Boolean? get() = statusBarDarkIcons

    val isNotificationPolyfillEnabled: Boolean get() = enableNotificationPolyfill

    val isEnableClipboardPolyfill: Boolean get() = enableClipboardPolyfill

    val getProxyHost: String get() = proxyHost

    val isNativeBridgePrintEnabled: Boolean get() = nativeBridgePrint

    val isSwipeRefreshEnabled: Boolean get() = swipeRefreshEnabled

    val getStatusBarBackgroundType: String get() = statusBarBackgroundType

    val isGeolocationEnabled: Boolean get() = geolocationEnabled

    val isCloudflareCompatEnabled: Boolean get() = enableCloudflareCompat

    val getProxyMode: String get() = proxyMode

    val isNativeBridgeGoogleSignInEnabled: Boolean get() = nativeBridgeGoogleSignIn

    val getSwipeRefreshZone: String get() = swipeRefreshZone

    val getStatusBarBackgroundImage: String get() = statusBarBackgroundImage

    val getGeolocationAccuracy: String get() = geolocationAccuracy

    val isKeepScreenOn: Boolean get() = keepScreenOn

    // Nullable and returned unchanged. Null and an empty string are different values here.
    val getProxyPassword: String? get() = proxyPassword

    val getNativeBridgeGoogleSignInClientId: String get() = nativeBridgeGoogleSignInClientId

    val isToolbarShowUrl: Boolean get() = toolbarShowUrl

    val isContentAccessAllowed: Boolean get() = allowContentAccess

    val getGeolocationPolicy: String get() = geolocationPolicy

    val isCookiePersistenceEnabled: Boolean get() = enableCookiePersistence

    val getKernelDisguiseLevel: String get() = kernelDisguiseLevel

    // Returned as stored, with no range check on the port number. It is 0 when the key is absent.
    val getProxyPort: Int get() = proxyPort

    val isNativeBridgeDirectoryEnabled: Boolean get() = nativeBridgeDirectory

    val isOverscrollEffectEnabled: Boolean get() = overscrollEffectEnabled

    val isCorsBypassEnabled: Boolean get() = enableCorsBypass

    val isJavaScriptCanOpenWindows: Boolean get() = javaScriptCanOpenWindows

    val isEnableCompatPolyfills: Boolean get() = enableCompatPolyfills

    val getKeyboardAdjustMode: String get() = keyboardAdjustMode

    val getJsOpenWindowsPolicy: String get() = jsOpenWindowsPolicy

    val isPwaOfflineEnabled: Boolean get() = pwaOfflineEnabled

    // Builds "WebViewShellConfig(name=value, name=value, ...)". The prefix is not the class name,
    // so search output for that text. The text is one chain in fixed field order. Each step writes
    // values and then the label of the field that follows them, so the next step must open with
    // that field's value. Moving, adding or removing a field means changing the last label of the
    // step before it and the labels of its own step. Otherwise a value lands after the wrong name.
    override fun toString(): String {
        // Opens the text with the prefix and the first two values. It leaves the builder ending in
        // ", allowFileAccess=", whose value the next call supplies. The result starts as
        // "WebViewShellConfig(javaScriptEnabled=true, domStorageEnabled=false, allowFileAccess=".
        val builder = StringBuilder("WebViewShellConfig(javaScriptEnabled=").append(javaScriptEnabled).append(", domStorageEnabled=").append(domStorageEnabled).append(", allowFileAccess=")
        // Each chained line writes the value for the pending label, a label, its value, and the
        // next pending label. After this line the builder ends with ", cacheEnabled=".
        builder.append(allowFileAccess).append(", allowContentAccess=").append(allowContentAccess).append(", cacheEnabled=")
        builder.append(cacheEnabled).append(", clearBrowsingDataOnLaunch=").append(clearBrowsingDataOnLaunch).append(", clientCertificateAuthEnabled=")
        builder.append(clientCertificateAuthEnabled).append(", zoomEnabled=").append(zoomEnabled).append(", desktopMode=")
        // Here desktopMode fills ", desktopMode=" before ", userAgent=" is written.
        builder.append(desktopMode).append(", userAgent=").append(userAgent).append(", userAgentMode=")
        // Both values are Strings: userAgentMode fills the pending label, then customUserAgent. It ends with ",
        // hideToolbar=" pending.
        builder.append(userAgentMode).append(", customUserAgent=").append(customUserAgent).append(", hideToolbar=")
        builder.append(hideToolbar).append(", browserToolbarEnabled=").append(browserToolbarEnabled).append(", toolbarShowTitle=")
        builder.append(toolbarShowTitle).append(", toolbarShowUrl=").append(toolbarShowUrl).append(", toolbarShowBack=")
        builder.append(toolbarShowBack).append(", toolbarShowForward=").append(toolbarShowForward).append(", toolbarShowRefresh=")
        builder.append(toolbarShowRefresh).append(", toolbarShowConsole=").append(toolbarShowConsole).append(", toolbarShowFind=")
        builder.append(toolbarShowFind).append(", showStatusBarInFullscreen=").append(showStatusBarInFullscreen).append(", hideStatusBarInVideoFullscreen=")
        builder.append(hideStatusBarInVideoFullscreen).append(", showNavigationBarInFullscreen=").append(showNavigationBarInFullscreen).append(", showToolbarInFullscreen=")
        // showToolbarInFullscreen fills the pending label first. The call then leaves ",
        // fullscreenContentPaddingDp=" pending for the plain append below.
        builder.append(showToolbarInFullscreen).append(", displayCutoutMode=").append(displayCutoutMode).append(", fullscreenContentPaddingDp=")
        // Plain appends begin here because the call above already wrote this field's label. Each
        // append below writes a value and is followed by the next field's label.
        builder.append(fullscreenContentPaddingDp)
        builder.append(", fullscreenContentPaddingTopDp=")
        // Int? goes through StringBuilder.append(Any?), so an unset side prints "null". That keeps
        // it distinct from an explicit 0.
        builder.append(fullscreenContentPaddingTopDp)
        builder.append(", fullscreenContentPaddingBottomDp=")
        builder.append(fullscreenContentPaddingBottomDp)
        builder.append(", fullscreenContentPaddingStartDp=")
        builder.append(fullscreenContentPaddingStartDp)
        builder.append(", fullscreenContentPaddingEndDp=")
        builder.append(fullscreenContentPaddingEndDp)
        builder.append(", landscapeMode=")
        builder.append(landscapeMode)
        builder.append(", orientationMode=")
        builder.append(orientationMode)
        builder.append(", injectScripts=")
        // The list prints through List.toString, as "[a, b]" using each InjectScript's own
        // toString, and as "[]" when empty.
        builder.append(injectScripts)
        // This label is written by hand because the chained line below opens with the value, not a
        // label. After the call, ", statusBarDarkIcons=" is pending.
        builder.append(", statusBarColorMode=")
        builder.append(statusBarColorMode).append(", statusBarColor=").append(statusBarColor).append(", statusBarDarkIcons=")
        // Boolean? prints "null" when unset rather than false, so the three states stay visible in
        // the output.
        builder.append(statusBarDarkIcons)
        builder.append(", statusBarBackgroundType=")
        builder.append(statusBarBackgroundType)
        builder.append(", statusBarBackgroundImage=")
        builder.append(statusBarBackgroundImage)
        builder.append(", statusBarBackgroundAlpha=")
        // Float prints through Float.toString, so 1.0f appears as "1.0" and 0.5f as "0.5".
        builder.append(statusBarBackgroundAlpha)
        builder.append(", statusBarHeightDp=")
        builder.append(statusBarHeightDp)
        builder.append(", statusBarColorModeDark=")
        builder.append(statusBarColorModeDark)
        builder.append(", statusBarColorDark=")
        builder.append(statusBarColorDark)
        builder.append(", statusBarDarkIconsDark=")
        builder.append(statusBarDarkIconsDark)
        builder.append(", statusBarBackgroundTypeDark=")
        // Same pattern as the light-mode call above: the label for statusBarBackgroundTypeDark is
        // written by hand first. The call leaves ", statusBarBackgroundAlphaDark=" pending for the
        // append below.
        builder.append(statusBarBackgroundTypeDark).append(", statusBarBackgroundImageDark=").append(statusBarBackgroundImageDark).append(", statusBarBackgroundAlphaDark=")
        builder.append(statusBarBackgroundAlphaDark)
        builder.append(", longPressMenuEnabled=")
        builder.append(longPressMenuEnabled)
        builder.append(", longPressMenuStyle=")
        // The Boolean belongs to the first label (longPressHapticOnActionOnly). The second label
        // stays pending for popupBlockerEnabled.
        builder.append(longPressMenuStyle).append(", longPressHapticOnActionOnly=").append(longPressHapticOnActionOnly).append(", popupBlockerEnabled=")
        builder.append(popupBlockerEnabled).append(", popupBlockerToggleEnabled=").append(popupBlockerToggleEnabled).append(", openExternalLinks=")
        // Fills ", openExternalLinks=", which the call above left pending.
        builder.append(openExternalLinks)
        builder.append(", initialScale=")
        builder.append(initialScale)
        builder.append(", pageZoomPercent=")
        builder.append(pageZoomPercent)
        builder.append(", viewportMode=")
        builder.append(viewportMode)
        builder.append(", customViewportWidth=")
        builder.append(customViewportWidth)
        builder.append(", newWindowBehavior=")
        builder.append(newWindowBehavior)
        // At every switch between plain appends and chained lines, exactly one label must be
        // pending. Here it is written by hand, and the next call opens with enablePaymentSchemes
        // as its value.
        builder.append(", enablePaymentSchemes=")
        builder.append(enablePaymentSchemes).append(", enableShareBridge=").append(enableShareBridge).append(", receiveShareImages=")
        builder.append(receiveShareImages).append(", receiveShareText=").append(receiveShareText).append(", shareDeliveryMode=")
        // shareDeliveryMode fills the label left pending above. sharePromptBeforeUse follows its
        // label, and ", shareShowReceivedToast=" stays pending.
        builder.append(shareDeliveryMode).append(", sharePromptBeforeUse=").append(sharePromptBeforeUse).append(", shareShowReceivedToast=")
        builder.append(shareShowReceivedToast).append(", openWithEnabled=").append(openWithEnabled).append(", enableZoomPolyfill=")
        builder.append(enableZoomPolyfill).append(", enableCrossOriginIsolation=").append(enableCrossOriginIsolation).append(", hideUrlPreview=")
        builder.append(hideUrlPreview).append(", decodeBase64DeepLinks=").append(decodeBase64DeepLinks).append(", decodeBase64Mode=")
        builder.append(decodeBase64Mode).append(", mediaAutoplayEnabled=").append(mediaAutoplayEnabled).append(", mediaAutoplayScope=")
        builder.append(mediaAutoplayScope).append(", acceptThirdPartyCookies=").append(acceptThirdPartyCookies).append(", thirdPartyCookieMode=")
        builder.append(thirdPartyCookieMode).append(", enableKernelDisguise=").append(enableKernelDisguise).append(", kernelDisguiseLevel=")
        builder.append(kernelDisguiseLevel).append(", kernelFlavor=").append(kernelFlavor).append(", enableImageRepair=")
        builder.append(enableImageRepair).append(", enableScrollMemory=").append(enableScrollMemory).append(", enableBackStatePreservation=")
        builder.append(enableBackStatePreservation).append(", followSystemDarkMode=").append(followSystemDarkMode).append(", enableClipboardPolyfill=")
        builder.append(enableClipboardPolyfill).append(", enableNotificationPolyfill=").append(enableNotificationPolyfill).append(", geolocationEnabled=")
        // geolocationEnabled fills the label left pending by the call above.
        // The call then writes geolocationAccuracy with its label and leaves ",
        // geolocationPolicy=" pending.
        builder.append(geolocationEnabled).append(", geolocationAccuracy=").append(geolocationAccuracy).append(", geolocationPolicy=")
        builder.append(geolocationPolicy).append(", enableOrientationPolyfill=").append(enableOrientationPolyfill).append(", enableCompatPolyfills=")
        builder.append(enableCompatPolyfills).append(", enableNativeBridge=").append(enableNativeBridge).append(", nativeBridgeClipboard=")
        builder.append(nativeBridgeClipboard).append(", nativeBridgeVibration=").append(nativeBridgeVibration).append(", nativeBridgeGeolocation=")
        builder.append(nativeBridgeGeolocation).append(", nativeBridgeBrightness=").append(nativeBridgeBrightness).append(", nativeBridgeNotification=")
        builder.append(nativeBridgeNotification).append(", nativeBridgeNotificationScheduled=").append(nativeBridgeNotificationScheduled).append(", nativeBridgeNotificationPersistent=")
        builder.append(nativeBridgeNotificationPersistent).append(", nativeBridgeDownload=").append(nativeBridgeDownload).append(", nativeBridgePrivateNetwork=")
        builder.append(nativeBridgePrivateNetwork).append(", nativeBridgeScreenWake=").append(nativeBridgeScreenWake).append(", nativeBridgeOpenExternal=")
        builder.append(nativeBridgeOpenExternal).append(", nativeBridgeDeviceInfo=").append(nativeBridgeDeviceInfo).append(", nativeBridgeSecurityInfo=")
        builder.append(nativeBridgeSecurityInfo).append(", nativeBridgeNetworkInfo=").append(nativeBridgeNetworkInfo).append(", nativeBridgeToast=")
        builder.append(nativeBridgeToast).append(", nativeBridgeLogging=").append(nativeBridgeLogging).append(", nativeBridgeFindInPage=")
        builder.append(nativeBridgeFindInPage).append(", nativeBridgeOrientation=").append(nativeBridgeOrientation).append(", nativeBridgeFullscreen=")
        builder.append(nativeBridgeFullscreen).append(", nativeBridgePrint=").append(nativeBridgePrint).append(", nativeBridgeGoogleSignIn=")
        // nativeBridgeGoogleSignIn fills the pending label. The client id String is written after
        // its own label.
        builder.append(nativeBridgeGoogleSignIn).append(", nativeBridgeGoogleSignInClientId=").append(nativeBridgeGoogleSignInClientId).append(", nativeBridgeDirectory=")
        builder.append(nativeBridgeDirectory).append(", javaScriptCanOpenWindows=").append(javaScriptCanOpenWindows).append(", jsOpenWindowsPolicy=")
        builder.append(jsOpenWindowsPolicy).append(", databaseEnabled=").append(databaseEnabled).append(", enableCookiePersistence=")
        builder.append(enableCookiePersistence).append(", enablePrivateNetworkBridge=").append(enablePrivateNetworkBridge).append(", privateNetworkScope=")
        builder.append(privateNetworkScope).append(", enableCorsBypass=").append(enableCorsBypass).append(", allowMixedContent=")
        builder.append(allowMixedContent).append(", mixedContentMode=").append(mixedContentMode).append(", enableBlobDownloadInterception=")
        builder.append(enableBlobDownloadInterception).append(", blobInterceptScope=").append(blobInterceptScope).append(", blobInterceptThresholdMb=")
        // A plain append again, because the call above ended with this field's label.
        builder.append(blobInterceptThresholdMb)
        builder.append(", enablePrintBridge=")
        builder.append(enablePrintBridge)
        builder.append(", enableMediaSession=")
        builder.append(enableMediaSession).append(", backgroundMediaPlayback=").append(backgroundMediaPlayback).append(", enableCloudflareCompat=")
        builder.append(enableCloudflareCompat).append(", cloudflareCompatMode=").append(cloudflareCompatMode).append(", primeUserActivation=")
        builder.append(primeUserActivation).append(", primeUserActivationMode=").append(primeUserActivationMode).append(", primeUserActivationTiming=")
        builder.append(primeUserActivationTiming).append(", fullscreenVideoOrientation=").append(fullscreenVideoOrientation).append(", failoverEnabled=")
        // failoverEnabled fills ", failoverEnabled=", left pending by the call above. failoverUrls
        // prints through its own toString.
        builder.append(failoverEnabled)
        builder.append(", failoverUrls=")
        builder.append(failoverUrls)
        builder.append(", failoverTriggerNetworkError=")
        builder.append(failoverTriggerNetworkError).append(", failoverTriggerHttp5xx=").append(failoverTriggerHttp5xx).append(", failoverTriggerHttp4xx=")
        builder.append(failoverTriggerHttp4xx).append(", failoverTriggerTimeout=").append(failoverTriggerTimeout).append(", failoverTimeoutSeconds=")
        // failoverTimeoutSeconds is appended directly because the call above left its label
        // pending.
        builder.append(failoverTimeoutSeconds)
        builder.append(", autoRefreshEnabled=")
        builder.append(autoRefreshEnabled)
        builder.append(", autoRefreshIntervalSec=")
        builder.append(autoRefreshIntervalSec)
        builder.append(", autoRefreshShowCountdown=")
        builder.append(autoRefreshShowCountdown)
        builder.append(", keepScreenOn=")
        // The ", keepScreenOn=" label was written by hand just above. keepScreenOn is its
        // value.
        builder.append(keepScreenOn).append(", screenAwakeMode=").append(screenAwakeMode).append(", screenAwakeTimeoutMinutes=")
        // screenAwakeTimeoutMinutes fills
        // the pending label, then screenBrightness follows its own label. It ends with ",
        // showFloatingBackButton=" pending.
        builder.append(screenAwakeTimeoutMinutes).append(", screenBrightness=").append(screenBrightness).append(", showFloatingBackButton=")
        // showFloatingBackButton fills the pending label before backButtonBehavior
        // and its label are written.
        builder.append(showFloatingBackButton).append(", backButtonBehavior=").append(backButtonBehavior).append(", forwardVolumeKeys=")
        builder.append(forwardVolumeKeys).append(", consumeVolumeKeys=").append(consumeVolumeKeys).append(", mediaAlbumName=")
        // mediaAlbumName fills the pending label. downloadEnabled follows ", downloadEnabled=",
        // and ", downloadLocationMode=" stays pending.
        builder.append(mediaAlbumName).append(", downloadEnabled=").append(downloadEnabled).append(", downloadLocationMode=")
        builder.append(downloadLocationMode).append(", customDownloadDirUri=").append(customDownloadDirUri).append(", keyboardAdjustMode=")
        builder.append(keyboardAdjustMode).append(", swipeRefreshEnabled=").append(swipeRefreshEnabled).append(", swipeRefreshZone=")
        builder.append(swipeRefreshZone).append(", overscrollEffectEnabled=").append(overscrollEffectEnabled).append(", fullscreenEnabled=")
        builder.append(fullscreenEnabled).append(", performanceOptimization=").append(performanceOptimization).append(", pwaOfflineEnabled=")
        builder.append(pwaOfflineEnabled).append(", pwaOfflineStrategy=").append(pwaOfflineStrategy).append(", staticAssetPackEnabled=")
        // staticAssetPackEnabled follows the label left by the call above. From here to proxyMode
        // every label is written by hand.
        builder.append(staticAssetPackEnabled)
        builder.append(", staticAssetPackMaxAgeDays=")
        builder.append(staticAssetPackMaxAgeDays)
        builder.append(", errorPageConfig=")
        // errorPageConfig and floatingWindowConfig print through their own toString.
        builder.append(errorPageConfig)
        builder.append(", floatingWindowConfig=")
        builder.append(floatingWindowConfig)
        builder.append(", proxyMode=")
        // The ", proxyMode=" label was written by hand above. The call writes proxyMode, then
        // proxyHost after its label, and leaves ", proxyPort=" pending.
        builder.append(proxyMode).append(", proxyHost=").append(proxyHost).append(", proxyPort=")
        // The value for the ", proxyPort=" label left by the call above.
        builder.append(proxyPort)
        builder.append(", proxyType=")
        builder.append(proxyType)
        builder.append(", pacUrl=")
        builder.append(pacUrl)
        builder.append(", proxyBypassRules=")
        builder.append(proxyBypassRules)
        builder.append(", proxyUsername=")
        // Writes proxyUsername under its hand-written label, then proxyPassword under its own
        // label. It leaves ", hostsMappingEnabled=" pending.
        builder.append(proxyUsername).append(", proxyPassword=").append(proxyPassword).append(", hostsMappingEnabled=")
        builder.append(hostsMappingEnabled)
        builder.append(", hostsMappings=")
        builder.append(hostsMappings)
        builder.append(", tlsFingerprintEnabled=")
        // tlsFingerprintEnabled fills the label written just above. The
        // template follows under its own label.
        builder.append(tlsFingerprintEnabled).append(", tlsFingerprintTemplate=").append(tlsFingerprintTemplate).append(", tlsFingerprintCustomCiphers=")
        builder.append(tlsFingerprintCustomCiphers)
        builder.append(", forceHttp3=")
        builder.append(forceHttp3)
        builder.append(", antiCapture=")
        // antiCapture fills its hand-written label, and dnsMode follows. The call leaves ",
        // dnsConfig=" pending.
        builder.append(antiCapture).append(", dnsMode=").append(dnsMode).append(", dnsConfig=")
        // immersiveContent is the only value with no label written after it. The closing ")" ends
        // the text. A field added after it needs its label appended before ")".
        builder.append(dnsConfig)
        builder.append(", immersiveContent=")
        return builder.append(immersiveContent).append(")").toString()
    }

    // Second accessor for longPressMenuStyle
    val longPressMenuStyleText: String get() = longPressMenuStyle

    // Read-only accessors for the settings
    val statusBarBackgroundTypeDark2: String get() = statusBarBackgroundTypeDark
    // These getters return the constructor values unchanged, with no validation, so
    // whatever the JSON held is what callers get.
    val statusBarBackgroundImageDark2: String get() = statusBarBackgroundImageDark
    // Not clamped here. A value outside 0 to 1 passes through as is.
    val statusBarBackgroundAlphaDark2: Float get() = statusBarBackgroundAlphaDark
    val enablePaymentSchemes2: Boolean get() = enablePaymentSchemes
    val receiveShareImages2: Boolean get() = receiveShareImages
    val receiveShareText2: Boolean get() = receiveShareText
    // Mode strings such as this one are free text and are not matched against a fixed set. An
    // unknown value reaches callers unchanged.
    val shareDeliveryMode2: String get() = shareDeliveryMode
    val mediaAutoplayEnabled2: Boolean get() = mediaAutoplayEnabled
    val mediaAutoplayScope2: String get() = mediaAutoplayScope
    val nativeBridgeClipboard2: Boolean get() = nativeBridgeClipboard
    val nativeBridgeVibration2: Boolean get() = nativeBridgeVibration
    val nativeBridgeGeolocation2: Boolean get() = nativeBridgeGeolocation
    val nativeBridgeBrightness2: Boolean get() = nativeBridgeBrightness
    val nativeBridgeNotification2: Boolean get() = nativeBridgeNotification
    val nativeBridgeNotificationScheduled2: Boolean get() = nativeBridgeNotificationScheduled
    val enablePrivateNetworkBridge2: Boolean get() = enablePrivateNetworkBridge
    val privateNetworkScope2: String get() = privateNetworkScope
    val allowMixedContent2: Boolean get() = allowMixedContent
    // Nothing here keeps this in step with allowMixedContent2. The two fields are read from the
    // JSON independently.
    val mixedContentMode2: String get() = mixedContentMode
    val enablePrintBridge2: Boolean get() = enablePrintBridge
    val enableMediaSession2: Boolean get() = enableMediaSession
    val screenAwakeMode2: String get() = screenAwakeMode
    // No range check. Zero or negative values are returned as given.
    val screenAwakeTimeoutMinutes2: Int get() = screenAwakeTimeoutMinutes
    // Also unchecked. Any range limit has to be applied by the caller.
    val screenBrightness2: Int get() = screenBrightness
    val mediaAlbumName2: String get() = mediaAlbumName
    val pwaOfflineStrategy2: String get() = pwaOfflineStrategy
    val staticAssetPackEnabled2: Boolean get() = staticAssetPackEnabled
    // The value is not bounded, so zero or negative passes through.
    val staticAssetPackMaxAgeDays2: Int get() = staticAssetPackMaxAgeDays
    // Returns the held instance itself. copy() on the outer config is shallow, so copies share
    // this object.
    val errorPageConfig2: ErrorPageConfig get() = errorPageConfig
    // Same sharing as errorPageConfig2. Its default comes from FloatingWindowConfig().
    val floatingWindowConfig2: FloatingWindowConfig get() = floatingWindowConfig
    val proxyMode2: String get() = proxyMode
    val customUserAgent2: String get() = customUserAgent
    // Nullable, unlike the other flags: it stays null unless the JSON sets it, so callers must
    // handle a missing value as well as true and false.
    val statusBarDarkIconsDark2: Boolean? get() = statusBarDarkIconsDark
    
    // Second accessor for longPressMenuEnabled
    val isLongPressMenuEnabled: Boolean get() = longPressMenuEnabled
}
