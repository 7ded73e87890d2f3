/*
 * Builds the shell's main screen: the web content, a splash overlay, activation and announcement
 * dialogs, a long-press menu and a drawn status bar, all stacked in one Box. State lives in
 * remembered MutableState holders. These are passed by reference, or through setter lambdas, into
 * helpers such as runShellStartup, createShellWebViewCallbacks and ShellComponentCallbacks. The
 * helpers write them, and ShellContent and the overlays read them on recomposition. Separate
 * effects run startup once, drive the network-loss and interval announcement triggers, tick the
 * image splash countdown, and recreate the WebView on resume. Each new WebView gets a
 * PageColorSampler whose colors feed the status bar color and icon appearance.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.webtoapp.WebToAppApplication
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

/**
 * Upper bound on stored console entries. Both the WebView console callback and the eval result
 * logger trim with takeLast, so the oldest entries drop first: with 500 stored, adding one keeps
 * entries 2 to 501.
 */
private const val CONSOLE_LOG_CAP = 500

/**
 * Composable for the whole shell screen. Each status bar parameter has a light and a dark variant,
 * chosen by isSystemInDarkTheme near the end. statusBarHeightDp is passed unchanged to
 * ShellContent and StatusBarOverlay.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ShellScreen(
    config: ShellConfig,
    initialUrl: String? = null,
    onWebViewCreated: (WebView) -> Unit,
    onTabChanged: (BrowserTab) -> Unit = {},
    onPageTopColorChanged: (String?) -> Unit = {},
    onPageBottomColorChanged: (String?) -> Unit = {},
    onThemeColorSampled: ((Int) -> Unit)? = null,
    onPageUrlChanged: (String?) -> Unit = {},
    onShowCustomView: (View, WebChromeClient.CustomViewCallback) -> Unit,
    onGeolocationPrompt: (String, GeolocationPermissions.Callback) -> Unit,
    onHideCustomView: () -> Unit,
    onFullscreenModeChanged: (Boolean) -> Unit,
    statusBarBackgroundType: String = "COLOR",
    statusBarColor: String? = null,
    statusBarBackgroundImage: String? = null,
    statusBarBackgroundAlpha: Float = 1.0f,
    statusBarHeightDp: Int = -1,
    statusBarBackgroundTypeDark: String = "COLOR",
    statusBarColorDark: String? = null,
    statusBarBackgroundImageDark: String? = null,
    statusBarBackgroundAlphaDark: Float = 1.0f
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The cast throws if the composition's context is not an Activity, so this screen must be
    // hosted directly in one.
    val activity = context as Activity
    val activationManager = WebToAppApplication.activationManager
    val announcement = WebToAppApplication.announcementManager
    val adBlocker = WebToAppApplication.adBlocker
    // remember runs its block only on the first composition, so enable() is called once each time
    // the screen enters composition, not on every recomposition.
    remember {
        if (config.adBlockEnabled) {
            adBlocker.enable()
        }
    }

    // Trimming and upper-casing with Locale.ROOT makes " web" and "WEB" compare equal without
    // locale-specific case rules.
    val normalizedAppType = config.appType.trim().uppercase(Locale.ROOT)
    // This sits outside any effect, so it logs on every recomposition.
    AppLogger.d(
        "ShellScreen",
        "appType='${config.appType}' (normalized='$normalizedAppType'), targetUrl='${config.targetUrl}'"
    )

    val isLoading = remember { mutableStateOf(true) }
    val loadProgress = remember { mutableIntStateOf(0) }
    val currentUrl = remember { mutableStateOf("") }
    val pageTitle = remember { mutableStateOf("") }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val showActivationDialog = remember { mutableStateOf(false) }
    val showAnnouncementDialog = remember { mutableStateOf(false) }
    val activationResult = remember { mutableStateOf<ActivationResult?>(null) }
    val announcementAfterActivation = remember { mutableStateOf(false) }
    val splashAfterActivation = remember { mutableStateOf(true) }
    val showConsole = remember { mutableStateOf(false) }
    val consoleLogs = remember { mutableStateOf<List<ChatEntry>>(emptyList()) }
    val showMenu = remember { mutableStateOf(false) }
    // With activation disabled the screen starts activated and with its status already loaded.
    // Otherwise both start false until runShellStartup fills them in.
    val isActivated = remember { mutableStateOf(!config.activationEnabled) }
    val activationStatusLoaded = remember { mutableStateOf(!config.activationEnabled) }
    val activatedUrl = remember { mutableStateOf<String?>(null) }
    // Bumping this key is the single signal to recreate the WebView. The callbacks' recreate
    // request, a pending recreate on resume and the unresponsive-renderer path all add one to it.
    val webViewKey = remember { mutableIntStateOf(0) }
    val canGoBack = remember { mutableStateOf(false) }
    val canGoForward = remember { mutableStateOf(false) }
    val showFullscreenHint = remember { mutableStateOf(false) }
    // Handed to ShellComponentCallbacks, which can set it. The next resume consumes it and bumps
    // webViewKey instead of running a health check.
    val pendingWebViewRecreate = remember { mutableStateOf(false) }

    // The splash media may ship encrypted, plain, or as a preview file on disk
    val splashMediaExists = remember {
        // Computed once inside remember, so media added later is not seen until the screen
        // re-enters composition.
        if (config.splashEnabled) {
            // For example, splashType "VIDEO" checks splash_media.mp4 and splash_media.mp4.enc.
            // Any other type checks the png names.
            val mediaName = "splash_media." + (if (config.splashType == "VIDEO") "mp4" else "png")
            val encryptedName = "$mediaName.enc"
            // Opening and closing the stream only tests whether the asset exists. Any exception
            // counts as missing.
            val hasEncrypted = try {
                activity.assets.open(encryptedName).close()
                true
            } catch (e: Exception) {
                false
            }
            var hasNormal = false
            try {
                activity.assets.open(mediaName).close()
                hasNormal = true
            } catch (e: Exception) {
            }
            val previewPath = config.splashMediaPath
            // A null preview path counts as no preview.
            val hasPreview = if (previewPath != null) File(previewPath).exists() else false
            val exists = hasEncrypted || hasNormal || hasPreview
            AppLogger.d(
                "ShellActivity",
                "\u540c\u6b65\u68c0\u67e5: \u542f\u52a8\u753b\u9762\u5a92\u4f53 encrypted=$hasEncrypted, normal=$hasNormal, previewPath=${config.splashMediaPath}, exists=$exists"
            )
            exists
        } else {
            false
        }
    }

    val showSplash = remember {
        // With activation enabled the splash starts hidden. The activation flow turns it on later
        // through applySplashAfterActivation.
        mutableStateOf(config.splashEnabled && splashMediaExists && !config.activationEnabled)
    }
    val splashCountdown = remember {
        // Seconds remaining. Only the image splash counts it down; a video ignores it.
        mutableIntStateOf(if (showSplash.value) config.splashDuration else 0)
    }
    // Int.MIN_VALUE means no orientation has been saved
    val originalOrientation = remember { mutableIntStateOf(Int.MIN_VALUE) }

    // Keyed on showSplash, so landscape is forced again each time the splash turns on, for example
    // after activation.
    LaunchedEffect(showSplash.value) {
        if (showSplash.value && config.splashLandscape) {
            // Saves the current orientation before forcing landscape. The sentinel (not an orientation)
            // tells the restore paths whether anything was saved.
            originalOrientation.intValue = activity.requestedOrientation
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    val webView = remember { mutableStateOf<WebView?>(null) }
    val currentTab = remember { mutableStateOf<BrowserTab?>(null) }
    val pageTopColor = remember { mutableStateOf<String?>(null) }
    val pageBottomColor = remember { mutableStateOf<String?>(null) }
    val colorSampler = remember { mutableStateOf<PageColorSampler?>(null) }
    val showLongPressMenu = remember { mutableStateOf(false) }
    val longPressResult = remember { mutableStateOf<LongPressHandler.HitResult?>(null) }
    val longPressX = remember { mutableFloatStateOf(0.0f) }
    val longPressY = remember { mutableFloatStateOf(0.0f) }
    val longPressHandler = remember { LongPressHandler(context, scope) }

    // The Unit key runs startup once per composition entry. The holders are passed themselves, so
    // startup writes activation, announcement and splash state directly.
    LaunchedEffect(Unit) {
        runShellStartup(
            config,
            adBlocker,
            activationManager,
            normalizedAppType,
            activity,
            context,
            isActivated,
            activationStatusLoaded,
            activatedUrl,
            showActivationDialog,
            activationResult,
            announcementAfterActivation,
            splashAfterActivation,
            announcement,
            showAnnouncementDialog,
            splashMediaExists,
            showSplash,
            splashCountdown
        )
    }

    // The monitor starts only when the no-network trigger is on, but it is stopped on dispose in
    // every case.
    DisposableEffect(Unit) {
        if (config.announcementEnabled && config.announcementTriggerOnNoNetwork) {
            announcement.startNetworkMonitor()
        }
        onDispose {
            announcement.stopNetworkMonitor()
        }
    }

    // Collected as state, so each change restarts the network-loss effect below.
    val networkAvailable = announcement.networkAvailable.collectAsState()
    // Starts true, so the first reported loss counts as a drop.
    val lastNetworkState = remember { mutableStateOf(true) }

    // Show the announcement when the network drops after having been available
    LaunchedEffect(networkAvailable.value, isActivated.value) {
        // Only a true-to-false change, while activated and with both config flags on, reaches the
        // check. Every other case just records the current value. For example, false followed by
        // false does nothing, so a lasting outage opens the dialog at most once per drop.
        if (!lastNetworkState.value || networkAvailable.value || !isActivated.value ||
            !config.announcementEnabled || !config.announcementTriggerOnNoNetwork
        ) {
            lastNetworkState.value = networkAvailable.value
            return@LaunchedEffect
        }
        val shouldShow = announcement.shouldShow(-1L, buildAnnouncementConfig(config), onNetworkLost = true)
        // A dialog that is already open is left as it is.
        if (shouldShow && !showAnnouncementDialog.value) {
            showAnnouncementDialog.value = true
        }
        lastNetworkState.value = networkAvailable.value
    }

    // Periodic announcement trigger
    LaunchedEffect(isActivated.value) {
        val intervalMinutes = config.announcementTriggerIntervalMinutes
        // An interval of zero or less turns the periodic trigger off.
        if (!isActivated.value || !config.announcementEnabled || intervalMinutes <= 0) {
            return@LaunchedEffect
        }
        if (config.announcementTriggerIntervalIncludeLaunch) {
            announcement.resetIntervalTimer(-1L)
        }
        val ann = buildAnnouncementConfig(config)
        // Loops until the effect is cancelled, which happens when isActivated changes or the
        // screen leaves composition. delay is where the cancellation takes effect.
        while (true) {
            val nextDelay = announcement.getNextIntervalDelay(-1L, ann).toLong()
            // The clamp keeps each wait between one second and one full interval. With 15 minutes
            // the upper bound is 900000 ms, so a reported 0 becomes 1000 and 2000000 becomes
            // 900000.
            delay(nextDelay.coerceIn(1000L, intervalMinutes * 60000L))
            // markIntervalShown runs only when the dialog actually opens. If it was already open,
            // the interval stays due and is checked again on the next pass.
            if (announcement.isIntervalDue(-1L, ann)) {
                val shouldShow = announcement.shouldShow(-1L, ann, onInterval = true)
                if (shouldShow && !showAnnouncementDialog.value) {
                    showAnnouncementDialog.value = true
                    announcement.markIntervalShown(-1L)
                }
            }
        }
    }

    // Video splashes end on their own; image splashes count down once per second
    LaunchedEffect(showSplash.value, splashCountdown.intValue) {
        // A video splash never ticks here. It ends only through onSplashFinished, called by
        // SplashScreen.
        if (config.splashType == "VIDEO") {
            return@LaunchedEffect
        }
        // Each decrement changes a key, which restarts this effect and gives a one-second tick. A
        // duration of 3 goes 3, 2, 1, 0 over three seconds, and the next run sees 0 and hides the
        // splash.
        if (showSplash.value && splashCountdown.intValue > 0) {
            delay(1000L)
            splashCountdown.intValue = splashCountdown.intValue - 1
        } else if (showSplash.value && splashCountdown.intValue <= 0) {
            showSplash.value = false
            // Restores only a saved orientation, then resets the sentinel so the other restore
            // path does not apply it a second time.
            if (originalOrientation.intValue != Int.MIN_VALUE) {
                activity.requestedOrientation = originalOrientation.intValue
                originalOrientation.intValue = Int.MIN_VALUE
            }
        }
    }

    // Reads isActivated.value here, so the session call sees the new value on the recomposition
    // after activation.
    val session = rememberShellSession(context, config, isActivated.value)

    // Created once. It reads webView and currentUrl through getter lambdas, so it always sees the
    // holders' current contents rather than the values from the first composition. The setter
    // lambdas are how WebView events reach this screen's state.
    val callbacks = remember {
        createShellWebViewCallbacks(
            context,
            config,
            { webView.value },
            { currentUrl.value },
            longPressHandler,
            onGeolocationPrompt,
            onHideCustomView,
            onShowCustomView,
            { loading -> isLoading.value = loading },
            { url -> currentUrl.value = url },
            { title -> pageTitle.value = title },
            { progress -> loadProgress.intValue = progress },
            { message -> errorMessage.value = message },
            { back, forward ->
                canGoBack.value = back
                canGoForward.value = forward
            },
            { view -> webView.value = view },
            { webViewKey.intValue = webViewKey.intValue + 1 },
            { result, x, y ->
                longPressResult.value = result
                longPressX.floatValue = x
                longPressY.floatValue = y
                showLongPressMenu.value = true
            },
            {
                // Clears the sampled colors only when a sampling mode is configured. It notifies
                // the host only for a color that was actually set, so repeated resets send no
                // duplicate null callbacks.
                if (needsPageColorSampling(config)) {
                    colorSampler.value?.reset()
                    if (pageTopColor.value != null) {
                        pageTopColor.value = null
                        onPageTopColorChanged(null)
                    }
                    if (pageBottomColor.value != null) {
                        pageBottomColor.value = null
                        onPageBottomColorChanged(null)
                    }
                }
            },
            { colorSampler.value?.requestSample(56L, true) },
            { showFullscreenHint.value = true },
            { entry -> consoleLogs.value = (consoleLogs.value + entry).takeLast(CONSOLE_LOG_CAP) }
        )
    }
    // Not remembered, so the config object is rebuilt on every recomposition.
    val webViewConfig = createShellWebViewConfig(config)
    // One manager per composition entry. ShellContent, the component callbacks and the
    // unresponsive-renderer teardown all share it.
    val webViewManager = remember { ShellWebViewManager(context, adBlocker) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner, so a new owner registers a fresh observer. The returned
    // LifecycleObserverDisposable is this effect's disposal result.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Skip the check while returning from an external picker or camera
                if (!ExternalIntentState.isPicking() && !ExternalIntentState.isCapturing()) {
                    // A pending recreate takes precedence. The key bump replaces the WebView, so
                    // no responsiveness check runs on a view about to be discarded.
                    if (pendingWebViewRecreate.value) {
                        pendingWebViewRecreate.value = false
                        webViewKey.intValue = webViewKey.intValue + 1
                        return@LifecycleEventObserver
                    }
                    val view = webView.value
                    if (view != null) {
                        // The second argument is true only while the holder still points at this
                        // same view. That lets the check ignore a view that has since been
                        // replaced.
                        RendererHealthChecker.checkResponsive(
                            view,
                            { webView.value == view },
                            onUnresponsive = {
                                AppLogger.w("ShellScreen", "Renderer unresponsive after resume \u2014 recreating WebView")
                                try {
                                    // Teardown order: stop loading, detach from the parent,
                                    // destroy, tell the manager, mark the page as not loaded, then
                                    // bump the key so a fresh WebView is composed.
                                    view.stopLoading()
                                    (view.parent as? ViewGroup)?.removeView(view)
                                    view.destroy()
                                } catch (e: Throwable) {
                                    // Teardown of the stuck WebView is best effort
                                }
                                webViewManager.onWebViewDestroyed(view)
                                callbacks.setPageLoaded(false)
                                webViewKey.intValue = webViewKey.intValue + 1
                            }
                        )
                    }
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }

    DisposableEffect(lifecycleOwner) {
        // Receives the webView, pendingWebViewRecreate and currentTab holders themselves. This is
        // how it can flag a recreate that the resume observer later performs.
        val componentCallbacks = ShellComponentCallbacks(
            context,
            activity,
            webViewManager,
            webView,
            pendingWebViewRecreate,
            currentTab
        )
        activity.registerComponentCallbacks(componentCallbacks)
        onDispose {
            context.unregisterComponentCallbacks(componentCallbacks)
        }
    }

    val hideToolbar = config.webViewSettings.hideToolbar
    val immersiveContent = config.webViewSettings.immersiveContent
    // Reports the fullscreen mode to the host on first composition and again whenever hideToolbar
    // changes.
    LaunchedEffect(hideToolbar) {
        onFullscreenModeChanged(hideToolbar)
    }

    // Ends the splash when the video completes or, with click-to-skip on, when it is tapped. It
    // restores orientation in the same way as the countdown path.
    val onSplashFinished: () -> Unit = remember(activity) {
        {
            showSplash.value = false
            if (originalOrientation.intValue != Int.MIN_VALUE) {
                activity.requestedOrientation = originalOrientation.intValue
                originalOrientation.intValue = Int.MIN_VALUE
            }
        }
    }

    // Runs only when the screen leaves composition. It frees the sampler and clears the page
    // colors reported to the host, so the host keeps no colors from a page that is gone.
    DisposableEffect(Unit) {
        onDispose {
            colorSampler.value?.release()
            onPageTopColorChanged(null)
            onPageBottomColorChanged(null)
        }
    }

    // The sampler lambda is created once per WebView. rememberUpdatedState lets it call the latest
    // onThemeColorSampled the caller passed, not the one from its creation.
    val latestOnThemeColorSampled = rememberUpdatedState(onThemeColorSampled)
    // Rebuilt when onWebViewCreated or config changes.
    val handleWebViewCreated: (WebView) -> Unit = remember(onWebViewCreated, config) {
        { view ->
            colorSampler.value?.release()
            val sampler = PageColorSampler(
                view,
                { true },
                { colors ->
                    ShellWindowState.setSampledColor(colors.averageColor)
                    if (needsPageColorSampling(config)) {
                        if (pageTopColor.value != colors.topColor) {
                            pageTopColor.value = colors.topColor
                            onPageTopColorChanged(colors.topColor)
                        }
                        if (pageBottomColor.value != colors.bottomColor) {
                            pageBottomColor.value = colors.bottomColor
                            onPageBottomColorChanged(colors.bottomColor)
                        }
                    }
                },
                { color -> latestOnThemeColorSampled.value?.invoke(color) }
            )
            // Order: start the sampler, publish it, notify the host, then ask for a first sample
            // of the new view.
            sampler.start()
            colorSampler.value = sampler
            onWebViewCreated(view)
            sampler.requestSample(80L, true)
        }
    }

    // Box draws its children in order, so the dialogs, splash, long-press menu and status bar all
    // appear above ShellContent.
    Box(modifier = Modifier.fillMaxSize()) {
        // Provides the current sampler, which is null until the first WebView has been created.
        CompositionLocalProvider(LocalPageColorSampler provides colorSampler.value) {
            // An explicit initialUrl wins over a URL set by activation. The eval lambda below logs
            // each result as a LOG entry prefixed with "=> ", trimmed to the console cap.
            ShellContent(
                config,
                normalizedAppType,
                hideToolbar,
                isLoading.value,
                loadProgress.intValue,
                pageTitle.value,
                currentUrl.value,
                errorMessage.value,
                activationStatusLoaded.value,
                isActivated.value,
                canGoBack.value,
                canGoForward.value,
                webViewKey.intValue,
                webView.value,
                currentTab.value,
                webViewConfig,
                callbacks,
                webViewManager,
                initialUrl ?: activatedUrl.value,
                session,
                immersiveContent,
                showFullscreenHint.value,
                { showFullscreenHint.value = false },
                handleWebViewCreated,
                { tab ->
                    currentTab.value = tab
                    onTabChanged(tab)
                },
                { view -> webView.value = view },
                { showActivationDialog.value = true },
                { errorMessage.value = null },
                { activity.finish() },
                showConsole.value,
                { showConsole.value = !showConsole.value },
                consoleLogs.value,
                { consoleLogs.value = emptyList() },
                { script ->
                    val tab = currentTab.value
                    val logResult: (String) -> Unit = { result ->
                        consoleLogs.value = (consoleLogs.value + ChatEntry(
                            ConsoleLevel.LOG,
                            "=> $result",
                            "eval",
                            0,
                            System.currentTimeMillis()
                        )).takeLast(CONSOLE_LOG_CAP)
                    }
                    // Evaluates in the current tab when there is one, otherwise on the bare
                    // WebView. With neither, nothing runs and nothing is logged.
                    if (tab != null) {
                        tab.evaluateJavascript(script, logResult)
                    } else {
                        webView.value?.evaluateJavascript(script) { result -> logResult(result) }
                    }
                },
                showMenu.value,
                { showMenu.value = !showMenu.value },
                statusBarHeightDp,
                pageTopColor.value,
                pageBottomColor.value,
                onPageUrlChanged
            )

            if (showActivationDialog.value) {
                ActivationDialog(
                    config,
                    { showActivationDialog.value = false }
                ) { code ->
                    isActivated.value = true
                    showActivationDialog.value = false
                    // With both flags on, the entered code itself is used as the start URL.
                    if (config.activationCodeRequired && config.activationCodeOpensUrl) {
                        activatedUrl.value = code
                    }
                    // isActivated is already true before completeActivation runs, so the effects
                    // keyed on it restart at once.
                    scope.launch {
                        completeActivation(
                            config,
                            activationManager,
                            activationResult,
                            announcementAfterActivation,
                            splashAfterActivation,
                            announcement,
                            isActivated,
                            showAnnouncementDialog
                        )
                    }
                }
            }

            val result = activationResult.value
            if (result != null) {
                ActivationResultDialog(result) {
                    // The flags are read before the result is cleared. Clearing the result removes
                    // this dialog on the next composition.
                    val showAnnouncementAfter = announcementAfterActivation.value
                    val showSplashAfter = splashAfterActivation.value
                    activationResult.value = null
                    scope.launch {
                        finishActivationFlow(
                            showSplashAfter,
                            showAnnouncementAfter,
                            config,
                            announcement,
                            isActivated,
                            showAnnouncementDialog,
                            splashMediaExists,
                            showSplash,
                            splashCountdown
                        )
                    }
                }
            }

            // The dialog renders when it has a title or content, the same rule that opens it.
            if (showAnnouncementDialog.value && (config.announcementTitle.isNotEmpty() || config.announcementContent.isNotEmpty())) {
                AnnouncementDialog(config) {
                    showAnnouncementDialog.value = false
                }
            }

            // The splash fades in and out over 300 ms.
            AnimatedVisibility(
                visible = showSplash.value,
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(300))
            ) {
                // The skip handler is passed only when click-to-skip is on. The completion handler
                // is always onSplashFinished.
                SplashScreen(
                    config.splashType,
                    splashCountdown.intValue,
                    config.splashVideoStartMs,
                    config.splashVideoEndMs,
                    config.splashEnableAudio,
                    config.splashFillScreen,
                    config.splashMediaPath,
                    config.splashEncryptedPath,
                    if (config.splashClickToSkip) onSplashFinished else null,
                    onSplashFinished
                )
            }

            val pressResult = longPressResult.value
            // The menu needs both the flag and a hit result. Dismissing it clears both.
            if (showLongPressMenu.value && pressResult != null) {
                LongPressMenuSheet(
                    config.webViewSettings.longPressMenuStyle,
                    pressResult,
                    longPressX.floatValue,
                    longPressY.floatValue,
                    longPressHandler
                ) {
                    showLongPressMenu.value = false
                    longPressResult.value = null
                }
            }

            val darkTheme = isSystemInDarkTheme()
            val settings = config.webViewSettings
            // In dark theme the dark color mode is used unless it is "inherit". Light theme always
            // uses the light mode. For example, dark theme with a dark mode of "inherit" and a
            // light mode of "PAGE_TOP" gives "PAGE_TOP".
            val colorMode = settings.statusBarColorModeDark.takeIf { darkTheme && it != "inherit" } ?: settings.statusBarColorMode
            val backgroundType = if (darkTheme) statusBarBackgroundTypeDark else statusBarBackgroundType
            val statusBarColorValue =
                resolveStatusBarColor(config, statusBarColorDark, statusBarColor, pageTopColor, darkTheme)
            val backgroundImage = if (darkTheme) statusBarBackgroundImageDark else statusBarBackgroundImage
            val backgroundAlpha = if (darkTheme) statusBarBackgroundAlphaDark else statusBarBackgroundAlpha
            val immersive = ShellWindowState.isImmersive(activity)
            // The bar is skipped only for a COLOR background in TRANSPARENT mode. An image
            // background in TRANSPARENT mode is still drawn.
            val drawStatusBar = !(backgroundType.equals("COLOR", true) && colorMode == "TRANSPARENT")
            // Drawn when the window is not immersive and either the toolbar is shown, or it is
            // hidden and showStatusBarInFullscreen is on.
            if (!immersive && drawStatusBar &&
                (hideToolbar && config.webViewSettings.showStatusBarInFullscreen || !hideToolbar)
            ) {
                StatusBarOverlay(
                    true,
                    backgroundType,
                    statusBarColorValue,
                    backgroundImage,
                    backgroundAlpha,
                    statusBarHeightDp,
                    Modifier.align(Alignment.TopStart)
                )
                // A controller is created on each composition while the overlay shows, so the icon
                // appearance is reapplied on every recomposition.
                val insetsController = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
                val appearanceOverride = if (darkTheme) {
                    config.webViewSettings.statusBarDarkIconsDark
                } else {
                    config.webViewSettings.statusBarDarkIcons
                }
                // Without an explicit setting, pick dark icons when the bar color is bright
                val lightAppearance = if (appearanceOverride != null) {
                    appearanceOverride
                } else if (backgroundType.equals("COLOR", true)) {
                    if (statusBarColorValue != null && !statusBarColorValue.isBlank()) {
                        try {
                            val parsedColor = Color.parseColor(statusBarColorValue)
                            // Weighted brightness from 0 to 255. For example, "#FFFFFF" gives 1.0
                            // and "#808080" about 0.502; both are above 0.5, so both choose the
                            // light appearance, meaning dark icons. "#000000" gives 0. A string
                            // that parseColor rejects falls back to the theme.
                            val luminance = Color.red(parsedColor) * 0.299 +
                                Color.green(parsedColor) * 0.587 +
                                Color.blue(parsedColor) * 0.114
                            luminance / 255.0 > 0.5
                        } catch (e: Exception) {
                            !darkTheme
                        }
                    } else {
                        !darkTheme
                    }
                } else {
                    !darkTheme
                }
                insetsController.isAppearanceLightStatusBars = lightAppearance
                // The navigation bar uses the same appearance as the status bar.
                insetsController.isAppearanceLightNavigationBars = lightAppearance
            }
        }
    }
}

/**
 * Sets the dialog flag from the manager's decision, so it can also hide a dialog that is open. It
 * returns early, leaving the flag unchanged, when not activated, when disabled, or when both title
 * and content are empty. fromLaunch chooses the launch check over the on-open check.
 */
