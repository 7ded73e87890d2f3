/*
 * Turns web page notifications into Android notifications for pages shown in a WebView.
 * buildPageScript replaces the page's Notification API with calls to NOTIFY_PATH and sends service
 * worker registrations to BRIDGE_PATH, whose response is the wrapper from
 * buildServiceWorkerScript. The wrapper passes each showNotification to open windows by
 * postMessage, or fetches NOTIFY_PATH itself when no window is open. enable must run first: it
 * stores the context and sets the enabled flag that routeRequest reads, and it installs
 * routeRequest with WebViewRegistry once. handleUrl then picks a handler by path, and
 * showNotification posts the notification.
 */
package unnamed

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import java.io.ByteArrayInputStream
import java.nio.charset.StandardCharsets

/**
 * The same ID creates the channel and tags every notification built below, so the two must stay
 * equal.
 */
private const val CHANNEL_ID = "webapp_notifications"

object WebNotificationBridge {
    /**
     * Both paths are matched exactly against the URI path, with any host and any query.
     */
    const val NOTIFY_PATH = "/__wta_notify__"
    const val BRIDGE_PATH = "/__wta_sw_bridge__"
    /**
     * Sent as the v query value of the bridge URL, so a new value gives the wrapper a new script
     * URL.
     */
    const val WRAPPER_VERSION = "1"

    @Volatile private var enabled = false
    @Volatile private var appContext: Context? = null

    /**
     * Guards the one-time route installation with double-checked locking.
     */
    @Volatile private var routingInstalled = false

    /**
     * Every call replaces the stored context and sets enabled, but the route is added only on the
     * first call.
     */
    fun enable(context: Context) {
        appContext = context.applicationContext
        enabled = true
        if (routingInstalled) return
        synchronized(this) {
            if (!routingInstalled) {
                routingInstalled = true
                WebViewRegistry.routeRequest(::routeRequest)
            }
        }
    }

    /**
     * Returns null when the URL is not a bridge path or fails validation, so the bridge gives no
     * response for it.
     */
    fun handleUrl(context: Context, rawUrl: String): WebResourceResponse? {
        val uri = runCatching { Uri.parse(rawUrl) }.getOrNull() ?: return null
        return when (uri.path) {
            NOTIFY_PATH -> {
                parsePayload(uri)?.let {
                    showNotification(context, it.title, it.body, it.tag)
                }
                // A 200 empty body goes back even when the payload lacks a title or no
                // notification is shown, so the script's fetch still resolves.
                emptyResponse()
            }
            BRIDGE_PATH -> buildBridgeResponse(uri)
            else -> null
        }
    }

    /**
     * Returns true only after notify was called; every check that fails and every exception gives
     * false.
     */
    fun showNotification(context: Context, title: String, body: String, tag: String): Boolean {
        return try {
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return false
            // From API 33 the runtime POST_NOTIFICATIONS grant is also needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }

            // Channels exist only from API 26; creating an existing ID again does not reset the
            // user's channel settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, StringResources.notificationChannelName(), NotificationManager.IMPORTANCE_HIGH)
                )
            }

            // CLEAR_TOP with NEW_TASK brings an already running launcher activity to the front
            // rather than stacking a new one.
            val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            // The request code is the hash of the tag, or of the title when the tag is blank, so
            // notifications with the same key share one PendingIntent that FLAG_UPDATE_CURRENT
            // refreshes.
            val pendingIntent = PendingIntent.getActivity(
                context,
                (if (tag.isBlank()) title else tag).hashCode(),
                launchIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )

            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            builder.setSmallIcon(context.applicationInfo.icon)
            // A blank title is replaced with the app's label.
            builder.setContentTitle(title.ifBlank { context.applicationInfo.loadLabel(context.packageManager).toString() })
            builder.setContentText(body)
            // BigTextStyle lets a long body expand past one line.
            val style = NotificationCompat.BigTextStyle()
            style.bigText(body)
            builder.setStyle(style)
            builder.setAutoCancel(true)
            builder.setContentIntent(pendingIntent)
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
            builder.setCategory(NotificationCompat.CATEGORY_MESSAGE)

