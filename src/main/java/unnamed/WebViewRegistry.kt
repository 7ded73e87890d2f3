package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Request routes that the shell's WebViews consult before loading a request: the first route
 * that answers serves it.
 */
object WebViewRegistry {
    private val routes = CopyOnWriteArrayList<(WebResourceRequest) -> WebResourceResponse?>()

    fun routeRequest(route: (WebResourceRequest) -> WebResourceResponse?) {
        routes += route
    }

    fun routeRequest(request: WebResourceRequest): WebResourceResponse? =
        routes.firstNotNullOfOrNull { it(request) }
}
