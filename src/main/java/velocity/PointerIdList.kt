/*
 * Keeps pointer ids as raw longs in a growable array with a separate size. Clearing or removing
 * moves only the logical end and never frees the storage.
 */
package velocity

import androidx.compose.ui.input.pointer.PointerId
import kotlin.math.max

/**
 * A simple list of [PointerId]s, stored as their raw long values.
 */
class PointerIdList {
    private var ids = LongArray(2)
    var size = 0
        private set

    fun add(pointerId: PointerId): Boolean {
        return addIfAbsent(pointerId.value)
    }

    /**
     * A linear scan keeps the values unique, and a new value is appended at index size.
     */
    fun addIfAbsent(value: Long): Boolean {
        if (!contains(value)) {
            set(size, value)
            return true
        }
        return false
    }

    fun clear() {
        size = 0
    }

    fun contains(pointerIdValue: Long): Boolean {
        repeat(size) {
            if (ids[it] == pointerIdValue) {
                return true
            }
        }
        return false
    }

    fun get(index: Int): PointerId = PointerId(ids[index])

    fun isEmpty() = size == 0

    fun remove(pointerId: PointerId): Boolean {
        return removeValue(pointerId.value)
    }

    fun removeValue(pointerIdValue: Long): Boolean {
        repeat(size) { index ->
            if (pointerIdValue == get(index).value) {
                removeAt(index)
                return true
            }
        }
        return false
    }

    /**
     * Later entries shift left by one so the list stays packed. An index at or beyond size returns
     * false and changes nothing.
     */
    fun removeAt(index: Int): Boolean {
        if (index < size) {
            for (oldIndex in index until size - 1) {
                ids[oldIndex] = ids[oldIndex + 1]
            }

            size--
            return true
        }
        return false
    }

    /**
     * Growth takes the larger of index+1 and double the capacity, so index 5 on capacity 2 gives
     * 6. Slots skipped between the old size and index keep their earlier contents.
     */
    operator fun set(index: Int, value: Long) {
        if (index >= ids.size) {
            ids = ids.copyOf(max(index + 1, ids.size * 2))
        }

        ids[index] = value

        if (index >= size) {
            size = index + 1
        }
    }
}
