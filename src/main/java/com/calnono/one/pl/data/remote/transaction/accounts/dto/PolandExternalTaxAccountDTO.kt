/*
 * Gson-mapped external tax account: number, name, an optional address, an integer tax form type,
 * validFrom and validTo kept as unparsed strings, and an active flag.
 */
package com.calnono.one.pl.data.remote.transaction.accounts.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class PolandExternalTaxAccountDTO(
    @SerializedName("number")
    val number: String,
    @SerializedName("address")
    val address: PolandExternalTaxAccountAddressDTO?,
    @SerializedName("name")
    val name: String,
    @SerializedName("taxFormType")
    val taxFormType: Int,
    @SerializedName("validFrom")
    val validFrom: String,
    @SerializedName("validTo")
    val validTo: String,
    @SerializedName("active")
    val active: Boolean
)
