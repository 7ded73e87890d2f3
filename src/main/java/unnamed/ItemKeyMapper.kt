/*
 * Turns a per-item key function into an index lookup over the items list.
 */
package unnamed

class ItemKeyMapper(
    private val key: (ListItem) -> Any,
    private val items: List<ListItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
