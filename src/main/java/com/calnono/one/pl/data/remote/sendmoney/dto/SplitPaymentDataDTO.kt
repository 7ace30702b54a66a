/*
 * Carries split-payment data: the VAT amount as a PolandAmountDTO and the invoice reference as
 * plain text.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO

@Keep
data class SplitPaymentDataDTO(
    @SerializedName("vat")
    val vat: PolandAmountDTO,
    @SerializedName("invoice")
    val invoice: String
)
