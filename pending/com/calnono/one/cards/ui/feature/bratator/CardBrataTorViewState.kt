/*
 * Holds the screen state for the BrataTor card view. EMPTY gives a starting value with every field
 * empty, and fromExtractData maps a GetBrataTorDataUseCase.Output, plus a payment method supplied
 * separately, into UI models. Because this is a data class, copy and field-by-field equality over
 * all eight fields come from the language.
 */
package com.calnono.one.cards.ui.feature.bratator

import app.common.view.IbanFormatter
import app.bratator.CardUIModel as CardUiModel
import app.bratator.NextSettlementDetailUIModel as NextSettlementDetailUiModel
import app.bratator.PaymentMethodUIModel as PaymentMethodUiModel
import app.bratator.TransactionsUiModel
import app.bratator.toBrataTorItems
import app.resources5.LocalizedStrings
import com.calnono.one.cards.domain.usecase.bratator.GetBrataTorDataUseCase
import com.calnono.one.domain.common.manager.datetime.TimeManager
import java.util.Date

internal data class CardBrataTorViewState(
    val card: CardUiModel?,
    val isAdditional: Boolean,
    val isMapAvailable: Boolean,
    val ibanShort: String?,
    val detail: NextSettlementDetailUiModel?,
    val transactions: TransactionsUiModel?,
    val paymentMethod: PaymentMethodUiModel?,
    val currentDate: Date?,
) {
    internal companion object {
        /**
         * Every nullable field is null and both flags are false. As a val in the companion, it is
         * created once and shared.
         */
        @JvmStatic
        val EMPTY = CardBrataTorViewState(
            card = null,
            isAdditional = false,

            isMapAvailable = false,
            ibanShort = null,
            detail = null,
            transactions = null,
            paymentMethod = null,
            currentDate = null,
        )

        /**
         * Card, flags and current date are copied straight from the output. The IBAN is reduced to
         * a masked last-four form by IbanFormatter. detail is always a non-null
         * NextSettlementDetailUiModel: if output.detail is null, its four fields are all null. The
         * transactions go through toBrataTorItems with the given time manager and strings.
         * paymentMethod is the argument, not a value read from the output.
         */
        @JvmStatic
        fun GetBrataTorDataUseCase.Output.fromExtractData(
            timeManager: TimeManager,
            stringLoader: LocalizedStrings,
            paymentMethod: PaymentMethodUiModel?,
        ) = CardBrataTorViewState(
            card = CardUiModel(
                alias = this.card.alias,
                absoluteUrl = this.card.absoluteUrl,
            ),
            isAdditional = this.isAdditional,

            isMapAvailable = this.isMapAvailable,
            ibanShort = IbanFormatter.maskedLastFour(this.iban),
            detail = NextSettlementDetailUiModel(
                totalAmount = this.detail?.totalAmount,
                startDate = this.detail?.startDate,
                endDate = this.detail?.endDate,
                ascriptionDate = this.detail?.ascriptionDate,
            ),
            transactions = TransactionsUiModel(
                transactions = this.transactions.toBrataTorItems(
                    timeManager = timeManager,
                    stringLoader = stringLoader,
                ),
            ),
            paymentMethod = paymentMethod,
            currentDate = this.currentDate,
        )
    }
}
