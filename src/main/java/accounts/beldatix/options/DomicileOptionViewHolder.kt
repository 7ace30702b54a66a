/*
 * Fills one row with the fixed domicile icon, title and description. The text comes from the
 * string loader, not from the item, so the item is used only as the value passed to the selection
 * callback when the card is clicked.
 */
package accounts.beldatix.options

import app.beldatix.BeldaTixDialogOption
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.resources11.DrawableIds
import androidx.recyclerview.widget.RecyclerView
import app.common.view.setDefaultThrottledClickListener
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeDomicileBottomSheetItemBinding

class DomicileOptionViewHolder(
    private val binding: ViewAccountsHomeDomicileBottomSheetItemBinding,
    private val stringLoader: LocalizedStrings,
    private val onSelectedAction: ((BeldaTixDialogOption) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: BeldaTixDialogOption) {
        with(binding) {
            iconImage.setImageResource(DrawableIds.domicileOptionIcon)
            descriptionText.text = stringLoader.getString(ResourceIds2.domicileOptionDescription)
            titleText.text = stringLoader.getString(ResourceIds2.domicileOptionTitle)
            bindClick(onSelectedAction, item)
        }
    }

    private fun bindClick(
        onSelectedAction: ((BeldaTixDialogOption) -> Unit)?,
        item: BeldaTixDialogOption,
    ) {
        // When the callback is null, no click listener is ever set. Otherwise the listener
        // captures this item, so bind must run again each time the holder is reused for another
        // position.
        with(onSelectedAction) {
            this?.run {
                binding.cardView.setDefaultThrottledClickListener { invoke(item) }
            }
        }
    }
}
