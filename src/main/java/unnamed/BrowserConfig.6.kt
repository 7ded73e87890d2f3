package unnamed

import com.google.gson.annotations.SerializedName

data class BrowserConfig(
    @SerializedName("javaScriptEnabled") val javaScriptEnabled: Boolean,
    @SerializedName("domStorageEnabled") val domStorageEnabled: Boolean,
    @SerializedName("allowFileAccess") val allowFileAccess: Boolean,
    @SerializedName("allowContentAccess") val allowContentAccess: Boolean,
    @SerializedName("cacheEnabled") val cacheEnabled: Boolean,
    @SerializedName("clearBrowsingDataOnLaunch") val clearBrowsingDataOnLaunch: Boolean,
    @SerializedName("clientCertificateAuthEnabled") private val clientCertificateAuthEnabled: Boolean,
    @SerializedName("zoomEnabled") val zoomEnabled: Boolean,
    @SerializedName("desktopMode") val desktopMode: Boolean,
    @SerializedName("userAgent") val userAgent: String?,
    @SerializedName("userAgentMode") val userAgentMode: String,
    @SerializedName("customUserAgent") private val customUserAgent: String?,
    @SerializedName("hideToolbar") val hideToolbar: Boolean,
    @SerializedName("browserToolbarEnabled") private val browserToolbarEnabled: Boolean,
    @SerializedName("toolbarShowTitle") val toolbarShowTitle: Boolean,
    @SerializedName("toolbarShowUrl") val toolbarShowUrl: Boolean,
    @SerializedName("toolbarShowBack") private val toolbarShowBack: Boolean,
    @SerializedName("toolbarShowForward") private val toolbarShowForward: Boolean,
    @SerializedName("toolbarShowRefresh") val toolbarShowRefresh: Boolean,
    @SerializedName("toolbarShowConsole") private val toolbarShowConsole: Boolean,
    @SerializedName("toolbarShowFind") private val toolbarShowFind: Boolean,
    @SerializedName("showStatusBarInFullscreen") private val showStatusBarInFullscreen: Boolean,
    @SerializedName("hideStatusBarInVideoFullscreen") private val hideStatusBarInVideoFullscreen: Boolean,
    @SerializedName("showNavigationBarInFullscreen") private val showNavigationBarInFullscreen: Boolean,
    @SerializedName("showToolbarInFullscreen") private val showToolbarInFullscreen: Boolean,
    @SerializedName("displayCutoutMode") val displayCutoutMode: String,
    @SerializedName("fullscreenContentPaddingDp") private val fullscreenContentPaddingDp: Int,
    @SerializedName("fullscreenContentPaddingTopDp") private val fullscreenContentPaddingTopDp: Int?,
    @SerializedName("fullscreenContentPaddingBottomDp") private val fullscreenContentPaddingBottomDp: Int?,
    @SerializedName("fullscreenContentPaddingStartDp") val fullscreenContentPaddingStartDp: Int?,
    @SerializedName("fullscreenContentPaddingEndDp") val fullscreenContentPaddingEndDp: Int?,
    @SerializedName("landscapeMode") val landscapeMode: Boolean,
    @SerializedName("orientationMode") val orientationMode: String,
    @SerializedName("injectScripts") private val injectScripts: List<InjectScript>,
    @SerializedName("statusBarColorMode") val statusBarColorMode: String,
    @SerializedName("statusBarColor") private val statusBarColor: String?,
    @SerializedName("statusBarDarkIcons") private val statusBarDarkIcons: Boolean?,
    @SerializedName("statusBarBackgroundType") val statusBarBackgroundType: String,
    @SerializedName("statusBarBackgroundImage") private val statusBarBackgroundImage: String?,
    @SerializedName("statusBarHeightDp") val statusBarHeightDp: Int,
    // 自定义 UI：Popup 拦截器
    @SerializedName("popupBlockerEnabled") val popupBlockerEnabled: Boolean,
    @SerializedName("popupBlockerToggleEnabled") val popupBlockerToggleEnabled: Boolean,
    // 自定义 UI：地址栏隐藏
    @SerializedName("hideUrlPreview") val hideUrlPreview: Boolean,
    // WebView 内核类型
    @SerializedName("kernelFlavor") val kernelFlavor: String,
    // 图片修复开关
    @SerializedName("enableImageRepair") val enableImageRepair: Boolean,
    // 原生 Bridge 扩展能力
    @SerializedName("nativeBridgeSecurityInfo") val nativeBridgeSecurityInfo: Boolean,
    @SerializedName("nativeBridgeNetworkInfo") val nativeBridgeNetworkInfo: Boolean,
    @SerializedName("nativeBridgeToast") val nativeBridgeToast: Boolean,
    // User Activation 伪用户激活
    @SerializedName("primeUserActivation") val primeUserActivation: Boolean,
    /** 返回键行为 */
    @SerializedName("backButtonBehavior") val backButtonBehavior: String,
    /** 是否转发音量键 */
    @SerializedName("forwardVolumeKeys") val forwardVolumeKeys: Boolean,
    /** 是否消费音量键事件 */
    @SerializedName("consumeVolumeKeys") val consumeVolumeKeys: Boolean,
    // Hosts 映射开关
    @SerializedName("hostsMappingEnabled") val hostsMappingEnabled: Boolean,
    /** DNS 模式 */
    @SerializedName("dnsMode") val dnsMode: String,
    /** DNS 配置 */
    @SerializedName("dnsConfig") val dnsConfig: DnsConfig
)
