package unnamed

/**
 * 浏览器配置
 */
data class BrowserConfig2(
    val javaScriptEnabled: Boolean,
    val domStorageEnabled: Boolean,
    val allowFileAccess: Boolean,
    val allowContentAccess: Boolean,
    val cacheEnabled: Boolean,
    val clearBrowsingDataOnLaunch: Boolean, // 每次打开应用时清除网页数据
    val clientCertificateAuthEnabled: Boolean, // 双向证书认证开关
    val userAgent: String?,
    val userAgentMode: UserAgentMode, // UA 模式
    val customUserAgent: String?, // 自定义UA字符串
    val desktopMode: Boolean,
    val zoomEnabled: Boolean,
    val swipeRefreshEnabled: Boolean,
    val swipeRefreshZone: SwipeRefreshZone, // 下拉刷新触发区域
    val overscrollEffectEnabled: Boolean, // 回弹效果
    val autoRefreshEnabled: Boolean, // 定时自动刷新
    val autoRefreshIntervalSec: Int, // 自动刷新间隔（秒）
    val autoRefreshShowCountdown: Boolean, // 是否显示倒计时
    val fullscreenEnabled: Boolean,
    val downloadEnabled: Boolean,
    val downloadLocationMode: DownloadLocationMode, // 下载位置
    val customDownloadDirUri: String, // 自定义下载目录URI
    val openExternalLinks: Boolean,
    val browserToolbarEnabled: Boolean, // 浏览器工具栏（总开关）
    val toolbarShowTitle: Boolean, // 显示网页标题
    val toolbarShowUrl: Boolean, // 显示URL地址
    val toolbarShowBack: Boolean, // 显示返回按钮
    val toolbarShowForward: Boolean, // 显示前进按钮
    val toolbarShowRefresh: Boolean, // 显示刷新按钮
    val toolbarShowConsole: Boolean, // 显示控制台按钮
    val toolbarShowFind: Boolean, // 显示页内查找按钮
    val hideToolbar: Boolean, // 隐藏网站顶部工具栏（操作栏）
    val showStatusBarInFullscreen: Boolean, // 全屏时显示状态栏
    val hideStatusBarInVideoFullscreen: Boolean, // 视频全屏时隐藏状态栏
    val showNavigationBarInFullscreen: Boolean, // 全屏时显示导航栏（虚拟导航按键）
    val displayCutoutMode: DisplayCutoutMode, // 异形屏适配模式
    val showToolbarInFullscreen: Boolean, // 全屏时显示工具栏
    val fullscreenContentPaddingDp: Int, // 全屏时内容padding（dp）
    val fullscreenContentPaddingTopDp: Int? = null,    // 独立控制上方padding
    val fullscreenContentPaddingBottomDp: Int? = null, // 独立控制下方padding
    val fullscreenContentPaddingStartDp: Int? = null,  // 独立控制左边padding
    val fullscreenContentPaddingEndDp: Int? = null,    // 独立控制右边padding
    val landscapeMode: Boolean,
    val orientationMode: OrientationMode, // 屏幕方向模式
    val injectScripts: List<InjectScript>,
    val statusBarColorMode: StatusBarColorMode, // 状态栏颜色模式（浅色模式）
    val statusBarColor: String?, // 状态栏颜色
    val statusBarDarkIcons: Boolean?, // 状态栏图标深色
    val statusBarBackgroundType: StatusBarBackgroundType, // 状态栏背景类型（浅色模式）
    val statusBarBackgroundImage: String?, // 状态栏背景图片路径
    val statusBarBackgroundAlpha: Float, // 状态栏背景图片透明度
    val statusBarHeightDp: Int, // 状态栏占位高度（dp）
    val statusBarColorModeDark: StatusBarColorMode, // 深色模式状态栏颜色模式
    val statusBarColorDark: String?, // 深色模式状态栏颜色
    val statusBarDarkIconsDark: Boolean?, // 深色模式状态栏图标深色
    val statusBarBackgroundTypeDark: StatusBarBackgroundType, // 深色模式状态栏背景类型
    val statusBarBackgroundImageDark: String?, // 深色模式状态栏背景图片路径
    val statusBarBackgroundAlphaDark: Float, // 深色模式状态栏背景图片透明度
    val followSystemDarkMode: Boolean, // 跟随系统深色模式
    val longPressMenuEnabled: Boolean, // 长按菜单总开关
    val longPressMenuStyle: LongPressMenuStyle, // 长按菜单样式
    val longPressHapticOnActionOnly: Boolean, // 振动仅在长按菜单点击执行时触发
    val popupBlockerEnabled: Boolean, // 弹窗拦截总开关
    val popupBlockerToggleEnabled: Boolean, // 底部栏开关弹窗拦截按钮
    val initialScale: Int,
    val pageZoomPercent: Int, // 网页缩放百分比
    val viewportMode: ViewportMode, // 视口模式
    val customViewportWidth: Int, // 自定义视口宽度
    val newWindowBehavior: NewWindowBehavior,
    val enablePaymentSchemes: Boolean, // 支付宝/微信支付处理
    val enableAppReturn: Boolean, // 三方APP返回问题处理
    val customAppReturnSchemes: List<String>, // 自定义返回协议列表
    val enableShareBridge: Boolean, // WebView内分享桥接
    val receiveShareImages: Boolean, // 接收分享的图片
    val receiveShareText: Boolean, // 接收分享的文本
    val openWithEnabled: Boolean, // 支持用三方app打开此链接
    val shareDeliveryMode: ShareDeliveryMode, // 分享数据投递模式
    val sharePromptBeforeUse: Boolean, // 是否在放行前弹窗询问
    val shareShowReceivedToast: Boolean, // 是否显示分享数据已接收的toast
    val enableZoomPolyfill: Boolean, // 网页缩放修复
    val enableCrossOriginIsolation: Boolean, // 启用跨域隔离（SAB）
    val hideUrlPreview: Boolean, // 隐藏网址预览（底部链接气泡）
    val decodeBase64DeepLinks: Boolean, // Base64深度链接解码
    val decodeBase64Mode: DecodeBase64Mode, // Base64解码模式
    val javaScriptCanOpenWindows: Boolean, // JS控制打开新窗口
    val jsOpenWindowsPolicy: JsOpenWindowsPolicy, // JS新窗口策略
    val mediaAutoplayEnabled: Boolean, // 媒体自动播放（音频+视频）
    val mediaAutoplayScope: MediaAutoplayScope, // 自动播放作用范围
    val enableImageRepair: Boolean, // 图片加载修复
    val enableScrollMemory: Boolean, // 启用记忆滚动（保存和恢复页面滚动位置）
    val enableBackStatePreservation: Boolean, // 返回时保留页面状态
    val enableKernelDisguise: Boolean, // 内核特征伪装（反指纹检测）
    val kernelDisguiseLevel: KernelDisguiseLevel, // 内核特征伪装等级
    val kernelFlavor: KernelFlavor, // 内核风味
    val enableCloudflareCompat: Boolean, // Cloudflare 兼容增强（总开关）
    val cloudflareCompatMode: CloudflareCompatMode, // 兼容模式
    val allowMixedContent: Boolean, // 混合内容策略（允许HTTPS页面加载HTTP资源）
    val mixedContentMode: MixedContentMode, // 混合内容放行模式
    val enablePrivateNetworkBridge: Boolean, // 私有网络跨域桥接（Chromium Private Network Access）
    val privateNetworkScope: AccessMode, // 私有网络桥接放行策略
    val enableCorsBypass: Boolean, // 启用CORS跨域绕过
    val acceptThirdPartyCookies: Boolean, // 启用第三方cookie
    val thirdPartyCookieMode: ThirdPartyCookieMode, // 第三方 Cookie 启用模式
    val databaseEnabled: Boolean, // 启用 WebView Database 存储（Web SQL API）
    val enableCookiePersistence: Boolean, // 启用 Cookie 持久化
    val enableClipboardPolyfill: Boolean, // 剪贴板 API 补丁（WebView Clipboard API polyfill）
    val enableNotificationPolyfill: Boolean, // Notification API 补丁（Web Notification API polyfill）
    val enableOrientationPolyfill: Boolean, // Screen Orientation API 补丁（Screen Orientation API polyfill）
    val enableCompatPolyfills: Boolean, // 兼容性补丁总开关
    val enableNativeBridge: Boolean, // 启用原生桥接
    val nativeBridgeCapabilities: NativeBridgeCapabilities, // 原生桥接分能力授权
    val geolocationEnabled: Boolean, // 地理位置权限总开关
    val geolocationAccuracy: Precision, // 地理位置精度
    val geolocationPolicy: GeolocationPolicy, // 地理位置授权黑白名单模式
    val enableBlobDownloadInterception: Boolean, // Blob下载拦截
    val blobInterceptScope: BlobInterceptScope, // Blob拦截作用域
    val blobInterceptThresholdMb: Int = 10, // Blob拦截阈值（MB）
    val enablePrintBridge: Boolean, // 打印桥接总开关
    val enableMediaSession: Boolean, // 后台媒体会话监听
    val backgroundMediaPlayback: Boolean, // 后台播放（切换到后台后继续播放视频/音频）
    val primeUserActivation: Boolean, // 预激活音频上下文/媒体播放
    val primeUserActivationMode: PrimeUserActivationMode, // 激活模式
    val primeUserActivationTiming: PrimeUserActivationTiming, // 激活时机
    val failoverEnabled: Boolean, // 故障转移总开关
    val failoverUrls: List<String>, // 故障转移URL列表
    val failoverTriggers: FailoverTriggers, // 故障转移触发条件
    val failoverTimeoutSeconds: Int, // 加载超时秒数
    val fullscreenVideoOrientation: FullscreenVideoOrientation, // 视频全屏方向
    val keepScreenOn: Boolean, // 保持屏幕常亮
    val screenAwakeMode: ScreenAwakeMode, // 常亮触发模式
    val screenAwakeTimeoutMinutes: Int, // 常亮时长（分钟）
    val screenBrightness: Int, // 屏幕亮度
    val keyboardAdjustMode: KeyboardAdjustMode, // 软键盘顶起方式
    val allowFileAccessFromFileURLs: Boolean, // 启用文件协议的CORS行为（file:// URL同源访问）
    val allowUniversalAccessFromFileURLs: Boolean, // 允许文件协议访问任意资源（跨域文件协议访问）
    val errorPageConfig: ErrorPageConfig, // 自定义错误页面配置
    val performanceOptimization: Boolean, // 性能优化总开关
    val pwaOfflineEnabled: Boolean, // 启用PWA离线模式
    val pwaOfflineStrategy: String, // PWA离线缓存策略
    val staticAssetPackEnabled: Boolean, // 静态资源缓存包开关
    val staticAssetPackMaxAgeDays: Int, // 静态资源过期天数
    val staticAssetPackIncludeImages: Boolean, // 是否包含图片资源
    val staticAssetPackIncludeCdn: Boolean, // 是否包含跨域CDN/字体资源
    val staticAssetPackMaxTotalSizeMb: Int, // 包大小预警阈值(MB)
    val showFloatingBackButton: Boolean, // 全屏显示悬浮返回按钮
    val backButtonBehavior: String, // 返回按钮行为
    val forwardVolumeKeys: Boolean, // 将音量键事件转发给网页处理
    val consumeVolumeKeys: Boolean, // 拦截音量键（阻止系统音量调节）
    val mediaAlbumName: String, // 媒体保存相册名称
    val floatingWindowConfig: FloatingWindowConfig2, // 悬浮窗配置
    val proxyMode: String, // 代理模式
    val proxyHost: String, // 代理服务器地址
    val proxyPort: Int, // 代理端口
    val proxyType: String, // 代理协议类型
    val pacUrl: String, // PAC 脚本地址
    val proxyBypassRules: List<String>, // 代理放行规则
    val proxyUsername: String, // 代理用户名
    val proxyPassword: String, // 代理密码
    val hostsMappingEnabled: Boolean, // 本地Hosts映射总开关
    val hostsMappings: List<HostsMapping>, // 本地Hosts映射规则列表
    val tlsFingerprintEnabled: Boolean, // TLS指纹伪装总开关
    val tlsFingerprintTemplate: String, // TLS指纹模板
    val tlsFingerprintCustomCiphers: List<String>, // 自定义密码套件列表
    val forceHttp3: Boolean, // 强制 HTTP/3 协议（QUIC）优先
    val antiCapture: Boolean, // 防截图录屏
    val dnsMode: String, // DNS模式
    val dnsConfig: DnsConfig // DNS配置
) {
    // 是否接收分享（图片或文本任一开启）
    val isShareReceiveEnabled: Boolean
        get() = receiveShareImages || receiveShareText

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
        geolocationAccuracy: Precision,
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
        floatingWindowConfig: FloatingWindowConfig2,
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
}
