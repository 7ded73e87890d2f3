/*
 * Two entry points share the screen's state. rememberShellSession builds the permission list once
 * per config and, once the app is activated, asks for the ones not yet granted. ShellContent gates
 * what it draws: a spinner until the activation status is known, an Activate button while locked,
 * and only then the real layout. That layout is a column of status bar strip, toolbar, find bar,
 * progress bar, the content box and console, ending in a navigation bar strip. In single-site mode
 * the WebView is made inside an AndroidView factory keyed by webViewKey, so a new key discards the
 * old view and reports the new one through the callbacks.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import kotlinx.coroutines.delay

/**
 * What the shell keeps for one run of the screen: the permissions the app asks for.
 */
class ShellSession(val permissions: List<ShellPermission>)

@Composable
fun rememberShellSession(context: Context, config: ShellConfig, isActivated: Boolean): ShellSession {
    /**
     * Keyed on config: a different config builds a new session, and that restarts the permission
     * effect below.
     */
    val session = remember(config) { ShellSession(resolveShellPermissions(config)) }
    /**
     * The result is ignored; denied permissions are not asked for again unless the effect reruns.
     */
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }
    // Once the app is open, the permissions it asks for and does not hold yet are requested.
    LaunchedEffect(session, isActivated) {
        // distinct merges entries that share a manifest name, so two catalog keys that map to the
        // same permission produce a single request entry.
        val missing = session.permissions.map { it.manifestName }.distinct().filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        // The effect restarts when isActivated changes, so a locked app asks only after the code
        // is accepted; an empty list launches nothing.
        if (isActivated && missing.isNotEmpty()) launcher.launch(missing.toTypedArray())
    }
    return session
}

/**
 * The shell's body below the dialogs and overlays: the toolbar, the WebView (or the multi-site
 * mode), the loading progress, the error chip, the console and the menu.
 */
