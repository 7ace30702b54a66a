/*
 * Gson error envelope wrapping a list of BlikBtsErrorEntryDto items under the errors key.
 */
package com.calnono.one.pl.data.remote.blik.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikBtsErrorDto(
    @SerializedName("errors")
    val errors: List<BlikBtsErrorEntryDto>
)
