package unnamed

import unnamed.AccessMode
import unnamed.BlobInterceptScope
import unnamed.DecodeBase64Mode
import unnamed.DisplayCutoutMode
import unnamed.DnsConfig
import unnamed.DownloadLocationMode
import unnamed.ErrorPageConfig
import unnamed.FailoverTriggers
import unnamed.FloatingWindowConfig2
import unnamed.FullscreenVideoOrientation
import unnamed.GeolocationPolicy
import unnamed.HostsMapping
import unnamed.InjectScript
import unnamed.JsOpenWindowsPolicy
import unnamed.KeyboardAdjustMode
import unnamed.KernelDisguiseLevel
import unnamed.KernelFlavor
import unnamed.LongPressMenuStyle
import unnamed.MediaAutoplayScope
import unnamed.MixedContentMode
import unnamed.NativeBridgeCapabilities
import unnamed.NewWindowBehavior
import unnamed.OrientationMode
import unnamed.Precision
import unnamed.PrimeUserActivationMode
import unnamed.PrimeUserActivationTiming
import unnamed.ScreenAwakeMode
import unnamed.ShareDeliveryMode
import unnamed.StatusBarBackgroundType
import unnamed.StatusBarColorMode
import unnamed.SwipeRefreshZone
import unnamed.ThirdPartyCookieMode
import unnamed.UserAgentMode
import unnamed.ViewportMode
import unnamed.CloudflareCompatMode

