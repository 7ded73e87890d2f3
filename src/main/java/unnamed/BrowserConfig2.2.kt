package unnamed

/**
 * Immutable settings snapshot for one browser instance. Change a value with copy(name = value)
 * rather than building a new instance, so every other setting keeps its current value.
 */
data class BrowserConfig2(
    // JavaScript设置
    val javaScriptEnabled: Boolean = true,
    val domStorageEnabled: Boolean = true,

    // 文件访问
    val allowFileAccess: Boolean = true,
    val allowContentAccess: Boolean = true,

    // 缓存设置
    val cacheEnabled: Boolean = true,
    val clearBrowsingDataOnLaunch: Boolean = false,
    val clientCertificateAuthEnabled: Boolean = false,

    // 用户代理
    val userAgent: String = "",
    val userAgentMode: UserAgentMode = UserAgentMode.DEFAULT,
    val customUserAgent: String = "",
    val desktopMode: Boolean = false,
    
    // 手势和缩放
    val zoomEnabled: Boolean = true,
    val swipeRefreshEnabled: Boolean = true,
    val swipeRefreshZone: SwipeRefreshZone = SwipeRefreshZone.TOP_40,
    val overscrollEffectEnabled: Boolean = true,

    // 自动刷新设置
    val autoRefreshEnabled: Boolean = false,
    val autoRefreshIntervalSec: Int = 5,
    val autoRefreshShowCountdown: Boolean = false,

    // 全屏和下载
    val fullscreenEnabled: Boolean = true,
    val downloadEnabled: Boolean = true,
    val downloadLocationMode: DownloadLocationMode = DownloadLocationMode.ASK,
    val customDownloadDirUri: String = "", // 自定义下载目录 URI
    val openExternalLinks: Boolean = true,
    
    // 浏览器工具栏设置
    val browserToolbarEnabled: Boolean = true, // 显示工具栏
    val toolbarShowTitle: Boolean = true,
    val toolbarShowUrl: Boolean = true,
    val toolbarShowBack: Boolean = true,
    val toolbarShowForward: Boolean = true,
    val toolbarShowRefresh: Boolean = true,
    val toolbarShowConsole: Boolean = true,
    val toolbarShowFind: Boolean = true,
    val hideToolbar: Boolean = false,
    
    // 全屏设置
    val showStatusBarInFullscreen: Boolean = false,
    val hideStatusBarInVideoFullscreen: Boolean = true, // 视频全屏时是否隐藏状态栏
    val showNavigationBarInFullscreen: Boolean = false,
    val displayCutoutMode: DisplayCutoutMode = DisplayCutoutMode.SHORT_EDGES, // 刘海屏适配模式
    val showToolbarInFullscreen: Boolean = false, // 全屏时显示工具条
    val fullscreenContentPaddingDp: Int = 0, // 全屏内边距
    val fullscreenContentPaddingTopDp: Int? = null, // 全屏内边距（上侧）
    val fullscreenContentPaddingBottomDp: Int? = null, // 全屏内边距（下侧）
    val fullscreenContentPaddingStartDp: Int? = null, // 全屏内边距（左侧）
    val fullscreenContentPaddingEndDp: Int? = null, // 全屏内边距（右侧）
    val landscapeMode: Boolean = false,

    // 页面方向控制
    val orientationMode: OrientationMode = OrientationMode.FOLLOW_USER,

    // JS注入脚本
    val injectScripts: List<InjectScript> = emptyList(),
    
    // 状态栏设置 - 日间模式
    val statusBarColorMode: StatusBarColorMode = StatusBarColorMode.AUTO_FROM_PAGE,
    val statusBarColor: String = "#2196F3",
    val statusBarDarkIcons: Boolean? = null,
    
    // 状态栏背景配置（日间模式）
    val statusBarBackgroundType: StatusBarBackgroundType = StatusBarBackgroundType.COLOR,
    val statusBarBackgroundImage: String = "", // 图片路径
    val statusBarBackgroundAlpha: Float = 1.0f, // 0.0-1.0
    val statusBarHeightDp: Int = 45,
    
    // 状态栏设置 - 夜间模式
    val statusBarColorModeDark: StatusBarColorMode = StatusBarColorMode.AUTO_FROM_PAGE,
    val statusBarColorDark: String = "#1A237E",
    val statusBarDarkIconsDark: Boolean? = false,
    val statusBarBackgroundTypeDark: StatusBarBackgroundType = StatusBarBackgroundType.COLOR,
    val statusBarBackgroundImageDark: String = "",
    val statusBarBackgroundAlphaDark: Float = 1.0f,
    
    // 夜间模式跟随系统
    val followSystemDarkMode: Boolean = false,
    
    // 长按菜单
    val longPressMenuEnabled: Boolean = true,
    val longPressMenuStyle: LongPressMenuStyle = LongPressMenuStyle.BOTTOM_SHEET,
    val longPressHapticOnActionOnly: Boolean = false,

    // 弹窗拦截
    val popupBlockerEnabled: Boolean = true,
    val popupBlockerToggleEnabled: Boolean = true, // 显示弹窗拦截开关

    // 页面缩放控制
    val initialScale: Int = 0,               // 初始缩放百分比
    val pageZoomPercent: Int = 100,           // 页面缩放百分比
    val viewportMode: ViewportMode = ViewportMode.DESKTOP_WIDE, // 视口模式
    val customViewportWidth: Int = 980,       // 自定义视口宽度
    val newWindowBehavior: NewWindowBehavior = NewWindowBehavior.ASK, // 新窗口行为

    // 支付应用跳转
    val enablePaymentSchemes: Boolean = false,

    // 应用授权回跳
    val enableAppReturn: Boolean = false,
    val customAppReturnSchemes: List<String> = emptyList(), // 自定义回跳深链协议

    // 接收分享
    val enableShareBridge: Boolean = false,
    val receiveShareImages: Boolean = true,
    val receiveShareText: Boolean = true,
    val openWithEnabled: Boolean = false,
    val shareDeliveryMode: ShareDeliveryMode = ShareDeliveryMode.BRIDGE_FILL_AND_NAVIGATE,
    val sharePromptBeforeUse: Boolean = false,
    val shareShowReceivedToast: Boolean = true,

    // 缩放 polyfill
    val enableZoomPolyfill: Boolean = false,
    val enableCrossOriginIsolation: Boolean = false,

    // 隐藏 URL 预览
    val hideUrlPreview: Boolean = false,

    // 解码 Base64 深链
    val decodeBase64DeepLinks: Boolean = false,
    val decodeBase64Mode: DecodeBase64Mode = DecodeBase64Mode.AUTO_PASSIVE,

    // JS window.open 控制
    val javaScriptCanOpenWindows: Boolean = true,
    val jsOpenWindowsPolicy: JsOpenWindowsPolicy = JsOpenWindowsPolicy.BLOCK_FOREGROUND,

    // 媒体自动播放
    val mediaAutoplayEnabled: Boolean = false,
    val mediaAutoplayScope: MediaAutoplayScope = MediaAutoplayScope.USER_OPEN_AND_BOOTSTRAP,

    // 图片修复
    val enableImageRepair: Boolean = false,

    // 滚动记忆
    val enableScrollMemory: Boolean = false,

    // 返回状态保留
    val enableBackStatePreservation: Boolean = true,

    // 内核伪装
    val enableKernelDisguise: Boolean = false,
    val kernelDisguiseLevel: KernelDisguiseLevel = KernelDisguiseLevel.SPOOF_BRAND_VERSION,
    val kernelFlavor: KernelFlavor = KernelFlavor.CHROME,

    // Cloudflare 验证兼容
    val enableCloudflareCompat: Boolean = false,
    val cloudflareCompatMode: CloudflareCompatMode = CloudflareCompatMode.MANUAL_ONLY,

    // Mixed Content 控制
    val allowMixedContent: Boolean = false, // 是否允许混合内容
    val mixedContentMode: MixedContentMode = MixedContentMode.NEVER_ALLOW, // 混合内容控制模式

    // 私有网络连接
    val enablePrivateNetworkBridge: Boolean = false,
    val privateNetworkScope: PrivateNetworkScope = PrivateNetworkScope.MAIN_DOC_RESOURCES,

    // CORS 放行
    val enableCorsBypass: Boolean = false,

    // 第三方 Cookie
    val acceptThirdPartyCookies: Boolean = true, // 是否接受第三方 Cookie
    val thirdPartyCookieMode: ThirdPartyCookieMode = ThirdPartyCookieMode.DEFAULT, // 第三方 Cookie 控制模式

    // 数据库存储
    val databaseEnabled: Boolean = false,

    // Cookie 持久化
    val enableCookiePersistence: Boolean = false,

    // 兼容性 polyfill
    val enableClipboardPolyfill: Boolean = false,
    val enableNotificationPolyfill: Boolean = false,
    val enableOrientationPolyfill: Boolean = false,
    val enableCompatPolyfills: Boolean = false,

    // 原生能力桥
    val enableNativeBridge: Boolean = false,
    val nativeBridgeCapabilities: NativeBridgeCapabilities = NativeBridgeCapabilities(),

    // 定位
    val geolocationEnabled: Boolean = false,
    val geolocationAccuracy: GeolocationAccuracy = GeolocationAccuracy.EXACT,
    val geolocationPolicy: GeolocationPolicy = GeolocationPolicy.ALWAYS_ALLOW,

    // Blob 下载拦截
    val enableBlobDownloadInterception: Boolean = false,
    val blobInterceptScope: BlobInterceptScope = BlobInterceptScope.MAIN_FRAME_ONLY,

    // Blob 拦截阈值（MB）
    val blobInterceptThresholdMb: Int = 100,

    // 打印桥接
    val enablePrintBridge: Boolean = false,

    // 媒体
    val enableMediaSession: Boolean = false,
    val backgroundMediaPlayback: Boolean = false,
    val primeUserActivation: Boolean = false,
    val primeUserActivationMode: PrimeUserActivationMode = PrimeUserActivationMode.INJECT_SYNTHETIC_PRIME,
    val primeUserActivationTiming: PrimeUserActivationTiming = PrimeUserActivationTiming.ON_EVENT,

    // URL 故障切换
    val failoverEnabled: Boolean = false,
    val failoverUrls: List<String> = emptyList(),
    val failoverTriggers: FailoverTriggers = FailoverTriggers.DEFAULT,
    val failoverTimeoutSeconds: Int = 8,

    // 全屏视频方向控制
    val fullscreenVideoOrientation: FullscreenVideoOrientation = FullscreenVideoOrientation.FOLLOW_SYSTEM,

    // 屏幕常亮
    val keepScreenOn: Boolean = false,

    // 屏幕常亮模式与亮度
    val screenAwakeMode: ScreenAwakeMode = ScreenAwakeMode.OFF,
    val screenAwakeTimeoutMinutes: Int = 10,
    val screenBrightness: Int = -1,

    // 键盘调整模式
    val keyboardAdjustMode: KeyboardAdjustMode = KeyboardAdjustMode.RESIZE_BACKGROUND,

    // 本地文件权限控制
    val allowFileAccessFromFileURLs: Boolean = false,
    val allowUniversalAccessFromFileURLs: Boolean = false,

    // 错误页
    val errorPageConfig: ErrorPageConfig = ErrorPageConfig(),

    // 性能优化开关
    val performanceOptimization: Boolean = false,

    // PWA 离线模式
    val pwaOfflineEnabled: Boolean = false,
    val pwaOfflineStrategy: String = "NONE",

    // 静态资源离线包
    val staticAssetPackEnabled: Boolean = false,
    val staticAssetPackMaxAgeDays: Int = 14,
    val staticAssetPackIncludeImages: Boolean = false,
    val staticAssetPackIncludeCdn: Boolean = true,
    val staticAssetPackMaxTotalSizeMb: Int = 120,

    // 浮动返回键
    val showFloatingBackButton: Boolean = false,
    val backButtonBehavior: String = "BACK",

    // 音量键
    val forwardVolumeKeys: Boolean = false,
    val consumeVolumeKeys: Boolean = false,

    // 媒体相册名称
    val mediaAlbumName: String = "",

    // 浮窗模式配置
    val floatingWindowConfig: FloatingWindowConfig2 = FloatingWindowConfig2(),

    // 代理服务器
    val proxyMode: String = "NONE",
    val proxyHost: String = "",
    val proxyPort: Int = 0,
    val proxyType: String = "HTTP",
    val pacUrl: String = "",
    val proxyBypassRules: List<String> = emptyList(),
    val proxyUsername: String = "",
    val proxyPassword: String = "",

    // Hosts 映射
    val hostsMappingEnabled: Boolean = false,
    val hostsMappings: List<String> = emptyList(),

    // TLS 指纹
    val tlsFingerprintEnabled: Boolean = false,
    val tlsFingerprintTemplate: String = "CHROME_120",
    val tlsFingerprintCustomCiphers: List<String> = emptyList(),

    // 强制 HTTP/3
    val forceHttp3: Boolean = false,

    // 防截屏/录屏
    val antiCapture: Boolean = false,

    // DNS 配置
    val dnsMode: String = "SYSTEM",
    val dnsConfig: DnsConfig = DnsConfig(),
)
