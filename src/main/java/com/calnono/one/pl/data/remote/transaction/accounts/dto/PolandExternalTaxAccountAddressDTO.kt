/*
 * Gson-mapped address of an external tax account, whose street, city and zip code may each be
 * null.
 */
package com.calnono.one.pl.data.remote.transaction.accounts.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class PolandExternalTaxAccountAddressDTO(
    @SerializedName("street")
    val street: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("zipCode")
    val zipCode: String?
)
