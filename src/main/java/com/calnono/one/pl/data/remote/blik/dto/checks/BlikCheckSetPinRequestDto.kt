/*
 * Request body that sends the new check PIN under the JSON key chequePin.
 */
package com.calnono.one.pl.data.remote.blik.dto.checks

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikCheckSetPinRequestDto(
    @SerializedName("chequePin") val chequePin: String
)
