/*
 * Function object that returns null for any input and ignores its argument.
 */
package unnamed

object NullSiteKeyProvider : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
