/*
 * Row holder that binds one header title text, looking the title view up by id on each call
 * instead of storing it.
 */
package ui.listitems

import android.view.ViewGroup
import android.widget.TextView
import app.resids.ResourceIds
import ui.adapter2.BaseItemViewHolder
import views.binding.findViewOnHolder

internal class SimpleHeaderViewHolder(parent: ViewGroup, viewType: Int) : BaseItemViewHolder(parent, viewType) {

    fun setHeader(header: CharSequence) {
        findViewOnHolder<TextView>(ResourceIds.simpleHeaderTitle).text = header
    }
}
