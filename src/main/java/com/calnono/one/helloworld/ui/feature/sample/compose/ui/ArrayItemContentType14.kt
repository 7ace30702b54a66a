/*
 * Maps an index to the content type of that array element by calling contentType on it.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

class ArrayItemContentType14<T>(
    private val contentType: (T) -> Any?,
    private val items: Array<T>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])
}
