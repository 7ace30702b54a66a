/*
 * Bundles one amortization choice: amount, month count, no-interest flag, currency and an Int
 * callback.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import com.calnono.one.domain.model.common.CurrencyModel
import java.math.BigDecimal

class AmortizationOption(
        val value: BigDecimal,
        val months: Int,
        val action: (Int) -> Unit,
        val noInterest: Boolean,
        val currencyModel: CurrencyModel
)
