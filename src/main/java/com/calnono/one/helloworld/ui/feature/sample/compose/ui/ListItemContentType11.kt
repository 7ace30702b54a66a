/*
 * Maps an index to the content type of that list element by calling contentType on it.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

class ListItemContentType11<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])
}
