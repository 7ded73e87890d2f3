/*
 * Shows a set of sites in one of three modes (swipeable tabs, a card grid or a feed of articles)
 * and stacks a closable page on top for a site or article opened from any mode. Site pages and
 * tabs share one SiteRegistry, so a site's WebView and its loading progress are found by site id
 * wherever the site is shown. In tabs mode a drag moves Pager's fractional offset; releasing the
 * drag or changing selectedTab calls settle, which marks the target and leaving pages as retained
 * and launches the page coroutine. Scroll samples flip toolbarVisible, whose effect moves the tab
 * bar and the content's top padding.
 */
package unnamed

import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.AssistChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * The pager of the tabs mode. currentPage is the page the running settle heads for (its ticket),
 * pending the page it leaves, settledPage the selected tab.
 */
class Pager(private val selectedTab: MutableIntState) {
    /**
     * Starts at the selected tab, so the first composition keeps that page retained before any
     * settle has run.
     */
    var currentPage by mutableIntStateOf(selectedTab.intValue)
    var isDragging by mutableStateOf(false)
    /**
     * Position in pages, not pixels: 0f is the first site, and 1.25f means a quarter of the way
     * from site 1 to site 2.
     */
    private var offset by mutableFloatStateOf(selectedTab.intValue.toFloat())
    private var pending by mutableStateOf<Int?>(null)

    /**
     * Read during composition and in graphicsLayer, so a change of offset redraws the pages
     * without a separate event.
     */
    val pageOffset: Float get() = offset
    /**
     * Read through from the shared selectedTab state, so it is never stored twice and cannot drift
     * from the tab bar.
     */
    val settledPage: Int get() = selectedTab.intValue

    fun setPageOffset(value: Float) {
        offset = value
    }

    /**
     * Null clears the leaving page, after which only currentPage stays retained outside the
     * visible range.
     */
    fun setPendingPage(page: Int?) {
        pending = page
    }

    // The target page and the page a settle is leaving keep their WebViews composed.
    fun isPageRetained(index: Int): Boolean = index == currentPage || index == pending
}

/** The tab indexes whose site WebView has been created, in the order they were first shown. */
class VisitedTabs {
    /**
     * Each index is kept at most once, so a tab composed many times is still listed at the
     * position of its first visit.
     */
    val tabs = mutableListOf<Int>()

    fun add(index: Int) {
        // Ignores an index that is already listed; removing an index that is not listed does
        // nothing.
        if (index !in tabs) tabs.add(index)
    }

    fun remove(index: Int) {
        tabs.remove(index)
    }
}

/** The site WebViews by site id, and their loading progress by site id. */
class SiteRegistry {
    /**
     * A plain map and not state: adding or removing a WebView does not recompose anything by
     * itself.
     */
    private val webViews = mutableMapOf<String, WebView>()
    /**
     * A snapshot state map, so the tab bar's read of the selected site's progress recomposes when
     * a WebView reports new progress.
     */
    private val progress = mutableStateMapOf<String, Int>()

    /**
     * Both accessors hand out the live maps, so callers write into the registry directly rather
     * than into a copy.
     */
    fun webViewMap(): MutableMap<String, WebView> = webViews
    fun progressMap(): MutableMap<String, Int> = progress
}

object MultiWebShellMode {
    /**
     * Used as dp for the tab bar and page header heights and as the starting content top; it
     * becomes pixels only through toolbarHeightPx.
     */
    private const val TOOLBAR_HEIGHT = 48f
    /**
     * Compared with WebView scroll positions, which are in pixels, so a move must exceed 24 px
     * before the toolbar reacts.
     */
    private const val SCROLL_SLOP = 24f

    /**
     * Gradient start and end colours, handed as a list to the card grid renderer.
     */
    private val cardColors = listOf(
        Color(0xFF4F7CFF) to Color(0xFF7B5CFF),
        Color(0xFF00A884) to Color(0xFF2EC4B6),
        Color(0xFFFF7A45) to Color(0xFFFFB347),
        Color(0xFFE0457B) to Color(0xFFFF7EB3),
    )

