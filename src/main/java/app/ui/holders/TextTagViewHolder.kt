/*
 * Minimal text item: it shows the icon, and sets the text and its tag. The icon is only ever made
 * visible here, never hidden.
 */
package app.ui.holders

import ui.adapter2.BaseItemViewHolder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.resids.ResourceIds
import views.binding.ViewFinder

class TextTagViewHolder(parent: ViewGroup, layoutId: Int) : BaseItemViewHolder(parent, layoutId) {

    fun showIcon() {
        (ViewFinder.find(this, ResourceIds.text_tag_icon) as ImageView).visibility = View.VISIBLE
    }

    fun setText(text: CharSequence?) {
        (ViewFinder.find(this, ResourceIds.text_tag_text) as TextView).text = text
    }

    /**
     * Unlike the other holders, a null here does clear the tag.
     */
    fun setTextTag(tag: String?) {
        (ViewFinder.find(this, ResourceIds.text_tag_text) as TextView).tag = tag
    }

}
