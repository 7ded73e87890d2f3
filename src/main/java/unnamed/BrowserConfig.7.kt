package unnamed

import com.google.gson.annotations.SerializedName

data class BrowserConfig(
    @SerializedName("javaScriptEnabled")
    private val javaScriptEnabled: Boolean,
    @SerializedName("allowContentAccess")
    private val allowContentAccess: Boolean,
    @SerializedName("zoomEnabled")
    private val zoomEnabled: Boolean,
    @SerializedName("userAgent")
    private val userAgent: String,
    @SerializedName("userAgentMode")
    private val userAgentMode: String,
    @SerializedName("toolbarShowUrl")
    private val toolbarShowUrl: Boolean,
    @SerializedName("orientationMode")
    private val orientationMode: String,
    @SerializedName("injectScripts")
    private val injectScripts: List<InjectScript>,
    @SerializedName("statusBarColorMode")
    private val statusBarColorMode: String,
    @SerializedName("statusBarColor")
    private val statusBarColor: String,
    @SerializedName("statusBarDarkIcons")
    private val statusBarDarkIcons: Boolean?,
    @SerializedName("statusBarBackgroundType")
    private val statusBarBackgroundType: String,
    @SerializedName("statusBarBackgroundImage")
    private val statusBarBackgroundImage: String,
    @SerializedName("initialScale")
    private val initialScale: Int,
    @SerializedName("viewportMode")
    private val viewportMode: String,
    @SerializedName("kernelDisguiseLevel")
    private val kernelDisguiseLevel: String,
    @SerializedName("enableScrollMemory")
    private val enableScrollMemory: Boolean,
    @SerializedName("enableBackStatePreservation")
    private val enableBackStatePreservation: Boolean,
    @SerializedName("followSystemDarkMode")
    private val followSystemDarkMode: Boolean,
    @SerializedName("enableClipboardPolyfill")
    private val enableClipboardPolyfill: Boolean,
    @SerializedName("enableNotificationPolyfill")
    private val enableNotificationPolyfill: Boolean,
    @SerializedName("geolocationEnabled")
    private val geolocationEnabled: Boolean,
    @SerializedName("geolocationAccuracy")
    private val geolocationAccuracy: String,
    @SerializedName("geolocationPolicy")
    private val geolocationPolicy: String,
    @SerializedName("enableCompatPolyfills")
    private val enableCompatPolyfills: Boolean,
    @SerializedName("nativeBridgeLogging")
    private val nativeBridgeLogging: Boolean,
    @SerializedName("nativeBridgeFindInPage")
    private val nativeBridgeFindInPage: Boolean,
    @SerializedName("nativeBridgeOrientation")
    private val nativeBridgeOrientation: Boolean,
    @SerializedName("nativeBridgeFullscreen")
    private val nativeBridgeFullscreen: Boolean,
    @SerializedName("nativeBridgePrint")
    private val nativeBridgePrint: Boolean,
    @SerializedName("nativeBridgeGoogleSignIn")
    private val nativeBridgeGoogleSignIn: Boolean,
    // Google Sign-In 的 OAuth Client ID
    @SerializedName("nativeBridgeGoogleSignInClientId")
    private val nativeBridgeGoogleSignInClientId: String,
    @SerializedName("nativeBridgeDirectory")
    private val nativeBridgeDirectory: Boolean,
    @SerializedName("javaScriptCanOpenWindows")
    private val javaScriptCanOpenWindows: Boolean,
    @SerializedName("jsOpenWindowsPolicy")
    private val jsOpenWindowsPolicy: String,
    @SerializedName("enableCookiePersistence")
    private val enableCookiePersistence: Boolean,
    // 私有网络范围
    @SerializedName("privateNetworkScope")
    private val privateNetworkScope: String,
    // CORS 跨域绕过
    @SerializedName("enableCorsBypass")
    private val enableCorsBypass: Boolean,
    // Blob 下载拦截
    @SerializedName("enableBlobDownloadInterception")
    private val enableBlobDownloadInterception: Boolean,
    // Cloudflare 兼容
    @SerializedName("enableCloudflareCompat")
    private val enableCloudflareCompat: Boolean,
    @SerializedName("primeUserActivationMode")
    private val primeUserActivationMode: String,
    @SerializedName("primeUserActivationTiming")
    private val primeUserActivationTiming: String,
    @SerializedName("keepScreenOn")
    private val keepScreenOn: Boolean,
    @SerializedName("mediaAlbumName")
    private val mediaAlbumName: String,
    @SerializedName("downloadEnabled")
    private val downloadEnabled: Boolean,
    @SerializedName("downloadLocationMode")
    private val downloadLocationMode: String,
    @SerializedName("customDownloadDirUri")
    private val customDownloadDirUri: String?,
    @SerializedName("keyboardAdjustMode")
    private val keyboardAdjustMode: String,
    @SerializedName("swipeRefreshEnabled")
    private val swipeRefreshEnabled: Boolean,
    @SerializedName("swipeRefreshZone")
    private val swipeRefreshZone: String,
    @SerializedName("overscrollEffectEnabled")
    // 过度滚动效果开关
    private val overscrollEffectEnabled: Boolean,
    @SerializedName("proxyMode")
    private val proxyMode: String,
    @SerializedName("proxyHost")
    private val proxyHost: String,
    @SerializedName("proxyPort")
    private val proxyPort: Int,
    @SerializedName("proxyBypassRules")
    private val proxyBypassRules: List<String>,
    @SerializedName("proxyPassword")
    private val proxyPassword: String?,
    @SerializedName("hostsMappings")
    private val hostsMappings: List<HostMapping>
) {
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
    
    // Returns the stored list itself, the same reference as getInjectScripts, not a copy. It is
    // null rather than empty when the key is absent.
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

    // Returns the stored list reference without copying. It is null rather than empty when
    // hostsMappings is absent from the JSON.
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

    // Returns the stored list reference without copying. It is null rather than empty when the key
    // is absent.
    val getProxyBypassRules: List<String> get() = proxyBypassRules

    val isZoomEnabled: Boolean get() = zoomEnabled

    // The only nullable Boolean in the class. Null is returned as-is and is a third state distinct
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

}
