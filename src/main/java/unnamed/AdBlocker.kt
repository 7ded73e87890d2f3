package unnamed

import android.net.Uri
import android.webkit.WebResourceResponse
import java.io.ByteArrayInputStream
import java.util.Locale

class AdBlocker {
    @Volatile
    private var enabled = false

    fun enable() {
        enabled = true
    }

    // Null lets the request through.
    fun intercept(url: String): WebResourceResponse? {
        if (!enabled) return null
        val host = Uri.parse(url).host?.lowercase(Locale.ROOT) ?: return null
        if (!isBlocked(host)) return null
        // A blocked host gets an empty response instead of its content.
        return WebResourceResponse("text/plain", "UTF-8", ByteArrayInputStream(ByteArray(0)))
    }

    // A host is blocked when it or one of its parent domains is listed: "a.doubleclick.net" is.
    private fun isBlocked(host: String): Boolean {
        var domain = host
        while (true) {
            if (domain in BLOCKED_HOSTS) return true
            val dot = domain.indexOf('.')
            if (dot < 0) return false
            domain = domain.substring(dot + 1)
        }
    }

    companion object {
        // Well-known ad and tracking hosts.
        private val BLOCKED_HOSTS = setOf(
            "doubleclick.net", "googlesyndication.com", "googleadservices.com", "google-analytics.com",
            "googletagservices.com", "adservice.google.com", "adnxs.com", "amazon-adsystem.com",
            "advertising.com", "criteo.com", "criteo.net", "outbrain.com", "taboola.com", "pubmatic.com",
            "rubiconproject.com", "openx.net", "moatads.com", "scorecardresearch.com", "adcolony.com",
            "applovin.com", "inmobi.com", "pos.baidu.com", "cpro.baidu.com", "hm.baidu.com", "tanx.com",
            "mmstat.com", "cnzz.com", "umeng.com", "pangolin-sdk-toutiao.com", "gdt.qq.com",
        )
    }
}
