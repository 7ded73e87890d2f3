/*
 * Holds reader settings and a scroll callback, builds a ReaderStateImpl from them in create, and
 * pushes the same seven values into an existing one in update. Equality and hashing cover all
 * seven values, so two holders with equal inputs and the same callback instance compare equal.
 */
package unnamed

internal class ReaderState(
    val document: DocumentRef?,
    val page: PageInfo?,
    val fitWidth: Boolean,
    val fitPage: Boolean,
    val label: String?,
    val zoom: ZoomLevel?,
    val scrollMode: () -> Unit,
) : StateHolder<State>() {

    override fun create(): State =
        ReaderStateImpl(document, page, fitWidth, fitPage, label, zoom, scrollMode)

    override fun update(state: State) {
        // update expects the state made by create; any other State subtype makes this cast throw
        // ClassCastException.
        state as ReaderStateImpl
        state.update(document, page, fitWidth, fitPage, label, zoom, scrollMode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ReaderState
        // scrollMode is compared by identity, not by equals()
        return document == other.document &&
            page == other.page &&
            fitWidth == other.fitWidth &&
            fitPage == other.fitPage &&
            label == other.label &&
            zoom == other.zoom &&
            scrollMode === other.scrollMode
    }

    override fun hashCode(): Int {
        // Null fields add 0, and each step multiplies by 31 before adding the next field.
        var result = document?.hashCode() ?: 0
        result = 31 * result + (page?.hashCode() ?: 0)
        result = 31 * result + fitWidth.hashCode()
        result = 31 * result + fitPage.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (zoom?.hashCode() ?: 0)
        result = 31 * result + scrollMode.hashCode()
        return result
    }
}
