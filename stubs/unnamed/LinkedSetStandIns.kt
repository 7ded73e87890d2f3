/*
 * Stand-ins for the collection internals that linkedElementIterator (LinkedElementIterator.kt, a copy
 * of an ordered set's element iterator) calls: the ordered set (LinkedSet),
 * its wrapper (LinkedSetWrapper.parent) and the iterator's cursor (LinkedSetCursor.current).
 * Own code, written from the callers.
 */
package unnamed

/**
 * Elements chained in order: [head] is the first index, and links[i] holds the next index in bits
 * 31..61 (Int.MAX_VALUE ends the chain).
 */
class LinkedSet(val elements: Array<Any?>, val links: LongArray, val head: Int)

class LinkedSetWrapper(val parent: LinkedSet)

/** The index last visited. */
class LinkedSetCursor {
    var current = -1
}
