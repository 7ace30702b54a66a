/*
 * Holds an accounts reply: total balances plus an untyped "list", whose elements Gson leaves as
 * generic JSON values.
 */
package com.calnono.one.lorroren.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LorroRenAccountsDTO(
    @SerializedName("totalBalances")
    val totalBalances: LorroRenTotalBalancesDTO,
    @SerializedName("list")
    val list: List<Any>
)
