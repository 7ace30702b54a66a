/*
 * Wraps a single code so that it serializes as an object with one code key.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * OmniAddressDTO uses this wrapper for province, region, country, state and city.
 */
@Keep
data class OmniCountryDestinationFundsDTO(
    @SerializedName("code")
    val code: String
)
