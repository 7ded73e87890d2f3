/*
 * Maps an index to key(index, items[index]); for example, index 2 passes items[2] along.
 */
package unnamed

class IndexedItemMapper(
    private val key: (Int, Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(index, items[index])
}
