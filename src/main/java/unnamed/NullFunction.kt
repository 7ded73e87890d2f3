package unnamed

/**
 * Returns null for every index, including negative ones, and keeps no state.
 */
object NullFunction : IndexFunction {
    override fun invoke(index: Int): Nothing? = null
}
