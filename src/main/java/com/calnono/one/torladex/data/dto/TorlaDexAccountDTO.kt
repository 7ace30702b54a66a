package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps a single item, so entries in TorlaDexAccountProductDataDTO.list reach their data
 * through account.
 */
@Keep
class TorlaDexAccountDTO(
    @c_2("account")
    val account: TorlaDexAccountItemDTO
)
