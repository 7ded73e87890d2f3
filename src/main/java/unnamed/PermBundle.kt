/*
 * Groups a primary value and member set with opaque check and set functions.
 */
package unnamed

internal data class PermBundle(
    public val primary: String?,
    public val members: Set<String>,
    public val isOn: (Any?) -> Any?,
    public val set: (Any?, Any?) -> Any?,
)
