/*
 * Wraps an Adapter as a ValueAction that installs it on an AdapterLinearLayout when executed.
 */
package com.dorrebex.android.toolkit.adapters

import android.widget.Adapter
import app.collect.Factory
import com.dorrebex.android.base.interfaces.ValueAction

class AdapterLinearLayoutAdapterSetup(private val listAdapter: Adapter) : ValueAction<AdapterLinearLayout>{

        override fun execute(view: AdapterLinearLayout) {
            view.adapter = listAdapter
        }

    companion object {
        /**
         * Each read returns a new Factory that builds one setup action per adapter passed in.
         */
        val creator get() = Factory<ValueAction<in AdapterLinearLayout>, Adapter> {
            AdapterLinearLayoutAdapterSetup(it)
        }
    }
}
