/*
 * Nests an OmniOrganizationNameDTO under the organizationName key, so a payer organization always
 * carries a legal name.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class OmniPayerOrganizationDTO(
    @c_2("organizationName") val organizationName: OmniOrganizationNameDTO
)
