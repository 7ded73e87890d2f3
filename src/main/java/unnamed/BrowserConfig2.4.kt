package unnamed

/**
 * One immutable snapshot of every browser setting, grouped by feature as the section comments
 * show. Changing a setting means producing a new instance with copy. Equality covers every field,
 * so two snapshots are equal only when no setting differs, including proxy credentials and
 * dark-mode status bar values.
 */
data class BrowserConfig2(
    // 基础设置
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

    // 页面行为与下载
    val desktopMode: Boolean,
    val zoomEnabled: Boolean,
    val swipeRefreshEnabled: Boolean,
    val swipeRefreshZone: SwipeRefreshZone,
    val overscrollEffectEnabled: Boolean,
    val autoRefreshEnabled: Boolean,
    val autoRefreshIntervalSec: Int,
    val autoRefreshShowCountdown: Boolean,
    val fullscreenEnabled: Boolean,
    val downloadEnabled: Boolean,
    val downloadLocationMode: DownloadLocationMode,
    val customDownloadDirUri: String,
    val openExternalLinks: Boolean,

    // 浏览器工具栏
    val browserToolbarEnabled: Boolean,
    val toolbarShowTitle: Boolean,
    val toolbarShowUrl: Boolean,
    val toolbarShowBack: Boolean,
    val toolbarShowForward: Boolean,
    val toolbarShowRefresh: Boolean,
    val toolbarShowConsole: Boolean,
    val toolbarShowFind: Boolean,
    val hideToolbar: Boolean,

    // 全屏沉浸
    val showStatusBarInFullscreen: Boolean,
    val hideStatusBarInVideoFullscreen: Boolean,
    val showNavigationBarInFullscreen: Boolean,
    val displayCutoutMode: DisplayCutoutMode,
    val showToolbarInFullscreen: Boolean,

    // 全屏 WebView 内边距
    val fullscreenContentPaddingDp: Int,
    val fullscreenContentPaddingTopDp: Int?,
    val fullscreenContentPaddingBottomDp: Int?,
    val fullscreenContentPaddingStartDp: Int?,
    val fullscreenContentPaddingEndDp: Int?,

    // 屏幕方向
    val landscapeMode: Boolean,
    val orientationMode: OrientationMode,

    // 脚本注入
    val injectScripts: List<InjectScript>,

    // 状态栏
    val statusBarColorMode: StatusBarColorMode,
    val statusBarColor: String,
    val statusBarDarkIcons: Boolean?,
    val statusBarBackgroundType: StatusBarBackgroundType,
    val statusBarBackgroundImage: String,
    val statusBarBackgroundAlpha: Float,
    val statusBarHeightDp: Int,
    // 深色模式状态栏
    val statusBarColorModeDark: StatusBarColorMode,
    val statusBarColorDark: String,
    val statusBarDarkIconsDark: Boolean?,
    val statusBarBackgroundTypeDark: StatusBarBackgroundType,
    val statusBarBackgroundImageDark: String,
    val statusBarBackgroundAlphaDark: Float,
    val followSystemDarkMode: Boolean,

    // 长按菜单
    val longPressMenuEnabled: Boolean,
    val longPressMenuStyle: LongPressMenuStyle,
    val longPressHapticOnActionOnly: Boolean,

    // 弹窗拦截
    val popupBlockerEnabled: Boolean,
    val popupBlockerToggleEnabled: Boolean,

    // 页面缩放
    val initialScale: Int,              // 初始页面缩放百分比
    val pageZoomPercent: Int,           // 页面缩放级别
    val viewportMode: ViewportMode,     // 视口模式
    val customViewportWidth: Int,       // 自定义视口宽度
    val newWindowBehavior: NewWindowBehavior,

    // 支付与应用返回
    val enablePaymentSchemes: Boolean,
    val enableAppReturn: Boolean,
    val customAppReturnSchemes: List<String>,

    // 分享与打开方式（接收外部分享/打开的内容）
    val enableShareBridge: Boolean,
    val receiveShareImages: Boolean,
    val receiveShareText: Boolean,
    val openWithEnabled: Boolean,
    val shareDeliveryMode: ShareDeliveryMode,
    val sharePromptBeforeUse: Boolean,
    val shareShowReceivedToast: Boolean,

    // 兼容性
    val enableZoomPolyfill: Boolean,
    val enableCrossOriginIsolation: Boolean,

    // 链接预览
    val hideUrlPreview: Boolean,

    // Base64 深度链接
    val decodeBase64DeepLinks: Boolean,
    val decodeBase64Mode: DecodeBase64Mode,

    // JavaScript 弹窗
    val javaScriptCanOpenWindows: Boolean,
    val jsOpenWindowsPolicy: JsOpenWindowsPolicy,

    // 媒体自动播放
    val mediaAutoplayEnabled: Boolean,
    val mediaAutoplayScope: MediaAutoplayScope,

    // 图片修复
    val enableImageRepair: Boolean,

    // 滚动位置记忆 / 后退状态恢复
    val enableScrollMemory: Boolean,
    val enableBackStatePreservation: Boolean,

    // 内核伪装
    val enableKernelDisguise: Boolean,
    val kernelDisguiseLevel: KernelDisguiseLevel,
    val kernelFlavor: KernelFlavor,

    // Cloudflare 兼容
    val enableCloudflareCompat: Boolean,
    val cloudflareCompatMode: CloudflareCompatMode,

    // HTTPS/HTTP 混合内容
    val allowMixedContent: Boolean,
    val mixedContentMode: MixedContentMode,

    // 本地网络（Private Network Access）桥接
    val enablePrivateNetworkBridge: Boolean,
    val privateNetworkScope: AccessMode,

    // 跨域接口访问（CORS）绕过
    val enableCorsBypass: Boolean,

    // 第三方 Cookie
    val acceptThirdPartyCookies: Boolean,
    val thirdPartyCookieMode: ThirdPartyCookieMode,
    // 数据库
    val databaseEnabled: Boolean,

    // Cookie 持久化
    val enableCookiePersistence: Boolean,

    // 剪贴板
    val enableClipboardPolyfill: Boolean,

    // 通知
    val enableNotificationPolyfill: Boolean,

    // 屏幕方向
    val enableOrientationPolyfill: Boolean,

    // 浏览器兼容增强
    val enableCompatPolyfills: Boolean,

    // JS 原生桥接
    val enableNativeBridge: Boolean,
    val nativeBridgeCapabilities: NativeBridgeCapabilities,

    // 地理位置
    val geolocationEnabled: Boolean,
    val geolocationAccuracy: Precision,
    val geolocationPolicy: GeolocationPolicy,

    // Blob 下载拦截
    val enableBlobDownloadInterception: Boolean,
    val blobInterceptScope: BlobInterceptScope,
    val blobInterceptThresholdMb: Int,

    // 打印桥接
    val enablePrintBridge: Boolean,

    // 媒体会话 / 后台播放
    val enableMediaSession: Boolean,
    val backgroundMediaPlayback: Boolean,

    // 预激活
    val primeUserActivation: Boolean,
    val primeUserActivationMode: PrimeUserActivationMode,
    val primeUserActivationTiming: PrimeUserActivationTiming,

    // 备用地址（故障切换）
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

    // 性能优化
    val performanceOptimization: Boolean,

    // PWA 离线缓存
    val pwaOfflineEnabled: Boolean,
    val pwaOfflineStrategy: String,

    // 静态资源包
    val staticAssetPackEnabled: Boolean,
    val staticAssetPackMaxAgeDays: Int,
    val staticAssetPackIncludeImages: Boolean,
    val staticAssetPackIncludeCdn: Boolean,
    val staticAssetPackMaxTotalSizeMb: Int,

    // 返回按钮
    val showFloatingBackButton: Boolean,
    val backButtonBehavior: String,

    // 音量键
    val forwardVolumeKeys: Boolean,
    val consumeVolumeKeys: Boolean,

    // 媒体相册名称
    val mediaAlbumName: String,

    // 悬浮窗
    val floatingWindowConfig: FloatingWindowConfig2,

    // 代理
    val proxyMode: String,
    val proxyHost: String,
    val proxyPort: Int,
    val proxyType: String,
    val pacUrl: String,
    val proxyBypassRules: List<String>,
    val proxyUsername: String,
    val proxyPassword: String,

    // 主机映射
    val hostsMappingEnabled: Boolean,
    val hostsMappings: List<HostsMapping>,

    // TLS 指纹
    val tlsFingerprintEnabled: Boolean,
    val tlsFingerprintTemplate: String,
    val tlsFingerprintCustomCiphers: String,

    // HTTP/3 强制开启
    val forceHttp3: Boolean,

    // 截屏禁止
    val antiCapture: Boolean,

    // DNS
    val dnsMode: String,
    val dnsConfig: DnsConfig2
) {
    // This replaces the data class equals, but hashCode is still generated from every constructor
    // property. Any property added to the constructor must also be compared here. Otherwise two
    // configs that differ only in that property would be equal yet could hash differently, which
    // breaks hash sets, hash maps and change checks built on equality.
    override fun equals(other: Any?): Boolean {
        // Same-instance shortcut that skips comparing about two hundred fields. It also returns
        // true for an instance compared with itself, whatever its Float values.
        if (this === other) return true
        // The class is final, as every data class is, so this check admits only BrowserConfig2
        // itself. That keeps the comparison symmetric. Any other type, and null, gives false.
        if (other !is BrowserConfig2) return false

        // Float fields use compareTo instead of == so equality matches the generated hashCode.
        // With ==, a NaN alpha would make an instance unequal to itself. With compareTo, NaN
        // equals NaN, and 0.0f and -0.0f count as different, just as their hash codes differ.
        // Every other field uses ==, which handles nulls. For the Int? paddings and the Boolean?
        // icon flags, null equals null but is never equal to 0 or false. Lists are compared
        // element by element in order, so the same scripts, failover URLs or bypass rules in a
        // different order make two configs unequal. Nested values such as errorPageConfig,
        // floatingWindowConfig and dnsConfig use their own equals. The chain stops at the first
        // mismatch, so the order of terms changes only speed, not the result.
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
}
