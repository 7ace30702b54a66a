/*
 * Looks up the array element at an index and returns key's non-null result.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

class ArrayItemKey13<T>(
    private val key: (T) -> Any,
    private val items: Array<T>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])
}
