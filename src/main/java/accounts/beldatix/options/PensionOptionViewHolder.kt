/*
 * Fills one row with the fixed pension icon, title and description from the string loader. The
 * card forwards clicks to the selection callback with the bound item, but only when a callback
 * exists and the item's targetUrl is set.
 */
package accounts.beldatix.options

import app.beldatix.BeldaTixDialogOption
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.resources11.DrawableIds
import androidx.recyclerview.widget.RecyclerView
import app.common.view.setDefaultThrottledClickListener
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeDomicileBottomSheetItemBinding

class PensionOptionViewHolder(
    private val binding: ViewAccountsHomeDomicileBottomSheetItemBinding,
    private val stringLoader: LocalizedStrings,
    private val onSelectedAction: ((BeldaTixDialogOption) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: BeldaTixDialogOption) {
        with(binding) {
            iconImage.setImageResource(DrawableIds.pensionOptionIcon)
            descriptionText.text = stringLoader.getString(ResourceIds2.pensionOptionDescription)
            titleText.text = stringLoader.getString(ResourceIds2.pensionOptionTitle)
            bindClick(onSelectedAction, item)
        }
    }

    private fun bindClick(
        onSelectedAction: ((BeldaTixDialogOption) -> Unit)?,
        item: BeldaTixDialogOption,
    ) {
        // Inside run, `this` is the non-null callback, so invoke(item) calls it with the item
        // given to this bind. For example, if the callback is null, or the item has targetUrl
        // null, the code never reaches setDefaultThrottledClickListener.
        with(onSelectedAction) {
            this?.run {
                // Only options with a target URL are clickable
                if (item.targetUrl != null) {
                    binding.cardView.setDefaultThrottledClickListener { invoke(item) }
                }
            }
        }
    }
}
