/*
 * Binds one basket transaction to an expandable card: the header shows the credit account name,
 * type and amount, and many detail rows show amounts, rates, dates, masked account numbers and
 * other text, each hidden when its text is empty. The item's isExpanded flag is the state shared
 * between binding and clicks: bind reads it to set both icons, the secondary layout and the nested
 * sign list, while a click on the second icon flips it on the item, reports the new value through
 * the constructor callback and updates those same views. The sign history goes into a nested
 * RecyclerView fed by a lazily created DetailsSectionAdapter.
 */
package app.basket.details

import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.view.formatAmountText
import app.common.view.setDefaultThrottledClickListener
import app.common.view.toStringOrEmpty
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import basket.transaction.details.BasketTransactionDetailsItem
import basket.transaction.details.BasketTransactionDetailsSignHistoryItem
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.pl.transfer.packages.ui.common.TransactionDetailsItemView
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemBasketTransactionDetailsBinding
import com.calnono.one.presentation.extension.TypeScale
import details.adapter.DetailsSectionAdapter
import ui.mask.formatMaskedInput

class BasketTransactionDetailsViewHolder(
    private val binding: ItemBasketTransactionDetailsBinding,
    private val stringLoader: LocalizedStrings,
    private val onExpansionChangeListener: (isExpanded: Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created on the first bind and reused for every later item this holder shows; each bind only
     * replaces its items.
     */
    private val detailsAdapter by lazy { createDetailsAdapter() }

    private fun createDetailsAdapter(): DetailsSectionAdapter<List<BasketTransactionDetailsSignHistoryItem>> =
        DetailsSectionAdapter<List<BasketTransactionDetailsSignHistoryItem>>(
            BasketTransactionDetailsSignAdapter(stringLoader)
        )

    fun bind(item: BasketTransactionDetailsItem) {
        binding.run {
            thirdLabel.text = item.creditAccountName
            firstLabel.text = item.type
            // Only the header amount is given a type scale; the detail amounts below pass just the
            // text currency format.
            secondLabel.text = item.amount.formatAmountText(
                currencyFormat = CurrencyFormat.TEXT,
                typeScale = TypeScale.HALF_SCALED
            )
            // Unlike the other amounts the recipient amount can be null; the safe call hands null
            // to toStringOrEmpty instead of failing.
            firstDetails.bindDetailRow(
                ResourceIds2.amountRecipientLabel, item.amountRecipient?.formatAmountText(
                    currencyFormat = CurrencyFormat.TEXT
                ).toStringOrEmpty()
            )
            eighthDetails.bindDetailRow(
                ResourceIds2.feesAndCommissionsLabel, item.feesAndCommissions.formatAmountText(
                    currencyFormat = CurrencyFormat.TEXT
                )
            )
            fourteenthDetails.bindDetailRow(
                ResourceIds2.sumAmountAndFeesLabel, item.sumAmountAndFees.formatAmountText(
                    currencyFormat = CurrencyFormat.TEXT
                )
            )
            sixthDetails.bindDetailRow(ResourceIds2.exchangeRateLabel, item.exchangeRate)
            bindDetailFields(item)
            // The items, the adapter and a new LinearLayoutManager are set again on every bind, so
            // a recycled holder never shows the previous transaction's sign list.
            detailsAdapter.setItems(item.signData)
            recyclerView.apply {
                adapter = detailsAdapter
                layoutManager = LinearLayoutManager(context)
            }
            // These four lines match the end of toggleExpansion, so a recycled holder shows the
            // state stored on the item rather than the one it last displayed.
            secondIcon.isActivated = item.isExpanded
            thirdIcon.isVisible = item.isExpanded.not()
            secondaryLayout.isVisible = item.isExpanded
            recyclerView.isVisible = item.isExpanded
            // The listener is replaced on each bind and captures this bind's item, so a click
            // always toggles the item currently shown.
            secondIcon.setDefaultThrottledClickListener(block = { view ->
                onExpandClick(
                    item, this@BasketTransactionDetailsViewHolder, binding, view
                )
            })
        }
    }

    private fun onExpandClick(
        item: BasketTransactionDetailsItem,
        holder: BasketTransactionDetailsViewHolder,
        binding: ItemBasketTransactionDetailsBinding,
        view: View
    ) {
        toggleExpansion(item, holder, binding, view)
    }

    /**
     * The flag is changed on the item object itself, so the new state is kept only while that same
     * object is bound again. The callback runs before the views change but already receives the
     * new value.
     */
    private fun toggleExpansion(
        item: BasketTransactionDetailsItem,
        holder: BasketTransactionDetailsViewHolder,
        binding: ItemBasketTransactionDetailsBinding,
        view: View
    ) {
        // Example: with isExpanded false a click sets it true, the callback gets true, the second
        // icon becomes activated, the third icon hides, and the secondary layout and sign list
        // appear.
        item.isExpanded = item.isExpanded.not()
        holder.onExpansionChangeListener.invoke(item.isExpanded)
        binding.secondIcon.isActivated = item.isExpanded
        binding.thirdIcon.isVisible = item.isExpanded.not()
        binding.secondaryLayout.isVisible = item.isExpanded
        binding.recyclerView.isVisible = item.isExpanded
    }

    /**
     * Same rule as the sign row: empty text hides the view and leaves its old label and value in
     * place, and the label is looked up only for shown rows.
     */
    private fun TransactionDetailsItemView.bindDetailRow(
        @StringRes resId: Int, value: CharSequence
    ) {
        isVisible = value.isNullOrEmpty().not()
        if (isVisible) {
            label = stringLoader.getString(resId)
            this.value = value
        } else Unit
    }

    /**
     * Binds the rest of the rows straight from item fields. Account numbers go through the mask
     * before the empty check, so their visibility depends on the masked text.
     */
    private fun ItemBasketTransactionDetailsBinding.bindDetailFields(
        item: BasketTransactionDetailsItem
    ) {
        tenthDetails.bindDetailRow(
            ResourceIds2.saleRateLabel, item.saleRate
        )
        seventhDetails.bindDetailRow(
            ResourceIds2.exchangeRateTableLabel, item.exchangeRateTable
        )
        fourthDetails.bindDetailRow(
            ResourceIds2.createdDateLabel, item.createdDate
        )
        thirteenthDetails.bindDetailRow(
            ResourceIds2.statusDateLabel, item.statusDate
        )
        eighteenthDetails.bindDetailRow(
            ResourceIds2.coverCostOfPaymentLabel, item.coverCostOfPayment
        )
        // The same mask, seven space-separated groups of four placeholders, is used for all three
        // account numbers.
        seventeenthDetails.bindDetailRow(
            ResourceIds2.coverCostAccountNumberLabel, item.coverCostOfPaymentAccountNumber.formatMaskedInput(
                "#### #### #### #### #### #### ####"
            )
        )
        thirteenthDetails.bindDetailRow(ResourceIds2.statusLabel, item.status)
        fifteenthDetails.bindDetailRow(ResourceIds2.titleLabel, item.title)
        ninthDetails.bindDetailRow(
            ResourceIds2.creditAccountNumberLabel, item.creditAccountNo.formatMaskedInput(
                "#### #### #### #### #### #### ####"
            )
        )
        thirdDetails.bindDetailRow(ResourceIds2.bicLabel, item.bic)
        secondDetails.bindDetailRow(ResourceIds2.bankBranchNameLabel, item.bankBranchName)
        twelfthDetails.bindDetailRow(ResourceIds2.debitAccountNameLabel, item.debitAccountName)
        eleventhDetails.bindDetailRow(
            ResourceIds2.debitAccountNumberLabel, item.debitAccountNo.formatMaskedInput(
                "#### #### #### #### #### #### ####"
            )
        )
        fifthDetails.bindDetailRow(ResourceIds2.transactionCreatorLabel, item.transactionCreator)
        // keyId is the one field turned into text with toString, so its row is shown whenever that
        // text is non-empty.
        sixteenthDetails.bindDetailRow(ResourceIds2.keyIdLabel, item.keyId.toString())
    }

    companion object
}
