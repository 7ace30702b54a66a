/*
 * Resolves an index to its array element and derives the item key from it.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

class ArrayItemKey19<T>(
    private val key: (T) -> Any,
    private val items: Array<T>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])
}
