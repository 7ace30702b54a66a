/*
 * Pairs a layout id with the action that fills its view.
 */
package com.dorrebex.android.toolkit.adapters

import com.dorrebex.android.base.interfaces.ValueAction

class ViewHolder<T> (
        val layoutId: Int,
        val viewFiller: ValueAction<in T>
)
