/*
 * Gson-mapped credit card account details: a payment date kept as a raw string, plus the total and
 * minimal payment amounts, each a PolandAmountDTO.
 */
package com.calnono.one.pl.data.remote.transaction.accounts.dto

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import com.google.gson.annotations.SerializedName

@Keep
internal data class PolandCreditCardAccountDetailsDTO(
    @SerializedName("paymentDate")
    val paymentDate: String,
    @SerializedName("totalPaymentAmount")
    val totalPaymentAmount: PolandAmountDTO,
    @SerializedName("minimalPaymentAmount")
    val minimalPaymentAmount: PolandAmountDTO
)
