/*
 * Stand-ins for the Compose node internals that SelectableNodeElement, ReaderState and IdleState
 * (copies of modifier elements and a saved-state holder) call: the element
 * base (StateHolder: create a node, update it), the node base (State) and its nodes
 * (SelectableNodeImpl, ReaderStateImpl, StateImpl), the lifecycle state base (LifecycleState),
 * the draw invalidation (invalidateDraw) and the value types the elements hold. Own code,
 * written from the callers.
 */
package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.ui.graphics.ColorProducer

/** The state a holder creates and keeps up to date. */
abstract class State

/** An element: creates its node once, then updates it with the element's values. */
abstract class StateHolder<T> {
    abstract fun create(): T
    abstract fun update(node: T)
}

/** Creates a [State] and restores one saved before. */
abstract class LifecycleState {
    abstract fun createState(): State
    abstract fun restoreState(state: State)
}

/** The plain state [IdleState] creates. */
class StateImpl : State()

/** The node of a selectable: its values, plus how often its drawing and its semantics were invalidated. */
class SelectableNodeImpl(
    var interactionSource: () -> Unit,
    var indication: Indication,
    var backgroundColor: ColorProducer,
    var enabled: Boolean,
) {
    var drawInvalidations = 0
    var semanticsInvalidations = 0

    /** Enabled is part of the semantics, so they are invalidated. */
    fun onEnabledChanged() {
        semanticsInvalidations++
    }
}

/** Invalidates the drawing of [node]. */
fun invalidateDraw(node: SelectableNodeImpl) {
    node.drawInvalidations++
}

/** A document shown in a reader. */
class DocumentRef

/** A page of a document. */
class PageInfo

/** A zoom level of a reader. */
class ZoomLevel

/** The node of a reader: what it shows and how. */
class ReaderStateImpl(
    var document: DocumentRef?,
    var page: PageInfo?,
    var fitWidth: Boolean,
    var fitPage: Boolean,
    var label: String?,
    var zoom: ZoomLevel?,
    var scrollMode: () -> Unit,
) : State() {
    fun update(
        document: DocumentRef?, page: PageInfo?, fitWidth: Boolean, fitPage: Boolean,
        label: String?, zoom: ZoomLevel?, scrollMode: () -> Unit,
    ) {
        this.document = document
        this.page = page
        this.fitWidth = fitWidth
        this.fitPage = fitPage
        this.label = label
        this.zoom = zoom
        this.scrollMode = scrollMode
    }
}
