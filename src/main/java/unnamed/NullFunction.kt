/*
 * Shared index function that ignores its argument and always returns null.
 */
package unnamed

object NullFunction : (Int) -> Any? {
    override fun invoke(index: Int): Nothing? = null
}
