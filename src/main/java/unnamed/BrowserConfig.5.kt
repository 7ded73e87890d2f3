package unnamed

import com.google.gson.annotations.SerializedName

data class BrowserConfig(
    // Security settings
    @SerializedName("javaScriptEnabled") val javaScriptEnabled: Boolean = false,
    @SerializedName("domStorageEnabled") val domStorageEnabled: Boolean = false,
    @SerializedName("allowFileAccess") val allowFileAccess: Boolean = false,
    @SerializedName("allowContentAccess") val allowContentAccess: Boolean = false,
    @SerializedName("cacheEnabled") val cacheEnabled: Boolean = true,
    @SerializedName("clearBrowsingDataOnLaunch") val clearBrowsingDataOnLaunch: Boolean = false,
    @SerializedName("clientCertificateAuthEnabled") val clientCertificateAuthEnabled: Boolean = false, // mTLS Client Certificate Authentication

    // UI settings
    @SerializedName("zoomEnabled") val zoomEnabled: Boolean = true,
    @SerializedName("desktopMode") val desktopMode: Boolean = false,
    @SerializedName("userAgent") val userAgent: String? = null,
    @SerializedName("userAgentMode") val userAgentMode: String? = null,
    @SerializedName("customUserAgent") val customUserAgent: String? = null,
    @SerializedName("hideToolbar") val hideToolbar: Boolean = false,
    @SerializedName("browserToolbarEnabled") val browserToolbarEnabled: Boolean = true,
    @SerializedName("toolbarShowTitle") val toolbarShowTitle: Boolean = true,
    @SerializedName("toolbarShowUrl") val toolbarShowUrl: Boolean = true,
    @SerializedName("toolbarShowBack") val toolbarShowBack: Boolean = true,
    @SerializedName("toolbarShowForward") val toolbarShowForward: Boolean = true,
    @SerializedName("toolbarShowRefresh") val toolbarShowRefresh: Boolean = true,
    @SerializedName("toolbarShowConsole") val toolbarShowConsole: Boolean = true,
    @SerializedName("toolbarShowFind") val toolbarShowFind: Boolean = true,
    @SerializedName("showStatusBarInFullscreen") val showStatusBarInFullscreen: Boolean = false,
    @SerializedName("hideStatusBarInVideoFullscreen") val hideStatusBarInVideoFullscreen: Boolean = true,
    @SerializedName("showNavigationBarInFullscreen") val showNavigationBarInFullscreen: Boolean = false,
    @SerializedName("showToolbarInFullscreen") val showToolbarInFullscreen: Boolean = true,
    @SerializedName("displayCutoutMode") val displayCutoutMode: String? = null,
    @SerializedName("fullscreenContentPaddingDp") val fullscreenContentPaddingDp: Int = 0,
    @SerializedName("fullscreenContentPaddingTopDp") val fullscreenContentPaddingTopDp: Int? = null,
    @SerializedName("fullscreenContentPaddingBottomDp") val fullscreenContentPaddingBottomDp: Int? = null,
    @SerializedName("fullscreenContentPaddingStartDp") val fullscreenContentPaddingStartDp: Int? = null,
    @SerializedName("fullscreenContentPaddingEndDp") val fullscreenContentPaddingEndDp: Int? = null,
    @SerializedName("landscapeMode") val landscapeMode: Boolean = false,
    @SerializedName("orientationMode") val orientationMode: String? = null,
    @SerializedName("injectScripts") val injectScripts: List<InjectScript2>? = null,
    @SerializedName("statusBarColorMode") val statusBarColorMode: String? = null,
    @SerializedName("statusBarColor") val statusBarColor: String? = null,
    @SerializedName("statusBarDarkIcons") val statusBarDarkIcons: Boolean? = null,
    @SerializedName("statusBarBackgroundType") val statusBarBackgroundType: String? = null,
    @SerializedName("statusBarBackgroundImage") val statusBarBackgroundImage: String? = null,
    @SerializedName("statusBarBackgroundAlpha") val statusBarBackgroundAlpha: Float = 1.0f,
    @SerializedName("statusBarHeightDp") val statusBarHeightDp: Int = 0,

    // Dark mode versions
    @SerializedName("statusBarColorModeDark") val statusBarColorModeDark: String? = null,
    @SerializedName("statusBarColorDark") val statusBarColorDark: String? = null,
    @SerializedName("statusBarDarkIconsDark") val statusBarDarkIconsDark: Boolean? = null,
    @SerializedName("statusBarBackgroundTypeDark") val statusBarBackgroundTypeDark: String? = null,
    @SerializedName("statusBarBackgroundImageDark") val statusBarBackgroundImageDark: String? = null,
    @SerializedName("statusBarBackgroundAlphaDark") val statusBarBackgroundAlphaDark: Float = 1.0f,

    // Long press menu settings
    @SerializedName("longPressMenuEnabled") val longPressMenuEnabled: Boolean = true,
    @SerializedName("longPressMenuStyle") val longPressMenuStyle: String? = null,
    @SerializedName("longPressHapticOnActionOnly") val longPressHapticOnActionOnly: Boolean = false, // 仅执行动作时触发震动

    // JavaScript Popup blocker settings
    @SerializedName("popupBlockerEnabled") val popupBlockerEnabled: Boolean = true,
    @SerializedName("popupBlockerToggleEnabled") val popupBlockerToggleEnabled: Boolean = true,

    // URL and navigation settings
    @SerializedName("openExternalLinks") val openExternalLinks: Boolean = false,
    @SerializedName("initialScale") val initialScale: Int = 0,
    @SerializedName("pageZoomPercent") val pageZoomPercent: Int = 100,
    @SerializedName("viewportMode") val viewportMode: String? = null,
    @SerializedName("customViewportWidth") val customViewportWidth: Int = 0,
    @SerializedName("newWindowBehavior") val newWindowBehavior: String? = null,
    @SerializedName("enablePaymentSchemes") val enablePaymentSchemes: Boolean = false,
    @SerializedName("enableShareBridge") val enableShareBridge: Boolean = false,
    @SerializedName("receiveShareImages") val receiveShareImages: Boolean = false, // 允许接收其他 App 分享来的图片
    @SerializedName("receiveShareText") val receiveShareText: Boolean = false,     // 允许接收其他 App 分享来的文本/链接
    @SerializedName("shareDeliveryMode") val shareDeliveryMode: String? = null,
    @SerializedName("sharePromptBeforeUse") val sharePromptBeforeUse: Boolean = true, // 使用前弹窗确认
    @SerializedName("shareShowReceivedToast") val shareShowReceivedToast: Boolean = true, // 注入分享内容后显示吐司提示
    @SerializedName("openWithEnabled") val openWithEnabled: Boolean = false,       // 允许从其他 App 的「打开方式」接收链接
    @SerializedName("enableZoomPolyfill") val enableZoomPolyfill: Boolean = false,
    @SerializedName("enableCrossOriginIsolation") val enableCrossOriginIsolation: Boolean = false,
    @SerializedName("hideUrlPreview") val hideUrlPreview: Boolean = false,
    @SerializedName("decodeBase64DeepLinks") val decodeBase64DeepLinks: Boolean = false,
    @SerializedName("decodeBase64Mode") val decodeBase64Mode: String? = null,
    @SerializedName("mediaAutoplayEnabled") val mediaAutoplayEnabled: Boolean = false,
    @SerializedName("mediaAutoplayScope") val mediaAutoplayScope: String? = null,
    @SerializedName("acceptThirdPartyCookies") val acceptThirdPartyCookies: Boolean = false, // 允许第三方 Cookie
    @SerializedName("thirdPartyCookieMode") val thirdPartyCookieMode: String? = null,
    @SerializedName("enableKernelDisguise") val enableKernelDisguise: Boolean = false,
    @SerializedName("kernelDisguiseLevel") val kernelDisguiseLevel: String? = null,
    @SerializedName("kernelFlavor") val kernelFlavor: String? = null,
    @SerializedName("enableImageRepair") val enableImageRepair: Boolean = false,
    @SerializedName("enableScrollMemory") val enableScrollMemory: Boolean = false, // "位置/表单保持" (Scroll Memory)
    @SerializedName("enableBackStatePreservation") val enableBackStatePreservation: Boolean = false,
    @SerializedName("followSystemDarkMode") val followSystemDarkMode: Boolean = true, // "跟随系统夜间模式"
    @SerializedName("enableClipboardPolyfill") val enableClipboardPolyfill: Boolean = false, // "剪切板与快捷方式适配" (Clipboard & Shortcut Polyfill)
    @SerializedName("enableNotificationPolyfill") val enableNotificationPolyfill: Boolean = false, // "通知功能适配" (Notification & Channel Polyfill)
    @SerializedName("geolocationEnabled") val geolocationEnabled: Boolean = false, // "定位功能"
    @SerializedName("geolocationAccuracy") val geolocationAccuracy: String? = null,
    @SerializedName("geolocationPolicy") val geolocationPolicy: String? = null,
    @SerializedName("enableOrientationPolyfill") val enableOrientationPolyfill: Boolean = false, // "屏幕方向与覆盖层" (Force Orientation & Overlays)
    @SerializedName("enableCompatPolyfills") val enableCompatPolyfills: Boolean = false, // "兼容性补丁集合" (Compatibility Polyfills)
    @SerializedName("enableNativeBridge") val enableNativeBridge: Boolean = false, // "原生桥接" (Native Bridge Master Switch)
    @SerializedName("nativeBridgeClipboard") val nativeBridgeClipboard: Boolean = true, // Sub-item: 剪贴板同步
    @SerializedName("nativeBridgeVibration") val nativeBridgeVibration: Boolean = true, // Sub-item: 震动反馈
    @SerializedName("nativeBridgeGeolocation") val nativeBridgeGeolocation: Boolean = true, // Sub-item: 系统级定位增强
    @SerializedName("nativeBridgeBrightness") val nativeBridgeBrightness: Boolean = true, // Sub-item: 屏幕亮度控制
    @SerializedName("nativeBridgeNotification") val nativeBridgeNotification: Boolean = true, // Sub-item: 系统通知
    @SerializedName("nativeBridgeNotificationScheduled") val nativeBridgeNotificationScheduled: Boolean = true, // Sub-item: 通知定时
    @SerializedName("nativeBridgeNotificationPersistent") val nativeBridgeNotificationPersistent: Boolean = true, // Sub-item: 常驻通知
    @SerializedName("nativeBridgeDownload") val nativeBridgeDownload: Boolean = true, // Sub-item: 原生下载
    @SerializedName("nativeBridgePrivateNetwork") val nativeBridgePrivateNetwork: Boolean = true, // Sub-item: 内网访问
    @SerializedName("nativeBridgeScreenWake") val nativeBridgeScreenWake: Boolean = true, // Sub-item: 屏幕常亮与休眠管理
    @SerializedName("nativeBridgeOpenExternal") val nativeBridgeOpenExternal: Boolean = true, // Sub-item: 调用系统浏览器
    @SerializedName("nativeBridgeDeviceInfo") val nativeBridgeDeviceInfo: Boolean = true, // Sub-item: 设备硬件信息只读查询
    @SerializedName("nativeBridgeSecurityInfo") val nativeBridgeSecurityInfo: Boolean = true, // Sub-item: 环境与安全信息只读查询
    @SerializedName("nativeBridgeNetworkInfo") val nativeBridgeNetworkInfo: Boolean = true, // Sub-item: 网络信息只读查询
    @SerializedName("nativeBridgeToast") val nativeBridgeToast: Boolean = true, // Sub-item: 原生系统弹窗
    @SerializedName("nativeBridgeLogging") val nativeBridgeLogging: Boolean = false, // Sub-item: 调用日志跟踪
    @SerializedName("nativeBridgeFindInPage") val nativeBridgeFindInPage: Boolean = true, // Sub-item: 页内搜索
    @SerializedName("nativeBridgeOrientation") val nativeBridgeOrientation: Boolean = true, // Sub-item: 屏幕方向控制
    @SerializedName("nativeBridgeFullscreen") val nativeBridgeFullscreen: Boolean = true, // Sub-item: 沉浸模式控制
    @SerializedName("nativeBridgePrint") val nativeBridgePrint: Boolean = true, // Sub-item: 页面打印
    @SerializedName("nativeBridgeGoogleSignIn") val nativeBridgeGoogleSignIn: Boolean = true, // Sub-item: Google OAuth
    @SerializedName("nativeBridgeGoogleSignInClientId") val nativeBridgeGoogleSignInClientId: String = "", // Google Sign-In client ID
    @SerializedName("nativeBridgeDirectory") val nativeBridgeDirectory: Boolean = true,
    @SerializedName("javaScriptCanOpenWindows") val javaScriptCanOpenWindows: Boolean = false, // "允许JS打开窗口" (Allow JS to open windows)
    @SerializedName("jsOpenWindowsPolicy") val jsOpenWindowsPolicy: String? = null,
    @SerializedName("databaseEnabled") val databaseEnabled: Boolean = true, // "启用网页数据库" (Enable Web Database)
    @SerializedName("enableCookiePersistence") val enableCookiePersistence: Boolean = false, // "Cookie 持久化"
    @SerializedName("enablePrivateNetworkBridge") val enablePrivateNetworkBridge: Boolean = false,
    @SerializedName("privateNetworkScope") val privateNetworkScope: String? = null,
    @SerializedName("enableCorsBypass") val enableCorsBypass: Boolean = false,
    @SerializedName("allowMixedContent") val allowMixedContent: Boolean = false, // "允许混合内容" (allow mixed http/https)
    @SerializedName("mixedContentMode") val mixedContentMode: String? = null,
    @SerializedName("enableBlobDownloadInterception") val enableBlobDownloadInterception: Boolean = false, // "拦截数据流文件" (Blob Download Interception)
    @SerializedName("blobInterceptScope") val blobInterceptScope: String? = null,
    @SerializedName("blobInterceptThresholdMb") val blobInterceptThresholdMb: Int = 10, // "拦截阈值 (MB)" (Interception threshold in MB)
    @SerializedName("enablePrintBridge") val enablePrintBridge: Boolean = false, // "打印桥接" (window.print() Native Bridging)
    @SerializedName("enableMediaSession") val enableMediaSession: Boolean = false, // "媒体会话控制" (Media Session)
    @SerializedName("backgroundMediaPlayback") val backgroundMediaPlayback: Boolean = false, // "后台音频播放" (Background media playback)
    @SerializedName("enableCloudflareCompat") val enableCloudflareCompat: Boolean = false,
    @SerializedName("cloudflareCompatMode") val cloudflareCompatMode: String? = null,
    @SerializedName("primeUserActivation") val primeUserActivation: Boolean = false,
    @SerializedName("primeUserActivationMode") val primeUserActivationMode: String? = null,
    @SerializedName("primeUserActivationTiming") val primeUserActivationTiming: String? = null,
    @SerializedName("fullscreenVideoOrientation") val fullscreenVideoOrientation: String? = null,
    @SerializedName("failoverEnabled") val failoverEnabled: Boolean = false,
    @SerializedName("failoverUrls") val failoverUrls: String = "",
    @SerializedName("failoverTriggerNetworkError") val failoverTriggerNetworkError: Boolean = true,
    @SerializedName("failoverTriggerHttp5xx") val failoverTriggerHttp5xx: Boolean = true,
    @SerializedName("failoverTriggerHttp4xx") val failoverTriggerHttp4xx: Boolean = false,
    @SerializedName("failoverTriggerTimeout") val failoverTriggerTimeout: Boolean = false,
    @SerializedName("failoverTimeoutSeconds") val failoverTimeoutSeconds: Int = 15,
    @SerializedName("autoRefreshEnabled") val autoRefreshEnabled: Boolean = false,
    @SerializedName("autoRefreshIntervalSec") val autoRefreshIntervalSec: Int = 60,
    @SerializedName("autoRefreshShowCountdown") val autoRefreshShowCountdown: Boolean = false,
    @SerializedName("keepScreenOn") val keepScreenOn: Boolean = false, // "保持屏幕常亮" (Keep Screen On)
    @SerializedName("screenAwakeMode") val screenAwakeMode: String? = null,
    @SerializedName("screenAwakeTimeoutMinutes") val screenAwakeTimeoutMinutes: Int = 30,
    @SerializedName("screenBrightness") val screenBrightness: Float = -1f,
    @SerializedName("showFloatingBackButton") val showFloatingBackButton: Boolean = false, // "显示返回键覆盖层" (Show Back Button Overlay)
    @SerializedName("backButtonBehavior") val backButtonBehavior: String? = null,
    @SerializedName("forwardVolumeKeys") val forwardVolumeKeys: Boolean = false, // "音量键监控控制" (Volume Key Control)
    @SerializedName("consumeVolumeKeys") val consumeVolumeKeys: Boolean = false, // "音量键消费机制" (消费音量键，阻止系统默认行为)
    @SerializedName("downloadEnabled") val downloadEnabled: Boolean = true, // "下载功能总开启" (Download system master switch)
    @SerializedName("mediaAlbumName") val mediaAlbumName: String = "", // "多媒体保存相册名" (Media Album Name)
    @SerializedName("downloadLocationMode") val downloadLocationMode: String? = null,
    @SerializedName("customDownloadDirUri") val customDownloadDirUri: String? = null,
    @SerializedName("keyboardAdjustMode") val keyboardAdjustMode: String? = null,
    @SerializedName("swipeRefreshEnabled") val swipeRefreshEnabled: Boolean = true, // "下拉刷新" (Swipe to Refresh)
    @SerializedName("swipeRefreshZone") val swipeRefreshZone: String = "whole_page",
    @SerializedName("overscrollEffectEnabled") val overscrollEffectEnabled: Boolean = true, // "过度滚动边缘效果"
    @SerializedName("fullscreenEnabled") val fullscreenEnabled: Boolean = false, // "启用全屏模式" (Enable Fullscreen Mode)
    @SerializedName("performanceOptimization") val performanceOptimization: Boolean = false,

    // PWA offline support
    @SerializedName("pwaOfflineEnabled") val pwaOfflineEnabled: Boolean = false,
    @SerializedName("pwaOfflineStrategy") val pwaOfflineStrategy: String? = null,

    // Static asset pack
    @SerializedName("staticAssetPackEnabled") val staticAssetPackEnabled: Boolean = false,
    @SerializedName("staticAssetPackMaxAgeDays") val staticAssetPackMaxAgeDays: Int = 7,

    // Custom Error Page
    @SerializedName("errorPageConfig") val errorPageConfig: ErrorPageConfig? = null,

    // Floating window config
    @SerializedName("floatingWindowConfig") val floatingWindowConfig: FloatingWindowConfig? = null,

    // Network / Proxy settings
    @SerializedName("proxyMode") val proxyMode: String? = null,
    @SerializedName("proxyHost") val proxyHost: String? = null, // 代理主机地址
    @SerializedName("proxyPort") val proxyPort: Int = 0, // 代理端口
    @SerializedName("proxyType") val proxyType: String? = null,
    @SerializedName("pacUrl") val pacUrl: String? = null, // PAC 脚本 URL
    @SerializedName("proxyBypassRules") val proxyBypassRules: List<String>? = null, // 绕过规则列表
    @SerializedName("proxyUsername") val proxyUsername: String? = null, // 代理认证用户名
    @SerializedName("proxyPassword") val proxyPassword: String? = null, // 代理认证密码

    // Hosts 重定向
    @SerializedName("hostsMappingEnabled") val hostsMappingEnabled: Boolean = false,
    @SerializedName("hostsMappings") val hostsMappings: List<HostsMapping> = emptyList(),

    // TLS 指纹伪装
    @SerializedName("tlsFingerprintEnabled") val tlsFingerprintEnabled: Boolean = false,
    @SerializedName("tlsFingerprintTemplate") val tlsFingerprintTemplate: String? = null,
    @SerializedName("tlsFingerprintCustomCiphers") val tlsFingerprintCustomCiphers: String? = null,

    // Security: HTTP/3 (QUIC) 强制启用
    @SerializedName("forceHttp3") val forceHttp3: Boolean = false,

    // Anti-capture
    @SerializedName("antiCapture") val antiCapture: Boolean = false,

    // DNS
    @SerializedName("dnsMode") val dnsMode: String? = null,
    @SerializedName("dnsConfig") val dnsConfig: DnsConfig? = null,
  ) {
      // Hand-written replacement for the equals a data class would generate. hashCode, toString,
      // copy and the componentN functions are still generated from the full constructor list.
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
  dnsConfig == other.dnsConfig
      }

  }
