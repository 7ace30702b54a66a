/*
 * Adapters that turn VoidAction, ValueAction and two-argument lambdas into click listeners; the
 * data-and-view variants pass both values on to the action.
 */
package com.dorrebex.android.toolkit.view

import android.view.View
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction

fun execute(action: VoidAction): View.OnClickListener {
    return View.OnClickListener {
        action.execute()
    }
}

fun <V, T> executeWithView(action: ValueAction<in Pair<out T, out V>>): OnDataViewClickListener<V, T> {
    // OnDataViewClickListener supplies the view first and the data second; the Pair here and the
    // lambda below reverse this to data first, view second.
    return OnDataViewClickListener { view, data ->
        action.execute(Pair(data, view))
    }
}

fun <T> execute(action: ValueAction<in T>): OnDataViewClickListener<Any?, T> {
    return OnDataViewClickListener { _, data ->
        action.execute(data)
    }
}

fun <V, T> executeWithView(action: (@ParameterName(name = "data") T, @ParameterName(name = "view") V) -> Unit): OnDataViewClickListener<V, T> {
    return OnDataViewClickListener { view, data ->
        action.invoke(data, view)
    }
}
