/*
 * Fills one transaction row from a TransactionItem and passes taps on the row to the selection
 * callback as the item's EasyPayData.
 */
package easypay.ui

import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.cards.ui.databinding.ViewEasyPaySelectionTransactionItemNewBinding
import com.calnono.one.domain.common.extension.toAliasCase
import com.calnono.one.presentation.manager.image.ImageManager
import common.formatAmountText
import app.common.view.setDefaultThrottledClickListener
import easypay.model.EasyPayData
import app.resources.StringIds
import easypay.selection.EasyPaySelectionItem

class SelectionItemViewHolder(
    private val binding: ViewEasyPaySelectionTransactionItemNewBinding,
    private val onItemSelected: (EasyPayData) -> Unit,
    private val imageManager: ImageManager
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: EasyPaySelectionItem.TransactionItem) {
        // The icon comes from the string form of the transaction's state image, loaded as an
        // absolute URL into binding.icon, with StringIds.defaultIcon as the last argument.
        imageManager.loadImage(
            item.transaction.state.image.toString(),
            ImageManager.ResType.URL_ABSOLUTE,
            binding.icon,
            StringIds.defaultIcon
        )
        item.transaction.config.amount
        binding.secondText.text = item.transaction.config.displayName().toAliasCase()
        binding.firstText.text = item.transaction.config.amount.formatAmountText()
        // The listener captures the item from this bind, so the callback receives item.transaction
        // itself.
        binding.root.setDefaultThrottledClickListener {
            onItemSelected(item.transaction)
        }
    }
}
