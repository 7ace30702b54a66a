/*
 * Resolves each index to its array element, then to contentType's nullable result; out-of-range
 * indexes throw.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

class ArrayItemContentType20<T>(
    private val contentType: (T) -> Any?,
    private val items: Array<T>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])
}