    /**
     * Thin accessors over the state cells; Tabs' scroll handler writes the sampled top through
     * setSampledTop.
     */
    fun getSelectedTab(state: MutableIntState): Int = state.intValue

    fun setSelectedTab(state: MutableIntState, value: Int) {
        state.intValue = value
    }

    fun getToolbarVisible(state: MutableState<Boolean>): Boolean = state.value

    fun getToolbarOffset(state: MutableFloatState): Float = state.floatValue

    fun setToolbarOffset(state: MutableFloatState, value: Float) {
        state.floatValue = value
    }

    fun setContentTop(state: MutableState<Float>, value: Float) {
        state.value = value
    }

    fun setSampledTop(state: MutableState<Float?>, value: Float?) {
        state.value = value
    }

    /**
     * The multi-site screen: the sites of config as tabs ("TABS", the default), a card grid
     * ("CARDS") or a feed of their articles ("FEED"). Cards and feed entries open in a page above.
     */
    @Composable
    fun Content(
        config: MultiWebShellConfig,
        webViewConfig: BrowserConfig2,
        webViewManager: ShellWebViewManager,
        callbacks: ShellWebViewCallbacks,
        modifier: Modifier = Modifier,
    ) {
        // The store, registry and open-page cells are remembered, so they survive recomposition
        // but start empty whenever Content enters composition again.
        val context = LocalContext.current
        val sites = config.sites
        val store = remember { ResumeStore(context) }
        val registry = remember { SiteRegistry() }
        val openSite = remember { mutableStateOf<String?>(null) }
        val openUrl = remember { mutableStateOf<String?>(null) }
        val openTitle = remember { mutableStateOf<String?>(null) }
        // Keyed by project id, so each project keeps its own saved set in the shared preferences
        // file.
        val savedKey = "saved_sites_${config.projectId}"
        val saved = remember {
            // The stored value is a comma-joined id list; empty pieces are dropped, so a missing
            // key or "a,,b" gives {} or {a, b}.
            mutableStateOf(store.get(savedKey)?.split(',')?.filter { it.isNotEmpty() }?.toSet().orEmpty())
        }
        // Toggles membership and writes the whole set back at once, e.g. saved {a} and toggling b
        // stores "a,b"; toggling b again stores "a".
        val onToggleSaved: (String) -> Unit = { id ->
            saved.value = if (id in saved.value) saved.value - id else saved.value + id
            store.put(savedKey, saved.value.joinToString(","))
        }
        val onOpen: (String) -> Unit = { id -> openSite.value = id }

        Box(modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
            // Uppercased with Locale.ROOT, so "cards" also matches; any value other than CARDS or
            // FEED, including a blank one, shows the tabs.
            when (config.displayMode.uppercase(Locale.ROOT)) {
                "CARDS" -> CardGrid(config, sites.filter { it.id in saved.value }, onOpen)
                "FEED" -> Feed(sites, webViewConfig, openUrl, openTitle, onOpen)
                else -> Tabs(config, webViewConfig, webViewManager, callbacks, store, registry)
            }
            // An open id that is null or no longer among the sites shows no page.
            val site = sites.firstOrNull { it.id == openSite.value }
            if (site != null) {
                // Composed after the mode content in the same Box, so the page draws over it and
                // its BackHandler is the latest one registered.
                Page(site.name, { openSite.value = null }, {
                    // remember(site) keeps one click action per site, so the button is not handed
                    // a new lambda on every recomposition.
                    IconButton(onClick = remember(site) { ToggleSavedAction(onToggleSaved, site) }) {
                        Icon(if (site.id in saved.value) Icons.Filled.Star else Icons.Outlined.StarBorder, "Saved")
                    }
                }) {
                    // Uses the shared registry, so opening a site reuses a WebView the site
                    // already has instead of loading it again.
                    SiteView(site, webViewConfig, webViewManager, callbacks, registry, null, Modifier.fillMaxSize())
                }
            }
            val url = openUrl.value
            if (url != null) {
                Page(openTitle.value.orEmpty(), { openUrl.value = null }) {
                    // key(url) ties the WebView to the article: a different url builds a new
                    // WebView, and onRelease destroys the old one; this WebView stays out of the
                    // registry and its progress is ignored.
                    key(url) {
                        AndroidView({ createWebView(webViewManager, callbacks, url, webViewConfig, {}, null) }, Modifier.fillMaxSize(), onRelease = WebView::destroy)
                    }
                }
            }
        }
    }

