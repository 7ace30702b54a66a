/*
 * Turns a binding factory and a block into a view action creator that runs the block on the
 * binding.
 */
package com.dorrebex.android.toolkit.view

import android.view.View
import androidx.viewbinding.ViewBinding

fun <B : ViewBinding, T> bind(binding: (View) -> B, with: B.(T) -> Unit): ViewActionCreator<T, View> {
    return fill<T, View?> { view: View? ->
        view?.let {
            // The binding is created once per view, and every later data value reuses it; a null
            // view makes the creator return null.
            val boundView = binding(view)
            ({ data: T -> boundView.with(data) })
        }
    }
}
