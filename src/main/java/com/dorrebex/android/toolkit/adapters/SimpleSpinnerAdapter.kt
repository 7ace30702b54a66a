/*
 * A list adapter that draws the selected item with the superclass's provider and the dropdown rows
 * with a separate provider, through the protected getView overload.
 */
package com.dorrebex.android.toolkit.adapters

import android.view.View
import android.view.ViewGroup

internal class SimpleSpinnerAdapter<T>(
        private val dropdownViewsProvider: AdapterViewsProvider<in T>,
        selectedViewProvider: AdapterViewsProvider<in T>
): SimpleListAdapter<T>(selectedViewProvider) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getView(position, convertView, parent, dropdownViewsProvider)
    }
}
