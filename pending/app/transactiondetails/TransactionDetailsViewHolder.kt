/*
 * Renders one package transaction as a card with header texts, label/value rows and an expandable
 * section holding its sign history. bind fills the header, formats the amount rows, delegates the
 * other rows to setupDetailRows and feeds the sign history to a nested list. Every row goes
 * through setDetailRow, which hides rows without a value. The expanded flag lives on the item and
 * is flipped by a click on iconSecond, which reports the new state through
 * onExpansionChangeListener.
 */
package app.transactiondetails

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.view.formatAmountText
import app.common.view.setDefaultThrottledClickListener
import app.common.view.toStringOrEmpty
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.transaction.details.PackageTransactionDetailsItem
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.pl.transfer.packages.ui.common.TransactionDetailsItemView
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemTransactionDetailsBinding
import com.calnono.one.presentation.extension.TypeScale
import ui.details.adapter.DetailsItemAdapter
import mask.formatMaskedInput

internal class TransactionDetailsViewHolder(
    private val binding: ItemTransactionDetailsBinding,
    private val stringLoader: LocalizedStrings,
    private val onExpansionChangeListener: (Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Seven space-separated groups of four '#' characters, 28 positions in all, passed with
         * each account number to formatMaskedInput.
         */
        private const val MASK_ACCOUNT_NUMBER = "#### #### #### #### #### #### ####"
    }

    /**
     * Visibility is set on every call because recycled holders keep the previous item's state. An
     * empty value hides the row and leaves its old texts untouched; any other value loads the
     * label and sets both texts.
     */
    private fun setDetailRow(itemView: TransactionDetailsItemView, labelId: Int, value: CharSequence) {
        val hasValue = value.isNotEmpty()
        itemView.isVisible = hasValue
        if (hasValue) {
            itemView.setLabel(stringLoader.getString(labelId))
            itemView.setValue(value = value)
        }
    }

    /**
     * Fills the rows that need no amount formatting. The three account numbers are masked first,
     * so their row visibility depends on the formatted text.
     */
    private fun setupDetailRows(item: PackageTransactionDetailsItem) {
        with(binding) {
            setDetailRow(itemView = itemTenth, labelId = ResourceIds.saleRate, value = item.saleRate)
            setDetailRow(itemView = itemSeventh, labelId = ResourceIds.exchangeRateTable, value = item.exchangeRateTable)
            setDetailRow(itemView = itemFourth, labelId = ResourceIds.createdDate, value = item.createdDate)
            setDetailRow(
                itemView = itemThirteenth,
                labelId = ResourceIds.statusDate,
                value = item.statusDate
            )

            setDetailRow(itemView = itemEighteenth, labelId = ResourceIds.coverCostOfPayment, value = item.coverCostOfPayment)
            setDetailRow(
                itemView = itemSeventeenth,
                labelId = ResourceIds.coverCostOfPaymentAccount,
                value = formatMaskedInput(item.coverCostOfPaymentAccountNumber, MASK_ACCOUNT_NUMBER)
            )

            setDetailRow(itemView = itemThirteenth, labelId = ResourceIds.status, value = item.status)

            setDetailRow(itemView = itemFifteenth, labelId = ResourceIds.title, value = item.title)

            setDetailRow(itemView = itemNinth, labelId = ResourceIds.creditAccountNumber, value = formatMaskedInput(item.creditAccountNo, MASK_ACCOUNT_NUMBER))
            setDetailRow(itemView = itemThird, labelId = ResourceIds.bic, value = item.bic)
            setDetailRow(itemView = itemSecond, labelId = ResourceIds.bankBranchName, value = item.bankBranchName)

            setDetailRow(itemView = itemTwelfth, labelId = ResourceIds.debitAccountName, value = item.debitAccountName)
            setDetailRow(itemView = itemEleventh, labelId = ResourceIds.debitAccountNumber, value = formatMaskedInput(item.debitAccountNo, MASK_ACCOUNT_NUMBER))

            setDetailRow(itemView = itemFifth, labelId = ResourceIds.transactionCreator, value = item.transactionCreator)

            setDetailRow(itemView = itemSixteenth, labelId = ResourceIds.keyId, value = item.keyId.toString())
        }
    }

    /**
     * Created on first use and kept for the life of the holder, so rebinding reuses one nested
     * adapter and only its list changes.
     */
    private val adapter by lazy { DetailsItemAdapter(SignTransactionDetailsAdapter(stringLoader)) }

    fun bind(item: PackageTransactionDetailsItem) {
        with(binding) {
            labelThird.text = item.creditAccountName
            labelTop.text = item.type
            labelSecond.text = item.amount.formatAmountText(
                currencyFormat = CurrencyFormat.TEXT,
                typeScale = TypeScale.HALF_SCALED
            )

            // The safe call yields null when amountRecipient is null, and toStringOrEmpty turns
            // that into the CharSequence that setDetailRow expects.
            setDetailRow(
                itemView = itemFirst,
                labelId = ResourceIds.amountRecipient,
                value = item.amountRecipient?.formatAmountText(currencyFormat = CurrencyFormat.TEXT).toStringOrEmpty()
            )
            setDetailRow(
                itemView = itemEighth,
                labelId = ResourceIds.feesAndCommissions,
                value = item.feesAndCommissions.formatAmountText(currencyFormat = CurrencyFormat.TEXT)
            )
            setDetailRow(
                itemView = itemFourteenth,
                labelId = ResourceIds.sumAmountAndFees,
                value = item.sumAmountAndFees.formatAmountText(currencyFormat = CurrencyFormat.TEXT)
            )
            setDetailRow(itemView = itemSixth, labelId = ResourceIds.exchangeRate, value = item.exchangeRate)

            setupDetailRows(item)

            // The nested list gets this item's sign history, and the adapter and a new
            // LinearLayoutManager are attached on each bind.
            adapter.submitList(item.signData)
            with(recyclerView) {
                adapter = this@TransactionDetailsViewHolder.adapter
                layoutManager = LinearLayoutManager(context)
            }

            // Applies the stored state before any click. Expanded activates iconSecond and shows
            // the section and the nested list; collapsed shows iconThird instead.
            iconSecond.isActivated = item.isExpanded
            iconThird.isVisible = item.isExpanded.not()
            sectionLayout.isVisible = item.isExpanded
            recyclerView.isVisible = item.isExpanded

            // Toggles the expanded state and updates the section accordingly
            iconSecond.setDefaultThrottledClickListener {
                // Writing the flag back to the item keeps the new state when the same item object
                // is bound again. The listener is called before the views change.
                item.isExpanded = item.isExpanded.not()
                onExpansionChangeListener(item.isExpanded)
                iconSecond.isActivated = item.isExpanded
                iconThird.isVisible = item.isExpanded.not()
                sectionLayout.isVisible = item.isExpanded
                recyclerView.isVisible = item.isExpanded
            }
        }
    }
}
