package unnamed

/**
 * The entry at [index] of [source], the one [Badge] shows.
 */
data class IndexedItem(val source: EntrySource?, val index: Int)

/** An ordered list of text entries. */
data class EntrySource(val entries: List<TextEntry>)

/** One entry of an [EntrySource]. */
data class TextEntry(val text: String)
