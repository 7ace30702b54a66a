/*
 * Shows one sign history entry as up to three label/value rows: signer, sign date and sign result,
 * each hidden when its text is empty.
 */
package app.transactiondetails

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.transaction.details.PackageTransactionDetailsSignHistoryItem
import com.calnono.one.pl.transfer.packages.ui.common.TransactionDetailsItemView
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemTransactionDetailsSignBinding

internal class SignTransactionDetailsViewHolder(
    private val binding: ItemTransactionDetailsSignBinding,
    private val stringLoader: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Sets visibility on every bind so recycled holders do not keep a row from an earlier entry.
     * Labels are loaded only for rows that are shown.
     */
    private fun setDetailRow(itemView: TransactionDetailsItemView, labelId: Int, value: String) {
        val hasValue = value.isNotEmpty()
        itemView.isVisible = hasValue
        if (hasValue) {
            itemView.setLabel(stringLoader.getString(labelId))
            itemView.setValue(value = value)
        }
    }

    fun bind(item: PackageTransactionDetailsSignHistoryItem) {
        with(binding) {
            // The format always contains a space, so the login row is never hidden: even two empty
            // parts give a single space.
            setDetailRow(
                itemView = firstSignItem,
                labelId = ResourceIds.signLogin,
                value = String.format(
                    "%s %s",
                    item.signLoginId, item.signLoginName
                )
            )
            setDetailRow(
                itemView = secondSignItem,
                labelId = ResourceIds.signDate,
                value = item.signDate
            )
            setDetailRow(
                itemView = thirdSignItem,
                labelId = ResourceIds.signResult,
                value = item.signResult
            )
        }
    }
}
