/*
 * Pairs the totals for a product group with its account wrappers, as Gson reads them.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
class TorlaDexAccountProductDataDTO(
    @c_2("totalBalances")
    val balance: TorlaDexTotalBalancesProductDTO,
    @c_2("list")
    val list: List<TorlaDexAccountDTO>
)
