/*
 * Lazily walks a linked set in chain order, producing one element per call to next().
 */
package unnamed

/**
 * Walks the linked entries starting at the head, storing each visited index in [cursor]
 * before its element is yielded. Int.MAX_VALUE marks the end of the chain.
 */
fun linkedElementIterator(wrapper: LinkedSetWrapper, cursor: LinkedSetCursor): Iterator<Any?> = iterator {
    val set = wrapper.parent
    val links = set.links
    var index = set.head
    while (index != Int.MAX_VALUE) {
        // the next index is packed into bits 31..61 of the link entry
        val next = ((links[index] shr 31) and 0x7fffffffL).toInt()
        // next is taken before the yield, so changes to this entry's link while suspended don't
        // alter the walk.
        cursor.current = index
        yield(wrapper.parent.elements[index])
        index = next
    }
}
