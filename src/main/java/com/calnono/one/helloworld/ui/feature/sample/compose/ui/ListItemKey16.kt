/*
 * Resolves an index to its list element and derives the item key from it.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

class ListItemKey16<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])
}
