/*
 * Maps a list index to the content type of the item stored at that index.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

class OneFloatingButtonSamplesItemContentType(val contentType: (Any?) -> Any?, val items: Array<Any?>) :

    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])

}
