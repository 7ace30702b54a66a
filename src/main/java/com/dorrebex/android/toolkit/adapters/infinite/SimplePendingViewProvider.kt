/*
 * Builds the pending row for an infinite list, toggling its progress and error views from the
 * error flag. The created view is held weakly, so later error changes can update it without
 * keeping it alive. The click on the refresh view reads onRefreshListener at click time, so a
 * listener set after the view exists still fires.
 */
package com.dorrebex.android.toolkit.adapters.infinite

import android.view.View
import android.view.ViewGroup
import com.dorrebex.android.toolkit.toWeakRef
import com.dorrebex.android.toolkit.view.BaseItemViewProvider
import com.dorrebex.android.toolkit.view.showOrHide
import java.lang.ref.WeakReference

class SimplePendingViewProvider(layoutId: Int, private val errorViewId: Int, private val refreshViewId: Int,
                                private val progressViewId: Int) :
        BaseItemViewProvider(layoutId = layoutId), ErrorAwareAdapterPendingViewProvider {

    private var onRefreshListener: () -> Unit = {}

    private var view: WeakReference<View>? = null

    override var error = false
        set(value) {
            field = value
            // If no view was created yet or it has been collected, only the stored flag changes.
            view?.get()?.let {
                it.findViewById<View>(progressViewId)?.showOrHide(!value)
                it.findViewById<View>(errorViewId)?.showOrHide(value)
            }
        }

    override fun createView(parent: ViewGroup): View {
        val view = super.createView(parent)
        this.view = view.toWeakRef()
        // The refresh view is not null-checked, so the layout must contain refreshViewId.
        view.findViewById<View>(refreshViewId).setOnClickListener { onRefreshListener() }
        // re-applies the current state to the freshly created view
        error = error
        return view
    }

    override fun setOnRefreshListener(action: () -> Unit) {
        this.onRefreshListener = action
    }
}
