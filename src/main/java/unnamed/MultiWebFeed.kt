package unnamed

import android.util.Xml
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches every site's RSS or Atom feed (its url) with the WebView's user agent and
 * puts their items, site by site, into feedItems, each URL once (the feed list is keyed by it). A
 * site whose feed fails adds no items.
 */
suspend fun loadFeed(sites: List<SiteEntry>, webViewConfig: BrowserConfig2, feedItems: MutableState<List<ListItem>>) {
    val items = withContext(Dispatchers.IO) {
        sites.flatMap { site ->
            try {
                val connection = URL(site.url).openConnection() as HttpURLConnection
                webViewConfig.userAgent?.let { connection.setRequestProperty("User-Agent", it) }
                try {
                    connection.inputStream.use { parseFeed(it, site.name) }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                AppLogger.w("MultiWebFeed", "Feed of ${site.id} failed", e)
                emptyList()
            }
        }.distinctBy { it.url }
    }
    feedItems.value = items
}

// RSS <item> with <title> and <link>text</link>; Atom <entry> with <title> and <link href=""/>.
private fun parseFeed(input: InputStream, source: String): List<ListItem> {
    val parser = Xml.newPullParser()
    parser.setInput(input, null)
    val items = mutableListOf<ListItem>()
    var inItem = false
    var title: String? = null
    var link: String? = null
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
        val name = parser.name
        if (parser.eventType == XmlPullParser.START_TAG) {
            when {
                name == "item" || name == "entry" -> {
                    inItem = true
                    title = null
                    link = null
                }
                inItem && name == "title" -> title = parser.nextText().trim()
                inItem && name == "link" && link == null ->
                    link = parser.getAttributeValue(null, "href") ?: parser.nextText().trim()
            }
        } else if (parser.eventType == XmlPullParser.END_TAG && (name == "item" || name == "entry")) {
            inItem = false
            if (!title.isNullOrEmpty() && !link.isNullOrEmpty()) items += ListItem(title, link, source)
        }
    }
    return items
}
