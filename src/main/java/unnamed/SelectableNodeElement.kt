package unnamed

private class SelectableNodeElement(
    private val interactionSource: ContentSlot,
    private val indication: ClickIndication,
    private val backgroundColor: ColorValue,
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
        // These two are reassigned without calling DimensionConverter.v; only colour and enabled
        // changes do.
        node.interactionSource = interactionSource
        node.indication = indication
        // Compared by reference, matching equals, so an equal but distinct colour object still
        // counts as a change.
        if (node.backgroundColor !== backgroundColor) {
            node.backgroundColor = backgroundColor
            DimensionConverter.v(node)
        }
        if (node.enabled != enabled) {
            node.enabled = enabled
            // The node reacts to the new enabled value before DimensionConverter.v runs.
            node.onEnabledChanged()
            DimensionConverter.v(node)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SelectableNodeElement) return false

        // Only indication uses structural equality; the others must be the same instances.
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
