package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds disposed instead of the withholding and overdraft balances of
 * TorlaDexAccountBalancesDTO.
 */
@Keep
class TorlaDexBalancesDTO(
    @c_2("current")
    val current: TorlaDexBalanceDTO,
    @c_2("available")
    val available: TorlaDexBalanceDTO,
    @c_2("disposed")
    val disposed: TorlaDexBalanceDTO
)
