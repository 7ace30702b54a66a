package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import h5.c_2

/**
 * order is nullable, so callers must handle a missing presentation order.
 */
@Keep
class TorlaDexAccountsViewDTO(
    @c_2("presentationOrderProducts")
    val order: Int?,
    @c_2("accounts")
    val listAccountView: List<TorlaDexAccountViewDTO>
)
