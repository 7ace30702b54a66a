package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import h5.c_2

/**
 * lastUpdate stays a raw String; nothing here parses or validates it.
 */
@Keep
class TorlaDexBalanceDTO(
    @c_2("amount")
    val amount: TorlaDexAmountDTO,
    @c_2("lastUpdateDate")
    val lastUpdate: String
)
