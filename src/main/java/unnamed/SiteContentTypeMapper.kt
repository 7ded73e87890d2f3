/*
 * Turns a per-row content-type function into an index lookup over the rows of sites.
 */
package unnamed

class SiteContentTypeMapper(
    private val contentType: (List<Site>) -> Any?,
    private val items: List<List<Site>>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
