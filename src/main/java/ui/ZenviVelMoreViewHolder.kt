/*
 * Binds the "view more" row so that tapping either the row content or the link reports the bound
 * item.
 */
package ui

import androidx.recyclerview.widget.RecyclerView
import app.common.view.setDefaultThrottledClickListener
import app.items2.ListItem
import com.calnono.one.funds.ui.databinding.ItemZenviVelMoreBinding

class ZenviVelMoreViewHolder(
    private val onViewMoreClicked: ((ListItem.ViewMoreItem) -> Unit)?,
    private val binding: ItemZenviVelMoreBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ListItem.ViewMoreItem) {
        binding.apply {
            root.tag = item.tag
            // The link's clickAction is looked up at tap time, so setting it on the next line is
            // enough.
            content.setDefaultThrottledClickListener { viewMoreLink.clickAction?.invoke() }
            // Replaced on each bind, so a recycled holder reports its current item.
            viewMoreLink.clickAction = { onViewMoreClicked?.invoke(item) }
        }
    }

}
