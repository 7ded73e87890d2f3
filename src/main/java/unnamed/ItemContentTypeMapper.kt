/*
 * Turns a per-item content-type function into an index lookup over the items list.
 */
package unnamed

class ItemContentTypeMapper(
    private val contentType: (ListItem) -> Any?,
    private val items: List<ListItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
