/*
 * Creates views by inflating a layout resource with the given context and casts the result to V
 * unchecked. The container and attach flag go straight to LayoutInflater.inflate. With
 * attachToRoot true, the content is added to the container and the container is returned, so
 * createWithContainer types the result as the container. Otherwise the container only supplies
 * layout params, and the new root view is returned.
 */
package com.dorrebex.android.toolkit.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

class InflatingViewCreator<V> private constructor(
    @LayoutRes private val layoutId: Int,
    private val container: ViewGroup?,
    private val attachToRoot: Boolean
) : ViewCreator<V> {
    constructor(@LayoutRes layoutId: Int) : this(layoutId, null, false) // default as in the layout inflater

    /**
     * Because V is erased, a wrong V fails where the caller uses the result, not here.
     */
    override fun createView(context: Context): V {
        val inflater = LayoutInflater.from(context)
        @Suppress("UNCHECKED_CAST")
        return inflater.inflate(layoutId, container, attachToRoot) as V
    }

    companion object {

        @JvmStatic
        fun <V> create(@LayoutRes layoutId: Int): ViewCreator<V> = InflatingViewCreator<V>(layoutId)

        @JvmStatic
        fun <V: ViewGroup> createWithContainer(@LayoutRes layoutId: Int, container: V): ViewCreator<V> =
            InflatingViewCreator<V>(layoutId, container, true)

        @JvmStatic
        fun <V> createWithParams(@LayoutRes layoutId: Int, container: ViewGroup?): ViewCreator<V> =
            InflatingViewCreator<V>(layoutId, container, false)

        /**
         * Same as create, only with a narrower bound on V.
         */
        @JvmStatic
        fun <V : Any> inflate(@LayoutRes layoutId: Int): ViewCreator<V> = create(layoutId)

        @JvmStatic
        fun <V: View> inflateView(@LayoutRes layoutId: Int): ViewCreator<V> = inflate(layoutId)
    }
}
