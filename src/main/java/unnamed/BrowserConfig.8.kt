package unnamed

import com.google.gson.annotations.SerializedName

data class BrowserConfig(
    // WebView settings
    @SerializedName("javaScriptEnabled") val javaScriptEnabled: Boolean,
    @SerializedName("domStorageEnabled") val domStorageEnabled: Boolean,
    @SerializedName("allowFileAccess") val allowFileAccess: Boolean,
    @SerializedName("allowContentAccess") val allowContentAccess: Boolean,
    @SerializedName("cacheEnabled") val cacheEnabled: Boolean,
    @SerializedName("clearBrowsingDataOnLaunch") val clearBrowsingDataOnLaunch: Boolean,
    @SerializedName("clientCertificateAuthEnabled") val clientCertificateAuthEnabled: Boolean,
    @SerializedName("zoomEnabled") val zoomEnabled: Boolean,
    @SerializedName("desktopMode") val desktopMode: Boolean,
    @SerializedName("userAgent") val userAgent: String,
    @SerializedName("userAgentMode") val userAgentMode: String,
    @SerializedName("customUserAgent") val customUserAgent: String,

    // Toolbar/UI settings
    @SerializedName("hideToolbar") val hideToolbar: Boolean,
    @SerializedName("browserToolbarEnabled") val browserToolbarEnabled: Boolean,
    @SerializedName("toolbarShowTitle") val toolbarShowTitle: Boolean,
    @SerializedName("toolbarShowUrl") val toolbarShowUrl: Boolean,
    @SerializedName("toolbarShowBack") val toolbarShowBack: Boolean,
    @SerializedName("toolbarShowForward") val toolbarShowForward: Boolean,
    @SerializedName("toolbarShowRefresh") val toolbarShowRefresh: Boolean,
    @SerializedName("toolbarShowConsole") val toolbarShowConsole: Boolean,
    @SerializedName("toolbarShowFind") val toolbarShowFind: Boolean,

    // Fullscreen settings
    @SerializedName("showStatusBarInFullscreen") val showStatusBarInFullscreen: Boolean,
    @SerializedName("hideStatusBarInVideoFullscreen") val hideStatusBarInVideoFullscreen: Boolean,
    @SerializedName("showNavigationBarInFullscreen") val showNavigationBarInFullscreen: Boolean,
    @SerializedName("showToolbarInFullscreen") val showToolbarInFullscreen: Boolean,
    @SerializedName("displayCutoutMode") val displayCutoutMode: String,

    // Fullscreen content padding
    @SerializedName("fullscreenContentPaddingDp") val fullscreenContentPaddingDp: Int,
    @SerializedName("fullscreenContentPaddingTopDp") val fullscreenContentPaddingTopDp: Int?,
    @SerializedName("fullscreenContentPaddingBottomDp") val fullscreenContentPaddingBottomDp: Int?,
    @SerializedName("fullscreenContentPaddingStartDp") val fullscreenContentPaddingStartDp: Int?,
    @SerializedName("fullscreenContentPaddingEndDp") val fullscreenContentPaddingEndDp: Int?,

    // Landscape and orientation mode
    @SerializedName("landscapeMode") val landscapeMode: Boolean,
    @SerializedName("orientationMode") val orientationMode: String,

    // Script injection
    @SerializedName("injectScripts") val injectScripts: List<InjectScript2>,

    // Status bar configuration (Light Mode / Default)
    @SerializedName("statusBarColorMode") val statusBarColorMode: String,
    @SerializedName("statusBarColor") val statusBarColor: String,
    @SerializedName("statusBarDarkIcons") val statusBarDarkIcons: Boolean?,
    @SerializedName("statusBarBackgroundType") val statusBarBackgroundType: String,
    @SerializedName("statusBarBackgroundImage") val statusBarBackgroundImage: String,
    @SerializedName("statusBarBackgroundAlpha") val statusBarBackgroundAlpha: Float,
    @SerializedName("statusBarHeightDp") val statusBarHeightDp: Int,
    // Status bar configuration (Dark Mode)
    @SerializedName("statusBarColorModeDark") val statusBarColorModeDark: String,
    @SerializedName("statusBarColorDark") val statusBarColorDark: String,
    @SerializedName("statusBarDarkIconsDark") val statusBarDarkIconsDark: Boolean?,
    @SerializedName("statusBarBackgroundTypeDark") val statusBarBackgroundTypeDark: String,
    @SerializedName("statusBarBackgroundImageDark") val statusBarBackgroundImageDark: String,
    @SerializedName("statusBarBackgroundAlphaDark") val statusBarBackgroundAlphaDark: Float,

    // Long press menu settings
    @SerializedName("longPressMenuEnabled") val longPressMenuEnabled: Boolean,
    @SerializedName("longPressMenuStyle") val longPressMenuStyle: String,
    @SerializedName("longPressHapticOnActionOnly") val longPressHapticOnActionOnly: Boolean,

    // Popup blocker settings
    @SerializedName("popupBlockerEnabled") val popupBlockerEnabled: Boolean,
    @SerializedName("popupBlockerToggleEnabled") val popupBlockerToggleEnabled: Boolean,

    // External link settings
    @SerializedName("openExternalLinks") val openExternalLinks: Boolean,

    // Initial scale
    @SerializedName("initialScale") val initialScale: Int,

    ) {

    // Builds "WebViewShellConfig(name=value, name=value, ...)". The prefix is not the class name,
    // so search output for that text. The text is one chain in fixed field order. Each step writes
    // values and then the label of the field that follows them, so the next step must open with
    // that field's value. Moving, adding or removing a field means changing the last label of the
    // step before it and the labels of its own step. Otherwise a value lands after the wrong name.
    override fun toString(): String {
        // Each property is read once into a local of the same name that shadows it, so the builder
        // steps below use these copies. The order of these locals has no effect on the output;
        // only the order of the builder steps does.
        val javaScriptEnabled = javaScriptEnabled
        val domStorageEnabled = domStorageEnabled
        val allowFileAccess = allowFileAccess
        val allowContentAccess = allowContentAccess
        val cacheEnabled = cacheEnabled
        val clearBrowsingDataOnLaunch = clearBrowsingDataOnLaunch
        val clientCertificateAuthEnabled = clientCertificateAuthEnabled
        val zoomEnabled = zoomEnabled
        val desktopMode = desktopMode
        val userAgent = userAgent
        val userAgentMode = userAgentMode
        val customUserAgent = customUserAgent
        val hideToolbar = hideToolbar
        val browserToolbarEnabled = browserToolbarEnabled
        val toolbarShowTitle = toolbarShowTitle
        val toolbarShowUrl = toolbarShowUrl
        val toolbarShowBack = toolbarShowBack
        val toolbarShowForward = toolbarShowForward
        val toolbarShowRefresh = toolbarShowRefresh
        val toolbarShowConsole = toolbarShowConsole
        val toolbarShowFind = toolbarShowFind
        val showStatusBarInFullscreen = showStatusBarInFullscreen
        val hideStatusBarInVideoFullscreen = hideStatusBarInVideoFullscreen
        val showNavigationBarInFullscreen = showNavigationBarInFullscreen
        val showToolbarInFullscreen = showToolbarInFullscreen
        val displayCutoutMode = displayCutoutMode
        val fullscreenContentPaddingDp = fullscreenContentPaddingDp
        val fullscreenContentPaddingTopDp = fullscreenContentPaddingTopDp
        val fullscreenContentPaddingBottomDp = fullscreenContentPaddingBottomDp
        val fullscreenContentPaddingStartDp = fullscreenContentPaddingStartDp
        val fullscreenContentPaddingEndDp = fullscreenContentPaddingEndDp
        val landscapeMode = landscapeMode
        val orientationMode = orientationMode
        val injectScripts = injectScripts
        val statusBarColorMode = statusBarColorMode
        val statusBarColor = statusBarColor
        val statusBarDarkIcons = statusBarDarkIcons
        val statusBarBackgroundType = statusBarBackgroundType
        val statusBarBackgroundImage = statusBarBackgroundImage
        val statusBarBackgroundAlpha = statusBarBackgroundAlpha
        val statusBarHeightDp = statusBarHeightDp
        val statusBarColorModeDark = statusBarColorModeDark
        val statusBarColorDark = statusBarColorDark
        val statusBarDarkIconsDark = statusBarDarkIconsDark
        val statusBarBackgroundTypeDark = statusBarBackgroundTypeDark
        val statusBarBackgroundImageDark = statusBarBackgroundImageDark
        val statusBarBackgroundAlphaDark = statusBarBackgroundAlphaDark
        val longPressMenuEnabled = longPressMenuEnabled
        val longPressMenuStyle = longPressMenuStyle
        val longPressHapticOnActionOnly = longPressHapticOnActionOnly
        val popupBlockerEnabled = popupBlockerEnabled
        val popupBlockerToggleEnabled = popupBlockerToggleEnabled
        val openExternalLinks = openExternalLinks
        val initialScale = initialScale
        val pageZoomPercent = pageZoomPercent
        val viewportMode = viewportMode
        val customViewportWidth = customViewportWidth
        val newWindowBehavior = newWindowBehavior
        val enablePaymentSchemes = enablePaymentSchemes
        val enableShareBridge = enableShareBridge
        val receiveShareImages = receiveShareImages
        val receiveShareText = receiveShareText
        val shareDeliveryMode = shareDeliveryMode
        val sharePromptBeforeUse = sharePromptBeforeUse
        val shareShowReceivedToast = shareShowReceivedToast
        val openWithEnabled = openWithEnabled
        val enableZoomPolyfill = enableZoomPolyfill
        val enableCrossOriginIsolation = enableCrossOriginIsolation
        val hideUrlPreview = hideUrlPreview
        val decodeBase64DeepLinks = decodeBase64DeepLinks
        val decodeBase64Mode = decodeBase64Mode
        val mediaAutoplayEnabled = mediaAutoplayEnabled
        val mediaAutoplayScope = mediaAutoplayScope
        val acceptThirdPartyCookies = acceptThirdPartyCookies
        val thirdPartyCookieMode = thirdPartyCookieMode
        val enableKernelDisguise = enableKernelDisguise
        val kernelDisguiseLevel = kernelDisguiseLevel
        val kernelFlavor = kernelFlavor
        val enableImageRepair = enableImageRepair
        val enableScrollMemory = enableScrollMemory
        val enableBackStatePreservation = enableBackStatePreservation
        val followSystemDarkMode = followSystemDarkMode
        val enableClipboardPolyfill = enableClipboardPolyfill
        val enableNotificationPolyfill = enableNotificationPolyfill
        val geolocationEnabled = geolocationEnabled
        val geolocationAccuracy = geolocationAccuracy
        val geolocationPolicy = geolocationPolicy
        val enableOrientationPolyfill = enableOrientationPolyfill
        val enableCompatPolyfills = enableCompatPolyfills
        val enableNativeBridge = enableNativeBridge
        val nativeBridgeClipboard = nativeBridgeClipboard
        val nativeBridgeVibration = nativeBridgeVibration
        val nativeBridgeGeolocation = nativeBridgeGeolocation
        val nativeBridgeBrightness = nativeBridgeBrightness
        val nativeBridgeNotification = nativeBridgeNotification
        val nativeBridgeNotificationScheduled = nativeBridgeNotificationScheduled
        val nativeBridgeNotificationPersistent = nativeBridgeNotificationPersistent
        val nativeBridgeDownload = nativeBridgeDownload
        val nativeBridgePrivateNetwork = nativeBridgePrivateNetwork
        val nativeBridgeScreenWake = nativeBridgeScreenWake
        val nativeBridgeOpenExternal = nativeBridgeOpenExternal
        val nativeBridgeDeviceInfo = nativeBridgeDeviceInfo
        val nativeBridgeSecurityInfo = nativeBridgeSecurityInfo
        val nativeBridgeNetworkInfo = nativeBridgeNetworkInfo
        val nativeBridgeToast = nativeBridgeToast
        val nativeBridgeLogging = nativeBridgeLogging
        val nativeBridgeFindInPage = nativeBridgeFindInPage
        val nativeBridgeOrientation = nativeBridgeOrientation
        val nativeBridgeFullscreen = nativeBridgeFullscreen
        val nativeBridgePrint = nativeBridgePrint
        val nativeBridgeGoogleSignIn = nativeBridgeGoogleSignIn
        val nativeBridgeGoogleSignInClientId = nativeBridgeGoogleSignInClientId
        val nativeBridgeDirectory = nativeBridgeDirectory
        val javaScriptCanOpenWindows = javaScriptCanOpenWindows
        val jsOpenWindowsPolicy = jsOpenWindowsPolicy
        val databaseEnabled = databaseEnabled
        val enableCookiePersistence = enableCookiePersistence
        val enablePrivateNetworkBridge = enablePrivateNetworkBridge
        val privateNetworkScope = privateNetworkScope
        val enableCorsBypass = enableCorsBypass
        val allowMixedContent = allowMixedContent
        val mixedContentMode = mixedContentMode
        val enableBlobDownloadInterception = enableBlobDownloadInterception
        val blobInterceptScope = blobInterceptScope
        val blobInterceptThresholdMb = blobInterceptThresholdMb
        val enablePrintBridge = enablePrintBridge
        val enableMediaSession = enableMediaSession
        val backgroundMediaPlayback = backgroundMediaPlayback
        val enableCloudflareCompat = enableCloudflareCompat
        val cloudflareCompatMode = cloudflareCompatMode
        val primeUserActivation = primeUserActivation
        val primeUserActivationMode = primeUserActivationMode
        val primeUserActivationTiming = primeUserActivationTiming
        val fullscreenVideoOrientation = fullscreenVideoOrientation
        val failoverEnabled = failoverEnabled
        val failoverUrls = failoverUrls
        val failoverTriggerNetworkError = failoverTriggerNetworkError
        val failoverTriggerHttp5xx = failoverTriggerHttp5xx
        val failoverTriggerHttp4xx = failoverTriggerHttp4xx
        val failoverTriggerTimeout = failoverTriggerTimeout
        val failoverTimeoutSeconds = failoverTimeoutSeconds
        val autoRefreshEnabled = autoRefreshEnabled
        val autoRefreshIntervalSec = autoRefreshIntervalSec
        val autoRefreshShowCountdown = autoRefreshShowCountdown
        val keepScreenOn = keepScreenOn
        val screenAwakeMode = screenAwakeMode
        val screenAwakeTimeoutMinutes = screenAwakeTimeoutMinutes
        val screenBrightness = screenBrightness
        val showFloatingBackButton = showFloatingBackButton
        val backButtonBehavior = backButtonBehavior
        val forwardVolumeKeys = forwardVolumeKeys
        val consumeVolumeKeys = consumeVolumeKeys
        val mediaAlbumName = mediaAlbumName
        val downloadEnabled = downloadEnabled
        val downloadLocationMode = downloadLocationMode
        val customDownloadDirUri = customDownloadDirUri
        val keyboardAdjustMode = keyboardAdjustMode
        val swipeRefreshEnabled = swipeRefreshEnabled
        val swipeRefreshZone = swipeRefreshZone
        val overscrollEffectEnabled = overscrollEffectEnabled
        val fullscreenEnabled = fullscreenEnabled
        val performanceOptimization = performanceOptimization
        val pwaOfflineEnabled = pwaOfflineEnabled
        val pwaOfflineStrategy = pwaOfflineStrategy
        val staticAssetPackEnabled = staticAssetPackEnabled
        val staticAssetPackMaxAgeDays = staticAssetPackMaxAgeDays
        val errorPageConfig = errorPageConfig
        val floatingWindowConfig = floatingWindowConfig
        val proxyMode = proxyMode
        val proxyHost = proxyHost
        val proxyPort = proxyPort
        val proxyType = proxyType
        val pacUrl = pacUrl
        val proxyBypassRules = proxyBypassRules
        val proxyUsername = proxyUsername
        val proxyPassword = proxyPassword
        val hostsMappingEnabled = hostsMappingEnabled
        val hostsMappings = hostsMappings
        val tlsFingerprintEnabled = tlsFingerprintEnabled
        val tlsFingerprintTemplate = tlsFingerprintTemplate
        val tlsFingerprintCustomCiphers = tlsFingerprintCustomCiphers
        val forceHttp3 = forceHttp3
        val antiCapture = antiCapture
        val dnsMode = dnsMode
        val dnsConfig = dnsConfig
        // Opens the text with the prefix and the first two values. It leaves the builder ending in
        // ", allowFileAccess=", whose value the next call supplies. The result starts as
        // "WebViewShellConfig(javaScriptEnabled=true, domStorageEnabled=false, allowFileAccess=".
        val builder: StringBuilder = ListUtils.startBuilder(
            "WebViewShellConfig(javaScriptEnabled=",
            ", domStorageEnabled=",
            ", allowFileAccess=",
            javaScriptEnabled,
            domStorageEnabled,
        )
        // From the label chain, ParamChecks.appendBooleanPair takes the builder, then the value
        // for the pending label, a label, its value, and the next pending label. After this call
        // the builder ends with ", cacheEnabled=".
        ParamChecks.appendBooleanPair(
            builder,
            allowFileAccess,
            ", allowContentAccess=",
            allowContentAccess,
            ", cacheEnabled=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            cacheEnabled,
            ", clearBrowsingDataOnLaunch=",
            clearBrowsingDataOnLaunch,
            ", clientCertificateAuthEnabled=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            clientCertificateAuthEnabled,
            ", zoomEnabled=",
            zoomEnabled,
            ", desktopMode=",
        )
        // HeaderFormat.appendLabelledValue takes its arguments in a different order from the other
        // helpers. Three strings come first: a label, its value, and the next pending label. The
        // builder comes fourth and the value for the label already pending comes last. Here
        // desktopMode fills ", desktopMode=" before ", userAgent=" is written. Passing the
        // arguments in another helper's order would pair values with the wrong names.
        HeaderFormat.appendLabelledValue(
            ", userAgent=",
            userAgent,
            ", userAgentMode=",
            builder,
            desktopMode,
        )
        // Same builder-first order as appendBooleanPair, but both values are Strings:
        // userAgentMode fills the pending label, then customUserAgent. It ends with ",
        // hideToolbar=" pending.
        ListUtils.appendValueAndLabel(
            builder,
            userAgentMode,
            ", customUserAgent=",
            customUserAgent,
            ", hideToolbar=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            hideToolbar,
            ", browserToolbarEnabled=",
            browserToolbarEnabled,
            ", toolbarShowTitle=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            toolbarShowTitle,
            ", toolbarShowUrl=",
            toolbarShowUrl,
            ", toolbarShowBack=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            toolbarShowBack,
            ", toolbarShowForward=",
            toolbarShowForward,
            ", toolbarShowRefresh=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            toolbarShowRefresh,
            ", toolbarShowConsole=",
            toolbarShowConsole,
            ", toolbarShowFind=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            toolbarShowFind,
            ", showStatusBarInFullscreen=",
            showStatusBarInFullscreen,
            ", hideStatusBarInVideoFullscreen=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            hideStatusBarInVideoFullscreen,
            ", showNavigationBarInFullscreen=",
            showNavigationBarInFullscreen,
            ", showToolbarInFullscreen=",
        )
        // showToolbarInFullscreen fills the pending label first. The call then leaves ",
        // fullscreenContentPaddingDp=" pending for the plain append below.
        HeaderFormat.appendLabelledValue(
            ", displayCutoutMode=",
            displayCutoutMode,
            ", fullscreenContentPaddingDp=",
            builder,
            showToolbarInFullscreen,
        )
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
        // The list prints through List.toString, as "[a, b]" using each InjectScript2's own
        // toString, and as "[]" when empty.
        builder.append(injectScripts)
        // This label is written by hand because the helper call below opens with the value, not a
        // label. After the call, ", statusBarDarkIcons=" is pending.
        builder.append(", statusBarColorMode=")
        ListUtils.appendValueAndLabel(
            builder,
            statusBarColorMode,
            ", statusBarColor=",
            statusBarColor,
            ", statusBarDarkIcons=",
        )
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
        ListUtils.appendValueAndLabel(
            builder,
            statusBarBackgroundTypeDark,
            ", statusBarBackgroundImageDark=",
            statusBarBackgroundImageDark,
            ", statusBarBackgroundAlphaDark=",
        )
        builder.append(statusBarBackgroundAlphaDark)
        builder.append(", longPressMenuEnabled=")
        builder.append(longPressMenuEnabled)
        builder.append(", longPressMenuStyle=")
        // FloatHashing.appendStringAndBoolean has yet another argument order. The String value for
        // the pending label comes first, then two labels, then the builder, and the Boolean last.
        // The Boolean belongs to the first label (longPressHapticOnActionOnly). The second label
        // stays pending for popupBlockerEnabled.
        FloatHashing.appendStringAndBoolean(
            longPressMenuStyle,
            ", longPressHapticOnActionOnly=",
            ", popupBlockerEnabled=",
            builder,
            longPressHapticOnActionOnly,
        )
        ParamChecks.appendBooleanPair(
            builder,
            popupBlockerEnabled,
            ", popupBlockerToggleEnabled=",
            popupBlockerToggleEnabled,
            ", openExternalLinks=",
        )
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
        // At every switch between plain appends and helper calls, exactly one label must be
        // pending. Here it is written by hand, and the next call opens with enablePaymentSchemes
        // as its value.
        builder.append(", enablePaymentSchemes=")
        ParamChecks.appendBooleanPair(
            builder,
            enablePaymentSchemes,
            ", enableShareBridge=",
            enableShareBridge,
            ", receiveShareImages=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            receiveShareImages,
            ", receiveShareText=",
            receiveShareText,
            ", shareDeliveryMode=",
        )
        // shareDeliveryMode fills the label left pending above. sharePromptBeforeUse follows its
        // label, and ", shareShowReceivedToast=" stays pending.
        FloatHashing.appendStringAndBoolean(
            shareDeliveryMode,
            ", sharePromptBeforeUse=",
            ", shareShowReceivedToast=",
            builder,
            sharePromptBeforeUse,
        )
        ParamChecks.appendBooleanPair(
            builder,
            shareShowReceivedToast,
            ", openWithEnabled=",
            openWithEnabled,
            ", enableZoomPolyfill=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            enableZoomPolyfill,
            ", enableCrossOriginIsolation=",
            enableCrossOriginIsolation,
            ", hideUrlPreview=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            hideUrlPreview,
            ", decodeBase64DeepLinks=",
            decodeBase64DeepLinks,
            ", decodeBase64Mode=",
        )
        FloatHashing.appendStringAndBoolean(
            decodeBase64Mode,
            ", mediaAutoplayEnabled=",
            ", mediaAutoplayScope=",
            builder,
            mediaAutoplayEnabled,
        )
        FloatHashing.appendStringAndBoolean(
            mediaAutoplayScope,
            ", acceptThirdPartyCookies=",
            ", thirdPartyCookieMode=",
            builder,
            acceptThirdPartyCookies,
        )
        FloatHashing.appendStringAndBoolean(
            thirdPartyCookieMode,
            ", enableKernelDisguise=",
            ", kernelDisguiseLevel=",
            builder,
            enableKernelDisguise,
        )
        ListUtils.appendValueAndLabel(
            builder,
            kernelDisguiseLevel,
            ", kernelFlavor=",
            kernelFlavor,
            ", enableImageRepair=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            enableImageRepair,
            ", enableScrollMemory=",
            enableScrollMemory,
            ", enableBackStatePreservation=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            enableBackStatePreservation,
            ", followSystemDarkMode=",
            followSystemDarkMode,
            ", enableClipboardPolyfill=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            enableClipboardPolyfill,
            ", enableNotificationPolyfill=",
            enableNotificationPolyfill,
            ", geolocationEnabled=",
        )
        // geolocationEnabled, the last argument, fills the label left pending by the call above.
        // The call then writes geolocationAccuracy with its label and leaves ",
        // geolocationPolicy=" pending.
        HeaderFormat.appendLabelledValue(
            ", geolocationAccuracy=",
            geolocationAccuracy,
            ", geolocationPolicy=",
            builder,
            geolocationEnabled,
        )
        FloatHashing.appendStringAndBoolean(
            geolocationPolicy,
            ", enableOrientationPolyfill=",
            ", enableCompatPolyfills=",
            builder,
            enableOrientationPolyfill,
        )
        ParamChecks.appendBooleanPair(
            builder,
            enableCompatPolyfills,
            ", enableNativeBridge=",
            enableNativeBridge,
            ", nativeBridgeClipboard=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            nativeBridgeClipboard,
            ", nativeBridgeVibration=",
            nativeBridgeVibration,
            ", nativeBridgeGeolocation=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            nativeBridgeGeolocation,
            ", nativeBridgeBrightness=",
            nativeBridgeBrightness,
            ", nativeBridgeNotification=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            nativeBridgeNotification,
            ", nativeBridgeNotificationScheduled=",
            nativeBridgeNotificationScheduled,
            ", nativeBridgeNotificationPersistent=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            nativeBridgeNotificationPersistent,
            ", nativeBridgeDownload=",
            nativeBridgeDownload,
            ", nativeBridgePrivateNetwork=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            nativeBridgePrivateNetwork,
            ", nativeBridgeScreenWake=",
            nativeBridgeScreenWake,
            ", nativeBridgeOpenExternal=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            nativeBridgeOpenExternal,
            ", nativeBridgeDeviceInfo=",
            nativeBridgeDeviceInfo,
            ", nativeBridgeSecurityInfo=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            nativeBridgeSecurityInfo,
            ", nativeBridgeNetworkInfo=",
            nativeBridgeNetworkInfo,
            ", nativeBridgeToast=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            nativeBridgeToast,
            ", nativeBridgeLogging=",
            nativeBridgeLogging,
            ", nativeBridgeFindInPage=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            nativeBridgeFindInPage,
            ", nativeBridgeOrientation=",
            nativeBridgeOrientation,
            ", nativeBridgeFullscreen=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            nativeBridgeFullscreen,
            ", nativeBridgePrint=",
            nativeBridgePrint,
            ", nativeBridgeGoogleSignIn=",
        )
        // nativeBridgeGoogleSignIn fills the pending label. The client id String is written after
        // its own label.
        HeaderFormat.appendLabelledValue(
            ", nativeBridgeGoogleSignInClientId=",
            nativeBridgeGoogleSignInClientId,
            ", nativeBridgeDirectory=",
            builder,
            nativeBridgeGoogleSignIn,
        )
        ParamChecks.appendBooleanPair(
            builder,
            nativeBridgeDirectory,
            ", javaScriptCanOpenWindows=",
            javaScriptCanOpenWindows,
            ", jsOpenWindowsPolicy=",
        )
        FloatHashing.appendStringAndBoolean(
            jsOpenWindowsPolicy,
            ", databaseEnabled=",
            ", enableCookiePersistence=",
            builder,
            databaseEnabled,
        )
        ParamChecks.appendBooleanPair(
            builder,
            enableCookiePersistence,
            ", enablePrivateNetworkBridge=",
            enablePrivateNetworkBridge,
            ", privateNetworkScope=",
        )
        FloatHashing.appendStringAndBoolean(
            privateNetworkScope,
            ", enableCorsBypass=",
            ", allowMixedContent=",
            builder,
            enableCorsBypass,
        )
        HeaderFormat.appendLabelledValue(
            ", mixedContentMode=",
            mixedContentMode,
            ", enableBlobDownloadInterception=",
            builder,
            allowMixedContent,
        )
        HeaderFormat.appendLabelledValue(
            ", blobInterceptScope=",
            blobInterceptScope,
            ", blobInterceptThresholdMb=",
            builder,
            enableBlobDownloadInterception,
        )
        // A plain append again, because the call above ended with this field's label.
        builder.append(blobInterceptThresholdMb)
        builder.append(", enablePrintBridge=")
        builder.append(enablePrintBridge)
        builder.append(", enableMediaSession=")
        ParamChecks.appendBooleanPair(
            builder,
            enableMediaSession,
            ", backgroundMediaPlayback=",
            backgroundMediaPlayback,
            ", enableCloudflareCompat=",
        )
        HeaderFormat.appendLabelledValue(
            ", cloudflareCompatMode=",
            cloudflareCompatMode,
            ", primeUserActivation=",
            builder,
            enableCloudflareCompat,
        )
        HeaderFormat.appendLabelledValue(
            ", primeUserActivationMode=",
            primeUserActivationMode,
            ", primeUserActivationTiming=",
            builder,
            primeUserActivation,
        )
        ListUtils.appendValueAndLabel(
            builder,
            primeUserActivationTiming,
            ", fullscreenVideoOrientation=",
            fullscreenVideoOrientation,
            ", failoverEnabled=",
        )
        // failoverEnabled fills ", failoverEnabled=", left pending by the call above. failoverUrls
        // prints through its own toString.
        builder.append(failoverEnabled)
        builder.append(", failoverUrls=")
        builder.append(failoverUrls)
        builder.append(", failoverTriggerNetworkError=")
        ParamChecks.appendBooleanPair(
            builder,
            failoverTriggerNetworkError,
            ", failoverTriggerHttp5xx=",
            failoverTriggerHttp5xx,
            ", failoverTriggerHttp4xx=",
        )
        ParamChecks.appendBooleanPair(
            builder,
            failoverTriggerHttp4xx,
            ", failoverTriggerTimeout=",
            failoverTriggerTimeout,
            ", failoverTimeoutSeconds=",
        )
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
        // The ", keepScreenOn=" label was written by hand just above. keepScreenOn, the last
        // argument, is its value.
        HeaderFormat.appendLabelledValue(
            ", screenAwakeMode=",
            screenAwakeMode,
            ", screenAwakeTimeoutMinutes=",
            builder,
            keepScreenOn,
        )
        // HeaderFormat.appendIntPair uses the builder-first order. screenAwakeTimeoutMinutes fills
        // the pending label, then screenBrightness follows its own label. It ends with ",
        // showFloatingBackButton=" pending.
        HeaderFormat.appendIntPair(
            builder,
            screenAwakeTimeoutMinutes,
            ", screenBrightness=",
            screenBrightness,
            ", showFloatingBackButton=",
        )
        // showFloatingBackButton, passed last, fills the pending label before backButtonBehavior
        // and its label are written.
        HeaderFormat.appendLabelledValue(
            ", backButtonBehavior=",
            backButtonBehavior,
            ", forwardVolumeKeys=",
            builder,
            showFloatingBackButton,
        )
        ParamChecks.appendBooleanPair(
            builder,
            forwardVolumeKeys,
            ", consumeVolumeKeys=",
            consumeVolumeKeys,
            ", mediaAlbumName=",
        )
        // mediaAlbumName fills the pending label. downloadEnabled follows ", downloadEnabled=",
        // and ", downloadLocationMode=" stays pending.
        FloatHashing.appendStringAndBoolean(
            mediaAlbumName,
            ", downloadEnabled=",
            ", downloadLocationMode=",
            builder,
            downloadEnabled,
        )
        ListUtils.appendValueAndLabel(
            builder,
            downloadLocationMode,
            ", customDownloadDirUri=",
            customDownloadDirUri,
            ", keyboardAdjustMode=",
        )
        FloatHashing.appendStringAndBoolean(
            keyboardAdjustMode,
            ", swipeRefreshEnabled=",
            ", swipeRefreshZone=",
            builder,
            swipeRefreshEnabled,
        )
        FloatHashing.appendStringAndBoolean(
            swipeRefreshZone,
            ", overscrollEffectEnabled=",
            ", fullscreenEnabled=",
            builder,
            overscrollEffectEnabled,
        )
        ParamChecks.appendBooleanPair(
            builder,
            fullscreenEnabled,
            ", performanceOptimization=",
            performanceOptimization,
            ", pwaOfflineEnabled=",
        )
        HeaderFormat.appendLabelledValue(
            ", pwaOfflineStrategy=",
            pwaOfflineStrategy,
            ", staticAssetPackEnabled=",
            builder,
            pwaOfflineEnabled,
        )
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
        ListUtils.appendValueAndLabel(
            builder,
            proxyMode,
            ", proxyHost=",
            proxyHost,
            ", proxyPort=",
        )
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
        ListUtils.appendValueAndLabel(
            builder,
            proxyUsername,
            ", proxyPassword=",
            proxyPassword,
            ", hostsMappingEnabled=",
        )
        builder.append(hostsMappingEnabled)
        builder.append(", hostsMappings=")
        builder.append(hostsMappings)
        builder.append(", tlsFingerprintEnabled=")
        // tlsFingerprintEnabled, the last argument, fills the label written just above. The
        // template follows under its own label.
        HeaderFormat.appendLabelledValue(
            ", tlsFingerprintTemplate=",
            tlsFingerprintTemplate,
            ", tlsFingerprintCustomCiphers=",
            builder,
            tlsFingerprintEnabled,
        )
        builder.append(tlsFingerprintCustomCiphers)
        builder.append(", forceHttp3=")
        builder.append(forceHttp3)
        builder.append(", antiCapture=")
        // antiCapture fills its hand-written label, and dnsMode follows. The call leaves ",
        // dnsConfig=" pending.
        HeaderFormat.appendLabelledValue(
            ", dnsMode=",
            dnsMode,
            ", dnsConfig=",
            builder,
            antiCapture,
        )
        // dnsConfig is the only value with no label written after it. The closing ")" ends the
        // text. A field added after it needs its label appended before ")".
        return builder.append(dnsConfig).append(")").toString()
    }
}