internal suspend fun openShellAnnouncement(
    config: ShellConfig,
    announcement: AnnouncementManager,
    isActivated: MutableState<Boolean>,
    showAnnouncementDialog: MutableState<Boolean>,
    fromLaunch: Boolean
) {
    if (!isActivated.value || !config.announcementEnabled) {
        return
    }
    if (config.announcementTitle.isEmpty() && config.announcementContent.isEmpty()) {
        return
    }
    val ann = buildAnnouncementConfig(config)
    val shouldShow = if (fromLaunch) {
        announcement.shouldShow(-1L, ann, onLaunch = true)
    } else {
        announcement.shouldShowOnOpen(-1L, ann)
    }
    showAnnouncementDialog.value = shouldShow
}

/**
 * Acts only when activated. It shows the splash if it is enabled and its media exists, and resets
 * the countdown to the full duration. Setting showSplash to true restarts the landscape and
 * countdown effects. When not activated, nothing changes.
 */
internal fun applySplashAfterActivation(
    config: ShellConfig,
    splashMediaExists: Boolean,
    isActivated: MutableState<Boolean>,
    showSplash: MutableState<Boolean>,
    splashCountdown: MutableIntState
) {
    if (isActivated.value) {
        showSplash.value = config.splashEnabled && splashMediaExists
        if (showSplash.value) {
            splashCountdown.intValue = config.splashDuration
        }
    }
}

