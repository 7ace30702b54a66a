/*
 * Builds an adapter for a given RecyclerView, installs it as that view's adapter and returns it as
 * the action that receives item lists. Each call replaces the view's adapter with a new one.
 */
package com.dorrebex.android.toolkit.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.view.ViewActionCreator

internal class RecyclerViewAdapterCreator<E>(private val adapterCreator: (RecyclerView) -> RecyclerViewAdapter<E>) :
    ViewActionCreator<List<E>, RecyclerView> {

    override fun createViewAction(recyclerView: RecyclerView): ValueAction<in List<E>> {
        val adapter = adapterCreator(recyclerView)
        recyclerView.adapter = adapter
        return adapter
    }
}
