/*
 * Looks up the array element at an index and returns contentType's result, which may be null.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

class ArrayItemContentType2<T>(
    private val contentType: (T) -> Any?,
    private val items: Array<T>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])
}
