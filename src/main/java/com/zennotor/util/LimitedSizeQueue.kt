package com.zennotor.util

/**
 * A list that keeps at most maxSize elements: adding to a full queue drops the oldest (first)
 * element.
 */
class LimitedSizeQueue<K>(private val maxSize: Int) : ArrayList<K>() {
    override fun add(element: K): Boolean {
        val added = super.add(element)
        while (size > maxSize) {
            removeAt(0)
        }
        return added
    }
}
