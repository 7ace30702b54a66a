/*
 * Row holder for a plain header. Its title view is found once from containerView at construction
 * and reused for every bind.
 */
package ui.listitems

import android.view.ViewGroup
import android.widget.TextView
import app.activity.result.Ids
import ui.adapter2.BaseItemViewHolder

internal class HeaderViewHolder(parent: ViewGroup, viewType: Int) : BaseItemViewHolder(parent, viewType) {

    private val headerText: TextView = containerView.findViewById(Ids.headerTitle)

    fun setHeader(header: CharSequence) {
        headerText.text = header
    }
}
