/*
 * Carries a payee contract's payment identifier, which Gson reads from the "paymentId" key.
 */
package com.calnono.one.sendmoney.data.services.payees.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContractPaymentType(
    @SerializedName("paymentId")
    val paymentId: String
)
