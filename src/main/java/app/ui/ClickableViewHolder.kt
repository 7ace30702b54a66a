/*
 * Binds a list row built by BaseItemViewHolder: it looks up the click target, label and header
 * views inside itemView by their ResourceIds and sets a click callback or text on them. Each call
 * repeats its own lookup, so the methods work in any order and can be called again when the row is
 * rebound.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ui.adapter2.BaseItemViewHolder
import app.common.view.setDefaultThrottledClickListener
import com.dorrebex.android.toolkit.view.findView
import app.resids.ResourceIds

class ClickableViewHolder(parent: ViewGroup, viewType: Int) :
    BaseItemViewHolder(parent, viewType) {

    fun bindClick(onClick: () -> Unit) {
        (findView<View>(itemView, ResourceIds.clickTarget) as View).setDefaultThrottledClickListener {
            onClick()
        }
    }

    fun setLabelText(labelText: CharSequence) {
        (findView<TextView>(itemView, ResourceIds.labelText) as TextView).text = labelText
    }

    fun setHeader(header: CharSequence) {
        (findView<TextView>(itemView, ResourceIds.headerText) as TextView).text = header
    }
}
