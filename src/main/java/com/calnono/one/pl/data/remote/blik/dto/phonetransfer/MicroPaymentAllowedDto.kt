/*
 * Gson response holding one flag, read from the key microPaymentAllowed and exposed as allowed.
 */
package com.calnono.one.pl.data.remote.blik.dto.phonetransfer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class MicroPaymentAllowedDto(
    @JsonFieldName("microPaymentAllowed")
    val allowed: Boolean
)
