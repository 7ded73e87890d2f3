package unnamed

import com.google.gson.annotations.SerializedName

// Browser settings (user agent, status bar, long-press menu, sharing, media,
// native bridge, private network and proxy options) and the read-only
// accessors that expose them.
data class BrowserConfig(
    @SerializedName("customUserAgent") private val customUserAgent: String = "",
    @SerializedName("statusBarDarkIconsDark") private val statusBarDarkIconsDark: Boolean? = null,
    @SerializedName("statusBarBackgroundTypeDark") private val statusBarBackgroundTypeDark: String = "gradient",
    @SerializedName("statusBarBackgroundImageDark") private val statusBarBackgroundImageDark: String = "",
    @SerializedName("statusBarBackgroundAlphaDark") private val statusBarBackgroundAlphaDark: Float = 1.0f,
    @SerializedName("longPressMenuEnabled") val longPressMenuEnabled: Boolean = true,
    @SerializedName("longPressMenuStyle") val longPressMenuStyle: String = "system",
    @SerializedName("enablePaymentSchemes") private val enablePaymentSchemes: Boolean = false,
    @SerializedName("receiveShareImages") private val receiveShareImages: Boolean = false,
    @SerializedName("receiveShareText") private val receiveShareText: Boolean = false,
    @SerializedName("shareDeliveryMode") private val shareDeliveryMode: String = "auto",
    @SerializedName("mediaAutoplayEnabled") private val mediaAutoplayEnabled: Boolean = true,
    @SerializedName("mediaAutoplayScope") private val mediaAutoplayScope: String = "required",
    @SerializedName("enableNotificationPolyfill") val enableNotificationPolyfill: Boolean = false,
    @SerializedName("enableOrientationPolyfill") val enableOrientationPolyfill: Boolean = false,
    @SerializedName("enableNativeBridge") val enableNativeBridge: Boolean = true,
    @SerializedName("nativeBridgeClipboard") private val nativeBridgeClipboard: Boolean = true,
    @SerializedName("nativeBridgeVibration") private val nativeBridgeVibration: Boolean = true,
    @SerializedName("nativeBridgeGeolocation") private val nativeBridgeGeolocation: Boolean = true,
    @SerializedName("nativeBridgeBrightness") private val nativeBridgeBrightness: Boolean = true,
    @SerializedName("nativeBridgeNotification") private val nativeBridgeNotification: Boolean = true,
    @SerializedName("nativeBridgeNotificationScheduled") private val nativeBridgeNotificationScheduled: Boolean = true,
    @SerializedName("enableCookiePersistence") val enableCookiePersistence: Boolean = true,
    @SerializedName("enablePrivateNetworkBridge") private val enablePrivateNetworkBridge: Boolean = true,
    @SerializedName("privateNetworkScope") private val privateNetworkScope: String = "document",
    @SerializedName("enableCorsBypass") val enableCorsBypass: Boolean = false,
    @SerializedName("allowMixedContent") private val allowMixedContent: Boolean = false,
    @SerializedName("mixedContentMode") private val mixedContentMode: String = "never_allow",
    @SerializedName("enablePrintBridge") private val enablePrintBridge: Boolean = false,
    @SerializedName("enableMediaSession") private val enableMediaSession: Boolean = false,
    @SerializedName("screenAwakeMode") private val screenAwakeMode: String = "off",
    @SerializedName("screenAwakeTimeoutMinutes") private val screenAwakeTimeoutMinutes: Int = 5,
    @SerializedName("screenBrightness") private val screenBrightness: Int = 50,
    @SerializedName("mediaAlbumName") private val mediaAlbumName: String = "",
    @SerializedName("pwaOfflineStrategy") private val pwaOfflineStrategy: String = "network_first",
    @SerializedName("staticAssetPackEnabled") private val staticAssetPackEnabled: Boolean = false,
    @SerializedName("staticAssetPackMaxAgeDays") private val staticAssetPackMaxAgeDays: Int = 180,
    @SerializedName("errorPageConfig") private val errorPageConfig: ErrorPageConfig = ErrorPageConfig(),
    @SerializedName("floatingWindowConfig") private val floatingWindowConfig: FloatingWindowConfig = FloatingWindowConfig(),
    // Network & Proxy Settings
    @SerializedName("proxyMode") private val proxyMode: String = "system",
) {
    // Second accessor for longPressMenuStyle
    val longPressMenuStyleText: String get() = longPressMenuStyle

    // Read-only accessors for the private settings
    val statusBarBackgroundTypeDark2: String get() = statusBarBackgroundTypeDark
    // These getters return the private constructor values unchanged, with no validation, so
    // whatever the JSON held is what callers get.
    val statusBarBackgroundImageDark2: String get() = statusBarBackgroundImageDark
    // Not clamped here. The default is 1.0f, and a value outside 0 to 1 passes through as is.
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
    // No range check. The default is 5, and zero or negative values are returned as given.
    val screenAwakeTimeoutMinutes2: Int get() = screenAwakeTimeoutMinutes
    // Also unchecked. The default is 50, and any range limit has to be applied by the caller.
    val screenBrightness2: Int get() = screenBrightness
    val mediaAlbumName2: String get() = mediaAlbumName
    val pwaOfflineStrategy2: String get() = pwaOfflineStrategy
    val staticAssetPackEnabled2: Boolean get() = staticAssetPackEnabled
    // The default is 180 days. The value is not bounded, so zero or negative passes through.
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
