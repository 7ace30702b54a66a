/*
 * Carries a card id, read by Gson from the JSON key cardId.
 */
package com.calnono.one.sendmoney.data.services.payees.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContractCardType(
    @SerializedName("cardId")
    val cardId: String)
