/*
 * Same binding as the icon row, but with a label and a single icon. Its tags use the "complete"
 * state prefix instead of "pending". setTags tags only the label and the icon image, using the
 * label and secondIcon option parts.
 */
package app.ui.holders

import ui.adapter2.BaseItemViewHolder
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import norteto.NorteToStatePrefix as ProfileStatePrefix
import norteto.NorteToOptionsRegistered as RegisteredOptions
import app.resids.ResourceIds
import views.binding.ViewFinder

class TaggedTextViewHolder(private val parent: ViewGroup, layoutId: Int) : BaseItemViewHolder(parent, layoutId) {

    fun setTags(tag: String) {

        (ViewFinder.find(this, ResourceIds.tagged_text_label) as TextView).tag =
            ProfileStatePrefix().complete + RegisteredOptions().label + tag

        (ViewFinder.find(this, ResourceIds.tagged_text_icon) as ImageView).tag =
            ProfileStatePrefix().complete + RegisteredOptions().secondIcon + tag
    }

    fun setTextRes(textRes: Int) {
        (ViewFinder.find(this, ResourceIds.tagged_text_label) as TextView).text = parent.context.getString(textRes)
    }

    /**
     * The icon goes on the left of the label, and the other three sides are cleared. A null icon
     * leaves the label unchanged.
     */
    fun setIcon(icon: Int?) {
        icon?.let {
            (ViewFinder.find(this, ResourceIds.tagged_text_label) as TextView).setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
        }    }

}
