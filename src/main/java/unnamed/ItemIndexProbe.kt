/*
 * Reads items[index] and discards it, returning null, so an out-of-range index throws.
 */
package unnamed

class ItemIndexProbe(
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
