/*
 * This single Activity loads the shell config, installs a back handler and hands ShellScreen
 * callbacks that write back into its fields. The WebView reference arrives through
 * onWebViewCreated. A fullscreen video view and its callback arrive through onShowCustomView, sit
 * on the decor view, and are removed again by hideCustomView. Back closes such a view first, then
 * walks the WebView history, and only then finishes. System bars are hidden while a custom view or
 * fullscreen mode is up. The dark status-bar settings fall back to the light ones where they are
 * left unset.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.MaterialTheme
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The shell's one Activity: reads the app config and shows [ShellScreen].
 */
class ShellActivity : ComponentActivity() {
    private lateinit var config: ShellConfig
    /**
     * Set by onWebViewCreated; while still null, a back press finishes the activity.
     */
    private var webView: WebView? = null
    /**
     * Non-null only while a custom view is attached to the decor view; the back handler checks it
     * before the page history.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shell draws under the system bars: the status bar overlay and the toolbar pad for them.
        enableEdgeToEdge()
        // Must be assigned here, before setContent, because hideCustomView reads
        // config.webViewSettings whenever a custom view closes.
        config = ShellConfig.load(this)
        val settings = config.webViewSettings
        // Registered as enabled and tied to this activity's lifecycle, so it handles every back
        // press; the when branches fix the priority: custom view, then history, then finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val view = webView
                when {
                    customView != null -> hideCustomView()
                    view != null && view.canGoBack() -> view.goBack()
                    else -> finish()
                }
            }
        })
        setContent {
            MaterialTheme {
                ShellScreen(
                    config = config,
                    onWebViewCreated = { webView = it },
                    onShowCustomView = { view, callback ->
                        customView = view
                        customViewCallback = callback
                        (window.decorView as ViewGroup).addView(
                            view,
                            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        )
                        setSystemBarsHidden(true)
                    },
                    onGeolocationPrompt = { origin, callback ->
                        // "deny" refuses every site; otherwise the answer follows geolocationEnabled.
                        val allow = settings.geolocationEnabled && !settings.geolocationPolicy.equals("deny", true)
                        callback.invoke(origin, allow, false)
                    },
                    onHideCustomView = { hideCustomView() },
                    onFullscreenModeChanged = { fullscreen -> setSystemBarsHidden(fullscreen) },
                    statusBarBackgroundType = settings.statusBarBackgroundType,
                    statusBarColor = settings.statusBarColor,
                    statusBarBackgroundImage = settings.statusBarBackgroundImage,
                    statusBarBackgroundAlpha = settings.statusBarBackgroundAlpha,
                    statusBarHeightDp = settings.statusBarHeightDp,
                    // The dark settings left at "inherit" (a negative alpha, no image) take the light ones.
                    statusBarBackgroundTypeDark = settings.statusBarBackgroundTypeDark.takeUnless { it == "inherit" }
                        ?: settings.statusBarBackgroundType,
                    statusBarColorDark = settings.statusBarColorDark.takeUnless { it == "inherit" } ?: settings.statusBarColor,
                    statusBarBackgroundImageDark = settings.statusBarBackgroundImageDark.ifEmpty { settings.statusBarBackgroundImage },
                    statusBarBackgroundAlphaDark = settings.statusBarBackgroundAlphaDark.takeIf { it >= 0f }
                        ?: settings.statusBarBackgroundAlpha,
                )
            }
        }
    }

    /**
     * Does nothing when no custom view is shown, so the fullscreen-exit callback and a back press
     * can both call it without harm.
     */
    private fun hideCustomView() {
        val view = customView ?: return
        (window.decorView as ViewGroup).removeView(view)
        customView = null
        // The WebView is told only after the view has left the decor view, and the callback is
        // cleared so it cannot fire twice.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
        // Bars return to the configured state rather than always showing: with hideToolbar true
        // they stay hidden after a video leaves fullscreen.
        setSystemBarsHidden(config.webViewSettings.hideToolbar)
    }

    private fun setSystemBarsHidden(hidden: Boolean) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (hidden) {
            // While hidden, a swipe from the screen edge shows the bars briefly and they hide
            // again by themselves.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }
}
