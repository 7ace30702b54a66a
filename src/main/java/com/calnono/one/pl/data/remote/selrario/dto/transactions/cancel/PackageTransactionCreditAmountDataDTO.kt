package com.calnono.one.pl.data.remote.selrario.dto.transactions.cancel

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * Data of the credit amount.
 *
 * @param amount the amount value
 * @param currency the currency
 * @param currencyRate the rate of the currency, if any
 * @param currencyUnit the currency unit
 */
@Keep
internal data class PackageTransactionCreditAmountDataDTO(
    val amount: BigDecimal,
    val currency: String,
    val currencyRate: String?,
    val currencyUnit: Int
)