data class BrowserConfig2(
    // ===== 核心浏览器设置 =====
    val javaScriptEnabled: Boolean = true,
    val domStorageEnabled: Boolean = true,
    val allowFileAccess: Boolean = true,
    val allowContentAccess: Boolean = true,
    val cacheEnabled: Boolean = true,
    val clearBrowsingDataOnLaunch: Boolean = false,
    val clientCertificateAuthEnabled: Boolean = false,
    val userAgent: String? = null,
    // ===== 用户代理模式 =====
    /** 用户代理模式 */
    val userAgentMode: UserAgentMode = UserAgentMode.AUTO,
    /** 自定义用户代理（当模式为 CUSTOM 时使用） */
    val customUserAgent: String? = null,
    val desktopMode: Boolean = false,
    /** 是否启用浏览器缩放功能（用户可通过缩放控制调整页面大小） */
    val zoomEnabled: Boolean = true,
    // ===== 下拉刷新 =====
    /** 是否启用下拉刷新功能（默认关闭） */
    val swipeRefreshEnabled: Boolean = false,
    /** 下拉刷新区域 */
    val swipeRefreshZone: SwipeRefreshZone = SwipeRefreshZone.FULL,
    /** 是否启用过度滚动效果（滚动到边界时的回弹效果，默认启用） */
    val overscrollEffectEnabled: Boolean = true,
    // ===== 自动刷新 =====
    val autoRefreshEnabled: Boolean = false,
    val autoRefreshIntervalSec: Int = 60,
    /** 自动刷新时是否显示倒计时（默认关闭） */
    val autoRefreshShowCountdown: Boolean = false,
    // ===== 文件和下载 =====
    val fullscreenEnabled: Boolean = true,
    val downloadEnabled: Boolean = false,
    val downloadLocationMode: DownloadLocationMode = DownloadLocationMode.CUSTOM,
    val customDownloadDirUri: String = "",
    val openExternalLinks: Boolean = false,
    // ===== 浏览器工具栏 =====
    val browserToolbarEnabled: Boolean = false,
    val toolbarShowTitle: Boolean = false,
    val toolbarShowUrl: Boolean = true,
    val toolbarShowBack: Boolean = true,
    val toolbarShowForward: Boolean = true,
    val toolbarShowRefresh: Boolean = true,
    val toolbarShowConsole: Boolean = false,
    val toolbarShowFind: Boolean = false,
    val hideToolbar: Boolean = false,
    // ===== 全屏体验 =====
    val showStatusBarInFullscreen: Boolean = false,
    val hideStatusBarInVideoFullscreen: Boolean = true,
    val showNavigationBarInFullscreen: Boolean = false,
    /** 刘海屏显示策略 */
    val displayCutoutMode: DisplayCutoutMode = DisplayCutoutMode.LANDSCAPE,
    val showToolbarInFullscreen: Boolean = false,
    val fullscreenContentPaddingDp: Int = 0,
    val fullscreenContentPaddingTopDp: Int? = null,
    val fullscreenContentPaddingBottomDp: Int? = null,
    val fullscreenContentPaddingStartDp: Int? = null,
    val fullscreenContentPaddingEndDp: Int? = null,
    val landscapeMode: Boolean = false,
    val orientationMode: OrientationMode = OrientationMode.UNSPECIFIED,
    // ===== 脚本注入 =====
    val injectScripts: List<InjectScript> = emptyList(),
    // ===== 状态栏 =====
    val statusBarColorMode: StatusBarColorMode = StatusBarColorMode.NONE,
    /** 实色颜色值（仅 COLOR 模式），如 #2196F3 */
    val statusBarColor: String? = null,
    /** null=自动（按背景亮度判断），true=深色图标，false=亮色图标 */
    val statusBarDarkIcons: Boolean? = null,
    /** 状态栏背景类型 */
    val statusBarBackgroundType: StatusBarBackgroundType = StatusBarBackgroundType.COLOR,
    val statusBarBackgroundImage: String? = null,
    val statusBarBackgroundAlpha: Float = 1f,
    val statusBarHeightDp: Int = 0,
    val statusBarColorModeDark: StatusBarColorMode = StatusBarColorMode.NONE,
    val statusBarColorDark: String? = null,
    val statusBarDarkIconsDark: Boolean? = null,
    val statusBarBackgroundTypeDark: StatusBarBackgroundType = StatusBarBackgroundType.COLOR,
    val statusBarBackgroundImageDark: String? = null,
    val statusBarBackgroundAlphaDark: Float = 1f,
    /** 是否跟随系统深色模式自动切换状态栏配色方案（默认 false） */
    val followSystemDarkMode: Boolean = false,
    // ===== 长按菜单 =====
    val longPressMenuEnabled: Boolean = false,
    val longPressMenuStyle: LongPressMenuStyle = LongPressMenuStyle.FLOATING,
    /** 震动是否仅在底栏菜单执行动作后触发（而非长按时即震动）*/
    val longPressHapticOnActionOnly: Boolean = false,
    // ===== 弹窗拦截 =====
    val popupBlockerEnabled: Boolean = true,
    val popupBlockerToggleEnabled: Boolean = true,
    // ===== 缩放级别 =====
    /** 初始缩放级别，0表示不设置 */
    val initialScale: Int = 0,
    val pageZoomPercent: Int = 100,
    val viewportMode: ViewportMode = ViewportMode.AUTO,
    val customViewportWidth: Int = 0,
    val newWindowBehavior: NewWindowBehavior = NewWindowBehavior.SELF,
    val enablePaymentSchemes: Boolean = true,
    val enableAppReturn: Boolean = true,
    val customAppReturnSchemes: List<String> = emptyList(),
    val enableShareBridge: Boolean = false,
    val receiveShareImages: Boolean = true,
    val receiveShareText: Boolean = true,
    val openWithEnabled: Boolean = false,
    // ===== 分享方式配置 =====
    val shareDeliveryMode: ShareDeliveryMode = ShareDeliveryMode.KERNEL_INTERFACE,
    val sharePromptBeforeUse: Boolean = false,
    val shareShowReceivedToast: Boolean = false,
    val enableZoomPolyfill: Boolean = true,
    val enableCrossOriginIsolation: Boolean = false,
    val hideUrlPreview: Boolean = true,
    val decodeBase64DeepLinks: Boolean = true,
    val decodeBase64Mode: DecodeBase64Mode = DecodeBase64Mode.BASE64_ONLY,
    val javaScriptCanOpenWindows: Boolean = true,
    val jsOpenWindowsPolicy: JsOpenWindowsPolicy = JsOpenWindowsPolicy.FOLLOW_NEW_WINDOW_BEHAVIOR,
    val mediaAutoplayEnabled: Boolean = false,
    val mediaAutoplayScope: MediaAutoplayScope = MediaAutoplayScope.ALL,
    val enableImageRepair: Boolean = true,
    val enableScrollMemory: Boolean = true,
    val enableBackStatePreservation: Boolean = true,
    // ===== 内核伪装配置 =====
    val enableKernelDisguise: Boolean = false,
    val kernelDisguiseLevel: KernelDisguiseLevel = KernelDisguiseLevel.BASIC,
    val kernelFlavor: KernelFlavor = KernelFlavor.WEBVIEW,
    // ===== Cloudflare 兼容 =====
    val enableCloudflareCompat: Boolean = false,
    val cloudflareCompatMode: CloudflareCompatMode = CloudflareCompatMode.MEDIUM,
    val allowMixedContent: Boolean = true,
    val mixedContentMode: MixedContentMode = MixedContentMode.ALWAYS_ALLOW,
    // ===== 通信与绕过 =====
    val enablePrivateNetworkBridge: Boolean = false,
    val privateNetworkScope: AccessMode = AccessMode.APPLY_ALL,
    val enableCorsBypass: Boolean = false,
    val acceptThirdPartyCookies: Boolean = true,
    val thirdPartyCookieMode: ThirdPartyCookieMode = ThirdPartyCookieMode.APPLY_ALL,
    val databaseEnabled: Boolean = true,
    val enableCookiePersistence: Boolean = true,
    // ===== 原生桥接 =====
    val enableClipboardPolyfill: Boolean = true,
    val enableNotificationPolyfill: Boolean = true,
    val enableOrientationPolyfill: Boolean = true,
    val enableCompatPolyfills: Boolean = true,
    val enableNativeBridge: Boolean = true,
    val nativeBridgeCapabilities: NativeBridgeCapabilities = NativeBridgeCapabilities.ALL,
    val geolocationEnabled: Boolean = false,
    val geolocationAccuracy: Precision = Precision.BALANCED,
    val geolocationPolicy: GeolocationPolicy = GeolocationPolicy.ALWAYS_ASK,
    val enableBlobDownloadInterception: Boolean = true,
    val blobInterceptScope: BlobInterceptScope = BlobInterceptScope.ALL,
    val blobInterceptThresholdMb: Int = 50,
    val enablePrintBridge: Boolean = true,
    val enableMediaSession: Boolean = true,
    val backgroundMediaPlayback: Boolean = false,
    val primeUserActivation: Boolean = false,
    val primeUserActivationMode: PrimeUserActivationMode = PrimeUserActivationMode.WHEN_NOT_FOCUSED,
    val primeUserActivationTiming: PrimeUserActivationTiming = PrimeUserActivationTiming.ON_PAGE_START,
    // ===== 故障转移（备用 URL）=====
    val failoverEnabled: Boolean = false,
    val failoverUrls: List<String> = emptyList(),
    val failoverTriggers: FailoverTriggers = FailoverTriggers.ALL,
    val failoverTimeoutSeconds: Int = 15,
    val fullscreenVideoOrientation: FullscreenVideoOrientation = FullscreenVideoOrientation.AUTO,
    // ===== 屏幕常亮 =====
    val keepScreenOn: Boolean = false,
    val screenAwakeMode: ScreenAwakeMode = ScreenAwakeMode.ALWAYS_ON,
    val screenAwakeTimeoutMinutes: Int = 5,
    // ===== 屏幕亮度 =====
    val screenBrightness: Int = -1,
    // ===== 键盘设置 =====
    val keyboardAdjustMode: KeyboardAdjustMode = KeyboardAdjustMode.WHEN_INPUT,
    // ===== 文件协议 =====
    val allowFileAccessFromFileURLs: Boolean = false,
    val allowUniversalAccessFromFileURLs: Boolean = false,
    // ===== 错误页面 =====
    val errorPageConfig: ErrorPageConfig = ErrorPageConfig(),
    // ===== 性能优化 =====
    val performanceOptimization: Boolean = false,
    // ===== PWA 离线缓存 =====
    val pwaOfflineEnabled: Boolean = false,
    /** 离线策略：NETWORK_ONLY（仅网络）、ASSET_FIRST（缓存优先）、NETWORK_FIRST（网络优先） */
    val pwaOfflineStrategy: String = "NETWORK_FIRST",
    // ===== 静态资源包缓存 =====
    val staticAssetPackEnabled: Boolean = false,
    /** 缓存最大天数（默认7天） */
    val staticAssetPackMaxAgeDays: Int = 7,
    /** 是否缓存图片文件（默认true） */
    val staticAssetPackIncludeImages: Boolean = true,
    /** 是否缓存CDN资源（默认true） */
    val staticAssetPackIncludeCdn: Boolean = true,
    /** 缓存总大小上限MB（默认50MB） */
    val staticAssetPackMaxTotalSizeMb: Int = 50,
    // ===== 悬浮返回按钮 =====
    val showFloatingBackButton: Boolean = false,
    /** 返回按钮行为：PAGE_BACK（页面返回）、CLOSE（直接关闭，默认） */
    val backButtonBehavior: String = "CLOSE",
    // ===== 音量键事件转发 =====
    /** 音量键是否转发为 JS 事件 */
    val forwardVolumeKeys: Boolean = false,
    /** 是否捕获音量键（防止触发原生音量调节） */
    val consumeVolumeKeys: Boolean = false,
    // ===== 媒体保存文件夹 =====
    /** 媒体保存的相册文件夹名称 */
    val mediaAlbumName: String = "",
    // ===== 浮窗自定义设置 =====
    val floatingWindowConfig: FloatingWindowConfig2 = FloatingWindowConfig2(),
    // ===== 网络配置 =====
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
    val tlsFingerprintTemplate: String = "CHROME_LATEST_WIN10",
    val tlsFingerprintCustomCiphers: List<String> = emptyList(),
    val forceHttp3: Boolean = false,
    val antiCapture: Boolean = false,
    val dnsMode: String = "DEFAULT",
    val dnsConfig: DnsConfig = DnsConfig()
)
