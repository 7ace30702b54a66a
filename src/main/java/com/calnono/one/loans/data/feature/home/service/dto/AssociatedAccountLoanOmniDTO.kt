/*
 * Holds the account linked to a loan as Gson reads it from a JSON response, with each property
 * bound to the key named in its c_2 annotation.
 */
package com.calnono.one.loans.data.feature.home.service.dto

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.IdentificationOmniDTO
import com.calnono.one.data.omni.dto.LinkOmniDTO
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both dates stay raw strings, and nothing here parses or checks their format.
 */
@Keep
data class AssociatedAccountLoanOmniDTO(
    @c_2("accountId")
    val accountId: String,
    @c_2("bankId")
    val bankId: String,
    @c_2("accountIdType")
    val accountIdType: String,
    @c_2("accountIdentification")
    val accountIdentification: IdentificationOmniDTO,
    @c_2("accountDetailsLink")
    val accountDetailsLink: LinkOmniDTO,
    @c_2("openingDate")
    val openingDate: String,
    @c_2("closingDate")
    val closingDate: String
)
