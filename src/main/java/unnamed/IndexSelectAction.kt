/*
 * Binds a fixed index to a selection callback, so invoking it calls onSelect(index).
 */
package unnamed

internal class IndexSelectAction(
    private val onSelect: (Int) -> Any?,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        runSelect()
    }

    fun runSelect() {
        onSelect(index)
    }
}
