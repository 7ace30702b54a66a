/*
 * Groups DeletePayeeDto entries into one delete request, sent with a single required
 * removeAccountOption string.
 */
package com.calnono.one.pl.data.remote.payees.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeletePayeeRequestDTO (
    @SerializedName("accounts")
    val accounts: List<DeletePayeeDto>,
    @SerializedName("removeAccountOption")
    val removeAccountOption: String
)
