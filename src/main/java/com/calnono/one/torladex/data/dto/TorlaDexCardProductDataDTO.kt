/*
 * Pairs a card product's total balances with its list of cards, and each is null when its key is
 * absent.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TorlaDexCardProductDataDTO(
    @SerializedName("totalBalances")
    val balance: TorlaDexTotalBalancesProductDTO?,
    @SerializedName("list")
    val list: List<TorlaDexCardDTO>?,
)
