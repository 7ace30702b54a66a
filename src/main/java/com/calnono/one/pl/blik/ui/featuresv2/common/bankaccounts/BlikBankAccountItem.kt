/*
 * Holds one bank account for the picker and formats its available balance. The class is
 * `Serializable` so instances and arrays of them can be passed through fragment argument and
 * result bundles.
 */
package com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts

import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.presentation.extension.TypeScale
import app.common.view.formatAmountText
import java.io.Serializable
import java.math.BigDecimal

data class BlikBankAccountItem(
    val id: String,
    val name: String,
    val shortNumber: String,
    val fullNumber: String,
    val availableFunds: BigDecimal,
    val currencyCode: String,
) : Serializable {
    /**
     * Recomputed on every read rather than stored, so it is not part of the serialized state or of
     * the `equals` comparison.
     */
    val formattedAvailableFunds: CharSequence
        get() = AmountModel(availableFunds, CurrencyModel.of(currencyCode, "")).formatAmountText(
            currencyFormat = CurrencyFormat.TEXT,
            typeScale = TypeScale.TWO_THIRDS_SCALED,
        )
}
