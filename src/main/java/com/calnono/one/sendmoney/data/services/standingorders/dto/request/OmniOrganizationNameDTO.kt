/*
 * Wraps a single non-null legalName string in its own JSON object.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class OmniOrganizationNameDTO(
    @c_2("legalName") val legalName: String
)
