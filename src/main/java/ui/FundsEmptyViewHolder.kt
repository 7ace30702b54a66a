/*
 * Binds the empty-state row from an EmptyItem: its tag, optional accessibility text, an optional
 * message line and a subtitle.
 */
package ui

import androidx.recyclerview.widget.RecyclerView
import app.items2.ListItem
import com.calnono.one.components.extension.hide
import com.calnono.one.components.extension.show
import com.calnono.one.funds.ui.databinding.ViewFundsEmptyBinding

class FundsEmptyViewHolder(private val binding: ViewFundsEmptyBinding)
    : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ListItem.EmptyItem) {
        binding.apply {
            root.tag = item.tag
            // The description is only written when present, so a recycled holder keeps any earlier
            // one.
            item.stringAccessibility?.let {
                emptyLayout.contentDescription = it
            }
            messageText.apply{
                // The item's title fills messageText and hides it when null, while its subtitle
                // goes to titleText.
                item.title?.let {
                    text = it
                    show()
                } ?: run { hide() }
            }
            titleText.text = item.subtitle
        }
    }

}
