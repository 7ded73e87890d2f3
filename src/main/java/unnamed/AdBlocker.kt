package unnamed

import android.webkit.WebResourceResponse

class AdBlocker {
    @Volatile
    private var enabled = false

    fun enable() {
        enabled = true
    }

    // Null lets the request through.
    fun intercept(url: String): WebResourceResponse? {
        if (!enabled) return null
        TODO("Splash, activation, announcements and ad blocking")
    }
}
