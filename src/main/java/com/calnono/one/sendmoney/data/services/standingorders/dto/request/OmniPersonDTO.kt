/*
 * Nests a required person-name object under personName for the payer's person field.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class OmniPersonDTO(
    @c_2("personName") val personName: OmniPersonNameAccountDTO
)
