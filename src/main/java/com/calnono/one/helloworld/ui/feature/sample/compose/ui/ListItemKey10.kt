/*
 * Maps an index to a non-null key computed from that list element.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

class ListItemKey10<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])
}
