/*
 * Gson model for the cards' combined total and their untyped list.
 */
package com.calnono.one.lorroren.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * List<Any> means entries are not bound to a card type.
 */
@Keep
data class LorroRenCardsDTO(
    @SerializedName("totalBalances")
    val totalBalances: LorroRenTotalBalancesDTO,
    @SerializedName("list")
    val list: List<Any>
)
