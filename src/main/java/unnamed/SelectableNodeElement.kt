/*
 * Describes a selectable node by four settings. create builds a fresh SelectableNodeImpl from
 * them, and update copies them onto an existing node instead. Only a changed colour producer or
 * enabled flag makes update call invalidateDraw, and an enabled change first calls the node's
 * onEnabledChanged. equals and hashCode decide whether two elements match by these same settings.
 */
package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.ui.graphics.ColorProducer

private class SelectableNodeElement(
    private val interactionSource: () -> Unit,
    private val indication: Indication,
    private val backgroundColor: ColorProducer,
    private val enabled: Boolean
) : StateHolder<SelectableNodeImpl>() {
    override fun create(): SelectableNodeImpl = SelectableNodeImpl(
        interactionSource,
        indication,
        backgroundColor,
        enabled
    )

    override fun update(
        node: SelectableNodeImpl
    ) {
        // These two are reassigned without calling invalidateDraw; only colour and enabled
        // changes do.
        node.interactionSource = interactionSource
        node.indication = indication
        // The check is by reference, so a new ColorProducer instance counts as a change even if it
        // yields the same colour.
        if (node.backgroundColor !== backgroundColor) {
            node.backgroundColor = backgroundColor
            invalidateDraw(node)
        }
        if (node.enabled != enabled) {
            node.enabled = enabled
            // The node reacts to the new enabled value before invalidateDraw runs.
            node.onEnabledChanged()
            invalidateDraw(node)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SelectableNodeElement) return false

        // Two settings are compared by identity and indication by equals, so elements built with
        // fresh lambdas never compare equal.
        return interactionSource === other.interactionSource &&
                indication == other.indication &&
                backgroundColor === other.backgroundColor &&
                enabled == other.enabled
    }

    override fun hashCode(): Int {
        var result = interactionSource.hashCode()
        result = 31 * result + indication.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }
}