/**
 * Returns the status bar color string, or null for none. The mode is chosen as in the composable.
 * THEME always uses a fixed dark or light color. TRANSPARENT gives null. PAGE_TOP prefers the
 * sampled top color, then the custom color, then the fixed color. CUSTOM falls back to the fixed
 * color. Any other mode returns the custom color, possibly null. For example, dark theme,
 * PAGE_TOP, no sample and no dark color gives "#1C1B1F".
 */
private fun resolveStatusBarColor(
    config: ShellConfig,
    darkColor: String?,
    lightColor: String?,
    pageTopColor: MutableState<String?>,
    darkTheme: Boolean
): String? {
    val settings = config.webViewSettings
    val colorMode = settings.statusBarColorModeDark.takeIf { darkTheme && it != "inherit" } ?: settings.statusBarColorMode
    val customColor = if (darkTheme) darkColor else lightColor
    return when (colorMode) {
        "THEME" -> if (darkTheme) "#1C1B1F" else "#FFFBFE"
        "TRANSPARENT" -> null
        "PAGE_TOP" -> {
            val sampled = pageTopColor.value
            if (sampled != null) {
                sampled
            } else if (customColor == null) {
                if (darkTheme) "#1C1B1F" else "#FFFBFE"
            } else {
                customColor
            }
        }
        "CUSTOM" -> customColor ?: (if (darkTheme) "#1C1B1F" else "#FFFBFE")
        else -> customColor
    }
}

