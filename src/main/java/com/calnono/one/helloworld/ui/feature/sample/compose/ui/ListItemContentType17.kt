/*
 * Looks up the list element at an index and returns contentType's result, which may be null.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

class ListItemContentType17<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])
}
