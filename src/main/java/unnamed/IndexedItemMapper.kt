package unnamed

/**
 * Passes the index and its element to key. Indices outside items throw.
 */
class IndexedItemMapper(
    private val key: IndexItemFunction,
    private val items: List<*>
) : IndexFunction {
    override fun invoke(index: Int): Any? = key(index, items[index])
}
