/*
 * Holds the settings of one browser entry as an immutable value: identity and grouping ids,
 * favicon and display data, and per-site switches for scrolling, zoom, theme, user agent, DNS,
 * auto-refresh, toolbar, long-press menu, sharing, media, failover and floating window. Changes
 * are made by building a new instance, such as with the generated copy. The two methods at the end
 * combine the share fields into one answer.
 */
package unnamed

/**
 * Equality, hashing and copy cover every constructor property. A caller that leaves out a nullable
 * flag gets its default, but an explicit null still gets through, so readers must handle null.
 * blobInterceptScope is nullable yet has no default, so every caller must pass it.
 */
data class BrowserItem(
    val id: String,
    val groupId: String? = null,
    val siteGroupId: String? = null,
    val name: String,
    val favicon: String? = null,
    /** 本地 favicon 文件名 */
    val faviconFileName: String? = null,
    /** 图标刷新时间 */
    val faviconUpdatedAt: Long? = null,
    val title: String? = null,
    val rememberScroll: Boolean? = true,
    val rememberZoom: Boolean? = true,
    val adaptivePinchZoom: Boolean? = true,   // 自适应双指缩放
    val rememberBrightness: Boolean? = true,
    val autoTheme: Boolean? = true,
    val followApp: Boolean? = false,
    val uaMode: String? = null,
    val uaRandomRange: String? = null,
    val dnsMode: String? = null,
    val dnsConfig: DnsConfig? = null,
    val autoRefreshEnabled: Boolean,
    val autoRefreshIntervalSec: Int,
    val autoRefreshShowCountdown: Boolean,
    // HTTP/3 强制
    val forceHttp3: Boolean,
    // 下载兜底 Blob URL 拦截（默认 false）
    val enableBlobInterceptWhenNull: Boolean? = false,
    val blobInterceptScope: BlobInterceptScope?,
    val zoomEnabled: Boolean,
    val toolbarShowTitle: Boolean,
    val toolbarShowBack: Boolean,
    val toolbarShowForward: Boolean,
    val toolbarShowRefresh: Boolean,
    val toolbarShowConsole: Boolean,
    val toolbarShowFind: Boolean,
    val followSystemDarkMode: Boolean,
    val longPressMenuEnabled: Boolean,
    val longPressMenuStyle: LongPressMenuStyle,
    val longPressHapticOnActionOnly: Boolean,
    val popupBlockerEnabled: Boolean,
    val popupBlockerToggleEnabled: Boolean,
    val initialScale: Int,
    val shareEnabled: Boolean,
    val shareDeliveryMode: ShareDeliveryMode,
    val blobInterceptThresholdMb: Int,
    val enablePrintBridge: Boolean,
    val enableMediaSession: Boolean,
    val backgroundMediaPlayback: Boolean,
    val primeUserActivation: Boolean,
    val primeUserActivationMode: PrimeUserActivationMode,
    val primeUserActivationTiming: PrimeUserActivationTiming,
    val failoverUrls: List<String>,
    val failoverTriggers: FailoverTriggers,
    val failoverTimeoutSeconds: Int,
    val backButtonBehavior: String,
    val floatingWindowConfig: FloatingWindowConfig,
    val antiCapture: Boolean,
) {
    // isNativeShareDelivery checks this gate first. With shareEnabled false, the result is false
    // for any mode. With shareEnabled true and JS_EVENT mode, the result is also false.
    fun isShareEnabled(): Boolean = shareEnabled

    // 分享已启用且投递方式不是 JS 事件
    fun isNativeShareDelivery(): Boolean =
        isShareEnabled() && shareDeliveryMode != ShareDeliveryMode.JS_EVENT
}
