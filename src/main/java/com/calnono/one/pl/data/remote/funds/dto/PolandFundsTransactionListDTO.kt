package com.calnono.one.pl.data.remote.funds.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Mutual funds transaction list DTO
 * Delivers a list of mutual funds transactions
 * @property transactionsList List of PolandFundTransactionDTOs
 * @property more Boolean. True if there are more mutual funds transactions
 */
@Keep
data class PolandFundsTransactionListDTO(
    @c_2("entries") val transactionsList: List<PolandFundTransactionDTO>,
    @c_2("more") val more: Boolean
)