@Composable
fun ShellContent(
    config: ShellConfig,
    appType: String,
    hideToolbar: Boolean,
    isLoading: Boolean,
    loadProgress: Int,
    pageTitle: String,
    currentUrl: String,
    errorMessage: String?,
    activationStatusLoaded: Boolean,
    isActivated: Boolean,
    canGoBack: Boolean,
    canGoForward: Boolean,
    webViewKey: Int,
    webView: WebView?,
    currentTab: BrowserTab?,
    webViewConfig: BrowserConfig2,
    callbacks: ShellWebViewCallbacks,
    webViewManager: ShellWebViewManager,
    initialUrl: String?,
    session: ShellSession,
    immersiveContent: Boolean,
    showFullscreenHint: Boolean,
    onDismissFullscreenHint: () -> Unit,
    onWebViewCreated: (WebView) -> Unit,
    onTabChanged: (BrowserTab) -> Unit,
    onWebViewChanged: (WebView) -> Unit,
    onRequestActivation: () -> Unit,
    onDismissError: () -> Unit,
    onExit: () -> Unit,
    showConsole: Boolean,
    onToggleConsole: () -> Unit,
    consoleLogs: List<ChatEntry>,
    onClearConsole: () -> Unit,
    onEvalScript: (String) -> Unit,
    showMenu: Boolean,
    onToggleMenu: () -> Unit,
    statusBarHeightDp: Int,
    pageTopColor: String?,
    pageBottomColor: String?,
    onPageUrlChanged: (String?) -> Unit,
) {
    val settings = config.webViewSettings
    // The gates run in order: status not yet loaded, then locked, then the real layout. Nothing
    // below, not even the WebView, is created before both pass.
    if (!activationStatusLoaded) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    if (!isActivated) {
        // Locked until a valid code is entered.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Button(onClick = onRequestActivation) { Text("Activate") }
        }
        return
    }
    // Lives only as long as this composition; it is toggled by the toolbar's search button and
    // closed by the find bar.
    var showFind by remember { mutableStateOf(false) }
    // The page colour sampler of the WebView holds its tab: page events sample it, and the screen
    // gets it as its current tab.
    val tabColorTracker = remember { TabColorTracker() }
    val colorSampler = LocalPageColorSampler.current
    // Reruns whenever the provided sampler changes; a null sampler clears the tracker's tab and
    // skips onTabChanged.
    LaunchedEffect(colorSampler) {
        tabColorTracker.current = colorSampler?.tab
        colorSampler?.let { onTabChanged(it.tab) }
    }
    // Fullscreen content keeps the configured padding on each side.
    val contentPadding = if (hideToolbar && !immersiveContent) {
        Modifier.padding(
            start = settings.resolveFullscreenPaddingStart().dp,
            top = settings.resolveFullscreenPaddingTop().dp,
            end = settings.resolveFullscreenPaddingEnd().dp,
            bottom = settings.resolveFullscreenPaddingBottom().dp
        )
    } else {
        Modifier
    }
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        // Without the toolbar the page starts below the status bar; where no overlay covers that
        // strip, it shows the page's top colour. The navigation bar strip shows its bottom colour.
        if (!immersiveContent && !hideToolbar && !settings.browserToolbarEnabled) {
            // A missing or unparsable pageTopColor leaves the strip transparent, so the theme
            // background shows through.
            Spacer(Modifier.fillMaxWidth().height(statusBarHeight(statusBarHeightDp)).background(parseColorOrNull(pageTopColor) ?: Color.Transparent))
        }
        if (settings.browserToolbarEnabled && !hideToolbar) {
            HeaderContent(
                pageTitle = pageTitle,
                showTitle = settings.toolbarShowTitle,
                urlText = currentUrl,
                showUrl = settings.toolbarShowUrl,
                showBack = settings.toolbarShowBack,
                showForward = settings.toolbarShowForward,
                showRefresh = settings.toolbarShowRefresh,
                canGoBack = canGoBack,
                canGoForward = canGoForward,
                onBackClick = { webView?.goBack() },
                onForwardClick = { webView?.goForward() },
                onRefreshClick = { webView?.reload() },
                showTerminal = settings.toolbarShowConsole,
                isTerminalOpen = showConsole,
                onTerminalToggle = onToggleConsole,
                terminalBadgeCount = consoleLogs.size,
                showSearch = settings.toolbarShowFind,
                isSearchActive = showFind,
                onSearchClick = { showFind = !showFind },
                leadingAction = LocalBrowserChromeHost.current?.leadingAction
            )
        }
        if (showFind) {
            // A new controller is made whenever the WebView is replaced; with no WebView the bar
            // gets null.
            val findController = remember(webView) { webView?.let { FindController(it) } }
            FindInPageBar(findController, onClose = { showFind = false })
        }
        if (isLoading) {
            // loadProgress runs from 0 to 100 and is turned into a fraction here, e.g. 45 gives
            // 0.45.
            LinearProgressIndicator(progress = { loadProgress / 100f }, modifier = Modifier.fillMaxWidth())
        }
        // weight(1f) gives this box whatever height the toolbar, find bar, progress bar, console
        // and bottom strip leave free.
        Box(Modifier.weight(1f).fillMaxWidth().then(contentPadding)) {
            // An exact, case-sensitive match on the appType parameter, not on config.appType.
            if (appType == "MULTI_WEB") {
                MultiWebShellMode.Content(config.multiWebConfig, webViewConfig, webViewManager, callbacks)
            } else {
                // Changing webViewKey removes this AndroidView, so the factory runs again and a
                // fresh WebView replaces the old one.
                key(webViewKey) {
                    AndroidView(
                        factory = {
                            webViewManager.createWebView(
                                webViewConfig, TabColorWebChromeClient(callbacks, tabColorTracker), callbacks.onHideCustomView
                            ).also { view ->
                                onWebViewChanged(view)
                                onWebViewCreated(view)
                                // The URL is loaded only when the factory runs, so a later change
                                // to initialUrl does not reload the current view; a null
                                // initialUrl falls back to targetUrl.
                                view.loadUrl(initialUrl ?: config.targetUrl)
                            }
                        },
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
            // Placed after the content in the Box so it draws above the page.
            Chip(errorMessage, onDismissError)
            if (showFullscreenHint) {
                // Keyed on Unit, so the three-second timer starts each time the hint enters
                // composition and is cancelled if the hint leaves first.
                LaunchedEffect(Unit) {
                    delay(3000L)
                    onDismissFullscreenHint()
                }
                Surface(
                    modifier = Modifier.align(Alignment.TopCenter).padding(16.dp),
                    shape = MaterialTheme.shapes.small,
                    color = MaterialTheme.colorScheme.inverseSurface
                ) {
                    Text(
                        "Press back to exit fullscreen",
                        modifier = Modifier.padding(12.dp),
                        color = MaterialTheme.colorScheme.inverseOnSurface
                    )
                }
            }
            // The multi-site mode has its own chrome, which this button would cover.
            if (appType != "MULTI_WEB") Box(Modifier.align(Alignment.TopEnd)) {
                IconButton(onClick = onToggleMenu) { Icon(Icons.Filled.MoreVert, contentDescription = "Menu") }
                // Dismissing also goes through onToggleMenu, so the toggle has to close the menu
                // when it is open.
                DropdownMenu(expanded = showMenu, onDismissRequest = onToggleMenu) {
                    // Each item closes the menu before its action runs.
                    DropdownMenuItem(text = { Text("Refresh") }, onClick = {
                        onToggleMenu()
                        webView?.reload()
                    })
                    DropdownMenuItem(text = { Text("Exit") }, onClick = {
                        onToggleMenu()
                        onExit()
                    })
                }
            }
        }
        // Drawn below the content box, so opening the console shrinks the page rather than
        // covering it.
        if (showConsole) {
            ConsolePanel(consoleLogs, onEvalScript, onClearConsole)
        }
        if (!immersiveContent) {
            // Same colour rule as the top strip, using pageBottomColor for the navigation bar
            // area.
            Spacer(Modifier.fillMaxWidth().windowInsetsBottomHeight(WindowInsets.navigationBars).background(parseColorOrNull(pageBottomColor) ?: Color.Transparent))
        }
    }
}
