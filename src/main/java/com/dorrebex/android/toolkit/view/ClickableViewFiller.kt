/*
 * Keeps the latest filled data. Each click posts the clicked view and that data to GlobalClickBus,
 * then calls clickListener. Before the first fill, the data is null.
 */
package com.dorrebex.android.toolkit.view

import android.view.View

class ClickableViewFiller<V : View, T>(view: V?, private val clickListener: OnDataViewClickListener<in V, in T>) : BaseFiller<T, V>(view) {
    init {
        view?.setOnClickListener { clicked -> propagateClick(view, clicked) }
    }

    override fun fillView(content: V, data: T) {
        this.data = data
    }

    private fun propagateClick(view: V, clicked: View) {
        GlobalClickBus.propagateEvent(clicked to data)
        clickListener.onViewClicked(view, data)
    }

    private var data: T? = null
}
