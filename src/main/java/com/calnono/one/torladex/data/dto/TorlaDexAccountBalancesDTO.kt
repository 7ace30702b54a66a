/*
 * Gson fills five balance figures for one account, and each figure is a TorlaDexBalanceDTO with
 * its own amount and update time.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * A plain class, so two instances never compare equal by value.
 */
@Keep
class TorlaDexAccountBalancesDTO(
    @c_2("current")
    val current: TorlaDexBalanceDTO,
    @c_2("withholding")
    val withholding: TorlaDexBalanceDTO,
    @c_2("available")
    val available: TorlaDexBalanceDTO,
    @c_2("overdraft")
    val overdraft: TorlaDexBalanceDTO,
    @c_2("overdraftUsed")
    val overdraftUsed: TorlaDexBalanceDTO
)
