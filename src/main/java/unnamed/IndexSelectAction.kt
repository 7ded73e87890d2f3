package unnamed

/**
 * Binds one fixed index so onSelect can run without arguments.
 */
internal class IndexSelectAction(
    private val onSelect: IndexFunction,
    private val index: Int
) : NoArgFunction {
    override fun invoke() {
        runSelect()
    }

    fun runSelect() {
        onSelect(index)
    }
}
