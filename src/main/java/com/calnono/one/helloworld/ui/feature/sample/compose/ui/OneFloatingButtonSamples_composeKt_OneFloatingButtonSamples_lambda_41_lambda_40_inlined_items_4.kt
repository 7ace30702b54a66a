/*
 * Maps a lazy-list index to its key by applying key to the list element at that index; an index
 * outside items throws IndexOutOfBoundsException.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import kotlin.jvm.internal.Lambda

class OneFloatingButtonSamples_composeKt_OneFloatingButtonSamples_lambda_41_lambda_40_inlined_items_4(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>,
) : Lambda<Any>(1),
    Function1<Int, Any> {

    public override fun invoke(index: Int): Any {
        return key.invoke(this.items.get(index))
    }
}