/**
 * Keeps order and duplicates. A key that fromKey does not know becomes a custom permission instead
 * of being dropped.
 */
internal fun resolveShellPermissions(config: ShellConfig): List<ShellPermission> {
    return config.requestedPermissions.map { key ->
        ShellPermission.fromKey(key) ?: ShellPermission.custom(key)
    }
}

/**
 * && binds tighter than ||, so each theme pairs its own background type with its own mode. This
 * reads the types from webViewSettings, not the composable's statusBarBackgroundType parameters.
 */
private fun needsPageColorSampling(config: ShellConfig): Boolean {
    val sampledModes = setOf("PAGE_TOP", "TRANSPARENT")
    return config.webViewSettings.statusBarBackgroundType.equals("COLOR", true) &&
        sampledModes.contains(config.webViewSettings.statusBarColorMode) ||
        config.webViewSettings.statusBarBackgroundTypeDark.equals("COLOR", true) &&
        sampledModes.contains(config.webViewSettings.statusBarColorModeDark)
}

/**
 * Same structure as needsPageColorSampling, but matches only PAGE_TOP and not TRANSPARENT.
 */
private fun usesPageTopColor(config: ShellConfig): Boolean {
    return config.webViewSettings.statusBarBackgroundType.equals("COLOR", true) &&
        config.webViewSettings.statusBarColorMode == "PAGE_TOP" ||
        config.webViewSettings.statusBarBackgroundTypeDark.equals("COLOR", true) &&
        config.webViewSettings.statusBarColorModeDark == "PAGE_TOP"
}

/**
 * Only an empty link becomes null. A link of spaces is passed through, because only its length is
 * checked.
 */
fun buildAnnouncementConfig(config: ShellConfig): AnnouncementConfig {
    val linkUrl = config.announcementLinkUrl
    val resolvedLinkUrl = if (linkUrl.length == 0) null else linkUrl
    return AnnouncementConfig(
        title = config.announcementTitle,
        content = config.announcementContent,
        linkUrl = resolvedLinkUrl,
        showOnce = config.announcementShowOnce,
        template = config.announcementTemplate,
        triggerOnLaunch = config.announcementTriggerOnLaunch,
        triggerOnNoNetwork = config.announcementTriggerOnNoNetwork,
        triggerIntervalMinutes = config.announcementTriggerIntervalMinutes
    )
}
