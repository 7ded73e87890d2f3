package unnamed

// Nested setting objects of BrowserConfig and BrowserConfig2. Nothing in this part reads inside
// them, so each keeps the JSON object it was read from, key by key (Gson fills a Map subclass
// through its no-arg constructor); equals, hashCode and toString follow that content.
class InjectScript : LinkedHashMap<String, Any?>()
class DnsConfig : LinkedHashMap<String, Any?>()
class FloatingWindowConfig : LinkedHashMap<String, Any?>()
class HostMapping : LinkedHashMap<String, Any?>()
class NativeBridgeCapabilities : LinkedHashMap<String, Any?>()
class FailoverTriggers : LinkedHashMap<String, Any?>()
class ErrorPageConfig : LinkedHashMap<String, Any?>() {
    companion object {
        val DEFAULT: ErrorPageConfig get() = ErrorPageConfig()
    }
}

typealias HostsMapping = HostMapping

// Setting choices of BrowserConfig2 (and WebViewConfig, under its *Compat names).
enum class UserAgentMode { DEFAULT, AUTO }
enum class SwipeRefreshZone { TOP_EDGE, TOP_40, FULL, FULL_SCREEN }
enum class DisplayCutoutMode { SHORT_EDGES, LANDSCAPE }
enum class OrientationMode { PORTRAIT, FOLLOW_USER, UNSPECIFIED, DEFAULT }
enum class StatusBarColorMode { TRANSPARENT, AUTO_FROM_PAGE, NONE, DEFAULT }
enum class StatusBarBackgroundType { COLOR, SOLID_COLOR }
enum class LongPressMenuStyle { DISABLED, BOTTOM_SHEET, FLOATING, MAP_TO_FUNCTION }
enum class ViewportMode { DEFAULT, DESKTOP_WIDE, AUTO, COMPATIBILITY }
enum class NewWindowBehavior { SAME_WINDOW, ASK, SELF, REDIRECT_TO_SAME_WINDOW }
enum class ShareDeliveryMode { BOTH, BRIDGE_FILL_AND_NAVIGATE, FILE_CHOOSER_PREFILL, KERNEL_INTERFACE, DATA_URI, JS_EVENT }
enum class DecodeBase64Mode { GESTURE_ONLY, AUTO_PASSIVE, BASE64_ONLY, AUTO }
enum class JsOpenWindowsPolicy { ALLOW, BLOCK_FOREGROUND, FOLLOW_NEW_WINDOW_BEHAVIOR, REDIRECT_TO_BASE_URL }
enum class MediaAutoplayScope { VIDEO_ONLY, USER_OPEN_AND_BOOTSTRAP, ALL, SAME_ORIGIN }
enum class KernelDisguiseLevel { STANDARD, SPOOF_BRAND_VERSION, BASIC, FULL }
enum class KernelFlavor { SYSTEM_DEFAULT, CHROME, WEBVIEW, AUTO }
enum class CloudflareCompatMode { AUTO_DETECT, MANUAL_ONLY, MEDIUM, REVEAD_FIX }
enum class MixedContentMode { COMPATIBILITY, NEVER_ALLOW, ALWAYS_ALLOW }
enum class ThirdPartyCookieMode { SAME_SITE_LAX, DEFAULT, APPLY_ALL, ALL }
enum class GeolocationPolicy { ALWAYS_ASK, ALWAYS_ALLOW, ASK }
enum class BlobInterceptScope { ALL, MAIN_FRAME_ONLY, PLATFORM_MEDIA }
enum class PrimeUserActivationMode { SYNTHETIC_TAP, INJECT_SYNTHETIC_PRIME, WHEN_NOT_FOCUSED, RELOAD_AWAY_FROM_DEFAULT_PORT }
enum class PrimeUserActivationTiming { ON_PAGE_FINISHED, ON_EVENT, ON_PAGE_START, ON_PAGE_LOAD }
enum class FullscreenVideoOrientation { AUTO_SENSOR_LANDSCAPE, FOLLOW_SYSTEM, AUTO, MATCH_VIDEO }
enum class ScreenAwakeMode { OFF, ALWAYS_ON, ALWAYS }
enum class KeyboardAdjustMode { RESIZE, RESIZE_BACKGROUND, WHEN_INPUT, PAN }
