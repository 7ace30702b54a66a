/*
 * Maps a list index to the key of the item stored at that index.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

class OneFloatingButtonSamplesItemKey(val key: (Any?) -> Any, val items: Array<Any?>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
