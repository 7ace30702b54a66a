/*
 * Holds an optional list of key-value parameters; when "data" is absent the list is null.
 */
package com.calnono.one.talnera.data.dto.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TalneraAdditionalDataDTO(
    @c_2("data")
    val data: List<TalneraDataParameterDTO>?
)
