/*
 * Maps a lazy-list index to its key by applying key to the array element at that index; an
 * out-of-range index throws ArrayIndexOutOfBoundsException.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import kotlin.jvm.internal.Lambda

class OneFloatingButtonSamples_composeKt_OneFloatingButtonSamples_lambda_41_lambda_40_inlined_items_25(
    private val key: Function1<Any?, Any>,
    private val items: Array<out Any?>,
) : Lambda<Any>(1),
    Function1<Int, Any> {

    public override fun invoke(index: Int): Any {
        return key.invoke(this.items.get(index))
    }
}
