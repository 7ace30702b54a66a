/*
 * Total debt from JSON: a string amount with an optional currency, plus nested loans and credit
 * card details that may be absent.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexSavingsTotalDebtDTO(

    @SerializedName("currency")
    val currency: String?,

    @SerializedName("amount")
    val amount: String,

    @SerializedName("loans")
    val loans: TorlaDexSavingsLoansDTO?,

    @SerializedName("creditCardDisposed")
    val creditCardDisposed: TorlaDexSavingsCreditCardDisposedDTO?

)
