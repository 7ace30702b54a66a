/*
 * Maps an index to a non-null key computed from that array element.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

class ArrayItemKey1<T>(
    private val key: (T) -> Any,
    private val items: Array<T>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])
}
