/*
 * Tracks the fee option chosen for a non-SEPA transfer and writes it into the transfer model kept
 * in the shared Store, which infoWrapper reads and writes on every access instead of holding a
 * copy. On creation it selects the first fee product, so the model already carries that option's
 * fee, payment type and totals before the user chooses; each later selectItem call overwrites
 * them. The read-only properties cast fields of that same shared model, so they reflect whatever
 * was last written to the Store.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.view.specialprices.nosepa

import androidx.lifecycle.ViewModel
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.domain.common.extension.plus
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.sendmoney.domain.model.PolandAccountModelType
import com.calnono.one.sendmoney.domain.model.operative.transfer.ExchangeRateTypeModel
import com.squareup.anvil.annotations.ContributesMultibinding
import poland.transfer.FeeProductModel
import poland.transfer.SpecialPricesNoSepaResponse
import sendmoney.transfer.mapper.TransferModelMapper

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class PolandTransferSpecialPricesNoSepaViewModel(
    private val sharedDataInterface: Store,
) : ViewModel(), StoreHolder {
    /**
     * Must stay above the init block: the delegate is created in declaration order, and
     * initializeSelection reads through it.
     */
    var infoWrapper by SharedDataPropertyDelegate()
        private set

    init {
        initializeSelection()
    }

    /**
     * The safe cast returns null when extraData holds some other type, not only when infoWrapper
     * is null.
     */
    val creditCardDetails: FeeProductModel?
        get() = infoWrapper?.let { it.extraData as? FeeProductModel }

    val transferDetails: SpecialPricesNoSepaResponse?
        get() = infoWrapper?.let { it.fxInfo as? SpecialPricesNoSepaResponse }

    /**
     * Returns false when infoWrapper or countryDetail is null.
     */
    val isCreditCardAccount: Boolean
        get() = infoWrapper?.let {
            it.countryDetail?.accountModelType == PolandAccountModelType.CREDIT_CARD
        } ?: false

    val isSavingsAccount: Boolean
        get() = infoWrapper?.let {
            it.countryDetail?.accountModelType == PolandAccountModelType.SAVINGS
        } ?: false

    override fun getStore(): Store = sharedDataInterface

    private fun initializeSelection() {
        selectItem(0)
    }

    // Stores the chosen fee option and updates the amounts and payment type of the transfer.
    fun selectItem(position: Int) {
        // getOrNull returns null for an empty or missing list or an out-of-range position, and
        // then the model is left untouched.
        transferDetails?.feeProductList?.getOrNull(position)?.let { feeListItem ->
            infoWrapper?.let { transferModel ->
                transferModel.extraData = feeListItem
                transferModel.feeAmount = addFeeToAmount(feeListItem.feeTotalAmount)
                transferModel.paymentType =
                    TransferModelMapper.toNoSepaPaymentType(feeListItem.costOptionType)
                // totalAmount gets the plain amount, while the sum that includes the fee goes to
                // feeAmount.
                transferModel.totalAmount = transferModel.amount
            }
        }
    }

    // Adds the fee to the amount; if that fails, the amount is returned unchanged.
    private fun addFeeToAmount(feeTotalAmount: AmountModel?): AmountModel? {
        return try {
            // With NO_EXCHANGE the fee is added to amount; any other rate type, including null,
            // adds it to parsedAmount.
            if (infoWrapper?.exchangeRateType == ExchangeRateTypeModel.NO_EXCHANGE) {
                infoWrapper?.amount?.plus(feeTotalAmount)
            } else {
                infoWrapper?.parsedAmount?.plus(feeTotalAmount)
            }
        } catch (exception: Throwable) {
            if (infoWrapper?.exchangeRateType == ExchangeRateTypeModel.NO_EXCHANGE) {
                infoWrapper?.amount
            } else {
                infoWrapper?.parsedAmount
            }
        }
    }
}