            // Untagged notifications are keyed by their content so repeats replace each other.
            NotificationManagerCompat.from(context).notify((if (tag.isBlank()) "$title|$body" else tag).hashCode(), builder.build())
            true
        } catch (e: SecurityException) {
            AppLogger.log("WebNotificationBridge", "Notification permission unavailable", e)
            false
        } catch (e: Exception) {
            AppLogger.log("WebNotificationBridge", "Failed to show web notification", e)
            false
        }
    }

    // Intercepts WebView requests aimed at the bridge paths while the bridge is enabled.
    private fun routeRequest(request: WebResourceRequest): WebResourceResponse? {
        // Both the flag and the context come from enable; before it runs, every request is passed
        // on.
        if (!enabled) return null
        val context = appContext ?: return null
        return handleUrl(context, request.url?.toString() ?: return null)
    }

    /**
     * The src URL must be http or https and match the bridge request's origin. A page on https
     * without a port and a src on the same host at port 8443 compare 443 with 8443 and are
     * rejected.
     */
    private fun buildBridgeResponse(uri: Uri): WebResourceResponse? {
        val srcParam = uri.getQueryParameter("src") ?: return null
        val scriptUri = runCatching { Uri.parse(srcParam) }.getOrNull() ?: return null
        if (!scriptUri.scheme.equals("https", ignoreCase = true) &&
            !scriptUri.scheme.equals("http", ignoreCase = true)) {
            return null
        }

        if (!isSameOrigin(uri, scriptUri)) return null

        // no-store keeps the wrapper from being cached, and Service-Worker-Allowed "/" permits any
        // scope under the root for a worker served from the bridge path.
        return WebResourceResponse(
            "application/javascript",
            "UTF-8",
            200,
            "OK",
            mapOf(
                "Cache-Control" to "no-store",
                "Service-Worker-Allowed" to "/",
            ),
            ByteArrayInputStream(buildServiceWorkerScript(srcParam).toByteArray(StandardCharsets.UTF_8)),
        )
    }

    // Wraps the page's service worker so its notifications are forwarded to the app.
    fun buildServiceWorkerScript(srcUrl: String): String = """
            importScripts(${quoteJsString(srcUrl)});
            self.addEventListener('install', function () { self.skipWaiting(); });
            self.addEventListener('activate', function (event) {
              event.waitUntil(self.clients.claim());
            });
            ServiceWorkerRegistration.prototype.showNotification = function (title, options) {
              var opts = options || {};
              var payload = {
                __wtaShowNotification: 1,
                title: String(title || ''),
                body: String(opts.body || ''),
                tag: String(opts.tag || '')
              };
              return self.clients.matchAll({ type: 'window', includeUncontrolled: true }).then(function (clients) {
                var i;
                if (clients && clients.length) {
                  for (i = 0; i < clients.length; i++) {
                    try { clients[i].postMessage(payload); } catch (e) {}
                  }
                  return;
                }
                var q = ${quoteJsString(NOTIFY_PATH)} + '?title=' + encodeURIComponent(payload.title)
                  + '&body=' + encodeURIComponent(payload.body)
                  + '&tag=' + encodeURIComponent(payload.tag);
                return fetch(q, { cache: 'no-store' });
              });
            };
        """.trimIndent()

    // The page's side: its Notification calls, its service worker and the wrapper's messages go to the bridge paths.
    fun buildPageScript(): String = """
            (function () {
              function notify(title, body, tag) {
                fetch(${quoteJsString(NOTIFY_PATH)} + '?title=' + encodeURIComponent(String(title || ''))
                  + '&body=' + encodeURIComponent(String(body || ''))
                  + '&tag=' + encodeURIComponent(String(tag || '')), { cache: 'no-store' });
              }
              window.Notification = function (title, options) {
                var opts = options || {};
                notify(title, opts.body, opts.tag);
              };
              window.Notification.permission = 'granted';
              window.Notification.requestPermission = function (callback) {
                if (callback) callback('granted');
                return Promise.resolve('granted');
              };
              if (navigator.serviceWorker) {
                var register = navigator.serviceWorker.register.bind(navigator.serviceWorker);
                navigator.serviceWorker.register = function (src, options) {
                  return register(${quoteJsString(BRIDGE_PATH)} + '?src=' + encodeURIComponent(new URL(src, location.href).href)
                    + '&v=' + ${quoteJsString(WRAPPER_VERSION)}, options);
                };
                navigator.serviceWorker.addEventListener('message', function (event) {
                  var data = event.data;
                  if (data && data.__wtaShowNotification) notify(data.title, data.body, data.tag);
                });
              }
            })();
        """.trimIndent()

    /**
     * Scheme and host compare without regard to case, and ports compare after defaults are filled
     * in.
     */
    private fun isSameOrigin(page: Uri, script: Uri): Boolean {
        return page.scheme.equals(script.scheme, ignoreCase = true) &&
            page.host.equals(script.host, ignoreCase = true) &&
            effectivePort(page) == effectivePort(script)
    }

    /**
     * An explicit port wins; otherwise https gives 443 and every other scheme gives 80.
     */
    private fun effectivePort(uri: Uri): Int = when {
        uri.port != -1 -> uri.port
        uri.scheme.equals("https", ignoreCase = true) -> 443
        else -> 80
    }

    /**
     * The scripts encode values with encodeURIComponent and getQueryParameter decodes them. Only a
     * missing title rejects the payload; an empty title passes and later falls back to the app
     * label.
     */
    private fun parsePayload(uri: Uri): NotifyPayload? {
        val title = uri.getQueryParameter("title") ?: return null
        val body = uri.getQueryParameter("body") ?: ""
        val tag = uri.getQueryParameter("tag") ?: ""
        return NotifyPayload(title, body, tag)
    }

    /**
     * An empty body with no-store, so repeated notify fetches are not answered from a cache.
     */
    private fun emptyResponse() = WebResourceResponse(
        "text/plain",
        "UTF-8",
        200,
        "OK",
        mapOf("Cache-Control" to "no-store"),
        ByteArrayInputStream(ByteArray(0)),
    )

    // Produces a double-quoted JavaScript string literal safe to embed in generated script.
    private fun quoteJsString(value: String): String = buildString(value.length + 2) {
        append('"')
        value.forEach { ch ->
            when (ch) {
                '\\', '"', '\'' -> {
                    append('\\')
                    append(ch)
                }
                '\n' -> append("\\n")
                '\r' -> append("\\r")
                '<' -> append("\\u003c")
                else -> {
                    if (ch.code < 0x20) {
                        append("\\u")
                        append(ch.code.toString(16).padStart(4, '0'))
                    } else {
                        append(ch)
                    }
                }
            }
        }
        append('"')
    }

    /**
     * Holds the decoded query values; body and tag are empty strings when their parameters are
     * missing.
     */
    data class NotifyPayload(
        val title: String,
        val body: String,
        val tag: String,
    )
}