    @Composable
    fun SiteCard(
        site: Site,
        primaryColor: Color,
        secondaryColor: Color,
        showIcons: Boolean,
        aspect: Float,
        metrics: Metrics,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The aspect ratio fixes the card's height from the width its row gives it; clipping
        // before background and clickable keeps both inside the rounded corners.
        Column(
            modifier.aspectRatio(aspect)
                .clip(RoundedCornerShape(16.dp))
                .background(Brush.linearGradient(listOf(primaryColor, secondaryColor)))
                .clickable(onClick = onClick)
                .padding(metrics.padding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (showIcons) {
                // Falls back to the first character of the name when the site has no icon; a site
                // with neither shows an empty line.
                Text(site.icon.ifEmpty { site.name.take(1) }, color = Color.White, fontSize = metrics.iconSize)
            }
            Text(site.name, color = Color.White, fontSize = metrics.nameSize, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }

    @Composable
    fun ItemCard(item: ListItem, onOpen: () -> Unit) {
        // The whole row is the touch target; the divider after it separates consecutive entries.
        Column(Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(16.dp, 12.dp)) {
            Text(item.title, style = MaterialTheme.typography.titleMedium)
            Text(item.source, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        HorizontalDivider()
    }

    @Composable
    private fun Tabs(
        config: MultiWebShellConfig,
        webViewConfig: BrowserConfig2,
        webViewManager: ShellWebViewManager,
        callbacks: ShellWebViewCallbacks,
        store: ResumeStore,
        registry: SiteRegistry,
    ) {
        val sites = config.sites
        val context = LocalContext.current
        val view = LocalView.current
        val scope = rememberCoroutineScope()
        val resumeKey = "selected_tab_${config.projectId}"
        val selectedTab = remember {
            // LAST reopens the tab of the previous start; otherwise, or before any, startSiteId.
            val startId = (if (config.startTab == "LAST") store.get(resumeKey) else null) ?: config.startSiteId
            // An id not found gives -1, which coerceAtLeast turns into tab 0, e.g. when the
            // remembered site has since been removed from the config.
            mutableIntStateOf(sites.indexOfFirst { it.id == startId }.coerceAtLeast(0))
        }
        // Shares selectedTab with the tab bar, so settledPage always shows the tab the bar
        // highlights.
        val pager = remember { Pager(selectedTab) }
        val visitedTabs = remember { VisitedTabs() }
        val pageAnim = remember { Animatable(pager.pageOffset) }
        // The same 48 dp in pixels; on a 2.75 density screen this is 132 px.
        val toolbarHeightPx = with(LocalDensity.current) { TOOLBAR_HEIGHT.dp.toPx() }
        val toolbarVisible = remember { mutableStateOf(true) }
        val toolbarOffset = remember { mutableFloatStateOf(0f) }
        // Starts at the full bar height in dp, so content begins below the visible tab bar.
        val contentTop = remember { mutableStateOf(TOOLBAR_HEIGHT) }
        // Null until the first scroll sample arrives, which then only records a starting point.
        val sampledTop = remember { mutableStateOf<Float?>(null) }
        // In fullscreen (hideToolbar) the tab bar slides away as the page scrolls down.
        val adaptive = webViewConfig.hideToolbar
        // The page nearest the current offset becomes pending and the target becomes currentPage
        // before the coroutine starts, so both stay composed during the move; e.g. offset 1.4
        // towards page 3 retains pages 1 and 3.
        val settle: (Int, Float, Boolean) -> Unit = { page, velocityPages, fromDrag ->
            pager.setPendingPage(pager.pageOffset.roundToInt())
            pager.currentPage = page
            scope.launch {
                PageScrollCoroutine(
                    pageAnim, pager, page, velocityPages, page, fromDrag,
                    view.isHapticFeedbackEnabled, view, selectedTab
                ).run()
            }
        }
        // Runs at first composition and on every tab change: it saves the tab, resets the sampled
        // top, and settles only when currentPage is not already that tab, so a settle already
        // heading there is not restarted.
        LaunchedEffect(selectedTab.intValue) {
            saveSelectedTab(store, resumeKey, sites, selectedTab)
            AdaptiveTopResetCoroutine(adaptive, sampledTop).run()
            if (pager.currentPage != selectedTab.intValue) settle(selectedTab.intValue, 0f, false)
        }
        // Restarts on each flip of visibility, so the bar and the content top follow the newest
        // state.
        LaunchedEffect(toolbarVisible.value) {
            ToolbarAnimationCoroutine(TOOLBAR_HEIGHT, toolbarHeightPx, toolbarVisible, toolbarOffset, contentTop).run()
        }
        // Registered on the application context and removed when Tabs leaves composition; without
        // onDispose the application context would keep the callbacks and, through them, the
        // registry after the screen is gone.
        DisposableEffect(Unit) {
            val trimCallbacks = TrimMemoryCallbacks(visitedTabs, pager, sites, registry)
            context.applicationContext.registerComponentCallbacks(trimCallbacks)
            onDispose { context.applicationContext.unregisterComponentCallbacks(trimCallbacks) }
        }
        // Remembered once; it reaches the state cells and never captures their values, so later
        // samples see current data.
        val onScroll: (Int) -> Unit = remember {
            { y ->
                val top = sampledTop.value
                // The first sample only records a top; later moves of 24 px or less are ignored.
                // With top 100, y 130 hides the bar and y 100 then shows it again.
                if (top == null || abs(y - top) > SCROLL_SLOP) {
                    if (top != null) toolbarVisible.value = y < top
                    setSampledTop(sampledTop, y.toFloat())
                }
            }
        }
        // Reselecting the shown tab takes its site back to its start page.
        val goHome: (Int, Any?) -> Any? = { _, site -> registry.webViewMap()[(site as Site).id]?.loadUrl(site.url) }

        // The padding follows contentTop, so content moves up as the tab bar slides away.
        BoxWithConstraints(Modifier.fillMaxSize().padding(top = contentTop.value.dp)) {
            val width = constraints.maxWidth.toFloat()
            // Zero when there are no sites, which keeps the clamp range valid.
            val last = (sites.size - 1).coerceAtLeast(0)
            Box(
                Modifier.fillMaxSize().clipToBounds().draggable(
                    rememberDraggableState { dx ->
                        if (pager.isDragging) pager.setPageOffset((pager.pageOffset - dx / width).coerceIn(0f, last.toFloat()))
                    },
                    Orientation.Horizontal,
                    onDragStarted = { pager.isDragging = true },
                    onDragStopped = { velocity ->
                        pager.isDragging = false
                        val velocityPages = -velocity / width
                        val offset = pager.pageOffset
                        val page = when {
                            // A fling faster than one page per second goes on in its direction:
                            // offset 1.2 gives page 2 at velocity 1.5 and page 1 at -1.5; slower
                            // releases round to the nearest page.
                            velocityPages > 1f -> ceil(offset)
                            velocityPages < -1f -> floor(offset)
                            else -> offset.roundToInt().toFloat()
                        }.toInt().coerceIn(0, last)
                        settle(page, velocityPages, true)
                    },
                )
            ) {
                // Reading the offset here recomposes the page set as the position changes.
                val offset = pager.pageOffset
                sites.forEachIndexed { index, site ->
                    if (index in floor(offset).toInt()..ceil(offset).toInt() || pager.isPageRetained(index)) {
                        // key(site.id) keeps each AndroidView tied to its site as neighbouring
                        // pages enter and leave composition.
                        key(site.id) {
                            // Recorded only after the composition succeeds, so an abandoned
                            // composition records nothing.
                            SideEffect { visitedTabs.add(index) }
                            // Each page is shifted by its distance from the offset: at offset 1.25
                            // and width 1080, page 1 sits at -270 px and page 2 at 810 px.
                            SiteView(
                                site, webViewConfig, webViewManager, callbacks, registry, if (adaptive) onScroll else null,
                                Modifier.fillMaxSize().graphicsLayer { translationX = (index - pager.pageOffset) * width }
                            )
                        }
                    }
                }
            }
        }
        // Drawn after the pages, so the bar overlays them, and moved by the animated pixel offset.
        Column(Modifier.offset { IntOffset(0, toolbarOffset.floatValue.roundToInt()) }) {
            LazyRow(
                Modifier.fillMaxWidth().height(TOOLBAR_HEIGHT.dp).background(MaterialTheme.colorScheme.surface),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                items(sites.size, contentType = NullFunction) { index ->
                    val site = sites[index]
                    val selected = selectedTab.intValue == index
                    // Tapping the tab already shown routes through goHome to reload its site; any
                    // other tab is made the selected one.
                    val onClick: () -> Unit = if (selected) {
                        remember(index) { IndexSelectAction(IndexedItemMapper(goHome, sites), index) }
                    } else {
                        remember(index) { TabSelectAction(index, selectedTab) }
                    }
                    Tab(
                        selected, onClick,
                        text = {
                            val label = if (config.showSiteIcons && site.icon.isNotEmpty()) "${site.icon} ${site.name}" else site.name
                            Text(label, maxLines = 1)
                        },
                        selectedContentColor = MaterialTheme.colorScheme.primary,
                        unselectedContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
            // No WebView yet, or a selected index outside the sites, counts as fully loaded, so no
            // bar shows.
            val progress = sites.getOrNull(selectedTab.intValue)?.let { registry.progressMap()[it.id] } ?: 100
            // Shown only below 100; progress 40 draws the bar at 0.4.
            if (progress < 100) LinearProgressIndicator({ progress / 100f }, Modifier.fillMaxWidth())
        }
    }

    @Composable
    private fun CardGrid(config: MultiWebShellConfig, savedSites: List<Site>, onOpen: (String) -> Unit) {
        // At least one column, since chunked rejects a size of zero.
        val columns = config.cardColumns.coerceAtLeast(1)
        // Sites split into rows of that many cards, e.g. five sites in two columns give rows of 2,
        // 2 and 1.
        val rows = remember(config.sites, columns) { config.sites.chunked(columns) }
        val metrics = remember(columns) {
            // Grids of more than two columns get smaller icons, names and padding.
            if (columns > 2) Metrics(24.sp, 13.sp, 8.dp) else Metrics(36.sp, 16.sp, 12.dp)
        }
        val onSiteClicked: (Site) -> Unit = { site -> onOpen(site.id) }
        Column(Modifier.fillMaxSize()) {
            // The chip row of saved sites appears only once at least one site is saved.
            if (savedSites.isNotEmpty()) {
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    items(savedSites.size, contentType = NullItemKeyProvider) { index ->
                        val site = savedSites[index]
                        AssistChip(
                            onClick = remember(site) { OpenSiteCallback(onOpen, site) },
                            label = { Text(site.name) },
                            leadingIcon = { Icon(Icons.Filled.Star, null) },
                        )
                    }
                }
            }
            LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Each row is keyed by its joined site ids, e.g. "a,b", so a row keeps its state
                // while the list scrolls.
                items(
                    rows.size,
                    SiteKeyMapper({ row -> row.joinToString(",") { it.id } }, rows),
                    SiteContentTypeMapper(NullSiteKeyProvider, rows),
                    SiteGridRenderer(
                        rows, columns, config.sites, cardColors, config.showSiteIcons,
                        config.cardAspectRatio, metrics, onSiteClicked
                    ),
                )
            }
        }
    }

    @Composable
    private fun Feed(
        sites: List<Site>,
        webViewConfig: BrowserConfig2,
        openUrl: MutableState<String?>,
        openTitle: MutableState<String?>,
        onOpen: (String) -> Unit,
    ) {
        val isLoading = remember { mutableStateOf(false) }
        val feedItems = remember { mutableStateOf<List<ListItem>>(emptyList()) }
        // Reloads when the sites or the WebView config change; a restart cancels the load in
        // progress.
        LaunchedEffect(sites, webViewConfig) {
            FeedLoadCoroutine(isLoading, sites, webViewConfig, feedItems)(this)
        }
        val items = feedItems.value
        Column(Modifier.fillMaxSize()) {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // One chip per site, each opening that site's page through onOpen.
                items(sites.size, contentType = ItemIndexProbe(sites)) { index ->
                    val site = sites[index]
                    AssistChip(onClick = remember(site) { OpenSiteAction(onOpen, site) }, label = { Text(site.name) })
                }
            }
            // An indeterminate bar shown while the feed is loading.
            if (isLoading.value) LinearProgressIndicator(Modifier.fillMaxWidth())
            LazyColumn(Modifier.fillMaxSize()) {
                // Keyed by article URL; loadFeed keeps each URL once, so no key repeats.
                items(
                    items.size,
                    ItemKeyMapper({ it.url }, items),
                    ItemContentTypeMapper(NullContentTypeProvider, items),
                    FeedItemRenderer(items, openUrl, openTitle),
                )
            }
        }
    }

    @Composable
    private fun Page(
        title: String,
        onClose: () -> Unit,
        actions: @Composable RowScope.() -> Unit = {},
        content: @Composable () -> Unit,
    ) {
        // While the page is composed, the system back closes it rather than leaving the screen.
        BackHandler(onBack = onClose)
        Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface)) {
            Row(Modifier.fillMaxWidth().height(TOOLBAR_HEIGHT.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onClose) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                // The title takes all width left after the back button, so actions always stay at
                // the end.
                Text(
                    title, Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium
                )
                actions()
            }
            content()
        }
    }

    // A site's WebView lives in the registry, so it keeps its page while its tab is not shown.
    @Composable
    private fun SiteView(
        site: Site,
        webViewConfig: BrowserConfig2,
        webViewManager: ShellWebViewManager,
        callbacks: ShellWebViewCallbacks,
        registry: SiteRegistry,
        onScroll: ((Int) -> Unit)?,
        modifier: Modifier,
    ) {
        // The factory runs once per composition of the view: getOrPut reuses a site's registered
        // WebView, and removeView detaches it from any old parent, since a view can have only one
        // parent. Nothing destroys it on release, so it keeps its page.
        AndroidView({
            registry.webViewMap().getOrPut(site.id) {
                createWebView(webViewManager, callbacks, site.url, webViewConfig, { registry.progressMap()[site.id] = it }, onScroll)
            }.also { (it.parent as? ViewGroup)?.removeView(it) }
        }, modifier)
    }

    // The shell's WebView with the shell's clients; the site keeps its own progress.
    private fun createWebView(
        webViewManager: ShellWebViewManager,
        callbacks: ShellWebViewCallbacks,
        url: String,
        webViewConfig: BrowserConfig2,
        onProgress: (Int) -> Unit,
        onScroll: ((Int) -> Unit)?,
    ): WebView = webViewManager.createWebView(webViewConfig, object : WebEventListener by callbacks {
        // Only progress is routed elsewhere; every other event goes to the shell's callbacks.
        override fun onProgressChanged(progress: Int) = onProgress(progress)
    }, callbacks.onHideCustomView).apply {
        // Passes the vertical scroll position in pixels, and only when the caller asked for scroll
        // samples.
        if (onScroll != null) setOnScrollChangeListener { _, _, y, _, _ -> onScroll(y) }
        // Loaded after the listeners are set, so the first load's progress is reported.
        loadUrl(url)
    }
}
