/*
 * Maps a lazy-list index to its content type by applying contentType to the list element at that
 * index; the result may be null.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import kotlin.jvm.internal.Lambda

class OneFloatingButtonSamples_composeKt_OneFloatingButtonSamples_lambda_41_lambda_40_inlined_items_29(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Lambda<Any?>(1),
    Function1<Int, Any?> {

    public override fun invoke(index: Int): Any? {
        return contentType.invoke(this.items.get(index))
    }
}
