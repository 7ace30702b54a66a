/*
 * View holder that only writes header text into the text view found under the header id, doing so
 * on each call.
 */
package app.home.carousel

import android.view.ViewGroup
import android.widget.TextView
import app.resids.ResourceIds
import ui.adapter2.BaseItemViewHolder
import views.binding.ViewFinder.find as findViewOnHolder

class HeaderViewHolder(parent: ViewGroup, viewType: Int) : BaseItemViewHolder(parent, viewType) {

    fun setHeaderText(title: CharSequence) {
        (findViewOnHolder(this, ResourceIds.headerTextIdRes) as TextView).text = title
    }
}
