/*
 * Binds a list item that has a label, an icon and a second icon. setTags gives all three views
 * tags made from the "pending" state prefix, a per-view option part and the caller's tag. The icon
 * is drawn as the label's left compound drawable. Click handling is wired to both the base holder
 * and the container layout.
 */
package app.ui.holders

import ui.adapter2.BaseItemViewHolder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import norteto.NorteToStatePrefix as ProfileStatePrefix
import norteto.NorteToOptionsRegistered as RegisteredOptions
import app.resids.ResourceIds
import views.binding.ViewFinder

class TaggedIconViewHolder(private val parent: ViewGroup, layoutId: Int) : BaseItemViewHolder(parent, layoutId) {

    /**
     * The listener is also set on the container, so taps anywhere in the row trigger it.
     */
    override fun setClickListener(onClickListener: View.OnClickListener?) {
        super.setClickListener(onClickListener)
        (ViewFinder.find(this, ResourceIds.tagged_icon_container) as ConstraintLayout).setOnClickListener(onClickListener)
    }

    /**
     * Each tag is the prefix, then the option part, then the tag, joined in that order. New prefix
     * and option objects are created for each part.
     */
    fun setTags(tag: String) {

        (ViewFinder.find(this, ResourceIds.tagged_icon_text) as TextView).tag =
            ProfileStatePrefix().pending + RegisteredOptions().label + tag

        (ViewFinder.find(this, ResourceIds.tagged_icon_image) as ImageView).tag =
            ProfileStatePrefix().pending + RegisteredOptions().icon + tag

        (ViewFinder.find(this, ResourceIds.tagged_icon_second_image) as ImageView).tag =
            ProfileStatePrefix().pending + RegisteredOptions().secondIcon + tag
    }

    fun setTextRes(textRes: Int) {
        (ViewFinder.find(this, ResourceIds.tagged_icon_text) as TextView).text = parent.context.getString(textRes)
    }

    /**
     * A null icon leaves the label as it is. A non-null icon replaces all four compound drawables,
     * so top, right and bottom are cleared to 0.
     */
    fun setIcon(icon: Int?) {
        icon?.let {
            (ViewFinder.find(this, ResourceIds.tagged_icon_text) as TextView).setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
        }
    }

}
