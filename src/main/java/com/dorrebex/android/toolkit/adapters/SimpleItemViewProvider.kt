/*
 * An item view provider for a single layout whose filler creator is fixed at construction.
 * Inflation and context handling are left to BaseItemViewProvider.
 */
package com.dorrebex.android.toolkit.adapters

import android.content.Context
import android.view.View
import com.dorrebex.android.toolkit.view.BaseItemViewProvider
import com.dorrebex.android.toolkit.view.ViewActionCreator

open class SimpleItemViewProvider<T> @JvmOverloads constructor(
        layoutId: Int,
        private val viewFillerCreator: ViewActionCreator<in T, in View>,
        inflateParamsFromLayout: Boolean = false,
        contextExtractor: (Context) -> Context = { c -> c }
): BaseItemViewProvider(contextExtractor, layoutId, inflateParamsFromLayout), ItemViewProvider<T> {

    // Returns the same creator instance on every call.
    override fun getFillerCreator(): ViewActionCreator<in T, in View> {
        return viewFillerCreator
    }
}
