/*
 * Turns a per-row key function into an index lookup over the rows of sites.
 */
package unnamed

class SiteKeyMapper(
    private val key: (List<Site>) -> Any,
    private val items: List<List<Site>>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
