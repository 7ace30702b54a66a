/*
 * Gson wrapper for an error body that holds its entries as a list of detail objects.
 */
package com.calnono.one.pl.data.remote.gartavo.dto.error

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class GartaVoErrorResponse(
    @c_2("errorDetail")
    val errorDetail: List<GartaVoErrorDetailResponse>,
)
