/*
 * Callback contract through which web view activity is reported to a listener: page loading,
 * titles and icons, errors, windows, downloads, permissions, file choosers, geolocation, touches
 * and scrolling. Implementers must supply the abstract callbacks. The rest default to no-ops, or
 * to declining by returning or reporting false. The only default with behavior beyond that is
 * onDownloadRequested, which forwards the stream and its metadata to DownloadStreams.handle
 * together with this listener.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import java.io.InputStream

interface WebEventListener {
    fun onPageStarted(url: String)

    fun onPageFinished(url: String)

    fun onProgressChanged(progress: Int)

    fun onReceivedTitle(title: String)

    fun onReceivedIcon(icon: Bitmap)

    fun onReceivedError(errorCode: Int, description: String)

    /**
     * No-op by default; override to update back and forward controls.
     */
    fun onNavigationStateChanged(canGoBack: Boolean, canGoForward: Boolean) {
    }

    fun onConsoleMessage(level: Int, message: String, sourceId: String, lineNumber: Int) {
    }

    /**
     * Returning false by default means no new window is created.
     */
    fun onCreateWindow(resultMsg: Message?): Boolean = false

    fun onCloseWindow()

    fun onDownloadStart(
        url: String, userAgent: String, contentDisposition: String, mimeType: String, contentLength: Long,
    )

    // Download whose body is already available as a stream; handed to the shared download handling.
    fun onDownloadRequested(
        url: String, userAgent: String, contentDisposition: String, mimeType: String, contentLength: Long,
        body: InputStream,
    ) {
        // The listener itself is passed along with the metadata and stream.
        DownloadStreams.handle(this, url, userAgent, contentDisposition, mimeType, contentLength, body)
    }

    fun onPermissionRequest(request: PermissionRequest)

    fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback)

    fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ): Boolean

    fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback,
    )

    fun onRenderProcessGone(didCrash: Boolean) {
    }

    fun onLoadResource(url: String?) {
    }

    /**
     * Reports the URL being loaded.
     */
    fun onUrlLoading(url: String)

    // Declines by default.
    fun onRequestAction(onResult: (Any?) -> Any?) {
        onResult.invoke(false)
    }

    /**
     * Returning false leaves the touch unhandled by default.
     */
    fun onTouchAt(webView: WebView, x: Float, y: Float): Boolean = false

    fun onErrorMessage(error: String)

    fun onPageUrlChanged(webView: WebView?, url: String?) {
    }

    fun onSourceUrlChanged(url: String, sourceUrl: String?) {
    }

    // Declines the requested permissions by default.
    fun onPermissionsRequest(permissions: Array<String>, onResult: (Any?) -> Any?) {
        // Passing false means nothing is granted unless an implementation overrides this.
        onResult.invoke(false)
    }

    fun onPermissionRequestCanceled(request: PermissionRequest?) {
    }

    fun onScrollChanged(webView: WebView?, scrollY: Int) {
    }
}
