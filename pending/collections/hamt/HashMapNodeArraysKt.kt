/*
 * Builds changed copies of a trie node buffer in which key/value entries sit before child nodes.
 * Each internal extension passes straight to a private copier. The copier allocates a resized
 * array and moves the slots on either side of the change, so the receiver is never modified.
 * Callers supply indexes in the old buffer's layout: key indexes point at the key slot of a pair,
 * and node indexes point at a single node slot.
 */
package collections.hamt

internal fun Array<Any?>.insertEntry(keyIndex: Int, key: Any?, value: Any?): Array<Any?> =
    insertEntryCopy(keyIndex, key, value)

internal fun Array<Any?>.removeEntry(keyIndex: Int): Array<Any?> =
    removeEntryCopy(keyIndex)

internal fun Array<Any?>.insertEntryAndNodes(
    nodeIndex: Int,
    keyIndex: Int,
    key: Any?,
    value: Any?
): Array<Any?> =
    insertEntryAndNodesCopy(nodeIndex, keyIndex, key, value)

internal fun Array<Any?>.removeNode(nodeIndex: Int): Array<Any?> =
    removeNodeCopy(nodeIndex)

internal fun Array<Any?>.replaceEntryWithNode(
    keyIndex: Int,
    nodeIndex: Int,
    newNode: TrieNode<*, *>
): Array<Any?> =
    replaceEntryWithNodeCopy(keyIndex, nodeIndex, newNode)

// Each helper returns a new buffer; an entry takes two slots (key, value), a node takes one.
private fun Array<Any?>.removeEntryCopy(
    keyIndex: Int
): Array<Any?> =
    arrayOfNulls<Any?>(size - 2).also { copyInto(it, 0, 0, keyIndex) }
        .also { copyInto(it, keyIndex, keyIndex + 2, size) }

/**
 * For example, size 5 with nodeIndex 3 yields size 4. Slots 0 to 2 are kept, and old slot 4 moves
 * down to slot 3.
 */
private fun Array<Any?>.removeNodeCopy(
    nodeIndex: Int
): Array<Any?> =
    arrayOfNulls<Any?>(size - 1).also { copyInto(it, 0, 0, nodeIndex) }
        .also { copyInto(it, nodeIndex, nodeIndex + 1, size) }

/**
 * Drops the two-slot entry at keyIndex and inserts newNode just before old slot nodeIndex; the
 * node lands at nodeIndex - 2 because everything between the two indexes moved left by two. For
 * example, [k0,v0,k1,v1,N] with keyIndex 0 and nodeIndex 4 gives [k1,v1,newNode,N].
 */
private fun Array<Any?>.replaceEntryWithNodeCopy(
    keyIndex: Int,
    nodeIndex: Int,
    newNode: TrieNode<*, *>
): Array<Any?> =
    arrayOfNulls<Any?>(size - 2 + 1).also { copyInto(it, 0, 0, keyIndex) }
        .also { copyInto(it, keyIndex, keyIndex + 2, nodeIndex) }
        .also { it[nodeIndex - 2] = newNode }
        .also { copyInto(it, nodeIndex - 2 + 1, nodeIndex, size) }

/**
 * Grows the buffer by two slots, moves everything from keyIndex onward right by two, and writes
 * the pair into the gap; keyIndex may equal size to append.
 */
private fun <K, V> Array<Any?>.insertEntryCopy(
    keyIndex: Int,
    key: K,
    value: V
): Array<Any?> =
    arrayOfNulls<Any?>(size + 2).also { copyInto(it, 0, 0, keyIndex) }
        .also { copyInto(it, keyIndex + 2, keyIndex, size) }.also {
            it[keyIndex] = key
            it[keyIndex + 1] = value
        }

/**
 * Grows the buffer by one slot, inserting the entry at keyIndex and dropping the node at
 * nodeIndex. The tail copy must run first, or moving the entries would overwrite the slot after
 * nodeIndex before it is saved. For example, [k0,v0,N1,N2] with keyIndex 2 and nodeIndex 2 gives
 * [k0,v0,k,v,N2].
 */
private fun <K, V> Array<Any?>.insertEntryAndNodesCopy(
    nodeIndex: Int,
    keyIndex: Int,
    key: K,
    value: V
): Array<Any?> =
    copyOf(size + 1).also { cd ->
        cd.copyInto(
            destination = cd,
            destinationOffset = nodeIndex + 2,
            startIndex = nodeIndex + 1,
            endIndex = size
        )
    }.also { cd ->
        cd.copyInto(
            destination = cd,
            destinationOffset = keyIndex + 2,
            startIndex = keyIndex,
            endIndex = nodeIndex
        )
    }.also {
        it[keyIndex] = key
        it[keyIndex + 1] = value
    }

// The 5-bit segment of the index that starts at the given shift.
internal fun indexSegment(index: Int, shift: Int): Int =
    (index shr shift) and 0x1f
