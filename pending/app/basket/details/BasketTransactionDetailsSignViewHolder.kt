/*
 * Fills one sign history row with up to three label and value pairs: the signer's login id and
 * name, the sign date and the sign result. Each pair is shown only when its value is non-empty,
 * and its label is loaded through LocalizedStrings only then.
 */
package app.basket.details

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import basket.transaction.details.BasketTransactionDetailsSignHistoryItem
import com.calnono.one.pl.transfer.packages.ui.common.TransactionDetailsItemView
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemBasketTransactionDetailsSignBinding

class BasketTransactionDetailsSignViewHolder(
    private val binding: ItemBasketTransactionDetailsSignBinding,
    private val stringLoader: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BasketTransactionDetailsSignHistoryItem) {
        binding.run {
            // The id and name are joined with one space, so even two empty strings give " ", which
            // is non-empty and keeps this row visible. For id "A1" and name "B" it reads "A1 B".
            firstDetails.bindDetailRow(
                ResourceIds2.signLoginLabel,
                String.format("%s %s", item.signLoginId, item.signLoginName)
            )
            secondDetails.bindDetailRow(ResourceIds2.signDateLabel, item.signDate)
            thirdDetails.bindDetailRow(ResourceIds2.signResultLabel, item.signResult)
        }
    }

    /**
     * When the value is empty the view is only hidden; its old label and value stay until a later
     * bind shows it again and overwrites them.
     */
    private fun TransactionDetailsItemView.bindDetailRow(@StringRes resId: Int, value: String) {
        isVisible = value.isNullOrEmpty().not()
        if (isVisible) {
            label = stringLoader.getString(resId)
            this.value = value
        } else Unit
    }
}
