/*
 * Gson reads a nullable presentation order together with a list of account views.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
class TorlaDexAccountsViewDTO(
    @c_2("presentationOrderProducts")
    val order: Int?,
    @c_2("accounts")
    val listAccountView: List<TorlaDexAccountViewDTO>
)
